/*
 * Assigns the detail fragment's WebView field from the view with id webview_play_detail, and
 * clears it on unbind. The constructor fails at once if that view is missing or is not a WebView.
 * Because unbind sets target to null before clearing the field, a second unbind throws
 * IllegalStateException.
 */
package com.nornevel.watchlive.presentation.features.play_detail;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.hautehorlogerie.watchlive.R;

public class PlayDetailFragment_ViewBinding implements Unbinder {
    private PlayDetailFragment target;

    @UiThread
    public PlayDetailFragment_ViewBinding(PlayDetailFragment target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview_play_detail, "field 'mWebView'", WebView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PlayDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}
