/*
 * Walks the three-step registration flow: identity and birthday, then role and affiliation, then
 * password and terms. It checks the user record the fake server stores and a later sign-in with
 * the new account. It also checks the error dialogs and disabled buttons each step shows for
 * missing or conflicting input. Pickers open as dialogs holding a ListView, and choose finds the
 * row by its texts and performs an item click. dismissDialog waits for a dialog's text, closes it
 * and settles, so the next action sees the updated screen.
 */
package com.nornevel.watchlive.presentation.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.nornevel.watchlive.presentation.features.home.HomeFragment;
import com.nornevel.watchlive.presentation.features.registration.stepfirst.RegistrationFirstStepFragment;
import com.nornevel.watchlive.presentation.features.registration.stepsecond.RegistrationSecondStepFragment;
import com.nornevel.watchlive.presentation.features.registration.stepthird.RegistrationThirdStepFragment;
import com.nornevel.watchlive.presentation.widgets.WLEditTitledView;
import com.nornevel.watchlive.presentation.widgets.WLPasswordView;

import org.hautehorlogerie.watchlive.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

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
    public void registersSalesAssociateInThreeStepsThenSignsInWithIt() {
        // A fresh address is used because AppHost.EMAIL is refused as taken, as the second test
        // shows.
        firstStep("jonas.meier@example.com");
        birthDate();
        next(RegistrationSecondStepFragment.class);
        // Ticking sales associate brings up the country, city, store and retailer pickers used
        // below.
        host.click(host.view(R.id.checkbox_registration_I_am_sales_associate));
        choose(R.id.picker_registration_country_not_sales_associate, "Switzerland");
        choose(R.id.picker_registration_city, "Geneva");
        host.click(host.view(R.id.picker_registration_store));
        // At this point, tapping the store picker brings up a dialog with the store description
        // message, which has to be dismissed before choosing a retailer and then a store.
        dismissDialog(host.activity.getString(R.string.message_registration_store_desc));
        choose(R.id.picker_registration_retailer, "Vogt & Fils");
        choose(R.id.picker_registration_store, "Vogt & Fils Rhône");
        // A brand row in the store's brand list is tapped to attach it to the account.
        LoginTest.tap(host, host.view(R.id.recyler_registration_store_list_brands), "Montclair");
        host.click(host.view(R.id.checkbox_registration_use_info));
        next(RegistrationThirdStepFragment.class);
        passwords("Geneva2024", "Geneva2024");
        host.click(host.view(R.id.checkbox_registration_terms));
        host.click(host.view(R.id.button_create_account));
        // The thanks dialog text is the title and the description joined by a newline.
        dismissDialog(host.activity.getString(R.string.message_thanks_title) + "\n" + host.activity.getString(R.string.message_thanks_desc));

        // The new account is stored as uid "5"; the checks below match ids as quoted strings
        // inside the serialized fields.
        JsonObject user = host.server.user("5");
        assertEquals("jonas.meier@example.com", user.get("mail").getAsString());
        assertTrue(user.getAsJsonObject("roles").has("7"));
        assertTrue(user.get("field_id_boutique").toString().contains("\"102\""));
        assertTrue(user.get("field_marques").toString().contains("\"14\""));
        assertTrue(user.get("field_date_of_birth").toString().contains("1990-05-12"));
        host.waitFor(() -> host.screen() instanceof HomeFragment);

        // Signing in with the new credentials proves the created account works, and the session
        // then reports uid "5".
        LoginTest.openLogin(host);
        ((WLEditTitledView) host.view(R.id.field_login_email)).setValue("jonas.meier@example.com");
        ((WLPasswordView) host.view(R.id.field_login_password)).setValue("Geneva2024");
        host.click(host.view(R.id.button_sign_in));
        host.waitFor(() -> host.activity.session.isLoggedIn() && host.screen() instanceof HomeFragment);
        assertEquals("5", host.activity.session.getUser().getUid());
    }

    @Test
    public void stepsRefuseMissingOrWrongInputAndServerRefusals() {
        firstStep(AppHost.EMAIL);
        // An emptied phone field gives the empty-field message; once the phone is filled, the
        // missing birthday gives its own message.
        edit(R.id.field_registration_phone, "");
        host.click(host.view(R.id.button_next));
        dismissDialog(host.activity.getString(R.string.message_registration_empty_field));
        edit(R.id.field_registration_phone, "+41 22 000 00 00");
        host.click(host.view(R.id.button_next));
        dismissDialog(host.activity.getString(R.string.message_registration_empty_field_birthday));
        birthDate();
        next(RegistrationSecondStepFragment.class);

        host.click(host.view(R.id.checkbox_registration_I_am_not_sales_associate));
        host.click(host.view(R.id.checkbox_not_sales_assosiate_registration_use_info));
        choose(R.id.picker_registration_country, "France");
        choose(R.id.picker_registration_but_i_am, host.activity.getString(R.string.account_but_i_am_brand));
        assertFalse(host.view(R.id.button_next).isEnabled());
        choose(R.id.picker_registration_but_i_am, "A collector");
        // Switching to sales associate also disables Next; switching back to not-sales-associate
        // enables it again.
        host.click(host.view(R.id.checkbox_registration_I_am_sales_associate));
        assertFalse(host.view(R.id.button_next).isEnabled());
        host.click(host.view(R.id.checkbox_registration_I_am_not_sales_associate));
        next(RegistrationThirdStepFragment.class);

        // Mismatched passwords are refused first.
        passwords("Abcdefg1", "Abcdefg2");
        host.click(host.view(R.id.checkbox_registration_terms));
        host.click(host.view(R.id.button_create_account));
        dismissDialog(host.activity.getString(R.string.message_password_different));
        // An all-lowercase password is refused as unsecure.
        passwords("abcdefg1", "abcdefg1");
        host.click(host.view(R.id.button_create_account));
        dismissDialog(host.activity.getString(R.string.message_password_unsecure));
        passwords("Abcdefg1", "Abcdefg1");
        // Terms were ticked above, so this click unticks them and disables the create button; the
        // test still clicks it and expects the accept-terms message.
        host.click(host.view(R.id.checkbox_registration_terms));
        assertFalse(host.view(R.id.button_create_account).isEnabled());
        host.click(host.view(R.id.button_create_account));
        dismissDialog(host.activity.getString(R.string.message_accept_terms));
        host.click(host.view(R.id.checkbox_registration_terms));
        host.click(host.view(R.id.button_create_account));
        // The server refuses an address already in use, so no user "5" is created.
        dismissDialog("The e-mail address " + AppHost.EMAIL + " is already taken.");
        assertNull(host.server.user("5"));

        // The session's language list is replaced with a single German entry whose file is served
        // by the fake server.
        host.activity.session.setLanguages("[{\"name\":\"Deutsch\",\"key\":\"de\",\"file\":\""
                + host.server.url() + "api/mobiapp/translations/de.json\"}]");
        // Two back presses return from the third step to the first.
        host.click(host.view(R.id.button_back));
        host.click(host.view(R.id.button_back));
        host.waitFor(() -> host.screen() instanceof RegistrationFirstStepFragment);
        // Picking a language on the first step leaves registration and lands on Home.
        choose(R.id.picker_registration_language, "Deutsch");
        host.waitFor(() -> host.screen() instanceof HomeFragment);
    }

    private void firstStep(String email) {
        LoginTest.openLogin(host);
        host.click(host.view(R.id.button_create_account));
        host.waitFor(() -> host.screen() instanceof RegistrationFirstStepFragment && host.screen().getView() != null);
        choose(R.id.picker_registration_civility, "Mr");
        edit(R.id.field_registration_firstname, "Jonas");
        edit(R.id.field_registration_lastname, "Meier");
        edit(R.id.field_registration_phone, "+41 22 000 00 00");
        edit(R.id.field_registration_email, email);
    }

    private void birthDate() {
        host.click(host.view(R.id.picker_registration_birthday));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is May, and the server stores 1990-05-12.
        dialog.updateDate(1990, 4, 12);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
    }

    private void next(Class<?> screen) {
        // Next must be enabled here, so a step that still holds invalid input fails at this point
        // instead of never advancing.
        assertTrue(host.view(R.id.button_next).isEnabled());
        host.click(host.view(R.id.button_next));
        // The wait includes the view because the new step's fields are looked up right after this
        // returns.
        host.waitFor(() -> screen.isInstance(host.screen()) && host.screen().getView() != null);
        host.settle();
    }

    private void edit(int id, String value) {
        ((WLEditTitledView) host.view(id)).setValue(value);
    }

    private void passwords(String password, String confirmation) {
        ((WLPasswordView) host.view(R.id.field_registration_password)).setValue(password);
        ((WLPasswordView) host.view(R.id.field_registration_password_confimation)).setValue(confirmation);
    }

    private void dismissDialog(String text) {
        // The wait matches the whole dialog text given.
        LoginTest.waitForDialog(host, text);
        ShadowDialog.getLatestDialog().dismiss();
        host.settle();
    }

    /** Opens the picker and taps the row showing item. */
    private void choose(int picker, String item) {
        host.click(host.view(picker));
        host.waitFor(() -> list() != null);
        ListView list = list();
        // getView(i, null, list) builds a fresh row for each index, so rows that are not on screen
        // can still be read; the click passes a null view and uses the index as the id.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (AppHost.texts(list.getAdapter().getView(i, null, list)).contains(item)) {
                list.performItemClick(null, i, i);
                host.settle();
                return;
            }
        }
        // Reached only when no row holds the item.
        fail(item + " is not offered");
    }

    private static ListView list() {
        // Only a latest dialog that is still showing counts, so a dismissed dialog from an earlier
        // step is ignored.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView()) : null;
    }

    private static ListView listIn(View view) {
        // Returns the first ListView found depth-first, or null when there is none.
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
