/*
 * Assigns the header's mTextHeader field from the view with that id under source, and fails if it
 * is missing or is not a TextView. unbind nulls that field and drops the target, so it can be
 * called only once.
 */
package com.nornevel.watchlive.presentation.widgets.header;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.hautehorlogerie.watchlive.R;

public class WLHeaderSectionView_ViewBinding implements Unbinder {
    private WLHeaderSectionView target;

    @UiThread
    public WLHeaderSectionView_ViewBinding(WLHeaderSectionView target, View source) {
        this.target = target;

        target.mTextHeader = Utils.findRequiredViewAsType(source, R.id.text_header_view, "field 'mTextHeader'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WLHeaderSectionView target = this.target;
        // Throws on a repeated unbind, since the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextHeader = null;
    }
}
