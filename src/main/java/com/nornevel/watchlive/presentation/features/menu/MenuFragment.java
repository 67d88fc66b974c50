/*
 * Drawer screen that hosts the top-level menu list and reacts to menu events. onViewCreated wires
 * the injected MenuAdapter to the RecyclerView and asks the presenter for the menu. The presenter
 * answers through showMenu, which passes the state to the adapter. Submenu clicks come back
 * through onItemClick, and the close button toggles the drawer.
 */
package com.nornevel.watchlive.presentation.features.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.base.BaseFragment;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.utils.helpers.TextLinks;

import javax.inject.Inject;

import org.hautehorlogerie.watchlive.R;

public class MenuFragment extends BaseFragment implements MenuView, MenuAdapter.MenuItemClickListener {

    // Inject objects
    @Inject FragmentNavigator navigator;
    @Inject DialogManager dialogs;

    @Inject MenuPresenter presenter;
    @Inject MenuAdapter adapter;

    @BindView(R.id.recycler_menu)
    RecyclerView mRecyclerView;

    @Override
    public void closeMenuToHome() {
        navigator.showHome();
    }

    /**
     * Rebuilds the menu through the presenter, which replies through showMenu, the same path used
     * when the view is created.
     */
    public void reloadMenu() {
        presenter.updateMenu();
    }

    @OnClick(R.id.btn_menu_close)
    public void closeMenu() {
        navigator.toggleDrawer();
    }

    @Override
    public void onItemClick(MenuItemType item) {
        // Only three submenu types reach this method, because SubmenuAdapter sends the other types
        // to the navigator.
        switch (item) {
            case SUBMENU_ITEM_TYPE_SIGN_OUT:
                // Both calls go to the presenter, and the device token is unregistered before
                // sign-out is requested.
                presenter.unregisterDeviceToken();
                presenter.signOut();
                break;

            case SUBMENU_ITEM_TYPE_TERMS_OF_USE: {
                // The link resource is passed through TextLinks.toSiteUrl before the web view
                // dialog shows it with an OK button.
                String link = TextLinks.toSiteUrl(getString(R.string.account_terms_link));
                dialogs.showWebView(link, getString(R.string.general_ok));
                break;
            }

            case SUBMENU_ITEM_TYPE_PRIVACY_POLICY: {
                String link = TextLinks.toSiteUrl(getString(R.string.account_policy_link));
                dialogs.showWebView(link, getString(R.string.general_ok));
                break;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedData) {
        return inflater.inflate(R.layout.fragment_menu, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedData) {
        super.onViewCreated(view, savedData);

        // Set listeners
        adapter.setItemClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty, so the list stays blank until updateMenu below leads to
        // showMenu.
        mRecyclerView.setAdapter(adapter);

        presenter.updateMenu();
    }

    @Override
    public void showError(int errorCodeRes) {
        // The title is fixed to the sign-out failure message, and only the body changes with
        // errorCodeRes.
        dialogs.showAlert(R.string.message_sign_out_fail_title, errorCodeRes, R.string.general_ok);
    }

    @Override
    public void showMenu(MenuItem menuItem, AppPreferences preferences) {
        adapter.loadMenuItems(menuItem, preferences);
    }
}
