/*
 * Builds a web view in code as the whole screen, enables JavaScript, DOM storage and playback
 * without a tap, then loads the url extra. The web view is paused, resumed and destroyed together
 * with the activity.
 */
package com.nornevel.watchlive.presentation.features.trailer;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nornevel.watchlive.presentation.base.BaseActivity;
import com.nornevel.watchlive.utils.views.CustomWebViewClient;

/**
 * Plays the video player page given in the "url" extra in a full-screen web view; Back closes it.
 */
public class VideoActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new CustomWebViewClient.FullscreenChromeClient(this));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onPause() {
        // Pauses the web view's extra processing, such as media, while the activity is in the
        // background.
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
