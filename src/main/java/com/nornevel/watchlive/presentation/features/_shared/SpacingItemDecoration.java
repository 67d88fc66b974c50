/*
 * Adds the same fixed gap below every RecyclerView item and no spacing on the other sides.
 * RecyclerView reads item offsets in pixels, so bottomSpacing is in pixels.
 */
package com.nornevel.watchlive.presentation.features._shared;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int bottomSpacing;

    public SpacingItemDecoration(int bottomSpacing) {
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = bottomSpacing;
    }
}
