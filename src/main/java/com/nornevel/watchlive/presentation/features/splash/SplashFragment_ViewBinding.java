/*
 * Binds the splash progress bar into SplashFragment and clears it again on unbind.
 */
package com.nornevel.watchlive.presentation.features.splash;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.hautehorlogerie.watchlive.R;

public class SplashFragment_ViewBinding implements Unbinder {
  private SplashFragment target;

  @UiThread
  public SplashFragment_ViewBinding(SplashFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if progress_splash is missing or is not a ProgressBar.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_splash, "field \'mProgressBar\'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashFragment target = this.target;
    // The target is cleared before the field, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
  }
}
