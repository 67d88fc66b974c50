/*
 * Base activity that injects its dependencies before the framework onCreate runs, wraps its
 * context through ViewPump, and hands its injected injector to fragments. It tracks whether it is
 * between onResume and onPause, and it holds at most one deferred Observable, which is subscribed
 * on the next onResume and then dropped.
 */
package com.nornevel.watchlive.presentation.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.Observable;

import java.util.Locale;

/**
 * Suppresses the lint permission check for the whole class.
 */
@SuppressLint("MissingPermission")
public class BaseActivity extends AppCompatActivity implements HasAndroidInjector {
    /**
     * Filled in by BaseActivity_MembersInjector, and returned by androidInjector().
     */
    DispatchingAndroidInjector<Object> fragmentInjector;
    /**
     * Filled in from outside through BaseActivity_MembersInjector; null until then.
     */
    public FragmentManager fragmentManager;
    /**
     * True only between onResume and onPause; false before the first resume.
     */
    public boolean resumed = false;
    /**
     * Only one action is held; a second setPendingAction before a resume replaces the first, which
     * then never runs.
     */
    public Observable<?> pendingAction;

    // This method lets us change the app locale, basically the language
    public void setLocale(Locale locale) {
        // Changes the shared Configuration object in place, then pushes it back into this
        // activity's Resources along with the current display metrics.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Configuration conf = getResources().getConfiguration();
        conf.locale = locale;
        getResources().updateConfiguration(conf, dm);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The wrapped context lets ViewPump take part in view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    // stores an action that is run on the next onResume
    public void setPendingAction(Observable<?> pendingAction) {
        // If the activity is already resumed, the action waits for the next onResume.
        this.pendingAction = pendingAction;
    }

    @Override
    public final AndroidInjector<Object> androidInjector() {
        // Returns whatever was injected, or null if injection has not happened yet.
        return fragmentInjector;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the fields are already set when fragments
        // restored by super.onCreate ask for the injector.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared after the framework pause, so callers see false once the pause is done.
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        if (pendingAction != null) {
            // Subscribed with no observer, so emitted items are not consumed and nothing handles
            // errors here.
            pendingAction.subscribe();
            // Cleared right after subscribing so the action runs once, not on every resume.
            pendingAction = null;
        }
    }

}
