/*
 * Binds FullScreenImageFragment's zoomableImage field to the view with that id in the given
 * layout. unbind clears the field again, and it works only once per binding.
 */
package com.nornevel.watchlive.presentation.features.word_details;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ortiz.touchview.TouchImageView;

import org.hautehorlogerie.watchlive.R;

public class FullScreenImageFragment_ViewBinding implements Unbinder {
  private FullScreenImageFragment target;

  @UiThread
  public FullScreenImageFragment_ViewBinding(FullScreenImageFragment target, View source) {
    this.target = target;

    // Throws when the layout has no view with this id or the view is not a TouchImageView, so the
    // field is never left null after construction.
    target.zoomableImage = Utils.findRequiredViewAsType(source, R.id.zoomableImage, "field 'zoomableImage'", TouchImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenImageFragment target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zoomableImage = null;
  }
}
