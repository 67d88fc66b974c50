/*
 * Captioned floating button widget. It inflates its layout, binds the caption and the image
 * button, then takes the caption text from wlTitle.
 */
package com.nornevel.watchlive.presentation.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.hautehorlogerie.watchlive.R;

/**
 * Floating button with a caption. Its background comes from the wlBackground attribute.
 */
public class WLFabView extends RelativeLayout {

    @BindView(R.id.text_fab_view)
    TextView mTextFab;
    @BindView(R.id.button_fab_view)
    ImageButton mButton;

    public WLFabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // In the layout editor it returns before inflating, so previews show an empty layout.
        if (isInEditMode()) return;
        removeAllViews();
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.include_fab_view, this, true);
        ButterKnife.bind(this);

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.WLFieldsView,
                0, 0);
        try {
            setTitle(a.getString(R.styleable.WLFieldsView_wlTitle));
            // Without wlBackground the button falls back to the fab_add_green drawable.
            mButton.setBackgroundResource(a.getResourceId(R.styleable.WLFieldsView_wlBackground,R.drawable.fab_add_green));
        } finally {
            a.recycle();
        }
    }

    /**
     * Only the caption changes; the button image is set once, in init.
     */
    public void setTitle(String text) {
        mTextFab.setText(text);
    }
}
