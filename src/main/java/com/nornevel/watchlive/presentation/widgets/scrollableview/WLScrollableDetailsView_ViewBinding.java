/*
 * Connects a WLScrollableDetailsView to its child views: each field is looked up by id in source
 * and assigned, and clicks on the arrow view are sent to onScrollDownClick. Utils.findRequiredView
 * fails if an id is missing from the layout, so the layout and these ids must match. unbind sets
 * every field back to null and drops the click listener. It may run only once.
 */
package com.nornevel.watchlive.presentation.widgets.scrollableview;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.hautehorlogerie.watchlive.R;

public class WLScrollableDetailsView_ViewBinding implements Unbinder {
  private WLScrollableDetailsView target;

  /**
   * The arrow view is kept here so that unbind can remove its click listener, because the target
   * has no field for it.
   */
  private View scrollDownArrow;

  @UiThread
  public WLScrollableDetailsView_ViewBinding(final WLScrollableDetailsView target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, org.hautehorlogerie.watchlive.R.id.subtitle, "field 'subtitle'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, org.hautehorlogerie.watchlive.R.id.description, "field 'description'", WebView.class);
    target.separateLine = Utils.findRequiredView(source, org.hautehorlogerie.watchlive.R.id.separateLine, "field 'separateLine'");
    target.titleRelatedTerms = Utils.findRequiredView(source, org.hautehorlogerie.watchlive.R.id.titleRelatedTerms, "field 'titleRelatedTerms'");
    target.relatedTerms = Utils.findRequiredViewAsType(source, org.hautehorlogerie.watchlive.R.id.recyclerView, "field 'relatedTerms'", RecyclerView.class);
    target.scrollableHint = Utils.findRequiredViewAsType(source, org.hautehorlogerie.watchlive.R.id.groupScrollable, "field 'scrollableHint'", ConstraintLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.scrollContent = Utils.findRequiredViewAsType(source, org.hautehorlogerie.watchlive.R.id.scrollContent, "field 'scrollContent'", ViewGroup.class);
    // The arrow has no field on the target, so the view is used only to attach the click handler.
    view = Utils.findRequiredView(source, org.hautehorlogerie.watchlive.R.id.arrowScrollable, "method 'onScrollDownClick'");
    scrollDownArrow = view;
    // A DebouncingOnClickListener ignores further clicks that come in quick succession, so a fast
    // double tap starts only one scroll.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScrollDownClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WLScrollableDetailsView target = this.target;
    // A null target means unbind has already run, so a second call throws instead of failing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.description = null;
    target.separateLine = null;
    target.titleRelatedTerms = null;
    target.relatedTerms = null;
    target.scrollableHint = null;
    target.scrollView = null;
    target.scrollContent = null;

    // Removing the listener also drops the anonymous listener's reference to the target view.
    scrollDownArrow.setOnClickListener(null);
    scrollDownArrow = null;
  }
}
