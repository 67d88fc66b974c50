package com.nornevel.watchlive.presentation.features.contact;

import com.nornevel.watchlive.presentation.base.BaseView;

/**
 * Contract the contact fragment fulfils for its presenter.
 */
public interface ContactView extends BaseView {
    /**
     * Receives the chosen subject's name for display, not its id.
     */
    void showSubject(String subject);
}
