/*
 * Connects a learn item holder to the seven views of its cell: root, picture, lock icon, done
 * icon, done overlay, title and description. The constructor fills the holder's fields from the
 * inflated cell, and unbind clears them once. After unbind, the holder's fields are null.
 */
package com.nornevel.watchlive.presentation.features.learn_listing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.hautehorlogerie.watchlive.R;

public class LearnListingItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LearnListingItemAdapter.ViewHolder target;

  @UiThread
  public LearnListingItemAdapter$ViewHolder_ViewBinding(LearnListingItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The root and done layout are looked up as plain View with no type cast, so any view type in
    // the layout satisfies them; the others must be ImageView or TextView, or the lookup fails.
    target.mRoot = Utils.findRequiredView(source, R.id.layout_cell_learn_category_item, "field 'mRoot'");
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_cell_learn_category_item, "field 'mImageView'", ImageView.class);
    target.mImageLock = Utils.findRequiredViewAsType(source, R.id.image_cell_learn_unavailable, "field 'mImageLock'", ImageView.class);
    target.mImageDone = Utils.findRequiredViewAsType(source, R.id.image_cell_learn_done, "field 'mImageDone'", ImageView.class);
    target.mLayoutDone = Utils.findRequiredView(source, R.id.layout_cell_learn_done, "field 'mLayoutDone'");
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_cell_learn_category_title, "field 'mTextTitle'", TextView.class);
    target.mTextDescription = Utils.findRequiredViewAsType(source, R.id.text_cell_learn_category_description, "field 'mTextDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnListingItemAdapter.ViewHolder target = this.target;
    // Release happens only once: a repeated unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the holder with no view references, matching the seven
    // assignments made in the constructor.
    target.mRoot = null;
    target.mImageView = null;
    target.mImageLock = null;
    target.mImageDone = null;
    target.mLayoutDone = null;
    target.mTextTitle = null;
    target.mTextDescription = null;
  }
}
