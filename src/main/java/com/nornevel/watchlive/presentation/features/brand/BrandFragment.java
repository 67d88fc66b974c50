/*
 * Shows one brand's screen as three panels (learn, follow, play), each painted from the brand's
 * colours and images, with each tap routed to the navigator and logged-out users sent to login.
 * newInstance stores the brand as a serialized argument, and onViewCreated reads it back and hands
 * it to bindBrand. bindBrand loads images through picasso and then calls applyBrandColors. The
 * injected fields and bound views must be set before this happens, and the brand field is shared
 * with the click handlers, which act on whatever onViewCreated stored.
 */
package com.nornevel.watchlive.presentation.features.brand;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.data.entity.Brand;
import com.nornevel.watchlive.data.entity.Image;
import com.nornevel.watchlive.presentation.base.BaseFragment;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.widgets.WLBrandView;
import com.squareup.picasso.Picasso;

import java.util.Optional;

import org.hautehorlogerie.watchlive.R;

public class BrandFragment extends BaseFragment implements BrandView {


    /**
     * Read for login state in bindBrand and in every click handler except signIn, and for the
     * brand's followed items.
     */
    AppPreferences userSession;
    Picasso picasso;
    FragmentNavigator navigator;
    BrandPresenter presenter;

    @BindView(R.id.image_brand_logo)
    ImageView mImageLogo;

    @BindView(R.id.layout_brand_learn)
    View mViewLearnBg;

    @BindView(R.id.image_brand_learn_bg)
    ImageView mImageLearnBg;

    @BindView(R.id.layout_brand_follow)
    View mViewFollowBg;

    @BindView(R.id.image_brand_follow_bg)
    ImageView mImageFollowBg;

    @BindView(R.id.layout_brand_play)
    View mViewPlayBg;

    @BindView(R.id.image_brand_play_bg)
    ImageView mImagePlayBg;

    @BindView(R.id.brand_view_learn)
    WLBrandView mBrandViewLearn;

    @BindView(R.id.brand_view_follow)
    WLBrandView mBrandViewFollow;

    @BindView(R.id.brand_view_play)
    WLBrandView mBrandViewPlay;

    @BindView(R.id.layout_brand_sign_in_play)
    ConstraintLayout mViewSignIn;

    @BindView(R.id.iv_facebook)
    ImageView mImageViewFacebook;

    @BindView(R.id.iv_instagram)
    ImageView mImageViewInstagram;

    @BindView(R.id.iv_youtube)
    ImageView mImageViewYoutube;

    @BindView(R.id.iv_youku)
    ImageView mImageViewYouku;

    @BindView(R.id.iv_notification)
    ImageView mImageViewNotification;

    @BindView(R.id.iv_weibo)
    ImageView mImageViewWeibo;

    /**
     * Set in onViewCreated and read at tap time by the click handlers and the notification
     * listener; null when no brand was passed.
     */
    private Brand brand;

    private void bindBrand(Brand b) {

        if (b.getLogo() != null) loadImage(b.getLogo().getSrc(), mImageLogo);

        mBrandViewFollow.setDescription(getString(R.string.brand_follow_desc, b.getTitre()));

        // Logged out: the play description view is hidden and the sign-in layout is made visible,
        // and a tap on it opens login.
        if (userSession.isLoggedIn()) {
            mBrandViewPlay.setDescription(getString(R.string.brand_play_desc, b.getTitre()));

        } else {
            mBrandViewPlay.setVisibility(false);
            mViewSignIn.setVisibility(View.VISIBLE);
        }


        if (b.getPhotoLearn() != null) loadImage(b.getPhotoLearn().getSrc(), mImageLearnBg);
        if (b.getPhotoPlay() != null) loadImage(b.getPhotoPlay().getSrc(), mImagePlayBg);

        // Runs after the images; a colour string Color.parseColor cannot read throws
        // IllegalArgumentException, so the follow thumbnail below is never loaded.
        applyBrandColors(b);

        // The follow background shows the thumbnail of the first followed item, if any
        final Optional<Image> thumbnail = Optional
                .ofNullable(userSession.getHomepageFollowsFor(b.getId()))
                .filter(f -> !f.isEmpty())
                .flatMap(f -> Optional.ofNullable(f.get(0).getThumbnail()));
        // A null or empty follow list, or a first item with no thumbnail, leaves mImageFollowBg as
        // the layout set it; an empty list is dropped by the filter, so f.get(0) is never reached.
        thumbnail.ifPresent(image -> loadImage(image.getSrc(), mImageFollowBg));
    }


