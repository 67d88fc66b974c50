/*
 * Feeds a list of Follow entries into a RecyclerView, one cell per entry. onCreateViewHolder
 * inflates the cell, and its ViewHolder binds the views. onBindViewHolder fills them from the
 * entry at that position: it loads the thumbnail with Picasso, picks an icon and description
 * through SocialFormatter, and wires a click that reports the entry to the listener. The list
 * starts empty and is swapped whole by setFollows, which redraws every row.
 */
package com.nornevel.watchlive.presentation.features._shared;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nornevel.watchlive.data.entity.Follow;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.hautehorlogerie.watchlive.R;

public class FollowAdapter extends RecyclerView.Adapter<FollowAdapter.ViewHolder> {
    private final Context context;
    private final Picasso picasso;
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly, so the
     * adapter shows nothing until setFollows is called.
     */
    private List<Follow> follows;
    private OnFollowClickListener listener;

    FollowAdapter(Context context, Picasso picasso) {
        this.context = context;
        this.picasso = picasso;

        this.follows = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Follow model = follows.get(position);

        if (model.getThumbnail() != null && !model.getThumbnail().getSrc().isEmpty()) {
            picasso.load(model.getThumbnail().getSrc()).into(holder.imageView);
        } else {
            // Resource 0 clears a recycled row's image, so an old thumbnail does not stay on it; its
            // pending load is cancelled so it cannot land later.
            picasso.cancelRequest(holder.imageView);
            holder.imageView.setImageResource(0);
        }

        // Breaking news wins over the social id, so such a row gets the breaking-news icon
        // whatever its id. For an unmapped id socialIconRes returns 0, which leaves the icon
        // empty.
        holder.imageSocial.setImageResource(model.isBreakingNews() ? R.drawable.breaking_news_follow : SocialFormatter.socialIconRes(model.getSocialId()));
        holder.textTitle.setText(model.getBrandName());
        holder.textDesc.setText(SocialFormatter.formatFollowDesc(model));
        holder.textDate.setText(model.getPostedAt());

        // Breaking news entries are highlighted with a grey background
        holder.root.setBackgroundColor(model.isBreakingNews() ? ContextCompat.getColor(context, R.color.color_grey_nurse) : Color.WHITE);
        // The listener field is read at click time, so a listener set after binding still receives
        // clicks. Each bind replaces the lambda, so a recycled row reports its current entry.
        holder.root.setOnClickListener(view -> {
            if (listener != null) {
                listener.onFollowClick(model);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's params are applied.
        final View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_follow, parent, false);

        return new ViewHolder(root);
    }

    public void setListener(OnFollowClickListener listener) {
        this.listener = listener;
    }

    public void setFollows(List<Follow> follows) {
        this.follows = follows;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return follows.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_cell_follow)
        View root;

        @BindView(R.id.image_cell_follow)
        ImageView imageView;

        @BindView(R.id.image_cell_follow_social_media)
        ImageView imageSocial;

        @BindView(R.id.text_cell_follow_title)
        TextView textTitle;

        @BindView(R.id.text_cell_follow_desc)
        TextView textDesc;

        @BindView(R.id.text_cell_follow_date)
        TextView textDate;

        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds FollowAdapter$ViewHolder_ViewBinding by name and fills the
            // annotated fields, so those fields must stay non-private.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnFollowClickListener {
        void onFollowClick(Follow follow);
    }
}
