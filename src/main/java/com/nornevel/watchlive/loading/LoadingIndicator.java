package com.nornevel.watchlive.loading;

/**
 * An interface for showing loading indicators
 */
public interface LoadingIndicator {

    /**
     * Brings the indicator on screen; callers pair it with hide.
     */
    void show();
    void hide();
}
