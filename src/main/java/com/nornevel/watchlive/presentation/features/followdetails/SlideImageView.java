/*
 * A single pager slide: a clickable FrameLayout holding a square, center-cropped image that
 * Picasso loads from the slide's URL. The constructor calls init only after storing the item and
 * Picasso, because init reads both.
 */
package com.nornevel.watchlive.presentation.features.followdetails;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.nornevel.watchlive.presentation.widgets.WLSquareImageView;
import com.squareup.picasso.Picasso;

public class SlideImageView extends FrameLayout {

    Picasso picasso;

    private SlideItem item;

    public SlideImageView(@NonNull Context context, SlideItem item, Picasso picasso) {
        super(context);
        this.item = item;
        this.picasso = picasso;
        init();
    }

    private void init() {
        this.setClickable(true);

        ImageView imageView = new WLSquareImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        picasso.load(item.getUrl()).into(imageView);
    }
}
