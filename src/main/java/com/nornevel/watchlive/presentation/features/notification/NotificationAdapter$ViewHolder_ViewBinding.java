/*
 * Connects a NotificationAdapter.ViewHolder to the views of one inflated notification row, then
 * disconnects it. The constructor finds each view by id and stores it in the holder's fields.
 * unbind nulls those fields and the reference to the holder, so the row's views can no longer be
 * reached through either one.
 */
package com.nornevel.watchlive.presentation.features.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.hautehorlogerie.watchlive.R;

public class NotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NotificationAdapter.ViewHolder target;

    @UiThread
    public NotificationAdapter$ViewHolder_ViewBinding(NotificationAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // A missing id, or a view of another type, makes the lookup throw, and the message names
        // the field.
        viewHolder.image = Utils.findRequiredViewAsType(view, R.id.notification_image, "field 'image'", ImageView.class);
        viewHolder.title = Utils.findRequiredViewAsType(view, R.id.notification_title, "field 'title'", TextView.class);
        viewHolder.description = Utils.findRequiredViewAsType(view, R.id.notification_description, "field 'description'", TextView.class);
        viewHolder.receivedTime = Utils.findRequiredViewAsType(view, R.id.notification_receive_time, "field 'receivedTime'", TextView.class);
        viewHolder.rootLayout = Utils.findRequiredView(view, R.id.root_cell_notification, "field 'rootLayout'");
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.image = null;
            viewHolder.title = null;
            viewHolder.description = null;
            viewHolder.receivedTime = null;
            viewHolder.rootLayout = null;
            return;
        }
        // A second unbind ends here, because the first one already set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
