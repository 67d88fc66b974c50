/*
 * Hosts the notification settings list. Once its view exists, it attaches a vertical layout and
 * the injected adapter to the recycler view, then asks the presenter for brands. The brands come
 * back through showBrands and are handed to the adapter. presenter and adapter must be set, and
 * mRecyclerView bound, before onViewCreated runs.
 */
package com.nornevel.watchlive.presentation.features.notification_settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nornevel.watchlive.data.entity.Brand;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.base.BaseFragment;

import java.util.ArrayList;

import org.hautehorlogerie.watchlive.R;

public class NotificationSettingsFragment extends BaseFragment implements NotificationSettingsView {

    /**
     * Set from outside by NotificationSettingsFragmentInjector, not in this class.
     */
    NotificationSettingsPresenter presenter;
    FragmentNavigator navigator;
    NotificationSettingsAdapter adapter;

    @BindView(R.id.recycler_notification_settings) RecyclerView mRecyclerView;



    @Override
    public void showBrands(ArrayList<Brand> brands) {
        adapter.setBrands(brands);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notification_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // recycler view
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        // Runs after setAdapter, so the brands that reach showBrands go to an adapter already
        // attached to the list.
        presenter.loadBrands();
    }
}
