/*
 * Inflates app layouts under AppTheme without an activity and checks what the custom widgets take
 * from their layout attributes: titles, input types, description text and a background colour. A
 * second test builds the widgets in code with no attributes and checks the input types they keep.
 */
package com.nornevel.watchlive.presentation.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

import com.nornevel.watchlive.presentation.features.AppHost;

import java.util.List;

import org.hautehorlogerie.watchlive.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetAttributesTest {

    @Test
    public void widgetsTakeTitleInputTypeDescriptionColourAndTextFromTheirAttributes() {
        // Wraps the application in AppTheme so that theme attributes used by the layouts resolve
        // during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View account = LayoutInflater.from(context).inflate(R.layout.fragment_my_account, null);
        List<String> texts = AppHost.texts(account);
        assertTrue(texts.toString(), texts.containsAll(List.of("First name", "Current password", context.getString(R.string.label_newsletter))));
        // The expected value ORs the text class, the person-name variation and the cap-words flag;
        // the whole value is compared, so any extra flag fails the check.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS,
                ((WLEditTitledView) account.findViewById(R.id.field_my_account_firstname)).getEditValue().getInputType());
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                ((WLPasswordView) account.findViewById(R.id.field_my_account_current_password)).getEditValue().getInputType());

        assertTrue(AppHost.texts(LayoutInflater.from(context).inflate(R.layout.fragment_brand, null)).contains("Discover the courses of this brand"));
        assertTrue(AppHost.texts(LayoutInflater.from(context).inflate(R.layout.fragment_rewards_listing, null)).contains("Rewards"));
        View header = LayoutInflater.from(context).inflate(R.layout.fragment_learn_detail, null).findViewById(R.id.header_learn_detail);
        // The cast fails the test if the header background is anything other than a plain
        // ColorDrawable.
        assertEquals(context.getColor(R.color.color_grey_nurse), ((ColorDrawable) header.getBackground()).getColor());
    }

    @Test
    public void fieldsWithoutAContentTypeKeepTheirLayoutsInputType() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, new WLPasswordView(context, null).getEditValue().getInputType());
        // Only the class bits are compared: masking with TYPE_MASK_CLASS drops variation and
        // flags, so any text-class input type passes.
        assertEquals(InputType.TYPE_CLASS_TEXT, new WLEditTitledView(context, null).getEditValue().getInputType() & InputType.TYPE_MASK_CLASS);
    }
}
