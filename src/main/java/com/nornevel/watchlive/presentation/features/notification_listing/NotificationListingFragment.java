/*
 * Screen that lists notifications, either all of them or only those for one brand passed in the
 * arguments. With no brand, it shows the brand header bar and asks the presenter for all
 * notifications. With a brand, it hides that bar, shows the brand's logo and asks for that brand's
 * notifications. The presenter calls back through showBrands and showNotifications. The injected
 * adapter, presenter, router, data manager and Picasso must be set before the view is created.
 */
package com.nornevel.watchlive.presentation.features.notification_listing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.data.entity.Brand;
import com.nornevel.watchlive.data.entity.Notification;
import com.nornevel.watchlive.presentation.base.BaseFragment;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.features.MainActivity;
import com.nornevel.watchlive.presentation.widgets.header.WLHeaderBrandsView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.hautehorlogerie.watchlive.R;

public class NotificationListingFragment extends BaseFragment implements NotificationListingView
{
    @BindView(R.id.image_notification_listing_brand)
    ImageView mImageView;
    @BindView(R.id.layout_notification_listing_brands_list)
    WLHeaderBrandsView mWLHeaderBrandsView;
    @BindView(R.id.recyler_notification_listing)
    RecyclerView mRecyclerView;
    /**
     * Set from outside through the static injector methods, not in this class.
     */
    NotificationListingPresenter presenter;
    FragmentNavigator router;
    AppPreferences dataManager;
    Picasso picasso;
    NotificationListingAdapter adapter;

    /**
     * The brand may be null; onViewCreated treats a missing or null KEY_BRAND the same way and
     * shows the unfiltered list.
     */
    public static Fragment newInstance(Brand brand)
    {
        Fragment fragment = new NotificationListingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_BRAND", brand);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void showNotifications(ArrayList<Notification> notifications)
    {
        ((MainActivity) getActivity()).refreshHeader();
        adapter.setNotifications(notifications);
    }

    @Override
    public void showBrands(ArrayList<Brand> brands)
    {
        // Changes the caller's list by putting a null entry first; the selection listener set in
        // onViewCreated treats a null selection as "all notifications".
        brands.add(0, null);
        // Skips the header when its bound view has been cleared.
        if (mWLHeaderBrandsView != null)
        {
            mWLHeaderBrandsView.setBrands(brands);
            mWLHeaderBrandsView.setNotifications(dataManager);
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container, final Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_notification_listing, container, false);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Clears any brand selected in the header each time the screen comes back.
        mWLHeaderBrandsView.setSelectedBrand(null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter must already be injected here; setting it before loading data lets later
        // showNotifications calls fill a list that is already attached.
        mRecyclerView.setAdapter(adapter);

        // Brands are loaded before notifications, so the header is filled before the first list
        // update.
        presenter.loadBrands();

        Brand brand = null;
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            if (bundle.getSerializable("KEY_BRAND") != null)
            {
                brand = (Brand) bundle.getSerializable("KEY_BRAND");
            }
        }

        // Picking "all" reloads the list in place, while picking a brand opens a new listing
        // screen for that brand.
        mWLHeaderBrandsView.setBrandSelectionListener((selectedBrand) -> {
            if (selectedBrand == null)
            {
                presenter.loadNotifications();
            }
            else
            {
                router.showNotificationListing(selectedBrand);
            }
        });

        adapter.setOnNotificationClickListener((notification) -> {
            // The notification's brand is looked up in the stored brands; unknown types or brands
            // skip navigation but still update home.
            if (notification.getType().equals("breaking_news"))
            {
                presenter.trackBreakingNews(notification.getBrandId());
                Brand found = presenter.findBrandById(notification.getBrandId());
                if (found != null)
                {
                    router.showFollow(found);
                }
            }
            else if (notification.getType().equals("learn"))
            {
                Brand found = presenter.findBrandById(notification.getBrandId());
                if (found != null)
                {
                    router.showLearnListingForBrand(found);
                }
            }
            else if (notification.getType().equals("play"))
            {
                Brand found = presenter.findBrandById(notification.getBrandId());
                if (found != null)
                {
                    router.showPlayListingForBrand(found);
                }
            }
            // Runs after every click, including unknown types and brands not found.
            router.updateHomeIfOnTop();
        });

        // Exactly one of the brand logo and the brand header bar is visible.
        mImageView.setVisibility(brand == null ? View.GONE : View.VISIBLE);
        mWLHeaderBrandsView.setVisibility(brand == null ? View.VISIBLE : View.GONE);

        if (brand == null)
        {
            presenter.loadNotifications();
        }
        else
        {

            // Only the brand branch uses Picasso; it loads the logo URL into the image view before
            // filtering.
            picasso.load(brand.getLogo().getSrc())
                    .into(mImageView);
            presenter.filterNotificationsByBrand(brand);

        }
    }
}
