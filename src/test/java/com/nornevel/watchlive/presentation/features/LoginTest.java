/*
 * Robolectric tests of sign-in, sign-out and password reset, plus static helpers that take an
 * AppHost and that other feature tests reuse (menu, tap, find, openLogin, waitForDialog, dialog).
 * setUp starts a host and launches the app before each test. Screens are reached by their visible
 * text and by resource ids. Dialogs are read from Robolectric's list of shown dialogs, newest
 * first, with progress dialogs skipped.
 */
package com.nornevel.watchlive.presentation.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornevel.watchlive.presentation.features.home.HomeFragment;
import com.nornevel.watchlive.presentation.features.login.LoginFragment;
import com.nornevel.watchlive.presentation.features.password_forgot.PasswordForgotFragment;
import com.nornevel.watchlive.presentation.widgets.WLEditTitledView;
import com.nornevel.watchlive.presentation.widgets.WLPasswordView;
import com.nornevel.watchlive.session.AppPreferences;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.hautehorlogerie.watchlive.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import me.pushy.sdk.Pushy;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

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

    @Test
    public void signInFromMenuKeepsSessionLoadsDataAndShowsHomeSignedIn() {
        openLogin(host);
        fill(AppHost.EMAIL, AppHost.PASSWORD);
        host.click(host.view(R.id.button_sign_in));
        AppPreferences session = host.activity.session;
        host.waitFor(() -> session.isLoggedIn() && host.screen() instanceof HomeFragment
                && !session.getDashboardPoints().getTotauxMarques().isEmpty());
        assertEquals("1", session.getUser().getUid());
        assertTrue(session.getCookie().startsWith("SESSbackend="));
        assertEquals(AppHost.EMAIL, session.getAppLogin());
        assertTrue(AppHost.texts(menu(host)).contains(text(R.string.menu_my_account)));
    }

    @Test
    public void signOutFromMenuEndsSessionReportsTimeUnregistersPushAndShowsHomeSignedOut() {
        host.signIn();
        // The test waits until the push device reaches the server before signing out, so the empty
        // list at the end shows it was removed.
        host.waitFor(() -> !host.server.pushDevices().isEmpty());
        // The My account row is tapped first so that its sub-items, sign out among them, are
        // shown.
        tap(host, menu(host), text(R.string.menu_my_account));
        tap(host, menu(host), text(R.string.menu_sign_out));
        AppPreferences session = host.activity.session;
        host.waitFor(() -> !session.isLoggedIn() && AppHost.texts(menu(host)).contains(text(R.string.menu_sign_in)));
        assertTrue(host.screen() instanceof HomeFragment);
        // After sign-out the user's uid is an empty string.
        assertEquals("", session.getUser().getUid());
        // The first time report sent carries the uid of the user who signed out.
        assertEquals("1", host.server.timeReports().get(0).get("uid").getAsString());
        host.waitFor(() -> host.server.pushDevices().isEmpty() && !Pushy.isRegistered(host.activity));
    }

    @Test
    public void passwordForgottenSendsRequestAndConfirms() {
        openPasswordForgotten(AppHost.EMAIL);
        waitForDialog(host, text(R.string.account_forgotpassword_confirmation));
        // Exactly one reset request is recorded, for this email.
        assertEquals(Collections.singletonList(AppHost.EMAIL), host.server.passwordRequests());
        // Dismissing the confirmation returns to the login screen.
        ShadowDialog.getLatestDialog().dismiss();
        host.waitFor(() -> host.screen() instanceof LoginFragment);
    }

    @Test
    public void signInErrorsShowDialogsOrKeepButtonDisabled() {
        openLogin(host);
        fill(AppHost.EMAIL, "");
        // An empty password, or an empty email, keeps the button disabled.
        assertFalse(host.view(R.id.button_sign_in).isEnabled());
        fill("", "watch");
        assertFalse(host.view(R.id.button_sign_in).isEnabled());

        fill(AppHost.EMAIL, "wrong-password");
        host.click(host.view(R.id.button_sign_in));
        // The server's own error message is shown word for word under the error title.
        waitForDialog(host, text(R.string.message_login_error_title), "Wrong username or password.");
        assertFalse(host.activity.session.isLoggedIn());

        ConnectivityManager connectivity = (ConnectivityManager) host.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network stands for being offline, and the no-connection dialog is expected
        // instead of a server answer.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        host.click(host.view(R.id.button_sign_in));
        waitForDialog(host, text(R.string.message_login_error_title), text(R.string.message_no_connection));
    }

    @Test
    public void signInWhosePreloadFailsStillShowsHomeSignedIn() {
        // The argument is a regular expression, hence the escaped dot. Matching requests fail, so
        // the sign-in must succeed even though this data load fails.
        host.server.fail("ws/2\\.0/plays/list");
        openLogin(host);
        fill(AppHost.EMAIL, AppHost.PASSWORD);
        host.click(host.view(R.id.button_sign_in));
        host.waitFor(() -> host.activity.session.isLoggedIn() && host.screen() instanceof HomeFragment);
        assertTrue(AppHost.texts(menu(host)).contains(text(R.string.menu_my_account)));
    }

    @Test
    public void passwordForgottenRefusesEmptyAndUnknownEmail() {
        openPasswordForgotten("");
        // An empty email gets a local warning before any request.
        waitForDialog(host, text(R.string.general_waning), text(R.string.account_forgotpassword_label));
        ShadowDialog.getLatestDialog().dismiss();
        ((WLEditTitledView) host.view(R.id.field_password_forgotten_email)).setValue("nobody@example.com");
        host.click(host.view(R.id.fab_password_forgotten));
        waitForDialog(host, text(R.string.header_password_forgotten),
                "Sorry, nobody@example.com is not recognized as a user name or an e-mail address.");
        // Neither the empty nor the unknown email left a reset request on the server.
        assertTrue(host.server.passwordRequests().isEmpty());
    }

    static void openLogin(AppHost host) {
        tap(host, menu(host), host.activity.getString(R.string.menu_sign_in));
        host.waitFor(() -> host.screen() instanceof LoginFragment && host.screen().getView() != null);
    }

    private void openPasswordForgotten(String email) {
        openLogin(host);
        host.click(host.view(R.id.text_login_forgot_password));
        host.waitFor(() -> host.screen() instanceof PasswordForgotFragment && host.screen().getView() != null);
        ((WLEditTitledView) host.view(R.id.field_password_forgotten_email)).setValue(email);
        host.click(host.view(R.id.fab_password_forgotten));
    }

    private void fill(String email, String password) {
        ((WLEditTitledView) host.view(R.id.field_login_email)).setValue(email);
        ((WLPasswordView) host.view(R.id.field_login_password)).setValue(password);
    }

    private String text(int id) {
        return host.activity.getString(id);
    }

    static View menu(AppHost host) {
        // settle runs first so the menu reflects any change just made.
        host.settle();
        return host.activity.findViewById(R.id.recycler_menu);
    }

    /** Taps the clickable view holding the visible text under root. */
    static void tap(AppHost host, View root, String label) {
        // Unlike MyAccountStoreTest.tap this does not wait, so the label must already be shown.
        // The loop below climbs from the label's TextView to its nearest clickable ancestor.
        View view = find(root, label);
        while (!view.isClickable()) view = (View) view.getParent();
        host.click(view);
    }

    static View find(View view, String label) {
        // Invisible and gone subtrees are skipped, so a label in a collapsed menu section is not
        // matched.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) return view;
        // The search is depth-first and the first match in child order wins. The loop condition
        // checks ViewGroup on every pass, so a leaf view ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) return found;
        }
        return null;
    }

    static void waitForDialog(AppHost host, String... texts) {
        // containsAll means other texts may be present too, in any order.
        host.waitFor(() -> dialog().containsAll(Arrays.asList(texts)));
    }

    /** Texts of the topmost dialog still showing, the loading indicator left out. */
    static List<String> dialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walking from the newest shown dialog backward reads a dialog stacked on another first.
        // Dismissed dialogs stay in the list but fail isShowing.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && !(dialog instanceof ProgressDialog)) return AppHost.texts(dialog.getWindow().getDecorView());
        }
        // With no matching dialog the list is empty, so waitForDialog keeps waiting unless it was
        // given no texts.
        return Collections.emptyList();
    }
}
