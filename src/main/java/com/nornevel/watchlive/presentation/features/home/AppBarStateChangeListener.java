/*
 * Turns the continuous vertical offset that an AppBarLayout reports into three discrete states,
 * and calls onStateChanged only when the new state differs from the last one seen. Subclasses
 * supply onStateChanged. The stored state starts as IDLE, so a first offset in the middle range
 * raises no callback.
 */
package com.nornevel.watchlive.presentation.features.home;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Holds the last state reported, so repeated offsets within the same band do not fire
     * onStateChanged again.
     */
    private State state = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {                       // EXPANDED
            if (state != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) { // COLLAPSED
            if (state != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            state = State.COLLAPSED;
        } else {                                                    // IDLE
            if (state != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            state = State.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }
}
