/*
 * Exercises notifications end to end against the host's fake server for signed-in user "1". It
 * covers the header badge and overlay list, the read and cleared states written back to the
 * server, and the per-brand opt-out from the settings screen. It also covers Pushy broadcasts that
 * become system notifications, whose content intents are replayed both on the running activity and
 * on a newly built one. The helpers wrap repeated steps: push waits for push registration,
 * broadcasts a payload and returns the shadow NotificationManager's notifications. state reads one
 * notification's status from the server's record of the user.
 */
package com.nornevel.watchlive.presentation.features;

import static com.nornevel.watchlive.presentation.features.HomeContentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nornevel.watchlive.presentation.features.brand.BrandFragment;
import com.nornevel.watchlive.presentation.features.dashboard.DashboardFragment;
import com.nornevel.watchlive.presentation.features.followdetails.FollowDetailsFragment;
import com.nornevel.watchlive.presentation.features.home.HomeFragment;
import com.nornevel.watchlive.presentation.features.notification.NotificationAdapter;
import com.nornevel.watchlive.presentation.features.notification.NotificationFragment;
import com.nornevel.watchlive.presentation.features.notification_listing.NotificationListingFragment;
import com.nornevel.watchlive.presentation.features.notification_settings.NotificationSettingsFragment;
import com.nornevel.watchlive.utils.helpers.Notifications;

import java.util.Collections;
import java.util.List;

import me.pushy.sdk.Pushy;

