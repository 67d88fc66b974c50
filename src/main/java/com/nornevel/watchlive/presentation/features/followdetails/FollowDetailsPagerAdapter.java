package com.nornevel.watchlive.presentation.features.followdetails;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Pages are either an embedded web view for video items or an image slide; the list is read live,
 * so callers must call notifyDataSetChanged after changing it.
 */
public class FollowDetailsPagerAdapter extends PagerAdapter {

    private final List<SlideItem> items;
    private final Context context;
    private final Picasso picasso;
    @Nullable
    private View.OnClickListener clickListener;

    public FollowDetailsPagerAdapter(Context context, List<SlideItem> items, Picasso picasso) {
        this.context = context;
        this.items = items;
        this.picasso = picasso;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        SlideItem item = items.get(position);
        View view;
        // Video pages never get the click listener; only image slides forward taps to it.
        if (item.isVideo()) {
            view = new FollowPopupWebView(context, item, false);
        } else {
            view = new SlideImageView(context, item, picasso);
            // Reads the listener at creation time, so pages already built keep the previous one
            // after setClickListener.
            view.setOnClickListener(clickListener);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // instantiateItem always returns the page view itself, so this check only guards against
        // foreign keys.
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page view doubles as its own key, so identity comparison is enough.
        return view == object;
    }
}
