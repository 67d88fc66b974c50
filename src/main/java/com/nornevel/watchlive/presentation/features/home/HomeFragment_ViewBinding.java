/*
 * Connects HomeFragment's view fields and click handlers to views found in the layout passed as
 * source, and undoes that in unbind. The constructor looks up each required view by id and casts
 * it to the field's type. For each clickable view it installs a listener that forwards to the
 * matching fragment method, and keeps that view in a field here so unbind can remove the listener.
 * unbind may run only once: it nulls the target, every bound field and every kept view, and a
 * second call throws IllegalStateException.
 */
package com.nornevel.watchlive.presentation.features.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.nornevel.watchlive.presentation.widgets.header.WLHeaderBrandsView;

import org.hautehorlogerie.watchlive.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * Views that received click listeners, held only so unbind can detach them.
   */
  private View viewSignIn;

  private View viewLogo;

  private View viewYourScore;

  private View viewAll;

  private View viewLearn;

  private View viewPlay;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType fails when the id is missing from source or has the wrong type;
    // the description string names the field in that error.
    target.headerBrandsView = Utils.findRequiredViewAsType(source, R.id.layout_home_brands_list, "field 'headerBrandsView'", WLHeaderBrandsView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_home, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_home, "field 'appBarLayout'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyler_home_follow, "field 'recyclerView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.slideShowPoints = Utils.findRequiredViewAsType(source, R.id.layout_slideshow_points, "field 'slideShowPoints'", LinearLayout.class);
    // sign_in_layout is both a bound field and a click target, so it is looked up once, then cast,
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.sign_in_layout, "field 'layoutSignIn' and method 'signIn'");
    target.layoutSignIn = Utils.castView(view, R.id.sign_in_layout, "field 'layoutSignIn'", ConstraintLayout.class);
    viewSignIn = view;
    // DebouncingOnClickListener ignores quick repeat clicks before calling doClick, so a double
    // tap triggers one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signIn();
      }
    });
    target.layoutRegisteredUser = Utils.findRequiredViewAsType(source, R.id.registered_user_layout, "field 'layoutRegisteredUser'", ConstraintLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.text_dashboard_home_score_amount, "field 'tvTotal'", TextView.class);
    target.tvTotalRetailer = Utils.findRequiredViewAsType(source, R.id.text_dashboard_home_score_amount_retailer, "field 'tvTotalRetailer'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_dashboard_home, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.layout_your_score, "field 'layoutYourScore' and method 'onYourScoreClick'");
    target.layoutYourScore = Utils.castView(view, R.id.layout_your_score, "field 'layoutYourScore'", ConstraintLayout.class);
    viewYourScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYourScoreClick();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_home, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.dashboardContentRetailer = Utils.findRequiredViewAsType(source, R.id.layout_home_dashboard_content_retailer, "field 'dashboardContentRetailer'", ConstraintLayout.class);
    target.layoutBreakingNews = Utils.findRequiredViewAsType(source, R.id.layout_breaking_news, "field 'layoutBreakingNews'", ConstraintLayout.class);
    target.tvDashboardTop = Utils.findRequiredViewAsType(source, R.id.tv_dashboard_top, "field 'tvDashboardTop'", TextView.class);
    // view_learn, view_play, view_all and home_dashboard_logo have no field in the fragment, only
    // a click handler.
    view = Utils.findRequiredView(source, R.id.view_learn, "method 'onLearnClick'");
    viewLearn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLearnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_play, "method 'onPlayClick'");
    // The view_play view is stored in viewPlay, and unbind clears its listener through that
    // field.
    viewPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_all, "method 'onViewAllClick'");
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewAllClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_dashboard_logo, "method 'onLogoClick'");
    viewLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Bindings are cleared once; the target is read into a local and nulled before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBrandsView = null;
    target.coordinatorLayout = null;
    target.appBarLayout = null;
    target.recyclerView = null;
    target.viewPager = null;
    target.slideShowPoints = null;
    target.layoutSignIn = null;
    target.layoutRegisteredUser = null;
    target.tvTotal = null;
    target.tvTotalRetailer = null;
    target.progressBar = null;
    target.layoutYourScore = null;
    target.swipeRefreshLayout = null;
    target.dashboardContentRetailer = null;
    target.layoutBreakingNews = null;
    target.tvDashboardTop = null;

    // Removing the listeners drops the views' references to the fragment, which each anonymous
    // click listener holds through target.
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
    viewYourScore.setOnClickListener(null);
    viewYourScore = null;
    viewLearn.setOnClickListener(null);
    viewLearn = null;
    viewPlay.setOnClickListener(null);
    viewPlay = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewLogo.setOnClickListener(null);
    viewLogo = null;
  }
}