import org.hautehorlogerie.watchlive.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    AppHost host;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
        host.launch();
        host.signIn();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private View header(int id) {
        return host.activity.headerFragment.getView().findViewById(id);
    }

    private Fragment overlay() {
        return host.activity.getSupportFragmentManager().findFragmentById(R.id.containor_notification_fragment);
    }

    /**
     * Looks up the status the server keeps for a notification id inside user "1"'s _notifications
     * object; the tests compare it to "read" or "cleared".
     */
    private String state(String nid) {
        return host.server.user("1").getAsJsonObject("_notifications").get(nid).getAsString();
    }

    /**
     * Gives the drawable of a row's image, or null when binding left it empty; the row must
     * already be laid out for findViewHolderForAdapterPosition to return a holder.
     */
    private static Drawable picture(RecyclerView rows, int position) {
        return ((ImageView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.notification_image)).getDrawable();
    }

    private void openOverlay() {
        host.click(header(R.id.ivNotification));
        // The wait requires both the fragment and its "New course" row, so later calls on
        // overlay().getView() see a populated list.
        host.waitFor(() -> overlay() instanceof NotificationFragment && overlay().getView() != null
                && AppHost.texts(overlay().getView()).contains("New course"));
    }

    private List<Notification> push(String type, String nid, String brand) {
        // Broadcasting before push is enabled would test nothing, so the helper waits for the
        // session to report it first.
        host.waitFor(() -> host.activity.session.isPushEnabled());
        Intent intent = new Intent("pushy.me").putExtra("field_title", "Breaking news").putExtra("field_nid", nid)
                .putExtra("field_content", "Aurelle unveils a perpetual calendar").putExtra("field_id_brand", brand)
                .putExtra("field_notification_date", "1717408800");
        // A null type omits field_source_type entirely, giving a payload without that field.
        if (type != null) intent.putExtra("field_source_type", type);
        host.activity.sendBroadcast(intent);
        host.settle();
        // This returns all notifications posted so far, not only this one, so an empty list means
        // nothing was posted earlier in that test either.
        return shadowOf((NotificationManager) host.activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void overlayShowsTheServerCountAndATapMarksReadAndRoutesByType() {
        // The badge shows the server's unread count for this user, 4, before anything is opened.
        host.waitFor(() -> "4".contentEquals(((TextView) header(R.id.tvNotification)).getText()));
        openOverlay();
        RecyclerView rows = overlay().getView().findViewById(R.id.recycler_view_notification);
        host.waitFor(() -> picture(rows, 0) != null && picture(rows, 3) != null);
        // a row that showed a picture, bound again to a notification without one, shows none
        List<com.nornevel.watchlive.data.entity.Notification> shown = host.activity.session.getNotifications();
        // Reverse natural order makes element 0 land in row 0, which is the row whose picture was
        // checked above.
        Collections.sort(shown, Collections.reverseOrder());
        shown.get(0).setPicture(null);
        ((NotificationAdapter) rows.getAdapter()).setNotifications(shown);
        host.settle();
        // Row 0 showed a picture before, so a null result proves rebinding clears the image
        // instead of keeping the old one.
        assertNull(picture(rows, 0));
        tap(host, overlay().getView(), "New reward");
        // A "New reward" row routes to the Dashboard.
        host.waitFor(() -> host.screen() instanceof DashboardFragment);
        assertEquals("read", state("502"));
        // Either outcome is accepted because the overlay's removal may still be in progress when
        // the screen changes.
        assertTrue(overlay() == null || overlay().isRemoving());
        // One of the 4 unread items was read, leaving 3.
        assertEquals(3, host.activity.session.getNotificationBadge().getTotal());
    }

    @Test
    public void aBrandSwitchedOffInSettingsHidesItsNotificationsAndPushes() {
        openOverlay();
        // While the overlay is open, the active bell in the header leads to the notification
        // settings screen.
        host.click(header(R.id.ivNotificationActive));
        host.waitFor(() -> host.screen() instanceof NotificationSettingsFragment && host.screen().getView() != null);
        // Tapping the brand's row in settings switches its notifications off.
        tap(host, host.screen().getView(), "Aurelle");
        host.activity.navigator.showHome();
        host.waitFor(() -> host.screen() instanceof HomeFragment && host.screen().getView() != null);
        tap(host, host.view(R.id.layout_home_brands_list), "Aurelle");
        host.waitFor(() -> host.screen() instanceof BrandFragment && host.screen().getView() != null);
        host.click(host.view(R.id.iv_notification));
        host.waitFor(() -> host.screen() instanceof NotificationListingFragment && host.screen().getView() != null);
        // After the opt-out, that brand's own notification listing has no rows.
        assertEquals(0, ((RecyclerView) host.view(R.id.recyler_notification_listing)).getAdapter().getItemCount());
        // A push with brand id "12" then posts no notification at all.
        assertTrue(push("breaking_news", "501", "12").isEmpty());

        host.activity.navigator.showNotificationListing(host.activity.session.getBrands().get(2));
        // Another brand from the session list (index 2) still shows its notifications, so the
        // opt-out applies to one brand only.
        host.waitFor(() -> AppHost.texts(host.screen().getView()).contains("Automatic winding is online."));
    }

    @Test
    public void aPushyBroadcastPostsANotificationWhoseTapOpensItsTargetWarmAndCold() {
        host.waitFor(() -> host.activity.session.isPushEnabled());
        String token = Pushy.getDeviceCredentials(host.activity).token;
        // The token Pushy holds is registered on the server against uid "1", and the stored topic
        // set is exactly "ALL".
        assertEquals("1", host.server.pushDevices().get(token));
        assertEquals(Collections.singleton("ALL"),
                host.activity.getSharedPreferences("pushy", Context.MODE_PRIVATE).getStringSet("topics", null));

        List<Notification> posted = push("breaking_news", "501", "12");
        assertEquals(1, posted.size());
        // The breaking_news type maps to the breaking news channel.
        assertEquals(Notifications.CHANNEL_ID_BREAKING_NEWS, posted.get(0).getChannelId());
        // The saved intent inside the PendingIntent can be replayed directly to simulate a tap on
        // the notification.
        Intent open = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        // Warm case: the intent is delivered to the activity that is already running.
        host.controller.newIntent(open);
        host.waitFor(() -> host.screen() instanceof FollowDetailsFragment
                && AppHost.texts(host.screen().getView()).contains("Four years of work in one calibre."));
        // Opening from the push marks the notification read on the server.
        assertEquals("read", state("501"));

        host.controller.pause().stop().destroy();
        // Cold case: the same intent builds a new activity, and host.activity is reassigned so
        // host helpers query the new instance.
        host.controller = Robolectric.buildActivity(MainActivity.class, open).setup();
        host.activity = host.controller.get();
        host.waitFor(() -> host.screen() instanceof FollowDetailsFragment
                && AppHost.texts(host.screen().getView()).contains("Four years of work in one calibre."));
    }

    @Test
    public void clearAllEmptiesTheListAndUnknownTypesFallBackToBreakingNews() {
        openOverlay();
        host.click(overlay().getView().findViewById(R.id.notification_clear_all));
        // Clear all closes the overlay and sets this user's notification "503" to cleared on the
        // server.
        host.waitFor(() -> overlay() == null && "cleared".equals(state("503")));
        assertTrue(host.activity.session.getNotifications().isEmpty());
        // With nothing left, the badge count is hidden.
        assertEquals(View.GONE, header(R.id.tvNotification).getVisibility());

        // A payload without a source type posts nothing.
        assertTrue(push(null, "990", "12").isEmpty());
        // An unrecognised type such as "survey" is still posted, on the breaking news channel.
        List<Notification> posted = push("survey", "991", "12");
        assertEquals(Notifications.CHANNEL_ID_BREAKING_NEWS, posted.get(0).getChannelId());
        Intent open = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        host.controller.newIntent(open);
        host.waitFor(() -> ShadowDialog.getLatestDialog() != null && AppHost.texts(ShadowDialog.getLatestDialog().getWindow()
                .getDecorView()).contains(host.activity.getString(R.string.message_no_internet)));
        // The failed fetch shows the no-internet dialog and does not open the follow details
        // screen.
        assertFalse(host.screen() instanceof FollowDetailsFragment);

        // the same failing fetch on a cold start from the push
        Dialog warm = ShadowDialog.getLatestDialog();
        host.controller.pause().stop().destroy();
        host.controller = Robolectric.buildActivity(MainActivity.class, open).setup();
        host.activity = host.controller.get();
        host.waitFor(() -> ShadowDialog.getLatestDialog() != warm && AppHost.texts(ShadowDialog.getLatestDialog().getWindow()
                .getDecorView()).contains(host.activity.getString(R.string.message_no_internet)));
    }
}
