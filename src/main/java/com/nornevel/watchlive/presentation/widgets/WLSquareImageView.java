package com.nornevel.watchlive.presentation.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The height follows the width spec, so an exact 120px width gives 120x120.
 */
public class WLSquareImageView extends AppCompatImageView {
    public WLSquareImageView(Context context) {
        super(context);
    }

    public WLSquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Uses the width spec for both dimensions to keep the view square
    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
