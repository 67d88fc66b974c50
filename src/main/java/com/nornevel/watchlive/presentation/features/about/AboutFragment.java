/*
 * Shows the about screen, whose buttons open login, the tutorial, the intro and promo videos and
 * the rewards tutorial through the FragmentNavigator. The sign-in button is hidden once the
 * session reports a logged-in user. AboutFragmentInjector fills its fields, and
 * AboutFragment_ViewBinding sets up its bound views and clicks.
 */
package com.nornevel.watchlive.presentation.features.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.widgets.WLFabView;
import com.nornevel.watchlive.presentation.base.BaseFragment;
import com.nornevel.watchlive.loading.LoadingIndicator;

import org.hautehorlogerie.watchlive.R;

public class AboutFragment extends BaseFragment implements AboutView {

    FragmentNavigator navigator;
    AboutPresenter presenter;
    LoadingIndicator loader;
    AppPreferences session;

    @BindView(R.id.fab_about_sign_in)
    WLFabView mWLFabSignIn;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs on each view creation, so the button state follows the session whenever the view is
        // rebuilt; session must already be injected by then.
        mWLFabSignIn.setVisibility(session.isLoggedIn() ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.fab_about_sign_in)
    public void signIn() {
        navigator.showLogin();
    }

    @OnClick(R.id.fab_about_tuto)
    public void tuto() {
        // tuto and rewards call the same navigator method and differ only in the first argument, 0
        // here and 1 for rewards.
        navigator.startTutorial(0, loader, session);
    }

    @OnClick(R.id.fab_about_trailer)
    public void trailer() {
        navigator.playIntroVideo();
    }

    @OnClick(R.id.fab_aboout_certification)
    public void certification() {
        navigator.playPromoVideo();
    }

    @OnClick(R.id.fab_about_rewards)
    public void rewards() {
        navigator.startTutorial(1, loader, session);
    }
}
