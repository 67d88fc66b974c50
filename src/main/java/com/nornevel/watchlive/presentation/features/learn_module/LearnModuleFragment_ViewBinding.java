/*
 * Binds the lesson WebView from the inflated layout into the fragment and clears that field again
 * on unbind. The lookup fails if the layout lacks the id or the view there is not a WebView.
 */
package com.nornevel.watchlive.presentation.features.learn_module;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.hautehorlogerie.watchlive.R;

public class LearnModuleFragment_ViewBinding implements Unbinder {
  private LearnModuleFragment target;

  @UiThread
  public LearnModuleFragment_ViewBinding(LearnModuleFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview_learn_module, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnModuleFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
