/*
 * Binds a list of breaking news into follow-cell rows of a RecyclerView. The owner passes a whole
 * list to setNews, which redraws every row. Each bind fills the thumbnail through the injected
 * Picasso, a fixed breaking-news icon, the brand name, a body text from SocialFormatter and the
 * posting date. A tap hands that row's news to the click listener.
 */
package com.nornevel.watchlive.presentation.features.breakingnews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nornevel.watchlive.data.entity.BreakingNews;
import com.nornevel.watchlive.presentation.features._shared.SocialFormatter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.hautehorlogerie.watchlive.R;

/**
 * Shows breaking news in the follow cell: thumbnail, breaking-news icon, brand, text and date.
 */
class BreakingNewsAdapter extends RecyclerView.Adapter<BreakingNewsAdapter.ViewHolder> {

    private final Picasso picasso;
    private final OnNewsClickListener listener;
    /**
     * Starts empty, so getItemCount is zero before the first setNews. The list is kept as given,
     * not copied.
     */
    private List<BreakingNews> news = new ArrayList<>();

    BreakingNewsAdapter(Picasso picasso, OnNewsClickListener listener) {
        this.picasso = picasso;
        this.listener = listener;
    }

    /**
     * Replaces the whole list and redraws all rows with no per-item diff. Changes the caller makes
     * to the list later show up only when rows are next bound.
     */
    void setNews(List<BreakingNews> news) {
        this.news = news;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_follow, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final BreakingNews model = news.get(position);
        // Loads only when there is a thumbnail with a non-empty source. Otherwise any pending load
        // for this recycled view is cancelled and its image cleared, so a row reused from another
        // news neither keeps nor later receives that news's picture.
        if (model.getThumbnail() != null && !model.getThumbnail().getSrc().isEmpty()) {
            picasso.load(model.getThumbnail().getSrc()).into(holder.imageView);
        } else {
            picasso.cancelRequest(holder.imageView);
            holder.imageView.setImageResource(0);
        }
        holder.imageSocial.setImageResource(R.drawable.breaking_news_follow);
        holder.textTitle.setText(model.getBrandName());
        holder.textDesc.setText(SocialFormatter.formatNewsBody(model));
        holder.textDate.setText(model.getPostedAt());
        holder.root.setBackgroundColor(ContextCompat.getColor(holder.root.getContext(), R.color.color_grey_nurse));
        // Set on every bind so a recycled row reports the news now bound to it, not an earlier
        // one.
        holder.root.setOnClickListener(view -> listener.onNewsClick(model));
    }

    @Override
    public int getItemCount() {
        return news.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final View root;
        final ImageView imageView;
        final ImageView imageSocial;
        final TextView textTitle;
        final TextView textDesc;
        final TextView textDate;

        ViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root_cell_follow);
            imageView = itemView.findViewById(R.id.image_cell_follow);
            imageSocial = itemView.findViewById(R.id.image_cell_follow_social_media);
            textTitle = itemView.findViewById(R.id.text_cell_follow_title);
            textDesc = itemView.findViewById(R.id.text_cell_follow_desc);
            textDate = itemView.findViewById(R.id.text_cell_follow_date);
        }
    }

    interface OnNewsClickListener {
        void onNewsClick(BreakingNews news);
    }
}
