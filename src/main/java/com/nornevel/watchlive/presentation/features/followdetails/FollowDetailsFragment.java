/*
 * Shows one post in detail: its images and videos as a swipeable slideshow with dot indicators,
 * plus a name, a date, a linkified description and a source icon. When the post has an external
 * link, a download row is also shown. Each of the three factories stores one kind of item (a
 * follow, a breaking-news item or a notification) under its own argument key. onViewCreated sends
 * whichever item is present to the matching show method, which builds a pager adapter from its
 * media and fills the text views.
 */
package com.nornevel.watchlive.presentation.features.followdetails;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.watchlive.presentation.base.BaseFragment;
import com.nornevel.watchlive.data.entity.BreakingNews;
import com.nornevel.watchlive.data.entity.Follow;
import com.nornevel.watchlive.data.entity.Image;
import com.nornevel.watchlive.data.entity.Notification;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.features._shared.SocialFormatter;
import com.nornevel.watchlive.presentation.widgets.header.WLHeaderSectionView;
import com.nornevel.watchlive.utils.helpers.DateFormats;
import com.nornevel.watchlive.utils.helpers.TextLinks;
import com.nornevel.watchlive.utils.logging.LogCategory;
import com.nornevel.watchlive.utils.logging.Logger;
import com.nornevel.watchlive.utils.views.DotIndicator;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.hautehorlogerie.watchlive.R;

public class FollowDetailsFragment extends BaseFragment {

    @Inject
    Picasso picasso;

    @Inject
    FragmentNavigator navigator;

