/*
 * Dagger factory for NotificationPresenter. It holds one Provider per constructor argument, and on
 * each get it asks every provider for a value and builds a new presenter through newInstance.
 * create and the constructor are two equivalent ways to build the factory. newInstance lets
 * callers build the presenter directly from ready values.
 */
package com.nornevel.watchlive.presentation.features;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.loading.LoadingIndicator;

public final class NotificationPresenterFactory implements Factory<NotificationPresenter> {
    /**
     * The field order follows the presenter's constructor parameters.
     */
    private final Provider<Context> contextProvider;
    private final Provider<NotificationView> viewProvider;
    private final Provider<AppPreferences> sessionProvider;
    private final Provider<FragmentNavigator> navigatorProvider;
    private final Provider<LoadingIndicator> progressProvider;
    private final Provider<ApiRepository> apiRepositoryProvider;
    private final Provider<DialogManager> dialogsProvider;

    public NotificationPresenterFactory(Provider<Context> contextProvider, Provider<NotificationView> viewProvider, Provider<AppPreferences> sessionProvider, Provider<FragmentNavigator> navigatorProvider, Provider<LoadingIndicator> progressProvider, Provider<ApiRepository> apiRepositoryProvider, Provider<DialogManager> dialogsProvider) {
        this.contextProvider = contextProvider;
        this.viewProvider = viewProvider;
        this.sessionProvider = sessionProvider;
        this.navigatorProvider = navigatorProvider;
        this.progressProvider = progressProvider;
        this.apiRepositoryProvider = apiRepositoryProvider;
        this.dialogsProvider = dialogsProvider;
    }

    public static NotificationPresenterFactory create(Provider<Context> contextProvider, Provider<NotificationView> viewProvider, Provider<AppPreferences> sessionProvider, Provider<FragmentNavigator> navigatorProvider, Provider<LoadingIndicator> progressProvider, Provider<ApiRepository> apiRepositoryProvider, Provider<DialogManager> dialogsProvider) {
        return new NotificationPresenterFactory(contextProvider, viewProvider, sessionProvider, navigatorProvider, progressProvider, apiRepositoryProvider, dialogsProvider);
    }

    public static NotificationPresenter newInstance(Context context, NotificationView view, AppPreferences session, FragmentNavigator navigator, LoadingIndicator progress, ApiRepository apiRepository, DialogManager dialogs) {
        // Being in the same package gives access to the package-private presenter constructor.
        return new NotificationPresenter(context, view, session, navigator, progress, apiRepository, dialogs);
    }

    @Override
    public NotificationPresenter get() {
        return newInstance(contextProvider.get(), viewProvider.get(), sessionProvider.get(), navigatorProvider.get(), progressProvider.get(), apiRepositoryProvider.get(), dialogsProvider.get());
    }
}
