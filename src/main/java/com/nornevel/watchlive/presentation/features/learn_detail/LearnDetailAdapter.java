/*
 * RecyclerView adapter that shows LearnDetail entries as rows, each with an image, a title, a
 * duration, a level and done or failed markers, and reports row taps to a listener. setDetails
 * swaps in the list and redraws every row. onBindViewHolder reads each entry by position and fills
 * a holder whose fields Butter Knife binds when the holder is created. Picasso loads the row
 * images, and the rows alternate between grey and white backgrounds. setListener must be called
 * before any row is tapped, since the click handler calls the listener directly.
 */
package com.nornevel.watchlive.presentation.features.learn_detail;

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

import com.nornevel.watchlive.data.entity.LearnDetail;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import org.hautehorlogerie.watchlive.R;

public class LearnDetailAdapter extends RecyclerView.Adapter<LearnDetailAdapter.ViewHolder> {

    private final Context context;
    private final Picasso picasso;
    private OnDetailClickListener listener;
    /**
     * Starts empty, so getItemCount returns 0 before the first setDetails. After that it is the
     * caller's own list, so changes to that list appear only after another notify.
     */
    private List<LearnDetail> details;

    LearnDetailAdapter(Context context, Picasso picasso) {
        this.context = context;
        this.picasso = picasso;
        this.details = new ArrayList<>();
    }

    public void setDetails(ArrayList<LearnDetail> details) {
        this.details = details;
        // notify data set changed
        this.notifyDataSetChanged();
    }

    public void setListener(OnDetailClickListener listener) {
        this.listener = listener;
    }

    @Override public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_learn_detail, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override public void onBindViewHolder(final ViewHolder holder, int position) {
        // initialize fields
        final LearnDetail currentDetail = details.get(position);
        // set image items image
        if (currentDetail.getImage()!=null && !currentDetail.getImage().getSrc().isEmpty()) {
            RequestCreator creator = picasso.load(currentDetail.getImage().getSrc());
            // With onlyScaleDown, the image is shrunk to fit 250x250 only when the source is
            // larger, and centerInside keeps the aspect ratio. For example, 1000x500 becomes
            // 250x125, while 200x100 stays as it is.
            creator.resize(250, 250);
            creator.onlyScaleDown();
            creator.centerInside();
            creator.into(holder.mImageView);
        } else {
            // Resource 0 clears any image left from a recycled row, whose pending load is cancelled.
            picasso.cancelRequest(holder.mImageView);
            holder.mImageView.setImageResource(0);
        }
        // set root background color
        int bg = (position % 2 == 0) ? ContextCompat.getColor(context, R.color.grey_background) : Color.WHITE;
        holder.mRoot.setBackgroundColor(bg);
        // set text
        holder.mTextTitle.setText(currentDetail.getScormTitle());
        holder.mTextDuration.setText(currentDetail.getDuration());
        holder.mTextLevel.setText(currentDetail.getLevel());
        // set visibility links
        if (currentDetail.getScore().isEmpty()) {
            holder.mLayoutDone.setVisibility(View.INVISIBLE);
            holder.mLayoutFailed.setVisibility(View.INVISIBLE);
        } else {
            holder.mLayoutDone.setVisibility((currentDetail.getScore().equals("100") ? View.VISIBLE : View.INVISIBLE));
            holder.mLayoutFailed.setVisibility((currentDetail.getScore().equals("0") ? View.VISIBLE : View.INVISIBLE));
        }
        // add click listener foe whole root
        holder.mRoot.setOnClickListener(view -> listener.onDetailClick(currentDetail));
    }

    @Override public int getItemCount() {
        return details.size();
    }

    /* VIEW HOLDER CLASS */

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root_cell_learn_detail) View mRoot;
        @BindView(R.id.image_cell_learn_detail) ImageView mImageView;
        @BindView(R.id.image_cell_learn_detail_done) LinearLayout mLayoutDone;
        @BindView(R.id.text_cell_learn_detail_title) TextView mTextTitle;
        @BindView(R.id.text_cell_learn_detail_duration) TextView mTextDuration;
        @BindView(R.id.text_cell_learn_detail_level) TextView mTextLevel;
        @BindView(R.id.image_cell_learn_detail_failed) LinearLayout mLayoutFailed;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding once in the constructor fills the @BindView fields, so onBindViewHolder
            // never looks views up by id.
            ButterKnife.bind(this, itemView);
        }
    }

    /* ON DETAIL CLICKED INTERFACE CLASS */

    public interface OnDetailClickListener {
        void onDetailClick(LearnDetail detail);
    }
}
