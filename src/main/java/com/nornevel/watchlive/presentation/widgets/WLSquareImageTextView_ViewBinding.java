/*
 * Binds WLSquareImageTextView's title and image fields to views found by id under a source view,
 * casting each to its field type and failing when one is missing. unbind sets both fields to null
 * and clears the target, so a second unbind throws.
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

public class WLSquareImageTextView_ViewBinding implements Unbinder {
  private WLSquareImageTextView target;

  @UiThread
  public WLSquareImageTextView_ViewBinding(WLSquareImageTextView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The image view id uses the fully qualified R class; it refers to the same R as the import.
    target.imageView = Utils.findRequiredViewAsType(source, org.hautehorlogerie.watchlive.R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WLSquareImageTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imageView = null;
  }
}
