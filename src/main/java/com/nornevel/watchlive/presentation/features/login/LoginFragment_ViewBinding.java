/*
 * Wires a LoginFragment to its inflated layout. The constructor looks up the two input fields, the
 * forgot-password text and the sign-in button, stores them in the fragment's fields, and attaches
 * click listeners that call passwordForgot, signIn and register. The three clickable views are
 * also kept here so that unbind can detach their listeners. unbind undoes all of this one time: it
 * nulls the fragment's view fields, and a second call fails.
 */
package com.nornevel.watchlive.presentation.features.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.watchlive.presentation.widgets.WLEditTitledView;
import com.nornevel.watchlive.presentation.widgets.WLPasswordView;

import org.hautehorlogerie.watchlive.R;

public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    private LoginFragment target;
    private View forgotPasswordView;
    private View signInView;
    private View createAccountView;

    @UiThread
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the id is absent or the view has the wrong type; the
        // quoted text names the field or method in that error.
        target.mWLEditLogin = Utils.findRequiredViewAsType(source, R.id.field_login_email, "field 'mWLEditLogin'", WLEditTitledView.class);
        target.mWLEditPassword = Utils.findRequiredViewAsType(source, R.id.field_login_password, "field 'mWLEditPassword'", WLPasswordView.class);
        view = Utils.findRequiredView(source, R.id.text_login_forgot_password, "field 'mTextForgot' and method 'passwordForgot'");
        target.mTextForgot = Utils.castView(view, R.id.text_login_forgot_password, "field 'mTextForgot'", TextView.class);
        forgotPasswordView = view;
        // The debouncing listeners filter out repeated clicks that arrive in quick succession
        // before passing the click to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.passwordForgot();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_sign_in, "field 'mButtonSignIn' and method 'signIn'");
        target.mButtonSignIn = Utils.castView(view, R.id.button_sign_in, "field 'mButtonSignIn'", Button.class);
        signInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.signIn();
            }
        });
        // The create-account button is used only for its click and gets no field on the fragment.
        view = Utils.findRequiredView(source, R.id.button_create_account, "method 'register'");
        createAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.register();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginFragment t = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (t == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        t.mWLEditLogin = null;
        t.mWLEditPassword = null;
        t.mTextForgot = null;
        t.mButtonSignIn = null;

        // Detaching the listeners stops the views from holding the fragment through the anonymous
        // click classes.
        forgotPasswordView.setOnClickListener(null);
        forgotPasswordView = null;
        signInView.setOnClickListener(null);
        signInView = null;
        createAccountView.setOnClickListener(null);
        createAccountView = null;
    }
}
