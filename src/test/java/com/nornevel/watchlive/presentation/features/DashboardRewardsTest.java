/*
 * Tests the points dashboard and the rewards listing against the stub backend's seed data. setUp
 * starts AppHost and launches the app but does not sign in, because one test switches accounts.
 * Helpers borrowed from MyAccountStoreTest open the account menu, find and tap views by text and
 * look up dialogs. Each dashboard row is read as "brand score" and compared with the values the
 * stub server serves. Opening a brand's rewards also drains earlier started-activity intents, so
 * the next intent checked comes from the tap.
 */
package com.nornevel.watchlive.presentation.features;

import static com.nornevel.watchlive.presentation.features.MyAccountStoreTest.dialog;
import static com.nornevel.watchlive.presentation.features.MyAccountStoreTest.find;
import static com.nornevel.watchlive.presentation.features.MyAccountStoreTest.openAccountMenu;
import static com.nornevel.watchlive.presentation.features.MyAccountStoreTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornevel.watchlive.presentation.features.dashboard.DashboardFragment;
import com.nornevel.watchlive.presentation.features.home.HomeFragment;
import com.nornevel.watchlive.presentation.features.login.LoginFragment;
import com.nornevel.watchlive.presentation.features.rewards_listing.RewardsListingFragment;
import com.nornevel.watchlive.presentation.widgets.WLEditTitledView;
import com.nornevel.watchlive.presentation.widgets.WLPasswordView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.hautehorlogerie.watchlive.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardRewardsTest {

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

    /**
     * Follows the same steps as AppHost.signIn but takes its credentials as parameters, so a
     * second account can sign in.
     */
    private void signIn(String email, String password) {
        host.activity.navigator.showLogin();
        host.waitFor(() -> host.screen() instanceof LoginFragment && host.screen().getView() != null);
        ((WLEditTitledView) host.view(R.id.field_login_email)).getEditValue().setText(email);
        ((WLPasswordView) host.view(R.id.field_login_password)).getEditValue().setText(password);
        host.click(host.view(R.id.button_sign_in));
        host.waitFor(() -> host.activity.session.isLoggedIn() && host.screen() instanceof HomeFragment);
    }

    /** Opens the dashboard and returns its rows as "brand score". */
    private List<String> dashboard(int rows) {
        openAccountMenu(host, "My dashboard");
        // Waits until the recycler has exactly rows children, so the caller must pass the expected
        // row count; any other number times out after 15 seconds.
        host.waitFor(() -> host.screen() instanceof DashboardFragment && recycler().getChildCount() == rows);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            View row = recycler().getChildAt(i);
            // Trims the score so that whitespace around the shown number does not affect the
            // comparison.
            out.add(((TextView) row.findViewById(R.id.text_cell_dashboard_points_brand)).getText() + " "
                    + ((TextView) row.findViewById(R.id.text_cell_dashboard_points_score)).getText().toString().trim());
        }
        return out;
    }

    private ViewGroup recycler() {
        return host.view(R.id.recycler_dashboard);
    }

    private View rewardsButton(String brand) {
        // Finds the brand's TextView and searches its parent for the rewards button, which relies
        // on both sitting under the same parent.
        return ((View) find(recycler(), brand).getParent()).findViewById(R.id.button_cell_dashboard_points_rewards);
    }

    private void openRewards(String brand) {
        host.click(rewardsButton(brand));
        // Seeing "Workshop visit" proves the rewards list has loaded, not just that the fragment
        // is open.
        host.waitFor(() -> host.screen() instanceof RewardsListingFragment && find(host.screen().getView(), "Workshop visit") != null);
    }

    @Test
    public void dashboardShowsTheServedPointsPerBrand() {
        signIn(AppHost.EMAIL, AppHost.PASSWORD);
        // The seed account's rows are Aurelle 105, Horology Academy 0 and Montclair 15.
        assertEquals(Arrays.asList("Aurelle 105", "Horology Academy 0", "Montclair 15"), dashboard(3));
        // The total is 105 + 0 + 15 = 120.
        assertEquals("120", ((TextView) host.view(R.id.text_dashboard_score_amount)).getText().toString());
        assertEquals("Top 1", ((TextView) host.view(R.id.tv_dashboard_top)).getText().toString());
        assertEquals(View.VISIBLE, rewardsButton("Montclair").getVisibility());
    }

    @Test
    public void rewardsListingShowsTheBrandsRewards() {
        signIn(AppHost.EMAIL, AppHost.PASSWORD);
        dashboard(3);
        openRewards("Aurelle");
        List<String> texts = AppHost.texts(host.screen().getView());
        // Passing texts.toString() as the message shows the whole screen if the assertion fails.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Workshop visit", "Aurelle certificate", "Aurelle", "50 pts", "200 pts")));
        // A Montclair reward must not appear in Aurelle's listing.
        assertFalse(texts.contains("Montclair strap"));
    }

    @Test
    public void rewardsNeedEnoughPointsAndRestrictedUsersSeeNone() {
        signIn(AppHost.EMAIL, AppHost.PASSWORD);
        dashboard(3);
        openRewards("Aurelle");
        while (shadowOf(host.activity).getNextStartedActivity() != null) continue;
        // The certificate costs 200 pts and the user has 105, so it is refused with a dialog.
        tap(host, host.screen().getView(), "Aurelle certificate");
        host.waitFor(() -> dialog("You do not have enough points for this reward.") != null);
        dialog("You do not have enough points for this reward.").dismiss();
        // The workshop visit costs 50 pts, which 105 covers, so it opens the reward page.
        tap(host, host.screen().getView(), "Workshop visit");
        Intent intent = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The reward page is served at rewards/601 on the stub server.
        assertEquals(host.server.url() + "rewards/601", intent.getDataString());

        openAccountMenu(host, "Sign out");
        host.waitFor(() -> !host.activity.session.isLoggedIn());
        // The second account is restricted; the checks below cover what it sees.
        signIn("clara.moreau@example.com", "collector1");
        // Only two rows appear, with 7 points for Aurelle.
        assertEquals(Arrays.asList("Aurelle 7", "Horology Academy 0"), dashboard(2));
        assertEquals(View.GONE, host.view(R.id.layout_dashboard_top_progress).getVisibility());
        assertEquals(View.INVISIBLE, host.view(R.id.image_dashboard_info).getVisibility());
        // For this user, the Aurelle row hides its rewards button entirely.
        assertEquals(View.GONE, rewardsButton("Aurelle").getVisibility());
    }
}
