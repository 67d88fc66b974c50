/*
 * Binds FollowDetailsFragment's header, pager, text, icon and layout views by id, failing on a
 * view that is missing or has the wrong type. It also wires the download row's click to
 * onPdfDownloadClick, and unbind clears every binding. The R class written out in full is the same
 * one imported above.
 */
package com.nornevel.watchlive.presentation.features.followdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.watchlive.presentation.widgets.header.WLHeaderSectionView;

import org.hautehorlogerie.watchlive.R;

/**
 * Binds the detail views.
 */
public class FollowDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  private FollowDetailsFragment target;

  /**
   * Kept so that unbind can detach the click listener from the download row.
   */
  private View viewPdfDownload;

  @UiThread
  public FollowDetailsFragment_ViewBinding(final FollowDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.mWLHeader = Utils.findRequiredViewAsType(source, R.id.title, "field 'mWLHeader'", WLHeaderSectionView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, org.hautehorlogerie.watchlive.R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mMarque = Utils.findRequiredViewAsType(source, org.hautehorlogerie.watchlive.R.id.marque, "field 'mMarque'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, org.hautehorlogerie.watchlive.R.id.date, "field 'mDate'", TextView.class);
    target.mImageSocial = Utils.findRequiredViewAsType(source, org.hautehorlogerie.watchlive.R.id.image_popin_follow_social_media, "field 'mImageSocial'", ImageView.class);
    target.mTextDesc = Utils.findRequiredViewAsType(source, org.hautehorlogerie.watchlive.R.id.text_popin_follow_desc, "field 'mTextDesc'", TextView.class);
    target.mSlideShowPoints = Utils.findRequiredViewAsType(source, org.hautehorlogerie.watchlive.R.id.layout_slideshow_points, "field 'mSlideShowPoints'", LinearLayout.class);
    // The download row is both a bound field and a click target. It is found once as a plain View
    // and then cast, so one reference serves the field, the listener and viewPdfDownload.
    view = Utils.findRequiredView(source, org.hautehorlogerie.watchlive.R.id.layout_pdf_download, "field 'mLayoutPdfDownload' and method 'onPdfDownloadClick'");
    target.mLayoutPdfDownload = Utils.castView(view, org.hautehorlogerie.watchlive.R.id.layout_pdf_download, "field 'mLayoutPdfDownload'", LinearLayout.class);
    viewPdfDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPdfDownloadClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later call to unbind throws instead of running
    // again.
    this.target = null;

    target.mWLHeader = null;
    target.mViewPager = null;
    target.mMarque = null;
    target.mDate = null;
    target.mImageSocial = null;
    target.mTextDesc = null;
    target.mSlideShowPoints = null;
    target.mLayoutPdfDownload = null;

    // Removing the listener drops the reference to the fragment that the row's listener holds.
    viewPdfDownload.setOnClickListener(null);
    viewPdfDownload = null;
  }
}
