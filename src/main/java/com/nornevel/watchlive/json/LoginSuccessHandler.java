/*
 * Second step of login: once withToken has a session token, posts the stored login body with it
 * and hands the reply to LoginResponseCallback.
 */
package com.nornevel.watchlive.json;

import androidx.annotation.NonNull;

import org.json.JSONObject;

class LoginSuccessHandler implements ApiRepository.SuccessCallback<String> {

  final ApiRepository apiRepository;
  final JSONObject loginBody;
  final String tag;
  final ApiRepository.Callback callback;

  LoginSuccessHandler(final ApiRepository apiRepository, final JSONObject loginBody,
      final String tag, final ApiRepository.Callback callback) {
    this.apiRepository = apiRepository;
    this.loginBody = loginBody;
    this.tag = tag;
    this.callback = callback;
  }

  @Override
  public void onSuccess(@NonNull String accessToken) {
    // tag is reused, so this request logs under the same name as the login call.
    apiRepository.enqueue(
        apiRepository.api.loginUser(accessToken,
            loginBody.toString()),
        tag, new LoginResponseCallback(this));
  }
}
