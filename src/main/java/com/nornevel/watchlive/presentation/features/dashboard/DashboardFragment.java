/*
 * Shows the user's dashboard: a total score against a fixed maximum, a progress bar, an optional
 * rank line, and a list of points per brand with rewards buttons. Collaborators are assigned from
 * outside before the view exists. onViewCreated wires the list and the click handlers, then asks
 * the presenter to load points, and the presenter calls back into showPoints, possibly twice (once
 * with session data, once with fetched data). showPoints filters and orders the brand list, hands
 * it to the adapter, and records totalScore, which both rewards click paths pass to the router.
 * Restricted users get the progress block and the global rewards button hidden.
 */
package com.nornevel.watchlive.presentation.features.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.data.entity.DashboardBrandPoints;
import com.nornevel.watchlive.data.entity.DashboardPoints;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.features._shared.SpacingItemDecoration;
import com.nornevel.watchlive.presentation.base.BaseFragment;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.loading.LoadingIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import org.hautehorlogerie.watchlive.R;

public class DashboardFragment extends BaseFragment implements DashboardView {
    /**
     * These collaborator fields are filled by DashboardFragmentInjector, not built here;
     * onViewCreated dereferences adapter, router and presenter, so they must be set before the
     * view is created.
     */
    DashboardPresenter presenter;
    FragmentNavigator router;

    DashboardPointsAdapter adapter;

    LoadingIndicator loader;

    AppPreferences userSession;

    DialogManager dialogs;

    @BindView(R.id.text_dashboard_score_amount)
    TextView mTextTotal;

    @BindView(R.id.text_dashboard_score_total_on_total)
    TextView mTextTotalOnTotal;

    @BindView(R.id.layout_dashboard_top_progress)
    ConstraintLayout mDashboardTopProgress;

    @BindView(R.id.image_dashboard_info)
    ImageView mInfoImageView;

    @BindView(R.id.recycler_dashboard)
    RecyclerView mRecyclerView;

    @BindView(R.id.progress_bar_dashboard)
    ProgressBar progressBar;

    @BindView(R.id.button_dashboard_points_rewards)
    ImageView buttonDashboardGlobalPoints;

    @BindView(R.id.tv_dashboard_top)
    TextView tvDashboardTop;

    /**
     * Last total shown by showPoints; it stays 0 until the first call, so a rewards click before
     * that passes 0 as the overall total.
     */
    int totalScore = 0;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dashboard, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The denominator label shows MAX_POINTS truncated to a whole number.
        mTextTotalOnTotal.setText(String.valueOf((int) DashboardPoints.MAX_POINTS));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.addItemDecoration(new SpacingItemDecoration(1));
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(this.adapter);

        // A row's rewards click forwards that brand's id and score together with the overall total
        // last shown.
        this.adapter.setRewardsClickListener((id, score) -> {
            router.showRewardsListing(id, score, this.totalScore);
        });

        // Opens rewards for the first brand in the adapter's list, which after showPoints is the
        // pinned brand when present, otherwise the alphabetically first; an empty list makes the
        // click do nothing.
        this.buttonDashboardGlobalPoints.setOnClickListener(v -> {
            Optional.ofNullable(adapter)
                    .map(DashboardPointsAdapter::getBrandPoints)
                    .filter(dashboardBrandPoints -> !dashboardBrandPoints.isEmpty())
                    .ifPresent(p -> {
                        DashboardBrandPoints brandPoints = adapter.getBrandPoints().get(0);
                        router.showRewardsListing(brandPoints.getIdBrand(), brandPoints.getTotal().intValue(), this.totalScore);
                    });
        });

        // Restriction is read through the adapter's session; the progress block becomes GONE and
        // frees its space, while the info icon is only INVISIBLE and keeps its slot.
        this.mDashboardTopProgress.setVisibility(adapter.getSession().getUser().isRestricted() ? View.GONE : View.VISIBLE);
        this.mInfoImageView.setVisibility(adapter.getSession().getUser().isRestricted() ? View.INVISIBLE : View.VISIBLE);

        // Kept last because loadPoints calls showPoints right away, which needs the adapter and
        // views already set up.
        presenter.loadPoints();
    }


    @OnClick(R.id.image_dashboard_info)
    public void onInfoClicked() {
        router.startTutorial(1, loader, userSession);
    }

    @OnClick(R.id.image_dashboard_logo)
    public void onLogoClick(){
        router.playPromoVideo();
    }

    @Override
    public void showPoints(DashboardPoints points) {
        // A fractional total is truncated toward zero, e.g. 149.9 is shown as 149.
        totalScore = (int) (0 + points.getTotalUserScore());

        mTextTotal.setText("" + totalScore);
        float totalScoreF = totalScore;
        float maxScoreF = DashboardPoints.MAX_POINTS;
        // The ratio is capped at 1: a total of 750 against a maximum of 1000 gives 0.75 and
        // progress 75, while any total at or above the maximum gives exactly 1 and takes the full
        // drawable branch.
        float valProgress = Math.min(1, totalScoreF / maxScoreF);

        if (valProgress * 100 == 100) {
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.full_filled_progress_gradien));
            progressBar.setProgress(100);
        } else {
            progressBar.setProgress((int) (100 * valProgress));
        }
        // Drop brands unknown to the session and keep "FHH Academy" pinned at the top of the list
        List<DashboardBrandPoints> brandPointsToDelete = new ArrayList<>();
        DashboardBrandPoints fhhAcademy = null;
        // findBrandTitle returns the brand title for this id, or null when the session has no such
        // brand.
        for (DashboardBrandPoints brandPoints : points.getTotauxMarques()) {
            brandPoints.setBrand(presenter.findBrandTitle(brandPoints.getIdBrand()));

            // A null title means the session has no brand with that id; such entries are collected
            // and removed after the loop, so the list is not changed while it is being iterated.
            if (brandPoints.getBrand() == null)
                brandPointsToDelete.add(brandPoints);
            else if (brandPoints.getBrand().equals("FHH Academy")) {
                fhhAcademy = brandPoints;
            }
        }

        // Removal, sorting and reinsertion all change the list held inside points, so the caller's
        // object is modified in place.
        points.getTotauxMarques().removeAll(brandPointsToDelete);

        // The pinned brand is taken out before sorting and put back at index 0, so the
        // alphabetical order applies only to the other brands.
        if (fhhAcademy != null)
            points.getTotauxMarques().remove(fhhAcademy);

        // Case-insensitive sort by title; every remaining entry has a non-null title, which this
        // comparator needs.
        Collections.sort(points.getTotauxMarques(), (object1, object2) -> object1.getBrand().compareToIgnoreCase(object2.getBrand()));

        if (fhhAcademy != null) {
            points.getTotauxMarques().add(0, fhhAcademy);
        }

        adapter.setBrandPoints(points.getTotauxMarques());

        // A rank of 0 hides the rank line but keeps its space.
        if (points.getRank() == 0) {
            tvDashboardTop.setVisibility(View.INVISIBLE);
        } else {
            tvDashboardTop.setVisibility(View.VISIBLE);
            tvDashboardTop.setText(String.format("%s%d", getResources().getString(R.string.dashboard_top), points.getRank()));
        }

        // The global rewards button is visible only for unrestricted users whose total has reached
        // the maximum.
        buttonDashboardGlobalPoints.setVisibility(adapter.getSession().getUser().isRestricted() || totalScoreF < maxScoreF ? View.GONE : View.VISIBLE);
    }
}
