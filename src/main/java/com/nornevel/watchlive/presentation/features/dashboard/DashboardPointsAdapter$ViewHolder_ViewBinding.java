/*
 * Fills a dashboard row holder's brand, score and rewards-button fields from its item view, and
 * clears them in unbind. Each lookup throws when the id is missing or the view has another type,
 * and a second unbind throws because target is nulled first.
 */
package com.nornevel.watchlive.presentation.features.dashboard;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.hautehorlogerie.watchlive.R;

public class DashboardPointsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DashboardPointsAdapter.ViewHolder target;

  @UiThread
  public DashboardPointsAdapter$ViewHolder_ViewBinding(DashboardPointsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTextBrand = Utils.findRequiredViewAsType(source, R.id.text_cell_dashboard_points_brand, "field 'mTextBrand'", TextView.class);
    target.mTextScore = Utils.findRequiredViewAsType(source, R.id.text_cell_dashboard_points_score, "field 'mTextScore'", TextView.class);
    target.mBtnRewards = Utils.findRequiredViewAsType(source, R.id.button_cell_dashboard_points_rewards, "field 'mBtnRewards'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardPointsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextBrand = null;
    target.mTextScore = null;
    target.mBtnRewards = null;
  }
}
