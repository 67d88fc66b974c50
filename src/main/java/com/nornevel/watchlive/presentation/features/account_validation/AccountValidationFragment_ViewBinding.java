/*
 * Looks up the fragment's logo image, name text, status text and list by id in the given root
 * view, stores them in the fragment's fields, and clears them again on unbind. A missing id or a
 * view of the wrong type fails here in the constructor rather than at first use.
 */
package com.nornevel.watchlive.presentation.features.account_validation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.hautehorlogerie.watchlive.R;

public class AccountValidationFragment_ViewBinding implements Unbinder {
  private AccountValidationFragment target;

  @UiThread
  public AccountValidationFragment_ViewBinding(AccountValidationFragment target, View source) {
    this.target = target;

    target.mImageLogo = Utils.findRequiredViewAsType(source, R.id.image_account_validation_brand, "field 'mImageLogo'", ImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_account_validation_name, "field 'mTextName'", TextView.class);
    target.mTextAccountValidation = Utils.findRequiredViewAsType(source, R.id.text_account_validation_no_account, "field 'mTextAccountValidation'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_account_validation, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountValidationFragment target = this.target;
    // Unbind works only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code that touches them must run while the
    // views are bound.
    target.mImageLogo = null;
    target.mTextName = null;
    target.mTextAccountValidation = null;
    target.mRecyclerView = null;
  }
}
