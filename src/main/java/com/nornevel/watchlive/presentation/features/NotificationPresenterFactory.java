package com.nornevel.watchlive.presentation.features;

import android.content.Context;

import d.b.c_2;

import f.a.a;

import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.loading.LoadingIndicator;

/**
 * Provider-based factory: each get() builds a new presenter from values supplied by the providers
 * at that moment. The arguments follow the presenter constructor's order, so the two must change
 * together.
 */
public final class NotificationPresenterFactory implements c_2<NotificationPresenter> {
    private final a<Context> contextProvider;
    private final a<NotificationView> viewProvider;
    private final a<AppPreferences> sessionProvider;
    private final a<FragmentNavigator> navigatorProvider;
    private final a<LoadingIndicator> progressProvider;
    private final a<ApiRepository> apiServiceProvider;
    private final a<DialogManager> dialogsProvider;

    public NotificationPresenterFactory(a<Context> contextProvider, a<NotificationView> viewProvider, a<AppPreferences> sessionProvider, a<FragmentNavigator> navigatorProvider, a<LoadingIndicator> progressProvider, a<ApiRepository> apiServiceProvider, a<DialogManager> dialogsProvider) {
        this.contextProvider = contextProvider;
        this.viewProvider = viewProvider;
        this.sessionProvider = sessionProvider;
        this.navigatorProvider = navigatorProvider;
        this.progressProvider = progressProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.dialogsProvider = dialogsProvider;
    }

    public static NotificationPresenterFactory create(a<Context> contextProvider, a<NotificationView> viewProvider, a<AppPreferences> sessionProvider, a<FragmentNavigator> navigatorProvider, a<LoadingIndicator> progressProvider, a<ApiRepository> apiServiceProvider, a<DialogManager> dialogsProvider) {
        return new NotificationPresenterFactory(contextProvider, viewProvider, sessionProvider, navigatorProvider, progressProvider, apiServiceProvider, dialogsProvider);
    }

    /**
     * Lets callers build a presenter directly without going through the providers.
     */
    public static NotificationPresenter newInstance(Context context, NotificationView view, AppPreferences session, FragmentNavigator navigator, LoadingIndicator progress, ApiRepository apiService, DialogManager dialogs) {
        return new NotificationPresenter(context, view, session, navigator, progress, apiService, dialogs);
    }

    @Override
    public NotificationPresenter get() {
        return newInstance(contextProvider.get(), viewProvider.get(), sessionProvider.get(), navigatorProvider.get(), progressProvider.get(), apiServiceProvider.get(), dialogsProvider.get());
    }
}
