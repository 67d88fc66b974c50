/*
 * Assigns WLFabView's caption and button fields from its layout by id and type, and unbind clears
 * them. If a view is absent or of another class, the lookup throws with the field's name.
 */
package com.nornevel.watchlive.presentation.widgets;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.hautehorlogerie.watchlive.R;

public class WLFabView_ViewBinding implements Unbinder {
  private WLFabView target;

  @UiThread
  public WLFabView_ViewBinding(WLFabView target, View source) {
    this.target = target;

    target.mTextFab = Utils.findRequiredViewAsType(source, R.id.text_fab_view, "field 'mTextFab'", TextView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.button_fab_view, "field 'mButton'", ImageButton.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WLFabView target = this.target;
    // Calling unbind twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextFab = null;
    target.mButton = null;
  }
}
