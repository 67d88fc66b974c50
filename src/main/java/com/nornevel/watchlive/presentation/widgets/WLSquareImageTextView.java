/*
 * Builds a compound view holding a title and an image, set from the wlTitle and wlImage attributes
 * when inflated from XML. Construction clears any declared children, inflates the square
 * image-text layout, binds the two child views, and then applies both attributes inside a try
 * block that always recycles the TypedArray.
 */
package com.nornevel.watchlive.presentation.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.hautehorlogerie.watchlive.R;

public class WLSquareImageTextView extends ConstraintLayout {

    /**
     * Package-visible so the binder can assign them; they are null in edit mode because initView
     * returns before binding.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.imageView)
    ImageView imageView;

    public WLSquareImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {

        // Skipped in the layout editor, so the preview shows no children.
        if (isInEditMode())
            return;

        // init default layout first
        removeAllViews();
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.include_square_image_text_view, this, true);
        ButterKnife.bind(this);

        TypedArray properties = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.WLFieldsView,
                0, 0
        );
        try {
            setTitle(properties.getString(R.styleable.WLFieldsView_wlTitle));
            // wlImage is read as a drawable; with no value, null clears the image.
            setImage(properties.getDrawable(R.styleable.WLFieldsView_wlImage));
        } finally {
            // The TypedArray is recycled in finally, so it is returned even if a setter throws.
            properties.recycle();
        }

    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setImage(Drawable image) {
        // A null drawable leaves the image view empty.
        this.imageView.setImageDrawable(image);
    }
}
