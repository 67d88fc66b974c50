/*
 * Screen-side callbacks for the presenter: each show method receives a value picked in a list
 * picker, and showBrands receives the brand list read from preferences.
 */
package com.nornevel.watchlive.presentation.features.registration.stepsecond;

import com.nornevel.watchlive.data.entity.Brand;
import com.nornevel.watchlive.presentation.base.BaseView;

import java.util.ArrayList;

public interface RegistrationSecondStepView extends BaseView {
  void showOption(String option);

  void showCountry(String optionValue);

  void showSalesAssociateCountry(String optionValue);

  void showCity(String optionValue);

  void showRetailer(String optionValue);

  void showStore(String optionValue);

  void showBrands(ArrayList<Brand> brands);
}
