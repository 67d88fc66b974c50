/*
 * Screen that lists stored notifications and passes a tapped row to NotificationPresenter. When
 * the presenter reports the notification read, the screen lowers the badge counts and navigates to
 * what the notification points at. onViewCreated reads the list from AppPreferences, sorts it and
 * gives it to the adapter, whose listener is this fragment. The clear-all button calls the
 * presenter's clearAll. Every injected field must be set through
 * NotificationFragmentMembersInjector before the view is created.
 */
package com.nornevel.watchlive.presentation.features.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.watchlive.data.entity.BrandBadge;
import com.nornevel.watchlive.data.entity.Notification;
import com.nornevel.watchlive.data.entity.NotificationBadge;
import com.nornevel.watchlive.presentation.base.BaseFragment;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.presentation.dialogs.ErrorMessage;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.session.AppPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.hautehorlogerie.watchlive.R;

public class NotificationFragment extends BaseFragment implements NotificationView, NotificationAdapter.OnNotificationClickListener {
    NotificationAdapter adapter;
    AppPreferences appPreferences;
    DialogManager dialogManager;
    FragmentNavigator fragmentNavigator;
    NotificationPresenter notificationPresenter;
    @BindView(R.id.recycler_view_notification)
    RecyclerView recyclerView;

    public static NotificationFragment newInstance() {
        Bundle bundle = new Bundle();
        NotificationFragment notificationFragment = new NotificationFragment();
        notificationFragment.setArguments(bundle);
        return notificationFragment;
    }

    @Override
    public void onNotificationClick(Notification notification) {
        this.notificationPresenter.openNotification(notification);
    }

    @Override
    public void handleNotification(Notification notification) {
        NotificationBadge notificationBadge = this.appPreferences.getNotificationBadge();
        // Only the first brand badge whose id equals the notification's brand id drops by one, and
        // a null brand id changes no brand badge. The overall total drops either way, so brand 3
        // and total 5 become 2 and 4.
        Iterator<BrandBadge> it = notificationBadge.getTotalBrand().iterator();
        while (true) {
            if (it.hasNext()) {
                BrandBadge brandBadge = it.next();
                if (notification.getBrandId() != null && notification.getBrandId().equals(brandBadge.getBrandId())) {
                    brandBadge.setTotal(brandBadge.getTotal() - 1);
                    break;
                }
            } else {
                break;
            }
        }
        notificationBadge.setTotal(notificationBadge.getTotal() - 1);
        this.appPreferences.setNotificationBadge(notificationBadge);
        // The counts are lowered before this switch, so a type with no case still removes its
        // share of the badge and stays on this screen. Each handled type calls handleBack to leave
        // this screen, then opens its target. PLAY and LEARN both open a play detail by the action
        // value.
        switch (notification.getNotificationType()) {
            case PLAY:
            case LEARN:
                this.fragmentNavigator.handleBack();
                this.fragmentNavigator.showPlayDetailById(notification.getAction());
                return;
            case REWARD:
                this.fragmentNavigator.handleBack();
                this.fragmentNavigator.showDashboard();
                return;
            case BREAKING_NEWS:
                this.fragmentNavigator.handleBack();
                this.fragmentNavigator.showFollowDetailsForNotification(notification);
                return;
            case USER_VALIDATION:
                this.fragmentNavigator.handleBack();
                this.fragmentNavigator.showAccountValidation();
                return;
            default:
                return;
        }
    }

    @OnClick(R.id.notification_clear_all)
    public void clearNotification() {
        this.notificationPresenter.clearAll();
    }

    @Override
    public void showError() {
        this.dialogManager.showErrorMessage(ErrorMessage.ERROR_GENERIC, "", null);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_notification, viewGroup, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The open flag is cleared when the fragment itself is destroyed, not when only its view
        // goes.
        this.appPreferences.setNotificationOpen(false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(this.adapter);
        // The listener can be set after setAdapter, because the adapter reads it only when a row
        // is tapped.
        this.adapter.setListener(this);
        ArrayList<Notification> notifications = this.appPreferences.getNotifications();
        // reverseOrder sorts in the reverse of Notification's natural order. The sort works in
        // place on the list from preferences, and the adapter then keeps that same list.
        Collections.sort(notifications, Collections.reverseOrder());
        this.adapter.setNotifications(notifications);
    }
}
