/*
 * Implements AppPreferences on the context's default SharedPreferences. Flags are stored as the
 * strings "1" and "0", and objects and lists as Gson JSON that is decoded on read with a TypeToken
 * for the generic type. Every getter passes a default ("", "[]", "{}" or a badge JSON), so an
 * empty store gives empty values rather than null. Keys for single items are built by joining a
 * fixed prefix with an id or brand, and learn categories and plays are passed on to the injected
 * repositories instead.
 */
package com.nornevel.watchlive.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nornevel.watchlive.data.entity.Brand;
import com.nornevel.watchlive.data.entity.BreakingNews;
import com.nornevel.watchlive.data.entity.Category;
import com.nornevel.watchlive.data.entity.DashboardPoints;
import com.nornevel.watchlive.data.entity.Follow;
import com.nornevel.watchlive.data.entity.Language;
import com.nornevel.watchlive.data.entity.LearnCategory;
import com.nornevel.watchlive.data.entity.Notification;
import com.nornevel.watchlive.data.entity.NotificationBadge;
import com.nornevel.watchlive.data.entity.Play;
import com.nornevel.watchlive.data.entity.User;
import com.nornevel.watchlive.data.entity.UserValidation;
import com.nornevel.watchlive.database.repository.LearnRepository;
import com.nornevel.watchlive.database.repository.PlayRepository;

import java.util.ArrayList;
import java.util.List;

public class SharedPreferencesStore implements AppPreferences {

  /**
   * The default preferences file of the context, so these keys share one file with any other code
   * that reads default preferences.
   */
  private SharedPreferences preferences;

  private final Gson gson;
  private final LearnRepository learnRepository;
  private final PlayRepository playRepository;

  public SharedPreferencesStore(Context context, Gson gson, LearnRepository learnRepository,
                                PlayRepository playRepository) {
    this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    this.gson = gson;
    this.learnRepository = learnRepository;
    this.playRepository = playRepository;
  }

  /**
   * apply() updates the in-memory copy at once and writes to disk in the background, so a
   * following read sees the new value while write errors go unreported.
   */
  private void putPreference(String id, String data) {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString(id, data);
    editor.apply();
  }

  @Override
  public boolean isPrivacyPolicyShown() {
    // The only key stored as a real boolean; the rest are strings, and reading this one with
    // getString would throw ClassCastException.
    return preferences.getBoolean("PREF_IS_FIRST_TIME_PRIVACY_POLICY_SHOWN", false);
  }

  @Override
  public boolean isLoggedIn() {
    // Both the stored token and the stored user's uid must be non-empty.
    return !getToken().isEmpty() && !getUser().getUid().isEmpty();
  }

  @Override
  public ArrayList<Follow> getHomepageFollows() {
    // The "[]" default decodes to an empty list, so a store with no follows yields no null.
    String cache = preferences.getString("PREF_CACHE_FOLLOWS_HOMEPAGE",
        "[]");
    return gson.fromJson(cache, new TypeToken<ArrayList<Follow>>() {
    }.getType());
  }

  @Override
  public String getNotificationRead(String notificationId) {
    // The key is the prefix followed by the id, so id "42" reads
    // "PREF_CACHE_NOTIFICATIONS_READ42".
    return preferences.getString("PREF_CACHE_NOTIFICATIONS_READ" + notificationId, "");
  }

  @Override
  public void clearLearnCategories() {
    learnRepository.refresh();
  }

  @Override
  public void setPushEnabled(boolean enabled) {
    putPreference("PREF_CACHE_PUSH", enabled ? "1" : "0");
  }

  @Override
  public boolean isBrandScrollEnabled() {
    // Defaults to "1", so brand scrolling counts as on until it is turned off.
    return preferences.getString(
        "PREF_CACHE_APP_SCROLL_BRAND",
        "1"
    ).equals("1");
  }

  @Override
  public void setAppLogin(String json) {
    putPreference("PREF_CACHE_APP_LOGIN_V2", json);
  }

  @Override
  public void setTutorialShown() {
    putPreference("PREF_CACHE_TUTO", "1");
  }

  @Override
  public void saveCategories(ArrayList<Category> categories) {
    putPreference("PREF_CACHE_CATEGORIES", gson.toJson(categories));
  }

  @Override
  public void savePlays(List<Play> playList) {
    playRepository.savePlays(playList);
  }

  @Override
  public ArrayList<Language> getLanguages() {
    String cache = preferences.getString(
        "PREF_CACHE_LANGUAGES",
        "[]"
    );
    // setLanguages stores a raw string without Gson encoding, so that string must be a JSON array
    // of Language objects or fromJson throws JsonSyntaxException.
    return gson.fromJson(cache, new TypeToken<ArrayList<Language>>() {
    }.getType());
  }

  @Override
  public void setLanguageFile(String lang, String json) {
    // One key per language, so lang "en" writes "PREF_CACHE_LANGUAGE_FILEen".
    putPreference("PREF_CACHE_LANGUAGE_FILE" + lang, json);
  }

