/*
 * Binds the email field and wires the reset button to passwordForgotten, then undoes both on
 * unbind. fabView is kept so that unbind can remove the click listener, and a tap after unbind
 * cannot reach a fragment whose field was cleared.
 */
package com.nornevel.watchlive.presentation.features.password_forgot;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.watchlive.presentation.widgets.WLEditTitledView;

import org.hautehorlogerie.watchlive.R;

public class PasswordForgotFragment_ViewBinding implements Unbinder {
  private PasswordForgotFragment target;

  private View fabView;

  @UiThread
  public PasswordForgotFragment_ViewBinding(final PasswordForgotFragment target, View source) {
    this.target = target;

    target.mWLEditTitledView = Utils.findRequiredViewAsType(source, R.id.field_password_forgotten_email, "field 'mWLEditTitledView'", WLEditTitledView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fab_password_forgotten, "method 'passwordForgotten'");
    fabView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.passwordForgotten();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordForgotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWLEditTitledView = null;

    fabView.setOnClickListener(null);
    fabView = null;
  }
}
