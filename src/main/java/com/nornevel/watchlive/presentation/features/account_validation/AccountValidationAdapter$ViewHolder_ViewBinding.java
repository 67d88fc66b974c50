/*
 * Copies the eight text views of one account validation row into the matching ViewHolder fields,
 * and clears them again on unbind. ButterKnife.bind, called from the ViewHolder constructor, finds
 * this class from the holder's binary name plus the _ViewBinding suffix, so the class name must
 * keep that form.
 */
package com.nornevel.watchlive.presentation.features.account_validation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.hautehorlogerie.watchlive.R;

public class AccountValidationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AccountValidationAdapter.ViewHolder target;

  @UiThread
  public AccountValidationAdapter$ViewHolder_ViewBinding(AccountValidationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the row's view tree by id and fails at once when the id is absent or
    // the view is not a TextView. The quoted field name only appears in that failure message.
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_cell_account_validation_name, "field 'textName'", TextView.class);
    target.textEmail = Utils.findRequiredViewAsType(source, R.id.text_cell_account_validation_email_title, "field 'textEmail'", TextView.class);
    target.textCountry = Utils.findRequiredViewAsType(source, R.id.text_cell_account_validation_country_title, "field 'textCountry'", TextView.class);
    target.textCity = Utils.findRequiredViewAsType(source, R.id.text_cell_account_validation_city_title, "field 'textCity'", TextView.class);
    target.textLocation = Utils.findRequiredViewAsType(source, R.id.text_cell_account_validation_location_title, "field 'textLocation'", TextView.class);
    target.textRetailer = Utils.findRequiredViewAsType(source, R.id.text_cell_account_validation_retailer_title, "field 'textRetailer'", TextView.class);
    target.textActivate = Utils.findRequiredViewAsType(source, R.id.text_cell_account_validation_activation, "field 'textActivate'", TextView.class);
    target.textIgnore = Utils.findRequiredViewAsType(source, R.id.text_cell_account_validation_ignore, "field 'textIgnore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountValidationAdapter.ViewHolder target = this.target;
    // Unbind works only once: the first call sets target to null, so a second call throws instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the holder from keeping the row's views alive.
    target.textName = null;
    target.textEmail = null;
    target.textCountry = null;
    target.textCity = null;
    target.textLocation = null;
    target.textRetailer = null;
    target.textActivate = null;
    target.textIgnore = null;
  }
}
