/*
 * Shows a play's web page, or a page given by URL, inside a WebView, sending an authorization
 * header and the session cookie with the request. The three factory methods store a play, a play
 * plus an availability flag, or a URL in the arguments bundle. onViewCreated reads them back,
 * fills the header map, copies the cookie into the WebView's CookieManager for the API base URL,
 * configures the WebView and loads the page. The injected session, router, loader and dialogs
 * fields must already be set when onViewCreated runs. If neither a play nor a URL is found, the
 * WebView stays empty.
 */
package com.nornevel.watchlive.presentation.features.play_detail;

import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.database.entity.PlayEntity;
import com.nornevel.watchlive.di.module.AppModule;
import com.nornevel.watchlive.presentation.base.BaseFragment;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.loading.LoadingIndicator;
import com.nornevel.watchlive.utils.views.CustomWebViewClient;

import java.util.HashMap;
import java.util.Map;

import org.hautehorlogerie.watchlive.R;

public class PlayDetailFragment extends BaseFragment implements PlayDetailView {

    /**
     * Read from the arguments in onViewCreated; when it is present, its URL wins over url.
     */
    private PlayEntity play;

    @BindView(R.id.webview_play_detail)
    WebView mWebView;

    PlayDetailPresenter presenter;
    /**
     * Created once in the constructor and filled in onViewCreated under fixed keys, so a second
     * onViewCreated overwrites both entries rather than adding new ones.
     */
    Map<String, String> headers;
    FragmentNavigator router;
    LoadingIndicator loader;
    AppPreferences session;
    DialogManager dialogs;

    /**
     * Only used when no play was passed, as with newInstanceFromUrl.
     */
    private String url;

    public PlayDetailFragment() {
        this.headers = new HashMap<>();
    }

    /**
     * No availability flag is stored here, so the web client gets the default of true.
     */
    public static Fragment newInstance(final PlayEntity play) {
        Fragment fragment = new PlayDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_PLAY", play);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Fragment newInstanceWithAvailability(final PlayEntity play, boolean isPageAvailable) {
        Fragment fragment = new PlayDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_PLAY", play);
        bundle.putBoolean("KEY_IS_PAGE_AVAILABLE", isPageAvailable);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * No play is stored, so onViewCreated falls back to this URL for both the client and the load.
     */
    public static Fragment newInstanceFromUrl(final String url) {
        Fragment fragment = new PlayDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_URL", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, final Bundle state) {
        return inflater.inflate(R.layout.fragment_play_detail, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle state) {
        super.onViewCreated(view, state);
        // the header value is stored Base64-encoded
        String authorizationHeader = new String(Base64.decode(AppModule.encodedCredentials.getBytes(), Base64.DEFAULT));
        headers.put(AppModule.authorizationHeader, authorizationHeader);
        // The cookie goes both into the request headers for the first load and into CookieManager
        // for the API base URL, so later requests the WebView makes to that URL carry it too.
        String fullCookie = session.getCookie();
        headers.put("Cookie", fullCookie);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(com.nornevel.watchlive.json.ApiRepository.getBaseUrl(), fullCookie);

        if (getArguments() != null) {
            play = (PlayEntity) getArguments().getSerializable("KEY_PLAY");
            url = getArguments().getString("KEY_URL");
            // A play takes precedence when both are present; for example, play.getUrl() of "a" and
            // url "b" make the client and the load both use "a".
            if (play != null || url != null) {
                // The availability flag defaults to true when its key is missing, which is the
                // case for newInstance and newInstanceFromUrl.
                final CustomWebViewClient client = new CustomWebViewClient(getActivity(), router, session, loader, play != null ? play.getUrl() : url, getArguments().getBoolean("KEY_IS_PAGE_AVAILABLE", true), dialogs);
                mWebView.getSettings().setJavaScriptEnabled(true);
                mWebView.getSettings().setAppCacheEnabled(false);
                mWebView.getSettings().setDomStorageEnabled(true);
                mWebView.getSettings().setSaveFormData(true);
                mWebView.getSettings().setAllowContentAccess(true);
                mWebView.getSettings().setAllowFileAccess(true);
                // File access stays on, but pages loaded from file URLs cannot reach other files
                // or other origins.
                mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
                mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
                mWebView.getSettings().setSupportZoom(true);

                // Both clients come from the same CustomWebViewClient, so navigation and chrome
                // events share its router, session and dialogs.
                mWebView.setWebViewClient(client);
                mWebView.setWebChromeClient(client.createChromeClient());
                mWebView.setClickable(true);
                // The header map applies only to this initial request; later page navigation is
                // left to the web client.
                mWebView.loadUrl(play == null ? url : play.getUrl(), headers);
            }
        }
    }
}
