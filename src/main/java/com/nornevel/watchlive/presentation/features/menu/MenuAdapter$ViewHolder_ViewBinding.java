/*
 * Looks up the five views of a menu cell in the inflated cell view, stores them in a
 * MenuAdapter.ViewHolder's fields, and clears them again later. The constructor fills the fields,
 * and unbind empties them and can run only once per binding.
 */
package com.nornevel.watchlive.presentation.features.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.hautehorlogerie.watchlive.R;

public class MenuAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MenuAdapter.ViewHolder target;

    @UiThread
    public MenuAdapter$ViewHolder_ViewBinding(MenuAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the message
        // names the field, so a layout change that drops or retypes one of these views fails here
        // rather than at first use.
        target.layoutMenuCell = Utils.findRequiredViewAsType(source, R.id.layout_menu_cell, "field 'layoutMenuCell'", ConstraintLayout.class);
        target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_cell_menu, "field 'mTextName'", TextView.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon_menu_cell, "field 'mIcon'", ImageView.class);
        target.mDropdownIcon = Utils.findRequiredViewAsType(source, R.id.icon_dropdown_cell_menu, "field 'mDropdownIcon'", ImageView.class);
        target.mSubmenu = Utils.findRequiredViewAsType(source, R.id.recycler_view_submenu, "field 'mSubmenu'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MenuAdapter.ViewHolder target = this.target;
        // Clearing target before the fields means any second unbind call reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutMenuCell = null;
        target.mTextName = null;
        target.mIcon = null;
        target.mDropdownIcon = null;
        target.mSubmenu = null;
    }
}
