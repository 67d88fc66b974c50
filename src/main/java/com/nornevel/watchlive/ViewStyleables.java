package com.nornevel.watchlive;

import org.hautehorlogerie.watchlive.R;

/**
 * Attribute sets the custom widgets read by index; the indices follow the attrs.xml order.
 */
public final class ViewStyleables {
    public static final int[] WLFieldsView = R.styleable.WLFieldsView;
    public static final int[] WLHeaderSectionView = R.styleable.WLHeaderSectionView;

    private ViewStyleables() {
    }
}
