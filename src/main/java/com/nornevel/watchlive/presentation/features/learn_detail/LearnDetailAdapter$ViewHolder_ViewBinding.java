/*
 * Butter Knife binding for one learn-detail row. The constructor copies seven views found by id in
 * the row into the holder's fields, and unbind nulls the same seven fields.
 */
package com.nornevel.watchlive.presentation.features.learn_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.hautehorlogerie.watchlive.R;

public class LearnDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LearnDetailAdapter.ViewHolder target;

  @UiThread
  public LearnDetailAdapter$ViewHolder_ViewBinding(LearnDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // mRoot is fetched as a plain View without a cast, while the other lookups cast to the type
    // their field declares. Each lookup fails with an exception if the row layout lacks the id,
    // and each cast lookup also fails if the view has a different type.
    target.mRoot = Utils.findRequiredView(source, R.id.root_cell_learn_detail, "field 'mRoot'");
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_cell_learn_detail, "field 'mImageView'", ImageView.class);
    target.mLayoutDone = Utils.findRequiredViewAsType(source, R.id.image_cell_learn_detail_done, "field 'mLayoutDone'", LinearLayout.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_cell_learn_detail_title, "field 'mTextTitle'", TextView.class);
    target.mTextDuration = Utils.findRequiredViewAsType(source, R.id.text_cell_learn_detail_duration, "field 'mTextDuration'", TextView.class);
    target.mTextLevel = Utils.findRequiredViewAsType(source, R.id.text_cell_learn_detail_level, "field 'mTextLevel'", TextView.class);
    target.mLayoutFailed = Utils.findRequiredViewAsType(source, R.id.image_cell_learn_detail_failed, "field 'mLayoutFailed'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnDetailAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder no longer references the row's views, so nothing may read these
    // fields once the bindings are cleared.
    target.mRoot = null;
    target.mImageView = null;
    target.mLayoutDone = null;
    target.mTextTitle = null;
    target.mTextDuration = null;
    target.mTextLevel = null;
    target.mLayoutFailed = null;
  }
}
