/*
 * Binds the dashboard layout's views into the fragment's fields, attaches click handlers to the
 * info and logo images, and undoes both in unbind. Each lookup by id goes through ButterKnife's
 * Utils, which throws when a required view is missing or has another type. The info image is both
 * a field and a click target, while the logo is only a click target. unbind clears target first,
 * so a second call throws, then nulls the fields and detaches the listeners.
 */
package com.nornevel.watchlive.presentation.features.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.hautehorlogerie.watchlive.R;

public class DashboardFragment_ViewBinding implements Unbinder {
  private DashboardFragment target;

  /**
   * infoView and logoView are kept only so unbind can remove their listeners.
   */
  private View infoView;

  private View logoView;

  @UiThread
  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    this.target = target;

    target.mTextTotal = Utils.findRequiredViewAsType(source, R.id.text_dashboard_score_amount, "field 'mTextTotal'", TextView.class);
    target.mTextTotalOnTotal = Utils.findRequiredViewAsType(source, R.id.text_dashboard_score_total_on_total, "field 'mTextTotalOnTotal'", TextView.class);
    target.mDashboardTopProgress = Utils.findRequiredViewAsType(source, R.id.layout_dashboard_top_progress, "field 'mDashboardTopProgress'", ConstraintLayout.class);
    View view;
    // The description names both the field and the method, so the error for a missing view
    // mentions both uses.
    view = Utils.findRequiredView(source, R.id.image_dashboard_info, "field 'mInfoImageView' and method 'onInfoClicked'");
    target.mInfoImageView = Utils.castView(view, R.id.image_dashboard_info, "field 'mInfoImageView'", ImageView.class);
    infoView = view;
    // The debouncing listener collapses rapid repeated taps into a single onInfoClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfoClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_dashboard, "field 'mRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_dashboard, "field 'progressBar'", ProgressBar.class);
    target.buttonDashboardGlobalPoints = Utils.findRequiredViewAsType(source, R.id.button_dashboard_points_rewards, "field 'buttonDashboardGlobalPoints'", ImageView.class);
    target.tvDashboardTop = Utils.findRequiredViewAsType(source, R.id.tv_dashboard_top, "field 'tvDashboardTop'", TextView.class);
    // The logo has no field; it is looked up only to attach onLogoClick.
    view = Utils.findRequiredView(source, R.id.image_dashboard_logo, "method 'onLogoClick'");
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardFragment target = this.target;
    // target is nulled on the first unbind, so a repeated unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTotal = null;
    target.mTextTotalOnTotal = null;
    target.mDashboardTopProgress = null;
    target.mInfoImageView = null;
    target.mRecyclerView = null;
    target.progressBar = null;
    target.buttonDashboardGlobalPoints = null;
    target.tvDashboardTop = null;

    // Listeners are detached so the views no longer hold a reference back to the fragment.
    infoView.setOnClickListener(null);
    infoView = null;
    logoView.setOnClickListener(null);
    logoView = null;
  }
}
