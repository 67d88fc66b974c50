package com.nornevel.watchlive.presentation.base;

import java.util.Locale;

// common to every view in the app, all we care about is adjust the locale when needed
public interface BaseView {
    /**
     * Every view must support changing the language while it is shown.
     */
    void setLocale(Locale locale);
}
