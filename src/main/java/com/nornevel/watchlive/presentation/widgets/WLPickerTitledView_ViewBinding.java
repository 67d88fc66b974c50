/*
 * Binds WLPickerTitledView's title, selection and arrow fields to child views found by id under a
 * source view, casting each to its field type. A missing or mistyped view makes the constructor
 * fail. unbind clears all three fields and forgets the target, so the binder can be unbound only
 * once.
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

public class WLPickerTitledView_ViewBinding implements Unbinder {
  private WLPickerTitledView target;

  @UiThread
  public WLPickerTitledView_ViewBinding(WLPickerTitledView target, View source) {
    this.target = target;

    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_picker_titled_title, "field 'mTextTitle'", TextView.class);
    target.mTextSelection = Utils.findRequiredViewAsType(source, R.id.text_picker_titled_selection, "field 'mTextSelection'", TextView.class);
    target.mImageArrow = Utils.findRequiredViewAsType(source, R.id.image_picker_titled_arrow, "field 'mImageArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WLPickerTitledView target = this.target;
    // A second unbind finds the target already cleared and throws rather than nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mTextSelection = null;
    target.mImageArrow = null;
  }
}
