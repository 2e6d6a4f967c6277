/*
 * Robolectric tests that drive the main activity through its WebView client callbacks, key events
 * and views, then check its loading panel, title bar, toasts, back navigation and pull-to-refresh
 * against the shadow WebView's record of loads, reloads and go-back calls.
 */
package com.mibelor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;
import java.lang.reflect.Proxy;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new test instance for each method, so every test starts with a freshly created
     * activity and WebView.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    private final WebView webView = activity.findViewById(R.id.vb);
    private final ShadowWebView shadow = shadowOf(webView);

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startLoadsPortal() {
        assertEquals(ApiInterface.baseUrl, shadow.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled() && webView.getSettings().getDomStorageEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_loading).getVisibility());
        shadow.getWebViewClient().onPageStarted(webView, ApiInterface.baseUrl, null);
        assertEquals("正在加载", text(R.id.tv_loading));
    }

    @Test
    public void failedLoadShowsError() {
        // A dynamic proxy answers every interface call with false, so no real request object is
        // needed to fire the error callback.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> false);
        shadow.getWebViewClient().onReceivedError(webView, request, new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "offline"; }
        });
        assertEquals("加载失败,请检查网络", text(R.id.tv_loading));
        assertEquals(View.GONE, activity.findViewById(R.id.pb).getVisibility());
    }

    @Test
    public void backKeyFinishesOnSecondPressWithinDelay() {
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertEquals("再次点击退出程序", ShadowToast.getTextOfLatestToast());
        // Waiting 1500 ms puts the second press outside the exit window, so it only shows a second
        // toast; the third press comes straight after and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void titleBarShowsPageTitle() {
        assertEquals("示例影城", text(R.id.tv_center_lable));
        // Without this the shadow WebView records loadUrl but runs none of the client callbacks
        // that update the title and loading panel.
        shadow.performSuccessfulPageLoadClientCallbacks();
        webView.loadUrl(ApiInterface.baseUrl + "film");
        // Runs the tasks queued on the main looper so the callbacks above have taken effect before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(webView.getTitle(), text(R.id.tv_center_lable));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_loading).getVisibility());
    }

    @Test
    public void backControlGoesBack() {
        // The back control only navigates when the WebView reports history, so history is faked
        // here.
        shadow.setCanGoBack(true);
        activity.findViewById(R.id.rl_back).performClick();
        assertEquals(1, shadow.getGoBackInvocations());
    }

    @Test
    public void pullToRefreshAsksWebViewAndReloads() {
        MySwipeRefreshLayout prl = activity.findViewById(R.id.prl);
        // At scroll offset 0 the layout may refresh; after scrolling 100 px it must report that
        // the WebView can still scroll up.
        assertFalse(prl.canChildScrollUp());
        webView.scrollTo(0, 100);
        assertTrue(prl.canChildScrollUp());
        activity.onRefresh();
        assertEquals(1, shadow.getReloadInvocations());
    }
}
