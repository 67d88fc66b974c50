/*
 * Renders plays as list cells showing an image, brand, shortened title, date range, maximum score,
 * pass or fail marker and an alternating row colour. setPlays replaces the whole list and redraws
 * every row. Row clicks go to a listener that can be set at any time. The list starts empty, so
 * getItemCount returns 0 until setPlays is called.
 */
package com.nornevel.watchlive.presentation.features.play_listing;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nornevel.watchlive.database.entity.PlayEntity;
import com.nornevel.watchlive.utils.helpers.DateFormats;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import org.hautehorlogerie.watchlive.R;

public class PlayListingAdapter extends RecyclerView.Adapter<PlayListingAdapter.ViewHolder> {

    private final Context context;
    private final Picasso picasso;
    /**
     * May be null, and clicks are ignored until it is set; it is read at click time, so setting it
     * later also covers rows that are already bound.
     */
    private OnPlayClickListener clickListener;

    /**
     * Replaced by reference in setPlays, so later changes the caller makes to that list are seen
     * on the next redraw.
     */
    private List<PlayEntity> plays;

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_cell_play)
        View mRoot;
        @BindView(R.id.image_cell_play)
        ImageView mImageView;
        @BindView(R.id.text_cell_marque)
        TextView mTextViewCellMarque;
        @BindView(R.id.text_cell_titre)
        TextView mTextViewCellTitre;
        @BindView(R.id.text_cell_date)
        TextView mTextViewCellDate;
        @BindView(R.id.text_cell_score)
        TextView mTextViewCellScore;
        @BindView(R.id.image_cell_play_done)
        LinearLayout mLayoutDone;
        @BindView(R.id.image_cell_play_failed)
        LinearLayout mLayoutFailed;

        ViewHolder(final View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    PlayListingAdapter(final Context context, final Picasso picasso) {
        this.context = context;
        this.picasso = picasso;

        this.plays = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final PlayEntity play = plays.get(position);
        // Without an image source the picture is cleared with resource 0, so a recycled cell does
        // not keep the previous play's image.
        if (play.getImage() != null && !play.getImage().getSrc().isEmpty()) {
            final RequestCreator creator = picasso.load(play.getImage().getSrc());
            // The image is scaled to fit inside a 250 by 250 box and keeps its aspect ratio.
            creator.resize(250, 250);
            creator.centerInside();
            creator.into(holder.mImageView);
        } else {
            holder.mImageView.setImageResource(0);
        }

        // Both markers are set on every bind because holders are recycled. "100" shows done, "0"
        // shows failed, and any other value such as "50", or no score, hides both.
        if (play.getScore() == null || play.getScore().isEmpty()) {
            holder.mLayoutDone.setVisibility(View.INVISIBLE);
            holder.mLayoutFailed.setVisibility(View.INVISIBLE);
        } else {
            holder.mLayoutDone.setVisibility(play.getScore().equals("100") ? View.VISIBLE : View.INVISIBLE);
            holder.mLayoutFailed.setVisibility(play.getScore().equals("0") ? View.VISIBLE : View.INVISIBLE);
        }
        holder.mTextViewCellMarque.setText(play.getBrand());
        // A null title becomes empty, a title under 26 characters is kept as is, and a longer one
        // is cut to 26 characters plus "...". A title of exactly 26 characters is kept whole but
        // still gets "..." added.
        String title = play.getTitle() == null ? "" : play.getTitle().length() < 26 ? play.getTitle() : String.format("%s...", play.getTitle().substring(0, 26));
        holder.mTextViewCellTitre.setText(title);
        // The text is built as the from label, the start date, the to label and the end date,
        // separated by spaces, with each date formatted by DateFormats.toShortDate.
        StringBuilder builder = new StringBuilder();
        builder.append(context.getString(R.string.general_from)).append(" ");
        builder.append(DateFormats.toShortDate(play.getDateStart())).append(" ").append(context.getString(R.string.general_to)).append(" ");
        builder.append(DateFormats.toShortDate(play.getDateEnd()));
        holder.mTextViewCellDate.setText(builder);
        String score = String.format("%s %s", play.getScoreMax(), context.getString(R.string.points_pts));
        holder.mTextViewCellScore.setText(score);

        // Even positions are white and odd positions grey; the colour is set on every bind so
        // recycled rows follow their new position.
        holder.mRoot.setBackgroundColor(position % 2 == 0 ? Color.WHITE : ContextCompat.getColor(context, R.color.grey_background));
        // The lambda captures this bind's play, and rebinding replaces the listener, so a click
        // always reports the play the row currently shows.
        holder.mRoot.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onPlayClick(play);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_play_listing, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Every row is redrawn through notifyDataSetChanged, without working out which items changed.
     */
    public void setPlays(final List<PlayEntity> plays) {
        this.plays = plays;
        notifyDataSetChanged();
    }

    public void setOnPlayClickListener(final OnPlayClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return plays.size();
    }

    public interface OnPlayClickListener {
        void onPlayClick(final PlayEntity play);
    }
}
