package com.nornevel.watchlive.presentation.features.followdetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.c.b_2;
import butterknife.c.c_2;

import com.nornevel.watchlive.presentation.widgets.header.WLHeaderSectionView;

/**
 * Binds the detail views. The header id comes from ButterKnife's R while the others use the app's
 * R.
 */
public class FollowDetailsFragment_ViewBinding implements Unbinder {
  private FollowDetailsFragment target;

  private View viewPdfDownload;

  @UiThread
  public FollowDetailsFragment_ViewBinding(final FollowDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.mWLHeader = c_2.c(source, R.id.title, "field 'mWLHeader'", WLHeaderSectionView.class);
    target.mViewPager = c_2.c(source, org.hautehorlogerie.watchlive.R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mMarque = c_2.c(source, org.hautehorlogerie.watchlive.R.id.marque, "field 'mMarque'", TextView.class);
    target.mDate = c_2.c(source, org.hautehorlogerie.watchlive.R.id.date, "field 'mDate'", TextView.class);
    target.mImageSocial = c_2.c(source, org.hautehorlogerie.watchlive.R.id.image_popin_follow_social_media, "field 'mImageSocial'", ImageView.class);
    target.mTextDesc = c_2.c(source, org.hautehorlogerie.watchlive.R.id.text_popin_follow_desc, "field 'mTextDesc'", TextView.class);
    target.mSlideShowPoints = c_2.c(source, org.hautehorlogerie.watchlive.R.id.layout_slideshow_points, "field 'mSlideShowPoints'", LinearLayout.class);
    // The PDF row is both a field and a click target, so it is found once and cast separately.
    view = c_2.b(source, org.hautehorlogerie.watchlive.R.id.layout_pdf_download, "field 'mLayoutPdfDownload' and method 'onPdfDownloadClick'");
    target.mLayoutPdfDownload = c_2.a(view, org.hautehorlogerie.watchlive.R.id.layout_pdf_download, "field 'mLayoutPdfDownload'", LinearLayout.class);
    viewPdfDownload = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onPdfDownloadClick();
      }
    });
  }

  @Override
  @CallSuper
  public void a() {
    FollowDetailsFragment target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWLHeader = null;
    target.mViewPager = null;
    target.mMarque = null;
    target.mDate = null;
    target.mImageSocial = null;
    target.mTextDesc = null;
    target.mSlideShowPoints = null;
    target.mLayoutPdfDownload = null;

    // Detaching the click listener releases the fragment.
    viewPdfDownload.setOnClickListener(null);
    viewPdfDownload = null;
  }
}
