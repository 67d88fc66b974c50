/*
 * Marker view contract for the about screen, implemented by AboutFragment.
 */
package com.nornevel.watchlive.presentation.features.about;

import com.nornevel.watchlive.presentation.base.BaseView;

public interface AboutView extends BaseView {

}
