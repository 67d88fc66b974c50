/*
 * Exposes the header fragment itself as its HeaderView.
 */
package com.nornevel.watchlive.presentation.features.header;

public abstract class HeaderModule {
    static HeaderView provideView(HeaderFragment fragment){
        return fragment;
    }
}
