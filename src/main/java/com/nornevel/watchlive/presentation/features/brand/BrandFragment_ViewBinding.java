/*
 * Binds BrandFragment's view fields to views in an inflated layout and wires the four tappable
 * layouts to learn, follow, play and signIn. The constructor looks up every id in source and fails
 * fast if one is absent or of the wrong type. unbind nulls the same fields and removes the
 * listeners set here. The four listener views are kept so they can be detached later, and a null
 * target marks that unbind has already run.
 */
package com.nornevel.watchlive.presentation.features.brand;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.watchlive.presentation.widgets.WLBrandView;

import org.hautehorlogerie.watchlive.R;

public class BrandFragment_ViewBinding implements Unbinder {
    /**
     * Nulled first in unbind, so a null here means the bindings were already released.
     */
    private BrandFragment target;

    /**
     * Kept only so unbind can remove the listener; the fragment's own field is cleared separately.
     */
    private View learnView;

    private View followView;

    private View playView;

    private View signInView;

    /**
     * Each findRequiredView call throws IllegalStateException when the id is missing from source,
     * and the AsType form also throws when the view has another class. The description strings
     * only appear in those messages.
     */
    @UiThread
    public BrandFragment_ViewBinding(final BrandFragment target, View source) {
        this.target = target;

        View view;
        target.mImageLogo = Utils.findRequiredViewAsType(source, R.id.image_brand_logo, "field 'mImageLogo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_brand_learn, "field 'mViewLearnBg' and method 'learn'");
        target.mViewLearnBg = view;
        learnView = view;
        // DebouncingOnClickListener ignores clicks arriving before it re-enables itself on the
        // main thread, so a quick double tap calls learn once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.learn();
            }
        });
        target.mImageLearnBg = Utils.findRequiredViewAsType(source, R.id.image_brand_learn_bg, "field 'mImageLearnBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_brand_follow, "field 'mViewFollowBg' and method 'follow'");
        target.mViewFollowBg = view;
        followView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.follow();
            }
        });
        target.mImageFollowBg = Utils.findRequiredViewAsType(source, R.id.image_brand_follow_bg, "field 'mImageFollowBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_brand_play, "field 'mViewPlayBg' and method 'play'");
        target.mViewPlayBg = view;
        playView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.play();
            }
        });
        target.mImagePlayBg = Utils.findRequiredViewAsType(source, R.id.image_brand_play_bg, "field 'mImagePlayBg'", ImageView.class);
        target.mBrandViewLearn = Utils.findRequiredViewAsType(source, R.id.brand_view_learn, "field 'mBrandViewLearn'", WLBrandView.class);
        target.mBrandViewFollow = Utils.findRequiredViewAsType(source, R.id.brand_view_follow, "field 'mBrandViewFollow'", WLBrandView.class);
        target.mBrandViewPlay = Utils.findRequiredViewAsType(source, R.id.brand_view_play, "field 'mBrandViewPlay'", WLBrandView.class);
        view = Utils.findRequiredView(source, R.id.layout_brand_sign_in_play, "field 'mViewSignIn' and method 'signIn'");
        // Found as a plain View and then cast, so a non-ConstraintLayout fails with its own
        // message; the uncast view is kept for the listener.
        target.mViewSignIn = Utils.castView(view, R.id.layout_brand_sign_in_play, "field 'mViewSignIn'", ConstraintLayout.class);
        signInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.signIn();
            }
        });
        target.mImageViewFacebook = Utils.findRequiredViewAsType(source, R.id.iv_facebook, "field 'mImageViewFacebook'", ImageView.class);
        target.mImageViewInstagram = Utils.findRequiredViewAsType(source, R.id.iv_instagram, "field 'mImageViewInstagram'", ImageView.class);
        target.mImageViewYoutube = Utils.findRequiredViewAsType(source, R.id.iv_youtube, "field 'mImageViewYoutube'", ImageView.class);
        target.mImageViewYouku = Utils.findRequiredViewAsType(source, R.id.iv_youku, "field 'mImageViewYouku'", ImageView.class);
        // Given no listener here, since BrandFragment attaches one itself in onViewCreated.
        target.mImageViewNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'mImageViewNotification'", ImageView.class);
        target.mImageViewWeibo = Utils.findRequiredViewAsType(source, R.id.iv_weibo, "field 'mImageViewWeibo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and nulling the field first makes a second call throw instead of
        // clearing again.
        BrandFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageLogo = null;
        target.mViewLearnBg = null;
        target.mImageLearnBg = null;
        target.mViewFollowBg = null;
        target.mImageFollowBg = null;
        target.mViewPlayBg = null;
        target.mImagePlayBg = null;
        target.mBrandViewLearn = null;
        target.mBrandViewFollow = null;
        target.mBrandViewPlay = null;
        target.mViewSignIn = null;
        target.mImageViewFacebook = null;
        target.mImageViewInstagram = null;
        target.mImageViewYoutube = null;
        target.mImageViewYouku = null;
        target.mImageViewNotification = null;
        target.mImageViewWeibo = null;

        // Removing listeners stops the views from holding anonymous classes that refer to target.
        learnView.setOnClickListener(null);
        learnView = null;
        followView.setOnClickListener(null);
        followView = null;
        playView.setOnClickListener(null);
        playView = null;
        signInView.setOnClickListener(null);
        signInView = null;
    }
}
