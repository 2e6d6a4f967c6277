/*
 * Hosts a single WebView that opens the portal base address, inside a swipe-refresh container
 * whose refresh reloads the current page. A WebViewClient tracks, per page load, whether the main
 * frame failed, and uses that to show or hide the loading overlay, its status text and the refresh
 * spinner. The back key is taken over for a double-press exit, while the toolbar back button steps
 * back through the WebView history.
 */
package com.mibelor;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, MySwipeRefreshLayout.CanChildScrollUpCallback {

    private WebView mWebView;
    boolean isback = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        showTitle("示例影城");
        final MySwipeRefreshLayout prl = findViewById(R.id.prl);
        prl.setEnabled(false);
        mWebView = findViewById(R.id.vb);
        final View ll_loading = findViewById(R.id.ll_loading);
        final ProgressBar pb = findViewById(R.id.pb);
        final TextView tv_loading = findViewById(R.id.tv_loading);

        WebSettings settings = mWebView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            // Reset at every page start and set only by main-frame errors, so a failed image or
            // script does not keep the overlay showing.
            boolean failed;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                failed = false;
                tv_loading.setText("正在加载");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A main-frame failure leaves the overlay up with the error text; a successful
                // load hides it.
                ll_loading.setVisibility(failed ? View.VISIBLE : View.GONE);
                showTitle(view.getTitle());
                prl.setRefreshing(false);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // The |= keeps an earlier main-frame failure from being cleared by a later
                // sub-resource error in the same load.
                failed |= request.isForMainFrame();
                tv_loading.setText("加载失败,请检查网络");
                pb.setVisibility(View.GONE);
                prl.setRefreshing(false);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.loadUrl(ApiInterface.baseUrl);

        prl.setOnRefreshListener(this);
        // The layout asks this activity whether the WebView can still scroll up before treating a
        // downward pull as a refresh.
        prl.setCanChildScrollUpCallback(this);

        showBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mWebView.goBack();
            }
        });
    }

    @Override
    public void onRefresh() {
        mWebView.reload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWebView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key stops the default finish; WebView history is not consulted here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // First back press shows a hint; a second press within 1.5 s finishes the activity
    private void back() {
        if (isback) {
            finish();
        } else {
            isback = true;
            // The handler is created on the main thread, so the reset of isback also runs there,
            // 1500 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isback = false;
                }
            }, 1500);
            Toast.makeText(this, "再次点击退出程序", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean canSwipeRefreshChildScrollUp() {
        // True only for scrollY of 2 or more; at 0 or 1 the page counts as being at its top.
        return mWebView.getScrollY() > 1;
    }
}
