/*
 * Looks up the notification screen's three views by id, stores them in the fragment's fields, and
 * clears them on unbind. The constructor needs a source view that holds the image, the brand
 * header and the recycler, each with the matching type. unbind nulls those fields once and
 * releases the fragment. A second unbind call throws, because the target has already been dropped.
 */
package com.nornevel.watchlive.presentation.features.notification_listing;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornevel.watchlive.presentation.widgets.header.WLHeaderBrandsView;

import org.hautehorlogerie.watchlive.R;

public class NotificationListingFragment_ViewBinding implements Unbinder {
    private NotificationListingFragment target;

    @UiThread
    public NotificationListingFragment_ViewBinding(NotificationListingFragment target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field description if the id is missing or the view is
        // not of the expected class, so the layout must contain all three.
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_notification_listing_brand, "field 'mImageView'", ImageView.class);
        target.mWLHeaderBrandsView = Utils.findRequiredViewAsType(source, R.id.layout_notification_listing_brands_list, "field 'mWLHeaderBrandsView'", WLHeaderBrandsView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyler_notification_listing, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationListingFragment target = this.target;
        // The target is cleared before the fields, so a repeated call fails fast instead of
        // touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.mWLHeaderBrandsView = null;
        target.mRecyclerView = null;
    }
}