    /**
     * A null or "" src clears the view with resource id 0 instead of calling Picasso, so nothing
     * from before is left showing.
     */
    private void loadImage(String src, ImageView view) {
        if (src != null && !src.isEmpty())
            picasso.load(src).into(view);
        else
            view.setImageResource(0);
    }


    /**
     * The "KEY_BRAND" key must match the one onViewCreated reads; putSerializable requires Brand
     * to be Serializable.
     */
    public static Fragment newInstance(Brand brand) {

        final Fragment brandFragment = new BrandFragment();
        final Bundle args = new Bundle();
        args.putSerializable("KEY_BRAND", brand);
        brandFragment.setArguments(args);
        return brandFragment;
    }

    /**
     * Each panel's layout and WLBrandView get its background colour, and the follow text colour
     * also tints the six icons. Strings use Color.parseColor forms such as "#RRGGBB" or
     * "#AARRGGBB"; for example, "#80FF0000" gives red at alpha 128.
     */
    private void applyBrandColors(Brand b) {

        // LEARN
        mViewLearnBg.setBackgroundColor(Color.parseColor(b.getCouleurLearn()));
        mBrandViewLearn.setBackground(b.getCouleurLearn());
        mBrandViewLearn.setElementsColor(b.getCouleurTextLearn());

        // FOLLOW
        final String color = b.getCouleurTextFollow();
        mViewFollowBg.setBackgroundColor(Color.parseColor(b.getCouleurFollow()));
        mBrandViewFollow.setBackground(b.getCouleurFollow());
        mBrandViewFollow.setElementsColor(color);
        mImageViewFacebook.setColorFilter(Color.parseColor(color));
        mImageViewInstagram.setColorFilter(Color.parseColor(color));
        mImageViewYouku.setColorFilter(Color.parseColor(color));
        mImageViewYoutube.setColorFilter(Color.parseColor(color));
        mImageViewNotification.setColorFilter(Color.parseColor(color));
        mImageViewWeibo.setColorFilter(Color.parseColor(color));

        // PLAY
        mViewPlayBg.setBackgroundColor(Color.parseColor(b.getCouleurPlay()));
        mBrandViewPlay.setBackground(b.getCouleurPlay());
        mBrandViewPlay.setElementsColor(b.getCouleurTextPlay());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_brand, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Missing arguments or a missing brand skip binding and leave the layout's defaults in
        // place.
        final Bundle args = getArguments();
        if (args != null) {
            brand = (Brand) args.getSerializable("KEY_BRAND");
            if (brand != null) {
                bindBrand(brand);
            }
        }
        // The notification icon has no @OnClick, so it is wired here; the lambda reads the brand
        // field when tapped.
        mImageViewNotification.setOnClickListener(v -> navigator.showNotificationListing(brand));

    }

    /**
     * Points are recorded through the presenter before navigating, and only for logged-in users.
     */
    @OnClick(R.id.layout_brand_follow)
    public void follow() {
        if (userSession.isLoggedIn()) {
            presenter.trackBrandFollow(brand);

            navigator.showFollow(brand);
        } else {
            navigator.showLogin();
        }
    }

    @OnClick(R.id.layout_brand_learn)
    public void learn() {
        if (userSession.isLoggedIn()) {
            navigator.showLearnListingForBrand(brand);
        } else {
            navigator.showLogin();
        }

    }

    @OnClick(R.id.layout_brand_play)
    public void play() {
        if (userSession.isLoggedIn()) {
            navigator.showPlayListingForBrand(brand);
        } else {
            navigator.showLogin();
        }

    }

    @OnClick(R.id.layout_brand_sign_in_play)
    public void signIn() {
        navigator.showLogin();
    }

}
