/*
 * Inflates its layout into itself and sets everything up in the constructor, so the slide starts
 * loading as soon as it is created and nothing changes afterwards.
 */
package com.nornevel.watchlive.presentation.features.followdetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.hautehorlogerie.watchlive.R;

/**
 * Video slide: plays the item's embed URL in a web view, with the brand caption under it when
 * showBrandName is set.
 */
public class FollowPopupWebView extends FrameLayout {

    WebView webView;
    TextView tvBrandName;
    LinearLayout layoutBrandName;

    public FollowPopupWebView(Context context, SlideItem item, boolean showBrandName) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.include_follow_popup_webview, this, true);
        // Must follow inflation, since the bound views are looked up in the layout just attached
        // to this frame.
        ButterKnife.bind(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // With a WebViewClient set, links the page follows load in this web view rather than being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(item.getUrl());
        // The caption text is set even when its row is hidden.
        layoutBrandName.setVisibility(showBrandName ? View.VISIBLE : View.GONE);
        tvBrandName.setText(item.getBrandName());
    }
}
