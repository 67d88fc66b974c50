/*
 * Shows the breaking news list in a RecyclerView through BreakingNewsAdapter. The list is filled
 * twice: first from the session's stored list, then again when the network fetch succeeds, and a
 * failed fetch leaves the first list in place. Both paths go through showNews, which copies and
 * sorts before handing the list to the adapter. The four package-private fields must be set
 * through BreakingNewsFragmentInjector before the view is created, since onViewCreated uses all of
 * them.
 */
package com.nornevel.watchlive.presentation.features.breakingnews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornevel.watchlive.data.entity.BreakingNews;
import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.presentation.base.BaseFragment;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.session.AppPreferences;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.hautehorlogerie.watchlive.R;

/**
 * Lists every breaking news, newest first: the cached list at once, then the one fetched again. A
 * tap marks the news read and opens its details.
 */
public class BreakingNewsFragment extends BaseFragment {

    AppPreferences session;
    FragmentNavigator navigator;
    ApiRepository api;
    Picasso picasso;

    private BreakingNewsAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_breaking_news, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marking as read runs with only a logging callback, and navigation to the details happens
        // at once without waiting for it.
        adapter = new BreakingNewsAdapter(picasso, news -> {
            api.markBreakingNewsAsRead(news.getNid(), new ApiRepository.LoggingCallback<>());
            navigator.showFollowDetailsForNews(news);
        });
        RecyclerView recyclerView = view.findViewById(R.id.recycler_breaking_news);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        showNews(session.getAllBreakingNews());
        api.fetchAllBreakingNews(new ApiRepository.Callback<List<BreakingNews>>() {
            @Override
            public void onSuccess(@NonNull List<BreakingNews> result) {
                showNews(result);
            }

            @Override
            public void onError(int code, @Nullable Throwable t) {
                // The cached list stays on screen.
            }
        });
    }

    private void showNews(List<BreakingNews> news) {
        // The fetch result can arrive after the view is gone, or the stored list may be null; in
        // both cases nothing is shown.
        if (news == null || getView() == null) {
            return;
        }
        // Sorts a copy, so the caller's list, such as the stored one, is left untouched. The order
        // is the reverse of BreakingNews's natural ordering.
        List<BreakingNews> sorted = new ArrayList<>(news);
        Collections.sort(sorted, Collections.reverseOrder());
        adapter.setNews(sorted);
    }
}
