/*
 * Wires MyAccountFragment's fields and clicks to the inflated layout. The constructor finds each
 * required view by id, casts it to the field's type and stores it on the fragment. The picker, the
 * newsletter checkbox, both buttons and the delete view also get a debouncing click listener that
 * calls the matching fragment method. unbind may run only once: it nulls the fragment's fields,
 * which is why the fragment's showUser checks for null, and it detaches every listener.
 */
package com.nornevel.watchlive.presentation.features.my_account;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornevel.watchlive.presentation.widgets.WLCheckboxView;
import com.nornevel.watchlive.presentation.widgets.WLEditTitledView;
import com.nornevel.watchlive.presentation.widgets.WLPasswordView;
import com.nornevel.watchlive.presentation.widgets.WLPickerTitledView;

import org.hautehorlogerie.watchlive.R;

/**
 * Binds views and click handlers to MyAccountFragment and clears them in unbind().
 */
public class MyAccountFragment_ViewBinding implements Unbinder {
  private MyAccountFragment target;

  /**
   * Clickable views are kept here so that unbind can detach their listeners after the fragment
   * fields have been cleared.
   */
  private View viewPickerMrMs;

  private View viewNewsletter;

  private View viewUpdateInfos;

  private View viewUpdatePasswords;

  private View viewAccountDelete;

  @UiThread
  public MyAccountFragment_ViewBinding(final MyAccountFragment target, View source) {
    this.target = target;

    View view;
    // Looks up the view once, casts it to the field type, and keeps it so the click listener can
    // be removed in unbind().
    view = Utils.findRequiredView(source, R.id.picker_my_account_mr_ms, "field 'mWLPickerMrMs' and method 'chooseGender'");
    target.mWLPickerMrMs = Utils.castView(view, R.id.picker_my_account_mr_ms, "field 'mWLPickerMrMs'", WLPickerTitledView.class);
    viewPickerMrMs = view;
    // A debouncing listener, so rapid repeated taps on the picker do not call chooseGender several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseGender();
      }
    });
    // Fields with no click handler are found and cast in one call and need no stored view.
    target.mWLEditFirstname = Utils.findRequiredViewAsType(source, R.id.field_my_account_firstname, "field 'mWLEditFirstname'", WLEditTitledView.class);
    target.mWLEditLastname = Utils.findRequiredViewAsType(source, R.id.field_my_account_lastname, "field 'mWLEditLastname'", WLEditTitledView.class);
    target.mWLEditEmail = Utils.findRequiredViewAsType(source, R.id.field_my_account_email, "field 'mWLEditEmail'", WLEditTitledView.class);
    target.mWLEditPasswordCurrent = Utils.findRequiredViewAsType(source, R.id.field_my_account_current_password, "field 'mWLEditPasswordCurrent'", WLPasswordView.class);
    target.mWLEditPasswordNew = Utils.findRequiredViewAsType(source, R.id.field_my_account_new_password, "field 'mWLEditPasswordNew'", WLPasswordView.class);
    target.mWLEditPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.field_my_account_confirm_password, "field 'mWLEditPasswordConfirm'", WLPasswordView.class);
    view = Utils.findRequiredView(source, R.id.field_my_account_newsletter, "field 'mWLCheckboxNewsLetter' and method 'checkNewsletter'");
    target.mWLCheckboxNewsLetter = Utils.castView(view, R.id.field_my_account_newsletter, "field 'mWLCheckboxNewsLetter'", WLCheckboxView.class);
    viewNewsletter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkNewsletter();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_account_update_infos, "field 'mButtonUpdateInfo' and method 'updateInfos'");
    target.mButtonUpdateInfo = Utils.castView(view, R.id.my_account_update_infos, "field 'mButtonUpdateInfo'", Button.class);
    viewUpdateInfos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateInfos();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_account_update_passwords, "field 'mButtonUpdatePassword' and method 'update'");
    target.mButtonUpdatePassword = Utils.castView(view, R.id.my_account_update_passwords, "field 'mButtonUpdatePassword'", Button.class);
    viewUpdatePasswords = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.update();
      }
    });
    // The delete view is bound only for its click; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.account_delete, "method 'deleteAccount'");
    viewAccountDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteAccount();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MyAccountFragment target = this.target;
    // Binding is one-shot: target is nulled first, so any later call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWLPickerMrMs = null;
    target.mWLEditFirstname = null;
    target.mWLEditLastname = null;
    target.mWLEditEmail = null;
    target.mWLEditPasswordCurrent = null;
    target.mWLEditPasswordNew = null;
    target.mWLEditPasswordConfirm = null;
    target.mWLCheckboxNewsLetter = null;
    target.mButtonUpdateInfo = null;
    target.mButtonUpdatePassword = null;

    // Removing each listener drops the anonymous classes that capture the fragment, so the views
    // no longer reach it after unbind.
    viewPickerMrMs.setOnClickListener(null);
    viewPickerMrMs = null;
    viewNewsletter.setOnClickListener(null);
    viewNewsletter = null;
    viewUpdateInfos.setOnClickListener(null);
    viewUpdateInfos = null;
    viewUpdatePasswords.setOnClickListener(null);
    viewUpdatePasswords = null;
    viewAccountDelete.setOnClickListener(null);
    viewAccountDelete = null;
  }
}
