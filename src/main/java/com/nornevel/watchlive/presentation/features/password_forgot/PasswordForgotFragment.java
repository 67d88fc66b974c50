/*
 * Shows a password reset form. Tapping the button reads the email field and hands its text to the
 * presenter, which does the validation and the request. presenter must be injected and the field
 * bound before the button is tapped.
 */
package com.nornevel.watchlive.presentation.features.password_forgot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.widgets.WLEditTitledView;
import com.nornevel.watchlive.presentation.base.BaseFragment;

import org.hautehorlogerie.watchlive.R;

public class PasswordForgotFragment extends BaseFragment implements PasswordForgotView {

    PasswordForgotPresenter presenter;
    FragmentNavigator navigator;

    @BindView(R.id.field_password_forgotten_email) WLEditTitledView mWLEditTitledView;


    @OnClick(R.id.fab_password_forgotten)
    public void passwordForgotten() {
       // The text goes over unchecked; the presenter is what refuses an empty string.
       presenter.requestPasswordReset(mWLEditTitledView.getValue());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_password_forgot, container, false);
    }
}
