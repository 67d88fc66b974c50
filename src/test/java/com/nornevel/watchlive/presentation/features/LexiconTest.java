/*
 * Robolectric tests of the glossary: search, term details, the image carousel, full-screen images
 * and the letter index. They drive the app through AppHost and its server and also write to the
 * app's database. openLexicon signs in, opens the glossary from the menu and waits until the count
 * reads eight terms, which is the starting set for every test. type sets the search text step by
 * step and then settles so the filtering has run, and openTerm clicks a visible row and waits
 * until the details screen shows that title.
 */
package com.nornevel.watchlive.presentation.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nornevel.watchlive.database.AppDatabase;
import com.nornevel.watchlive.json.ApiRepositoryTest;
import com.nornevel.watchlive.presentation.features.about.AboutFragment;
import com.nornevel.watchlive.presentation.features.lexicon.LexiconFragment;
import com.nornevel.watchlive.presentation.features.word_details.FullScreenImageFragment;
import com.nornevel.watchlive.presentation.features.word_details.WordDetailsFragment;
import com.synnapps.carouselview.CarouselView;

import java.util.Arrays;
import java.util.List;

import org.hautehorlogerie.watchlive.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LexiconTest {

    AppHost host;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private void openLexicon() {
        host.launch();
        host.signIn();
        LoginTest.tap(host, LoginTest.menu(host), host.activity.getString(R.string.menu_glossary));
        // Waiting on the count text as well as the fragment makes sure the term list has loaded
        // before a test searches or taps.
        host.waitFor(() -> host.screen() instanceof LexiconFragment && count().equals("8 terms found"));
    }

    private String count() {
        return ((TextView) host.view(R.id.tvResultsCount)).getText().toString();
    }

    private List<String> titles() {
        RecyclerView items = host.view(R.id.items);
        // Only the rows the RecyclerView has laid out as children are read, not every adapter
        // item.
        String[] out = new String[items.getChildCount()];
        for (int i = 0; i < out.length; i++) out[i] = ((TextView) items.getChildAt(i).findViewById(R.id.title)).getText().toString();
        return Arrays.asList(out);
    }

    private void type(String... texts) {
        EditText search = host.view(R.id.searchQuery);
        // Each text replaces the one before, so "t", "to", "tou" fires a change per step the way
        // typing letter by letter does, and only the last value stays in the field.
        for (String text : texts) search.setText(text);
        host.settle();
    }

    private void openTerm(String name) {
        RecyclerView items = host.view(R.id.items);
        for (int i = 0; i < items.getChildCount(); i++) {
            // If no row matches, nothing is clicked and the wait below is never met.
            if (((TextView) items.getChildAt(i).findViewById(R.id.title)).getText().equals(name)) host.click(items.getChildAt(i));
        }
        host.waitFor(() -> host.screen() instanceof WordDetailsFragment && ((TextView) host.view(R.id.title)).getText().equals(name));
    }

    @Test
    public void searchNarrowsToATermOfTheAssetDatabase() {
        openLexicon();
        type("t", "to", "tou");
        // The count text and the rows must both agree before the asserts run.
        host.waitFor(() -> count().equals("1 terms found") && titles().size() == 1);
        assertEquals("1 terms found", count());
        assertEquals(Arrays.asList("Tourbillon"), titles());
    }

    @Test
    public void detailsShowDescriptionAndRelatedTermsThatOpenThoseTerms() {
        openLexicon();
        type("chrono");
        openTerm("Chronograph");
        WebView description = host.view(R.id.description);
        // The description is HTML given to loadDataWithBaseURL, so the shadow's record of that
        // last call is checked.
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("an additional mechanism to measure intervals"));
        // For this term the frame stays hidden. The failed-image test below expects it visible.
        assertEquals(View.GONE, host.view(R.id.frame).getVisibility());
        List<String> texts = AppHost.texts(host.view(R.id.recyclerView));
        assertEquals(Arrays.asList("Bezel", "Minute repeater", "Perpetual calendar"), texts);

        RecyclerView related = host.view(R.id.recyclerView);
        // The first related row is Bezel. Clicking it reuses the details screen with Bezel's
        // title.
        host.click(related.getChildAt(0));
        host.waitFor(() -> ((TextView) host.view(R.id.title)).getText().equals("Bezel"));
    }

    @Test
    public void carouselImageOpensFullScreenAndBackReturns() {
        openLexicon();
        type("tourb");
        openTerm("Tourbillon");
        ViewPager pager = ((CarouselView) host.view(R.id.carouselView)).getContainerViewPager();
        // The carousel adapter fills in asynchronously with Tourbillon's two images. At least one
        // child means a page is laid out and can be clicked.
        host.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2 && pager.getChildCount() > 0);
        host.click(pager.getChildAt(0));
        host.waitFor(() -> host.screen() instanceof FullScreenImageFragment
                && ((ImageView) host.view(R.id.zoomableImage)).getDrawable() != null);

        host.activity.onBackPressed();
        host.waitFor(() -> host.screen() instanceof WordDetailsFragment);
        assertEquals("Tourbillon", ((TextView) host.view(R.id.title)).getText());

        // Opening About and pressing back checks that the details screen is restored from the back
        // stack with its term. settle comes after its view is recreated and before the title is
        // read.
        host.activity.navigator.showAbout();
        host.waitFor(() -> host.screen() instanceof AboutFragment);
        host.activity.onBackPressed();
        host.waitFor(() -> host.screen() instanceof WordDetailsFragment && host.screen().getView() != null);
        host.settle();
        assertEquals("Tourbillon", ((TextView) host.view(R.id.title)).getText());
    }

    @Test
    public void aFailedImageAndAReturnWhileImagesLoadLeaveEachLoadedImageShownOnce() throws Exception {
        openLexicon();
        ((AppDatabase) ApiRepositoryTest.component("appDatabaseProvider")).getOpenHelper().getWritableDatabase()
                .execSQL("UPDATE TermMedia SET media_url = ? WHERE id = 7", new Object[] {"https://media.example/lexicon/missing.png"});
        // One of Tourbillon's images was just pointed at a URL that fails to load, so the carousel
        // below should hold only the other image.
        type("tourb");
        // The server holds its answers, as a slow network would, until the app has come back.
        synchronized (host.server) {
            openTerm("Tourbillon");
            // Pausing and resuming while the images are still pending checks that coming back does
            // not add them again. The count of one below would be higher if the loaded image were
            // shown twice.
            host.controller.pause().resume();
            host.settle();
        }
        ViewPager pager = ((CarouselView) host.view(R.id.carouselView)).getContainerViewPager();
        host.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        host.settle();
        assertEquals(1, pager.getAdapter().getCount());
        // The frame, hidden in the Chronograph test, is shown when an image has failed.
        assertEquals(View.VISIBLE, host.view(R.id.frame).getVisibility());
    }

    @Test
    public void indexJumpsToALetterAndASearchWithoutMatchShowsNone() {
        openLexicon();
        ViewGroup letters = host.view(R.id.letters);
        host.waitFor(() -> letters.getChildCount() > 0);
        host.settle();
        // The index lists only the initial letters present among the eight terms, so E sits at
        // index 3.
        assertEquals(Arrays.asList("A", "B", "C", "E", "M", "P", "T"), AppHost.texts(letters));

        View e = letters.getChildAt(3);
        // The touch lands at E's vertical middle, 5 pixels inside the strip.
        float y = e.getTop() + e.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN is dispatched with no UP, so the jump has to happen on touch down.
        letters.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        host.settle();
        RecyclerView items = host.view(R.id.items);
        // Four terms come before the first term starting with E, so jumping to E puts position 4
        // at the top.
        assertEquals(4, ((LinearLayoutManager) items.getLayoutManager()).findFirstVisibleItemPosition());

        type("zzz");
        host.waitFor(() -> count().equals("0 terms found") && titles().isEmpty());
        assertEquals("0 terms found", count());
        assertEquals(0, titles().size());
        // With no match the letter strip is hidden as well as the list being emptied.
        assertEquals(View.GONE, letters.getVisibility());
    }
}
