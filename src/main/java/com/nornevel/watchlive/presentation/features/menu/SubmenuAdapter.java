/*
 * Shows the rows of an open submenu as text cells and routes their clicks. loadItemsFor picks the
 * rows for a submenu kind, and setItems copies them into the adapter's own list and redraws.
 * onBindViewHolder labels each row from titleResIds. Terms, privacy and sign-out clicks go to the
 * listener from setItemClickListener, and all other rows go to the FragmentNavigator.
 */
package com.nornevel.watchlive.presentation.features.menu;

import static com.nornevel.watchlive.presentation.features.menu.MenuItemType.*;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.hautehorlogerie.watchlive.R;

public class SubmenuAdapter extends RecyclerView.Adapter<SubmenuAdapter.ViewHolder> {

    private final FragmentNavigator navigator;
    /**
     * Read each time the MY_ACCOUNT rows are built, to decide whether MY_STORE appears.
     */
    private final AppPreferences preferences;

    /**
     * Owned list that setItems fills by copying, so later changes to the caller's list do not
     * reach it.
     */
    private final List<MenuItemType> items = new ArrayList<>();
    /**
     * Label string resource for each submenu type; filled once in the constructor and only read
     * afterwards.
     */
    private final Map<MenuItemType, Integer> titleResIds = new HashMap<>();

    /**
     * MenuAdapter sets this each time a submenu opens.
     */
    private SubmenuItemClickListener itemClickListener;

    // Public interfaces
    public interface SubmenuItemClickListener {
        void onItemClick(MenuItemType item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_cell_submenu) TextView mTextName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Inject SubmenuAdapter(FragmentNavigator navigator, AppPreferences preferences) {
        this.navigator = navigator;
        this.preferences = preferences;

        titleResIds.put(MenuItemType.SUBMENU_ITEM_TYPE_ABOUT_US, R.string.menu_about);
        titleResIds.put(MenuItemType.SUBMENU_ITEM_TYPE_TERMS_OF_USE, R.string.menu_terms);
        titleResIds.put(MenuItemType.SUBMENU_ITEM_TYPE_PRIVACY_POLICY, R.string.menu_policy);
        titleResIds.put(MenuItemType.SUBMENU_ITEM_TYPE_MY_PROFILE_INFO, R.string.menu_my_profile_info);
        titleResIds.put(MenuItemType.SUBMENU_ITEM_TYPE_MY_STORE, R.string.menu_my_store);
        titleResIds.put(MenuItemType.SUBMENU_ITEM_TYPE_MY_DASHBOARD, R.string.menu_dashboard);
        titleResIds.put(MenuItemType.SUBMENU_ITEM_TYPE_LANGUAGE, R.string.menu_language);
        titleResIds.put(MenuItemType.SUBMENU_ITEM_TYPE_SIGN_OUT, R.string.menu_sign_out);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_submenu, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Navigator handling is the default; the switch below replaces this listener for the three
        // types the fragment handles.
        holder.mTextName.setOnClickListener(view -> navigator.onSubMenuItemSelected(items.get(position)));

        // titleResIds has an entry for every type loadItemsFor adds, so each row loaded that way
        // finds its label, which is unboxed to an int resource id.
        holder.mTextName.setText(titleResIds.get(items.get(position)));

        switch (items.get(position)) {
            case SUBMENU_ITEM_TYPE_ABOUT_US:
                break;
            case SUBMENU_ITEM_TYPE_TERMS_OF_USE:
                // Sends the type to the fragment, which opens the terms page in a web view dialog.
                holder.mTextName.setOnClickListener(view -> itemClickListener.onItemClick(SUBMENU_ITEM_TYPE_TERMS_OF_USE));
                break;
            case SUBMENU_ITEM_TYPE_PRIVACY_POLICY:
                holder.mTextName.setOnClickListener(view -> itemClickListener.onItemClick(SUBMENU_ITEM_TYPE_PRIVACY_POLICY));
                break;
            case SUBMENU_ITEM_TYPE_MY_PROFILE_INFO:
                break;
            case SUBMENU_ITEM_TYPE_MY_STORE:
                break;
            case SUBMENU_ITEM_TYPE_MY_DASHBOARD:
                break;
            case SUBMENU_ITEM_TYPE_LANGUAGE:
                break;
            case SUBMENU_ITEM_TYPE_SIGN_OUT:
                // Sends sign-out to the fragment, which unregisters the device token and then
                // signs out through the presenter.
                holder.mTextName.setOnClickListener(view -> itemClickListener.onItemClick(SUBMENU_ITEM_TYPE_SIGN_OUT));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Clearing and then copying keeps the same list instance, and an empty input leaves the
     * submenu with no rows.
     */
    void setItems(List<MenuItemType> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Any MenuItem other than the two submenu kinds leaves the current rows unchanged.
     */
    void loadItemsFor(MenuItem source) {
        ArrayList<MenuItemType> items = new ArrayList<>();

        switch (source) {
            // Three fixed rows, with no dependence on preferences.
            case SUBMENU_FHH_ACADEMY:
                items.add(SUBMENU_ITEM_TYPE_ABOUT_US);
                items.add(SUBMENU_ITEM_TYPE_TERMS_OF_USE);
                items.add(SUBMENU_ITEM_TYPE_PRIVACY_POLICY);
                setItems(items);
                break;
            case SUBMENU_MY_ACCOUNT:
                items.add(SUBMENU_ITEM_TYPE_MY_PROFILE_INFO);

                // MY_STORE is added only when preferences report a user account, which gives five
                // rows instead of four.
                if (preferences.hasUserAccount()) {
                    items.add(SUBMENU_ITEM_TYPE_MY_STORE);
                }

                items.add(SUBMENU_ITEM_TYPE_MY_DASHBOARD);
                items.add(SUBMENU_ITEM_TYPE_LANGUAGE);
                items.add(SUBMENU_ITEM_TYPE_SIGN_OUT);
                setItems(items);
                break;
        }
    }

    /**
     * MenuAdapter calls this each time a submenu opens, passing a lambda that forwards to its own
     * menu listener.
     */
    public void setItemClickListener(SubmenuItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
