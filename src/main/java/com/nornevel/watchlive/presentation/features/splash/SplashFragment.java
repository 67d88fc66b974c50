/*
 * Hosts the splash screen: it inflates the progress layout, starts SplashPresenter with any launch
 * notification once the view exists, and shows a warning dialog if RootBeer reports a rooted
 * device. The presenter then drives the screen through SplashView. It pushes progress into the
 * bound bar and later asks for a notification to be opened, which this class maps to a
 * FragmentNavigator destination. The presenter is detached when the view is destroyed.
 */
package com.nornevel.watchlive.presentation.features.splash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import butterknife.BindView;

import com.nornevel.watchlive.data.entity.Notification;
import com.nornevel.watchlive.presentation.base.BaseFragment;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.presentation.dialogs.InfoMessage;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.scottyab.rootbeer.RootBeer;

import org.hautehorlogerie.watchlive.R;

public class SplashFragment extends BaseFragment implements SplashView {

    @BindView(R.id.progress_splash) ProgressBar mProgressBar;
    @Inject SplashPresenter presenter;
    @Inject FragmentNavigator navigator;
    @Inject DialogManager dialogManager;
    /**
     * Set only through newInstance and passed to the presenter when the view is created; it may be
     * null.
     */
    Notification notification;

    public static SplashFragment newInstance(@Nullable Notification notification) {
        Bundle arguments = new Bundle();
        SplashFragment fragment = new SplashFragment();
        fragment.setArguments(arguments);
        // The notification is held only in this field; the arguments bundle stays empty.
        fragment.notification = notification;
        return fragment;
    }

    @Override
    public void showProgress(int progress) {
        // The bar is null before binding and after unbind clears it, so progress ticks that arrive
        // then are dropped.
        if (mProgressBar != null) {
            mProgressBar.setProgress(progress);
        }
    }

    @Override
    public void showNotification(Notification notification) {
        // PLAY and LEARN both open the play detail keyed by the action value; a type with no case
        // here does nothing.
        switch (notification.getNotificationType()) {
            case PLAY:
                navigator.showPlayDetailById(notification.getAction());
                break;
            case LEARN:
                navigator.showPlayDetailById(notification.getAction());
                break;
            case REWARD:
                navigator.showDashboard();
                break;
            case BREAKING_NEWS:
                navigator.showFollowDetailsForNotification(notification);
                break;
            case USER_VALIDATION:
                navigator.showAccountValidation();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_splash, container, false);
    }

    @Override
    public void onDestroyView() {
        // Detached before the base teardown; the presenter's callbacks check view for null before
        // using it.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RootBeer rootBeer = new RootBeer(getActivity());
        presenter.start(notification, getActivity());
        // The root check runs after start, so the splash flow goes on while the warning is shown.
        if (rootBeer.isRooted()) {
            dialogManager.showInfoMessage(InfoMessage.ROOTED, "", null);
        }
    }
}
