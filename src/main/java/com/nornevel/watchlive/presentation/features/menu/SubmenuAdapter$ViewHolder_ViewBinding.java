/*
 * Looks up the submenu cell's text view and stores it in a SubmenuAdapter.ViewHolder; unbind
 * clears it and throws if called a second time.
 */
package com.nornevel.watchlive.presentation.features.menu;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.hautehorlogerie.watchlive.R;

public class SubmenuAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SubmenuAdapter.ViewHolder target;

    @UiThread
    public SubmenuAdapter$ViewHolder_ViewBinding(SubmenuAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if text_cell_submenu is missing or is not a TextView, and the message names the
        // field.
        target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_cell_submenu, "field 'mTextName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubmenuAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextName = null;
    }
}
