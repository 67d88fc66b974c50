/*
 * Hosts the app's screens. onCreate starts push listening and crash reporting, inflates a layout
 * with an end-edge drawer plus header and menu fragments, then asks the presenter for the splash,
 * passing a Notification when the launch came from a tapped push. Screen changes go through the
 * injected FragmentNavigator and notification taps go to NotificationPresenter. As
 * NotificationView, this class maps a notification type to a navigator call or shows a generic
 * error. onCreate reads session and notificationPresenter, so MainActivityFieldInjector's setters
 * must have filled them before it runs.
 */
package com.nornevel.watchlive.presentation.features;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.data.entity.Notification;
import com.nornevel.watchlive.presentation.features.header.HeaderFragment;
import com.nornevel.watchlive.presentation.features.menu.MenuFragment;
import com.nornevel.watchlive.presentation.features.registration.stepfirst.RegistrationFirstStepFragment;
import com.nornevel.watchlive.presentation.widgets.blurview.WLBlurView;
import com.nornevel.watchlive.presentation.base.BaseActivity;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.presentation.dialogs.ErrorMessage;
import com.nornevel.watchlive.utils.dispatch.Callback;
import com.nornevel.watchlive.utils.dispatch.Dispatcher;
import com.nornevel.watchlive.utils.receiver.PushReceiver;

import io.fabric.sdk.android.Fabric;

import me.pushy.sdk.Pushy;

import org.hautehorlogerie.watchlive.R;

