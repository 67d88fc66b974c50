/*
 * Creates a brand adapter with the given Picasso instance, without going through injection.
 */
package com.nornevel.watchlive.presentation.features.registration;

import com.squareup.picasso.Picasso;

public final class RegistrationBrandAdapterFactory {
    public static RegistrationBrandAdapter create(Picasso picasso) {
        return new RegistrationBrandAdapter(picasso);
    }
}
