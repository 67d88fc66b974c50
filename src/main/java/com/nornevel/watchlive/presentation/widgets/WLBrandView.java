/*
 * Compound brand row. It inflates its own layout, binds the title, description, container and
 * arrow views, then applies the wlTitle and wlDescription attributes from XML. Callers later
 * recolor it with color strings and show or hide the inner container.
 */
package com.nornevel.watchlive.presentation.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.ColorUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.hautehorlogerie.watchlive.R;

public class WLBrandView extends ConstraintLayout {

    @BindView(R.id.text_brand_title)
    TextView mTextTitle;
    @BindView(R.id.text_brand_desc)
    TextView mTextDescription;
    @BindView(R.id.layout_brand_view)
    ConstraintLayout mLayout;
    @BindView(R.id.image_brand_arrow)
    ImageView mImageBrandArrow;

    public WLBrandView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // In the layout editor the view returns before inflating, so the bound fields stay null in
        // previews.
        if (isInEditMode()) return;

        removeAllViews();
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.include_brand_view, this, true);
        ButterKnife.bind(this);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.WLFieldsView,
                0, 0);
        // The array is recycled in finally even if a setter throws.
        try {
            // Reads the shared WLFieldsView styleable. wlTitle is read as the title in
            // every widget here, and wlDescription as the description.
            setTitle(a.getString(R.styleable.WLFieldsView_wlTitle));
            setDescription(a.getString(R.styleable.WLFieldsView_wlDescription));
        } finally {
            a.recycle();
        }
    }

    /**
     * Parses a color string such as "#FF0000" and replaces its alpha with 70 out of 255 (about 27%
     * opacity), giving 0x46FF0000. A string that cannot be parsed makes Color.parseColor throw
     * IllegalArgumentException.
     */
    public void setBackground(String color) {
        int colorInt = Color.parseColor(color);
        colorInt = ColorUtils.setAlphaComponent(colorInt, 70);
        mLayout.setBackgroundColor(colorInt);
    }

    public void setDescription(String text) {
        mTextDescription.setText(text);
    }

    /**
     * One color string tints both texts and the arrow image.
     */
    public void setElementsColor(String color) {
        mTextDescription.setTextColor(Color.parseColor(color));
        mTextTitle.setTextColor(Color.parseColor(color));
        mImageBrandArrow.setColorFilter(Color.parseColor(color));
    }

    public void setTitle(String text) {
        mTextTitle.setText(text);
    }

    /**
     * Hides or shows only the inner container, using GONE or VISIBLE; this boolean overload leaves
     * the visibility of the WLBrandView itself unchanged.
     */
    public void setVisibility(boolean visible) {
        int visibility = View.VISIBLE;
        if (!visible) {
            visibility = View.GONE;
        }
        mLayout.setVisibility(visibility);
    }
}
