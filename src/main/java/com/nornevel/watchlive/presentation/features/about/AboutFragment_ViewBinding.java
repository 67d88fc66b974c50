package com.nornevel.watchlive.presentation.features.about;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.watchlive.presentation.widgets.WLFabView;

import org.hautehorlogerie.watchlive.R;

/**
 * Binds the about screen's layout to AboutFragment. It stores the sign-in button in the fragment's
 * field and gives each of five buttons a click listener that calls the matching fragment method.
 * Each clicked view is kept in a field so unbind can remove its listener and release the views and
 * the fragment. unbind works once and throws on a second call.
 */
public class AboutFragment_ViewBinding implements Unbinder {

  private AboutFragment target;
  private View signInView;
  private View tutoView;
  private View trailerView;
  private View certificationView;
  private View rewardsView;

  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View view) {

    this.target = target;

    // The sign-in view is looked up once and used both as the field and as a click source; the
    // lookup throws if the id is missing.
    View fab_about_sign_inResIdView = Utils.findRequiredView(view, R.id.fab_about_sign_in,
        "field 'mWLFabSignIn' and method 'signIn'");
    // castView throws if the view is not a WLFabView.
    target.mWLFabSignIn = Utils
        .castView(fab_about_sign_inResIdView, R.id.fab_about_sign_in, "field 'mWLFabSignIn'",
            WLFabView.class);
    signInView = fab_about_sign_inResIdView;
    // DebouncingOnClickListener drops clicks that arrive before an earlier click has been handled,
    // so a double tap triggers the action only once.
    fab_about_sign_inResIdView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.signIn();
      }
    });

    View tutoResIdView = Utils.findRequiredView(view, R.id.fab_about_tuto, "method 'tuto'");
    tutoView = tutoResIdView;
    tutoResIdView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tuto();
      }
    });

    View trailerResIdView = Utils.findRequiredView(view, R.id.fab_about_trailer, "method 'trailer'");
    trailerView = trailerResIdView;
    trailerResIdView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.trailer();
      }
    });

    View fab_aboout_certificationResIdView = Utils.findRequiredView(view, R.id.fab_aboout_certification,
        "method 'certification'");
    certificationView = fab_aboout_certificationResIdView;
    fab_aboout_certificationResIdView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.certification();
      }
    });

    View fab_about_rewardsResIdView = Utils.findRequiredView(view, R.id.fab_about_rewards, "method 'rewards'");
    rewardsView = fab_about_rewardsResIdView;
    fab_about_rewardsResIdView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.rewards();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {

    AboutFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Nulled before the other fields so that a repeated unbind fails at the check above rather
    // than on the cleared views.
    this.target = null;

    target.mWLFabSignIn = null;
    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer reference it.
    signInView.setOnClickListener(null);
    signInView = null;
    tutoView.setOnClickListener(null);
    tutoView = null;
    trailerView.setOnClickListener(null);
    trailerView = null;
    certificationView.setOnClickListener(null);
    certificationView = null;
    rewardsView.setOnClickListener(null);
    rewardsView = null;
  }
}
