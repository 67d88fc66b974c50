/*
 * Connects a WordDetailsFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the matching fragment field, and sends clicks on both arrow buttons to
 * onButtonClicked. unbind reverses all of this, clearing the fields and both click listeners, and
 * it can run only once; the fragment calls it from onDestroyView through the Unbinder that
 * ButterKnife.bind returned.
 */
package com.nornevel.watchlive.presentation.features.word_details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.watchlive.presentation.widgets.scrollableview.WLScrollableDetailsView;
import com.synnapps.carouselview.CarouselView;

import org.hautehorlogerie.watchlive.R;

public class WordDetailsFragment_ViewBinding implements Unbinder {
  private WordDetailsFragment target;

  private View rightButtonView;
  private View leftButtonView;

  @UiThread
  public WordDetailsFragment_ViewBinding(final WordDetailsFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or has the wrong type, and the
    // description string names the field in that error, so every bound field is non-null after
    // construction.
    target.carouselView = Utils.findRequiredViewAsType(source, R.id.carouselView, "field 'carouselView'", CarouselView.class);
    rightButtonView = Utils.findRequiredView(source, R.id.rightButton, "field 'rightButton' and method 'onButtonClicked'");
    target.rightButton = Utils.castView(rightButtonView, R.id.rightButton, "field 'rightButton'", ImageView.class);
    // Both arrows share one handler, which tells them apart by comparing the clicked view with
    // leftButton. The debouncing listener drops rapid repeated clicks.
    rightButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    leftButtonView = Utils.findRequiredView(source, R.id.leftButton, "field 'leftButton' and method 'onButtonClicked'");
    target.leftButton = Utils.castView(leftButtonView, R.id.leftButton, "field 'leftButton'", ImageView.class);
    leftButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", WLScrollableDetailsView.class);
    target.imageFrame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'imageFrame'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordDetailsFragment target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carouselView = null;
    target.rightButton = null;
    target.leftButton = null;
    target.details = null;
    target.imageFrame = null;

    // The listeners are removed so the button views no longer reach the fragment through their
    // anonymous click classes.
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
  }
}
