/*
 * A header bar that inflates its layout, binds its single TextView and applies the wlTitle and
 * wlBgColor attributes from XML. The background falls back to the black colour resource when no
 * colour attribute is given. The public setters change the text, styled text or background later.
 */
package com.nornevel.watchlive.presentation.widgets.header;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.hautehorlogerie.watchlive.R;

public class WLHeaderSectionView extends RelativeLayout {
    @BindView(R.id.text_header_view)
    TextView mTextHeader;

    public WLHeaderSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // In the layout editor no layout is inflated and mTextHeader stays unbound.
        if (isInEditMode()) {
            return;
        }

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.include_header_section_view, this, true);
        ButterKnife.bind(this);
        // wlBgColor is the background color and wlTitle is the text.
        TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.WLHeaderSectionView, 0, 0);
        try {
            setText(arr.getString(R.styleable.WLHeaderSectionView_wlTitle));
            setBgColor(arr.getColor(R.styleable.WLHeaderSectionView_wlBgColor, ContextCompat.getColor(context, R.color.black)));
        }
        finally {
            arr.recycle();
        }
    }

    public void setSpannedText(Spannable spannable, TextView.BufferType type) {
        this.mTextHeader.setText(spannable, type);
    }

    /**
     * Gives callers the bound TextView itself for styling that the setters do not cover.
     */
    public TextView getmTextHeader() {
        return mTextHeader;
    }

    public void setBgColor(int color) {
        setBackgroundColor(color);
    }

    public void setText(String text) {
        this.mTextHeader.setText(text);
    }
}
