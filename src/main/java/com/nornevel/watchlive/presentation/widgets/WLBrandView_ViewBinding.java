/*
 * Assigns WLBrandView's four view fields from the inflated hierarchy by id and checked type, and
 * unbind sets them back to null. Each lookup throws an exception naming the field when the id is
 * missing or the view has another class, so the layout must contain all four views.
 */
package com.nornevel.watchlive.presentation.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.hautehorlogerie.watchlive.R;

public class WLBrandView_ViewBinding implements Unbinder {
  private WLBrandView target;

  @UiThread
  public WLBrandView_ViewBinding(WLBrandView target, View source) {
    this.target = target;

    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_brand_title, "field 'mTextTitle'", TextView.class);
    target.mTextDescription = Utils.findRequiredViewAsType(source, R.id.text_brand_desc, "field 'mTextDescription'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout_brand_view, "field 'mLayout'", ConstraintLayout.class);
    target.mImageBrandArrow = Utils.findRequiredViewAsType(source, R.id.image_brand_arrow, "field 'mImageBrandArrow'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WLBrandView target = this.target;
    // Bindings can be cleared only once; target is set to null before the fields, so a repeated
    // unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mTextDescription = null;
    target.mLayout = null;
    target.mImageBrandArrow = null;
  }
}
