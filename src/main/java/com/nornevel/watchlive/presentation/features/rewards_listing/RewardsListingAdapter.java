/*
 * Binds each reward in a list into a row and forwards a row tap to the listener given at
 * construction. setRewards swaps in the list and redraws every row. onBindViewHolder fills the
 * photo, the texts and the tap handler from the reward at that position.
 */
package com.nornevel.watchlive.presentation.features.rewards_listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nornevel.watchlive.data.entity.Reward;
import com.nornevel.watchlive.utils.helpers.DateFormats;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.hautehorlogerie.watchlive.R;

/**
 * Reward rows: photo, title, brand, required points and the period it runs.
 */
class RewardsListingAdapter extends RecyclerView.Adapter<RewardsListingAdapter.ViewHolder> {

    private final Picasso picasso;
    private final OnRewardClickListener listener;
    private List<Reward> rewards = new ArrayList<>();

    RewardsListingAdapter(Picasso picasso, OnRewardClickListener listener) {
        this.picasso = picasso;
        this.listener = listener;
    }

    /**
     * Keeps the given list itself; it must not be null, because getItemCount reads its size.
     */
    void setRewards(List<Reward> rewards) {
        this.rewards = rewards;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_reward, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Reward reward = rewards.get(position);
        // The row's context supplies the points suffix and the from and to words.
        final Context context = holder.itemView.getContext();
        if (reward.getPhoto() != null && !reward.getPhoto().getSrc().isEmpty()) {
            picasso.load(reward.getPhoto().getSrc()).into(holder.imagePhoto);
        } else {
            // Resource id 0 empties the photo view instead of leaving the recycled row's picture.
            holder.imagePhoto.setImageResource(0);
        }
        holder.textTitle.setText(reward.getTitre());
        holder.textBrand.setText(reward.getMarque());
        // With pointsRequis "500", the text is "500", a space, then the points suffix string.
        holder.textPoints.setText(String.format("%s %s", reward.getPointsRequis(), context.getString(R.string.points_pts)));
        // The dates are optional; toShortDate does not accept null.
        holder.textDate.setText(reward.getDateDebut() == null || reward.getDateFin() == null ? ""
                : String.format("%s %s %s %s", context.getString(R.string.general_from),
                DateFormats.toShortDate(reward.getDateDebut()), context.getString(R.string.general_to),
                DateFormats.toShortDate(reward.getDateFin())));
        // The lambda captures the reward bound now, and rebinding the row replaces it, so a tap
        // reports the reward the row was last bound to.
        holder.itemView.setOnClickListener(v -> listener.onRewardClick(reward));
    }

    @Override
    public int getItemCount() {
        return rewards.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imagePhoto;
        final TextView textTitle;
        final TextView textBrand;
        final TextView textPoints;
        final TextView textDate;

        ViewHolder(View itemView) {
            super(itemView);
            imagePhoto = itemView.findViewById(R.id.image_cell_reward);
            textTitle = itemView.findViewById(R.id.text_cell_reward_title);
            textBrand = itemView.findViewById(R.id.text_cell_reward_brand);
            textPoints = itemView.findViewById(R.id.text_cell_reward_points);
            textDate = itemView.findViewById(R.id.text_cell_reward_date);
        }
    }

    /**
     * Called from the row's click listener with the reward of that row.
     */
    interface OnRewardClickListener {
        void onRewardClick(Reward reward);
    }
}
