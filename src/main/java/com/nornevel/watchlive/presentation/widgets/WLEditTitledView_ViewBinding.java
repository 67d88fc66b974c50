/*
 * Binds WLEditTitledView's title and edit fields to their views by id and expected type, and
 * unbind sets them to null again. The lookup throws, naming the field, if either view is missing
 * or has the wrong type.
 */
package com.nornevel.watchlive.presentation.widgets;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.hautehorlogerie.watchlive.R;

public class WLEditTitledView_ViewBinding implements Unbinder {
  private WLEditTitledView target;

  @UiThread
  public WLEditTitledView_ViewBinding(WLEditTitledView target, View source) {
    this.target = target;

    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_edit_titled, "field 'mTextTitle'", TextView.class);
    target.mEditValue = Utils.findRequiredViewAsType(source, R.id.edit_edit_titled, "field 'mEditValue'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WLEditTitledView target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mEditValue = null;
  }
}
