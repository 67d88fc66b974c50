/*
 * Butter Knife binding for the learn detail screen. The constructor looks up the logo image, the
 * main image, the category text, the section header and the recycler view by id and stores them in
 * the fragment's fields, and unbind clears them.
 */
package com.nornevel.watchlive.presentation.features.learn_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornevel.watchlive.presentation.widgets.header.WLHeaderSectionView;

import org.hautehorlogerie.watchlive.R;

public class LearnDetailFragment_ViewBinding implements Unbinder {
  private LearnDetailFragment target;

  @UiThread
  public LearnDetailFragment_ViewBinding(LearnDetailFragment target, View source) {
    this.target = target;

    // Each lookup both finds and casts the view. It fails with an exception when the id is missing
    // or the view has a different type, so the layout and the field types must match.
    target.mImageLogo = Utils.findRequiredViewAsType(source, R.id.image_learn_detail_logo, "field 'mImageLogo'", ImageView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_learn_detail, "field 'mImageView'", ImageView.class);
    target.mTextCategory = Utils.findRequiredViewAsType(source, R.id.text_learn_detail_category, "field 'mTextCategory'", TextView.class);
    target.mWLHeaderSectionView = Utils.findRequiredViewAsType(source, R.id.header_learn_detail, "field 'mWLHeaderSectionView'", WLHeaderSectionView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_learn_detail, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnDetailFragment target = this.target;
    // unbind works only once, and a second call throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are null after this, so no code may touch them once the bindings
    // are cleared.
    target.mImageLogo = null;
    target.mImageView = null;
    target.mTextCategory = null;
    target.mWLHeaderSectionView = null;
    target.mRecyclerView = null;
  }
}
