/*
 * Binds the listing fragment's seven views and its sign-in button from the inflated layout, and
 * releases them in unbind. The constructor writes each found view into the matching fragment field
 * and routes button clicks to onSignInClick. unbind nulls those fields and detaches the click
 * listener, which is why the fragment checks some of them for null before use.
 */
package com.nornevel.watchlive.presentation.features.learn_listing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.watchlive.presentation.widgets.header.WLHeaderBrandsView;

import org.hautehorlogerie.watchlive.R;

public class LearnListingFragment_ViewBinding implements Unbinder {
  private LearnListingFragment target;

  /**
   * Kept so unbind can remove the click listener, since the fragment has no field for the button
   * itself.
   */
  private View signInButton;

  @UiThread
  public LearnListingFragment_ViewBinding(final LearnListingFragment target, View source) {
    this.target = target;

    View view;
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_learn_listing_brand, "field 'mImageView'", ImageView.class);
    target.mWLHeaderBrandsView = Utils.findRequiredViewAsType(source, R.id.layout_learn_listing_brands_list, "field 'mWLHeaderBrandsView'", WLHeaderBrandsView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_learn_listing, "field 'mRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_learn, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.layoutUnregisteredUser = Utils.findRequiredViewAsType(source, R.id.layout_unregistered_user, "field 'layoutUnregisteredUser'", LinearLayout.class);
    target.layoutRegisteredUser = Utils.findRequiredViewAsType(source, R.id.layout_registered_user, "field 'layoutRegisteredUser'", LinearLayout.class);
    target.emptyPlaceholderTextView = Utils.findRequiredViewAsType(source, R.id.text_learn_empty_placeholder, "field 'emptyPlaceholderTextView'", TextView.class);
    // The button is required even though no field stores it, so a layout without button_sign_in
    // fails here with a message naming onSignInClick.
    view = Utils.findRequiredView(source, R.id.button_sign_in, "method 'onSignInClick'");
    signInButton = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap opens the login
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignInClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnListingFragment target = this.target;
    // A second call throws because target was cleared on the first call, so each binding must be
    // released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mWLHeaderBrandsView = null;
    target.mRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.layoutUnregisteredUser = null;
    target.layoutRegisteredUser = null;
    target.emptyPlaceholderTextView = null;

    // Clearing the listener drops its reference to the fragment, so the button no longer holds
    // onto that fragment.
    signInButton.setOnClickListener(null);
    signInButton = null;
  }
}
