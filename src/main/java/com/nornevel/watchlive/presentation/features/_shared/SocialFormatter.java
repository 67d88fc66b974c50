/*
 * Helpers that turn feed text into styled Spanned text and map social network ids to icon
 * drawables. The three format methods share one routine: wrap each hashtag in a coloured font tag,
 * then parse the result as HTML. socialIconRes returns a drawable id, or 0 when there is none.
 */
package com.nornevel.watchlive.presentation.features._shared;

import android.text.Html;
import android.text.Spanned;

import com.nornevel.watchlive.data.entity.BreakingNews;
import com.nornevel.watchlive.data.entity.Follow;
import com.nornevel.watchlive.data.entity.Notification;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.hautehorlogerie.watchlive.R;

public class SocialFormatter {

    // Hashtags found in descriptions are rendered in the accent color
    private static Pattern hashtagPattern = Pattern.compile("(#[A-Za-z0-9_-]+)");

    public static Spanned formatNewsBody(BreakingNews model) {
        final String descSrc = model.getPostDescription();

        // A null description returns early because Pattern.matcher throws on null input.
        if (descSrc == null) {
            return Html.fromHtml("");
        } else {
            StringBuffer stringBuffer = new StringBuffer(descSrc.length());
            Matcher matcher = hashtagPattern.matcher(descSrc);
            while (matcher.find()) {
                // Example: 'New #Dial_2 today' becomes 'New <font color=...>#Dial_2</font> today'.
                // The matched text holds no '$' or backslash, so appendReplacement copies it
                // literally.
                matcher.appendReplacement(stringBuffer, "<font color=\"#47797b\">"+matcher.group(1)+"</font>");
            }
            // appendTail copies the text after the last hashtag, or the whole description when
            // nothing matched.
            matcher.appendTail(stringBuffer);

            return Html.fromHtml(stringBuffer.toString());
        }
    }

    /**
     * Same routine as formatNewsBody, reading the Follow's post description.
     */
    public static Spanned formatFollowDesc(Follow model) {
        final String descSrc = model.getPostDescription();

        if (descSrc == null) {
            return Html.fromHtml("");
        } else {
            StringBuffer stringBuffer = new StringBuffer(descSrc.length());
            Matcher matcher = hashtagPattern.matcher(descSrc);
            while (matcher.find()) {
                matcher.appendReplacement(stringBuffer, "<font color=\"#47797b\">"+matcher.group(1)+"</font>");
            }
            matcher.appendTail(stringBuffer);

            return Html.fromHtml(stringBuffer.toString());
        }
    }

    /**
     * Same routine, reading the notification's breaking news description.
     */
    public static Spanned formatNotificationBody(Notification model) {
        final String descSrc = model.getBreakingNewsDescription();

        if (descSrc == null) {
            return Html.fromHtml("");
        } else {
            StringBuffer stringBuffer = new StringBuffer(descSrc.length());
            Matcher matcher = hashtagPattern.matcher(descSrc);
            while (matcher.find()) {
                matcher.appendReplacement(stringBuffer, "<font color=\"#47797b\">"+matcher.group(1)+"</font>");
            }
            matcher.appendTail(stringBuffer);

            return Html.fromHtml(stringBuffer.toString());
        }
    }

    // Maps a social network id to its icon, 0 when unknown
    public static int socialIconRes(String socialId) {
        if (socialId == null) return 0;
        // Ids 7 and 8, like any unlisted string, fall to default and give 0. The ids are compared
        // as strings, so '01' does not match '1'.
        switch (socialId) {
            case "1":
                return R.drawable.icon_twitter_follow;
            case "2":
                return R.drawable.icon_insta_follow;
            case "3":
                return R.drawable.icon_google_follow;
            case "4":
                return R.drawable.icon_youtube_follow;
            case "5":
                return R.drawable.icon_linkedin_follow;
            case "6":
                return R.drawable.icon_weibo_follow;
            case "9":
                return R.drawable.icon_fb_follow;
            case "10":
                return R.drawable.icon_youku_follow;
            default:
                return 0;
        }
    }
}
