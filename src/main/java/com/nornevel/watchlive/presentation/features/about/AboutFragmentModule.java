/*
 * Supplies the AboutFragment itself wherever an AboutView is needed.
 */
package com.nornevel.watchlive.presentation.features.about;

public abstract class AboutFragmentModule {
    static AboutView provideView(AboutFragment fragment) {
        return fragment;
    }
}
