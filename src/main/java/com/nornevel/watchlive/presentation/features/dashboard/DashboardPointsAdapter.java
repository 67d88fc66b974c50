/*
 * Feeds a RecyclerView with one row per brand: its title, its whole score padded to a fixed width,
 * and a rewards button. setBrandPoints replaces the list wholesale and decides whether any row can
 * offer rewards at all. onBindViewHolder combines that flag with the session user's restriction to
 * show, hide or collapse each row's button, and sends clicks to the registered listener.
 */
package com.nornevel.watchlive.presentation.features.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.data.entity.DashboardBrandPoints;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.hautehorlogerie.watchlive.R;

public class DashboardPointsAdapter extends RecyclerView.Adapter<DashboardPointsAdapter.ViewHolder> {


    public interface RewardsClickListener {
        void onRewardsClick(String brand, int score);
    }

    /**
     * Held by reference, not copied; getBrandPoints returns this same list to the fragment.
     */
    private List<DashboardBrandPoints> brandPoints;

    private RewardsClickListener rewardsClickListener;
    /**
     * True when no entry is both validated and different from the pinned brand; every button is
     * then collapsed to GONE.
     */
    private boolean rewardsHidden;

    private final AppPreferences session;

    public AppPreferences getSession() {
        return session;
    }

    /**
     * context and picasso are accepted but not stored.
     */
    DashboardPointsAdapter(Context context, Picasso picasso, AppPreferences session) {
        this.session = session;
        this.brandPoints = new ArrayList<>();
    }

    public List<DashboardBrandPoints> getBrandPoints() {
        return brandPoints;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_cell_dashboard_points_brand)
        TextView mTextBrand;

        @BindView(R.id.text_cell_dashboard_points_score)
        TextView mTextScore;

        @BindView(R.id.button_cell_dashboard_points_rewards)
        ImageButton mBtnRewards;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_dashboard_points, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DashboardBrandPoints item = brandPoints.get(position);

        String score;

        holder.mTextBrand.setText(item.getBrand());

        // The total is truncated toward zero and left-padded, e.g. 1234.7 becomes "1234" and then
        // "  1234".
        score = String.valueOf((int) item.getTotal().doubleValue());
        // Left-pad the score to six characters
        while (score.length() < 6) {
            score = " " + score;
        }
        holder.mTextScore.setText(score);
        // For restricted users, nothing here changes the button's visibility or listener.
        if (!session.getUser().isRestricted()) {
            if (!rewardsHidden) {

                // Only validated brands other than the pinned one get a visible button; the rest
                // are INVISIBLE and keep the column aligned.
                boolean canSelect = item.getMarqueValidee() && !item.getBrand().equals("FHH Academy");
                holder.mBtnRewards.setVisibility(canSelect ? View.VISIBLE : View.INVISIBLE);
                // The listener field is read at click time, so a listener set after binding still
                // receives clicks.
                holder.mBtnRewards.setOnClickListener(v -> {
                    if (rewardsClickListener != null) {
                        rewardsClickListener.onRewardsClick(item.getIdBrand(), item.getTotal().intValue());
                    }
                });
            } else {
                holder.mBtnRewards.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return brandPoints.size();
    }

    public void setRewardsClickListener(RewardsClickListener rewardsClickListener) {
        this.rewardsClickListener = rewardsClickListener;
    }

    public void setBrandPoints(List<DashboardBrandPoints> brandPoints) {
        this.brandPoints = brandPoints;
        // noneMatch on an empty list is true, so an empty list hides all buttons;
        // notifyDataSetChanged rebinds every row so the new flag applies.
        this.rewardsHidden = brandPoints.stream().noneMatch(p -> p.getMarqueValidee() && !p.getBrand().equals("FHH Academy"));
        notifyDataSetChanged();
    }
}
