/*
 * Shows the header bar and keeps its parts in step with the current screen and the login state: a
 * caller passes the top fragment's class name to updateVisibility, and updateBadge then reads the
 * notification icon visibility that call set, so it should run after it. Back and menu taps go
 * straight to the navigator, while a tap on the notification icon goes through the presenter,
 * which calls onNotificationsLoaded to open the notification screen once the list loads. Session,
 * navigator and presenter are set from outside after construction and must be in place before any
 * of these methods run.
 */
package com.nornevel.watchlive.presentation.features.header;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.features.brand.BrandFragment;
import com.nornevel.watchlive.presentation.features.home.HomeFragment;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.features.notification.NotificationFragment;
import com.nornevel.watchlive.presentation.features.splash.SplashFragment;
import com.nornevel.watchlive.presentation.base.BaseFragment;

import org.hautehorlogerie.watchlive.R;

public class HeaderFragment extends BaseFragment implements HeaderView {

    HeaderPresenter presenter;
    AppPreferences session;
    FragmentNavigator navigator;

    @BindView(R.id.buttonBack) ImageView btnBack;
    @BindView(R.id.ivNotification) ImageView imgNotif;
    @BindView(R.id.ivNotificationActive) ImageView imgNotifActive;
    @BindView(R.id.ivMenu) ImageView imgMenu;
    @BindView(R.id.tvNotification) TextView textNotif;
    @BindView(R.id.layoutNotification) ConstraintLayout layoutNotif;
    @BindView(R.id.root_header) View mRoot;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The active notification icon gets its listener here because the view binding attaches no
        // click handler to it; a tap there opens notification settings instead of reloading
        // notifications.
        imgNotifActive.setOnClickListener(v -> navigator.showNotificationSettings());
    }

    public void setMenuOpen(boolean menuOpen) {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_header, container, false);
    }

    /**
     * Only exact class-name matches count, so a subclass of a listed fragment is treated as any
     * other screen. For example, when logged out, the back button shows only on BrandFragment.
     * When logged in, it hides on HomeFragment and NotificationFragment and shows elsewhere. The
     * two notification icons are exclusive: the active one appears only on NotificationFragment
     * and the plain one on every other screen, and both hide when logged out.
     */
    public void updateVisibility(String fragmentClassName) {
        mRoot.setVisibility(fragmentClassName.equals(SplashFragment.class.getName()) ? View.GONE : View.VISIBLE);
        layoutNotif.setVisibility(session.isLoggedIn() ? View.VISIBLE : View.GONE);
        boolean backNotVisible = (!session.isLoggedIn() && !fragmentClassName.equals(BrandFragment.class.getName()))
                || fragmentClassName.equals(NotificationFragment.class.getName())
                || fragmentClassName.equals(HomeFragment.class.getName());
        btnBack.setVisibility(backNotVisible ? View.GONE : View.VISIBLE);
        imgNotifActive.setVisibility(
                session.isLoggedIn() && fragmentClassName.equals(NotificationFragment.class.getName())
                        ? View.VISIBLE
                        : View.GONE);
        imgNotif.setVisibility(
                session.isLoggedIn() && !fragmentClassName.equals(NotificationFragment.class.getName())
                        ? View.VISIBLE
                        : View.GONE);
    }

    /**
     * The badge shows only while the plain notification icon is not GONE, so on the notification
     * screen it stays hidden even with a positive total.
     */
    public void updateBadge() {
        textNotif.setVisibility(
                session.getNotificationBadge().getTotal() > 0 && session.isLoggedIn() && imgNotif.getVisibility() != View.GONE
                        ? View.VISIBLE
                        : View.GONE);
        // The conditional mixes a String and an int, so the int is boxed and String.valueOf prints
        // it: a total of 150 gives "99+", 7 gives "7" and 0 gives "0" with the badge hidden.
        textNotif.setText(String.valueOf(session.getNotificationBadge().getTotal() > 99
                ? "99+"
                : session.getNotificationBadge().getTotal()));
    }

    @OnClick(R.id.ivNotification)
    public void onNotifClick() {
        presenter.loadNotifications();
    }

    @OnClick(R.id.ivMenu)
    public void onMenuClick() {
        navigator.toggleDrawer();
    }

    @Override
    public void onNotificationsLoaded() {
        navigator.showNotification();
    }

    @OnClick(R.id.buttonBack)
    public void onBackClick() {
        navigator.handleBack();
    }
}
