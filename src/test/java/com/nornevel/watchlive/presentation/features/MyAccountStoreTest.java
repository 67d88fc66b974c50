/*
 * Robolectric tests of the signed-in account screens: the profile form, password change, account
 * deletion and the store picker. setUp launches the app and signs in before each test.
 * openAccountMenu opens the drawer's My account sub-items and taps one, pick chooses a row in a
 * picker's list dialog, and confirm dismisses a message dialog once it appears. The tests check
 * both what the screens show and what the host's server stored for user "1".
 */
package com.nornevel.watchlive.presentation.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nornevel.watchlive.presentation.features.home.HomeFragment;
import com.nornevel.watchlive.presentation.features.my_account.MyAccountFragment;
import com.nornevel.watchlive.presentation.features.my_store.MyStoreFragment;
import com.nornevel.watchlive.presentation.widgets.WLEditTitledView;
import com.nornevel.watchlive.presentation.widgets.WLPasswordView;
import com.nornevel.watchlive.presentation.widgets.WLPickerTitledView;

import java.util.Arrays;
import java.util.List;

import org.hautehorlogerie.watchlive.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyAccountStoreTest {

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

    /** Taps the drawer's "My account" row unless its sub-items are open, then the sub-item. */
    static void openAccountMenu(AppHost host, String item) {
        View menu = host.activity.findViewById(R.id.fragment_menu);
        // The loop checks before each tap whether the item is on screen. If the section is closed,
        // one tap opens it and the loop stops. At most two taps are made before the item itself is
        // tapped, and that tap waits until the item can be found.
        for (int i = 0; i < 2 && !shown(find(menu, item), menu); i++) {
            tap(host, menu, "My account");
            host.settle();
        }
        tap(host, menu, item);
    }

    private static boolean shown(View view, View root) {
        while (view != null && view != root && view.getVisibility() != View.GONE) view = (View) view.getParent();
        // This is true only when the view reached the root with no GONE ancestor. A null view, one
        // that was not found, gives false.
        return view == root;
    }

    /** Taps the clickable view holding the text, once it is there. */
    static void tap(AppHost host, View root, String text) {
        // Unlike LoginTest.tap this waits for the text, and its find does not skip hidden views.
        host.waitFor(() -> find(root, text) != null);
        View view = find(root, text);
        while (!view.isClickable()) view = (View) view.getParent();
        host.click(view);
    }

    static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The showing dialog that holds the text, or null. */
    static Dialog dialog(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The first showing dialog in shown order that holds the text wins.
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null) return dialog;
        }
        return null;
    }

    /** Opens the list picker of a picker view and picks the row with that text. */
    private void pick(int pickerId, String item) {
        host.click(host.view(pickerId));
        host.waitFor(() -> dialog(item) != null);
        View row = find(dialog(item).getWindow().getDecorView(), item);
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        ListView list = (ListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        host.settle();
    }

    private String value(int id) {
        View view = host.view(id);
        // Picker views and edit views each have their own getValue, so the cast depends on the
        // widget type.
        return view instanceof WLPickerTitledView ? ((WLPickerTitledView) view).getValue() : ((WLEditTitledView) view).getValue();
    }

    private static String und(JsonObject user, String field) {
        // Reads the first value under the field's "und" array, the shape in which the server's
        // user object keeps these fields.
        return user.getAsJsonObject(field).getAsJsonArray("und").get(0).getAsJsonObject().get("value").getAsString();
    }

    private void confirm(String text) {
        host.waitFor(() -> dialog(text) != null);
        // settle after dismissing lets the screen react before the next step.
        dialog(text).dismiss();
        host.settle();
    }

    private void openProfile() {
        openAccountMenu(host, "My profile");
        // A non-empty first name means the profile served for the user has been filled in.
        host.waitFor(() -> host.screen() instanceof MyAccountFragment && !value(R.id.field_my_account_firstname).isEmpty());
    }

    private void setText(int id, String text) {
        // The text goes into the inner EditText so its text watchers fire, and the password
        // button's enabled state depends on them.
        View view = host.view(id);
        (view instanceof WLPasswordView ? ((WLPasswordView) view).getEditValue() : ((WLEditTitledView) view).getEditValue()).setText(text);
    }

    @Test
    public void myProfileShowsTheServedDetailsAndSavesEdits() {
        openProfile();
        assertEquals(Arrays.asList("Ms", "Anna", "Keller", AppHost.EMAIL), Arrays.asList(value(R.id.picker_my_account_mr_ms),
                value(R.id.field_my_account_firstname), value(R.id.field_my_account_lastname), value(R.id.field_my_account_email)));
        setText(R.id.field_my_account_firstname, "Annabel");
        setText(R.id.field_my_account_lastname, "Roth");
        // One tap toggles the newsletter opt-in, which the server then holds as "0".
        host.click(host.view(R.id.field_my_account_newsletter));
        host.click(host.view(R.id.my_account_update_infos));
        confirm("Your information has been updated.");
        JsonObject user = host.server.user("1");
        assertEquals(Arrays.asList("Annabel", "Roth", "0"), Arrays.asList(und(user, "field_prenom"), und(user, "field_nom"), und(user, "field_optin")));
        host.waitFor(() -> host.screen() instanceof HomeFragment);

        openProfile();
        assertEquals("Annabel", value(R.id.field_my_account_firstname));
        // The edit also reaches the session's stored user, not only the server.
        assertEquals("Roth", host.activity.session.getUser().getLastname());
    }

    @Test
    public void deletingTheAccountRemovesItAndSignsOut() {
        openProfile();
        host.click(host.view(R.id.account_delete));
        host.waitFor(() -> dialog("Do you really want to delete your account?") != null);
        // The continue button lives inside the confirmation dialog, so it is found there.
        dialog("Do you really want to delete your account?").findViewById(R.id.fab_popin_continue).performClick();
        host.waitFor(() -> !host.activity.session.isLoggedIn() && host.screen() instanceof HomeFragment);
        // The server no longer has user "1" once the account is deleted.
        assertNull(host.server.user("1"));
    }

    @Test
    public void passwordChangeChecksTheFieldsThenTheServer() {
        openProfile();
        View button = host.view(R.id.my_account_update_passwords);
        setText(R.id.field_my_account_current_password, "wrong");
        setText(R.id.field_my_account_new_password, "newpass1");
        // The button stays disabled until the confirmation field is filled.
        assertFalse(button.isEnabled());
        setText(R.id.field_my_account_confirm_password, "newpass2");
        host.click(button);
        // Different new passwords are refused in the app. The next attempt gets past that check
        // and is refused by the server for the wrong current password, leaving the stored password
        // unchanged.
        confirm("The two passwords are different.");

        setText(R.id.field_my_account_confirm_password, "newpass1");
        host.click(button);
        confirm("Your current password is missing or incorrect.");
        assertEquals(AppHost.PASSWORD, host.server.user("1").get("_pass").getAsString());

        setText(R.id.field_my_account_current_password, AppHost.PASSWORD);
        host.click(button);
        confirm("Your information has been updated.");
        assertEquals("newpass1", host.server.user("1").get("_pass").getAsString());
    }

    @Test
    public void myStoreShowsTheServedStoreAndSavesANewOne() {
        openAccountMenu(host, "My store");
        host.waitFor(() -> host.screen() instanceof MyStoreFragment && !value(R.id.picker_my_store_store).isEmpty());
        assertEquals(Arrays.asList("France", "Paris", "Maison Dupont", "Maison Dupont Opéra"), stores());
        List<String> texts = AppHost.texts(host.view(R.id.recyclerview_brands));
        // The brands shown are those of the served store, and one brand the list does not include
        // is ruled out.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Aurelle", "Montclair")) && !texts.contains("Horology Academy"));

        pick(R.id.picker_my_store_country, "Switzerland");
        // Picking a country clears the city, retailer and store below it.
        assertEquals(Arrays.asList("Switzerland", "", "", ""), stores());
        pick(R.id.picker_my_store_city, "Geneva");
        pick(R.id.picker_my_store_retailer, "Vogt & Fils");
        pick(R.id.picker_my_store_store, "Vogt & Fils Rhône");
        host.click(host.view(R.id.fab_my_store_change));
        confirm("Your information has been updated.");
        JsonObject user = host.server.user("1");
        // The stored store id is the one the server gives the chosen store.
        assertEquals("102", und(user, "field_id_boutique"));
        // Saving the new store also saves three brands for the user.
        assertEquals(3, user.getAsJsonObject("field_marques").getAsJsonArray("und").size());
        host.waitFor(() -> host.screen() instanceof HomeFragment);

        openAccountMenu(host, "My store");
        host.waitFor(() -> host.screen() instanceof MyStoreFragment && !value(R.id.picker_my_store_store).isEmpty());
        assertEquals(Arrays.asList("Switzerland", "Geneva", "Vogt & Fils", "Vogt & Fils Rhône"), stores());
    }

    @Test
    public void myStorePickersNeedTheLevelAboveAndACityWithoutShopHasNone() {
        openAccountMenu(host, "My store");
        host.waitFor(() -> host.screen() instanceof MyStoreFragment && !value(R.id.picker_my_store_store).isEmpty());
        // Lyon has no shops. The store picker asks for a retailer first, and the retailer picker
        // then reports that none is available.
        pick(R.id.picker_my_store_city, "Lyon");
        host.click(host.view(R.id.picker_my_store_store));
        confirm("Please choose a retailer first.");
        host.click(host.view(R.id.picker_my_store_retailer));
        confirm("No store is available for this selection.");
        // Nothing below the city was filled in.
        assertEquals(Arrays.asList("France", "Lyon", "", ""), stores());
    }

    private List<String> stores() {
        return Arrays.asList(value(R.id.picker_my_store_country), value(R.id.picker_my_store_city),
                value(R.id.picker_my_store_retailer), value(R.id.picker_my_store_store));
    }
}
