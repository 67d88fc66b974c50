/*
 * Shows the learns of one category as cells with a picture, title, description, lock icon and
 * completion marker. The outer category adapter creates one instance per row, fills it through
 * setLearns and attaches a click listener. Binding reads the login state from the preferences each
 * time, so the lock and the click behavior follow the session as of the last bind or click.
 */
package com.nornevel.watchlive.presentation.features.learn_listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.data.entity.Learn;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.hautehorlogerie.watchlive.R;

public class LearnListingItemAdapter extends RecyclerView.Adapter<LearnListingItemAdapter.ViewHolder> {

    public interface OnLearnClickListener {
        void onLearnClick(Learn learn);
    }

    private final Picasso picasso;
    private final AppPreferences cache;

    private List<Learn> learns;
    private OnLearnClickListener listener;

    LearnListingItemAdapter(Context context, Picasso picasso, AppPreferences cache) {
        this.picasso = picasso;
        this.cache = cache;
        this.learns = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_learn_category_listing_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Learn learn = learns.get(position);
        // Only a non-null, non-empty picture string is loaded; anything else clears the image.
        if(learn.getPicto()!=null && !learn.getPicto().isEmpty()) {
            picasso.load(learn.getPicto()).into(holder.mImageView);
        }else{
            // Resource id 0 clears the ImageView, so a recycled cell does not keep the previous
            // learn's picture.
            holder.mImageView.setImageResource(0);
        }
        holder.mTextTitle.setText(learn.getMarque());
        holder.mTextDescription.setText(learn.getTitre());
        // Login is checked at click time, so a logged-out user's tap does nothing; the listener
        // must be set before a logged-in user clicks.
        holder.mRoot.setOnClickListener(view -> {
            if(cache.isLoggedIn()){
                listener.onLearnClick(learn);
            }
        });
        // Locked cells are those seen while logged out, matching the click guard above.
        holder.mImageLock.setVisibility(cache.isLoggedIn()?View.GONE:View.VISIBLE);
        // Only exactly 100 completion counts as done; a missing completion does not.
        holder.mImageDone.setVisibility(Integer.valueOf(100).equals(learn.getCompletion())?View.VISIBLE:View.GONE);
        holder.mLayoutDone.setVisibility(Integer.valueOf(100).equals(learn.getCompletion())?View.VISIBLE:View.GONE);
    }

    @Override
    public int getItemCount() {
        return learns.size();
    }

    /**
     * The list is kept by reference and fully redrawn on every call.
     */
    public void setLearns(List<Learn> learns) {
        this.learns = learns;
        notifyDataSetChanged();
    }

    public void setOnLearnClickListener(OnLearnClickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_cell_learn_category_item)
        View mRoot;

        @BindView(R.id.image_cell_learn_category_item)
        ImageView mImageView;

        @BindView(R.id.image_cell_learn_unavailable)
        ImageView mImageLock;

        @BindView(R.id.image_cell_learn_done)
        ImageView mImageDone;

        @BindView(R.id.layout_cell_learn_done)
        View mLayoutDone;

        @BindView(R.id.text_cell_learn_category_title)
        TextView mTextTitle;

        @BindView(R.id.text_cell_learn_category_description)
        TextView mTextDescription;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
