/*
 * Fills the target view's mLinearLayout field from the source view by id. The lookup fails if that
 * view is missing or is not a LinearLayout. unbind clears the field once and releases the target.
 */
package com.nornevel.watchlive.presentation.widgets.header;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.hautehorlogerie.watchlive.R;

public class WLHeaderBrandsView_ViewBinding implements Unbinder {
  private WLHeaderBrandsView target;

  @UiThread
  public WLHeaderBrandsView_ViewBinding(WLHeaderBrandsView target, View source) {
    this.target = target;

    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.layout_include_header_brands_view, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WLHeaderBrandsView target = this.target;
    // A second unbind throws, because the target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
  }
}
