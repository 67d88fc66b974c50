/*
 * Wraps the server's Retrofit API in callback methods. Each public method builds a call on the
 * shared ApiService and sends it through enqueue, then parses the String body with JsonUtils and
 * Gson; most methods save the result into AppPreferences before telling the caller's Callback.
 * Calls that need a fresh access token go through withToken, which first fetches a session token,
 * stores it and only then issues the real request; the others reuse the token last stored. Login
 * is handled in LoginSuccessHandler and LoginResponseCallback, which reach back into this class's
 * package-private fields. timeTrack and downloadTutorial block; the rest return at once and answer
 * later, except the early errors of login and addPoints, which are reported synchronously.
 */
package com.nornevel.watchlive.json;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.nornevel.watchlive.session.ApiService;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.session.SessionTimeTracker;
import com.nornevel.watchlive.data.entity.Boutique;
import com.nornevel.watchlive.data.entity.Brand;
import com.nornevel.watchlive.data.entity.BreakingNews;
import com.nornevel.watchlive.data.entity.Category;
import com.nornevel.watchlive.data.entity.Country;
import com.nornevel.watchlive.data.entity.DashboardBrandPoints;
import com.nornevel.watchlive.data.entity.DashboardPoints;
import com.nornevel.watchlive.data.entity.Follow;
import com.nornevel.watchlive.data.entity.Image;
import com.nornevel.watchlive.data.entity.Language;
import com.nornevel.watchlive.data.entity.Learn;
import com.nornevel.watchlive.data.entity.LearnCategory;
import com.nornevel.watchlive.data.entity.LearnDetail;
import com.nornevel.watchlive.data.entity.Notification;
import com.nornevel.watchlive.data.entity.NotificationBadge;
import com.nornevel.watchlive.data.entity.Play;
import com.nornevel.watchlive.data.entity.Reward;
import com.nornevel.watchlive.data.entity.Store;
import com.nornevel.watchlive.data.entity.Subject;
import com.nornevel.watchlive.data.entity.TimeReport;
import com.nornevel.watchlive.data.entity.UserValidation;
import com.nornevel.watchlive.utils.BreakingNewsDeserializer;
import com.nornevel.watchlive.utils.helpers.CacheFiles;
import com.nornevel.watchlive.utils.helpers.DefaultValues;
import com.nornevel.watchlive.utils.network.StringConverterFactory;
import com.nornevel.watchlive.utils.logging.LogCategory;
import com.nornevel.watchlive.utils.logging.Logger;
import com.nornevel.watchlive.utils.logging.Outcome;

