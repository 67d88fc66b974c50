/*
 * Binds FollowFragment's views from an inflated layout and releases them later. The constructor
 * looks up the two layouts and the list by id, failing when one is missing or has another type,
 * and routes the sign-in button to onSignInClick. unbind undoes each of these steps.
 */
package com.nornevel.watchlive.presentation.features.follow;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.hautehorlogerie.watchlive.R;

public class FollowFragment_ViewBinding implements Unbinder {
  private FollowFragment target;

  private View viewSignIn;

  @UiThread
  public FollowFragment_ViewBinding(final FollowFragment target, View source) {
    this.target = target;

    View view;
    target.layoutUnregisteredUser = Utils.findRequiredViewAsType(source, R.id.layout_unregistered_user, "field 'layoutUnregisteredUser'", LinearLayout.class);
    target.layoutRegisteredUser = Utils.findRequiredViewAsType(source, R.id.layout_registered_user, "field 'layoutRegisteredUser'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyler_follow, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_sign_in, "method 'onSignInClick'");
    viewSignIn = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
    // tap calls onSignInClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowFragment target = this.target;
    // target is cleared on the next line, so any second call to unbind reaches this check and
    // throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutUnregisteredUser = null;
    target.layoutRegisteredUser = null;
    target.mRecyclerView = null;

    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
  }
}