  @Override
  public List<BreakingNews> getLatestBreakingNews() {
    String cache = preferences.getString("PREF_CACHE_LATEST_BREAKING_NEWS",
        "[]");

    return gson.fromJson(cache, new TypeToken<List<BreakingNews>>() {
    }.getType());
  }

  @Override
  public void setNotificationRead(String notificationId, String date) {
    putPreference("PREF_CACHE_NOTIFICATIONS_READ" + notificationId, date);
  }

  @Override
  public void setUserMarket(String nameMarket) {
    putPreference("PREF_CACHE_USER_MARKET", nameMarket);
  }

  @Override
  public ArrayList<Category> getCategories() {
    String cache = preferences.getString(
        "PREF_CACHE_CATEGORIES",
        "[]"
    );
    return gson.fromJson(cache, new TypeToken<ArrayList<Category>>() {
    }.getType());
  }

  @Override
  public void setBrandScrollEnabled(boolean enabled) {
    putPreference("PREF_CACHE_APP_SCROLL_BRAND", enabled ? "1" : "0");
  }

  @Override
  public boolean isTutorialShown() {
    return preferences.getString("PREF_CACHE_TUTO", "0")
        .equals("1");
  }

  @Override
  public void setUser(User user) {
    putPreference("PREF_CACHE_USER_V2", gson.toJson(user));
  }

  @Override
  public List<BreakingNews> getAllBreakingNews() {
    String cache = preferences.getString("PREF_CACHE_ALL_BREAKING_NEWS",
        "[]");

    return gson.fromJson(cache, new TypeToken<List<BreakingNews>>() {
    }.getType());
  }

  @Override
  public void setNotifications(ArrayList<Notification> notifications) {
    putPreference("PREF_CACHE_NOTIFICATIONS", gson.toJson(notifications));
  }

  @Override
  public boolean hasUserAccount() {
    // Decoded the same way as in getUser. The null check covers a stored "null", which is what
    // Gson writes when setUser gets null.
    User user = gson.fromJson(preferences.getString(
        "PREF_CACHE_USER_V2",
        "{}"
    ), new TypeToken<User>() {
    }.getType());
    return (user != null && user.getIdBoutique() != null && !user.getIdBoutique().isEmpty());
  }

  @Override
  public void setAllBreakingNews(List<BreakingNews> breakingNews) {
    putPreference("PREF_CACHE_ALL_BREAKING_NEWS", gson.toJson(breakingNews));
  }

  @Override
  public void setLanguages(String languages) {
    putPreference("PREF_CACHE_LANGUAGES", languages);
  }

  @Override
  public String getLanguageFile(String lang) {
    return preferences.getString("PREF_CACHE_LANGUAGE_FILE" + lang, "");
  }

  @Override
  public void setBrands(ArrayList<Brand> brands) {
    putPreference("PREF_CACHE_BRANDS", gson.toJson(brands));
  }

  @Override
  public void setToken(String token) {
    putPreference("PREF_CACHE_TOKEN_V2", token);
  }

  @Override
  public void setNotificationOpen(boolean isOpen) {
    putPreference("PREF_IS_NOTIFICATION_OPEN", isOpen ? "1" : "0");
  }

  @Override
  public void saveLearnCategories(List<LearnCategory> categories) {
    learnRepository.saveCategories(categories);
  }

  @Override
  public String getLanguage() {
    // Empty until a language is chosen, so Splash can tell the first launch.
    return preferences.getString("PREF_CACHE_LANG", "");
  }

  @Override
  public void setCookie(String cookie) {
    putPreference("PREF_CACHE_COOKIE_V2", cookie);
  }

  @Override
  public boolean isNotificationSettingEnabled(String id, String brand) {
    // The id goes before the prefix and the brand after it, so id "7" and brand "b" read
    // "7PREF_CACHE_NOTIFICATION_SETTINGb".
    return preferences.getString(
        id + "PREF_CACHE_NOTIFICATION_SETTING" + brand,
        "1"
    ).equals("1");
  }

  @Override
  public String getToken() {
    return preferences.getString("PREF_CACHE_TOKEN_V2", "");
  }

  @Override
  public String getCookie() {
    return preferences.getString("PREF_CACHE_COOKIE_V2", "");
  }

  @Override
  public void setPrivacyPolicyShown(boolean shown) {
    // Written as a boolean through its own editor, because putPreference only stores strings.
    preferences.edit().putBoolean("PREF_IS_FIRST_TIME_PRIVACY_POLICY_SHOWN", shown).apply();
  }

  @Override
  public ArrayList<Brand> getBrands() {
    String cache = preferences.getString("PREF_CACHE_BRANDS", "[]");
    return gson.fromJson(cache, new TypeToken<ArrayList<Brand>>() {
    }.getType());
  }

  @Override
  public void clearCookie() {
    // Clears by storing "" instead of removing the key, so getCookie gives "" in both cases.
    putPreference("PREF_CACHE_COOKIE_V2", "");
  }

