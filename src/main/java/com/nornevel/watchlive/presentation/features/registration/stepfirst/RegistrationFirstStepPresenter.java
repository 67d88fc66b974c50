/*
 * Drives the first registration screen: it opens list pickers for civility and language and passes
 * the chosen label back to the view. A language choice does more: it starts a language-file fetch,
 * switches the view's locale, stores the key and asks CacheFiles to delete two cache folders. The
 * language picker offers only stored languages whose key appears in LocaleUtils.languages, and the
 * picker index is resolved against that filtered list. buildRegistrationJson gathers the
 * first-step inputs into a new JSONObject through JsonUtils helpers.
 */
package com.nornevel.watchlive.presentation.features.registration.stepfirst;

import android.content.Context;

import com.nornevel.watchlive.presentation.base.BasePresenter;
import com.nornevel.watchlive.loading.LoadingIndicator;
import com.nornevel.watchlive.data.entity.Language;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.presentation.modules.picker.list.ListPickerLauncher;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.json.JsonUtils;
import com.nornevel.watchlive.utils.helpers.CacheFiles;
import com.nornevel.watchlive.utils.helpers.LocaleUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Presenter for the first registration step: fills the civility and language pickers and assembles
 * the first part of the registration JSON.
 */
public class RegistrationFirstStepPresenter
    extends BasePresenter<RegistrationFirstStepView> {

  final ApiRepository registrationApi;

  final AppPreferences languageStorage;

  private final ListPickerLauncher pickerList;

  final LoadingIndicator loadingIndicator;

  final FragmentNavigator navigator;

  RegistrationFirstStepPresenter(
      Context context,
      RegistrationFirstStepView view,
      ApiRepository registrationApi,
      AppPreferences languageStorage,
      ListPickerLauncher pickerList,
      LoadingIndicator loadingIndicator,
      FragmentNavigator navigator) {
    super(context, view);
    this.registrationApi = registrationApi;
    this.languageStorage = languageStorage;
    this.pickerList = pickerList;
    this.loadingIndicator = loadingIndicator;
    this.navigator = navigator;
  }

  /**
   * The callback index points into the same items array, so the view receives the label shown at
   * that position; for example, index 1 of {"A", "B"} shows "B".
   */
  void showPicker(final String[] items) {
    pickerList.show(Arrays.asList(items),
        index -> {
          view.showCivility(items[index]);
        });
  }

  void showLanguagePicker(final Context context, final String[] items) {
    final ArrayList<Language> languages = languageStorage.getLanguages();
    // Keep only the languages listed in LocaleUtils
    final List<Language> offeredLanguages = new ArrayList<>();
    for (final Language lang : languages) {
      final String key = lang.getKey();
      // contains compares with equals, so a key must match an entry in LocaleUtils.languages
      // exactly, case included; if nothing matches, the picker opens with an empty list.
      if (Arrays.asList(LocaleUtils.languages).contains(key)) {
        offeredLanguages.add(lang);
      }
    }
    final ArrayList<String> offeredNames = new ArrayList<>();
    for (final Language lang : offeredLanguages) {
      offeredNames.add(lang.getName());
    }
    // The picker index refers to offeredLanguages and offeredNames, which are built in the same
    // order from the filtered list, so one index is valid for both.
    pickerList.show(offeredNames,
        index -> {
          // The language file request is started with a callback bound to this presenter, but the
          // locale, stored language and label below are applied at once, without waiting for that
          // request.
          registrationApi.fetchLanguageFile(offeredLanguages.get(index),
              new LanguageFileCallback(this));
          // The key is lower-cased before the Locale is built and the key is stored, so a key "EN"
          // is stored as "en".
          final String language = offeredLanguages.get(index).getKey().toLowerCase();
          final Locale locale = LocaleUtils.toLocale(language);
          view.setLocale(locale);
          languageStorage.setLanguage(language);
          // Deletion uses the context passed to this method rather than the presenter's, and runs
          // after the new language is already stored.
          CacheFiles.deleteCacheFileAsync(context, "CACHE_FOLDER_REWARD_V2");
          CacheFiles.deleteCacheFileAsync(context, "CACHE_FOLDER_TUTORIAL");
          view.showLanguage(offeredNames.get(index));
        }
    );
  }

  /**
   * Civility and date of birth go through addFieldUndDirect, while the names and phone use
   * addFieldUndArrayValue, so the two groups get whatever different shapes those helpers write;
   * the email fills both "name" and "mail".
   */
  JSONObject buildRegistrationJson(final String civility, final String firstName,
      final String lastName, final String dateOfBirth, final String phoneNumber,
      final String email) {
    final JSONObject json = new JSONObject();
    JsonUtils.addFieldUndDirect(json, "field_civilite", civility);
    JsonUtils.addFieldUndArrayValue(json, "field_prenom", firstName);
    JsonUtils.addFieldUndArrayValue(json, "field_nom", lastName);
    JsonUtils.addFieldUndDirect(json, "field_date_of_birth", dateOfBirth);
    JsonUtils.addFieldUndArrayValue(json, "field_phone_number", phoneNumber);
    JsonUtils.addKeyValue(json, "name", email);
    JsonUtils.addKeyValue(json, "mail", email);
    return json;
  }
}
