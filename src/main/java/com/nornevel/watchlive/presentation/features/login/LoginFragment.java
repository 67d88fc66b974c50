/*
 * Shows the sign-in form, keeps the sign-in button and the password end icon in step with the two
 * fields, and passes the typed email and password to LoginPresenter.signIn.
 * LoginFragment_ViewBinding fills the view fields, and LoginFragmentInjector sets navigator,
 * presenter and session, so all of them must be set before the lifecycle methods below run. The
 * email survives a pause and resume through savedEmail, which falls back to the login stored in
 * session. Both fields are also written to the saved-state bundle and read back in
 * onViewStateRestored. Forgot-password and create-account taps go straight to the navigator.
 */
package com.nornevel.watchlive.presentation.features.login;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.widgets.WLEditTitledView;
import com.nornevel.watchlive.presentation.widgets.WLPasswordView;
import com.nornevel.watchlive.presentation.base.BaseFragment;
import com.nornevel.watchlive.utils.views.KeyboardUtils;
import com.nornevel.watchlive.utils.logging.LogCategory;
import com.nornevel.watchlive.utils.logging.Logger;

import org.hautehorlogerie.watchlive.R;

public class LoginFragment extends BaseFragment implements LoginView {

    /**
     * These fields are package-private so that LoginFragment_ViewBinding, in the same package, can
     * assign them directly and set them to null again on unbind.
     */
    @BindView(R.id.button_sign_in)
    Button mButtonSignIn;
    @BindView(R.id.text_login_forgot_password)
    TextView mTextForgot;
    @BindView(R.id.field_login_email)
    WLEditTitledView mWLEditLogin;
    @BindView(R.id.field_login_password)
    WLPasswordView mWLEditPassword;

    /**
     * LoginFragmentInjector sets these. onResume reads session, and the click handlers use
     * navigator and presenter, so all three must be assigned first.
     */
    FragmentNavigator navigator;
    LoginPresenter presenter;
    AppPreferences session;

    /**
     * Holds the email captured in onPause. The empty string means nothing was captured, so
     * onResume falls back to the stored login.
     */
    private String savedEmail = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Logger.log(LogCategory.DEV, "TEST CREATE VIEW ");
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        savedEmail = mWLEditLogin.getValue();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume savedEmail is empty, so the field shows session.getAppLogin(), which
        // the presenter stores after a sign-in that returns a token. If the user typed "a@b" and
        // the fragment then paused, "a@b" comes back instead.
        mWLEditLogin.setValue(savedEmail.isEmpty() ? session.getAppLogin() : savedEmail);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The null checks are needed because the binding's unbind clears these fields. Without a
        // bound view, both keys are written as empty strings.
        outState.putString("STATE_EMAIL", mWLEditLogin != null ? mWLEditLogin.getValue() : "");
        outState.putString("STATE_PASSWORD", mWLEditPassword != null ? mWLEditPassword.getValue() : "");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs once before any typing, so the button and the icon already match whatever values
        // the fields start with.
        updateSignInState();

        // Only the write permission is checked, but read and write are requested together, with
        // request code 0.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            String[] permission = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            ActivityCompat.requestPermissions(getActivity(), permission, 0);
        }

        // Both fields share one watcher, so an edit in either one recomputes the button and icon
        // state from both values.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSignInState();
            }
        };

        mWLEditLogin.getEditValue().addTextChangedListener(textWatcher);
        mWLEditPassword.getEditValue().addTextChangedListener(textWatcher);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The bundle is null on a first creation. Otherwise the values that onSaveInstanceState
        // wrote under the same two keys are put back.
        if (savedInstanceState != null) {
            mWLEditLogin.setValue(savedInstanceState.getString("STATE_EMAIL"));
            mWLEditPassword.setValue(savedInstanceState.getString("STATE_PASSWORD"));
        }
    }

    /**
     * Reads both fields every time instead of tracking single edits. For email "a" and password
     * "", the button is disabled and the end icon hidden; once the password is "x", both turn on.
     */
    void updateSignInState() {
        String email = mWLEditLogin.getValue();
        String password = mWLEditPassword.getValue();

        mWLEditPassword.getTextInputLayout().setEndIconVisible(!password
            .isEmpty());

        mButtonSignIn.setEnabled(!email.isEmpty() && !password.isEmpty());
    }

    @OnClick(R.id.text_login_forgot_password)
    public void passwordForgot() {
        navigator.showPasswordForgot();
    }

    @OnClick(R.id.button_create_account)
    public void register() {
        navigator.showRegistrationFirstStep();
    }

    @OnClick(R.id.button_sign_in)
    public void signIn() {
        // Hides the keyboard for each field in turn, since either one could hold focus, before the
        // request starts.
        KeyboardUtils.hideKeyboard(getActivity(), mWLEditLogin.getEditValue());
        KeyboardUtils.hideKeyboard(getActivity(), mWLEditPassword.getEditValue());

        // Passes the raw field values without trimming them, using the inherited context; the
        // presenter shows the progress indicator and handles every outcome.
        presenter.signIn(context, mWLEditLogin.getValue(), mWLEditPassword.getValue());
    }
}
