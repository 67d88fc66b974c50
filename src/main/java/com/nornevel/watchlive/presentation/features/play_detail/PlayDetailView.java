/*
 * Marker contract for the detail screen that adds nothing to BaseView.
 */
package com.nornevel.watchlive.presentation.features.play_detail;

import com.nornevel.watchlive.presentation.base.BaseView;

public interface PlayDetailView extends BaseView {
}
