/*
 * Handles the login reply: saves the parsed user, with their shop, and the returned token into
 * sessionStore, then starts session timing and reports success with the raw reply.
 */
package com.nornevel.watchlive.json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.nornevel.watchlive.data.entity.Boutique;
import com.nornevel.watchlive.data.entity.User;
import com.nornevel.watchlive.utils.logging.LogCategory;
import com.nornevel.watchlive.utils.logging.Logger;

import org.json.JSONObject;

class LoginResponseCallback implements ApiRepository.Callback<String> {

  final LoginSuccessHandler loginHandler;

  LoginResponseCallback(LoginSuccessHandler loginHandler) {
    this.loginHandler = loginHandler;
  }

  @Override
  public void onError(int code, @Nullable Throwable t) {
    if (loginHandler.callback != null)
      loginHandler.callback.onError(code, t);
  }

  @Override
  public void onSuccess(@NonNull String result) {

    // A body that is not JSON, or has no user object, is only logged; onSuccess is still reported
    // with the raw reply.
    try {
      JSONObject responseObject = new JSONObject(result);
      if (responseObject.has("user")) {
        User user = new User();
        JSONObject userObject = responseObject.optJSONObject("user");
        user.fillFromJson(userObject);
        // A failed shop parse leaves the user without a Boutique but still saves them.
        try {
          Gson gson = loginHandler.apiRepository.gson;
          Boutique store = gson.fromJson(
              userObject.optJSONObject("boutique").toString(),
              new BoutiqueTypeToken()
                  .getType());
          user.setBoutique(store);
        } catch (Exception e) {
          Logger.log(LogCategory.ERRORS, "" + e.getMessage());
        }
        loginHandler.apiRepository.sessionStore.setUser(user);
        // Replaces the session token stored by withToken with the one given in the login reply.
        loginHandler.apiRepository.sessionStore.setToken(responseObject.optString("token"));
      }
    } catch (Exception e) {
      Logger.log(LogCategory.ERRORS, "" + e.getMessage());
    }

    // Session timing only starts when a callback was given.
    if (loginHandler.callback != null) {
      loginHandler.apiRepository.timeTracker.onLogin();
      loginHandler.callback.onSuccess(result);
    }
  }

}
