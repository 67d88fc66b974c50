/*
 * Shows the drawer's top-level menu as a vertical list and opens an inline submenu under the
 * FHH_ACADEMY and MY_ACCOUNT rows. loadMenuItems picks the row set for a MenuItem state and hands
 * it to setItems, which redraws the list. onBindViewHolder sets each row's label, icon and
 * dropdown arrow and installs its click handler. Clicks on the other rows go straight to the
 * FragmentNavigator. Clicks on the two expandable rows toggle a submenu that reuses one shared
 * SubmenuAdapter, whose clicks are forwarded to the listener given to setItemClickListener.
 * expandedPosition records the single open row.
 */
package com.nornevel.watchlive.presentation.features.menu;

import static com.nornevel.watchlive.presentation.features.menu.MenuItemType.*;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.hautehorlogerie.watchlive.R;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {

    /**
     * Receives the type of every clicked row that has no submenu.
     */
    private final FragmentNavigator navigator;

    /**
     * Holds the rows in display order; setItems replaces the list as a whole. It starts empty, so
     * the list shows nothing until loadMenuItems runs with a known state.
     */
    private List<MenuItemType> menuItems;

    /**
     * One instance serves whichever row is open, and opening a row reloads its items, so only one
     * submenu can show content at a time.
     */
    private final SubmenuAdapter submenuAdapter;
    /**
     * Receives submenu clicks that the shared submenuAdapter forwards; the fragment sets it to
     * itself.
     */
    private MenuItemClickListener itemClickListener;

    /**
     * Used only to build the layout manager for an opening submenu.
     */
    private Context context;
    /**
     * Adapter position of the open expandable row, or NO_POSITION when no row is open.
     */
    private int expandedPosition = RecyclerView.NO_POSITION;

    public interface MenuItemClickListener {
        void onItemClick(MenuItemType item);
    }

    /**
     * Holds one menu cell's views; ButterKnife.bind fills the annotated fields through the
     * matching _ViewBinding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_menu_cell) ConstraintLayout layoutMenuCell;
        @BindView(R.id.text_cell_menu) TextView mTextName;
        @BindView(R.id.icon_menu_cell) ImageView mIcon;
        @BindView(R.id.icon_dropdown_cell_menu) ImageView mDropdownIcon;
        @BindView(R.id.recycler_view_submenu) RecyclerView mSubmenu;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The preferences argument is accepted but not stored.
     */
    @Inject MenuAdapter(AppPreferences preferences, FragmentNavigator navigator, SubmenuAdapter submenuAdapter, Context context) {
        this.navigator = navigator;
        this.submenuAdapter = submenuAdapter;
        menuItems = new ArrayList<>();
        this.context = context;
    }

    /**
     * Replaces the list reference outright and redraws everything, which collapses any open
     * submenu, so expandedPosition is reset with it.
     */
    private void setItems(List<MenuItemType> menuItems) {
        this.menuItems = menuItems;
        expandedPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the cell itself, while passing
        // parent still lets the cell's layout params apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_menu, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The handler is installed again on each bind and reads the row type from menuItems at
        // click time, using the position captured by this bind.
        holder.layoutMenuCell.setOnClickListener(view -> {
            // Only these two types expand in place; every other type navigates away.
            if (menuItems.get(position) == MENU_ITEM_TYPE_FHH_ACADEMY || menuItems.get(position) == MENU_ITEM_TYPE_MY_ACCOUNT) {
                // When another row is clicked, the previously open row is rebound through
                // notifyItemChanged, and binding hides its submenu. Example: in the signed-in
                // list, with row 1 (MY_ACCOUNT) open, clicking row 6 (FHH_ACADEMY) rebinds row 1
                // with its submenu hidden and sets expandedPosition to 6.
                if (expandedPosition != position) {
                    notifyItemChanged(expandedPosition);
                    expandedPosition = position;
                    holder.mSubmenu.setVisibility(View.VISIBLE);
                    // A new vertical layout manager is set each time a submenu opens.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                    holder.mSubmenu.setLayoutManager(layoutManager);
                    // Reloads the shared submenu adapter with the item set for the clicked row's
                    // type before attaching it to this row's list.
                    submenuAdapter.loadItemsFor(menuItems.get(position) == MENU_ITEM_TYPE_FHH_ACADEMY ? MenuItem.SUBMENU_FHH_ACADEMY : MenuItem.SUBMENU_MY_ACCOUNT);
                    holder.mSubmenu.setAdapter(submenuAdapter);
                    // The lambda reads itemClickListener when a submenu item is clicked, so the
                    // listener stored at that moment is the one called.
                    submenuAdapter.setItemClickListener(item -> itemClickListener.onItemClick(item));
                } else {
                    // Collapse submenu
                    holder.mSubmenu.setVisibility(View.GONE);
                    // Clicking the open row again hides its submenu and leaves no row marked as
                    // open.
                    expandedPosition = RecyclerView.NO_POSITION;
                }
            } else {
                // Rows without a submenu pass their type to the navigator; itemClickListener is
                // not involved for them.
                navigator.onMenuItemSelected(menuItems.get(position));
            }
        });

        // Sets the label and icon for each type. Only the two expandable types show the dropdown
        // arrow and set the submenu to hidden.
        switch (menuItems.get(position)) {
            case MENU_ITEM_TYPE_HOME:
                holder.mTextName.setText(R.string.menu_home);
                holder.mIcon.setBackgroundResource(R.drawable.menu_home);
                holder.mDropdownIcon.setVisibility(View.GONE);
                break;
            case MENU_ITEM_TYPE_FHH_ACADEMY:
                holder.mTextName.setText(R.string.notifications_brand_fhh);
                holder.mIcon.setBackgroundResource(R.drawable.menu_fhhacdemy);
                holder.mDropdownIcon.setVisibility(View.VISIBLE);
                // Every rebind collapses the submenu, even for the expanded position. A full
                // notifyDataSetChanged therefore hides an open submenu; setItems resets
                // expandedPosition with it.
                holder.mSubmenu.setVisibility(View.GONE);
                break;
            case MENU_ITEM_TYPE_MY_ACCOUNT:
                holder.mTextName.setText(R.string.menu_my_account);
                // Handled like FHH_ACADEMY, so rebinding this row also closes its submenu.
                holder.mDropdownIcon.setVisibility(View.VISIBLE);
                holder.mIcon.setBackgroundResource(R.drawable.menu_account);
                holder.mSubmenu.setVisibility(View.GONE);
                break;
            case MENU_ITEM_TYPE_CONTACT_US:
                holder.mTextName.setText(R.string.header_contact);
                holder.mIcon.setBackgroundResource(R.drawable.menu_contactus);
                holder.mDropdownIcon.setVisibility(View.GONE);
                break;
            case MENU_ITEM_TYPE_LANGUAGE:
                holder.mTextName.setText(R.string.menu_language);
                holder.mIcon.setBackgroundResource(R.drawable.menu_language);
                holder.mDropdownIcon.setVisibility(View.GONE);
                break;
            case MENU_ITEM_TYPE_SIGN_IN:
                holder.mTextName.setText(R.string.menu_sign_in);
                holder.mIcon.setBackgroundResource(R.drawable.menu_signin);
                holder.mDropdownIcon.setVisibility(View.GONE);
                break;
            case MENU_ITEM_TYPE_BREAKING_NEWS:
                holder.mTextName.setText(R.string.header_breaking_news);
                holder.mIcon.setBackgroundResource(R.drawable.menu_breaking_news);
                holder.mDropdownIcon.setVisibility(View.GONE);
                break;
            case MENU_ITEM_TYPE_GLOSSARY:
                holder.mTextName.setText(R.string.menu_glossary);
                holder.mIcon.setBackgroundResource(R.drawable.menu_glossary);
                holder.mDropdownIcon.setVisibility(View.GONE);
                break;
            case MENU_ITEM_TYPE_LEARN:
                holder.mTextName.setText(R.string.brand_learn_title);
                holder.mIcon.setBackgroundResource(R.drawable.menu_learn);
                holder.mDropdownIcon.setVisibility(View.GONE);
                break;
            case MENU_ITEM_TYPE_PLAY:
                holder.mTextName.setText(R.string.brand_play_title);
                holder.mIcon.setBackgroundResource(R.drawable.menu_play);
                holder.mDropdownIcon.setVisibility(View.GONE);
                break;

            case MENU_ITEM_TYPE_ACCOUNT_VALIDATION:
                holder.mTextName.setText(R.string.menu_user_validation);
                holder.mIcon.setBackgroundResource(R.drawable.menu_user_validation);
                holder.mDropdownIcon.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The fragment calls this before attaching the adapter; the stored listener also receives the
     * submenu clicks forwarded in onBindViewHolder.
     */
    void setItemClickListener(MenuItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // Stays 0 until loadMenuItems supplies a list for one of its known states.
        return menuItems.size();
    }

    /**
     * Builds the item list for the given menu state. Any other MenuItem value leaves the current
     * items untouched. The preferences argument is not read.
     */
    void loadMenuItems(MenuItem source, AppPreferences preferences) {
        // A new list is built on each call, so the list handed to setItems is never one the
        // adapter already holds.
        ArrayList<MenuItemType> items = new ArrayList<>();

        switch (source) {
            // Signed-out state has four rows: LANGUAGE is a plain row here and FHH_ACADEMY is the
            // only expandable one.
            case MENU_NOT_CONNECTED:
                items.add(MENU_ITEM_TYPE_HOME);
                items.add(MENU_ITEM_TYPE_LANGUAGE);
                items.add(MENU_ITEM_TYPE_FHH_ACADEMY);
                items.add(MENU_ITEM_TYPE_SIGN_IN);
                setItems(items);
                break;

            // Public users and sales associates get the same eight rows, with MY_ACCOUNT and
            // FHH_ACADEMY both expandable.
            case MENU_CONNECTED_USER_PUBLIC:
            case MENU_CONNECTED_SALES_ASSOCIATE:
                items.add(MENU_ITEM_TYPE_HOME);
                items.add(MENU_ITEM_TYPE_MY_ACCOUNT);
                items.add(MENU_ITEM_TYPE_BREAKING_NEWS);
                items.add(MENU_ITEM_TYPE_LEARN);
                items.add(MENU_ITEM_TYPE_PLAY);
                items.add(MENU_ITEM_TYPE_GLOSSARY);
                items.add(MENU_ITEM_TYPE_FHH_ACADEMY);
                items.add(MENU_ITEM_TYPE_CONTACT_US);
                setItems(items);
                break;
            // Admins get the same rows plus ACCOUNT_VALIDATION right after MY_ACCOUNT, nine in
            // all.
            case MENU_CONNECTED_ADMIN:
                items.add(MENU_ITEM_TYPE_HOME);
                items.add(MENU_ITEM_TYPE_MY_ACCOUNT);
                items.add(MENU_ITEM_TYPE_ACCOUNT_VALIDATION);
                items.add(MENU_ITEM_TYPE_BREAKING_NEWS);
                items.add(MENU_ITEM_TYPE_LEARN);
                items.add(MENU_ITEM_TYPE_PLAY);
                items.add(MENU_ITEM_TYPE_GLOSSARY);
                items.add(MENU_ITEM_TYPE_FHH_ACADEMY);
                items.add(MENU_ITEM_TYPE_CONTACT_US);
                setItems(items);
                break;
        }
    }
}
