/*
 * Shows a lesson page in an embedded WebView. newInstance stores the LearnDetail in the fragment
 * arguments, and onViewCreated reads it back. It then builds the authorization and cookie headers,
 * configures the WebView and loads the lesson URL. The injected preferences, router and loader
 * must be set before the view is created, because onViewCreated uses them directly and passes them
 * to CustomWebViewClient.
 */
package com.nornevel.watchlive.presentation.features.learn_module;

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

import com.nornevel.watchlive.data.entity.LearnDetail;
import com.nornevel.watchlive.di.module.AppModule;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.base.BaseFragment;
import com.nornevel.watchlive.loading.LoadingIndicator;
import com.nornevel.watchlive.utils.views.CustomWebViewClient;

import java.util.HashMap;
import java.util.Map;

import org.hautehorlogerie.watchlive.R;

public class LearnModuleFragment extends BaseFragment implements LearnModuleView {

    LoadingIndicator loader;
    LearnModulePresenter presenter;
    FragmentNavigator router;
    AppPreferences preferences;

    @BindView(R.id.webview_learn_module)
    WebView mWebView;

    /**
     * Extra headers for the first loadUrl call. WebView sends them only with that request, which
     * is why the cookie is also registered with CookieManager.
     */
    Map<String, String> headers = new HashMap<>();

    private LearnDetail learnDetail;

    public static Fragment newInstance(LearnDetail learnDetail) {
        Fragment fragment = new LearnModuleFragment();

        Bundle args = new Bundle();
        // onViewCreated reads back this same key, so renaming only one side leaves learnDetail
        // null and nothing is loaded.
        args.putSerializable("KEY_LEARN_DETAIL", learnDetail);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_learn_module, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebView.setWebContentsDebuggingEnabled(false);
        // The header value is stored Base64-encoded and decoded before use
        headers.put(AppModule.authorizationHeader, new String(Base64.decode(AppModule.encodedCredentials.getBytes(), Base64.DEFAULT)));
        String cookie = preferences.getCookie();
        headers.put("Cookie", cookie);
        // Registers the cookie under the API base URL, so requests to that host made after the
        // first load still carry the session cookie.
        CookieManager.getInstance().setCookie(com.nornevel.watchlive.json.ApiRepository.getBaseUrl(), cookie);

        final Bundle args = getArguments();

        // Without arguments the method stops after the headers and cookie are set, leaving the
        // WebView blank.
        if(args == null) {
            return;
        }
        learnDetail = (LearnDetail) args.getSerializable("KEY_LEARN_DETAIL");

        if(learnDetail != null) {
            final CustomWebViewClient customWebViewClient = new CustomWebViewClient(getActivity(), router, preferences, loader, learnDetail.getLessonUrl());
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.getSettings().setSaveFormData(true);
            mWebView.getSettings().setAllowContentAccess(true);
            mWebView.getSettings().setAllowFileAccess(true);
            // File URLs can still be loaded, but their scripts cannot read other files or other
            // origins.
            mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
            mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            mWebView.getSettings().setSupportZoom(true);
            mWebView.setWebViewClient(customWebViewClient);
            mWebView.setWebChromeClient(customWebViewClient.createChromeClient());
            mWebView.setClickable(true);

            // Runs last, once the settings and clients are in place, so the first page already has
            // JavaScript and DOM storage.
            mWebView.loadUrl(learnDetail.getLessonUrl(), headers);
        }
    }
}
