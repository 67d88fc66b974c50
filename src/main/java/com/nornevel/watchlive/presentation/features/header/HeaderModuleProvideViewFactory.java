/*
 * Wraps the module's view provider and rejects a null result with a NullPointerException.
 */
package com.nornevel.watchlive.presentation.features.header;

import dagger.internal.Preconditions;

public final class HeaderModuleProvideViewFactory {
    public static HeaderView provideView(HeaderFragment fragment) {
        return Preconditions.checkNotNull(HeaderModule.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
