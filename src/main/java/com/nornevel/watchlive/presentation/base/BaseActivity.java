package com.nornevel.watchlive.presentation.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import d.a.b_2;
import d.a.c_2;
import d.a.e_2;

import e.c.g_2;

import java.util.Locale;

@SuppressLint("MissingPermission")
public class BaseActivity extends AppCompatActivity implements e_2 {
    /**
     * Filled in by BaseActivity_MembersInjector, and returned by m().
     */
    c_2<Object> fragmentInjector;
    public FragmentManager fragmentManager;
    public boolean resumed = false;
    /**
     * Set through setPendingAction and cleared once it runs in onResume.
     */
    public g_2 pendingAction;

    // This method lets us change the app locale, basically the language
    public void setLocale(Locale locale) {
        // Changes the configuration in place, so views that already exist only show the new
        // language once they reload their resources.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Configuration conf = getResources().getConfiguration();
        conf.locale = locale;
        getResources().updateConfiguration(conf, dm);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(e.b.a.a.g_2.b(newBase));
    }

    // stores an action that is run on the next onResume
    public void setPendingAction(g_2 pendingAction) {
        this.pendingAction = pendingAction;
    }

    @Override
    public final b_2<Object> m() {
        return fragmentInjector;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are ready when fragments
        // are restored.
        d.a.a.a(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared on pause, so callers can tell whether the activity is currently in the
        // foreground.
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Runs the stored action at most once, and clears it afterwards so a later resume does not
        // repeat it.
        if (pendingAction != null) {
            pendingAction.l();
            pendingAction = null;
        }
    }

}
