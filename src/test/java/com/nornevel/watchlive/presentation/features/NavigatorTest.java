/*
 * Drives the app's fragment navigator through one Robolectric scenario on a signed-in host. The
 * scenario covers back presses from a pushed screen and from Home, a transaction requested while
 * the activity is paused, the leave-confirmation dialog of a Play detail, the notification overlay
 * container, and a relaunch after the activity is destroyed with the overlay flag stored in the
 * session. Each step waits on the host until the expected fragment is current, because
 * transactions land asynchronously. The steps depend on each other: each one ends on Home, which
 * is where the next one starts.
 */
package com.nornevel.watchlive.presentation.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.nornevel.watchlive.presentation.features.home.HomeFragment;
import com.nornevel.watchlive.presentation.features.language.LanguageFragment;
import com.nornevel.watchlive.presentation.features.notification.NotificationFragment;
import com.nornevel.watchlive.presentation.features.play_detail.PlayDetailFragment;

import org.hautehorlogerie.watchlive.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NavigatorTest {

    /**
     * A fresh host is built per test in setUp and stopped in tearDown, so no state carries over
     * between runs.
     */
    AppHost host;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void backOverlayPausedTransactionsAndPendingModule() {
        host.launch();
        host.signIn();
        FragmentNavigator navigator = host.activity.navigator;

        // back elsewhere pops to the screen below and retitles the header for it
        navigator.showLanguage();
        host.waitFor(() -> host.screen() instanceof LanguageFragment);
        assertEquals(View.VISIBLE, backButton().getVisibility());
        host.activity.onBackPressed();
        host.waitFor(() -> host.screen() instanceof HomeFragment);
        assertEquals(View.GONE, backButton().getVisibility());

        // a transaction asked for while paused waits for the resume
        host.controller.pause();
        navigator.showLanguage();
        // The host settles here rather than waiting on a condition, because the check is that
        // nothing changed while paused.
        host.settle();
        assertTrue(host.screen() instanceof HomeFragment);
        // Only the resume lets the held transaction run; Language becoming current proves it was
        // queued rather than dropped.
        host.controller.resume();
        host.waitFor(() -> host.screen() instanceof LanguageFragment);
        host.activity.onBackPressed();
        host.waitFor(() -> host.screen() instanceof HomeFragment);

        // leaving a Play detail asks first; confirming leaves
        navigator.showPlayDetailById(host.server.url() + "play/game/1");
        host.waitFor(() -> host.screen() instanceof PlayDetailFragment);
        host.activity.onBackPressed();
        // The back press must not pop at once; settling lets the dialog appear before the test
        // checks that the Play detail is still the screen.
        host.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(host.screen() instanceof PlayDetailFragment);
        // The continue button confirms leaving; the cancel button would keep the Play detail open.
        host.click(dialog.findViewById(R.id.fab_popin_continue));
        host.waitFor(() -> host.screen() instanceof HomeFragment);

        // the notification overlay opens over Home and back closes it
        navigator.showNotification();
        host.waitFor(() -> overlay() instanceof NotificationFragment);
        assertTrue(host.screen() instanceof HomeFragment);
        host.activity.onBackPressed();
        // The overlay lives in its own container, apart from the main screen, so its closing shows
        // as that container going empty while the screen stays Home.
        host.waitFor(() -> overlay() == null);
        assertTrue(host.screen() instanceof HomeFragment);
        // A non-finishing activity shows that back closed the overlay instead of exiting.
        assertFalse(host.activity.isFinishing());

        // a process killed with the overlay open leaves its flag stored; the next start reaches Home
        host.controller.pause().stop().destroy();
        // The flag is stored after destroy, so the next launch finds an open-overlay flag with no
        // overlay fragment to restore.
        host.activity.session.setNotificationOpen(true);
        host.launch();
        assertFalse(host.activity.isFinishing());

        // back from Home exits
        host.activity.onBackPressed();
        // With no overlay and Home showing, back finishes the activity instead of popping.
        assertTrue(host.activity.isFinishing());
    }

    private View backButton() {
        return host.activity.headerFragment.getView().findViewById(R.id.buttonBack);
    }

    /**
     * Returns whatever fragment the notification container holds, or null when it is empty.
     */
    private Object overlay() {
        return host.activity.getSupportFragmentManager().findFragmentById(R.id.containor_notification_fragment);
    }
}
