/*
 * Builds a FollowAdapter from outside the package, where its package-private constructor cannot be
 * reached.
 */
package com.nornevel.watchlive.presentation.features._shared;

import android.content.Context;

import com.squareup.picasso.Picasso;

public final class FollowAdapterFactory {
    public static FollowAdapter create(Context context, Picasso picasso) {
        return new FollowAdapter(context, picasso);
    }
}