public class MainActivity extends BaseActivity implements NotificationView, Callback {

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.blurview)
    WLBlurView mWLBlurView;

    @BindView(R.id.notification_background)
    FrameLayout notificationBackground;

    public HeaderFragment headerFragment;
    public MenuFragment menuFragment;

    DialogManager errorDisplayer;
    FragmentNavigator navigator;
    com.squareup.picasso.Picasso picasso;
    AppPreferences session;

    NotificationPresenter notificationPresenter;

    /**
     * Creates a Dispatcher for this activity and the session and dispatches with this activity as
     * the Callback. onCreate calls it only after the views and drawer listener are in place.
     */
    private void attachHelper() {
        new Dispatcher(this, session).dispatch(this);
    }

    /**
     * Only intents that carry the push extra bundle are handled; a null intent or one without the
     * bundle is ignored. The bundle is rebuilt into a Notification and passed to the presenter's
     * click handler.
     */
    public void handleNotificationIntent(final Intent intent) {
        if (intent != null && intent.getBundleExtra(PushReceiver.NOTIFICATION_EXTRA) != null) {
            final Notification notification = Notification.fromBundle(intent.getBundleExtra(PushReceiver.NOTIFICATION_EXTRA));
            notificationPresenter.onNotificationClicked(notification);
        }
    }

    /**
     * Animates the overlay background over 500 ms from R.color.white_transparent_70 to
     * R.color.green_dark_transparent_0. ArgbEvaluator blends alpha, red, green and blue
     * separately, so the fade moves evenly between the two colors.
     */
    public void fadeOutNotificationBackground() {

        final int startColor = getResources().getColor(R.color.white_transparent_70);
        final int endColor = getResources().getColor(R.color.green_dark_transparent_0);
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        colorAnimation.setDuration(500);
        colorAnimation.addUpdateListener((v) -> notificationBackground.setBackgroundColor((int) v.getAnimatedValue()));
        colorAnimation.start();
    }

    /**
     * PLAY and LEARN share one branch that opens the detail for the notification's action value. A
     * type not listed in this switch does nothing.
     */
    @Override
    public void showNotificationDetail(Notification notification) {

        switch (notification.getNotificationType()) {
            case PLAY:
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
                break;
        }
    }

    /**
     * Lets the header adapt to the named fragment class, and closes the end drawer if it is open.
     */
    public void updateHeaderFor(String fragmentClassName) {
        headerFragment.updateVisibility(fragmentClassName);
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        }
    }

    /**
     * Mirrors fadeOutNotificationBackground: the same 500 ms animation with the two colors
     * swapped.
     */
    public void fadeInNotificationBackground() {
        final int startColor = getResources().getColor(R.color.green_dark_transparent_0);
        final int endColor = getResources().getColor(R.color.white_transparent_70);
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        colorAnimation.setDuration(500);
        colorAnimation.addUpdateListener((v) -> notificationBackground.setBackgroundColor((int) v.getAnimatedValue()));
        colorAnimation.start();
    }

    /**
     * Any notification failure is shown as the generic error through the dialog manager.
     */
    @Override
    public void showNotificationError() {
        errorDisplayer.showErrorMessage(ErrorMessage.ERROR_GENERIC, "", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts Pushy's listener; onRequestPermissionsResult starts it again.
        Pushy.listen(this);
        final Fabric.Builder builder = new Fabric.Builder(this);
        builder.kits(new Crashlytics());
        // Crashlytics is registered with Fabric before the layout is inflated, so it is active for
        // the rest of setup.
        Fabric.with(builder.build());

        setContentView(R.layout.activity_main);

        // Fills the @BindView fields. The drawer, blur view and notification background stay null
        // until this runs, so no earlier line may use them.
        ButterKnife.bind(this);

        notificationPresenter.applyStoredLanguage();

        // Both fragments are declared in the layout, so they can be found by id right after
        // setContentView. The casts throw if those ids hold other fragment types.
        headerFragment = (HeaderFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_header);
        menuFragment = (MenuFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_menu);

        mWLBlurView.setAlpha(0);
        mWLBlurView.setVisibility(View.GONE);

        // With a transparent scrim, only the blur view's alpha reflects how far the drawer is
        // open.
        mDrawerLayout.setScrimColor(Color.TRANSPARENT);
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // slideOffset runs from 0 when closed to 1 when open, so half open gives alpha
                // 0.5. At exactly 0 the view is GONE and takes no part in layout or drawing.
                mWLBlurView.setAlpha(slideOffset);
                mWLBlurView.setVisibility(slideOffset <= 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                headerFragment.setMenuOpen(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                headerFragment.setMenuOpen(false);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        attachHelper();

        // A fresh start has no overlay open, whatever the stored flag says from a previous run.
        session.setNotificationOpen(false);
        Intent intent = getIntent();
        if(intent != null && intent.getBundleExtra(PushReceiver.NOTIFICATION_EXTRA) != null) {
            final Notification notification = Notification.fromBundle(intent.getBundleExtra(PushReceiver.NOTIFICATION_EXTRA));
            notificationPresenter.showSplash(notification);
        }else{
            notificationPresenter.showSplash(null);
        }
    }

    /**
     * When the activity is already running, a new push tap arrives here instead of onCreate and
     * goes straight to click handling, without the splash.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleNotificationIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Pushy.listen(this);
    }

    /**
     * The drawer sits at Gravity.END, and every drawer call in this class uses END.
     */
    public void toggleDrawer() {
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        } else {
            mDrawerLayout.openDrawer(Gravity.END);
        }
    }

    public void refreshHeader() {
        headerFragment.updateBadge();
    }

    public void refreshMenu() {
        menuFragment.reloadMenu();
    }

    @Override
    public AssetManager getAssets() {
        return getResources().getAssets();
    }

    /**
     * Back closes an open drawer first. The navigator handles back only when the drawer is closed,
     * so a single press never does both.
     */
    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        } else {
            navigator.handleBack();
        }
    }

    /**
     * If the first registration step is the visible fragment, it is refreshed before the
     * superclass handles the change. It is looked up by its class name as tag, so it must have
     * been added under that tag.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        RegistrationFirstStepFragment registrationFirstStepFragment =
                (RegistrationFirstStepFragment) getSupportFragmentManager().findFragmentByTag(RegistrationFirstStepFragment.class.getName());

        if (registrationFirstStepFragment != null && registrationFirstStepFragment.isVisible()) {
            registrationFirstStepFragment.refreshFragment();
        }

        super.onConfigurationChanged(newConfig);
    }
}
