package com.nornevel.watchlive.utils.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.hautehorlogerie.watchlive.R;

/**
 * Page dots under a slide pager; the caller marks the current page with setSelected(true).
 */
public final class DotIndicator {

    private DotIndicator() {}

    /**
     * Replaces the container's dots with count new ones and shows the container, so it can be called
     * again on every refresh. The dots are returned in page order.
     */
    public static List<ImageView> addDots(Context context, int count, LinearLayout container) {
        container.removeAllViews();
        container.setVisibility(View.VISIBLE);
        // 4 dp in pixels, rounded; at density 2.75 that is 11 px. Each dot has it on both sides,
        // so neighbouring dots are 8 dp apart.
        int margin = Math.round(4 * context.getResources().getDisplayMetrics().density);
        List<ImageView> dots = new ArrayList<>();
        // A count of zero or less leaves the container empty but still visible.
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(context);
            dot.setImageResource(R.drawable.dot_indicator);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            container.addView(dot, params);
            dots.add(dot);
        }
        return dots;
    }
}
