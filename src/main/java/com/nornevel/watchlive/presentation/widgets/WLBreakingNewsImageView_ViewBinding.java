/*
 * Fills WLBreakingNewsImageView's image and caption fields by id and type from its layout, and
 * unbind sets them to null. A missing or mistyped view makes the lookup throw with the field's
 * name.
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

public class WLBreakingNewsImageView_ViewBinding implements Unbinder {
  private WLBreakingNewsImageView target;

  @UiThread
  public WLBreakingNewsImageView_ViewBinding(WLBreakingNewsImageView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tvBrandName, "field 'tvBrandName'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    WLBreakingNewsImageView target = this.target;
    // Only the first unbind succeeds; later calls find target already null and throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvBrandName = null;
  }
}
