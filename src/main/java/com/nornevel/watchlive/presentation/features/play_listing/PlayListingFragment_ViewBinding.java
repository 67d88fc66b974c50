/*
 * Assigns the listing fragment's eight view fields by id and wires the sign-in button to
 * onSignInClick. The constructor fails at once, naming the field or method, if a view is missing
 * or has the wrong type. The button is kept in signInButton because the fragment has no field for
 * it, and unbind needs it to remove the click listener. unbind clears every field and throws if it
 * is called twice.
 */
package com.nornevel.watchlive.presentation.features.play_listing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.watchlive.presentation.widgets.header.WLHeaderBrandsView;
import com.nornevel.watchlive.presentation.widgets.header.WLHeaderSectionView;

import org.hautehorlogerie.watchlive.R;

public class PlayListingFragment_ViewBinding implements Unbinder {
    private PlayListingFragment target;

    /**
     * Held only so unbind can detach the click listener, which refers to the fragment.
     */
    private View signInButton;

    @UiThread
    public PlayListingFragment_ViewBinding(PlayListingFragment target, View source) {
        this.target = target;

        target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_play_listing_brand, "field 'mImageView'", ImageView.class);
        target.mWLHeaderBrandsView = Utils.findRequiredViewAsType(source, R.id.layout_play_listing_brands_list, "field 'mWLHeaderBrandsView'", WLHeaderBrandsView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyler_play_listing, "field 'mRecyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_play, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.emptyPlaceholderTextView = Utils.findRequiredViewAsType(source, R.id.text_play_empty_placeholder, "field 'emptyPlaceholderTextView'", TextView.class);
        target.mWLHeaderSectionView = Utils.findRequiredViewAsType(source, R.id.header_cell_play, "field 'mWLHeaderSectionView'", WLHeaderSectionView.class);
        target.layoutUnregisteredUser = Utils.findRequiredViewAsType(source, R.id.layout_unregistered_user, "field 'layoutUnregisteredUser'", LinearLayout.class);
        target.layoutRegisteredUser = Utils.findRequiredViewAsType(source, R.id.layout_registered_user, "field 'layoutRegisteredUser'", LinearLayout.class);
        View view;
        // The description "method 'onSignInClick'" is what appears in the error if the button is
        // missing from the layout.
        signInButton = view = Utils.findRequiredView(source, R.id.button_sign_in, "method 'onSignInClick'");
        // DebouncingOnClickListener collapses rapid repeated clicks, so a quick double tap does
        // not open the login screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSignInClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PlayListingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind call fail fast.
        this.target = null;

        target.mImageView = null;
        target.mWLHeaderBrandsView = null;
        target.mRecyclerView = null;
        target.swipeRefreshLayout = null;
        target.emptyPlaceholderTextView = null;
        target.mWLHeaderSectionView = null;
        target.layoutUnregisteredUser = null;
        target.layoutRegisteredUser = null;

        // The listener is removed so the button no longer refers to the fragment after unbind.
        signInButton.setOnClickListener(null);
        signInButton = null;
    }
}