    @BindView(R.id.title)
    WLHeaderSectionView mWLHeader;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.marque)
    TextView mMarque;

    @BindView(R.id.date)
    TextView mDate;

    @BindView(R.id.image_popin_follow_social_media)
    ImageView mImageSocial;

    @BindView(R.id.text_popin_follow_desc)
    TextView mTextDesc;

    @BindView(R.id.layout_slideshow_points)
    LinearLayout mSlideShowPoints;

    @BindView(R.id.layout_pdf_download)
    LinearLayout mLayoutPdfDownload;

    /**
     * The show methods set this at the same moment they make the download row visible, and
     * onPdfDownloadClick reads it.
     */
    private String pdfUrl;

    /**
     * Holds the pager adapter of the item last shown; each show method replaces it.
     */
    private FollowDetailsPagerAdapter adapter;

    /**
     * Each factory uses its own argument key so that onViewCreated can tell which kind of item to
     * render; the keys must match the ones read there.
     */
    public static Fragment newFollowInstance(Follow follow) {
        Fragment fragment = new FollowDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable("KEY_FOLLOW", follow);
        fragment.setArguments(args);
        return fragment;
    }

    public static Fragment newBreakingNewsInstance(BreakingNews breakingNews) {
        Fragment fragment = new FollowDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable("KEY_BREAKING_NEWS", breakingNews);
        fragment.setArguments(args);
        return fragment;
    }

    public static Fragment newNotificationInstance(Notification notification) {
        Fragment fragment = new FollowDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable("KEY_NOTIFICATION", notification);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_follow_details, container, false);
    }

    @OnClick(R.id.layout_pdf_download)
    void onPdfDownloadClick() {
        try {
            Uri pdfUri = Uri.parse(pdfUrl);
            String type = TextLinks.getMimeType(getContext(), pdfUri);
            Intent intentUrl = new Intent(Intent.ACTION_VIEW);
            // A link whose MIME type resolves opens as a PDF; any other link opens as plain data.
            if (type != null)
                intentUrl.setDataAndType(pdfUri, "application/pdf");
            else
                intentUrl.setData(pdfUri);
            // When no installed app handles the intent, startActivity throws
            // ActivityNotFoundException; it is logged and the tap has no other effect.
            getContext().startActivity(intentUrl);
        } catch (ActivityNotFoundException e) {
            Logger.log(LogCategory.ERRORS, e.getMessage());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each key is checked on its own, in the order follow, notification, breaking news. The
        // factories set one key each, so one show method runs. If several keys were present, each
        // later method would overwrite the adapter and texts of the earlier one.
        Optional.ofNullable(getArguments())
                .map(bundle -> bundle.getSerializable("KEY_FOLLOW"))
                .ifPresent(follow -> showFollow((Follow) follow));

        Optional.ofNullable(getArguments())
                .map(bundle -> bundle.getSerializable("KEY_NOTIFICATION"))
                .ifPresent(notification -> showNotification((Notification) notification));

        Optional.ofNullable(getArguments())
                .map(bundle -> bundle.getSerializable("KEY_BREAKING_NEWS"))
                .ifPresent(breakingNews -> showBreakingNews((BreakingNews) breakingNews));
    }

    private void showFollow(Follow follow) {

        // A breaking-news follow gets the breaking-news header and may show the download row. An
        // ordinary social follow keeps the layout's header and never sets pdfUrl.
        if (follow.isBreakingNews()) {
            mWLHeader.setText(getString(R.string.header_breaking_news));

            Optional.ofNullable(follow.getPostExternalLink())
                    .filter(s -> !s.isEmpty())
                    .ifPresent(s -> {
                        pdfUrl = s;
                        mLayoutPdfDownload.setVisibility(View.VISIBLE);
                    });
        }

        adapter = createFollowAdapter(getActivity(), follow, picasso);
        showSlides(adapter);

        // Breaking news is credited to its brand and a social post to its user. In the same way,
        // the icon is either the breaking-news drawable or the one SocialFormatter maps from the
        // social network id.
        mMarque.setText(follow.isBreakingNews() ?
                follow.getBrandName() :
                follow.getUserName());
        mDate.setText(follow.getPostedAt());
        mTextDesc.setText(SocialFormatter.formatFollowDesc(follow));
        mImageSocial.setImageResource(follow.isBreakingNews() ?
                R.drawable.breaking_news_follow :
                SocialFormatter.socialIconRes(follow.getSocialId()));

        // Linkify scans the text already set and turns web URLs into clickable spans, so it must
        // run after setText; setting the text again afterwards would drop the spans.
        Linkify.addLinks(mTextDesc, Linkify.WEB_URLS);
    }

    /**
     * A notification always renders as breaking news, with a fixed header and icon and its brand
     * name. Its date is formatted from a raw timestamp rather than taken as a ready-made string.
     */
    private void showNotification(Notification notification) {
        mWLHeader.setText(getString(R.string.header_breaking_news));

        adapter = createNotificationAdapter(getActivity(), notification, picasso);
        showSlides(adapter);

        mMarque.setText(notification.getBrandName());
        mDate.setText(DateFormats.formatTimestamp(notification.getDate()));
        mImageSocial.setImageResource(R.drawable.breaking_news_follow);
        mTextDesc.setText(SocialFormatter.formatNotificationBody(notification));

        Linkify.addLinks(mTextDesc, Linkify.WEB_URLS);

        // The download row appears only for a link that is neither null nor empty.
        Optional.ofNullable(notification.getBreakingNewsPostExternalLink())
                .filter(s -> !s.isEmpty())
                .ifPresent(s -> {
                    pdfUrl = s;
                    mLayoutPdfDownload.setVisibility(View.VISIBLE);
                });
    }

    private void showBreakingNews(BreakingNews breakingNews) {
        mWLHeader.setText(getString(R.string.header_breaking_news));

        Optional.ofNullable(breakingNews.getPostExternalLink())
                .filter(s -> !s.isEmpty())
                .ifPresent(s -> {
                    pdfUrl = s;
                    mLayoutPdfDownload.setVisibility(View.VISIBLE);
                });

        adapter = createBreakingNewsAdapter(getActivity(), breakingNews, picasso);
        showSlides(adapter);

        mMarque.setText(breakingNews.getBrandName());
        mDate.setText(breakingNews.getPostedAt());
        mTextDesc.setText(SocialFormatter.formatNewsBody(breakingNews));
        mImageSocial.setImageResource(R.drawable.breaking_news_follow);

        Linkify.addLinks(mTextDesc, Linkify.WEB_URLS);
    }

    /**
     * With exactly one slide the dot row is hidden, and with two or more slides one dot is drawn
     * per slide. With zero slides nothing is drawn: setupSlideshowPoints returns early and the row
     * keeps its layout visibility.
     */
    private void showSlides(FollowDetailsPagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
        if (adapter.getCount() == 1)
            mSlideShowPoints.setVisibility(View.GONE);
        else
            setupSlideshowPoints(getActivity(), adapter.getCount(), mSlideShowPoints, mViewPager);
    }

    private void setupSlideshowPoints(Context context, int length, LinearLayout slideshowPoints,
                                      ViewPager viewPager) {

        // Fewer than two slides need no indicator. This check repeats the caller's, so the method
        // also holds for a length of zero or one.
        if (length < 2)
            return;

        // Three slides, for example, give three dots. The first dot is selected to match the
        // pager's starting page 0, and later page changes go through the listener bound just
        // before.
        List<ImageView> indicators = DotIndicator.addDots(context, length, slideshowPoints);

        bindPageIndicators(viewPager, indicators);

        indicators.get(0).setSelected(true);
    }

    private void bindPageIndicators(ViewPager pager, List<ImageView> indicators) {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every dot is cleared before the current one is set, so exactly one stays
                // selected. For example, with three dots, selecting page 2 clears all three and
                // then selects dot 2. The bounds check skips any position that has no dot.
                indicators.forEach(indicator -> indicator.setSelected(false));

                if (position < indicators.size())
                    indicators.get(position).setSelected(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Images come first, then videos, and an entry with a null or empty source is skipped. For
     * example, two images and one video give the slides [image, image, video], so the pager has
     * three pages and three dots.
     */
    private static FollowDetailsPagerAdapter createFollowAdapter(Context context,
                                                                 Follow follow,
                                                                 Picasso picasso) {
        List<SlideItem> items = new ArrayList<>();

        for (Image image : follow.getPostImagesLarge()) {
            if (image.getSrc() != null && !image.getSrc().isEmpty())
                items.add(new SlideItem(false, image.getSrc()));
        }

        for (String video : follow.getPostVideos()) {
            if (video != null && !video.isEmpty())
                items.add(new SlideItem(true, video));
        }

        FollowDetailsPagerAdapter adapter = new FollowDetailsPagerAdapter(context, items, picasso);

        // A tap on any slide opens the post's URL in an external app; when no app handles it, the
        // error is only logged.
        adapter.setClickListener(v -> {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(follow
                        .getPostUrl()));
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Logger.log(LogCategory.ERRORS, e.getMessage());
            }
        });

        return adapter;
    }

    private static FollowDetailsPagerAdapter createBreakingNewsAdapter(Context context,
                                                                       BreakingNews breakingNews,
                                                                       Picasso picasso) {

        // Uses the same order as for follows, built with streams: images with a null or empty
        // source and empty video strings are dropped.
        List<SlideItem> items = breakingNews.getPostImages().stream()
                .filter(image -> image.getSrc() != null && !image.getSrc().isEmpty())
                .map(image -> new SlideItem(false, image.getSrc()))
                .collect(Collectors.toList());

        items.addAll(breakingNews.getPostVideos().stream()
                .filter(video -> !video.isEmpty())
                .map(video -> new SlideItem(true, video))
                .collect(Collectors.toList()));

        FollowDetailsPagerAdapter adapter = new FollowDetailsPagerAdapter(context, items, picasso);

        // Same tap behaviour as for follows, but using the breaking-news item's own post URL.
        adapter.setClickListener(v -> {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(breakingNews
                        .getPostUrl()));
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Logger.log(LogCategory.ERRORS, e.getMessage());
            }
        });

        return adapter;
    }

    private static FollowDetailsPagerAdapter createNotificationAdapter(Context context,
                                                                       Notification notification,
                                                                       Picasso picasso) {

        // Images and videos come from the notification's breaking-news lists, in the same order
        // and with the same filters as for follows.
        List<SlideItem> items = new ArrayList<>();

        for (Image image : notification.getBreakingNewsImageLargeList()) {
            if (image.getSrc() != null && !image.getSrc().isEmpty())
                items.add(new SlideItem(false, image.getSrc()));
        }

        for (String video : notification.getBreakingNewsPostVideoList()) {
            if (video != null && !video.isEmpty())
                items.add(new SlideItem(true, video));
        }

        // Unlike the other two builders, this one sets no click listener on the adapter.
        return new FollowDetailsPagerAdapter(context, items, picasso);
    }
}
