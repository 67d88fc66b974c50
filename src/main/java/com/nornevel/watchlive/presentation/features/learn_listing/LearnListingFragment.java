/*
 * Hosts the learn listing screen: a brand selector or single-brand logo above a pull-to-refresh
 * list of learn categories, with an empty placeholder and a sign-in prompt. When the view is
 * created, logged-in users get the list wired to the adapter, the brand from the arguments and a
 * call to updateContent. updateContent asks the presenter for brands, then observes either all
 * learns or one brand's learns. The presenter calls back through showBrands, showCategories and
 * refreshLearns. A pull-to-refresh triggers a network fetch whose result comes back through
 * refreshLearns, which on success runs updateContent again.
 */
package com.nornevel.watchlive.presentation.features.learn_listing;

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
import com.nornevel.watchlive.database.entity.LearnCategoryEntity;
import com.nornevel.watchlive.presentation.base.BaseFragment;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.widgets.header.WLHeaderBrandsView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.hautehorlogerie.watchlive.R;

public class LearnListingFragment extends BaseFragment implements LearnListingView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The brand travels as a Serializable under KEY_BRAND; a null brand produces the all-brands
     * screen with the brand selector.
     */
    public static Fragment newInstance(Brand brand) {
        LearnListingFragment frag = new LearnListingFragment();
        Bundle args = new Bundle();
        args.putSerializable("KEY_BRAND", brand);
        frag.setArguments(args);

        return frag;
    }

    @BindView(R.id.image_learn_listing_brand)
    ImageView mImageView;

    @BindView(R.id.layout_learn_listing_brands_list)
    WLHeaderBrandsView mWLHeaderBrandsView;

    @BindView(R.id.recycler_learn_listing)
    RecyclerView mRecyclerView;

    @BindView(R.id.pull_to_refresh_learn)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.layout_unregistered_user)
    LinearLayout layoutUnregisteredUser;

    @BindView(R.id.layout_registered_user)
    LinearLayout layoutRegisteredUser;

    @BindView(R.id.text_learn_empty_placeholder)
    TextView emptyPlaceholderTextView;

    /**
     * These fields are filled from outside before onViewCreated runs, which reads sessionManager
     * at once and, when logged in, the adapter and presenter.
     */
    LearnListingPresenter presenter;
    LearnListingAdapter adapter;
    FragmentNavigator navigator;
    AppPreferences sessionManager;
    Picasso picasso;

    /**
     * Null means all brands; non-null means the screen is restricted to that brand and shows its
     * logo instead of the brand selector.
     */
    private Brand brand;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_learn_listing, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only logged-in users get the list, refresh and data loading; everyone else sees just the
        // sign-in layout, and no presenter call is made.
        if (sessionManager.isLoggedIn()) {
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(adapter);

            swipeRefreshLayout.setOnRefreshListener(this);

            // Missing arguments or a missing KEY_BRAND entry leave brand null, which selects the
            // all-brands mode.
            Optional.ofNullable(getArguments())
                .map(arguments -> arguments.getSerializable("KEY_BRAND"))
                .ifPresent(brand -> this.brand = ((Brand) brand));

            updateContent();
        } else {
            // if not logged-in, show the unregistered-user layout
            layoutUnregisteredUser.setVisibility(View.VISIBLE);
            layoutRegisteredUser.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCategories(List<LearnCategoryEntity> categories) {
        // A null or empty list hides the refreshable list and shows the empty placeholder;
        // otherwise the list is shown and replaced in the adapter.
        if (categories != null && !categories.isEmpty()) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            emptyPlaceholderTextView.setVisibility(View.GONE);
            adapter.setCategories(categories);
        } else {
            swipeRefreshLayout.setVisibility(View.GONE);
            emptyPlaceholderTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshLearns(boolean success) {
        // A failed fetch keeps the current content and only stops the spinner; success re-runs
        // updateContent, which re-attaches observers and reloads brands.
        if (success) {
            updateContent();
            adapter.notifyDataSetChanged();
        }

        // unbind clears the bound views, so a fetch result arriving after the view is gone finds
        // this field null and skips it.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showBrands(ArrayList<Brand> brands) {
        // The leading null entry is the "all brands" choice; the selection listener set in
        // updateContent treats null as a request to show every learn. The passed list itself is
        // changed.
        brands.add(0, null);
        if(mWLHeaderBrandsView!=null) {
            mWLHeaderBrandsView.setBrands(brands);
        }
    }

    public void updateContent() {
        presenter.loadBrands();
        // When the views have been unbound, only the brand request is made and no observer is
        // attached.
        if(mWLHeaderBrandsView!=null) {
            mWLHeaderBrandsView.setBrandSelectionListener(brand -> {
                // Choosing the null entry observes all learns on this screen, while a real brand
                // opens a separate brand-specific listing through the navigator.
                if (brand == null) {
                    presenter.observeLearns(getViewLifecycleOwner());
                } else {
                    navigator.showLearnListingForBrand(brand);
                }
            });

            adapter.setOnLearnClickListener(learn -> navigator.showLearnDetail(learn));

            // Exactly one of the logo and the brand selector is visible, depending on whether a
            // brand was passed in.
            mImageView.setVisibility(brand == null ? View.GONE : View.VISIBLE);
            mWLHeaderBrandsView.setVisibility(brand == null ? View.VISIBLE : View.GONE);

            if (brand == null) {
                presenter.observeLearns(getViewLifecycleOwner());
            } else {
                // The logo is loaded before observing so it appears together with the
                // brand-filtered categories; the brand must carry a logo, because getLogo is
                // dereferenced directly.
                picasso.load(brand.getLogo().getSrc()).into(mImageView);
                presenter.observeBrandLearns(brand, getViewLifecycleOwner());
            }
        }

    }

    /**
     * Pull-to-refresh only starts the fetch; the spinner is stopped later in refreshLearns,
     * whether the fetch succeeds or fails.
     */
    @Override
    public void onRefresh() {
        presenter.fetchLearnCategories();
    }

    @OnClick(R.id.button_sign_in)
    void onSignInClick() {
        navigator.showLogin();
    }
}
