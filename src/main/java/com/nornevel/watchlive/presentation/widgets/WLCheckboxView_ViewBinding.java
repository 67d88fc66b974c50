/*
 * Links WLCheckboxView's label and check image fields to views found by id and type, and unbind
 * resets both to null. A missing view, or one of another class, makes the lookup throw with the
 * field's name.
 */
package com.nornevel.watchlive.presentation.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.hautehorlogerie.watchlive.R;

public class WLCheckboxView_ViewBinding implements Unbinder {
  private WLCheckboxView target;

  @UiThread
  public WLCheckboxView_ViewBinding(WLCheckboxView target, View source) {
    this.target = target;

    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_checkbox_view, "field 'mTextName'", TextView.class);
    target.mImageCheck = Utils.findRequiredViewAsType(source, R.id.image_checkbox_view, "field 'mImageCheck'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WLCheckboxView target = this.target;
    // A repeated unbind throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextName = null;
    target.mImageCheck = null;
  }
}
