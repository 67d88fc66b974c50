/*
 * Connects a category row holder to its header section widget and horizontal list inside the
 * inflated row, and later releases those references. The constructor looks up both views by id and
 * writes them into the holder's fields. unbind must be called at most once, after which the
 * holder's fields are null.
 */
package com.nornevel.watchlive.presentation.features.learn_listing;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornevel.watchlive.presentation.widgets.header.WLHeaderSectionView;

import org.hautehorlogerie.watchlive.R;

public class LearnListingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LearnListingAdapter.ViewHolder target;

  @UiThread
  public LearnListingAdapter$ViewHolder_ViewBinding(LearnListingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's required lookup fails with an exception naming the field if the id is absent
    // from the row layout or the view is not of the requested type.
    target.mWLHeaderSectionView = Utils.findRequiredViewAsType(source, R.id.header_cell_learn_category, "field 'mWLHeaderSectionView'", WLHeaderSectionView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_cell_learn_category, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnListingAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must release each binding
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWLHeaderSectionView = null;
    target.mRecyclerView = null;
  }
}
