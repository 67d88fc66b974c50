/*
 * Retrofit service description in which each method defines one HTTP request against the base URL
 * of the Retrofit instance and returns a Call that the caller must execute or enqueue. Nearly
 * every method returns the body as a String, so that instance needs a converter producing String,
 * while fetchFile returns a raw ResponseBody for binary content. Calls tied to a user session pass
 * the caller's token in the X-CSRF-Token header, and the public list endpoints send no token.
 */
package com.nornevel.watchlive.session;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

  /** Login on the API **/
  @Headers("Content-Type: application/json")
  @POST("api/mobiapp/user/login.json")
  Call<String> loginUser(@Header("X-CSRF-Token") String token, @Body String params);

  // Get user information from ID
  @Headers("Content-Type: application/json")
  @GET("api/mobiapp/user/{uid}.json")
  Call<String> getUser(@Header("X-CSRF-Token") String token, @Path("uid") String uid);


  // Update user information from ID
  @Headers("Content-Type: application/json")
  @PUT("api/mobiapp/user/{uid}.json")
  Call<String> updateUser(@Header("X-CSRF-Token") String token, @Path("uid") String uid,
                          @Body String params);

  /** Check validation of user **/
  @POST("ws/2.0/users/to-validate/{idBrand}/{idUser}")
  Call<String> validateUser(@Header("X-CSRF-Token") String token,
                            @Path("idBrand") String idBrand, @Path("idUser") String id);

  /** Register user on the API**/
  @Headers("Content-Type: application/json")
  @POST("{lang}/api/mobiapp/user/register.json")
  Call<String> registerUser(@Header("X-CSRF-Token") String token,
                            @Path("lang") String lang, @Body String params);

  /** Logout from the API**/
  @Headers("Content-Type: application/json")
  @POST("api/mobiapp/user/logout.json")
  Call<String> logoutUser(@Header("X-CSRF-Token") String token);

  /**
   * The X-CSRF-Token header carries the stored session token here.
   */
  @Headers("Content-Type: application/json")
  @POST("mobiapp/breaking-news-read/{nid}")
  Call<String> markBreakingNewsRead(@Header("X-CSRF-Token") String token,
                                    @Path("nid") String id);

  /** Delete user account **/
  @GET("{lang}/api/mobiapp/account/delete.json")
  @Headers("Content-Type: application/json")
  Call<String> deleteAccount(@Header("X-CSRF-Token") String token,
                             @Path("lang") String lang);

  /** Get user market **/
  @Headers("Content-Type: application/json")
  @POST("ws/2.0/market/list-for-user")
  Call<String> getUserMarket(@Header("X-CSRF-Token") String token);

  /**
   * Takes no token and no extra headers, unlike the user-specific calls above.
   */
  @GET("ws/2.0/countries/list")
  Call<String> getCountries();

  /**
   * Get fetchUrl
   */
  @GET
  Call<String> fetchUrl(@Url String url);

  /** Tutorial images of a type (0 app, 1 rewards) **/
  @GET("mobiapp/tutorial/{type}")
  Call<String> getTutorial(@Path("type") int type);

  /** Raw bytes of a file, e.g. an image **/
  @GET
  Call<ResponseBody> fetchFile(@Url String url);

  /**
   * Get cities by country
   */
  @GET("ws/2.0/shop/list-city-per-country/{codepays}")
  Call<String> getCitiesByCountry(@Path("codepays") String codepays);

  /**
   * Get shops in a city
   */
  @GET("ws/2.0/shop/list-per-city/{nameCity}")
  Call<String> getShopsInCity(@Path("nameCity") String nameCity);

  /**
   * Send Contact us
   */
  @Headers("Content-Type: application/json")
  @POST("api/mobiapp/2.0/contact/send-feedback")
  Call<String> sendFeedback(@Header("X-CSRF-Token") String token,
                            @Body String parameter);

  @POST
  Call<String> postUrl(@Header("X-CSRF-Token") String token,
                       @Url String extension);

  /**
   * Behaves like fetchUrl: a GET to any absolute or base-relative URL with neither a token nor a
   * Content-Type header.
   */
  @GET
  Call<String> fetchCustomUrl(@Url String extension);

  /** Get categories from API **/
  @POST("{lang}/ws/2.0/categories/list")
  Call<String> getCategories(@Path("lang") String lang);

  /**
   * The leading slash makes Retrofit resolve this path against the host root, so any path segment
   * in the base URL is dropped for this call only.
   */
  @Headers("Content-Type: application/json")
  @POST("/ws/2.0/brands/list-detail")
  Call<String> getBrandDetails(@Header("X-CSRF-Token") String token);

  /**
   * A public list call with no token, unlike getBrandDetails, which needs one.
   */
  @GET("ws/2.0/brands/all")
  Call<String> getAllBrands();

  /** Get notifications **/
  @GET("ws/2.1/notifications/notifications")
  Call<String> getNotifications(@Header("X-CSRF-Token") String token);

  /**
   * Get notification detail
   **/
  @GET("ws/2.1/notifications/detail/{nid}")
  Call<String> getNotificationDetail(@Header("X-CSRF-Token") String token,
                                     @Path("nid") String nid);

  /**
   * Get homepage follows
   **/
  @GET("ws/2.1/follows/liste-homepage")
  Call<String> getHomepageFollows(@Query("is_china") Integer isChina);

  /**
   * Get follows according to brand ID
   */
  @GET("ws/2.1/follows/liste/{idBrand}")
  Call<String> getFollowsByBrand(@Path("idBrand") String idBrand,
                                 @Query("is_china") Integer isChina);

  /**
   * Get plays
   */
  @GET("ws/2.0/plays/list")
  Call<String> getPlays();

  /** Get notification badge information**/
  @GET("ws/2.0/notifications/badges")
  Call<String> getNotificationBadges(@Header("X-CSRF-Token") String token);

  /** Register to Get notifications **/
  @Headers("Content-Type: application/json")
  @POST("api/mobiapp/notifications/register")
  Call<String> registerNotifications(@Header("X-CSRF-Token") String token,
                                     @Body String parameter);

  /** Un-Register to Get notifications **/
  @Headers("Content-Type: application/json")
  @POST("api/mobiapp/notifications/unregister")
  Call<String> unregisterNotifications(@Header("X-CSRF-Token") String token,
                                       @Body String parameter);

  /** Mark notifications as read **/
  @Headers("Content-Type: application/json")
  @POST("api/mobiapp/notifications/read")
  Call<String> markNotificationsRead(@Header("X-CSRF-Token") String token,
                                     @Body String parameter);

  /**
   * Get session token
   **/
  @Headers("Content-Type: application/json")
  @POST("?q=services/session/token")
  Call<String> getSessionToken();

  /**
   * Get shop list
   **/
  @GET("ws/2.0/shop/list/{idBoutique}")
  Call<String> getShopList(@Path("idBoutique") String idBoutique);

  /**
   * request new password
   **/
  @Headers("Content-Type: application/json")
  @POST("{lang}/api/mobiapp/user/request_new_password.json")
  Call<String> requestNewPassword(@Path("lang") String lang, @Body String body);

  @GET("{lang}/ws/2.1/follows/breaking-news")
  Call<String> getFollowedBreakingNews(@Path("lang") String lang,
                                       @Query("is_china") Integer isChina);

  /**
   * Takes the same lang and is_china arguments as getFollowedBreakingNews, and a null isChina is
   * likewise left out of the query string.
   */
  @GET("{lang}/ws/2.1/breaking-news/lastest")
  Call<String> getLatestBreakingNews(@Path("lang") String lang,
                                     @Query("is_china") Integer isChina);

  /**
   * The placeholders are filled from the arguments in this order: lang, then idBrand, then idUser.
   * The POST carries no body, only the token header.
   */
  @Headers("Content-Type: application/json")
  @POST("{lang}/ws/2.0/rewards/list/{idBrand}/{idUser}")
  Call<String> getRewards(@Header("X-CSRF-Token") String token,
                          @Path("lang") String lang,
                          @Path("idBrand") String idBrand,
                          @Path("idUser") String idUser);

  /**
   * The token goes in the X-CSRF-Token header, as in the other mobiapp calls.
   */
  @Headers("Content-Type: application/json")
  @POST("mobiapp/users-add-points")
  Call<String> addPoints(@Header("X-CSRF-Token") String token,
                         @Body String parameter);

  /**
   * A POST with no body and no leading slash, so its path resolves under the base URL.
   */
  @Headers("Content-Type: application/json")
  @POST("users/get-dashboard-points")
  Call<String> getDashboardPoints(@Header("X-CSRF-Token") String token);

  /**
   * The parameter string is sent as the request body exactly as the converter produces it, so
   * callers must build the JSON themselves.
   */
  @Headers("Content-Type: application/json")
  @POST("api/mobiapp/user-session/create")
  Call<String> createUserSession(@Header("X-CSRF-Token") String token,
                                 @Body String parameter);

  /**
   * Public call with no token header.
   */
  @GET("ws/2.0/contact/subjects")
  Call<String> getContactSubjects();

  /**
   * The trailing slash is kept, so the request path ends in "/" after the base URL.
   */
  @GET("mobiapp/get-translation-file/")
  Call<String> getTranslationFile();
}
