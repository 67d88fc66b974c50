/*
 * Drives the main activity's screen changes. Most public show methods build a fragment and pass it
 * to showFragmentWhenReady, which holds it behind a confirmation dialog while pendingTransition is
 * set and then calls showFragment. showFragment commits a transaction into either the main
 * container or the notification overlay container. A list of fragment class names mirrors the
 * FragmentManager back stack; it decides when back finishes the app, which header the activity
 * shows, and whether a request for the screen already on top is skipped. Whether the notification
 * overlay is open is kept in AppPreferences, and handleBack closes it. Transactions built while
 * the activity is not resumed are handed to the activity as a deferred action.
 */
package com.nornevel.watchlive.presentation.features;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.data.entity.Brand;
import com.nornevel.watchlive.data.entity.BreakingNews;
import com.nornevel.watchlive.data.entity.Follow;
import com.nornevel.watchlive.data.entity.Learn;
import com.nornevel.watchlive.data.entity.LearnDetail;
import com.nornevel.watchlive.data.entity.Notification;
import com.nornevel.watchlive.database.entity.PlayEntity;
import com.nornevel.watchlive.presentation.features.about.AboutFragment;
import com.nornevel.watchlive.presentation.features.account_validation.AccountValidationFragment;
import com.nornevel.watchlive.presentation.features.brand.BrandFragment;
import com.nornevel.watchlive.presentation.features.breakingnews.BreakingNewsFragment;
import com.nornevel.watchlive.presentation.features.contact.ContactFragment;
import com.nornevel.watchlive.presentation.features.dashboard.DashboardFragment;
import com.nornevel.watchlive.presentation.features.follow.FollowFragment;
import com.nornevel.watchlive.presentation.features.followdetails.FollowDetailsFragment;
import com.nornevel.watchlive.presentation.features.home.HomeFragment;
import com.nornevel.watchlive.presentation.features.language.LanguageFragment;
import com.nornevel.watchlive.presentation.features.learn_detail.LearnDetailFragment;
import com.nornevel.watchlive.presentation.features.learn_listing.LearnListingFragment;
import com.nornevel.watchlive.presentation.features.learn_module.LearnModuleFragment;
import com.nornevel.watchlive.presentation.features.lexicon.LexiconFragment;
import com.nornevel.watchlive.presentation.features.login.LoginFragment;
import com.nornevel.watchlive.presentation.features.menu.MenuItemType;
import com.nornevel.watchlive.presentation.features.my_account.MyAccountFragment;
import com.nornevel.watchlive.presentation.features.my_store.MyStoreFragment;
import com.nornevel.watchlive.presentation.features.notification.NotificationFragment;
import com.nornevel.watchlive.presentation.features.notification_listing.NotificationListingFragment;
import com.nornevel.watchlive.presentation.features.notification_settings.NotificationSettingsFragment;
import com.nornevel.watchlive.presentation.features.password_forgot.PasswordForgotFragment;
import com.nornevel.watchlive.presentation.features.play_detail.PlayDetailFragment;
import com.nornevel.watchlive.presentation.features.play_listing.PlayListingFragment;
import com.nornevel.watchlive.presentation.features.registration.stepfirst.RegistrationFirstStepFragment;
import com.nornevel.watchlive.presentation.features.registration.stepsecond.RegistrationSecondStepFragment;
import com.nornevel.watchlive.presentation.features.registration.stepthird.RegistrationThirdStepFragment;
import com.nornevel.watchlive.presentation.features.rewards_listing.RewardsListingFragment;
import com.nornevel.watchlive.presentation.features.splash.SplashFragment;
import com.nornevel.watchlive.presentation.features.trailer.VideoActivity;
import com.nornevel.watchlive.presentation.features.tuto.TutorialImageDownloadTask;
import com.nornevel.watchlive.presentation.features.tuto.TutoActivity;
import com.nornevel.watchlive.presentation.features.word_details.FullScreenImageFragment;
import com.nornevel.watchlive.presentation.features.word_details.WordDetailsFragment;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.loading.LoadingIndicator;

import java.util.ArrayList;

import org.hautehorlogerie.watchlive.R;
import org.json.JSONObject;

public class FragmentNavigator {

