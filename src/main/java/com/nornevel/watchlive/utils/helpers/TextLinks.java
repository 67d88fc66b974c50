/*
 * Turns HTML text into a TextView whose links open in a WebView dialog, and offers small URL
 * helpers. setHtmlTextWithListener parses the HTML and passes each URLSpan to replaceLinkSpan,
 * which swaps it for a ClickableSpan over the same range. makeLinks then installs
 * LinkMovementMethod so taps reach those spans. On click, an optional LinkClickListener may take
 * over the URL; otherwise an AlertDialog is inflated with a JavaScript-enabled WebView that loads
 * the link. getMimeType and toSiteUrl are independent helpers.
 */
package com.nornevel.watchlive.utils.helpers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.Objects;

import org.hautehorlogerie.watchlive.R;

public class TextLinks {

    /**
     * watchId is appended as given, without URL encoding.
     */
    public static String toSiteUrl(String watchId) {
        return "https://site.example/" + watchId;
    }


    /**
     * Content URIs are resolved by the ContentResolver, others by file extension; the result can
     * be null, e.g. for a URL with no extension or an unknown type.
     */
    public static String getMimeType(Context context, Uri uri) {
        String mimeType;
        if (Objects.equals(uri.getScheme(), ContentResolver.SCHEME_CONTENT)) {
            ContentResolver cr = context.getContentResolver();
            mimeType = cr.getType(uri);
        } else {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileExtension.toLowerCase());
        }
        return mimeType;
    }


    /**
     * Start, end and flags are captured first because they can no longer be read once the URLSpan
     * is removed.
     */
    private static void replaceLinkSpan(final SpannableStringBuilder htmlSpannable,
                                        final URLSpan span, final Activity activity,
                                        final @Nullable LinkClickListener listener) {
        int start = htmlSpannable.getSpanStart(span);
        int end = htmlSpannable.getSpanEnd(span);
        int flags = htmlSpannable.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            @SuppressLint("SetJavaScriptEnabled")
            public void onClick(View view) {
                String url = span.getURL();
                // the listener returns false when it handled the click itself
                boolean isHandled = false;
                if (listener != null) {
                    isHandled = !listener.onLinkClick(view, url);
                }
                if (isHandled) {
                    return;
                }

                // The dialog is built fresh on every click and tied to the given activity, so the
                // activity must still be alive when the link is tapped.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View dialogView = activity.getLayoutInflater().inflate(R.layout.popin_registration_webview, null);
                builder.setView(dialogView);
                WebView regWebView = dialogView.findViewById(R.id.registration_webview);
                WebSettings settings = regWebView.getSettings();
                settings.setJavaScriptEnabled(true);
                regWebView.loadUrl(url);
                // With a plain WebViewClient, redirects and links inside the page load in the
                // WebView instead of launching a browser.
                regWebView.setWebViewClient(new WebViewClient());

                // A null click listener means the OK button just dismisses the dialog.
                builder.setPositiveButton(activity.getString(R.string.general_ok), null);
                builder.create().show();
            }
        };
        htmlSpannable.setSpan(clickable, start, end, flags);
        // Removing the URLSpan leaves only the ClickableSpan, so a tap runs this handler and not
        // the default URL intent.
        htmlSpannable.removeSpan(span);
    }


    /**
     * Supports <a href="url">text</a> content and opens in an Alert a WebView with the url
     *
     * @param textView the TextView to apply the html format
     * @param html     the text to format
     */
    public static void setHtmlText(TextView textView, String html, Activity act) {
        setHtmlTextWithListener(textView, html, act, null);
    }

    /**
     * listener may be null, in which case every link opens in the dialog.
     */
    public static void setHtmlTextWithListener(TextView textView, String html, Activity act,
                                               @Nullable LinkClickListener listener) {

        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder htmlSpannable = new SpannableStringBuilder(sequence);
        // The spans are collected into an array first, so replacing them in the loop does not
        // disturb iteration.
        URLSpan[] urls = htmlSpannable.getSpans(0, sequence.length(), URLSpan.class);
        htmlSpannable.getSpans(0, sequence.length(), Spannable.class);

        for (URLSpan span : urls) {
            replaceLinkSpan(htmlSpannable, span, act, listener);

        }
        textView.setText(htmlSpannable);
        // Without a LinkMovementMethod the TextView ignores taps on ClickableSpans.
        makeLinks(textView);
    }

    private static void makeLinks(TextView textView) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Return false when the click was handled; return true to let the WebView dialog open.
     */
    public interface LinkClickListener {
        boolean onLinkClick(View view, String url);
    }
}
