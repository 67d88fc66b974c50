/*
 * Builds and shows the app's dialogs from a Context, mostly from two custom layouts: a simple one
 * closed by a tap, and a choice one with cancel and continue buttons. showInfoMessage and
 * showErrorMessage map an enum to resource strings and then show a simple dialog, except ROOTED,
 * which opens a blocking dialog instead. Every method creates a new dialog and shows it right
 * away, and none of them keeps a reference to it afterwards.
 */
package com.nornevel.watchlive.presentation.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.content.DialogInterface.OnDismissListener;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.nornevel.watchlive.presentation.widgets.WLFabView;

import org.hautehorlogerie.watchlive.R;

/**
 * Manages dialogs
 */

public class DialogManagerImpl implements DialogManager {

    /**
     * Used to inflate layouts, create dialogs and look up every resource string shown here.
     */
    private final Context context;

    public DialogManagerImpl(Context context) {
        this.context = context;
    }

    /**
     * Has no click handler, no button and no dismiss listener, and cannot be cancelled, so once
     * shown the user cannot close it.
     */
    private void showRootedDialog(String title, String msg) {
        // show a non-cancelable dialog without any button
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.popin_simple, null);
        dialog.setContentView(view);
        // Both the button and the image are hidden, leaving only the title and the HTML message.
        view.findViewById(R.id.fab_popin).setVisibility(View.GONE);
        view.findViewById(R.id.image_popin).setVisibility(View.GONE);
        // An empty title hides the title view instead of leaving a blank row.
        view.findViewById(R.id.text_popin_title).setVisibility(title.isEmpty() ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.text_popin_title)).setText(title);
        ((TextView) view.findViewById(R.id.text_popin_desc)).setText(Html.fromHtml(msg));
        dialog.setCancelable(false);
        dialog.show();

    }

    @Override
    public void showChoiceDialog(String title, String msg, String positive, String negative, OnClickListener onClickListener) {
        // Uses the two-button layout and shows the texts as plain text, not HTML.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.popin_choice, null);
        dialog.setContentView(view);
        // The image is always hidden and the title always shown, even when it is empty.
        view.findViewById(R.id.image_popin).setVisibility(View.GONE);
        view.findViewById(R.id.text_popin_title).setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.text_popin_title)).setText(title);
        ((TextView)view.findViewById(R.id.text_popin_desc)).setText(msg);
        ((WLFabView)view.findViewById(R.id.fab_popin_cancel)).setTitle(negative);
        ((WLFabView)view.findViewById(R.id.fab_popin_continue)).setTitle(positive);

        // Cancel only dismisses the dialog; the listener is not called.
        view.findViewById(R.id.fab_popin_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.fab_popin_continue).setOnClickListener(v -> {
            // The listener gets 0 as the button index and runs before dismiss, so the dialog is
            // still showing while it runs.
            onClickListener.onClick(dialog, 0);
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void showAlert(int title, int message, int button) {
        // Takes resource IDs, not strings, and has a single button that only closes the alert.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNegativeButton(button, (di, id) -> di.dismiss());
        builder.show();
    }

    @Override
    public void showModulePending(OnClickListener onClickListener) {
        // The same two-button layout as showChoiceDialog, but with a fixed warning title and
        // message. Button titles are not set here, so the buttons keep the labels from the layout.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.popin_choice, null);
        dialog.setContentView(view);
        view.findViewById(R.id.image_popin).setVisibility(View.GONE);
        view.findViewById(R.id.text_popin_title).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.text_popin_title)).setText(context.getString(R.string.general_waning));

            ((TextView) view.findViewById(R.id.text_popin_desc)).setText(context.getString(R.string.message_module_pending));

        view.findViewById(R.id.fab_popin_cancel).setOnClickListener(v -> dialog.dismiss());
        // As in showChoiceDialog, continue calls the listener with index 0 and then dismisses;
        // cancel only dismisses.
        view.findViewById(R.id.fab_popin_continue).setOnClickListener(v -> {
            onClickListener.onClick(dialog, 0);
            dialog.dismiss();
        });
        dialog.show();

    }

    @Override
    public void showSimpleDialog(String title, String msg, OnDismissListener onDismissListener) {
        // The message is rendered as HTML, so callers pass <br/> for line breaks.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.popin_simple, null);
        dialog.setContentView(view);
        view.findViewById(R.id.image_popin).setVisibility(View.GONE);
        // show title only if not empty
        view.findViewById(R.id.text_popin_title).setVisibility(title.isEmpty() ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.text_popin_title)).setText(title);
        // show message as html
        ((TextView) view.findViewById(R.id.text_popin_desc)).setText(Html.fromHtml(msg));
        // A tap anywhere on the content closes the dialog.
        view.setOnClickListener(v -> dialog.dismiss());
        // The listener fires on any dismissal, whether from the tap above or from other ways of
        // closing.
        dialog.setOnDismissListener(onDismissListener);
        dialog.show();
    }

    @Override
    public void showInfoMessage(InfoMessage infoMessage, String text, OnDismissListener onDismissListener) {
        // The defaults mean that cases which set only a title keep the caller's text as the
        // message. For example, WS_LOGIN_ERROR with "Bad credentials" shows the login error title
        // over that text.
        String title = "";
        String msg = text;
        switch (infoMessage) {
            case CHOOSE_COUNTRY:
                // inform user to choose a city
                title = context.getString(R.string.message_registration_city_title);
                msg = context.getString(R.string.message_registration_city_desc);
                break;
            case CHOOSE_CITY:
                // inform user to choose a shop
                title = context.getString(R.string.message_registration_retailer_title);
                msg = context.getString(R.string.message_registration_retailer_desc);
                break;
            case CHOOSE_RETAILER:
                // inform user to choose an option
                title = context.getString(R.string.message_registration_store_title);
                msg = context.getString(R.string.message_registration_store_desc);
                break;
            case CONTACT_US:
                title = context.getString(R.string.message_contact_title);
                break;
            case WS_REGISTER_ERROR:
                // show registration error message
                title = context.getString(R.string.message_registration_error_title);
                break;
            case WS_LOGIN_ERROR:
                // show login error message
                title = context.getString(R.string.message_login_error_title);
                break;
            case WS_UPDATE_ERROR:
                // show update user details error message
                title = context.getString(R.string.message_update_error_title);
                break;
            case WS_UPDATE_SUCCESS:
                // show update user details success message
                title = context.getString(R.string.message_update_title);
                msg = context.getString(R.string.message_update_message);
                break;
            case WS_PASS_REQUEST_ERROR:
                // show error message for forgot password rubric
                title = context.getString(R.string.header_password_forgotten);
                break;
            case WS_PASS_REQUEST_SUCCESS:
                // show success message for forgot password rubric
                title = context.getString(R.string.header_password_forgotten);
                msg = context.getString(R.string.account_forgotpassword_confirmation);
                break;
            case WS_ACCOUNT_DELETE_ERROR:
                // show account delete error message
                title = context.getString(R.string.message_update_account_error_title);
                msg = context.getString(R.string.message_update_account_error_description);
                break;
            case ROOTED:
                // ROOTED returns early, so the given listener and text are ignored and the dialog
                // cannot be dismissed.
                showRootedDialog(context.getString(R.string.message_rooted_title), context.getString(R.string.message_rooted_message));
                return;
            default:
                // Every InfoMessage constant has its own case, so this branch is reached only by a
                // constant not listed above, and it then shows an untitled empty dialog.
                msg = "";
                break;
        }
        // parse \n char to line breaks
        msg = msg.replace("\n", "<br/>");
        // showSimpleDialog renders the message as HTML, which is why raw newlines are converted
        // first.
        showSimpleDialog(title, msg, onDismissListener);
    }

    /**
     * Shows the message for registration success
     */
    @Override
    public void showRegistrationSuccess(OnDismissListener onDismissListener) {
        // Uses the simple layout but with a check icon, a bold two-line message and a button
        // title.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            // A transparent window background lets the layout's own background show at its edges.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = LayoutInflater.from(context).inflate(R.layout.popin_simple, null);
        dialog.setContentView(view);
        view.findViewById(R.id.image_popin).setVisibility(View.VISIBLE);
        ((ImageView) view.findViewById(R.id.image_popin)).setImageResource(R.drawable.icon_checked_green);
        // The title row is hidden; the thanks title goes into the description text instead.
        view.findViewById(R.id.text_popin_title).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.text_popin_title)).setText("");
        TextView textView = view.findViewById(R.id.text_popin_desc);
        textView.setTypeface(null, Typeface.BOLD);
        // The message is not HTML here, so the plain newline between the two strings breaks the
        // line.
        textView.setText(String.format("%s\n%s", context.getString(R.string.message_thanks_title), context.getString(R.string.message_thanks_desc)));
        ((TextView) view.findViewById(R.id.text_popin_desc)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        ((WLFabView) view.findViewById(R.id.fab_popin)).setTitle(context.getString(R.string.message_thanks_fab));
        // As in showSimpleDialog, a tap on the content closes it and the listener runs on
        // dismissal.
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(onDismissListener);

        dialog.show();
    }

    @Override
    public void showWebView(String url, String acceptButton) {
        // Loads the URL in an embedded WebView inside an AlertDialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.popin_registration_webview, null);
        builder.setView(dialogView);
        final WebView webView = dialogView.findViewById(R.id.registration_webview);
        // JavaScript is enabled for the loaded page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        // A plain WebViewClient keeps navigation inside this WebView rather than handing links to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // A null listener still closes the dialog when the button is pressed, because AlertDialog
        // buttons dismiss it by default.
        builder.setPositiveButton(acceptButton, null);
        builder.create().show();
    }

    @Override
    public void showErrorMessage(ErrorMessage error, String extra, OnDismissListener onDismissListener) {
        // Every error uses the general warning title except NOT_ENOUGH_POINT and INVALID_LOGIN,
        // which set their own.
        String title = context.getString(R.string.general_waning);
        // A null extra becomes an empty string, so an error with no case and no extra shows an
        // empty message.
        String msg = extra != null ? extra : "";
        // Only FILL_ALL_FIELDS, LOGIN_FAIL and ERROR_UNDER_DEV fall to the default branch and keep
        // the extra. For example, LOGIN_FAIL with "Server down" shows the warning title over
        // "Server down".
        switch (error) {
            case ERROR_GENERIC:
                // show a generic error message
                msg = context.getString(R.string.message_no_internet);
                break;
            case EMAIL_WRONG:
                // inform user about misformatted email
                msg = context.getString(R.string.account_forgotpassword_label);
                break;
            case ENTER_CURRENT_PASSWORD:
                // no password is set in the field
                msg = context.getString(R.string.message_enter_current_password);
                break;
            case ENTER_NEW_PASSWORD:
                // no new password is set in the field
                msg = context.getString(R.string.message_enter_new_password);
                break;
            case PASSWORD_DIFFERENT:
                msg = context.getString(R.string.message_password_different);
                break;
            case PASSWORD_INCORRECT:
                msg = context.getString(R.string.message_password_unsecure);
                break;
            case ACCEPT_TERM_OF_USE:
                msg = context.getString(R.string.message_accept_terms);
                break;
            case ERROR_FIELD_REGISTRATION:
                msg = context.getString(R.string.message_registration_empty_field);
                break;
            case ERROR_FIELD_REGISTRATION_BIRTHDAY:
                msg = context.getString(R.string.message_registration_empty_field_birthday);
                break;
            case NO_SHOP_AVAILABLE:
                msg = context.getString(R.string.message_no_shop_available);
                break;
            case NOT_ENOUGH_POINT:
                title = context.getString(R.string.rewards_invalid_action);
                msg = context.getString(R.string.rewards_not_enough_point);
                break;
            case ERROR_LOGIN:
                msg = context.getString(R.string.message_sign_in_empty_username_password);
                break;
            case INVALID_LOGIN:
                title = context.getString(R.string.header_sign_in);
                msg = context.getString(R.string.message_sign_in_fail_desc);
                break;
            default:
                break;
        }
        // Unlike showInfoMessage, newlines are not turned into <br/> before the HTML rendering.
        showSimpleDialog(title, msg, onDismissListener);
    }
}
