/*
 * A pull-to-refresh layout whose "can the child still scroll up" test can be supplied by outside
 * code, so content that the base class cannot inspect still blocks the refresh gesture.
 */
package com.mibelor;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    private CanChildScrollUpCallback mCanChildScrollUpCallback;

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface CanChildScrollUpCallback {
        boolean canSwipeRefreshChildScrollUp();
    }

    public void setCanChildScrollUpCallback(CanChildScrollUpCallback callback) {
        mCanChildScrollUpCallback = callback;
    }

    @Override
    public boolean canChildScrollUp() {
        // With no callback set, the stock check is used; while the callback returns true, a pull
        // down scrolls the content instead of starting a refresh.
        return mCanChildScrollUpCallback != null
                ? mCanChildScrollUpCallback.canSwipeRefreshChildScrollUp() : super.canChildScrollUp();
    }
}
