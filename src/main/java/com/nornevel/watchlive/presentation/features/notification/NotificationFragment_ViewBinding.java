/*
 * Binds NotificationFragment's recycler view and sends clicks on the clear-all button to
 * clearNotification, then undoes both on unbind. The button is kept here so that unbind can remove
 * its listener, which holds the fragment.
 */
package com.nornevel.watchlive.presentation.features.notification;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.hautehorlogerie.watchlive.R;

public class NotificationFragment_ViewBinding implements Unbinder {
    private NotificationFragment target;
    private View clearAllView;

    @UiThread
    public NotificationFragment_ViewBinding(final NotificationFragment notificationFragment, View view) {
        this.target = notificationFragment;
        notificationFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view_notification, "field 'recyclerView'", RecyclerView.class);
        View clearAll = Utils.findRequiredView(view, R.id.notification_clear_all, "method 'clearNotification'");
        this.clearAllView = clearAll;
        // DebouncingOnClickListener ignores a click that comes right after another, so a quick
        // double tap runs clearNotification once.
        clearAll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                notificationFragment.clearNotification();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationFragment notificationFragment = this.target;
        if (notificationFragment != null) {
            this.target = null;
            notificationFragment.recyclerView = null;
            // The listener is removed before the button reference is dropped, so the button can no
            // longer call into the fragment.
            this.clearAllView.setOnClickListener(null);
            this.clearAllView = null;
            return;
        }
        // A second unbind ends here, because target is already null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
