/*
 * Clickable tile built in code for one SlideItem. It inflates an image-and-caption layout, has
 * Picasso load the item's URL into the image, and writes the brand name into the caption.
 */
package com.nornevel.watchlive.presentation.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nornevel.watchlive.presentation.features.followdetails.SlideItem;
import com.squareup.picasso.Picasso;

import org.hautehorlogerie.watchlive.R;

public class WLBreakingNewsImageView extends FrameLayout {

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tvBrandName)
    TextView tvBrandName;
    private final SlideItem model;
    private final Picasso picasso;

    public WLBreakingNewsImageView(Context context, SlideItem model, Picasso picasso) {
        super(context);
        // The model and picasso are stored before init runs, because init reads both.
        this.model = model;
        this.picasso = picasso;
        init();
    }


    private void init() {
        // Clickable, so the whole frame takes touches and can report clicks to a listener set by
        // the caller.
        setClickable(true);

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.include_breaking_news_image_view, this, true);

        ButterKnife.bind(this);

        picasso.load(model.getUrl()).into(imageView);
        // The caption shows the model's brand name, not its URL.
        tvBrandName.setText(model.getBrandName());
    }

}
