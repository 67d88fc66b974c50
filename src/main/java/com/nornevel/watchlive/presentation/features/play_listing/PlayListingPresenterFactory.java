/*
 * Lets code outside the play_listing package create a PlayListingPresenter, passing each
 * dependency to its constructor. The PlayRepository given here supplies the local plays that the
 * presenter's LiveData observes.
 */
package com.nornevel.watchlive.presentation.features.play_listing;

import android.content.Context;

import com.nornevel.watchlive.database.repository.PlayRepository;
import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.loading.LoadingIndicator;
import com.nornevel.watchlive.presentation.features.FragmentNavigator;
import com.nornevel.watchlive.session.AppPreferences;

/**
 * Builds the listing presenter from the outside because its constructor is package-private.
 */
public final class PlayListingPresenterFactory {
  public static PlayListingPresenter newInstance(Context context, PlayListingView view,
      AppPreferences session, FragmentNavigator navigator, ApiRepository repository,
      LoadingIndicator loader, PlayRepository playRepository) {
    return new PlayListingPresenter(context, view, session, navigator, repository, loader, playRepository);
  }
}
