/*
 * Home screen that shows the user's score and rank, a header strip of brands, a list of follows
 * and a banner pager of breaking news, acting as the view for the injected HomePresenter.
 * Lifecycle callbacks and pull-to-refresh ask the presenter to load data, and the HomeView methods
 * (showPoints, showFollows, showBrands, showBreakingNewsList) render what they receive into the
 * bound views. The banner pager advances on its own through a main-thread Handler that reposts
 * autoScrollTask while the static autoScrolling flag is set. A user swipe, onPause or a refresh
 * clears that flag and removes the queued task. currentPage is shared by the page listener, the
 * auto-scroll task and the banner click handler, which finds the tapped story by the slide URL at
 * currentPage.
 */
package com.nornevel.watchlive.presentation.features.home;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.nornevel.watchlive.data.entity.Brand;
import com.nornevel.watchlive.data.entity.BrandBadge;
import com.nornevel.watchlive.data.entity.BreakingNews;
import com.nornevel.watchlive.data.entity.DashboardPoints;
import com.nornevel.watchlive.data.entity.Follow;
import com.nornevel.watchlive.data.entity.Image;
import com.nornevel.watchlive.data.entity.NotificationBadge;
import com.nornevel.watchlive.loading.LoadingIndicator;
import com.nornevel.watchlive.presentation.base.BaseFragment;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.features.MainActivity;
import com.nornevel.watchlive.presentation.features._shared.FollowAdapter;
import com.nornevel.watchlive.presentation.features.followdetails.SlideItem;
import com.nornevel.watchlive.presentation.widgets.header.WLHeaderBrandsView;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.utils.MemoryCache;
import com.nornevel.watchlive.utils.helpers.TextLinks;
import com.nornevel.watchlive.utils.views.DotIndicator;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;

import me.pushy.sdk.Pushy;

