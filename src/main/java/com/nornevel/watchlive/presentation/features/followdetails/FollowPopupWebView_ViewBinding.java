/*
 * Looks up FollowPopupWebView's web view, brand-name text and brand-name layout by id in the given
 * view. Each lookup is required and type-checked, and unbind, which may run only once, sets the
 * three fields back to null.
 */
package com.nornevel.watchlive.presentation.features.followdetails;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.hautehorlogerie.watchlive.R;

public class FollowPopupWebView_ViewBinding implements Unbinder {
  private FollowPopupWebView target;

  @UiThread
  public FollowPopupWebView_ViewBinding(FollowPopupWebView target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tvBrandName, "field 'tvBrandName'", TextView.class);
    target.layoutBrandName = Utils.findRequiredViewAsType(source, R.id.layoutBrandName, "field 'layoutBrandName'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowPopupWebView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second call to unbind throws IllegalStateException rather
    // than nulling fields of an already released object.
    this.target = null;

    target.webView = null;
    target.tvBrandName = null;
    target.layoutBrandName = null;
  }
}