    private final MainActivity activity;
    private FragmentManager fragmentManager;
    /**
     * Class names of the fragments committed through this navigator, newest last. An entry is
     * added at each commit and removed at each pop in goBack, which keeps the list in step with
     * the FragmentManager back stack that the header and exit decisions rely on.
     */
    private ArrayList<String> backStack = new ArrayList<>();
    private final DialogManager dialogs;
    private final AppPreferences session;
    /**
     * Set right after a play detail or learn module screen is requested. While it is true, the
     * next forward navigation or back press first shows the module-pending dialog and goes on only
     * from the dialog's click listener, which clears the flag.
     */
    private boolean pendingTransition = false;

    public FragmentNavigator(final MainActivity activity, DialogManager dialogs, AppPreferences session) {
        // The fragment manager is taken once from this activity, so the navigator only works for
        // that activity instance.
        this.fragmentManager = activity.getSupportFragmentManager();
        this.activity = activity;
        this.dialogs = dialogs;
        this.session = session;
    }

    /**
     * Finishes the activity when at most one screen is recorded or home is on top, so back from
     * home leaves the app. For example, with [Home, Lexicon] it pops Lexicon and shows Home's
     * header, and with [Home] alone it finishes.
     */
    private void goBack() {
        if(backStack.size() <= 1 || backStack.get(backStack.size()-1).equals(HomeFragment.class.getName())) { // nothing left to go back to, or home is on top
            activity.finish(); //exiting from app
        } else {
            // The FragmentManager pop and the list removal must happen together, or the recorded
            // top would no longer match the visible screen.
            fragmentManager.popBackStack(); //exit current fragment
            backStack.remove(backStack.size()-1);
            if(backStack.size()>=1)
                activity.updateHeaderFor(backStack.get(backStack.size()-1));
        }
    }

