package com.nornevel.watchlive.di.module;

import android.content.Context;

import com.squareup.picasso.Picasso;

/**
 * A module for Picasso specific dependencies which require a Context or Application instance to
 * be created.
 */
public class PicassoModule {

    /**
     * Each call builds a new Picasso with default settings and its own memory cache.
     */
    public Picasso providePicasso (Context context) {
        return new Picasso.Builder(context).build();
    }
}
