/*
 * Wires WLPasswordView's title, entry and TextInputLayout fields to views found by id and type,
 * and unbind sets all three to null. A missing view, or one that is not the expected class, makes
 * the lookup throw with the field's name, so the layout the widget inflates must hold all three
 * ids.
 */
package com.nornevel.watchlive.presentation.widgets;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import org.hautehorlogerie.watchlive.R;

public class WLPasswordView_ViewBinding implements Unbinder {
  private WLPasswordView target;

  @UiThread
  public WLPasswordView_ViewBinding(WLPasswordView target, View source) {
    this.target = target;

    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_edit_titled, "field 'mTextTitle'", TextView.class);
    target.mEditValue = Utils.findRequiredViewAsType(source, R.id.edit_edit_titled, "field 'mEditValue'", EditText.class);
    target.mTextInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout, "field 'mTextInputLayout'", TextInputLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WLPasswordView target = this.target;
    // Only one unbind is allowed; a second finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mEditValue = null;
    target.mTextInputLayout = null;
  }
}