    private void showFragment(final Fragment fragment) {
        // No transaction is started once the activity is finishing.
        if (activity.isFinishing()) {
            return;
        }
        
        // These three listing classes are pushed again even when the same class is already on top.
        final boolean skipsDuplicateCheck = fragment.getClass().getName().equalsIgnoreCase(PlayListingFragment.class.getName())
                || fragment.getClass().getName().equalsIgnoreCase(LearnListingFragment.class.getName())
                || fragment.getClass().getName().equalsIgnoreCase(NotificationListingFragment.class.getName());
        // A request for the class already on top adds no second copy: it only refreshes the header
        // and, for home, reloads user data if that fragment is resumed.
        if ((!skipsDuplicateCheck) && (backStack.size() >= 1 && backStack.get(backStack.size()-1).equals(fragment.getClass().getName())))
        {
            activity.updateHeaderFor(fragment.getClass().getName());
            if((backStack.size()>=1 && backStack.get(backStack.size()-1).equals(HomeFragment.class.getName()))){
                HomeFragment homeFragment
                        = (HomeFragment) fragmentManager.findFragmentByTag(HomeFragment.class.getName());
                if(homeFragment!=null && homeFragment.isResumed()) {
                    homeFragment.loadUserData();
                }
            }
           return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Closes an open notification overlay through handleBack before the new screen is added.
        // pendingTransition is false at this point when the call comes through
        // showFragmentWhenReady, so handleBack takes its overlay branch.
        if(session.isNotificationOpen()) handleBack();
        // The notification screen is added over the main content in its own container and slides
        // vertically. Its back stack entry has no name, and the session flag records that the
        // overlay is open so that handleBack can close it.
        if (fragment.getClass().getName().equalsIgnoreCase(NotificationFragment.class.getName())) {
            transaction.setCustomAnimations(R.animator.slide_in_up, R.animator.slide_out_down, R.animator.slide_in_down, R.animator.slide_out_up);
            transaction.add(R.id.containor_notification_fragment, fragment, fragment.getClass().getName());
            transaction.addToBackStack(null);
            session.setNotificationOpen(true);
            activity.fadeInNotificationBackground();
        }
        else {
            // The condition reduces to "not home, or something already recorded". Home therefore
            // appears without animation only as the first screen, when the list is empty, and
            // slides in when reached from any other screen.
            boolean shouldAnimate = (!fragment.getClass().equals(HomeFragment.class))
                                    || ((fragment.getClass().equals(HomeFragment.class)) && backStack.size()!=0);
            if (shouldAnimate) {
                transaction.setCustomAnimations(R.animator.slide_in_left, R.animator.slide_out_right, R.animator.slide_in_right, R.animator.slide_out_left);
            }
            // Word details and the second and third registration steps are added on top, leaving
            // the screen below in the container; every other screen replaces it.
            if (!fragment.getClass().getName().equalsIgnoreCase(WordDetailsFragment.class.getName())
                    && !fragment.getClass().getName().equalsIgnoreCase(RegistrationSecondStepFragment.class.getName())
                    && !fragment.getClass().getName().equalsIgnoreCase(RegistrationThirdStepFragment.class.getName())
                    ) {
                transaction.replace(R.id.containor_fragment, fragment, fragment.getClass().getName());
            } else {
                transaction.add(R.id.containor_fragment, fragment, fragment.getClass().getName());
            }
            // The back stack entry is named with the class name, matching what backStack records.
            transaction.addToBackStack(fragment.getClass().getName());
        }
                // When the activity is not resumed, the commit is wrapped in doFinally on an empty
                // Observable handed to the activity, so it runs only once that action is
                // subscribed. In both branches the list entry is added together with the commit,
                // so the list never records a screen that was never committed.
                if (activity.resumed) {
                    //adding to backstack to mark that you added it
                    backStack.add(fragment.getClass().getName());
                    transaction.commit();
                    activity.updateHeaderFor(fragment.getClass().getName());
                } else {
                    activity.setPendingAction(io.reactivex.Observable.empty().doFinally(() -> {
                        //adding to backstack to mark that you added it
                        backStack.add(fragment.getClass().getName());
                        transaction.commit();
                        activity.updateHeaderFor(fragment.getClass().getName());
                    }));
                }
    }

    /**
     * If a pending screen is marked, the requested fragment waits for a click in the
     * module-pending dialog. The listener clears the flag before showing the fragment, and which
     * button was clicked is not checked.
     */
    private void showFragmentWhenReady(final Fragment fragment) {
        if (pendingTransition) {
            dialogs.showModulePending(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    pendingTransition = false;
                    showFragment(fragment);
                }
            });
        } else {
            showFragment(fragment);
        }
    }

    /**
     * Adds the fragment on top of the current screen with the slide animation. It skips the
     * finishing, duplicate, pending and resumed checks of showFragment and does not update the
     * header.
     */
    private void pushFragment(final Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.animator.slide_in_left, R.animator.slide_out_right, R.animator.slide_in_right, R.animator.slide_out_left);
        transaction.add(R.id.containor_fragment, fragment, fragment.getClass().getName());
        transaction.addToBackStack(fragment.getClass().getName());
        //adding to backstack to mark that you added it
        backStack.add(fragment.getClass().getName());
        transaction.commit();

    }

    public void showNotificationListing(Brand brand) {
        showFragmentWhenReady(NotificationListingFragment.newInstance(brand));
    }

    public void showPasswordForgot() {
        showFragmentWhenReady(new PasswordForgotFragment());
    }

    public void showPlayDetail(PlayEntity play) {
        showFragmentWhenReady(PlayDetailFragment.newInstance(play));
        // The flag is set after the request, so the dialog guards leaving the detail screen rather
        // than entering it.
        pendingTransition = true;
    }

    public void showPlayDetailById(String playId) {
        showFragmentWhenReady(PlayDetailFragment.newInstanceFromUrl(playId));
        // The flag is set after the request, as in showPlayDetail.
        pendingTransition = true;
    }

    public void showPlayListing() {
        showFragmentWhenReady(new PlayListingFragment());
    }

    public void showPlayListingForBrand(Brand brand) {
        showFragmentWhenReady(PlayListingFragment.newInstance(brand));
    }

    public void showRegistrationFirstStep() {
        showFragmentWhenReady(new RegistrationFirstStepFragment());
    }

    public void showRegistrationSecondStep(JSONObject json) {
        showFragmentWhenReady(RegistrationSecondStepFragment.newInstance(json));
    }

    public void showRegistrationThirdStep(JSONObject json) {
        showFragmentWhenReady(RegistrationThirdStepFragment.newInstance(json));
    }

    public void showPlayDetailWithFlag(PlayEntity play, boolean purchased) {
        // Unlike showPlayDetail, this variant leaves pendingTransition unchanged.
        showFragmentWhenReady(PlayDetailFragment.newInstanceWithAvailability(play, purchased));
    }

    public void showRewardsListing(String title, int position, int offset) {
        showFragmentWhenReady(RewardsListingFragment.newInstance(title, position, offset));
    }

    public void showSplash(@Nullable Notification notification) {
        showFragmentWhenReady(SplashFragment.newInstance(notification));
    }

    public void playIntroVideo() {
        // The video address is passed to VideoActivity as the "url" extra.
        Intent intent = new Intent(activity, VideoActivity.class);
        intent.putExtra("url",
                "https://player.vimeo.com/video/276211806?color=c88f52&title=0&byline=0&portrait=0%22%20width=%22640%22%20height=%22360%22%20frameborder=%220%22%20webkitallowfullscreen%20mozallowfullscreen%20allowfullscreen");
        activity.startActivity(intent);
    }

    public void onMenuItemSelected(MenuItemType menuItem) {
        // Menu types without a case here are ignored. Language is reached from both this menu and
        // the submenu.
        switch (menuItem) {
            case MENU_ITEM_TYPE_HOME:
                showHome();
                break;
            case MENU_ITEM_TYPE_LANGUAGE:
                showLanguage();
                break;
            case MENU_ITEM_TYPE_SIGN_IN:
                showLogin();
                break;
            case MENU_ITEM_TYPE_ACCOUNT_VALIDATION:
                showAccountValidation();
                break;
            case MENU_ITEM_TYPE_BREAKING_NEWS:
                showBreakingNews();
                break;
            case MENU_ITEM_TYPE_LEARN:
                showLearnListing();
                break;
            case MENU_ITEM_TYPE_PLAY:
                showPlayListing();
                break;
            case MENU_ITEM_TYPE_GLOSSARY:
                showLexicon();
                break;
            case MENU_ITEM_TYPE_CONTACT_US:
                showContact();
                break;
        }
    }

    public void onSubMenuItemSelected(MenuItemType menuItem) {
        // Only these submenu types are handled; any other value does nothing.
        switch (menuItem) {
            case SUBMENU_ITEM_TYPE_ABOUT_US:
                showAbout();
                break;
            case SUBMENU_ITEM_TYPE_MY_PROFILE_INFO:
                showMyAccount();
                break;
            case SUBMENU_ITEM_TYPE_MY_STORE:
                showMyStore();
                break;
            case SUBMENU_ITEM_TYPE_MY_DASHBOARD:
                showDashboard();
                break;
            case SUBMENU_ITEM_TYPE_LANGUAGE:
                showLanguage();
                break;
        }
    }

    public void showWordDetails(Integer wordId) {
        showFragmentWhenReady(WordDetailsFragment.newInstance(wordId));
    }

    public boolean isPendingTransition() {
        return pendingTransition;
    }

    public void startTutorial(int tutoType, LoadingIndicator loader, AppPreferences session) {
        // The session passed in is handed to the task instead of the navigator's own session
        // field.
        new TutorialImageDownloadTask(activity, loader, this, session, tutoType).execute();
    }

    /**
     * Checks three cases in order. A pending module screen needs dialog confirmation before
     * goBack. An open notification overlay is popped, its flag cleared, its background faded and
     * home refreshed. Otherwise the lexicon goes to home and any other screen pops.
     */
    public void handleBack() {
        if (pendingTransition) {
            // the current screen asks for confirmation through a dialog before going back
            dialogs.showModulePending(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    pendingTransition = false;
                    goBack();
                }
            });
        } else if(session.isNotificationOpen()) {
            // The overlay is the top entry, so goBack pops it and the main screen below becomes
            // the top again.
            goBack();
            session.setNotificationOpen(false);
            activity.fadeOutNotificationBackground();
            updateHomeIfOnTop();
            // After the overlay closes, a home screen in the main container reloads its dashboard.
            Fragment fragment = fragmentManager.findFragmentById(R.id.containor_fragment);
            if(fragment instanceof HomeFragment) {
                ((HomeFragment) fragment).reloadDashboard();
            }
        } else {
            // Back from the lexicon opens home as a new screen through showHome instead of
            // popping.
            if (fragmentManager.findFragmentById(R.id.containor_fragment) instanceof LexiconFragment) {
                showHome();
            } else {
                goBack();
            }
        }
    }

    public void restartActivity() {
        // Finishes the current activity and then launches MainActivity again with a plain intent.
        activity.finish();
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    public void clearPendingTransition() {
        this.pendingTransition = false;
    }

    public void openTutorial(int tutoType) {
        Intent tutoIntent = new Intent(activity, TutoActivity.class);
        // The tutorial type is sent as the "TUTO_TYPE" int extra.
        tutoIntent.putExtra("TUTO_TYPE", tutoType);
        activity.startActivity(tutoIntent);
    }

    public void toggleDrawer() {
        activity.toggleDrawer();
    }

    public void showAbout() {
        showFragmentWhenReady(new AboutFragment());
    }

    /**
     * Refreshes the header unless the activity is destroyed. Then, only when home is the recorded
     * top, it asks the attached home fragment to update its notifications. It is called after the
     * overlay closes and after NotificationPresenter refetches the badge.
     */
    public void updateHomeIfOnTop() {
        if (!activity.isDestroyed()) {
            activity.refreshHeader();
        }
        if(backStack.size()>=1 && backStack.get(backStack.size()-1).equals(HomeFragment.class.getName())){
                HomeFragment homeFragment
                        = (HomeFragment) fragmentManager.findFragmentByTag(HomeFragment.class.getName());
                if(homeFragment!=null && !homeFragment.isDetached()) {
                    homeFragment.updateNotifications();
                }
        }
    }

    public void showAccountValidation() {
        showFragmentWhenReady(new AccountValidationFragment());
    }

    public void refreshMenu() {
        activity.refreshMenu();
    }

    public void pushWordDetails(Integer wordId) {
        // Unlike showWordDetails, this bypasses the pending dialog and the duplicate check, so
        // word details can stack on word details.
        pushFragment(WordDetailsFragment.newInstance(wordId));
    }

    public void showBrand(Brand brand) {
        showFragmentWhenReady(BrandFragment.newInstance(brand));
    }

    public void showBreakingNews() {
        showFragmentWhenReady(new BreakingNewsFragment());
    }

    public void playPromoVideo() {
        // Same launch as playIntroVideo, with a different video address.
        Intent intent = new Intent(activity, VideoActivity.class);
        intent.putExtra("url",
                "https://player.vimeo.com/video/276845590?color=c88f52&title=0&byline=0&portrait=0%22%20width=%22640%22%20height=%22360%22%20frameborder=%220%22%20webkitallowfullscreen%20mozallowfullscreen%20allowfullscreen");
        activity.startActivity(intent);
    }

    public void showContact() {
        showFragmentWhenReady(new ContactFragment());
    }

    public void showDashboard() {
        showFragmentWhenReady(new DashboardFragment());
    }

    public void showFollowDetailsForNews(BreakingNews news) {
        showFragmentWhenReady(FollowDetailsFragment.newBreakingNewsInstance(news));
    }

    public void showFollowDetailsForFollow(Follow follow) {
        showFragmentWhenReady(FollowDetailsFragment.newFollowInstance(follow));
    }

    public void showFollowDetailsForNotification(Notification notification) {
        showFragmentWhenReady(FollowDetailsFragment.newNotificationInstance(notification));
    }

    public void showFollow(Brand brand) {
        showFragmentWhenReady(FollowFragment.newInstance(brand));
    }

    public void showFullScreenImage(Uri uri) {
        // Pushes the image viewer only when some screen is recorded and the viewer is not already
        // on top, so repeated calls do not stack copies.
        if(!backStack.isEmpty() && !backStack.get(backStack.size() - 1).equals(FullScreenImageFragment.class.getName())) {
            pushFragment(FullScreenImageFragment.newInstance(uri));
        }
    }

    public void showHome() {
        showFragmentWhenReady(new HomeFragment());
    }

    public void showLanguage() {
        showFragmentWhenReady(new LanguageFragment());
    }

    public void showLearnDetail(Learn learn) {
        showFragmentWhenReady(LearnDetailFragment.newInstance(learn));
    }

    public void showLearnListing() {
        showFragmentWhenReady(new LearnListingFragment());
    }

    public void showLearnListingForBrand(Brand brand) {
        showFragmentWhenReady(LearnListingFragment.newInstance(brand));
    }

    public void showLearnModule(LearnDetail learnDetail) {
        showFragmentWhenReady(LearnModuleFragment.newInstance(learnDetail));
        // Marks the module as pending, so leaving it asks for confirmation, as with
        // showPlayDetail.
        pendingTransition = true;
    }

    public void showLexicon() {
        showFragmentWhenReady(new LexiconFragment());
    }

    public void showLogin() {
        showFragmentWhenReady(new LoginFragment());
    }

    public void showMyAccount() {
        showFragmentWhenReady(new MyAccountFragment());
    }

    public void showMyStore() {
        showFragmentWhenReady(new MyStoreFragment());
    }

    public void showNotification() {
        // The request goes to the overlay branch of showFragment, which marks the notification
        // overlay as open.
        showFragmentWhenReady(NotificationFragment.newInstance());
    }

    public void showNotificationSettings() {
        showFragmentWhenReady(new NotificationSettingsFragment());
    }
}
