/*
 * Returns the fragment as its AboutView via AboutFragmentModule, and throws if the module ever
 * returns null.
 */
package com.nornevel.watchlive.presentation.features.about;

import dagger.internal.Preconditions;

public final class AboutViewFactory {
    public static AboutView provideView(AboutFragment instance) {
        return Preconditions.checkNotNull(AboutFragmentModule.provideView(instance), "Cannot return null from a non-@Nullable @Provides method");
    }
}