import org.hautehorlogerie.watchlive.R;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class HomeFragment extends BaseFragment implements HomeView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Static, so one flag is shared by every instance of this fragment; autoScrollTask reposts
     * itself only while it is true, so clearing it ends the loop at its next run.
     */
    private static boolean autoScrolling;

    @Inject
    FollowAdapter followAdapter;

    @BindView(R.id.appbar_home)
    AppBarLayout appBarLayout;

    @BindView(R.id.layout_home_brands_list)
    WLHeaderBrandsView headerBrandsView;

    @BindView(R.id.coordinator_home)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.recyler_home_follow)
    RecyclerView recyclerView;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.layout_slideshow_points)
    LinearLayout slideShowPoints;

    @BindView(R.id.progress_bar_dashboard_home)
    ProgressBar progressBar;

    @BindView(R.id.pull_to_refresh_home)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.sign_in_layout)
    ConstraintLayout layoutSignIn;

    @BindView(R.id.registered_user_layout)
    ConstraintLayout layoutRegisteredUser;

    @BindView(R.id.layout_your_score)
    ConstraintLayout layoutYourScore;

    @BindView(R.id.layout_breaking_news)
    ConstraintLayout layoutBreakingNews;

    @BindView(R.id.layout_home_dashboard_content_retailer)
    ConstraintLayout dashboardContentRetailer;

    @BindView(R.id.text_dashboard_home_score_amount)
    TextView tvTotal;

    @BindView(R.id.text_dashboard_home_score_amount_retailer)
    TextView tvTotalRetailer;

    @BindView(R.id.tv_dashboard_top)
    TextView tvDashboardTop;

    @Inject
    DialogManager dialogManager;

    @Inject
    HomePresenter presenter;

    @Inject
    FragmentNavigator navigator;

    @Inject
    AppPreferences session;

    @Inject
    LoadingIndicator loadingIndicator;

    @Inject
    MemoryCache memoryCache;

    @Inject
    Picasso picasso;

    /**
     * Page the pager is showing; written by the page listener and the auto-scroll task, and read
     * by the banner click handler to find the tapped story.
     */
    private int currentPage = 0;

    /**
     * Page the next auto-scroll run will show; it wraps to 0 after the last page.
     */
    private int nextPage = 0;

    /**
     * Number of banner pages, set only when the adapter has more than one page; it bounds the wrap
     * of nextPage.
     */
    private int pageCount = 0;

    /**
     * Previous pager scroll state, kept so a user drag can be told apart from a programmatic page
     * change.
     */
    private int scrollState = 0;

    /**
     * True while the app bar is fully expanded; pull-to-refresh is allowed only when this holds
     * and the pager is idle.
     */
    private boolean appBarExpanded = true;

    /**
     * Bound to the main looper, so autoScrollTask runs on the main thread and may touch the
     * ViewPager directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Each run shows nextPage, advances it and reposts itself 2 seconds later; the first run is
     * posted 3 seconds after a multi-page adapter is set.
     */
    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run () {
            if (autoScrolling) {
                currentPage = nextPage;
                viewPager.setCurrentItem(currentPage);
                // Example with pageCount 3 and nextPage starting at 0: runs show pages 0, 1, 2,
                // then nextPage 2 is not below 2, so it wraps and the next run shows 0.
                nextPage = nextPage < (pageCount - 1) ? nextPage + 1 : 0;
                handler.postDelayed(this, 2000);
            }
        }
    };

    @OnClick(R.id.view_learn)
    public void onLearnClick () {
        navigator.showLearnListing();
    }

    @OnClick(R.id.view_all)
    public void onViewAllClick () {
        navigator.showBreakingNews();
    }

    @OnClick(R.id.view_play)
    public void onPlayClick () {
        navigator.showPlayListing();
    }

    @OnClick(R.id.home_dashboard_logo)
    public void onLogoClick () {
        navigator.playPromoVideo();
    }

    @OnClick(R.id.sign_in_layout)
    public void signIn () {
        navigator.showLogin();
    }

    @OnClick(R.id.layout_your_score)
    public void onYourScoreClick () {
        navigator.showDashboard();
    }

    @Nullable
    @Override
    public View onCreateView (LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the container to the fragment manager.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onPause () {
        super.onPause();
        // Removes the queued scroll task so the pager stops turning while the fragment is paused;
        // nothing here restarts it on resume.
        stopAutoScroll();
    }

    @Override
    public void onViewCreated (View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps appBarExpanded in step with the app bar and enables pull-to-refresh only when the
        // bar is fully expanded; the pager listener reads the same flag.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged (AppBarLayout appBarLayout, State state) {
                appBarExpanded = state == State.EXPANDED;
                swipeRefreshLayout.setEnabled(appBarExpanded);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(this);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(followAdapter);

        // Restricted users never see the retailer target section.
        dashboardContentRetailer.setVisibility(session.getUser().isRestricted() ? GONE : VISIBLE);

        // The listener does nothing for a null brand. For a real brand it saves the selection,
        // clears that brand's share of the notification badge and loads the brand's follows.
        headerBrandsView.setBrandSelectionListener(brand -> {
            if (brand != null) {
                presenter.saveBrandId(brand);

                //manage removal of notfications badge
                NotificationBadge badge = session.getNotificationBadge();
                // Only the first BrandBadge whose id matches is cleared. Example: total 7 with
                // this brand at 3 gives total 4 and brand 0. The badge is written back whether or
                // not a match was found.
                for (BrandBadge brandBadge : badge.getTotalBrand()) {
                    if (brandBadge.getBrandId().equals(brand.getId())){
                        badge.setTotal(badge.getTotal() - brandBadge.getTotal());
                        brandBadge.setTotal(0);
                        break;
                    }
                }
                session.setNotificationBadge(badge);

                presenter.loadBrandFollows(brand);
            }
        });

        // Tapping a follow logs a homepage point for its brand, asks the presenter to remove it,
        // then opens its details.
        followAdapter.setListener(follow -> {

            presenter.logFollowHomepagePoint(follow.getIDMarque());
            presenter.removeFollow(follow);
            navigator.showFollowDetailsForFollow(follow);

        });

        // Push registration is attempted only for a logged-in session.
        if(session.isLoggedIn())
            registerForPush();
    }

    /**
     * Loads the same data as onRefresh except breaking news, and leaves auto-scroll and the page
     * indices as they are.
     */
    public void reloadDashboard () {
        presenter.loadLanguages();
        presenter.loadDashboardPoints();
        presenter.loadFollows();
        presenter.loadBrands();
        presenter.loadNotificationBadge();
    }

    @Override
    public void showBrand (Brand brand) {
        presenter.trackBrandPageView(brand);
        navigator.showBrand(brand);
    }

    public void registerForPush () {
        // Skipped when the session already reports push as enabled.
        if(!session.isPushEnabled())
            new PushRegistrationTask().execute();
    }

    /**
     * Gets a Pushy device token off the main thread and hands it to the presenter; any exception
     * is returned to onPostExecute rather than thrown.
     */
    private class PushRegistrationTask extends AsyncTask<Void, Void, Exception> {

        @Override
        protected Exception doInBackground (Void... params) {
            try {
                // A device that is already registered reuses its stored token instead of
                // registering again.
                String deviceToken = !Pushy.isRegistered(getActivity())
                        ? Pushy.register(getActivity())
                        : Pushy.getDeviceCredentials(getActivity()).token;

                presenter.registerDeviceToken(deviceToken);
                //Success!
                return null;
            } catch (Exception exc) {
                return exc;
            }
        }

        @Override
        protected void onPostExecute (Exception exc) {
            // A failure in getting the token or in the presenter call ends here silently, with no
            // topic subscription.
            if (exc != null) {
                return;
            }

            //Now subscribing to a topic
            new Thread(() -> {
                String[] topic = {"ALL"};
                try {
                    Pushy.subscribe(topic, getActivity());
                } catch (Exception subscribeError) {
                    subscribeError.printStackTrace();
                }
            }).start();
        }

    }

    public void updateNotifications () {
        ((MainActivity) getActivity()).refreshHeader();
        // The header may be unbound when this runs, so it is refreshed only if present.
        if (headerBrandsView != null)
            headerBrandsView.setNotifications(session);
    }

    @Override
    public void showBreakingNewsList (List<BreakingNews> news) {
        // Returns early when the views are unbound.
        if (layoutBreakingNews == null)
            return;
        if (news.isEmpty()) {
            layoutBreakingNews.setVisibility(GONE);
        } else {
            // Sorts the caller's list in place in reverse natural order, so the passed list is
            // reordered before the slides are built from it.
            Collections.sort(news, Collections.reverseOrder());
            layoutBreakingNews.setVisibility(VISIBLE);
            BannerPagerAdapter bannerAdapter = createBannerAdapter(getActivity(), news, picasso);
            // A tap matches the story whose image src equals the URL of the slide at currentPage,
            // then falls back to a story whose video string matches; if neither matches, nothing
            // opens.
            bannerAdapter.setItemClickListener(v -> {
                Optional<BreakingNews> optionalBreakingNews = news.stream()
                        .filter(b -> b.getPostImages().stream().map(Image::getSrc).anyMatch(s -> s.equals(bannerAdapter.getItemUrl(currentPage))))
                        .findFirst();
                if (optionalBreakingNews.isPresent()) {
                    openBreakingNews(optionalBreakingNews.get());
                } else {
                    news.stream()
                            .filter(b -> b.getPostVideos().stream().anyMatch(s -> s.equals(bannerAdapter.getItemUrl(currentPage))))
                            .findFirst()
                            .ifPresent(this::openBreakingNews);
                }
            });
            setBannerAdapter(bannerAdapter);
        }
    }

    private void openBreakingNews (BreakingNews breakingNews) {
        navigator.showFollowDetailsForNews(breakingNews);
    }

    /**
     * Builds a slide from the first non-null image as a non-video slide with the brand name, else
     * from the first non-null video as a video slide, else a two-argument slide with an empty URL.
     */
    private static SlideItem toBreakingNewsItem (BreakingNews news) {
        return firstNonNull(news.getPostImages())
                .map(i -> new SlideItem(false, ((Image) i).getSrc(), news.getBrandName()))
                .orElseGet(() -> firstNonNull(news.getPostVideos())
                        .map(v -> new SlideItem(true, (String) v, news.getBrandName()))
                        .orElse(new SlideItem(false, "")));
    }

    /**
     * Clearing the flag stops any later run, and removeCallbacks also drops the run already
     * queued.
     */
    private void stopAutoScroll () {
        autoScrolling = false;
        handler.removeCallbacks(autoScrollTask);
    }

    /**
     * One page hides the dots and leaves pageCount and auto-scroll untouched. With more pages the
     * dots are rebuilt and, only when currentPage is 0, a new loop starts after 3 seconds.
     */
    private void setBannerAdapter (BannerPagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        if (adapter.getCount() == 1) {
            slideShowPoints.setVisibility(GONE);
        } else {
            pageCount = adapter.getCount();
            setupSlideShow(adapter.getCount());
            if (currentPage == 0) {
                autoScrolling = true;
                handler.postDelayed(autoScrollTask, 3000);
            }
        }
    }

    @Override
    public void showFollows (ArrayList<Follow> follows) {
        followAdapter.setFollows(follows);
    }

    @Override
    public void setLoggedIn (boolean loggedIn) {
        layoutSignIn.setVisibility(loggedIn ? GONE : VISIBLE);
        layoutRegisteredUser.setVisibility(loggedIn ? VISIBLE : GONE);
    }

    @Override
    public void showBrands (ArrayList<Brand> brands) {
        // Inserts null at index 0 of the caller's list before handing it to the header; the brand
        // listener ignores null selections.
        brands.add(0, null);
        if (headerBrandsView != null) {
            headerBrandsView.setBrands(brands);
            updateNotifications();
        }
    }

    @Override
    public void hideProgress () {
        // Guards against calls after the views are unbound.
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showPoints (DashboardPoints points) {
        // Returns early when the views are unbound.
        if (tvTotal == null)
            return;

        float target = 0;
        // Fixed target shown beside the score and used as the denominator of the progress bar.
        float retailerTarget = 6_000;

        // A multiplier of 1 leaves the score unchanged; the int cast below truncates any fraction.
        float pointsMultiplier = 1L;

        target += points.getTotalUserScore() * pointsMultiplier;

        int total = (int) (target);

        tvTotal.setText(String.valueOf(total));
        tvTotalRetailer.setText(String.valueOf((int) (retailerTarget)));

        // Float division, capped at 1 before scaling. Example: score 4500 gives 4500 / 6000 =
        // 0.75, so progress 75; score 7200 is capped and gives 100.
        float targetFilledPercentage = Math.min(1, total / retailerTarget) * 100;

        // Exactly 100 only when the score reaches 6000, which swaps in the full gradient drawable.
        if (targetFilledPercentage == 100) {
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.full_filled_progress_gradien));
            progressBar.setProgress(100);
        } else {
            progressBar.setProgress((int) (targetFilledPercentage));
        }

        // Rank 0 hides the rank line; otherwise the dashboard_top string is shown with the rank
        // appended directly after it.
        if (points.getRank() == 0) {

            tvDashboardTop.setVisibility(GONE);

        } else {

            tvDashboardTop.setVisibility(VISIBLE);
            tvDashboardTop.setText(String.format("%s%d", getResources().getString(R.string.dashboard_top), points.getRank()));

        }

    }

    /**
     * Adds pageCount dots to slideShowPoints, attaches a page listener for them and selects the
     * dot at currentPage.
     */
    public void setupSlideShow (int pageCount) {
        if (pageCount < 2)
            return;
        List<ImageView> dots = DotIndicator.addDots(getContext(), pageCount, slideShowPoints);
        setupPageListener(viewPager, dots);
        dots.get(currentPage).setSelected(true);
    }

    /**
     * Each call replaces the pager's listener, so only the current dots are updated.
     */
    private void setupPageListener (final ViewPager pager, final List<ImageView> dots) {
        pager.clearOnPageChangeListeners();
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled (int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged (int state) {
                // Pull-to-refresh is disabled while the pager is dragged or settling, and also
                // while the app bar is collapsed.
                swipeRefreshLayout.setEnabled(state == ViewPager.SCROLL_STATE_IDLE && appBarExpanded);
                // Dragging followed by settling means the user swiped, so auto-scroll stops until
                // setBannerAdapter runs again with currentPage at 0; a programmatic change goes
                // from idle to settling and does not match.
                if (scrollState == ViewPager.SCROLL_STATE_DRAGGING && state == ViewPager.SCROLL_STATE_SETTLING) {
                    stopAutoScroll();
                }
                scrollState = state;
            }

            @Override
            public void onPageSelected (int position) {
                dots.forEach(dot -> dot.setSelected(false));
                // The bounds check skips selecting a dot for a position past the end of the dot
                // list.
                if (position < dots.size()) {
                    dots.get(position).setSelected(true);
                }
                // Keeps currentPage in step with swipes so the click handler and the next
                // auto-scroll run use the page on screen.
                currentPage = position;
                pager.setCurrentItem(currentPage);
            }

        });
    }

    /**
     * An empty list, or one holding only nulls, gives an empty Optional.
     */
    private static Optional<?> firstNonNull (List<?> list) {
        return list.stream().filter(Objects::nonNull).findFirst();
    }

    /**
     * Groups the sorted news by brand name in first-seen order and keeps the first story of each
     * brand, so the banner has one slide per brand. Example: stories A1, B1, A2 give slides A1 and
     * B1. Each group holds at least one story, so Optional::get always finds a value.
     */
    private static BannerPagerAdapter createBannerAdapter (Context context, List<BreakingNews> news, Picasso picasso) {
        List<SlideItem> slides = news.stream()
                .collect(Collectors.groupingBy(BreakingNews::getBrandName, LinkedHashMap::new, Collectors.toList()))
                .values().stream()
                .map(List::stream)
                .map(Stream::findFirst)
                .map(newsOptional -> newsOptional.map(HomeFragment::toBreakingNewsItem))
                .map(Optional::get)
                .collect(Collectors.toList());

        return new BannerPagerAdapter(context, slides, picasso);
    }

    /**
     * Stops the banner loop and resets both indices to 0 before reloading, so setBannerAdapter
     * sees currentPage 0 when it runs again and starts a fresh loop.
     */
    @Override
    public void onRefresh () {
        stopAutoScroll();
        currentPage = 0;
        nextPage = 0;
        presenter.loadLanguages();
        presenter.loadDashboardPoints();
        presenter.loadFollows();
        presenter.loadBrands();
        presenter.loadNotificationBadge();
        presenter.loadBreakingNews();
    }

    public void loadUserData () {
        presenter.initHome();
    }

    /**
     * Reads the system configuration's primary locale rather than the app's, using the locale list
     * on API 24 and above.
     */
    private Locale getDeviceLocale () {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Resources.getSystem().getConfiguration().getLocales().get(0)
                : Resources.getSystem().getConfiguration().locale;
    }

    @Override
    public void onResume () {
        super.onResume();

        presenter.initHome();
        headerBrandsView.setSelectedBrand(null);
        presenter.loadDashboardPoints();
        presenter.loadNotificationBadge();
        updateNotifications();

        // The scroll hint plays once, because the session flag is cleared right after it.
        if(session.isBrandScrollEnabled()) {
            headerBrandsView.animateScrollHint();
            session.setBrandScrollEnabled(false);
        }

        presenter.showBreakingNews();

        // The privacy policy dialog appears once, on the first resume where the session flag is
        // unset. Chinese with the Hans script uses the hans resources, any other Chinese script
        // uses the hant ones, and every other language uses English.
        if (!session.isPrivacyPolicyShown()) {
            Locale locale = getDeviceLocale();

            int policyLink = R.string.account_policy_link_en;
            int okText = R.string.general_ok_en;

            if (locale.getLanguage().equals("zh")) {
                if (locale.getScript().equalsIgnoreCase("hans")) {
                    policyLink = R.string.account_policy_link_zt_hans;
                    okText = R.string.general_ok_zt_hans;
                } else {
                    policyLink = R.string.account_policy_link_zt_hant;
                    okText = R.string.general_ok_zt_hant;
                }
            }

            String url = getString(policyLink);
            // The link string is turned into a full site URL before it is opened in the web view
            // dialog.
            url = TextLinks.toSiteUrl(url);
            dialogManager.showWebView(url, getString(okText));
            session.setPrivacyPolicyShown(true);
        }
    }
}
