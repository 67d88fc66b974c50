/*
 * Checks helper rules one by one: password strength, badge and form-error parsing from JSON, date
 * conversion, and how HTML links in a TextView are routed to a listener or to a dialog.
 */
package com.nornevel.watchlive.utils.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.nornevel.watchlive.data.entity.NotificationBadge;
import com.nornevel.watchlive.json.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HelperRulesTest {

    @Test
    public void passwordNeedsLowerUpperDigitAndEightCharacters() {
        assertTrue(PasswordValidator.isValidPassword("Abcdefg1"));
        // Each rejected case breaks exactly one rule that the accepted case keeps: seven
        // characters, no upper case, no lower case, no digit.
        assertFalse(PasswordValidator.isValidPassword("Abcdef1"));
        assertFalse(PasswordValidator.isValidPassword("abcdefg1"));
        assertFalse(PasswordValidator.isValidPassword("ABCDEFG1"));
        assertFalse(PasswordValidator.isValidPassword("Abcdefgh"));
    }

    @Test
    public void jsonUtilsReadsBadgesAndFormErrors() {
        // The top total arrives as the string "5" and the brand total as the number 3; both must
        // come out as ints.
        NotificationBadge badge = JsonUtils.parseNotificationBadge("t",
                "{\"field_total\":\"5\",\"b1\":{\"field_brand_id\":\"7\",\"field_brand_name\":\"A\",\"field_total\":3}}");
        assertEquals(5, badge.getTotal());
        assertEquals(1, badge.getTotalBrand().size());
        assertEquals(3, badge.getTotalBrand().get(0).getTotal());
        // With no field_total the total is 0, and an empty brand object does not make parsing
        // fail.
        assertEquals(0, JsonUtils.parseNotificationBadge("t", "{\"b1\":{}}").getTotal());

        String errors = "{\"form_errors\":{\"mail\":\"Mail taken\",\"name\":\"Name taken\"}}";
        assertTrue(JsonUtils.hasFormErrors(errors));
        // Messages are joined with a newline in the order their keys appear.
        assertEquals("Mail taken\nName taken", JsonUtils.extractFormErrors(errors));
        assertFalse(JsonUtils.hasFormErrors("not json"));
        assertTrue(JsonUtils.hasToken("{\"token\":\"x\"}"));
    }

    @Test
    public void dateFormatsConvertAndRejectBadInput() {
        assertEquals("04/03/21", DateFormats.toShortDate("2021-03-04 10:00:00"));
        assertEquals("", DateFormats.toShortDate("04.03.2021"));
        // 2 * 86400 + 43200 = 216000 seconds, which is midday UTC on 3 January 1970; midday keeps
        // the expected date in zones up to eleven hours from UTC.
        assertEquals("03.01.1970", DateFormats.formatTimestamp(String.valueOf(2 * 86400 + 43200)));
        assertEquals("", DateFormats.formatTimestamp("abc"));
    }

    @Test
    public void textLinksRouteLinkTapsToListenerOrDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(org.hautehorlogerie.watchlive.R.style.AppTheme);
        TextView text = new TextView(activity);
        // A one-element array lets the lambda record the URL it was given.
        String[] clicked = new String[1];
        TextLinks.setHtmlTextWithListener(text, "see <a href=\"https://x.example/a\">terms</a>", activity,
                (view, url) -> { clicked[0] = url; return false; });
        Spanned spanned = (Spanned) text.getText();
        // No URLSpan is left, so a tap cannot fall through to the default link opening; the links
        // are ClickableSpans instead.
        assertEquals(0, spanned.getSpans(0, spanned.length(), URLSpan.class).length);
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(text);
        assertEquals("https://x.example/a", clicked[0]);
        // The listener returned false, and no dialog is expected after that tap.
        assertNull(ShadowDialog.getLatestDialog());

        TextLinks.setHtmlText(text, "<a href=\"https://x.example/b\">b</a>", activity);
        spanned = (Spanned) text.getText();
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(text);
        // Without a listener, the same kind of tap is expected to open a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
