/*
 * Base fragment that injects itself before attaching, exposes its own injector to child fragments,
 * and binds ButterKnife views when its view is created. The binding is released when the view is
 * destroyed, so bound fields follow the view's lifecycle rather than the fragment's.
 */
package com.nornevel.watchlive.presentation.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import java.util.Locale;

// This is the base class for all the fragment in this app
public class BaseFragment extends Fragment implements HasAndroidInjector {
    /**
     * Injected through BaseFragment_MembersInjector; it is separate from the context handed to
     * onAttach.
     */
    protected Context context;
    /**
     * Package-private so the members injector in this package can set it.
     */
    DispatchingAndroidInjector<Object> fragmentInjector;
    protected FragmentManager fragmentManager;
    /**
     * Set in onViewCreated and used in onDestroyView; null if no view was ever created.
     */
    private Unbinder unbinder;

    // this sets in the app's configuration that the user is using a given language
    public void setLocale(Locale locale) {
        // Same steps as BaseActivity.setLocale, applied to the fragment's resources.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Configuration conf = getResources().getConfiguration();
        conf.locale = locale;
        getResources().updateConfiguration(conf, dm);
    }

    @Override
    public final AndroidInjector<Object> androidInjector() {
        return fragmentInjector;
    }

    // dagger code... inject the dependencies before attaching
    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach, so injected fields are set by the time the
        // framework callback finishes.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // The null check covers fragments that never created a view, where onViewCreated did
            // not run.
            unbinder.unbind();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclasses that override onViewCreated must call super, or their ButterKnife fields stay
        // unbound.
        unbinder = ButterKnife.bind(this, view);
    }
}
