/*
 * Both the constructor and dispatch(Callback) have empty bodies, so neither stores nor runs
 * anything.
 */
package com.nornevel.watchlive.utils.dispatch;

import android.content.Context;

import com.nornevel.watchlive.session.AppPreferences;

public class Dispatcher {

    public Dispatcher(Context context, AppPreferences appPreferences) {
    }

    public void dispatch(Callback callback) {
    }
}
