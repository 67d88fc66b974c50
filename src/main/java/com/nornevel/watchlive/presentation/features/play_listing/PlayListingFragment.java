/*
 * Lists plays for a signed-in user, either all of them or those of one brand passed in the
 * arguments, with a brand header, pull-to-refresh and an empty-list placeholder. A signed-out user
 * only sees the sign-in layout. onViewCreated wires the list and calls bindHeader, which asks the
 * presenter for brands and for plays. onActivityCreated then observes the presenter's plays and
 * sends each update to showPlays. A pull calls fetchPlays, and the presenter reports the outcome
 * through refreshPlays, which binds the header again and stops the spinner. The injected fields
 * must be set before onViewCreated runs.
 */
package com.nornevel.watchlive.presentation.features.play_listing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.data.entity.Brand;
import com.nornevel.watchlive.database.entity.PlayEntity;
import com.nornevel.watchlive.presentation.base.BaseFragment;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.widgets.header.WLHeaderBrandsView;
import com.nornevel.watchlive.presentation.widgets.header.WLHeaderSectionView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.hautehorlogerie.watchlive.R;

public class PlayListingFragment extends BaseFragment implements PlayListingView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.image_play_listing_brand)
    ImageView mImageView;
    @BindView(R.id.layout_play_listing_brands_list)
    WLHeaderBrandsView mWLHeaderBrandsView;
    @BindView(R.id.recyler_play_listing)
    RecyclerView mRecyclerView;
    @BindView(R.id.pull_to_refresh_play)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.text_play_empty_placeholder)
    TextView emptyPlaceholderTextView;
    @BindView(R.id.header_cell_play)
    WLHeaderSectionView mWLHeaderSectionView;
    @BindView(R.id.layout_unregistered_user)
    LinearLayout layoutUnregisteredUser;
    @BindView(R.id.layout_registered_user)
    LinearLayout layoutRegisteredUser;

    FragmentNavigator router;
    PlayListingAdapter adapter;
    PlayListingPresenter presenter;
    AppPreferences session;
    Picasso picasso;

    /**
     * Null means the unfiltered listing; it is read from the arguments only for a signed-in user.
     */
    private Brand brand;

    /**
     * A null brand gives the same unfiltered listing as having no brand, because bindHeader treats
     * null as "all".
     */
    public static Fragment newInstance(final Brand brand) {
        Fragment fragment = new PlayListingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_BRAND", brand);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void showPlays(final List<PlayEntity> plays) {
        // An empty or null list hides the list and shows the placeholder; a later list brings it back.
        if (plays != null && !plays.isEmpty()) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            emptyPlaceholderTextView.setVisibility(View.GONE);
            adapter.setPlays(plays);
        } else {
            swipeRefreshLayout.setVisibility(View.GONE);
            emptyPlaceholderTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showBrands(final ArrayList<Brand> brands) {
        // A null is added at index 0 as the "all brands" entry, which reloads all plays when
        // selected. The list is changed in place, so passing the same list again adds another
        // leading null.
        brands.add(0, null);
        // unbind sets this field to null, so brands that arrive after the view is gone are
        // dropped.
        if(mWLHeaderBrandsView != null) {
            mWLHeaderBrandsView.setBrands(brands);
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle state) {
        super.onViewCreated(view, state);
        // On the signed-out path no layout manager, adapter or refresh listener is set and nothing
        // is loaded.
        if (session.isLoggedIn()) {
            final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(RecyclerView.VERTICAL);
            mRecyclerView.setLayoutManager(manager);
            mRecyclerView.setAdapter(adapter);
            swipeRefreshLayout.setOnRefreshListener(this);
            // The brand field is set only when both the bundle and its brand value are present;
            // otherwise it stays null.
            Optional.ofNullable(getArguments())
                    .flatMap(a -> Optional.ofNullable((Brand) a.getSerializable("KEY_BRAND"))).ifPresent(b -> brand = b);
            bindHeader();
        } else {
            layoutUnregisteredUser.setVisibility(View.VISIBLE);
            layoutRegisteredUser.setVisibility(View.GONE);
        }
    }

    /**
     * Brands are requested first, then the listeners are attached, then the header is switched
     * between the brand logo and the brand list, and finally plays are loaded either all at once
     * or filtered by brand.
     */
    public void bindHeader() {
        if (mWLHeaderBrandsView != null) {
            this.presenter.loadBrands();
            // The lambda parameter hides the brand field. A null value is the leading entry added
            // in showBrands and reloads all plays here, while a real brand opens a new listing for
            // it.
            mWLHeaderBrandsView.setBrandSelectionListener(brand -> {
                if (brand == null) {
                    this.presenter.loadPlays();
                } else {
                    router.showPlayListingForBrand(brand);
                }
            });
            adapter.setOnPlayClickListener(play -> router.showPlayDetail(play));

            mImageView.setVisibility(brand == null ? View.GONE : View.VISIBLE);
            mWLHeaderBrandsView.setVisibility(brand == null ? View.VISIBLE : View.GONE);
            if (brand == null) {
                presenter.loadPlays();
            } else {
                // In brand mode the brand list is hidden, the logo is shown, and the presenter
                // filters by that brand instead of loading all plays.
                picasso.load(brand.getLogo().getSrc()).into(mImageView);
                presenter.filterPlaysByBrand(brand);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle state) {
        super.onActivityCreated(state);
        if(session.isLoggedIn()) {
            // The observer is tied to the view's lifecycle, so updates stop when the view is
            // destroyed. It is only registered for a signed-in user, which matches the setup done
            // in onViewCreated.
            presenter.getPlays().observe(getViewLifecycleOwner(), this::showPlays);
        }
    }


    @Override
    public void refreshPlays(final boolean success) {
        // On failure the current list stays as it is and only the spinner stops.
        if (success) {
            // After a successful fetch the header is bound again, which reloads brands and plays.
            bindHeader();
            adapter.notifyDataSetChanged();
        }

		// The result can arrive after unbind has cleared the view fields, hence the null check.
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setRefreshing(false);
		}
    }

    @OnClick(R.id.button_sign_in)
    void onSignInClick() {
        router.showLogin();
    }

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup parent, final Bundle state) {
        return inflater.inflate(R.layout.fragment_play_listing, parent, false);
    }

    @Override
    public void onRefresh() {
        // The spinner keeps turning until the presenter calls refreshPlays.
        presenter.fetchPlays();
    }

}
