package com.nornevel.watchlive.presentation.features.registration.stepfirst;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.nornevel.watchlive.json.ApiRepository;

/**
 * Callback of the language file download: the repository stores the file itself, so success needs
 * nothing more; a 403 (session refused) clears the user data as every screen does.
 */
class LanguageFileCallback implements ApiRepository.Callback<String> {

  /**
   * Reads the presenter's fields directly, so those fields must stay package-visible.
   */
  private final RegistrationFirstStepPresenter presenter;

  LanguageFileCallback(RegistrationFirstStepPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(@NonNull String result) {
  }

  @Override
  public void onError(int code, @Nullable Throwable t) {
    // Only a 403 gets a response. Any other failure is dropped, and nothing else reacts here.
    if (t instanceof HttpException && ((HttpException) t).code() == 403) {
      presenter.clearUserData(presenter.loadingIndicator, presenter.registrationApi,
          presenter.languageStorage, presenter.navigator);
    }
  }
}
