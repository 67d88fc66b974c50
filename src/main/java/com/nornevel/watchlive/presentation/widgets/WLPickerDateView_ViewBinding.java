/*
 * Connects WLPickerDateView's title, selection and image fields to views found under a source
 * view, and clears them again on unbind. The constructor looks up each id and casts the view to
 * the field's type. It fails if a view is missing or has the wrong type. unbind nulls the fields
 * and drops the target, so each binder can be unbound only once.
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

public class WLPickerDateView_ViewBinding implements Unbinder {
  private WLPickerDateView target;

  @UiThread
  public WLPickerDateView_ViewBinding(WLPickerDateView target, View source) {
    this.target = target;

    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_picker_titled_title, "field 'mTextTitle'", TextView.class);
    target.mTextSelection = Utils.findRequiredViewAsType(source, R.id.text_picker_titled_selection, "field 'mTextSelection'", TextView.class);
    target.mImagePicker = Utils.findRequiredViewAsType(source, R.id.image_picker, "field 'mImagePicker'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WLPickerDateView target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mTextSelection = null;
    target.mImagePicker = null;
  }
}
