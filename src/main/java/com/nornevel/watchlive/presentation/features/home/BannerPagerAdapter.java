/*
 * Supplies ViewPager pages for a list of SlideItem. Video items get a FollowPopupWebView and all
 * other items get a WLBreakingNewsImageView loaded through Picasso. Each page view is itself the
 * key object returned by instantiateItem, which is why isViewFromObject compares by identity and
 * destroyItem removes that object from the container. The click listener is read when a page is
 * built, so pages built before setItemClickListener keep the listener that was in place at that
 * time.
 */
package com.nornevel.watchlive.presentation.features.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.nornevel.watchlive.presentation.features.followdetails.FollowPopupWebView;
import com.nornevel.watchlive.presentation.features.followdetails.SlideItem;
import com.nornevel.watchlive.presentation.widgets.WLBreakingNewsImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    private final Context context;
    /**
     * The adapter keeps this list reference and does not call notifyDataSetChanged, so the caller
     * owns any change to it.
     */
    private final List<SlideItem> items;
    private final Picasso picasso;
    @Nullable
    private View.OnClickListener itemClickListener;

    public BannerPagerAdapter(Context context, List<SlideItem> items, Picasso picasso) {
        this.context = context;
        this.items = items;
        this.picasso = picasso;
    }

    /**
     * The position must be within the items list, or List.get throws. Callers can pass the current
     * page index to get that slide's URL.
     */
    public String getItemUrl(int position) {
        return items.get(position).getUrl();
    }

    public void setItemClickListener(@Nullable View.OnClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only View keys are removed, which matches what instantiateItem returns.
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        SlideItem item = items.get(position);
        View view;
        // Video items get no click listener. Only image slides forward clicks to itemClickListener.
        if (item.isVideo()) {
            view = new FollowPopupWebView(context, item, true);
        } else {
            view = new WLBreakingNewsImageView(context, item, picasso);
            view.setOnClickListener(itemClickListener);
        }
        // The page must be attached to the container before it is returned, because ViewPager
        // expects instantiateItem to add the view itself.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
