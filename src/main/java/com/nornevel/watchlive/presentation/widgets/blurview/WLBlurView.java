package com.nornevel.watchlive.presentation.widgets.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Overlay laid over the content while the menu drawer slides in; MainActivity drives its alpha and
 * visibility, and the layout gives it its translucent background.
 */
public class WLBlurView extends FrameLayout {

    /**
     * Only the attribute constructor exists, so the view is meant to be inflated from a layout.
     */
    public WLBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
