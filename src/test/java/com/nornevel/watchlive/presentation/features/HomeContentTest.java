/*
 * Runs end-to-end tests of the home feed, the brand page and its follow panel, follow details, the
 * breaking news list, and behaviour when slides are null or the server is down. setUp only starts
 * AppHost, so each test launches the app itself and signs in only when it needs to. The static
 * helpers find, which does a depth-first search for an exact text, and tap, which clicks the
 * nearest clickable ancestor, are shared with other tests. Server-side effects such as
 * notifications marked read, navigation points and breaking-news reads are checked by polling the
 * stub server.
 */
package com.nornevel.watchlive.presentation.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.nornevel.watchlive.data.entity.Follow;
import com.nornevel.watchlive.presentation.features.brand.BrandFragment;
import com.nornevel.watchlive.presentation.features.breakingnews.BreakingNewsFragment;
import com.nornevel.watchlive.presentation.features.follow.FollowFragment;
import com.nornevel.watchlive.presentation.features.followdetails.FollowDetailsFragment;
import com.nornevel.watchlive.presentation.features.followdetails.FollowPopupWebView;
import com.nornevel.watchlive.presentation.features.home.HomeFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.hautehorlogerie.watchlive.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomeContentTest {

    AppHost host;

    @Before
    public void setUp() throws Exception {
        // Launch is left to each test because some tests run signed out.
        host = AppHost.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Clicks the nearest clickable ancestor of the visible text under root. */
    static void tap(AppHost host, View root, String text) {
        // The text must lie under a view that has a click listener; the loop below climbs parents
        // until it reaches one.
        View view = find(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        host.click(view);
    }

    static View find(View view, String text) {
        // Matches the first TextView in depth-first order whose characters equal the text exactly,
        // including hidden views, unlike AppHost.texts.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private boolean shows(String text) {
        // The null check covers a fragment whose view is not yet created; AppHost.texts skips
        // views that are not VISIBLE.
        return host.screen().getView() != null && AppHost.texts(host.screen().getView()).contains(text);
    }

    @Test
    public void pullToRefreshFetchesFollowsAndBannerAgain() {
        host.launch();
        host.signIn();
        HomeFragment home = (HomeFragment) host.screen();
        // Both lists are emptied first, so the texts that come back can only come from the
        // refresh.
        home.showFollows(new ArrayList<>());
        home.showBreakingNewsList(new ArrayList<>());
        SwipeRefreshLayout swipe = host.view(R.id.pull_to_refresh_home);
        swipe.setRefreshing(true);
        // Calls the listener the way a pull gesture would; refreshing is set first, so waiting for
        // !isRefreshing shows that the app ended it.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // follows and the banner come back in separate answers
        host.waitFor(() -> !swipe.isRefreshing() && shows("A new dial in blue enamel.")
                && host.view(R.id.layout_breaking_news).getVisibility() == View.VISIBLE);
        ViewPager pager = host.view(R.id.viewPager);
        // The refreshed banner must hold the two pages the server serves.
        assertEquals(2, pager.getAdapter().getCount());

        // with the app bar collapsed, the page that auto-scroll turns settles and refresh stays off
        ((AppBarLayout) host.view(R.id.appbar_home)).setExpanded(false, false);
        host.waitFor(() -> !swipe.isEnabled());
        List<Boolean> refreshWhenIdle = new ArrayList<>();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Records whether refresh is enabled each time the pager comes to rest.
                if (state == ViewPager.SCROLL_STATE_IDLE) refreshWhenIdle.add(swipe.isEnabled());
            }
        });
        // computeScroll stands for the frames a device draws while the page moves
        host.waitFor(() -> { pager.computeScroll(); return !refreshWhenIdle.isEmpty(); });
        // Refresh must still be off after the auto-scrolled page settles.
        assertFalse(refreshWhenIdle.get(0));
    }

    @Test
    public void rowReboundToAFollowWithoutThumbnailGetsNoLateThumbnail() {
        // Runs signed out; the feed loads without signing in.
        host.launch();
        host.waitFor(() -> shows("A new dial in blue enamel."));
        HomeFragment home = (HomeFragment) host.screen();
        Gson gson = new Gson();
        home.showFollows(new ArrayList<>(Arrays.asList(gson.fromJson("{\"field_is_breaking_news\": \"0\", \"field_post_description\": \"Loading\","
                + " \"field_post_image_thumb\": [{\"src\": \"" + host.server.url() + "images/placeholder.png?row\"}]}", Follow.class))));
        host.waitFor(() -> shows("Loading"));
        // Rebinds the same row to a follow that has no thumbnail.
        home.showFollows(new ArrayList<>(Arrays.asList(gson.fromJson("{\"field_is_breaking_news\": \"0\", \"field_post_description\": \"Plain\"}", Follow.class))));
        host.waitFor(() -> shows("Plain"));
        // Lets the earlier thumbnail request finish so that a late result would have time to land
        // on the rebound row.
        host.settle();
        View row = find(host.screen().getView(), "Plain");
        while (row.getId() != R.id.root_cell_follow) row = (View) row.getParent();
        assertNull(((ImageView) row.findViewById(R.id.image_cell_follow)).getDrawable());
    }

    @Test
    public void brandTabMarksReadAndOpensBrandPageWhoseFollowPanelListsItsFollows() {
        host.launch();
        host.signIn();
        tap(host, host.view(R.id.layout_home_brands_list), "Aurelle");
        // Waits for the server to record notification "502" as read and 20 navigation points under
        // entry "12".
        host.waitFor(() -> host.screen() instanceof BrandFragment && host.screen().getView() != null
                && host.server.user("1").getAsJsonObject("_notifications").get("502").getAsString().equals("read")
                && host.server.user("1").getAsJsonObject("_points").getAsJsonObject("12").get("navigation").getAsInt() == 20);
        assertEquals("read", host.server.user("1").getAsJsonObject("_notifications").get("502").getAsString());
        assertEquals(20, host.server.user("1").getAsJsonObject("_points").getAsJsonObject("12").get("navigation").getAsInt());
        host.click(host.view(R.id.layout_brand_follow));
        host.waitFor(() -> host.screen() instanceof FollowFragment && shows("Assembling a tourbillon, step by step."));
        assertTrue(shows("A new dial in blue enamel."));
        // This follow must not appear in the brand's panel.
        assertFalse(shows("Our workshop at dawn."));
        View row = find(host.screen().getView(), "A new dial in blue enamel.");
        while (row.getId() != R.id.root_cell_follow) row = (View) row.getParent();
        ImageView network = row.findViewById(R.id.image_cell_follow_social_media);
        // The Instagram icon is expected for this follow, checked by the resource it was created
        // from.
        assertEquals(R.drawable.icon_insta_follow, shadowOf(network.getDrawable()).getCreatedFromResId());
        tap(host, host.screen().getView(), "Assembling a tourbillon, step by step.");
        // Opening the follow records breaking news "202" as read for user "1".
        host.waitFor(() -> host.server.breakingNewsRead("1").contains("202"));
    }

    @Test
    public void followOpensDetailsWithImageAndVideoSlidesAndPdfLink() {
        host.launch();
        host.waitFor(() -> shows("Assembling a tourbillon, step by step."));
        tap(host, host.screen().getView(), "Assembling a tourbillon, step by step.");
        host.waitFor(() -> host.screen() instanceof FollowDetailsFragment && shows("Aurelle"));
        ViewPager pager = host.view(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        // Moves to the second slide, and settle lets its page be created.
        pager.setCurrentItem(1);
        host.settle();
        // The second slide is shown as a FollowPopupWebView, added as the pager's last child.
        assertTrue(pager.getChildAt(pager.getChildCount() - 1) instanceof FollowPopupWebView);
        host.click(host.view(R.id.layout_pdf_download));
        Intent pdf = shadowOf(host.activity).getNextStartedActivity();
        // The PDF link opens play/post/202 on the stub server.
        assertEquals(host.server.url() + "play/post/202", pdf.getDataString());
    }

    @Test
    public void breakingNewsListsTheKeptNewsNewestFirstAndOpensOne() {
        host.launch();
        host.signIn();
        host.click(host.view(R.id.view_all));
        host.waitFor(() -> host.screen() instanceof BreakingNewsFragment && shows("Montclair"));
        List<String> texts = AppHost.texts(host.screen().getView());
        // The order Aurelle, Montclair, Horology Academy is the newest-first order expected from
        // the server's data.
        assertTrue(texts.toString(), texts.indexOf("Aurelle") < texts.indexOf("Montclair"));
        assertTrue(texts.indexOf("Montclair") < texts.indexOf("Horology Academy"));
        tap(host, host.screen().getView(), "Aurelle");
        host.waitFor(() -> host.screen() instanceof FollowDetailsFragment && shows("Aurelle"));
        // Opening a breaking news item marks "301" as read.
        host.waitFor(() -> host.server.breakingNewsRead("1").contains("301"));
    }

    @Test
    public void nullSlidesAndAFailingServerLeaveTheScreensUsable() {
        host.launch();
        host.signIn();
        host.activity.navigator.showBreakingNews();
        host.waitFor(() -> host.screen() instanceof BreakingNewsFragment && shows("Montclair"));
        ((RecyclerView) host.view(R.id.recycler_breaking_news)).scrollToPosition(4);
        host.waitFor(() -> shows("Archive notes from the workshop."));
        tap(host, host.screen().getView(), "Archive notes from the workshop.");
        host.waitFor(() -> host.screen() instanceof FollowDetailsFragment && shows("Archive notes from the workshop."));
        // A follow with null slides opens with an empty pager instead of failing.
        assertEquals(0, ((ViewPager) host.view(R.id.viewPager)).getAdapter().getCount());

        host.activity.navigator.showHome();
        host.waitFor(() -> host.screen() instanceof HomeFragment && host.screen().isResumed());
        // With the server stopped, the refresh must still end and leave the earlier feed on
        // screen.
        host.server.stop();
        SwipeRefreshLayout swipe = host.view(R.id.pull_to_refresh_home);
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        host.waitFor(() -> !swipe.isRefreshing());
        assertTrue(shows("A new dial in blue enamel."));
        tap(host, host.view(R.id.layout_home_brands_list), "Montclair");
        host.settle();
        // Tapping a brand while the server is down leaves the app on Home.
        assertTrue(host.screen() instanceof HomeFragment);
        host.activity.navigator.showBreakingNews();
        // Breaking news still opens and shows Montclair with the server down.
        host.waitFor(() -> host.screen() instanceof BreakingNewsFragment && shows("Montclair"));
    }
}
