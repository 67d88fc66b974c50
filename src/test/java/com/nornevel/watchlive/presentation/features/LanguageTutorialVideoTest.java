/*
 * Robolectric tests that drive the app through AppHost and its server, checking language choice,
 * the tutorial screens and the video screens reached from the About screen. Each test gets a fresh
 * host in setUp and stops it in tearDown, which also puts back the default Locale saved when the
 * test object was built, because one test changes it. The helpers chain together: openAbout
 * launches the app and navigates, started waits for the next started intent, and choose walks the
 * Language screen and then rebuilds MainActivity from the restart intent. Counts taken from the
 * server's request log show which files were fetched and how often.
 */
package com.nornevel.watchlive.presentation.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.nornevel.watchlive.presentation.features.about.AboutFragment;
import com.nornevel.watchlive.presentation.features.breakingnews.BreakingNewsFragment;
import com.nornevel.watchlive.presentation.features.home.HomeFragment;
import com.nornevel.watchlive.presentation.features.language.LanguageFragment;
import com.nornevel.watchlive.presentation.features.login.LoginFragment;
import com.nornevel.watchlive.presentation.features.menu.MenuItemType;
import com.nornevel.watchlive.presentation.features.trailer.VideoActivity;
import com.nornevel.watchlive.presentation.features.tuto.TutoActivity;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.hautehorlogerie.watchlive.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LanguageTutorialVideoTest {

    AppHost host;
    /**
     * Saved when the test object is built, before any test changes the default, so tearDown can
     * restore it and later tests don't inherit the French locale.
     */
    Locale deviceLocale = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
    }

    @After
    public void tearDown() {
        host.stop();
        Locale.setDefault(deviceLocale);
    }

    /**
     * Counts exact matches of a request line in the server's log. It is zero when the request was
     * never made, and each repeated fetch adds one.
     */
    private int fetches(String request) {
        return Collections.frequency(host.server.requests(), request);
    }

    private Intent started() {
        // The lambda stores the polled intent in a one-element array because a lambda can only
        // capture effectively final locals. getNextStartedActivity consumes the intent, so each
        // call returns the next activity started after the last one taken.
        Intent[] intent = new Intent[1];
        host.waitFor(() -> (intent[0] = shadowOf(host.activity).getNextStartedActivity()) != null);
        return intent[0];
    }

    private void openAbout() {
        host.launch();
        // Goes to About through the navigator rather than by tapping the menu.
        host.activity.navigator.onSubMenuItemSelected(MenuItemType.SUBMENU_ITEM_TYPE_ABOUT_US);
        // Waiting for the view as well as the fragment type makes sure the About buttons exist
        // before the tests click them.
        host.waitFor(() -> host.screen() instanceof AboutFragment && host.screen().getView() != null);
    }

    /** The tutorial page on screen, found by its place in the pager. */
    private static View page(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A page's left edge sits at its index times the pager width, so with a width of 1080
            // and current item 2 this returns the child whose left is 2160. Child order does not
            // have to follow page order.
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) return pager.getChildAt(i);
        }
        throw new AssertionError("no page " + pager.getCurrentItem());
    }

    /** Chooses a language through the side menu's Language screen and opens the app again as it restarts itself. */
    private void choose(String menuLanguage, String language) {
        // menuLanguage is the row label in the language now active, so callers pass "Langue" or
        // "Language" depending on the previous choice.
        LoginTest.tap(host, LoginTest.menu(host), menuLanguage);
        host.waitFor(() -> host.screen() instanceof LanguageFragment && host.screen().getView() != null);
        ViewGroup list = host.view(R.id.layout_languages_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row whose label matches is clicked. If none matches, the selection stays as it
            // was before confirming.
            if (((TextView) list.getChildAt(i).findViewById(R.id.text_cell_language_language)).getText().equals(language)) {
                host.click(list.getChildAt(i));
            }
        }
        host.click(host.view(R.id.fab_language_confirm));
        // Confirming starts a new activity and finishes the current one. The intent is taken here
        // and replayed to stand for the relaunch.
        Intent restart = started();
        assertTrue(host.activity.isFinishing());
        // The old activity goes through the rest of its lifecycle before the replacement is built.
        host.controller.pause().stop().destroy();
        // host.controller and host.activity are replaced, so later host.view and host.screen calls
        // read the new activity.
        host.controller = Robolectric.buildActivity(MainActivity.class, restart).setup();
        host.activity = host.controller.get();
        host.waitFor(() -> host.screen() instanceof HomeFragment && host.screen().getView() != null);
    }

    /** A menu row and a Home text, as shown. */
    private void assertShown(String menuRow, String seeAll) {
        // The menu row and the Home "view all" label together show that both the drawer and Home
        // use the chosen language.
        assertTrue(AppHost.texts(LoginTest.menu(host)).contains(menuRow));
        assertEquals(seeAll, ((TextView) host.view(R.id.view_all)).getText().toString());
    }

    @Test
    // A sandbox of its own, so that the app's classes start on the French device.
    @Config(qualifiers = "fr-rFR", instrumentedPackages = "com.nornevel.watchlive")
    public void firstLaunchTakesTheDeviceLanguageAndAChoiceReloadsTheAppInItWithItsFileFetchedOnce() {
        // Qualifiers set only the resource configuration. Setting the JVM default as well makes
        // Locale.getDefault() agree with the French device.
        Locale.setDefault(Locale.FRANCE);
        host.launch();
        // On first launch the language comes from the device, with no choice made yet.
        assertEquals("fr", host.activity.session.getLanguage());
        // The server's posting dates are in English whatever the device's language; the newest comes first.
        host.click(host.view(R.id.view_all));
        host.waitFor(() -> host.screen() instanceof BreakingNewsFragment && AppHost.texts(host.screen().getView()).contains("Montclair"));
        List<String> news = AppHost.texts(host.screen().getView());
        // The whole list is the failure message, so a failure shows every text on the screen.
        assertTrue(news.toString(), news.indexOf("Monday, 3. June 2024 - 10:00") < news.indexOf("Saturday, 1. June 2024 - 12:00"));
        host.activity.onBackPressed();
        host.waitFor(() -> host.screen() instanceof HomeFragment);
        // Before any choice nothing English has been fetched, so the count of one further down
        // proves the choice caused exactly one fetch.
        assertEquals(0, fetches("GET mobiapp/translations/en.json"));
        assertShown("Langue", "Tout voir");

        choose("Langue", "English");
        assertEquals("en", host.activity.session.getLanguage());
        assertEquals("en", host.activity.getResources().getConfiguration().locale.getLanguage());
        assertEquals(1, fetches("GET mobiapp/translations/en.json"));
        assertShown("Language", "See all");

        choose("Language", "Français");
        assertEquals("fr", host.activity.session.getLanguage());
        assertShown("Langue", "Tout voir");

        // Choosing English a second time must still show the English texts after the restart.
        choose("Langue", "English");
        assertShown("Language", "See all");
    }

    @Test
    public void tutorialOpensWithItsImagesFetchedAndClosesOnItsLastPage() {
        openAbout();
        host.click(host.view(R.id.fab_about_tuto));
        Intent intent = started();
        assertEquals(TutoActivity.class.getName(), intent.getComponent().getClassName());
        // The TUTO_TYPE extra 0 matches the tutorial fetched from mobiapp/tutorial/0. The default
        // of -1 comes back only if the extra is missing.
        assertEquals(0, intent.getIntExtra("TUTO_TYPE", -1));
        assertEquals(1, fetches("GET mobiapp/tutorial/0"));
        // Three cached files for type 0 match the three pager pages checked below. list() returns
        // null if the folder is absent, which fails this line with a NullPointerException.
        assertEquals(3, new File(host.activity.getCacheDir(), "CACHE_FOLDER_TUTORIAL/0").list().length);

        // TutoActivity is built from the captured intent because Robolectric records startActivity
        // calls without launching the activity.
        TutoActivity tuto = Robolectric.buildActivity(TutoActivity.class, intent).setup().get();
        ViewPager pager = tuto.findViewById(R.id.pager_tuto);
        assertEquals(3, pager.getAdapter().getCount());
        // The activity is still open before each of the three taps, so only the tap on the last
        // page finishes it. settle lets the pager lay out and turn each page first.
        for (int i = 0; i < 3; i++) {
            assertFalse(tuto.isFinishing());
            host.settle();
            page(pager).performClick();
        }
        assertTrue(tuto.isFinishing());
    }

    @Test
    public void introVideoOpensVideoActivityWithItsUrlAndBackClosesIt() {
        openAbout();
        host.click(host.view(R.id.fab_about_trailer));
        Intent intent = started();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra("url");
        // Only the prefix is compared, so anything after the video path is allowed. The url is the
        // failure message.
        assertTrue(url, url.startsWith("https://player.vimeo.com/video/276211806"));

        ActivityController<VideoActivity> video = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        // The test expects the web view to be the first child of the content frame.
        WebView web = (WebView) ((ViewGroup) video.get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Back finishes the activity here instead of moving through the web view's history.
        video.get().onBackPressed();
        assertTrue(video.get().isFinishing());
    }

    @Test
    public void aboutEntriesOpenPromoVideoRewardsTutorialAndSignIn() {
        openAbout();
        // The certification entry also opens VideoActivity, but with a different video.
        host.click(host.view(R.id.fab_aboout_certification));
        Intent promo = started();
        assertEquals(VideoActivity.class.getName(), promo.getComponent().getClassName());
        assertTrue(promo.getStringExtra("url").startsWith("https://player.vimeo.com/video/276845590"));

        host.click(host.view(R.id.fab_about_rewards));
        Intent rewards = started();
        // Rewards opens tutorial type 1, which is fetched once and has two pages. Its close button
        // finishes it without paging through.
        assertEquals(1, rewards.getIntExtra("TUTO_TYPE", -1));
        assertEquals(1, fetches("GET mobiapp/tutorial/1"));
        TutoActivity tuto = Robolectric.buildActivity(TutoActivity.class, rewards).setup().get();
        assertEquals(2, ((ViewPager) tuto.findViewById(R.id.pager_tuto)).getAdapter().getCount());
        tuto.findViewById(R.id.button_tuto_close).performClick();
        assertTrue(tuto.isFinishing());

        host.click(host.view(R.id.fab_about_sign_in));
        // Sign-in stays inside the main activity and shows LoginFragment instead of starting an
        // activity.
        host.waitFor(() -> host.screen() instanceof LoginFragment);
    }
}
