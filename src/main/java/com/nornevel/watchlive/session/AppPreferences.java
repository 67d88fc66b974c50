/*
 * Contract for everything the app keeps between launches: session token and cookie, the signed-in
 * user, UI and push flags, language data, and cached server lists such as brands, breaking news,
 * follows, notifications, categories and dashboard points. Each setter pairs with the getter that
 * reads the same stored value, and a few methods forward to database repositories instead of
 * key-value storage. SharedPreferencesStore provides the implementation.
 */
package com.nornevel.watchlive.session;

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

import java.util.ArrayList;
import java.util.List;

public interface AppPreferences {

  /**
   * In SharedPreferencesStore this needs both a non-empty token and a non-empty user uid, a
   * stricter check than SessionTimeTracker's token-only test.
   */
  boolean isLoggedIn();

  String getToken();

  void setToken(String token);

  String getCookie();

  void setCookie(String cookie);

  void clearCookie();

  void setAppLogin(String login);

  String getAppLogin();

  void setUser(User user);

  User getUser();

  /**
   * In SharedPreferencesStore this is true when the stored user has a non-empty boutique id,
   * whatever the token holds.
   */
  boolean hasUserAccount();

  void setTutorialShown();

  boolean isTutorialShown();

  void setBrandScrollEnabled(boolean enabled);

  boolean isBrandScrollEnabled();

  void setPushEnabled(boolean enabled);

  boolean isPushEnabled();

  void setLanguage(String id);

  String getLanguage();

  void setLanguages(String languages);

  ArrayList<Language> getLanguages();

  void setLanguageFile(String lang, String json);

  String getLanguageFile(String lang);

  void setAllBreakingNews(List<BreakingNews> news);

  List<BreakingNews> getAllBreakingNews();

  void setLatestBreakingNews(List<BreakingNews> news);

  List<BreakingNews> getLatestBreakingNews();

  void setNotificationOpen(boolean isOpen);

  boolean isNotificationOpen();

  boolean isTeaserShown();

  void setBrands(ArrayList<Brand> brands);

  ArrayList<Brand> getBrands();

  /**
   * Settings are stored per pair of id and brand, and a pair that was never set reads as enabled.
   */
  boolean isNotificationSettingEnabled(String id, String brand);

  void setNotificationSetting(String id, String brand, boolean isEnabled);

  void setNotifications(ArrayList<Notification> notifications);

  ArrayList<Notification> getNotifications();

  /**
   * Returns the date string stored for that notification, or an empty string when it was never
   * marked read.
   */
  String getNotificationRead(String notificationId);

  void setNotificationRead(String notificationId, String date);

  void setHomepageFollows(ArrayList<Follow> follows);

  ArrayList<Follow> getHomepageFollows();

  NotificationBadge getNotificationBadge();

  void setNotificationBadge(NotificationBadge notificationBadge);

  void setMigrationFollow21Done();

  boolean isMigrationFollow21Done();

  /**
   * A per-brand cache, kept apart from the global list that getHomepageFollows returns.
   */
  ArrayList<Follow> getHomepageFollowsFor(String brand);

  void setHomepageFollowsFor(String brand, ArrayList<Follow> follows);

  /**
   * Resets the global follow list and every cached brand's follow list to empty, using the brands
   * saved by setBrands, so call it after the brands are stored.
   */
  void migrateFollows();

  void setUserMarket(String nameMarket);

  /**
   * In SharedPreferencesStore this and the two methods below, which save plays and learn
   * categories, go to repositories, not to the preferences file.
   */
  void clearLearnCategories();

  void savePlays(List<Play> playList);

  void saveLearnCategories(List<LearnCategory> categories);

  void setPrivacyPolicyShown(boolean shown);

  boolean isPrivacyPolicyShown();

  void saveCategories(ArrayList<Category> categories);

  ArrayList<Category> getCategories();

  void saveUserValidations(ArrayList<UserValidation> userValidations);

  DashboardPoints getDashboardPoints();

  void setDashboardPoints(DashboardPoints dashboardPoints);
}
