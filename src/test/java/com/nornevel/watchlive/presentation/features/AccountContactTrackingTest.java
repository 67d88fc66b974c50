/*
 * Runs end-to-end Robolectric tests of the admin user-validation list, the contact form and the
 * time report sent when the app goes to the background. Before each test, setUp starts a fresh
 * AppHost with its stub backend, launches MainActivity and signs in with the seed account;
 * tearDown stops the activity and the server. Each test drives the UI by clicking views and
 * matching visible texts. It then polls the stub server's recorded users, feedbacks or time
 * reports through waitFor, which idles the main looper in 50 ms steps for up to 15 seconds.
 */
package com.nornevel.watchlive.presentation.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.nornevel.watchlive.presentation.features.account_validation.AccountValidationFragment;
import com.nornevel.watchlive.presentation.features.contact.ContactFragment;

import java.util.List;

import org.hautehorlogerie.watchlive.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class AccountContactTrackingTest {

    AppHost host;

    @Before
    public void setUp() throws Exception {
        // AppHost.start must come before launch, because it points ApiRepository at the stub
        // server before the app builds it.
        host = AppHost.start();
        host.launch();
        host.signIn();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private void clickText(View root, String text) {
        PlayLearnTest.clickText(host, root, text);
    }

    /**
     * Throws if no dialog has been shown yet, so openContact checks that the latest dialog is
     * non-null before calling this.
     */
    private List<String> latestDialogTexts() {
        return AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private void openValidations() {
        LoginTest.tap(host, LoginTest.menu(host), host.activity.getString(R.string.menu_user_validation));
        // Waiting for the seed row "Brandt Lukas" proves the list has loaded from the server, not
        // just that the fragment exists.
        host.waitFor(() -> host.screen() instanceof AccountValidationFragment && host.screen().getView() != null
                && AppHost.texts(host.screen().getView()).contains("Brandt Lukas"));
    }

    private void openContact(String subject) {
        LoginTest.tap(host, LoginTest.menu(host), host.activity.getString(R.string.header_contact));
        host.waitFor(() -> host.screen() instanceof ContactFragment && host.screen().getView() != null);
        // A null subject leaves the picker untouched, so the form is sent with no subject chosen.
        if (subject == null) return;
        host.click(host.view(R.id.picker_contact_subject));
        // The picker opens as a dialog; clicking before it lists the subject would find no
        // matching text.
        host.waitFor(() -> ShadowDialog.getLatestDialog() != null && latestDialogTexts().contains(subject));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), subject);
    }

    @Test
    public void adminValidatesAUser() {
        openValidations();
        clickText(host.screen().getView(), "Validate");
        // Validation is an asynchronous request, so the test polls user "2" on the stub server,
        // then waits for the row to leave the list.
        host.waitFor(() -> "validated".equals(host.server.user("2").get("_state").getAsString()));
        host.waitFor(() -> !AppHost.texts(host.screen().getView()).contains("Brandt Lukas"));
        assertTrue(latestDialogTexts().contains("Lukas Brandt has been validated."));
    }

    @Test
    public void feedbackSentWithItsSubject() {
        openContact("My account");
        ((EditText) host.view(R.id.edit_contact_message)).setText("Please change my e-mail.");
        host.click(host.view(R.id.button_contact_send));
        host.waitFor(() -> host.server.feedbacks().size() == 1);
        JsonObject feedback = host.server.feedbacks().get(0);
        // The picker entry "My account" must reach the server as subject "42", not as its label.
        assertEquals("42", feedback.get("subject").getAsString());
        assertEquals("Please change my e-mail.", feedback.get("message").getAsString());
        host.waitFor(() -> latestDialogTexts().contains("Thank you, your message has been sent."));
    }

    @Test
    public void timeReportedWhenTheAppGoesToTheBackground() {
        // Kept in seconds, the unit that the report's start field is compared in below.
        long signedIn = System.currentTimeMillis() / 1000;
        // The device's network is validated, as WorkManager's network constraint asks on SDK 26+.
        ConnectivityManager connectivity = (ConnectivityManager) host.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Attaches the validated capability to the active network, so WorkManager sees a usable
        // connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // Pausing and stopping the activity is the move to the background that triggers the
        // report.
        host.controller.pause().stop();
        host.waitFor(() -> host.server.timeReports().size() == 1);
        JsonObject report = host.server.timeReports().get(0);
        assertEquals("1", report.get("uid").getAsString());
        long start = report.get("start").getAsLong();
        // With signedIn = 1000, start must lie between 940 and the report's end.
        assertTrue(start >= signedIn - 60 && start <= report.get("end").getAsLong());
        // Resumes the activity so that tearDown's pause().stop().destroy() starts from a resumed
        // state.
        host.controller.start().resume();
    }

    @Test
    public void emptyContactFieldsAskToFillAll() {
        // The first case fills the message but chooses no subject.
        openContact(null);
        ((EditText) host.view(R.id.edit_contact_message)).setText("Hello");
        host.click(host.view(R.id.button_contact_send));
        // host.click idles the looper, so the validation dialog is already showing and no wait is
        // needed.
        assertTrue(latestDialogTexts().contains("Please fill in all fields."));
        // Dismissed so that the next openContact picks its subject from the picker dialog, not
        // from this one.
        ShadowDialog.getLatestDialog().dismiss();
        openContact("Technical problem");
        ((EditText) host.view(R.id.edit_contact_message)).setText("  ");
        host.click(host.view(R.id.button_contact_send));
        assertTrue(latestDialogTexts().contains("Please fill in all fields."));
        // Gives any request that was sent time to reach the server, so the empty check below means
        // nothing was sent.
        host.settle();
        assertTrue(host.server.feedbacks().isEmpty());
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void refusedUserLeavesTheListAndUnrefusableRowStays() {
        openValidations();
        // Marie Roux may not be refused: her row falls back to the local "Ignore" label, with no action.
        clickText(host.screen().getView(), "Ignore");
        clickText(host.screen().getView(), "Refuse");
        host.waitFor(() -> "refused".equals(host.server.user("2").get("_state").getAsString()));
        host.waitFor(() -> !AppHost.texts(host.screen().getView()).contains("Brandt Lukas"));
        assertTrue(AppHost.texts(host.screen().getView()).contains("Roux Marie"));
        // User "4" still being pending shows that clicking "Ignore" sent nothing.
        assertEquals("pending", host.server.user("4").get("_state").getAsString());
    }
}
