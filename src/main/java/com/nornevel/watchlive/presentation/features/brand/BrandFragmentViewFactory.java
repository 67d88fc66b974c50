/*
 * Supplies a fragment's BrandView through BrandFragmentModule; Dagger's checkNotNull throws
 * NullPointerException with the given message if the result is null.
 */
package com.nornevel.watchlive.presentation.features.brand;

import dagger.internal.Preconditions;

public final class BrandFragmentViewFactory {
    public static BrandView provideBrandView(BrandFragment fragment) {
        return Preconditions.checkNotNull(BrandFragmentModule.asBrandView(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
