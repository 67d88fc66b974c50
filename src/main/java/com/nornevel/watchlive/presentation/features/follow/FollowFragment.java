/*
 * Shows a brand's follows to a signed-in user, or a sign-in prompt to anyone else. newInstance
 * stores the brand in the arguments. onViewCreated checks the login state in AppPreferences, wires
 * the RecyclerView to the injected adapter and asks the presenter to load follows for that brand.
 * The presenter hands the list back through showFollows. Tapping a row lets the presenter react to
 * the selection first and then navigates to its details.
 */
package com.nornevel.watchlive.presentation.features.follow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.watchlive.presentation.base.BaseFragment;
import com.nornevel.watchlive.data.entity.Brand;
import com.nornevel.watchlive.data.entity.Follow;
import com.nornevel.watchlive.presentation.features._shared.FollowAdapter;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.session.AppPreferences;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Optional;

import javax.inject.Inject;

import org.hautehorlogerie.watchlive.R;

public class FollowFragment extends BaseFragment implements FollowView {

    @BindView(R.id.layout_unregistered_user)
    LinearLayout layoutUnregisteredUser;

    @BindView(R.id.layout_registered_user)
    LinearLayout layoutRegisteredUser;

    @BindView(R.id.recyler_follow)
    RecyclerView mRecyclerView;

    @Inject
    AppPreferences repository;

    @Inject
    FragmentNavigator navigator;

    @Inject
    FollowAdapter adapter;

    @Inject
    Picasso picasso;

    @Inject
    FollowPresenter presenter;

    /**
     * The brand is stored as a Serializable under "KEY_BRAND", and onViewCreated reads it back
     * under that same key, so the two strings must stay equal.
     */
    public static Fragment newInstance(Brand brand) {
        Fragment fragment = new FollowFragment();
        Bundle args = new Bundle();
        args.putSerializable("KEY_BRAND", brand);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_follow, container, false);
    }

    @OnClick(R.id.button_sign_in)
    void onSignInClick() {
        navigator.showLogin();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only the signed-out branch changes visibility: it swaps the two layouts, while the
        // signed-in branch leaves both as the layout file declares them.
        if (repository.isLoggedIn()) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);

            mRecyclerView.setAdapter(adapter);

            // The presenter handles the selection before navigation starts, so for a breaking-news
            // follow the read request is sent before the details screen is shown.
            adapter.setListener(follow -> {
                presenter.onFollowSelected(follow);
                navigator.showFollowDetailsForFollow(follow);
            });

            // Follows load only when arguments exist and hold a non-null brand; otherwise nothing
            // is loaded and the list stays empty.
            Optional.ofNullable(getArguments())
                    .flatMap(bundle -> Optional.ofNullable((Brand) bundle.getSerializable("KEY_BRAND")))
                    .ifPresent(brand -> presenter.loadFollows(brand));
        } else {
            layoutUnregisteredUser.setVisibility(View.VISIBLE);
            layoutRegisteredUser.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFollows(ArrayList<Follow> follows) {
        adapter.setFollows(follows);
    }
}
