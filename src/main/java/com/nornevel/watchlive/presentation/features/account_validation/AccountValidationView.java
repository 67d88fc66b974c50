/*
 * Callbacks through which the presenter pushes the boutique user, the brand and the list of
 * pending validations to the screen; the fragment implements all three.
 */
package com.nornevel.watchlive.presentation.features.account_validation;

import com.nornevel.watchlive.data.entity.Brand;
import com.nornevel.watchlive.data.entity.User;
import com.nornevel.watchlive.data.entity.UserValidation;
import com.nornevel.watchlive.presentation.base.BaseView;

import java.util.ArrayList;

public interface AccountValidationView extends BaseView {
    void                                        showUser(User user);
    void                                        showBrand(Brand brand);
    void                                        showValidations(ArrayList<UserValidation> validations);
}
