/*
 * Shows learn categories as a vertical list of rows, each with a colored header and its own
 * horizontal list of learns. setCategories replaces the backing list and redraws everything. For
 * each bound row, onBindViewHolder builds a fresh LearnListingItemAdapter, gives it that
 * category's learns and forwards item clicks to the listener set through setOnLearnClickListener.
 * That listener must therefore be set before any learn in any row is clicked.
 */
package com.nornevel.watchlive.presentation.features.learn_listing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.data.entity.Learn;
import com.nornevel.watchlive.database.entity.LearnCategoryEntity;
import com.nornevel.watchlive.presentation.widgets.header.WLHeaderSectionView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.hautehorlogerie.watchlive.R;

public class LearnListingAdapter extends RecyclerView.Adapter<LearnListingAdapter.ViewHolder> {

    public interface OnLearnClickListener {
        void onLearnClick(Learn learn);
    }

    private final Context context;
    private final Picasso picasso;
    private final AppPreferences cache;

    private List<LearnCategoryEntity> categories;
    private OnLearnClickListener listener;

    /**
     * Header colors by row position: row 0 gets the first entry, row 3 the last, and every later
     * row falls back to a single shared color.
     */
    private static final int[] colors = new int[]{ R.color.color_shark, R.color.color_abbey, R.color.color_rolling_stone, R.color.black };

    LearnListingAdapter(Context context, Picasso picasso, AppPreferences cache) {
        this.context = context;
        this.picasso = picasso;
        this.cache = cache;
        this.categories = new ArrayList<>();
    }

    /**
     * For example, position 2 resolves to color_rolling_stone, while position 4 or 10 is past the
     * array length of 4 and resolves to color_cutty_sark.
     */
    private int getColorForPosition(int position) {
        int color = position < colors.length ? colors[position] : R.color.color_cutty_sark;

        return ContextCompat.getColor(context, color);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_learn_category_listing, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LearnCategoryEntity learnCategory = categories.get(position);
        holder.mWLHeaderSectionView.getmTextHeader().setText(learnCategory.getName());
        holder.mWLHeaderSectionView.setBgColor(getColorForPosition(position));

        // Each bind installs a new horizontal layout manager on the row's inner list, so a
        // recycled row never keeps the layout state of the category it showed before.
        LinearLayoutManager layoutManagerHorizontal = new LinearLayoutManager(context);
        layoutManagerHorizontal.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.mRecyclerView.setLayoutManager(layoutManagerHorizontal);

        // A new inner adapter per bind keeps each row's learns separate; the inner adapter
        // receives the same Picasso instance and preferences as this one.
        final LearnListingItemAdapter adapter = new LearnListingItemAdapter(context, picasso, cache);
        holder.mRecyclerView.setAdapter(adapter);
        adapter.setLearns(learnCategory.getLearns());
        // The lambda reads the outer listener field at click time, so a listener set after binding
        // is still used.
        adapter.setOnLearnClickListener(learn -> listener.onLearnClick(learn));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * The given list is kept by reference rather than copied, and the whole list is redrawn
     * instead of applying per-item change notifications.
     */
    public void setCategories(List<LearnCategoryEntity> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    void setOnLearnClickListener(OnLearnClickListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.header_cell_learn_category)
        WLHeaderSectionView mWLHeaderSectionView;

        @BindView(R.id.recycler_cell_learn_category)
        RecyclerView mRecyclerView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
