/*
 * Drives a WebView for one page URL. The loader is shown when each page starts and hidden when it
 * finishes or its main frame fails. http and https links stay in the view, while other schemes go
 * to the system through ACTION_VIEW. When the page is flagged unavailable, its load is stopped and
 * an error dialog sends the user back. createChromeClient supplies a companion client that lays
 * full-screen video views over the activity's decor view.
 */
package com.nornevel.watchlive.utils.views;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.nornevel.watchlive.loading.LoadingIndicator;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.presentation.dialogs.ErrorMessage;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.utils.logging.LogCategory;
import com.nornevel.watchlive.utils.logging.Logger;

/**
 * Web client of the play and lesson pages: shows the loader while a page loads, keeps web links in
 * the web view and hands other schemes (mail, phone) to the system. A page that is not available
 * is not shown: an error dialog leads back to the previous screen.
 */
public class CustomWebViewClient extends WebViewClient {

    private final FragmentActivity activity;
    private final FragmentNavigator navigator;
    private final LoadingIndicator loader;
    private final String url;
    private final boolean isPageAvailable;
    private final DialogManager dialogs;

    public CustomWebViewClient(FragmentActivity activity, FragmentNavigator navigator,
                               AppPreferences session, LoadingIndicator loader, String url) {
        // The short form marks the page as available and passes no DialogManager. dialogs is only
        // used when isPageAvailable is false, so that case needs the long constructor with a
        // non-null manager.
        this(activity, navigator, session, loader, url, true, null);
    }

    public CustomWebViewClient(FragmentActivity activity, FragmentNavigator navigator,
                               AppPreferences session, LoadingIndicator loader, String url,
                               boolean isPageAvailable, DialogManager dialogs) {
        this.activity = activity;
        this.navigator = navigator;
        this.loader = loader;
        this.url = url;
        this.isPageAvailable = isPageAvailable;
        this.dialogs = dialogs;
    }

    public WebChromeClient createChromeClient() {
        return new FullscreenChromeClient(activity);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        // Returning false lets the WebView load web links itself; returning true tells it the app
        // has taken the URL over.
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Logger.log(LogCategory.ERRORS, "No application for " + uri);
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
        super.onPageStarted(view, pageUrl, favicon);
        // Only the exact URL given at construction is blocked; other pages and redirects load
        // normally.
        if (!isPageAvailable && pageUrl.equals(url)) {
            view.stopLoading();
            // The loader is never shown for the blocked load. The dialog's callback clears the
            // navigator's pending transition and then goes back.
            dialogs.showErrorMessage(ErrorMessage.ERROR_GENERIC, "", dialog -> {
                navigator.clearPendingTransition();
                navigator.handleBack();
            });
            return;
        }
        loader.show();
    }

    @Override
    public void onPageFinished(WebView view, String pageUrl) {
        super.onPageFinished(view, pageUrl);
        loader.hide();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Errors on sub-resources such as images or scripts leave the loader alone; only a failing
        // main document hides it.
        if (request.isForMainFrame()) {
            loader.hide();
        }
    }

    /**
     * Lets embedded videos go full screen over the activity's window.
     */
    public static class FullscreenChromeClient extends WebChromeClient {
        private final Activity activity;
        private View customView;
        private CustomViewCallback customViewCallback;

        public FullscreenChromeClient(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second custom view arriving while one is shown is refused: its callback is told at
            // once that it is hidden.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            customView = view;
            customViewCallback = callback;
            ((ViewGroup) activity.getWindow().getDecorView()).addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        @Override
        public void onHideCustomView() {
            if (customView == null) {
                return;
            }
            ((ViewGroup) activity.getWindow().getDecorView()).removeView(customView);
            // Resetting customView lets the next onShowCustomView attach a new view.
            customView = null;
            customViewCallback.onCustomViewHidden();
        }
    }
}
