/*
 * Covers the Play and Learn areas. It checks listing, brand filtering, pull-to-refresh after the
 * session cache is emptied, detail web pages loaded with auth headers, signed-out placeholders,
 * the leave-confirmation dialog, and sign-out when a refresh is refused. Screens are read and
 * driven by their visible text: find walks the view tree depth-first, and clickText climbs from
 * the match to whatever can take the click. Both helpers are static, so they can also be called
 * with another host and root view.
 */
package com.nornevel.watchlive.presentation.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nornevel.watchlive.presentation.features.home.HomeFragment;
import com.nornevel.watchlive.presentation.features.learn_detail.LearnDetailFragment;
import com.nornevel.watchlive.presentation.features.learn_listing.LearnListingFragment;
import com.nornevel.watchlive.presentation.features.learn_module.LearnModuleFragment;
import com.nornevel.watchlive.presentation.features.login.LoginFragment;
import com.nornevel.watchlive.presentation.features.play_detail.PlayDetailFragment;
import com.nornevel.watchlive.presentation.features.play_listing.PlayListingFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.hautehorlogerie.watchlive.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayLearnTest {

    AppHost host;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
        host.launch();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private List<String> texts() {
        // Returns the current screen's texts in view-tree order, which the filtered-learn check
        // relies on.
        return AppHost.texts(host.screen().getView());
    }

    private void waitForTexts(String... expected) {
        // getView is checked first because a fragment that has just been added may not have a view
        // yet.
        host.waitFor(() -> host.screen().getView() != null && texts().containsAll(Arrays.asList(expected)));
    }

    private void clickText(String text) {
        clickText(host, host.screen().getView(), text);
    }

    /** Clicks the first view holding the text: its list row, or else its nearest clickable parent. */
    static void clickText(AppHost host, View root, String text) {
        // The text must be on screen; otherwise find returns null.
        View view = find(root, text);
        while (!view.isClickable() && !(view.getParent() instanceof AdapterView)) view = (View) view.getParent();
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            // The row id passed is 0; only the view and its position come from the list.
            list.performItemClick(view, list.getPositionForView(view), 0);
        } else {
            host.click(view);
        }
        // Settling lets the click's effects run before the caller inspects the screen.
        host.settle();
    }

    static View find(View view, String text) {
        // Matching uses contentEquals on the full text, so a view holding only part of the string
        // does not match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        // The search is depth-first in child order and returns the first match, so a duplicate
        // text further down is never reached.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private void refresh() {
        // Picks the swipe layout of whichever listing is current, Play or Learn.
        SwipeRefreshLayout swipe = host.view(host.screen() instanceof PlayListingFragment ? R.id.pull_to_refresh_play : R.id.pull_to_refresh_learn);
        // The private listener is invoked directly, which triggers the same reload as a pull
        // without simulating the gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
    }

    private Dialog leaveAndConfirm(boolean confirm) {
        host.activity.onBackPressed();
        // The dialog is read right after the back press, so this assumes it is shown without
        // waiting; it is returned so callers can check its message.
        Dialog dialog = ShadowDialog.getLatestDialog();
        host.click(dialog.findViewById(confirm ? R.id.fab_popin_continue : R.id.fab_popin_cancel));
        host.settle();
        return dialog;
    }

    @Test
    public void playsListedFilteredRefreshedAndOpened() {
        host.signIn();
        host.click(host.view(R.id.view_play));
        waitForTexts("Calibre challenge", "Moon phase quiz", "Dial history", "80 pts");
        // Emptying the cached plays shows the placeholder; the refresh that follows must reload
        // all three plays from the server.
        host.activity.session.savePlays(new ArrayList<>());
        host.waitFor(() -> host.view(R.id.text_play_empty_placeholder).getVisibility() == View.VISIBLE);
        refresh();
        waitForTexts("Calibre challenge", "Moon phase quiz", "Dial history");
        // Tapping a brand opens a listing with arguments that holds only that brand's plays.
        clickText("Montclair");
        host.waitFor(() -> host.screen().getArguments() != null && texts().contains("Dial history"));
        assertFalse(texts().contains("Calibre challenge"));
        clickText("Dial history");
        host.waitFor(() -> host.screen() instanceof PlayDetailFragment);
        WebView page = host.view(R.id.webview_play_detail);
        // The third play loads its game URL and sends the session cookie along with it.
        assertEquals(host.server.url() + "play/game/3", shadowOf(page).getLastLoadedUrl());
        assertTrue(shadowOf(page).getLastAdditionalHttpHeaders().get("Cookie").startsWith("SESSbackend="));
    }

    @Test
    public void learnCategoriesListedByBrandAndRefreshed() {
        host.signIn();
        host.click(host.view(R.id.view_learn));
        waitForTexts("Movements", "Inside a manual calibre", "Automatic winding", "Complications", "The moon phase");
        // Clearing the cached categories shows the empty placeholder until the refresh reloads
        // them.
        host.activity.session.clearLearnCategories();
        host.waitFor(() -> host.view(R.id.text_learn_empty_placeholder).getVisibility() == View.VISIBLE);
        refresh();
        waitForTexts("Movements", "Inside a manual calibre", "Complications");
        clickText("Montclair");
        host.waitFor(() -> host.screen().getArguments() != null && texts().contains("A century of dials"));
        // The filtered view must show exactly these texts in this order, which rules out rows from
        // any other brand.
        assertEquals(Arrays.asList("Movements", "Montclair", "Automatic winding", "History", "Montclair",
                "A century of dials"), texts());
    }

    @Test
    public void quizzesListedAndModuleOpened() {
        host.signIn();
        host.activity.navigator.showLearnListing();
        waitForTexts("Inside a manual calibre");
        clickText("Inside a manual calibre");
        host.waitFor(() -> host.screen() instanceof LearnDetailFragment);
        // The detail header shows the course title uppercased behind a "LEARN - " prefix.
        waitForTexts("LEARN - INSIDE A MANUAL CALIBRE", "Movements", "The mainspring", "The escapement");
        clickText("The escapement");
        host.waitFor(() -> host.screen() instanceof LearnModuleFragment);
        WebView page = host.view(R.id.webview_learn_module);
        assertEquals(host.server.url() + "learn/lesson/7/2", shadowOf(page).getLastLoadedUrl());
        Map<String, String> headers = shadowOf(page).getLastAdditionalHttpHeaders();
        // A lesson page needs both the session cookie and a non-empty Authorization header.
        assertTrue(headers.get("Cookie").startsWith("SESSbackend=") && !headers.get("Authorization").isEmpty());
    }

    @Test
    public void signedOutScreensOfferSignIn() {
        host.activity.navigator.showPlayListing();
        host.waitFor(() -> host.screen() instanceof PlayListingFragment && host.screen().getView() != null);
        // Signed out, the Play listing shows the unregistered layout.
        assertEquals(View.VISIBLE, host.view(R.id.layout_unregistered_user).getVisibility());
        host.activity.navigator.showLearnListing();
        host.waitFor(() -> host.screen() instanceof LearnListingFragment && host.screen().getView() != null);
        // The Learn listing hides its registered-user layout.
        assertEquals(View.GONE, host.view(R.id.layout_registered_user).getVisibility());
        host.click(host.view(R.id.button_sign_in));
        host.waitFor(() -> host.screen() instanceof LoginFragment);
    }

    @Test
    public void leavingAPlayOrALessonAsksConfirmation() {
        host.signIn();
        host.click(host.view(R.id.view_play));
        waitForTexts("Calibre challenge");
        clickText("Calibre challenge");
        host.waitFor(() -> host.screen() instanceof PlayDetailFragment);
        // Cancelling keeps the Play open; the dialog carries the module-pending message.
        Dialog dialog = leaveAndConfirm(false);
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains(
                host.activity.getString(R.string.message_module_pending)));
        assertTrue(host.screen() instanceof PlayDetailFragment);
        leaveAndConfirm(true);
        host.waitFor(() -> host.screen() instanceof PlayListingFragment);
        host.activity.navigator.showLearnListing();
        waitForTexts("Inside a manual calibre");
        clickText("Inside a manual calibre");
        waitForTexts("The mainspring");
        clickText("The mainspring");
        host.waitFor(() -> host.screen() instanceof LearnModuleFragment);
        // Confirming from a lesson module goes back to the learn detail, not to the listing.
        leaveAndConfirm(true);
        host.waitFor(() -> host.screen() instanceof LearnDetailFragment);
    }

    @Test
    public void forbiddenRefreshSignsOut() {
        host.signIn();
        host.activity.navigator.showLearnListing();
        waitForTexts("Inside a manual calibre");
        // With the server's sessions expired, the refresh is refused, and the app signs out and
        // returns to Home.
        host.server.expireSessions();
        refresh();
        host.waitFor(() -> host.screen() instanceof HomeFragment && !host.activity.session.isLoggedIn());
    }
}
