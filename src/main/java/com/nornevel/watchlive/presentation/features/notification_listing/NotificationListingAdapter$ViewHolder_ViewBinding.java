/*
 * Binds the notification cell's root view into the list view holder and later clears it. The
 * constructor looks up the required view in the given source and stores it in the holder's field.
 * unbind clears that field and drops the holder, so a second unbind call throws instead of running
 * twice.
 */
package com.nornevel.watchlive.presentation.features.notification_listing;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.hautehorlogerie.watchlive.R;

public class NotificationListingAdapter$ViewHolder_ViewBinding implements Unbinder
{
    private NotificationListingAdapter.ViewHolder target;

    @UiThread
    public NotificationListingAdapter$ViewHolder_ViewBinding(NotificationListingAdapter.ViewHolder target,
                                                             View source)
    {
        this.target = target;

        // findRequiredView fails with the quoted field description when the layout has no view
        // with this id.
        target.mRoot = Utils.findRequiredView(source, R.id.root_cell_notification, "field 'mRoot'");
    }

    @Override
    @CallSuper
    public void unbind()
    {
        NotificationListingAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRoot = null;
    }
}
