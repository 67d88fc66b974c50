/*
 * Fills MainActivity's three view fields by looking up their ids in a given root view, and clears
 * them again on unbind. findRequiredViewAsType throws if an id is missing or the view has another
 * type, so the layout must contain all three views.
 */
package com.nornevel.watchlive.presentation.features;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornevel.watchlive.presentation.widgets.blurview.WLBlurView;

import org.hautehorlogerie.watchlive.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mWLBlurView = Utils.findRequiredViewAsType(source, R.id.blurview, "field 'mWLBlurView'", WLBlurView.class);
    target.notificationBackground = Utils.findRequiredViewAsType(source, R.id.notification_background, "field 'notificationBackground'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws because target is cleared on the first. The local copy lets the
    // fields still be nulled after that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.mWLBlurView = null;
    target.notificationBackground = null;
  }
}
