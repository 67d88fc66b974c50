/*
 * Gets the brands and notifications stored in the preferences, filters them and passes the results
 * to the view. Notifications are kept only when the current user's setting for their brand is
 * enabled. loadNotifications also appends every listed nid to the user's read string before
 * showing, whereas filterNotificationsByBrand does not. The brand lookups match ids exactly and
 * take the first hit, and breaking-news clicks add points through the API.
 */
package com.nornevel.watchlive.presentation.features.notification_listing;

import android.content.Context;

import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.json.PointType;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.data.entity.Brand;
import com.nornevel.watchlive.data.entity.Notification;
import com.nornevel.watchlive.data.entity.User;
import com.nornevel.watchlive.presentation.base.BasePresenter;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;

import java.util.ArrayList;

public class NotificationListingPresenter extends BasePresenter<NotificationListingView>
{
    private final ApiRepository api;
    private final AppPreferences dataManager;

    NotificationListingPresenter(final Context context,
                                 final NotificationListingView view,
                                 final ApiRepository api,
                                 final AppPreferences dataManager,
                                 final FragmentNavigator router)
    {
        super(context, view);
        this.api = api;
        this.dataManager = dataManager;
    }

    /**
     * Adds breaking-news points for the first stored brand whose id equals brandId; when none
     * matches, no points are added.
     */
    void trackBreakingNews(String brandId)
    {
        ArrayList<Brand> brands = dataManager.getBrands();
        for (int i = 0; i < brands.size(); i++)
        {
            if (brands.get(i).getId().equals(brandId))
            {
                api.addPoints(PointType.POINT_BREAKING_NEWS, brands.get(i), null);
                return;
            }
        }
    }

    /**
     * Exact, case-sensitive id match; returns the first stored brand that matches, or null when
     * none does.
     */
    Brand findBrandById(String brandId)
    {
        ArrayList<Brand> brands = dataManager.getBrands();
        for (int i = 0; i < brands.size(); i++)
        {
            if (brands.get(i).getId().equals(brandId))
            {
                return brands.get(i);
            }
        }
        return null;
    }

    void loadBrands()
    {
        view.showBrands(dataManager.getBrands());
    }

    /**
     * Shows all stored notifications the user has enabled, after marking each of them read.
     */
    void loadNotifications()
    {
        String currentUserUid = dataManager.getUser().getUid();
        ArrayList<Notification> filteredNotifications = dataManager.getNotifications();

        // Walks backward so that removing index i does not shift the entries still to be checked.
        for (int i = filteredNotifications.size() - 1; i >= 0; i--)
        {
            if (!dataManager.isNotificationSettingEnabled(currentUserUid, filteredNotifications.get(i).getBrandId()))
            {
                filteredNotifications.remove(i);
            }
        }

        // mark every listed notification as read
        User user = dataManager.getUser();
        // The string is read again on each pass, so the appends build up: starting from "/1" with
        // nids [3, 7], it becomes "/1/7" and then "/1/7/3". Nids already in the string are
        // appended again. Since this runs before showNotifications, the adapter draws every listed
        // row as read.
        for (int i = filteredNotifications.size() - 1; i >= 0; i--)
        {
            String value = dataManager.getNotificationRead(user.getUid());
            value = value + "/" + filteredNotifications.get(i).getNid();
            dataManager.setNotificationRead(user.getUid(), value);
        }

        view.showNotifications(filteredNotifications);
    }

    /**
     * Leaves the read string alone, so unread rows in a brand's list stay grey.
     */
    void filterNotificationsByBrand(Brand brand)
    {
        ArrayList<Notification> filteredNotifications = new ArrayList<>();
        for (Notification notification : dataManager.getNotifications())
        {
            // Case-insensitive match of the brand id, unlike findBrandById.
            if (notification.getBrandId().equalsIgnoreCase(brand.getId()))
            {
                filteredNotifications.add(notification);
            }
        }

        // Brand ids all match here, so this keeps either every match or none, depending on that
        // brand's setting.
        String currentUserUid = dataManager.getUser().getUid();
        for (int i = filteredNotifications.size() - 1; i >= 0; i--)
        {
            if (!dataManager.isNotificationSettingEnabled(currentUserUid, filteredNotifications.get(i).getBrandId()))
            {
                filteredNotifications.remove(i);
            }
        }

        view.showNotifications(filteredNotifications);
    }
}