  @Override
  public String getAppLogin() {
    return preferences.getString("PREF_CACHE_APP_LOGIN_V2", "");
  }

  @Override
  public User getUser() {
    // With no stored user, the "{}" default decodes to a User whose fields keep their default
    // values.
    return gson.fromJson(preferences.getString(
        "PREF_CACHE_USER_V2",
        "{}"
    ), new TypeToken<User>() {
    }.getType());
  }

  @Override
  public ArrayList<Notification> getNotifications() {
    return gson.fromJson(preferences.getString(
        "PREF_CACHE_NOTIFICATIONS",
        "[]"
    ), new TypeToken<ArrayList<Notification>>() {
    }.getType());
  }

  @Override
  public void setMigrationFollow21Done() {
    putPreference("PREF_CACHE_MIGRATION_FOLLOW_21", "1");
  }

  @Override
  public void setHomepageFollows(ArrayList<Follow> follows) {
    putPreference("PREF_CACHE_FOLLOWS_HOMEPAGE", gson.toJson(follows));
  }

  @Override
  public void setNotificationBadge(NotificationBadge notificationBadge) {
    putPreference("PREF_NOTIFICATION_BAGDE", gson.toJson(notificationBadge));
  }

  @Override
  public DashboardPoints getDashboardPoints() {
    // The "{}" default decodes to a DashboardPoints object with default fields.
    String cache = preferences.getString("PREF_CACHE_DASHBOARD",
        "{}");
    return gson.fromJson(cache, new TypeToken<DashboardPoints>() {
    }.getType());
  }

  @Override
  public void migrateFollows() {
    // This one empty list is serialised for every key, so each write stores "[]".
    ArrayList<Follow> follows = new ArrayList<>();
    setHomepageFollows(follows);

    // Reads brands from the setBrands cache, which defaults to an empty list, so with nothing
    // cached no brand keys are written.
    ArrayList<Brand> brands = getBrands();

    if (brands != null) {
      for (Brand brand : brands) {
        // The key is built the same way as in getHomepageFollowsFor, so each brand's cached
        // follows are reset.
        setHomepageFollowsFor(brand.getId(), follows);
      }
    }
  }

  @Override
  public NotificationBadge getNotificationBadge() {
    // The default JSON decodes to a badge with total 0 and an empty brand list, so a new install
    // still gets a usable object.
    String cache = preferences.getString("PREF_NOTIFICATION_BAGDE",
        "{\"field_total\": 0," + "\"field_brand_total\":[]}");
    return gson.fromJson(cache, new TypeToken<NotificationBadge>() {
    }.getType());
  }

  @Override
  public void setLanguage(String id) {
    putPreference("PREF_CACHE_LANG", id);
  }

  @Override
  public void setNotificationSetting(String id, String brand, boolean isEnabled) {
    putPreference(id + "PREF_CACHE_NOTIFICATION_SETTING" + brand, isEnabled ? "1" : "0");
  }

  @Override
  public boolean isPushEnabled() {
    // Defaults to "0", so push counts as off until enabled, unlike brand scrolling and
    // notification settings, which default to on.
    return preferences.getString("PREF_CACHE_PUSH", "0").equals("1");
  }

  @Override
  public void setLatestBreakingNews(List<BreakingNews> news) {
    putPreference("PREF_CACHE_LATEST_BREAKING_NEWS", gson.toJson(news));
  }

  @Override
  public boolean isMigrationFollow21Done() {
    return preferences.getString("PREF_CACHE_MIGRATION_FOLLOW_21", "0").equals("1");
  }

  @Override
  public ArrayList<Follow> getHomepageFollowsFor(String brand) {
    // An empty brand id gives exactly the global homepage key, so it would read the list that
    // getHomepageFollows returns.
    String cache = preferences.getString(
        "PREF_CACHE_FOLLOWS_HOMEPAGE" + brand,
        "[]"
    );
    return gson.fromJson(cache, new TypeToken<ArrayList<Follow>>() {
    }.getType());
  }

  @Override
  public boolean isTeaserShown() {
    return preferences.getString("PREF_CACHE_TEASER", "0").equals("1");
  }

  @Override
  public void setDashboardPoints(DashboardPoints dashboardPoints) {
    putPreference("PREF_CACHE_DASHBOARD", gson.toJson(dashboardPoints));
  }

  @Override
  public void setHomepageFollowsFor(String brand, ArrayList<Follow> follows) {
    // The brand id is appended to the same prefix as the global homepage list, so brand "" would
    // overwrite that global list.
    putPreference("PREF_CACHE_FOLLOWS_HOMEPAGE" + brand, gson.toJson(follows));
  }

  @Override
  public boolean isNotificationOpen() {
    return preferences.getString("PREF_IS_NOTIFICATION_OPEN", "0").equals(
        "1");
  }

  @Override
  public void saveUserValidations(ArrayList<UserValidation> userValidations) {

  }

}
