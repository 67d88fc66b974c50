/*
 * Finds the menu list and the close button in the fragment's layout, stores the list in the
 * fragment, and routes close-button clicks to closeMenu. unbind clears the field and the click
 * listener, and it may run only once.
 */
package com.nornevel.watchlive.presentation.features.menu;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.hautehorlogerie.watchlive.R;

public class MenuFragment_ViewBinding implements Unbinder {
    private MenuFragment target;

    private View viewClose;

    @UiThread
    public MenuFragment_ViewBinding(final MenuFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_menu, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_menu_close, "method 'closeMenu'");
        viewClose = view;
        // DebouncingOnClickListener drops a repeated click that arrives before the first has been
        // handled, so a double tap does not toggle the drawer twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeMenu();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MenuFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        // The listener is removed too, because the anonymous listener keeps a reference to the
        // fragment through target.
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
