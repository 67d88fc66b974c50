/*
 * Shows one brand's rewards and decides what a tap on one does. newInstance stores the brand id
 * and both scores as arguments. onViewCreated builds the adapter around onRewardClick and asks the
 * presenter for the rewards, which come back through showRewards. The scores are read from the
 * arguments at tap time.
 */
package com.nornevel.watchlive.presentation.features.rewards_listing;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornevel.watchlive.data.entity.Reward;
import com.nornevel.watchlive.presentation.base.BaseFragment;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.presentation.dialogs.ErrorMessage;
import com.nornevel.watchlive.utils.logging.LogCategory;
import com.nornevel.watchlive.utils.logging.Logger;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.hautehorlogerie.watchlive.R;

/**
 * Rewards of one brand. A tap opens the reward's link when the user has the points it requires:
 * the total score for a certification, the brand score otherwise.
 */
public class RewardsListingFragment extends BaseFragment implements RewardsListingView {

    RewardsListingPresenter presenter;
    DialogManager dialogs;
    Picasso picasso;

    private RewardsListingAdapter adapter;

    public static Fragment newInstance(String brandId, int brandScore, int totalScore) {
        Fragment fragment = new RewardsListingFragment();
        Bundle args = new Bundle();
        // The keys written here are the ones read back in onViewCreated and onRewardClick, so they
        // must stay in step.
        args.putString("KEY_BRAND_ID", brandId);
        args.putInt("KEY_BRAND_SCORE", brandScore);
        args.putInt("KEY_TOTAL_SCORE", totalScore);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rewards_listing, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new adapter is made for each view, so a recreated view starts empty until the
        // presenter answers again.
        adapter = new RewardsListingAdapter(picasso, this::onRewardClick);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_rewards_listing);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // The presenter and picasso must already be injected, because both are used here without
        // null checks.
        presenter.loadRewards(requireArguments().getString("KEY_BRAND_ID"));
    }

    @Override
    public void showRewards(ArrayList<Reward> rewards) {
        // The answer can arrive after the view is gone, and then the rows are not updated.
        if (getView() != null) {
            adapter.setRewards(rewards);
        }
    }

    private void onRewardClick(Reward reward) {
        Bundle args = requireArguments();
        int points = reward.isCertification() ? args.getInt("KEY_TOTAL_SCORE") : args.getInt("KEY_BRAND_SCORE");
        int required;
        try {
            // A non-numeric requirement counts as 0, which lets the tap through. With a brand
            // score of 300, "500" shows the not enough points error, while "300" or "abc" opens
            // the link; equal points are enough.
            required = Integer.parseInt(reward.getPointsRequis());
        } catch (NumberFormatException e) {
            required = 0;
        }
        if (points < required) {
            dialogs.showErrorMessage(ErrorMessage.NOT_ENOUGH_POINT, "", null);
        } else if (reward.getLien() != null) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(reward.getLien())));
            } catch (ActivityNotFoundException e) {
                Logger.log(LogCategory.ERRORS, e.getMessage());
            }
        }
    }
}
