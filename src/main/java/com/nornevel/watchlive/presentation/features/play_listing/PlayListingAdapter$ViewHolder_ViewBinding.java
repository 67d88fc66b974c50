/*
 * Assigns the eight views of a play listing cell to the ViewHolder's fields by id. The constructor
 * fails at once, naming the field, if a view is missing or has the wrong type. unbind sets every
 * field back to null so the holder stops referring to the views, and it throws if it is called
 * twice.
 */
package com.nornevel.watchlive.presentation.features.play_listing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.hautehorlogerie.watchlive.R;

public class PlayListingAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PlayListingAdapter.ViewHolder target;

    @UiThread
    public PlayListingAdapter$ViewHolder_ViewBinding(PlayListingAdapter.ViewHolder target, View source) {
        this.target = target;

        // The root field is declared as a plain View, so the lookup needs no cast.
        target.mRoot = Utils.findRequiredView(source, R.id.root_cell_play, "field 'mRoot'");
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_cell_play, "field 'mImageView'", ImageView.class);
        target.mTextViewCellMarque = Utils.findRequiredViewAsType(source, R.id.text_cell_marque, "field 'mTextViewCellMarque'", TextView.class);
        target.mTextViewCellTitre = Utils.findRequiredViewAsType(source, R.id.text_cell_titre, "field 'mTextViewCellTitre'", TextView.class);
        target.mTextViewCellDate = Utils.findRequiredViewAsType(source, R.id.text_cell_date, "field 'mTextViewCellDate'", TextView.class);
        target.mTextViewCellScore = Utils.findRequiredViewAsType(source, R.id.text_cell_score, "field 'mTextViewCellScore'", TextView.class);
        // The done and failed markers are LinearLayouts even though their ids start with image;
        // the adapter only toggles their visibility based on the score.
        target.mLayoutDone = Utils.findRequiredViewAsType(source, R.id.image_cell_play_done, "field 'mLayoutDone'", LinearLayout.class);
        target.mLayoutFailed = Utils.findRequiredViewAsType(source, R.id.image_cell_play_failed, "field 'mLayoutFailed'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PlayListingAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any second unbind call fail fast.
        this.target = null;

        target.mRoot = null;
        target.mImageView = null;
        target.mTextViewCellMarque = null;
        target.mTextViewCellTitre = null;
        target.mTextViewCellDate = null;
        target.mTextViewCellScore = null;
        target.mLayoutDone = null;
        target.mLayoutFailed = null;
    }
}
