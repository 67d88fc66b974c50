/*
 * Runs the splash start-up sequence for a SplashView. start migrates stored follows once and
 * fetches the language list on its first call, then calls itself again. That second pass picks a
 * language, makes sure its language file is stored and then calls loadSplashData. That method
 * animates progress and preloads content. On success, showHomeThenOpen shows home and opens any
 * pending notification, while proceed, taken on most failures, shows home without it. The
 * initialized flag and pendingNotification are the state shared across these callbacks, and every
 * network step reports back through an ApiRepository callback.
 */
package com.nornevel.watchlive.presentation.features.splash;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornevel.watchlive.data.entity.Language;
import com.nornevel.watchlive.data.entity.Notification;
import com.nornevel.watchlive.data.entity.NotificationBadge;
import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.loading.LoadingIndicator;
import com.nornevel.watchlive.presentation.base.BasePresenter;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.presentation.dialogs.ErrorMessage;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.utils.helpers.LocaleUtils;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.squareup.picasso.Picasso;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SplashPresenter extends BasePresenter<SplashView>
{
    private final ApiRepository repository;
    private final AppPreferences preferences;
    private final FragmentNavigator navigator;
    private final LoadingIndicator loadingIndicator;
    private final DialogManager dialogManager;
    /**
     * Kept from start's argument; a later call with null leaves it in place, so the second pass of
     * start still carries it. Only a successful preloadAll opens it.
     */
    private Notification pendingNotification;
    /**
     * False until the first start call requests the language list; once true, the next call runs
     * the language selection branch.
     */
    boolean initialized = false;

    SplashPresenter(Context context, SplashView view, ApiRepository repository, AppPreferences preferences,
            DialogManager dialogManager, FragmentNavigator navigator, LoadingIndicator loadingIndicator, Picasso picasso)
    {
        super(context, view);
        this.repository = repository;
        this.preferences = preferences;
        this.navigator = navigator;
        this.loadingIndicator = loadingIndicator;
        this.dialogManager = dialogManager;
    }

    private void showHomeThenOpen(@Nullable Notification notification) {
        // Two ticks 250 ms apart on the main thread complete after about 500 ms; doOnComplete sits
        // upstream, so showHome runs before the observer's onComplete opens the notification.
        // Errors are ignored.
        Observable.interval(250, TimeUnit.MILLISECONDS,
                AndroidSchedulers.mainThread())
                .take(2)
                .doOnComplete(() -> navigator.showHome())
                .subscribe(new Observer<Long>()
                {
                    @Override public void onSubscribe(Disposable d) { }
                    @Override public void onNext(Long aLong) { }
                    @Override public void onError(Throwable e) { }
                    @Override public void onComplete() {
                        if (notification != null) {
                            openNotification(notification);
                        }
                    }
                });

    }

    /**
     * Starts the progress animation and the content preload side by side; navigation waits for
     * preloadAll, not for the animation.
     */
    private void loadSplashData() {
        // Moves the progress bar from 0 to 100 in steps of 15 ms
        Observable.interval(15, TimeUnit.MILLISECONDS, Schedulers.computation())
                .take(100)
                .doOnNext(progress -> {
                    // Ticks arrive on the computation scheduler as 0 through 99 over about 1.5 s,
                    // and the view may be detached by then.
                    if (view != null) {
                        view.showProgress(progress.intValue());
                    }
                })
                .doOnComplete(() -> {
                    // The last tick is 99, so completion sets the bar to 100.
                    if (view != null) {
                        view.showProgress(100);
                    }
                })
                .subscribe();


        // Only this success path passes pendingNotification on; a failure still moves to home
        // without it.
        repository.preloadAll(new ApiRepository.Callback<Boolean>()
        {
            @Override
            public void onSuccess(@NonNull Boolean response) {
                showHomeThenOpen(pendingNotification);
            }

            @Override
            public void onError(int errorCode, @Nullable Throwable throwable) {
                // A 403 clears user data first, and proceed then still shows home.
                if (throwable instanceof HttpException && ((HttpException) throwable).code() == 403) {
                    clearUserData(loadingIndicator, repository, preferences, navigator);
                }
                proceed();
            }
        });
        // The badge is fetched only for logged-in users and runs alongside the preload; its result
        // does not gate navigation.
        if (preferences.isLoggedIn()) {
            repository.fetchNotificationBadge(new ApiRepository.Callback<NotificationBadge>()
            {
                @Override
                public void onError(int errorCode, @Nullable Throwable throwable) {
                    // Here a 403 only clears user data; no navigation follows from this callback.
                    if (throwable instanceof HttpException && ((HttpException) throwable).code() == 403) {
                        clearUserData(loadingIndicator, repository, preferences, navigator);
                    }
                }

                @Override
                public void onSuccess(@NonNull NotificationBadge response) {
                    // The stored badge is then applied to home if home is already on top.
                    preferences.setNotificationBadge(response);
                    navigator.updateHomeIfOnTop();
                }
            });
        }
    }

    private void openNotification(@NonNull Notification notification)
    {
        // Home replaces Splash meanwhile and detaches the view, so the view is kept here. A loaded
        // notification opens at once; one from a push that is not loaded is fetched first.
        final SplashView target = view;
        if (notification.isLoaded()) {
            target.showNotification(notification);
            return;
        }

        // The indicator is optional; both callbacks hide it before acting.
        if (loadingIndicator != null) {
            loadingIndicator.show();
        }
        repository.fetchNotificationDetails(notification.getNid(), new ApiRepository.Callback<Notification>()
        {
            @Override
            public void onSuccess(@NonNull Notification response) {
                if (loadingIndicator != null) {
                    loadingIndicator.hide();
                }
                // Opens the fetched copy rather than the push payload it was looked up from.
                target.showNotification(response);
            }

            @Override
            public void onError(int errorCode, @Nullable Throwable throwable) {
                if (loadingIndicator != null) {
                    loadingIndicator.hide();
                }
                // On failure nothing is opened; the user stays on home with a generic error.
                dialogManager.showErrorMessage(ErrorMessage.ERROR_GENERIC, "", null);
            }
        });
    }

    private void proceed()
    {
        // Passing null drops pendingNotification, so this path never opens it.
        showHomeThenOpen(null);
    }


    /**
     * Called from the fragment's onViewCreated and again from its own language callback; each pass
     * reapplies the migration check and the brand scroll flag.
     */
    void start(@Nullable Notification notification, Context context) {
        // The flag is set right after migrating, so follows are migrated only once.
        if (!preferences.isMigrationFollow21Done()) {
            preferences.migrateFollows();
            preferences.setMigrationFollow21Done();
        }
        if (notification != null) {
            pendingNotification = notification;
        }

        preferences.setBrandScrollEnabled(true);
        ArrayList<Language> languages = preferences.getLanguages();

        if (!initialized) {
            // First run: fetch the language list, then start again with it
            initialized = true;
            // The response is not used here; the second pass reads preferences.getLanguages again.
            // A failed fetch goes straight to home.
            repository.fetchLanguages(new ApiRepository.Callback<ArrayList<Language>>() {
                @Override
                public void onError(int errorCode, @Nullable Throwable throwable) {
                    proceed();
                }

                @Override
                public void onSuccess(@NonNull ArrayList<Language> response) {
                    start(null, context);
                }
            });
        } else {
            // An empty list leaves no fallback language, so home opens without preloading.
            if (languages.isEmpty()) {
                proceed();
                return;
            }

            boolean found = false;

            Language defaultLanguage = null;

            for (int i = 0; i < languages.size(); i++) {
                // Look for the default (english language)
                if (languages.get(i).getKey().equalsIgnoreCase("en")) {
                    defaultLanguage = languages.get(i);
                    break;
                }
            }

            // English is the required fallback; without it home opens without preloading, even if
            // the device language is listed.
            if (defaultLanguage == null) {
                proceed();
                return;
            }

            if (preferences.getLanguage().isEmpty()) {
                // Map the device locale to the language keys of the API
                String language = Locale.getDefault().toString();
                // Examples: zh_CN becomes zh-hans, de_DE becomes de, and a bare fr stays fr.
                if (language.equals("zh_CN")) {
                    language = "zh-hans";
                } else if (language.equals("zh_TW")) {
                    language = "zh-hant";
                } else if (language.contains("_") && language.length() > 2) {
                    language = language.substring(0, 2);
                }
                for (int i = 0; i < languages.size(); i++) {
                    // What we ultimately want to do is see if there are languages that match the device language
                    if (languages.get(i).getKey().equalsIgnoreCase(language)) {
                        defaultLanguage = languages.get(i);
                        found = true;
                        break;
                    }
                }

                // On a match the device key is stored but setLocale is not called in this branch;
                // otherwise the English key is stored and applied.
                if (found) {
                    preferences.setLanguage(language);
                } else {
                    preferences.setLanguage(defaultLanguage.getKey());
                    if (view != null) {
                        view.setLocale(LocaleUtils.toLocale(defaultLanguage.getKey()));
                    }
                }
            } else {
                // A stored key must still be in the list; if it is gone, or the view is detached,
                // home opens without preloading.
                for (int i = 0; i < languages.size(); i++) {
                    if (languages.get(i).getKey().equalsIgnoreCase(preferences.getLanguage())) {
                        defaultLanguage = languages.get(i);
                        found = true;
                        break;
                    }
                }

                if (!found || view == null) {
                    proceed();
                    return;
                }
                view.setLocale(LocaleUtils.toLocale(preferences.getLanguage()));
            }

            // defaultLanguage now holds the chosen entry; its lowercased key looks up the stored
            // language file.
            if (preferences.getLanguageFile(defaultLanguage.getKey().toLowerCase()).isEmpty()) {
                // With no stored file the fetch must succeed before loading; a failure goes to
                // home without preloading.
                repository.fetchLanguageFile(defaultLanguage, new ApiRepository.Callback<String>() {
                    @Override
                    public void onError(int errorCode, @Nullable Throwable throwable) {
                        proceed();
                    }

                    @Override
                    public void onSuccess(@NonNull String response) {
                        loadSplashData();
                    }
                });
            } else {
                // With a file already stored, loading starts at once and the file is fetched
                // again, and the outcome of that fetch does not change the flow.
                loadSplashData();
                repository.fetchLanguageFile(defaultLanguage, new ApiRepository.Callback<String>() {
                    @Override
                    public void onError(int errorCode, @Nullable Throwable throwable) {

                    }

                    @Override
                    public void onSuccess(@NonNull String response) {

                    }
                });
            }
        }
    }
}