import java.io.IOException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import me.pushy.sdk.Pushy;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiRepository {

  /**
   * Gson with BreakingNewsDeserializer registered, shared by the whole class; only
   * fetchAllBreakingNews and fetchLatestBreakingNews use it, while every other parse uses the
   * injected gson field.
   */
  private static final Gson breakingNewsGson;

  /**
   * Server root for Retrofit and the WebView cookies; a test or the start may point it elsewhere
   * before ApiRepository is built.
   */
  private static String baseUrl = "https://backend.example/";

  /**
   * Only affects instances built afterwards, because the constructor copies baseUrl into its
   * Retrofit builder; an existing ApiRepository keeps the root it was built with.
   */
  public static void setBaseUrl(String url) {
    baseUrl = url;
  }

  public static String getBaseUrl() {
    return baseUrl;
  }

  static {
    // Runs once when the class loads, so breakingNewsGson is ready before any instance exists.
    GsonBuilder builder = new GsonBuilder();
    builder.registerTypeAdapter(BreakingNews.class, new BreakingNewsDeserializer());
    breakingNewsGson = builder.create();
  }

  /**
   * sessionStore, api, gson and timeTracker are package-private because LoginSuccessHandler and
   * LoginResponseCallback reach them through their ApiRepository reference.
   */
  final AppPreferences sessionStore;
  final ApiService api;
  final Gson gson;
  /**
   * Only used in the constructor to create api.
   */
  private final Retrofit retrofit;
  private final Context context;
  final SessionTimeTracker timeTracker;
  private final ConnectivityManager connectivityManager;

  /**
   * Builds one Retrofit client over the given OkHttpClient and the current base URL, with a String
   * converter, a Gson converter and an RxJava2 call adapter, then creates the ApiService proxy
   * that every request method uses.
   */
  public ApiRepository(Context context, OkHttpClient okHttpClient,
      AppPreferences sessionStore,
      Gson gson, SessionTimeTracker timeTracker, ConnectivityManager connectivityManager) {
    this.sessionStore = sessionStore;
    this.gson = gson;
    this.context = context;
    this.timeTracker = timeTracker;
    this.connectivityManager = connectivityManager;
    Retrofit.Builder builder = new Retrofit.Builder();
    // Retrofit offers each body type to converter factories in the order they were added, so
    // StringConverterFactory is asked first and the Gson converter only handles what it declines;
    // the String-typed calls below are all parsed by hand from that text.
    builder.addConverterFactory(new StringConverterFactory());
    builder.addConverterFactory(GsonConverterFactory.create(gson));
    builder.client(okHttpClient);
    // Read at construction time, which is why setBaseUrl must run before the repository is built.
    builder.baseUrl(baseUrl);
    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    retrofit = builder.build();
    api = retrofit.create(ApiService.class);
  }

  /**
   * Uses the token already stored rather than fetching one, and passes the server's raw reply or
   * error straight through; callback must be non-null, since it is called without a check.
   */
  public void markBreakingNewsAsRead(@NonNull String nid, Callback<String> callback) {
    enqueue(api.markBreakingNewsRead(sessionStore.getToken(), nid), "markBreakingNewsAsRead",
        new Callback<String>() {
          @Override
          public void onError(int code, @Nullable Throwable throwable) {
            callback.onError(code, throwable);
          }

          @Override
          public void onSuccess(@NonNull String result) {
            callback.onSuccess(result);
          }
        });
  }

  /**
   * Result contract for every request method: onSuccess gets the parsed result; onError gets the
   * HTTP status for a non-2xx reply, -1 for a transport failure, a local check or an exception
   * thrown while handling the reply, and 503 from login when no network is active.
   */
  public interface Callback<T> extends SuccessCallback<T> {
    void onError(int code, @Nullable Throwable t);
  }

  /**
   * Success-only half, used where failures are routed elsewhere, such as the token step in
   * withToken and LoginSuccessHandler.
   */
  interface SuccessCallback<T> {
    void onSuccess(@NonNull T result);
  }

  /**
   * Callback that only writes the outcome to the log, for callers that do not act on the result.
   */
  public static class LoggingCallback<T> implements Callback<T> {

    @Override
    public void onError(int code, @Nullable Throwable t) {
      Logger.log(LogCategory.ERRORS,
          String.format("Repository request was failed with code %s ", code));
    }

    @Override
    public void onSuccess(@NonNull T result) {
      Logger.log(LogCategory.DEV, "Repository request was made successfully");
    }
  }

  /**
   * The connectivity check happens before any request; when online, withToken fetches a session
   * token, LoginSuccessHandler posts loginBody with it, and LoginResponseCallback saves the user
   * and token from the reply.
   */
  public void login(JSONObject loginBody, @Nullable Callback<String> callback) {
    // getActiveNetworkInfo returns null when no network is active, hence the null test before
    // isConnected.
    if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
      withToken("login", callback, new LoginSuccessHandler(this, loginBody, "login", callback));
    }
    else {
      if (callback != null) {
        // No request is made; the caller gets 503 with a ConnectException before this method
        // returns.
        callback.onError(503, new ConnectException("No Internet connection"));
      }
    }
  }

  /**
   * Two chained requests: the session time report is sent first, and logoutUser is only called
   * once it succeeds, so a failed report ends the sequence with the report's error and the server
   * logout never happens. Both requests use the stored token.
   */
  public void logout(@Nullable Callback<String> callback) {
    // The session spans from the tracker's start time to now, serialized with the injected gson as
    // the request body.
    final TimeReport timeReport = new TimeReport(timeTracker.getSessionStartTime(),
        timeTracker.getCurrentTime());
    enqueue(api.createUserSession(sessionStore.getToken(), gson.toJson(timeReport)),
        "time-track",
        new Callback<String>() {
          @Override
          public void onError(int code, @Nullable Throwable t) {
            if (callback != null) {
              callback.onError(code, t);
            }
          }
          @Override
          public void onSuccess(@NonNull String result) {
            // Nested inside the first request's success handler, which is what makes the logout
            // reach the server only after the time report has.
            enqueue(api.logoutUser(sessionStore.getToken()), "logout",
                new Callback<String>() {
                  @Override
                  public void onError(int code, @Nullable Throwable t) {
                    if (callback != null) {
                      callback.onError(code, t);
                    }
                  }
                  @Override
                  public void onSuccess(@NonNull String result) {
                    if (callback != null) {
                      callback.onSuccess(result);
                    }
                  }
                });
          }
        });
  }

  /**
   * Starts seven independent fetches at once. Each one also saves its own data in sessionStore
   * through its own method, so the caches are filled even though the shared callback discards the
   * results.
   */
  public void preloadAll(@Nullable Callback<Boolean> finalCallback) {
    // Shared by the seven requests below: the first error is reported once, success only after all seven answered
    Callback callback = new Callback() {
      // Counts successes only; the seventh one triggers finalCallback. Example: six successes then
      // one error gives only onError; one error first makes every later success return early.
      int count = 0;

      boolean done = false;

      @Override
      public void onError(int code, @Nullable Throwable t) {
        // done is set even when finalCallback is null, so later successes still stop counting, and
        // a second error is swallowed.
        if (done || finalCallback == null) {
          done = true;
          return;
        }

        done = true;
        finalCallback.onError(code, t);
      }

      @Override
      public void onSuccess(@NonNull Object result) {

        if (done) {
          return;
        }

        count++;

        // With seven requests this can be reached only once, because an error sets done and stops
        // further counting.
        if (count >= 7) {
          if (finalCallback != null) {
            finalCallback.onSuccess(true);
          }
        }

      }
    };

    // The raw Callback type is accepted by each typed parameter, so this one instance receives
    // brands, follows, categories and the rest, all treated as Object.
    fetchAllBrands(callback);
    fetchFollowsHomepage(callback);
    fetchBrandsDetails(callback);
    fetchCategories(callback);
    fetchPlayList(callback);
    fetchLatestBreakingNews(callback);
    fetchAllBreakingNews(callback);
  }

  /**
   * Passes the body with the keys brands and row to JsonUtils.extractNestedObjects, maps the
   * result to Brand with Gson, and caches it in sessionStore before the callback runs, so a
   * listener reading sessionStore already sees the new list. A parse exception here reaches
   * onError with -1 through enqueue.
   */
  public void fetchAllBrands(@Nullable Callback<ArrayList<Brand>> callback) {
    String tag = "fetchAllBrands";
    enqueue(api.getAllBrands(), tag, new Callback<String>() {
      @Override
      public void onSuccess(@NonNull String result) {
        JSONArray array = JsonUtils.extractNestedObjects(tag, result, "brands", "row");
        // The anonymous TypeToken subclass keeps the generic ArrayList<Brand> type at runtime, so
        // Gson builds Brand elements instead of generic maps.
        ArrayList<Brand> brands = gson.fromJson(array.toString(), new TypeToken<ArrayList<Brand>>() {}.getType());
        sessionStore.setBrands(brands);
        if (callback != null) {
          callback.onSuccess(brands);
        }
      }

      @Override
      public void onError(int httpCode, @Nullable Throwable t) {
        if (callback != null) {
          callback.onError(httpCode, t);
        }
      }
    });
  }

  /**
   * Uses the stored token without refreshing it; the brands part of the body goes through
   * JsonUtils.parseLearnCategories and is saved as LearnCategory entries.
   */
  public void fetchBrandsDetails(@Nullable Callback<ArrayList<LearnCategory>> callback) {
    String tag = "fetchBrandsDetails";

    enqueue(api.getBrandDetails(sessionStore.getToken()), tag, new Callback<String>() {
      @Override
      public void onSuccess(@NonNull String result) {
        JSONArray array = JsonUtils.parseLearnCategories(tag, result, "brands");
        ArrayList<LearnCategory> learnCategories = gson.fromJson(array.toString(), new TypeToken<ArrayList<LearnCategory>>() {}.getType());
        sessionStore.saveLearnCategories(learnCategories);
        if (callback != null) {
          callback.onSuccess(learnCategories);
        }
      }

      @Override
      public void onError(int httpCode, @Nullable Throwable t) {
        if (callback != null) {
          callback.onError(httpCode, t);
        }
      }
    });
  }

  /**
   * Categories are requested in the session's current language, so the cached list follows
   * whatever language was set when the call was made.
   */
  public void fetchCategories(@Nullable Callback<ArrayList<Category>> callback) {
    String tag = "fetchCategories";
    enqueue(api.getCategories(sessionStore.getLanguage()), tag, new Callback<String>() {
      @Override
      public void onSuccess(@NonNull String result) {
        JSONArray array = JsonUtils.extractNestedObjects(tag, result, "categories", "node");
        ArrayList<Category> categories = gson.fromJson(array.toString(), new TypeToken<ArrayList<Category>>() {}.getType());
        sessionStore.saveCategories(categories);
        if (callback != null) {
          callback.onSuccess(categories);
        }
      }

      @Override
      public void onError(int httpCode, @Nullable Throwable t) {
        if (callback != null) {
          callback.onError(httpCode, t);
        }
      }
    });
  }

  /**
   * Uses the same follows/row extraction as fetchFollowsHomepage, but the request carries the
   * language and app version, and the parse uses breakingNewsGson so BreakingNewsDeserializer
   * shapes each item; the result is cached as the full breaking news list.
   */
  public void fetchAllBreakingNews(@Nullable Callback<List<BreakingNews>> callback) {
    String tag = "fetchAllBreakingNews";
    enqueue(api.getFollowedBreakingNews(sessionStore.getLanguage(), DefaultValues.getVersionCode()), tag,
        new Callback<String>() {
          @Override
          public void onSuccess(@NonNull String result) {
            JSONArray array = JsonUtils.extractNestedObjects(tag, result, "follows",
                "row");
            List<BreakingNews> breakingNewsList = breakingNewsGson.fromJson(array.toString(),
                new TypeToken<List<BreakingNews>>() {
                }.getType());
            sessionStore.setAllBreakingNews(breakingNewsList);
            if (callback != null) {
              callback.onSuccess(breakingNewsList);
            }
          }

          @Override
          public void onError(int httpCode, @Nullable Throwable t) {
            if (callback != null) {
              callback.onError(httpCode, t);
            }
          }
        });
  }

  /**
   * Homepage follows depend on the app version code, not on the language; the list replaces the
   * homepage follows in sessionStore.
   */
  public void fetchFollowsHomepage(@Nullable Callback<ArrayList<Follow>> callback) {
    String tag = "fetchFollowsHomepage";
    enqueue(api.getHomepageFollows(DefaultValues.getVersionCode()), tag,
        new Callback<String>() {
          @Override
          public void onSuccess(@NonNull String result) {
            JSONArray array = JsonUtils.extractNestedObjects(tag, result, "follows",
                "row");
            ArrayList<Follow> follows = gson.fromJson(array.toString(), new TypeToken<ArrayList<Follow>>() {}.getType());
            sessionStore.setHomepageFollows(follows);
            if (callback != null) {
              callback.onSuccess(follows);
            }
          }

          @Override
          public void onError(int httpCode, @Nullable Throwable t) {
            if (callback != null) {
              callback.onError(httpCode, t);
            }
          }
        });
  }

  /**
   * brand must be non-null, since its id is read for both the request and the cache key; the
   * results are stored per brand id, separately from the homepage list.
   */
  public void fetchFollowsBrand(Brand brand, @Nullable Callback<ArrayList<Follow>> callback) {
    String tag = "fetchFollowsBrand";
    enqueue(
        api.getFollowsByBrand(brand.getId(), DefaultValues.getVersionCode()),
        tag,
        new Callback<String>() {
          @Override
          public void onSuccess(@NonNull String result) {
            JSONArray array = JsonUtils.extractNestedObjects(tag, result, "follows", "row");
            ArrayList<Follow> follows = gson.fromJson(array.toString(), new TypeToken<ArrayList<Follow>>() {}.getType());
            sessionStore.setHomepageFollowsFor(brand.getId(), follows);
            if (callback != null) {
              callback.onSuccess(follows);
            }
          }

          @Override
          public void onError(int httpCode, @Nullable Throwable t) {
            if (callback != null) {
              callback.onError(httpCode, t);
            }
          }
        });
  }

  /**
   * Turns the translation index into Language objects: JsonUtils.parseObjectValues flattens the
   * body into an array, and the list is stored re-serialized as a JSON string rather than as
   * objects.
   */
  public void fetchLanguages(@Nullable Callback<ArrayList<Language>> callback) {
    String tag = "fetchLanguages";
    enqueue(api.getTranslationFile(), tag,
        new Callback<String>() {
          @Override
          public void onError(int httpCode, @Nullable Throwable t) {
            if (callback != null) {
              callback.onError(httpCode, t);
            }
          }

          @Override
          public void onSuccess(@NonNull String result) {
            JSONArray array = JsonUtils.parseObjectValues(result);
            ArrayList<Language> languages = gson.fromJson(array.toString(),
                new TypeToken<ArrayList<Language>>() {}.getType());
            sessionStore.setLanguages(gson.toJson(languages));
            if (callback != null) {
              callback.onSuccess(languages);
            }
          }
        });
  }

  /**
   * Needs a fresh token: withToken fetches it first, then validateUser runs with it; a token
   * failure reaches callback.onError without the validation request ever being sent.
   */
  public void fetchUserValidation(String idBrand, String idUser,
      @Nullable Callback<ArrayList<UserValidation>> callback) {
    String tag = "fetchUserValidation";
    withToken(tag, callback, new SuccessCallback<String>() {
      @Override
      public void onSuccess(@NonNull String token) {
        enqueue(api.validateUser(token, idBrand, idUser), tag, new Callback<String>() {
          @Override
          public void onError(int httpCode, @Nullable Throwable t) {
            if (callback != null) {
              callback.onError(httpCode, t);
            }
          }

          @Override
          public void onSuccess(@NonNull String result) {
            // Users are read from the users array with parseArray and cached before the callback.
            JSONArray array = JsonUtils.parseArray(tag, result, "users");
            ArrayList<UserValidation> validations = gson.fromJson(array.toString(), new TypeToken<ArrayList<UserValidation>>() {}.getType());
            sessionStore.saveUserValidations(validations);
            if (callback != null) {
              callback.onSuccess(validations);
            }
          }
        });
      }
    });
  }

  /**
   * learn.getUrl is requested as-is through fetchCustomUrl; the detail list is not cached.
   */
  public void fetchLearnDetail(Learn learn, @Nullable Callback<ArrayList<LearnDetail>> callback) {
    String tag = "fetchLearnDetail";
    enqueue(api.fetchCustomUrl(learn.getUrl()), tag,
        new Callback<String>() {
          @Override
          public void onSuccess(@NonNull String result) {

            JSONArray array = JsonUtils.extractNestedObjects(tag, result, "rows", "quiz");
            ArrayList<LearnDetail> learnDetails;
            // A body whose quiz rows do not match LearnDetail yields an empty list that still goes
            // to onSuccess, so the caller cannot tell such a reply from an empty one.
            try {
              learnDetails = gson.fromJson(array.toString(), new TypeToken<ArrayList<LearnDetail>>() {}.getType());
            }
            catch (Exception ex) {
              learnDetails = new ArrayList<>();
            }

            if (callback != null) {
              callback.onSuccess(learnDetails);
            }
          }

          @Override
          public void onError(int httpCode, @Nullable Throwable t) {
            if (callback != null) {
              callback.onError(httpCode, t);
            }
          }
        });
  }

  /**
   * Token first, then registerUser in the session language with the body serialized as text; the
   * raw reply is handed back unparsed.
   */
  public void register(JSONObject body, @Nullable Callback<String> callback) {
    String tag = "register";
    withToken(tag, callback, new SuccessCallback<String>() {
      @Override
      public void onSuccess(@NonNull String token) {
        enqueue(api.registerUser(token, sessionStore.getLanguage(), body.toString()), tag,
            new Callback<String>() {
              @Override
              public void onError(int httpCode, @Nullable Throwable t) {
                if (callback != null) {
                  callback.onError(httpCode, t);
                }
              }

              @Override
              public void onSuccess(@NonNull String result) {
                if (callback != null) {
                  callback.onSuccess(result);
                }
              }
            });
      }
    });
  }

  /**
   * No token is involved: the password request carries only the language and the caller's body
   * string.
   */
  public void requestPassword(String body, @Nullable Callback<String> callback) {
    String tag = "passwordRequest";
    enqueue(api.requestNewPassword(sessionStore.getLanguage(), body), tag,
        new Callback<String>() {
          @Override
          public void onError(int httpCode, @Nullable Throwable t) {
            if (callback != null) {
              callback.onError(httpCode, t);
            }
          }

          @Override
          public void onSuccess(@NonNull String result) {
            if (callback != null) {
              callback.onSuccess(result);
            }
          }
        });
  }

  /**
   * Needs a logged-in user: getUser().getUid() is read inside the token callback, so if getUser
   * returns null the NullPointerException is caught by enqueue and surfaces as onError with -1.
   */
  public void getAccountDetails(@Nullable Callback<String> callback) {
    String tag = "getAccountDetails";
    withToken(tag, callback, new SuccessCallback<String>() {
      @Override
      public void onSuccess(@NonNull String token) {
        enqueue(api.getUser(token, sessionStore.getUser().getUid()), tag,
            new Callback<String>() {
              @Override
              public void onError(int httpCode, @Nullable Throwable t) {
                if (callback != null) {
                  callback.onError(httpCode, t);
                }
              }

              @Override
              public void onSuccess(@NonNull String result) {
                if (callback != null) {
                  callback.onSuccess(result);
                }
              }
            });
      }
    });
  }

  /**
   * Parses the reply in two passes: Gson maps the whole body onto DashboardPoints, then the
   * totaux_marques object is walked by hand because its keys are brand ids rather than fixed field
   * names.
   */
  public void fetchDashboardPoints(@Nullable Callback<DashboardPoints> callback) {
    String tag = "fetchDashboardPoints";
    withToken(tag, callback, new SuccessCallback<String>() {
      @Override
      public void onSuccess(@NonNull String accessToken) {
        enqueue(api.getDashboardPoints(accessToken), tag, new Callback<String>() {
          @Override
          public void onError(int httpCode, @Nullable Throwable t) {
            if (callback != null) {
              callback.onError(httpCode, t);
            }
          }

          @Override
          public void onSuccess(@NonNull String result) {
            DashboardPoints dashboardPoints = gson.fromJson(result, new TypeToken<DashboardPoints>() {}.getType());

            try {
              JSONObject jsonObject = new JSONObject(result);
              JSONObject points = jsonObject.optJSONObject("totaux_marques");
              // If totaux_marques is absent, points is null and keys() throws; the catch below
              // logs it, and the Gson-parsed dashboard is still saved and delivered.
              Iterator<String> brandIds = points.keys();
              while (brandIds.hasNext()) {
                String id = brandIds.next();
                JSONObject brandAsJson = points.optJSONObject(id);
                DashboardBrandPoints dashboardBrandPoints = gson.fromJson(brandAsJson.toString(),
                    new TypeToken<DashboardBrandPoints>() {}.getType());
                // The brand id exists only as the map key, so it is copied onto the parsed object.
                dashboardBrandPoints.setIdBrand(id);

                JSONObject brandPointsObject = brandAsJson.optJSONObject("total_marque");

                LinkedHashMap<String, Double> learnMap = new LinkedHashMap<>();

                // LEARN is an object of label to points; each entry becomes one map entry, in the
                // order the keys are iterated.
                if (brandPointsObject != null && brandPointsObject.optJSONObject("LEARN") != null) {
                  JSONObject learnObjects = brandPointsObject.optJSONObject("LEARN");

                  Iterator<String> keys = learnObjects.keys();

                  while (keys.hasNext()) {
                    String key = keys.next();
                    // optDouble returns NaN for a value that is missing or not a number.
                    Double p = learnObjects.optDouble(key);
                    learnMap.put(key, p);
                  }
                }

                LinkedHashMap<String, Double> playPointsMap = new LinkedHashMap<>();

                if (brandPointsObject != null) {
                  // PLAY is a single number kept under the empty key; a missing PLAY becomes NaN
                  // rather than being skipped.
                  Double pt = brandPointsObject.optDouble("PLAY");
                  playPointsMap.put("", pt);
                }

                // Fixed two-slot shape: index 0 holds the LEARN map and index 1 the PLAY map.
                // Example: total_marque {LEARN: {quiz: 5}, PLAY: 3} becomes [{quiz=5.0}, {=3.0}];
                // with no total_marque, both maps are empty.
                ArrayList<LinkedHashMap<String, Double>> categoryPoints = new ArrayList<>();
                categoryPoints.add(learnMap);
                categoryPoints.add(playPointsMap);

                dashboardBrandPoints.setTotalMarque(categoryPoints);

                // Appends to the list Gson built, so brands handled before an exception stay in
                // the result while the rest are dropped.
                dashboardPoints.getTotauxMarques().add(dashboardBrandPoints);
              }

            } catch (Exception e) {
              Logger.logWithStatus(LogCategory.JSON, tag, Outcome.FAIL, e.getMessage());
            }

            // Reached whether or not the manual pass failed, so the cache gets the dashboard in
            // whatever state the loop left it.
            sessionStore.setDashboardPoints(dashboardPoints);

            if (callback != null) {
              callback.onSuccess(dashboardPoints);
            }
          }
        });
      }
    });
  }

  /**
   * Awards points for an action on a brand and answers with the refreshed dashboard rather than
   * the add reply. There are three steps: a local login check, the body build, and then token,
   * addPoints and fetchDashboardPoints, which itself fetches another token.
   */
  public void addPoints(PointType pointType, Brand brand,
      @Nullable Callback<DashboardPoints> callback) {

    // Logged-out users get onError(-1, null) at once, and nothing is sent.
    if (!sessionStore.isLoggedIn()) {
      if (callback != null) {
        callback.onError(-1, null);
      }
      return;
    }

    // The tag includes the point type's string form, so log lines show which kind of award failed.
    String tag = "addPoints-" + pointType;

    final JSONObject body = new JSONObject();
    try {
      body.put("UID", sessionStore.getUser().getUid());
      body.put("MARQUE", brand.getTitre());
      body.put("MARQUE_ID", brand.getId());
      // Maps each point type to the TYPE string sent; the body is built before the token request,
      // so a JSON failure stops everything early.
      switch (pointType) {
        case POINT_BRAND_PAGE:
          body.put("TYPE", "page_marque");
          break;
        case POINT_BREAKING_NEWS:
          body.put("TYPE", "breakingnews");
          break;
        case POINT_FOLLOW_HOMEPAGE:
          body.put("TYPE", "follow");
          break;
        case POINT_FOLLOW_BRAND_LISTING:
          body.put("TYPE", "follow_marque");
          break;
      }
    } catch (Exception e) {
      // Any failure while building the body is logged and reported as -1 before any request is
      // made.
      Logger.logWithStatus(LogCategory.JSON, tag, Outcome.FAIL, e.getMessage());
      if (callback != null) {
        callback.onError(-1, e);
      }
      return;
    }

    withToken(tag, callback, new SuccessCallback<String>() {
      @Override
      public void onSuccess(@NonNull String token) {

        enqueue(api.addPoints(token, body.toString()), tag, new Callback<String>() {
          @Override
          public void onError(int httpCode, @Nullable Throwable t) {
            if (callback != null) {
              callback.onError(httpCode, t);
            }
          }

          @Override
          public void onSuccess(@NonNull String result) {

            // The addPoints reply is not passed on; the dashboard is re-read so the caller and
            // sessionStore get the new totals, and a failure of that re-read is reported as the
            // failure of the whole call.
            fetchDashboardPoints(new Callback<DashboardPoints>() {
              @Override
              public void onError(int httpCode, @Nullable Throwable t) {
                if (callback != null) {
                  callback.onError(httpCode, t);
                }
              }

              @Override
              public void onSuccess(@NonNull DashboardPoints result) {
                if (callback != null) {
                  callback.onSuccess(result);
                }
              }
            });
          }
        });
      }
    });
  }

  /**
   * Uses the stored token; the list under notifications/node replaces the cached notifications.
   */
  public void fetchNotifications(@Nullable Callback<ArrayList<Notification>> callback) {
    String tag = "fetchNotifications";
    enqueue(api.getNotifications(sessionStore.getToken()), tag, new Callback<String>() {
      @Override
      public void onSuccess(@NonNull String result) {
        JSONArray array = JsonUtils.extractNestedObjects(tag, result, "notifications", "node");
        ArrayList<Notification> notifications = gson.fromJson(array.toString(),
            new TypeToken<ArrayList<Notification>>() {}.getType());
        sessionStore.setNotifications(notifications);
        if (callback != null) {
          callback.onSuccess(notifications);
        }
      }

      @Override
      public void onError(int httpCode, @Nullable Throwable t) {
        if (callback != null) {
          callback.onError(httpCode, t);
        }
      }
    });
  }

  /**
   * Reads a single object under notifications and node through getNestedObject; the result is not
   * cached.
   */
  public void fetchNotificationDetails(@NonNull String nid,
      @Nullable Callback<Notification> callback) {
    String tag = "fetchNotificationDetails";
    enqueue(api.getNotificationDetail(sessionStore.getToken(), nid), tag, new Callback<String>() {
      @Override
      public void onSuccess(@NonNull String result) {
        JSONObject details = JsonUtils.getNestedObject(tag, result, "notifications", "node");
        Notification notification = gson.fromJson(details.toString(), new TypeToken<Notification>() {}.getType());
        if (callback != null) {
          callback.onSuccess(notification);
        }
      }

      @Override
      public void onError(int httpCode, @Nullable Throwable t) {
        if (callback != null) {
          callback.onError(httpCode, t);
        }
      }
    });
  }

  /**
   * Badge parsing is left to JsonUtils.parseNotificationBadge; the badge is cached before the
   * callback.
   */
  public void fetchNotificationBadge(@Nullable Callback<NotificationBadge> callback) {
    String tag = "fetchNotificationBadge";
    enqueue(api.getNotificationBadges(sessionStore.getToken()), tag, new Callback<String>() {
      @Override
      public void onSuccess(@NonNull String result) {
        NotificationBadge badge = JsonUtils.parseNotificationBadge(tag, result);
        sessionStore.setNotificationBadge(badge);
        if (callback != null) {
          callback.onSuccess(badge);
        }
      }

      @Override
      public void onError(int httpCode, @Nullable Throwable t) {
        if (callback != null) {
          callback.onError(httpCode, t);
        }
      }
    });
  }

  /**
   * Token first, then updateUser for the current user's uid with the body as text; the raw reply
   * is returned unparsed.
   */
  public void updateAccount(JSONObject body, @Nullable Callback<String> callback) {
    String tag = "updateAccount";
    withToken(tag, callback, new SuccessCallback<String>() {
      @Override
      public void onSuccess(@NonNull String token) {
        enqueue(api.updateUser(token,
            sessionStore.getUser().getUid(),
            body.toString()), tag,
            new Callback<String>() {
              @Override
              public void onError(int httpCode, @Nullable Throwable t) {
                if (callback != null) {
                  callback.onError(httpCode, t);
                }
              }

              @Override
              public void onSuccess(@NonNull String result) {
                if (callback != null) {
                  callback.onSuccess(result);
                }
              }
            });
      }
    });
  }

  /**
   * Token first; the delete request carries the session language, and the raw reply is returned
   * unparsed. Local session data is not touched here.
   */
  public void deleteAccount(@Nullable Callback<String> callback) {
    String tag = "deleteAccount";
    withToken(tag, callback, new SuccessCallback<String>() {
      @Override
      public void onSuccess(@NonNull String token) {
        enqueue(api.deleteAccount(token, sessionStore.getLanguage()), tag, new Callback<String>() {
          @Override
          public void onError(int httpCode, @Nullable Throwable t) {
            if (callback != null) {
              callback.onError(httpCode, t);
            }
          }

          @Override
          public void onSuccess(@NonNull String result) {
            if (callback != null) {
              callback.onSuccess(result);
            }
          }
        });
      }
    });
  }

  /**
   * Gson maps each row to Play, then a second pass reads each row's Image object and sets it on
   * the Play at the same index, so the two passes rely on the list and the array keeping the same
   * order and length.
   */
  public void fetchPlayList(@Nullable Callback<ArrayList<Play>> callback) {
    String tag = "fetchPlayList";
    enqueue(api.getPlays(), tag, new Callback<String>() {
      @Override
      public void onSuccess(@NonNull String result) {
        JSONArray array = JsonUtils.extractNestedObjects(tag, result, "rows", "play");
        ArrayList<Play> plays = gson.fromJson(array.toString(), new TypeToken<ArrayList<Play>>() {}.getType());

        for (int i = 0; i < array.length(); i++) {
          // A row that is not an object makes this line throw, and enqueue turns that into onError
          // with -1.
          JSONObject o = array.optJSONObject(i).optJSONObject("Image");
          if (o != null) {
            Image im = gson.fromJson(o.toString(), new TypeToken<Image>() {}.getType());
            plays.get(i).setImage(im);
          }
        }

        sessionStore.savePlays(plays);

        if (callback != null) {
          callback.onSuccess(plays);
        }
      }

      @Override
      public void onError(int httpCode, @Nullable Throwable t) {
        if (callback != null) {
          callback.onError(httpCode, t);
        }
      }
    });
  }

  /**
   * Only the first shop under resultats/boutique is used. A parsed shop goes to onSuccess. With an
   * empty array, Gson parses an empty string and returns null, so the caller gets onError(-1,
   * null). A JSONException from array.get(0) is passed on as the error.
   */
  public void fetchStore(String id, @Nullable Callback<Boutique> callback) {
    String tag = "fetchStore";
    enqueue(api.getShopList(id), tag, new Callback<String>() {
      @Override
      public void onSuccess(@NonNull String result) {
        Boutique store;
        JSONException exception = null;
        JSONArray array = JsonUtils.extractNestedObjects(tag, result, "resultats", "boutique");
        if (array.length() != 0) {
          try {
            store = gson.fromJson(array.get(0).toString(), new TypeToken<Boutique>() {}.getType());
          } catch (JSONException e) {
            e.printStackTrace();
            store = null;
            exception = e;
          }
        } else {
          store = gson.fromJson("", new TypeToken<Boutique>() {}.getType());
        }

        if (callback != null && store != null) {
          callback.onSuccess(store);
        } else if (callback != null) {
          callback.onError(-1, exception);
        }
      }

      @Override
      public void onError(int httpCode, @Nullable Throwable t) {
        if (callback != null) {
          callback.onError(httpCode, t);
        }
      }
    });
  }

  /**
   * Cities arrive as a plain string array under resultats and are not cached.
   */
  public void fetchStoreCities(String countryId, @Nullable Callback<ArrayList<String>> callback) {
    String tag = "fetchStoreCities";
    enqueue(api.getCitiesByCountry(countryId), tag, new Callback<String>() {
      @Override
      public void onSuccess(@NonNull String result) {
        JSONArray array = JsonUtils.parseArray(tag, result, "resultats");
        ArrayList<String> cities = gson.fromJson(array.toString(), new TypeToken<ArrayList<String>>() {}.getType());

        if (callback != null) {
          callback.onSuccess(cities);
        }
      }

      @Override
      public void onError(int httpCode, @Nullable Throwable t) {
        if (callback != null) {
          callback.onError(httpCode, t);
        }
      }
    });
  }

  /**
   * The tag carries the uid, so log lines for different users stay distinct; the request posts
   * with a fresh token and the uid only.
   */
  public void adminValidation(final String uid, @Nullable Callback<String> callback) {
    String tag = "adminValidation-" + uid;
    withToken(tag, callback, new SuccessCallback<String>() {
      @Override
      public void onSuccess(@NonNull String token) {
        enqueue(api.postUrl(token, uid), tag, new Callback<String>() {
          @Override
          public void onError(int httpCode, @Nullable Throwable t) {
            if (callback != null) {
              callback.onError(httpCode, t);
            }
          }

          @Override
          public void onSuccess(@NonNull String result) {
            if (callback != null) {
              callback.onSuccess(result);
            }
          }
        });
      }
    });
  }

  /**
   * Countries under countries/country are mapped with Gson and not cached.
   */
  public void fetchStoreCountries(@Nullable Callback<ArrayList<Country>> callback) {
    String tag = "fetchStoreCountries";
    enqueue(api.getCountries(), tag, new Callback<String>() {
      @Override
      public void onSuccess(@NonNull String result) {
        JSONArray array = JsonUtils.extractNestedObjects(tag, result, "countries", "country");
        ArrayList<Country> countries = gson.fromJson(array.toString(), new TypeToken<ArrayList<Country>>() {}.getType());

        if (callback != null) {
          callback.onSuccess(countries);
        }
      }

      @Override
      public void onError(int httpCode, @Nullable Throwable t) {
        if (callback != null) {
          callback.onError(httpCode, t);
        }
      }
    });
  }

  /**
   * Reads the same resultats/boutique keys as fetchStore, but maps every element to Store; the
   * list is not cached.
   */
  public void fetchStoreList(String city, @Nullable Callback<ArrayList<Store>> callback) {
    String tag = "fetchStoreList";
    enqueue(api.getShopsInCity(city), tag, new Callback<String>() {
      @Override
      public void onSuccess(@NonNull String result) {
        JSONArray array = JsonUtils.extractNestedObjects(tag, result, "resultats", "boutique");
        ArrayList<Store> stores = gson.fromJson(array.toString(), new TypeToken<ArrayList<Store>>() {}.getType());

        if (callback != null) {
          callback.onSuccess(stores);
        }
      }

      @Override
      public void onError(int httpCode, @Nullable Throwable t) {
        if (callback != null) {
          callback.onError(httpCode, t);
        }
      }
    });
  }

  /**
   * uid is sent alongside the logged-in user's own uid, which is read inside the token callback;
   * rewards under results/row are returned uncached.
   */
  public void fetchRewards(final String uid, @Nullable Callback<ArrayList<Reward>> callback) {
    String tag = "fetchRewards";

    withToken(tag, callback, new SuccessCallback<String>() {
      @Override
      public void onSuccess(@NonNull String token) {

        enqueue(api.getRewards(token, sessionStore.getLanguage(), uid, sessionStore.getUser().getUid()),
            "fetchRewards", new Callback<String>() {
              @Override
              public void onError(int httpCode, @Nullable Throwable t) {
                if (callback != null) {
                  callback.onError(httpCode, t);
                }
              }

              @Override
              public void onSuccess(@NonNull String result) {
                JSONArray array = JsonUtils.extractNestedObjects("fetchRewards", result,
                    "results", "row");
                ArrayList<Reward> rewards = gson.fromJson(array.toString(), new TypeToken<ArrayList<Reward>>() {}.getType());

                if (callback != null) {
                  callback.onSuccess(rewards);
                }
              }
            });
      }
    });
  }

  /**
   * Same shape and parser as fetchAllBreakingNews on a different endpoint; the result is cached as
   * the latest breaking news instead.
   */
  public void fetchLatestBreakingNews(@Nullable Callback<List<BreakingNews>> callback) {
    String tag = "fetchLatestBreakingNews";
    enqueue(api.getLatestBreakingNews(sessionStore.getLanguage(), DefaultValues.getVersionCode()), tag,
        new Callback<String>() {
          @Override
          public void onSuccess(@NonNull String result) {
            JSONArray array = JsonUtils.extractNestedObjects(tag, result, "follows",
                "row");
            List<BreakingNews> breakingNewsList = breakingNewsGson.fromJson(array.toString(),
                new TypeToken<List<BreakingNews>>() {
                }.getType());
            sessionStore.setLatestBreakingNews(breakingNewsList);
            if (callback != null) {
              callback.onSuccess(breakingNewsList);
            }
          }

          @Override
          public void onError(int httpCode, @Nullable Throwable t) {
            if (callback != null) {
              callback.onError(httpCode, t);
            }
          }
        });
  }

  /**
   * Token first, then the feedback body is posted as text; the raw reply is returned.
   */
  public void sendFeedback(JSONObject body, @Nullable Callback<String> callback) {
    String tag = "sendFeedback";
    withToken(tag, callback, new SuccessCallback<String>() {
      @Override
      public void onSuccess(@NonNull String token) {
        enqueue(api.sendFeedback(token, body.toString()), tag, new Callback<String>() {
          @Override
          public void onError(int httpCode, @Nullable Throwable t) {
            if (callback != null) {
              callback.onError(httpCode, t);
            }
          }

          @Override
          public void onSuccess(@NonNull String result) {
            if (callback != null) {
              callback.onSuccess(result);
            }
          }
        });
      }
    });
  }

  /**
   * Blocking form of logout's first step: execute runs on the calling thread, so this must not run
   * on the main thread. It returns true only for a 2xx status; an IOException is logged and gives
   * false, while other exceptions propagate.
   */
  public boolean timeTrack(long from, long to) {
    final TimeReport timeReport = new TimeReport(from, to);
    try {
      Response<String> response = api.createUserSession(sessionStore.getToken(),
          gson.toJson(timeReport)).execute();
      return response.isSuccessful();
    } catch (IOException e) {
      Logger.logWithStatus(LogCategory.WS, "timeTrack", Outcome.FAIL, e.getLocalizedMessage());
      return false;
    }
  }

  /**
   * Blocking call: it must run off the main thread. Saves the tutorial images of a type in order
   * into the cache folder CACHE_FOLDER_TUTORIAL/<type>, only once all of them are downloaded.
   */
  public void downloadTutorial(int type) {
    try {
      Response<String> reply = api.getTutorial(type).execute();
      if (!reply.isSuccessful()) {
        return;
      }
      // Expects a JSON object with an images array whose entries each carry a src; a missing key
      // throws JSONException, which is logged below.
      JSONArray images = new JSONObject(reply.body()).getJSONArray("images");
      List<byte[]> pages = new ArrayList<>();
      for (int i = 0; i < images.length(); i++) {
        // Downloads run one at a time, and every page's bytes are held in memory until the whole
        // set has arrived.
        Response<ResponseBody> image = api.fetchFile(images.getJSONObject(i).getString("src")).execute();
        if (!image.isSuccessful()) {
          return;
        }
        pages.add(image.body().bytes());
      }
      for (int i = 0; i < pages.size(); i++) {
        // File names are the zero-padded index under the type folder. For example, type 2 and
        // index 7 give 2/007, so the names sort in page order up to 999 pages.
        CacheFiles.writeCacheFile(context, pages.get(i), "CACHE_FOLDER_TUTORIAL", type + "/" + String.format(Locale.US, "%03d", i));
      }
    } catch (IOException | JSONException e) {
      Logger.logWithStatus(LogCategory.WS, "downloadTutorial", Outcome.FAIL, e.getLocalizedMessage());
    }
  }

  /**
   * The market id is the ID field of the first row under marches/row; it is cached and returned.
   * An empty array, or a first row without ID, gives onError(-1) with a JSONException carrying the
   * raw body.
   */
  public void fetchUserMarket(@Nullable Callback<String> callback) {
    String tag = "fetchUserMarket";

    enqueue(
        api.getUserMarket(sessionStore.getToken()), tag, new Callback<String>() {
          @Override
          public void onError(int httpCode, @Nullable Throwable t) {
            if (callback != null) {
              callback.onError(httpCode, t);
            }
          }

          @Override
          public void onSuccess(@NonNull String result) {
            JSONArray array = JsonUtils.extractNestedObjects(tag, result, "marches",
                "row");

            String marketId = null;

            if (array.length() != 0) {
              JSONObject object = array.optJSONObject(0);

              if (object != null && object.has("ID")) {
                marketId = object.optString("ID");
              }
            }

            if (marketId != null) {
              sessionStore.setUserMarket(marketId);
              if (callback != null) {
                callback.onSuccess(marketId);
              }
            }
            else if (callback != null) {
              callback.onError(-1, new JSONException("Market ID not found in : " + result));
            }
          }
        }
    );
  }

  /**
   * Marks the notification id as read with the stored token; the raw reply is returned.
   */
  public void setNotificationRead(String id, @Nullable Callback<String> callback) {
    String tag = "setNotificationRead";
    enqueue(api.markNotificationsRead(sessionStore.getToken(), id), tag, new Callback<String>() {
      @Override
      public void onError(int httpCode, @Nullable Throwable t) {
        if (callback != null) {
          callback.onError(httpCode, t);
        }
      }

      @Override
      public void onSuccess(@NonNull String result) {
        if (callback != null) {
          callback.onSuccess(result);
        }
      }
    });
  }

  /**
   * Subjects are read with extractObjectList under subjects/term, mapped with Gson, and not
   * cached.
   */
  public void fetchSubjects(@Nullable Callback<ArrayList<Subject>> callback) {
    String tag = "fetchSubject";
    enqueue(api.getContactSubjects(), tag, new Callback<String>() {
      @Override
      public void onSuccess(@NonNull String result) {
        JSONArray array = JsonUtils.extractObjectList(tag, result, "subjects",
            "term");
        ArrayList<Subject> subjects = gson.fromJson(array.toString(),
            new TypeToken<ArrayList<Subject>>() {}.getType());

        if (callback != null) {
          callback.onSuccess(subjects);
        }
      }

      @Override
      public void onError(int httpCode, @Nullable Throwable t) {
        if (callback != null) {
          callback.onError(httpCode, t);
        }
      }
    });
  }

  /**
   * The push flag in sessionStore follows the server's answer: true only on success, false on any
   * failure.
   */
  public void registerForNotification(String id, @Nullable Callback<String> callback) {
    String tag = "registerForNotification";
    enqueue(api.registerNotifications(sessionStore.getToken(), id), tag, new Callback<String>() {
      @Override
      public void onError(int httpCode, @Nullable Throwable t) {
        sessionStore.setPushEnabled(false);
        if (callback != null) {
          callback.onError(httpCode, t);
        }
      }

      @Override
      public void onSuccess(@NonNull String result) {
        sessionStore.setPushEnabled(true);
        if (callback != null) {
          callback.onSuccess(result);
        }
      }
    });
  }

  /**
   * The push flag is cleared whatever the server says, and on both paths the local Pushy
   * registration is dropped after the caller's callback has run.
   */
  public void unregisterForNotification(String id, @Nullable Callback<String> callback) {
    String tag = "unregisterForNotification";
    enqueue(api.unregisterNotifications(sessionStore.getToken(), id), tag, new Callback<String>() {
      @Override
      public void onError(int httpCode, @Nullable Throwable t) {
        sessionStore.setPushEnabled(false);
        if (callback != null) {
          callback.onError(httpCode, t);
        }
        // Checked first, so unregister is only called while Pushy reports the device as
        // registered.
        if (Pushy.isRegistered(context)) {
          Pushy.unregister(context);
        }
      }

      @Override
      public void onSuccess(@NonNull String result) {
        sessionStore.setPushEnabled(false);
        if (callback != null) {
          callback.onSuccess(result);
        }
        if (Pushy.isRegistered(context)) {
          Pushy.unregister(context);
        }
      }
    });
  }

  /**
   * Downloads the language file at language.getFile and stores the raw text under the lower-cased
   * key.
   */
  public void fetchLanguageFile(@NonNull Language language, @Nullable Callback<String> callback) {
    String tag = "fetchLanguageFile";
    // toLowerCase() without a Locale follows the device's default locale.
    final String key = language.getKey()
        .toLowerCase();

    enqueue(api.fetchUrl(language.getFile()), tag, new Callback<String>() {
      @Override
      public void onSuccess(@NonNull String result) {
        sessionStore.setLanguageFile(key, result);

        if (callback != null) {
          callback.onSuccess(result);
        }
      }

      @Override
      public void onError(int httpCode, @Nullable Throwable t) {
        if (callback != null) {
          callback.onError(httpCode, t);
        }
      }
    });
  }

  /**
   * Every asynchronous request goes through here: Retrofit's response/failure pair is turned into
   * the Callback contract, and each failure is logged under tag.
   */
  final <T> void enqueue(@NonNull final Call<T> call,
      final @NonNull String tag, @NonNull final Callback<T> callback) {
    call.enqueue(new retrofit2.Callback<T>() {
      @Override
      public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        try {
          // A 2xx reply with no body counts as a failure, so onSuccess never receives null.
          if (response.isSuccessful() && response.body() != null) {
            callback.onSuccess(response.body());
          }
          else {
            // Wraps the failed response, so the caller gets both the status code and an exception
            // describing it.
            final HttpException exception = new HttpException(response);
            exception.printStackTrace();
            Logger.logWithStatus(LogCategory.WS, tag, Outcome.FAIL,
                exception.getLocalizedMessage());
            callback.onError(response.code(), exception);
          }
        } catch (Throwable throwable) {
          throwable.printStackTrace();
          // Any Throwable thrown while handling the reply, including one from the caller's own
          // onSuccess such as a parse error, is rerouted to onFailure and so reaches onError with
          // -1.
          onFailure(call, throwable);
        }
      }

      @Override
      public void onFailure(@NonNull Call<T> call, @NonNull Throwable throwable) {
        try {

          Logger.logWithStatus(LogCategory.WS, tag, Outcome.FAIL, throwable.getMessage());
          // -1 marks a failure with no HTTP status, such as no connection, a timeout or an
          // exception rethrown from a handler.
          callback.onError(-1, throwable);
        } catch (Throwable error) {
          // An exception thrown by the caller's onError is only printed, so it does not propagate
          // out of Retrofit's callback.
          error.printStackTrace();
        }
      }
    });
  }

  /**
   * Requests an access token, stores it and hands it to {@code successCallback};
   * a failure goes to {@code callback}.
   */
  private <T> void withToken(String tag, @Nullable Callback<T> callback,
      @Nullable final SuccessCallback<String> successCallback) {
    // The token request is logged under its own tag derived from the caller's, so a token failure
    // can be told apart from the request's own failure.
    String getTokenTag = "getTokenCompletion-" + tag;
    Callback<String> getTokenCallback = new Callback<String>() {
      @Override
      public void onSuccess(@NonNull final String accessToken) {
        // Saved before the follow-up runs, so code that reads sessionStore.getToken during or
        // after that request sees the new token.
        sessionStore.setToken(accessToken);
        if (successCallback != null) {
          successCallback.onSuccess(accessToken);
        }
      }

      @Override
      public void onError(int code, @Nullable Throwable t) {
        if (callback != null) {
          callback.onError(code, t);
        }
      }
    };

    // getSessionToken takes no arguments; a failure at this step goes to the caller's callback,
    // and successCallback is then never called.
    enqueue(api.getSessionToken(), getTokenTag, getTokenCallback);
  }
}
