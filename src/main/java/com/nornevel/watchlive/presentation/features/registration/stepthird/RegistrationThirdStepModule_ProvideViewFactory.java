/*
 * Calls RegistrationThirdStepModule.provideView and rejects a null result through
 * Preconditions.checkNotNull. Because the module returns its argument, a null fragment fails here
 * with the given message.
 */
package com.nornevel.watchlive.presentation.features.registration.stepthird;

import dagger.internal.Preconditions;

public final class RegistrationThirdStepModule_ProvideViewFactory {
  public static RegistrationThirdStepView provideView(RegistrationThirdStepFragment fragment) {
    RegistrationThirdStepView view = RegistrationThirdStepModule.provideView(fragment);
    return Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
  }
}
