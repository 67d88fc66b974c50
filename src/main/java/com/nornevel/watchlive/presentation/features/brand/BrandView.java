/*
 * Marker interface for the brand screen; it adds nothing to BaseView and types BrandPresenter's
 * view.
 */
package com.nornevel.watchlive.presentation.features.brand;

import com.nornevel.watchlive.presentation.base.BaseView;

public interface BrandView extends BaseView {
}
