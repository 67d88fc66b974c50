/*
 * Builds the app's dependency graph directly on Dagger's runtime types: app-wide objects are
 * wrapped in DoubleCheck, so each is created on its first get() and then shared. inject on the
 * application gives it a dispatching activity injector, this component, the asset copier and the
 * session tracker. Each MainActivity gets a MainActivityInjectorImpl holding its own navigator,
 * dialog manager, loading indicator, picker and memory cache, plus a fragment injector whose
 * per-screen classes are inner classes, so every screen of that activity receives those same
 * objects next to presenters and adapters built fresh on each injection. Workers receive only the
 * API repository.
 */
package com.nornevel.watchlive.di.worker;

import android.content.Context;

import com.google.gson.Gson;
import com.nornevel.watchlive.WatchLiveApp;
import com.nornevel.watchlive.WatchLiveAppInjector;
import com.nornevel.watchlive.database.AppDatabase;
import com.nornevel.watchlive.database.repository.ContentRepository;
import com.nornevel.watchlive.database.repository.LearnRepository;
import com.nornevel.watchlive.database.repository.LearnRepositoryFactory;
import com.nornevel.watchlive.database.repository.PlayRepository;
import com.nornevel.watchlive.database.repository.PlayRepositoryFactory;
import com.nornevel.watchlive.di.module.ActivityFragmentManagerFactory;
import com.nornevel.watchlive.di.module.DialogManagerFactory;
import com.nornevel.watchlive.di.module.SessionTimeTrackerFactory;
import com.nornevel.watchlive.di.module.AppDatabaseFactory;
import com.nornevel.watchlive.di.module.AppModule;
import com.nornevel.watchlive.di.module.DatabaseAssetCopierFactory;
import com.nornevel.watchlive.di.module.TermsDaoFactory;
import com.nornevel.watchlive.di.module.CacheDirectoryFactory;
import com.nornevel.watchlive.di.module.CacheFactory;
import com.nornevel.watchlive.di.module.ContentRepositoryFactory;
import com.nornevel.watchlive.di.module.ChildFragmentManagerFactory;
import com.nornevel.watchlive.di.module.ConnectivityManagerFactory;
import com.nornevel.watchlive.di.module.ContextFactory;
import com.nornevel.watchlive.di.module.CookieInterceptorFactory;
import com.nornevel.watchlive.di.module.LearnCategoryDaoFactory;
import com.nornevel.watchlive.di.module.GsonFactory;
import com.nornevel.watchlive.di.module.HeadersInterceptorFactory;
import com.nornevel.watchlive.di.module.AppPreferencesFactory;
import com.nornevel.watchlive.di.module.LoggingInterceptorFactory;
import com.nornevel.watchlive.di.module.MainActivityInjector;
import com.nornevel.watchlive.di.module.OkHttpClientFactory;
import com.nornevel.watchlive.di.module.PicassoFactory;
import com.nornevel.watchlive.di.module.PicassoModule;
import com.nornevel.watchlive.di.module.ListPickerLauncherFactory;
import com.nornevel.watchlive.di.module.LoadingIndicatorFactory;
import com.nornevel.watchlive.di.module.ApiRepositoryFactory;
import com.nornevel.watchlive.di.module.PlayDaoFactory;
import com.nornevel.watchlive.di.module.MemoryCacheFactory;
import com.nornevel.watchlive.di.module.VideoActivityInjector;
import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.loading.LoadingIndicator;
import com.nornevel.watchlive.presentation.base.BaseActivity_MembersInjector;
import com.nornevel.watchlive.presentation.base.BaseFragment;
import com.nornevel.watchlive.presentation.base.BaseFragment_MembersInjector;
import com.nornevel.watchlive.presentation.dialogs.DialogManager;
import com.nornevel.watchlive.presentation.features.*;
import com.nornevel.watchlive.presentation.features._shared.FollowAdapterFactory;
import com.nornevel.watchlive.presentation.features.about.*;
import com.nornevel.watchlive.presentation.features.account_validation.*;
import com.nornevel.watchlive.presentation.features.brand.*;
import com.nornevel.watchlive.presentation.features.breakingnews.*;
import com.nornevel.watchlive.presentation.features.contact.*;
import com.nornevel.watchlive.presentation.features.dashboard.*;
import com.nornevel.watchlive.presentation.features.follow.*;
import com.nornevel.watchlive.presentation.features.followdetails.*;
import com.nornevel.watchlive.presentation.features.header.*;
import com.nornevel.watchlive.presentation.features.home.*;
import com.nornevel.watchlive.presentation.features.language.*;
import com.nornevel.watchlive.presentation.features.learn_detail.*;
import com.nornevel.watchlive.presentation.features.learn_listing.*;
import com.nornevel.watchlive.presentation.features.learn_module.*;
import com.nornevel.watchlive.presentation.features.lexicon.*;
import com.nornevel.watchlive.presentation.features.login.*;
import com.nornevel.watchlive.presentation.features.menu.*;
import com.nornevel.watchlive.presentation.features.my_account.*;
import com.nornevel.watchlive.presentation.features.my_store.*;
import com.nornevel.watchlive.presentation.features.notification.NotificationAdapterFactory;
import com.nornevel.watchlive.presentation.features.notification.NotificationFragment;
import com.nornevel.watchlive.presentation.features.notification.NotificationFragmentMembersInjector;
import com.nornevel.watchlive.presentation.features.notification.NotificationViewFactory;
import com.nornevel.watchlive.presentation.features.notification_listing.*;
import com.nornevel.watchlive.presentation.features.notification_settings.*;
import com.nornevel.watchlive.presentation.features.password_forgot.*;
import com.nornevel.watchlive.presentation.features.play_detail.*;
import com.nornevel.watchlive.presentation.features.play_listing.*;
import com.nornevel.watchlive.presentation.features.registration.RegistrationBrandAdapterFactory;
import com.nornevel.watchlive.presentation.features.registration.stepfirst.*;
import com.nornevel.watchlive.presentation.features.registration.stepsecond.*;
import com.nornevel.watchlive.presentation.features.registration.stepthird.*;
import com.nornevel.watchlive.presentation.features.rewards_listing.*;
import com.nornevel.watchlive.presentation.features.splash.*;
import com.nornevel.watchlive.presentation.features.trailer.VideoActivity;
import com.nornevel.watchlive.presentation.features.word_details.*;
import com.nornevel.watchlive.presentation.modules.picker.list.ListPickerLauncher;
import com.nornevel.watchlive.session.AppPreferences;
import com.nornevel.watchlive.session.SessionTimeTracker;
import com.nornevel.watchlive.utils.MemoryCache;
import com.nornevel.watchlive.utils.TimeTrackerWorker;
import com.nornevel.watchlive.utils.TimeTrackerWorkerInjector;
import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;

/**
 * Hand-written component: app-wide single instances, one scope per MainActivity (navigator,
 * dialogs, loading indicator shared by its screens) and one injector per screen.
 */
public final class AppComponentBuilder implements WorkerInjector {
  /**
   * Modules are plain objects here; their provider methods are reached through the factories built
   * in the constructor.
   */
  private final AppModule appModule = new AppModule();
  private final PicassoModule picassoModule = new PicassoModule();
  /**
   * Wraps the application passed to the constructor; every get() returns that same object.
   */
  private final Provider<WatchLiveApp> appProvider;
  private final Provider<Gson> gsonProvider;
  /**
   * One AppDatabase for the whole component; the DAO providers built from it are each cached as
   * well.
   */
  private final Provider<AppDatabase> appDatabaseProvider;
  private final Provider<LearnRepository> learnRepositoryProvider;
  private final Provider<PlayRepository> playRepositoryProvider;
  /**
   * Cached, so every screen, adapter and presenter below receives the same preferences object
   * however often get() is called.
   */
  private final Provider<AppPreferences> appPreferencesProvider;
  private final Provider<ContentRepository> contentRepositoryProvider;
  private final Provider<SessionTimeTracker> sessionTimeTrackerProvider;
  private final Provider<ApiRepository> apiRepositoryProvider;
  private final Provider<Picasso> picassoProvider;

  /**
   * Providers are built after those they take: preferences need both repositories, the content
   * repository needs preferences, and the API repository needs preferences and the session
   * tracker. No dependency object is created here; each DoubleCheck builds its object on its first
   * get().
   */
  private AppComponentBuilder(WatchLiveApp app) {
    this.appProvider = InstanceFactory.create(app);
    // Kept local because only the HTTP pieces and Picasso take the context provider.
    Provider<Context> contextProvider = DoubleCheck.provider(ContextFactory.create(appProvider));
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create());
    this.appDatabaseProvider = DoubleCheck.provider(AppDatabaseFactory.create(appProvider));
    // The LearnCategoryDao provider lives only inside this chain, and its own DoubleCheck keeps
    // one DAO.
    this.learnRepositoryProvider = DoubleCheck.provider(
        LearnRepositoryFactory.create(DoubleCheck.provider(LearnCategoryDaoFactory.create(appDatabaseProvider))));
    this.playRepositoryProvider = DoubleCheck.provider(
        PlayRepositoryFactory.create(DoubleCheck.provider(PlayDaoFactory.create(appDatabaseProvider))));
    // Preferences take both repository providers along with the application and Gson.
    this.appPreferencesProvider = DoubleCheck.provider(
        AppPreferencesFactory.create(appProvider, gsonProvider, learnRepositoryProvider, playRepositoryProvider));
    // TermsDao is reachable only through the content repository; nothing else in the component
    // receives it.
    this.contentRepositoryProvider = DoubleCheck.provider(ContentRepositoryFactory.create(
        DoubleCheck.provider(TermsDaoFactory.create(appDatabaseProvider)), appPreferencesProvider));
    this.sessionTimeTrackerProvider = DoubleCheck.provider(SessionTimeTrackerFactory.create(appProvider, appPreferencesProvider));
    // The HTTP client is assembled from logging, header, cookie and cache pieces, with header and
    // cookie pieces given the context. CacheDirectoryFactory is not wrapped, but its only consumer
    // is cached, so the directory is resolved once.
    this.apiRepositoryProvider = DoubleCheck.provider(ApiRepositoryFactory.create(appProvider,
        DoubleCheck.provider(OkHttpClientFactory.create(appModule,
            DoubleCheck.provider(LoggingInterceptorFactory.create(appModule)),
            DoubleCheck.provider(HeadersInterceptorFactory.create(appModule, contextProvider)),
            DoubleCheck.provider(CookieInterceptorFactory.create(appModule, contextProvider)),
            DoubleCheck.provider(CacheFactory.create(appModule, CacheDirectoryFactory.create(appModule, contextProvider))))),
        appPreferencesProvider, gsonProvider, sessionTimeTrackerProvider,
        DoubleCheck.provider(ConnectivityManagerFactory.create(appProvider))));
    // Picasso is built once from the context and shared by every screen that loads images.
    this.picassoProvider = DoubleCheck.provider(PicassoFactory.create(picassoModule, contextProvider));
  }

  /**
   * A method reference to the private constructor, so the graph is built when the factory is given
   * the application.
   */
  public static AndroidInjector.Factory<WatchLiveApp> factory() {
    return AppComponentBuilder::new;
  }

  /**
   * Keys are classes and the second, string-keyed map is empty; an object whose class has no entry
   * cannot be injected through the result.
   */
  private static DispatchingAndroidInjector<Object> dispatchingInjector(
      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories) {
    return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, Collections.emptyMap());
  }

  @Override
  public void inject(WatchLiveApp instance) {
    // Only MainActivity and VideoActivity have entries; each lookup makes a new per-activity
    // injector through the constructor reference.
    WatchLiveAppInjector.setActivityInjector(instance, dispatchingInjector(
        MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(2)
            .put(MainActivity.class, () -> (MainActivityInjector.MainActivityInjectorBuilder) MainActivityInjectorImpl::new)
            .put(VideoActivity.class, () -> (VideoActivityInjector.VideoActivityInjectorBuilder) VideoActivityInjectorImpl::new)
            .build()));
    // The application keeps this component, which is also how code outside this class reaches
    // appPreferences() and apiRepository().
    WatchLiveAppInjector.setAppComponent(instance, this);
    // The copier comes straight from its provide method, not from a cached provider.
    WatchLiveAppInjector.setDatabaseAssetCopier(instance, DatabaseAssetCopierFactory.provideDatabaseAssetCopier(appProvider.get()));
    // The session tracker is resolved now, during injection of the application, rather than on
    // first use.
    WatchLiveAppInjector.setSessionTimeTracker(instance, sessionTimeTrackerProvider.get());
  }

  @Override
  public AppPreferences appPreferences() {
    // Returns the single cached preferences object to code that holds only this component.
    return appPreferencesProvider.get();
  }

  @Override
  public void inject(TimeTrackerWorker worker) {
    // A worker receives only the API repository, the same cached instance the screens use.
    TimeTrackerWorkerInjector.injectApiRepository(worker, apiRepositoryProvider.get());
  }

  @Override
  public ApiRepository apiRepository() {
    return apiRepositoryProvider.get();
  }

  private final class VideoActivityInjectorImpl implements VideoActivityInjector {
    /**
     * The activity argument is not kept; the injection below does not depend on which
     * VideoActivity is passed.
     */
    private VideoActivityInjectorImpl(VideoActivity arg0) {}

    @Override
    public void inject(VideoActivity instance) {
      // A fresh dispatching injector with no entries, so fragments of this activity cannot be
      // injected through it; the fragment manager comes from the activity itself.
      BaseActivity_MembersInjector.injectFragmentInjector(instance, dispatchingInjector(Collections.emptyMap()));
      BaseActivity_MembersInjector.injectFragmentManager(instance, ActivityFragmentManagerFactory.provideFragmentManager(instance));
    }
  }

  /** One per MainActivity instance: its screens share the navigator (and its back stack), dialogs and loader. */
  private final class MainActivityInjectorImpl implements MainActivityInjector {
    /**
     * The activity this injector was built for; screens receive it as their context and presenters
     * receive it as their first argument.
     */
    private final MainActivity activity;
    private final DialogManager dialogManager;
    private final LoadingIndicator loadingIndicator;
    private final ListPickerLauncher listPickerLauncher;
    /**
     * Initialised before the constructor body runs; one cache per MainActivity, and among the
     * screens only HomeFragment receives it.
     */
    private final MemoryCache memoryCache = MemoryCacheFactory.provideMemoryCache();
    /**
     * Built with this activity's dialog manager, so navigation and dialogs on all its screens go
     * through the same pair of objects.
     */
    private final FragmentNavigator fragmentNavigator;
    /**
     * Built once per activity; its lambdas create per-screen injectors as inner classes of this
     * one, so they read the fields above.
     */
    private final DispatchingAndroidInjector<Object> fragmentInjector;

    /**
     * Order matters: dialogManager must be assigned before the navigator is built from it.
     */
    private MainActivityInjectorImpl(MainActivity activity) {
      this.activity = activity;
      this.dialogManager = DialogManagerFactory.provideDialogManager(activity);
      this.loadingIndicator = LoadingIndicatorFactory.provideLoadingIndicator(activity);
      this.listPickerLauncher = ListPickerLauncherFactory.provideListPickerLauncher(activity);
      this.fragmentNavigator = FragmentNavigator_Factory.proxyProvideFragmentNavigator(activity, dialogManager, appPreferencesProvider.get());
      // Thirty-two entries, one per screen class; each Impl constructor drops its argument, so the
      // objects a screen receives come only from this activity's fields and the app-wide
      // providers.
      this.fragmentInjector = dispatchingInjector(MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(32)
          .put(AboutFragment.class, () -> (AboutFragmentSubcomponent.Builder) AboutFragmentSubcomponentImpl::new)
          .put(AccountValidationFragment.class,
              () -> (AccountValidationFragmentSubcomponent.Builder) AccountValidationFragmentSubcomponentImpl::new)
          .put(BrandFragment.class, () -> (BrandFragmentSubcomponent.Builder) BrandFragmentSubcomponentImpl::new)
          .put(BreakingNewsFragment.class,
              () -> (BreakingNewsFragmentSubcomponent.Builder) BreakingNewsFragmentSubcomponentImpl::new)
          .put(ContactFragment.class, () -> (ContactFragmentSubcomponent.Builder) ContactFragmentSubcomponentImpl::new)
          .put(DashboardFragment.class, () -> (DashboardFragmentSubcomponent.Builder) DashboardFragmentSubcomponentImpl::new)
          .put(FollowFragment.class, () -> (FollowFragmentSubcomponent.Builder) FollowFragmentSubcomponentImpl::new)
          .put(FollowDetailsFragment.class,
              () -> (FollowDetailsFragmentSubcomponent.Builder) FollowDetailsFragmentSubcomponentImpl::new)
          .put(FullScreenImageFragment.class,
              () -> (FullScreenImageFragmentSubcomponent.Builder) FullScreenImageFragmentSubcomponentImpl::new)
          .put(HeaderFragment.class, () -> (HeaderFragmentSubcomponent.Builder) HeaderFragmentSubcomponentImpl::new)
          .put(HomeFragment.class, () -> (HomeFragmentSubcomponent.Builder) HomeFragmentSubcomponentImpl::new)
          .put(LanguageFragment.class, () -> (LanguageFragmentSubcomponent.Builder) LanguageFragmentSubcomponentImpl::new)
          .put(LearnDetailFragment.class,
              () -> (LearnDetailFragmentSubcomponent.Builder) LearnDetailFragmentSubcomponentImpl::new)
          .put(LearnListingFragment.class,
              () -> (LearnListingFragmentSubcomponent.Builder) LearnListingFragmentSubcomponentImpl::new)
          .put(LearnModuleFragment.class,
              () -> (LearnModuleFragmentSubcomponent.Builder) LearnModuleFragmentSubcomponentImpl::new)
          .put(LexiconFragment.class, () -> (LexiconFragmentSubcomponent.Builder) LexiconFragmentSubcomponentImpl::new)
          .put(LoginFragment.class, () -> (LoginFragmentSubcomponent.Builder) LoginFragmentSubcomponentImpl::new)
          .put(MenuFragment.class, () -> (MenuFragmentSubcomponent.Builder) MenuFragmentSubcomponentImpl::new)
          .put(MyAccountFragment.class,
              () -> (MyAccountFragmentSubcomponent.Builder) MyAccountFragmentSubcomponentImpl::new)
          .put(MyStoreFragment.class, () -> (MyStoreFragmentSubcomponent.Builder) MyStoreFragmentSubcomponentImpl::new)
          .put(NotificationFragment.class,
              () -> (NotificationFragmentSubcomponent.Builder) NotificationFragmentSubcomponentImpl::new)
          .put(NotificationListingFragment.class,
              () -> (NotificationListingFragmentSubcomponent.Builder) NotificationListingFragmentSubcomponentImpl::new)
          .put(NotificationSettingsFragment.class,
              () -> (NotificationSettingsFragmentSubcomponent.Builder) NotificationSettingsFragmentSubcomponentImpl::new)
          .put(PasswordForgotFragment.class,
              () -> (PasswordForgotFragmentSubcomponent.Builder) PasswordForgotFragmentSubcomponentImpl::new)
          .put(PlayDetailFragment.class, () -> (PlayDetailFragmentSubcomponent.Builder) PlayDetailFragmentSubcomponentImpl::new)
          .put(PlayListingFragment.class,
              () -> (PlayListingFragmentSubcomponent.Builder) PlayListingFragmentSubcomponentImpl::new)
          .put(RegistrationFirstStepFragment.class,
              () -> (RegistrationFirstStepFragmentSubcomponent.Builder) RegistrationFirstStepFragmentSubcomponentImpl::new)
          .put(RegistrationSecondStepFragment.class,
              () -> (RegistrationSecondStepFragmentSubcomponent.Builder) RegistrationSecondStepFragmentSubcomponentImpl::new)
          .put(RegistrationThirdStepFragment.class,
              () -> (RegistrationThirdStepFragmentSubcomponent.Builder) RegistrationThirdStepFragmentSubcomponentImpl::new)
          .put(RewardsListingFragment.class,
              () -> (RewardsListingFragmentSubcomponent.Builder) RewardsListingFragmentSubcomponentImpl::new)
          .put(SplashFragment.class, () -> (SplashFragmentSubcomponent.Builder) SplashFragmentSubcomponentImpl::new)
          .put(WordDetailsFragment.class,
              () -> (WordDetailsFragmentSubcomponent.Builder) WordDetailsFragmentSubcomponentImpl::new)
          .build());
    }

    @Override
    public void inject(MainActivity instance) {
      // The activity gets the same fragment injector its fragments use, so its screens resolve
      // through this scope.
      BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector);
      BaseActivity_MembersInjector.injectFragmentManager(instance, ActivityFragmentManagerFactory.provideFragmentManager(instance));
      MainActivityFieldInjector.setSession(instance, appPreferencesProvider.get());
      MainActivityFieldInjector.setErrorDisplayer(instance, dialogManager);
      MainActivityFieldInjector.setNavigator(instance, fragmentNavigator);
      MainActivityFieldInjector.setPicasso(instance, picassoProvider.get());
      // The notification presenter is built anew on each inject and receives both the stored
      // activity and the instance being injected, along with the shared navigator, loader and
      // dialogs.
      MainActivityFieldInjector.setNotificationPresenter(instance, NotificationPresenterFactory.newInstance(activity, instance,
          appPreferencesProvider.get(), fragmentNavigator, loadingIndicator, apiRepositoryProvider.get(), dialogManager));
    }

    /**
     * Common to every screen: the activity as context, the shared fragment injector so nested
     * fragments can be injected, and the fragment's own child fragment manager.
     */
    private void injectBaseFragment(BaseFragment instance) {
      BaseFragment_MembersInjector.injectContext(instance, activity);
      BaseFragment_MembersInjector.injectFragmentInjector(instance, fragmentInjector);
      BaseFragment_MembersInjector.injectFragmentManager(instance, ChildFragmentManagerFactory.provideChildFragmentManager(instance));
    }

    private final class AboutFragmentSubcomponentImpl implements AboutFragmentSubcomponent {
      private AboutFragmentSubcomponentImpl(AboutFragment arg0) {}

      @Override
      public void inject(AboutFragment instance) {
        // About screen: preferences, loader and navigator are shared objects, while the presenter,
        // built from the activity, the fragment's view and the navigator, is new on each
        // injection.
        injectBaseFragment(instance);
        AboutFragmentInjector.setSession(instance, appPreferencesProvider.get());
        AboutFragmentInjector.setLoader(instance, loadingIndicator);
        AboutFragmentInjector.setNavigator(instance, fragmentNavigator);
        AboutFragmentInjector.setPresenter(instance,
            AboutPresenterFactory.create(activity, AboutViewFactory.provideView(instance), fragmentNavigator));
      }
    }

    private final class AccountValidationFragmentSubcomponentImpl implements AccountValidationFragmentSubcomponent {
      private AccountValidationFragmentSubcomponentImpl(AccountValidationFragment arg0) {}

      @Override
      public void inject(AccountValidationFragment instance) {
        injectBaseFragment(instance);
        // The adapter and the presenter are separate objects built on each injection, yet both
        // receive the same loader and navigator; only the adapter is given the dialog manager.
        AccountValidationFragmentInjector.setAdapter(instance, AccountValidationAdapterFactory.create(activity,
            appPreferencesProvider.get(), apiRepositoryProvider.get(), dialogManager, loadingIndicator, fragmentNavigator));
        AccountValidationFragmentInjector.setSession(instance, appPreferencesProvider.get());
        AccountValidationFragmentInjector.setRouter(instance, fragmentNavigator);
        AccountValidationFragmentInjector.setPicasso(instance, picassoProvider.get());
        AccountValidationFragmentInjector.setPresenter(instance, AccountValidationPresenterFactory.create(activity,
            AccountValidationViewFactory.provideView(instance), loadingIndicator, apiRepositoryProvider.get(),
            appPreferencesProvider.get(), fragmentNavigator));
      }
    }

    private final class BrandFragmentSubcomponentImpl implements BrandFragmentSubcomponent {
      private BrandFragmentSubcomponentImpl(BrandFragment arg0) {}

      @Override
      public void inject(BrandFragment instance) {
        // Preferences, navigator and Picasso go to the fragment; the presenter gets the activity,
        // the fragment as view, the API repository and the navigator, but no loader.
        injectBaseFragment(instance);
        BrandFragmentMembersInjector.injectUserSession(instance, appPreferencesProvider.get());
        BrandFragmentMembersInjector.injectNavigator(instance, fragmentNavigator);
        BrandFragmentMembersInjector.injectPicasso(instance, picassoProvider.get());
        BrandFragmentMembersInjector.injectPresenter(instance, BrandPresenterFactory.provideBrandPresenter(activity,
            BrandFragmentViewFactory.provideBrandView(instance), apiRepositoryProvider.get(), fragmentNavigator));
      }
    }

    private final class BreakingNewsFragmentSubcomponentImpl implements BreakingNewsFragmentSubcomponent {
      private BreakingNewsFragmentSubcomponentImpl(BreakingNewsFragment arg0) {}

      @Override
      public void inject(BreakingNewsFragment instance) {
        // No presenter is set: the fragment itself receives the API repository along with
        // preferences, navigator and Picasso.
        injectBaseFragment(instance);
        BreakingNewsFragmentInjector.setSession(instance, appPreferencesProvider.get());
        BreakingNewsFragmentInjector.setNavigator(instance, fragmentNavigator);
        BreakingNewsFragmentInjector.setApi(instance, apiRepositoryProvider.get());
        BreakingNewsFragmentInjector.setPicasso(instance, picassoProvider.get());
      }
    }

    private final class ContactFragmentSubcomponentImpl implements ContactFragmentSubcomponent {
      private ContactFragmentSubcomponentImpl(ContactFragment arg0) {}

      @Override
      public void inject(ContactFragment instance) {
        injectBaseFragment(instance);
        // The fragment itself is passed as the presenter's view rather than through a view
        // factory; the dialog manager reaches both the presenter and the fragment, where it serves
        // as the messenger.
        ContactFragmentInjector.setPresenter(instance, ContactPresenterFactory.create(activity, instance,
            apiRepositoryProvider.get(), appPreferencesProvider.get(), listPickerLauncher, loadingIndicator, dialogManager,
            fragmentNavigator));
        ContactFragmentInjector.setMessenger(instance, dialogManager);
      }
    }

    private final class DashboardFragmentSubcomponentImpl implements DashboardFragmentSubcomponent {
      private DashboardFragmentSubcomponentImpl(DashboardFragment arg0) {}

      @Override
      public void inject(DashboardFragment instance) {
        // Preferences reach the adapter, the fragment and the presenter as one cached instance;
        // the loader and navigator are the activity's shared ones.
        injectBaseFragment(instance);
        DashboardFragmentInjector.setAdapter(instance,
            DashboardPointsAdapterFactory.create(activity, picassoProvider.get(), appPreferencesProvider.get()));
        DashboardFragmentInjector.setUserSession(instance, appPreferencesProvider.get());
        DashboardFragmentInjector.setDialogs(instance, dialogManager);
        DashboardFragmentInjector.setLoader(instance, loadingIndicator);
        DashboardFragmentInjector.setRouter(instance, fragmentNavigator);
        DashboardFragmentInjector.setPresenter(instance, DashboardPresenterFactory.create(activity,
            DashboardViewFactory.provideDashboardView(instance), apiRepositoryProvider.get(), appPreferencesProvider.get(),
            loadingIndicator, fragmentNavigator));
      }
    }

    private final class FollowFragmentSubcomponentImpl implements FollowFragmentSubcomponent {
      private FollowFragmentSubcomponentImpl(FollowFragment arg0) {}

      @Override
      public void inject(FollowFragment instance) {
        // Picasso is passed both to the adapter and to the fragment, and the preferences object is
        // injected under the name repository.
        injectBaseFragment(instance);
        FollowFragmentInjector.setAdapter(instance, FollowAdapterFactory.create(activity, picassoProvider.get()));
        FollowFragmentInjector.setRepository(instance, appPreferencesProvider.get());
        FollowFragmentInjector.setNavigator(instance, fragmentNavigator);
        FollowFragmentInjector.setPicasso(instance, picassoProvider.get());
        FollowFragmentInjector.setPresenter(instance, FollowPresenterFactory.provideFollowPresenter(activity,
            FollowModuleProvideViewFactory.provideView(instance), appPreferencesProvider.get(), fragmentNavigator,
            apiRepositoryProvider.get()));
      }
    }

    private final class FollowDetailsFragmentSubcomponentImpl implements FollowDetailsFragmentSubcomponent {
      private FollowDetailsFragmentSubcomponentImpl(FollowDetailsFragment arg0) {}

      @Override
      public void inject(FollowDetailsFragment instance) {
        // Beyond the base injection, only the navigator and Picasso; no presenter is set.
        injectBaseFragment(instance);
        FollowDetailsFragmentInjector.setNavigator(instance, fragmentNavigator);
        FollowDetailsFragmentInjector.setPicasso(instance, picassoProvider.get());
      }
    }

    private final class FullScreenImageFragmentSubcomponentImpl implements FullScreenImageFragmentSubcomponent {
      private FullScreenImageFragmentSubcomponentImpl(FullScreenImageFragment arg0) {}

      @Override
      public void inject(FullScreenImageFragment instance) {
        // Base injection only: context, fragment injector and child fragment manager.
        injectBaseFragment(instance);
      }
    }

    private final class HeaderFragmentSubcomponentImpl implements HeaderFragmentSubcomponent {
      private HeaderFragmentSubcomponentImpl(HeaderFragment arg0) {}

      @Override
      public void inject(HeaderFragment instance) {
        injectBaseFragment(instance);
        HeaderFragmentMembersInjector.injectSession(instance, appPreferencesProvider.get());
        HeaderFragmentMembersInjector.injectNavigator(instance, fragmentNavigator);
        // The header presenter gets the shared navigator and loader, so navigation it starts goes
        // through the same navigator object as every other screen of this activity.
        HeaderFragmentMembersInjector.injectPresenter(instance, HeaderPresenterFactory.newInstance(activity,
            HeaderModuleProvideViewFactory.provideView(instance), fragmentNavigator, loadingIndicator,
            appPreferencesProvider.get(), apiRepositoryProvider.get()));
      }
    }

    private final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent {
      private HomeFragmentSubcomponentImpl(HomeFragment arg0) {}

      @Override
      public void inject(HomeFragment instance) {
        injectBaseFragment(instance);
        // Its follow adapter is a new instance, separate from the one FollowFragment receives.
        HomeFragmentInjector.setFollowAdapter(instance, FollowAdapterFactory.create(activity, picassoProvider.get()));
        HomeFragmentInjector.setSession(instance, appPreferencesProvider.get());
        HomeFragmentInjector.setDialogManager(instance, dialogManager);
        HomeFragmentInjector.setLoadingIndicator(instance, loadingIndicator);
        // The only screen given the activity's memory cache, so what it stores there lives as long
        // as this injector.
        HomeFragmentInjector.setMemoryCache(instance, memoryCache);
        HomeFragmentInjector.setNavigator(instance, fragmentNavigator);
        HomeFragmentInjector.setPicasso(instance, picassoProvider.get());
        HomeFragmentInjector.setHomePresenter(instance, HomePresenterFactory.newInstance(HomeViewProvider.provideView(instance),
            apiRepositoryProvider.get(), appPreferencesProvider.get(), loadingIndicator, fragmentNavigator, activity));
      }
    }

    private final class LanguageFragmentSubcomponentImpl implements LanguageFragmentSubcomponent {
      private LanguageFragmentSubcomponentImpl(LanguageFragment arg0) {}

      @Override
      public void inject(LanguageFragment instance) {
        injectBaseFragment(instance);
        // Preferences reach the presenter and, under the name cache, the fragment; both hold the
        // same instance.
        LanguageFragmentMembersInjector.injectPresenter(instance, LanguagePresenter_Factory.newInstance(activity,
            LanguageViewFactory.provideView(instance), appPreferencesProvider.get(), fragmentNavigator,
            apiRepositoryProvider.get(), dialogManager, loadingIndicator));
        LanguageFragmentMembersInjector.injectNavigator(instance, fragmentNavigator);
        LanguageFragmentMembersInjector.injectCache(instance, appPreferencesProvider.get());
        LanguageFragmentMembersInjector.injectPicasso(instance, picassoProvider.get());
      }
    }

    private final class LearnDetailFragmentSubcomponentImpl implements LearnDetailFragmentSubcomponent {
      private LearnDetailFragmentSubcomponentImpl(LearnDetailFragment arg0) {}

      @Override
      public void inject(LearnDetailFragment instance) {
        injectBaseFragment(instance);
        LearnDetailFragmentMembersInjector.injectPresenter(instance, LearnDetailPresenterFactory.newInstance(activity,
            LearnDetailViewFactory.provideView(instance), apiRepositoryProvider.get(), appPreferencesProvider.get(),
            loadingIndicator, fragmentNavigator));
        LearnDetailFragmentMembersInjector.injectNavigator(instance, fragmentNavigator);
        LearnDetailFragmentMembersInjector.injectPicasso(instance, picassoProvider.get());
        // The adapter is built from the activity and Picasso; presenter, navigator, Picasso and
        // adapter are set in that order.
        LearnDetailFragmentMembersInjector.injectAdapter(instance, LearnDetailAdapter_Factory.newInstance(activity, picassoProvider.get()));
      }
    }

    private final class LearnListingFragmentSubcomponentImpl implements LearnListingFragmentSubcomponent {
      private LearnListingFragmentSubcomponentImpl(LearnListingFragment arg0) {}

      @Override
      public void inject(LearnListingFragment instance) {
        injectBaseFragment(instance);
        LearnListingFragmentInjector.setAdapter(instance,
            LearnListingAdapterFactory.newInstance(activity, picassoProvider.get(), appPreferencesProvider.get()));
        LearnListingFragmentInjector.setSessionManager(instance, appPreferencesProvider.get());
        LearnListingFragmentInjector.setNavigator(instance, fragmentNavigator);
        LearnListingFragmentInjector.setPicasso(instance, picassoProvider.get());
        // One of the two screens given a repository backed by a DAO: the presenter holds
        // LearnRepository, built over the learn_category DAO, next to the network API repository.
        LearnListingFragmentInjector.setPresenter(instance, LearnListingPresenterFactory.newInstance(activity,
            LearnListingViewFactory.proxyProvideView(instance), appPreferencesProvider.get(), fragmentNavigator,
            apiRepositoryProvider.get(), loadingIndicator, learnRepositoryProvider.get()));
      }
    }

    private final class LearnModuleFragmentSubcomponentImpl implements LearnModuleFragmentSubcomponent {
      private LearnModuleFragmentSubcomponentImpl(LearnModuleFragment arg0) {}

      @Override
      public void inject(LearnModuleFragment instance) {
        injectBaseFragment(instance);
        // Preferences and loader go to the fragment, while the presenter gets only the activity,
        // the view and the navigator.
        LearnModuleFragmentInjector.setPreferences(instance, appPreferencesProvider.get());
        LearnModuleFragmentInjector.setLoader(instance, loadingIndicator);
        LearnModuleFragmentInjector.setRouter(instance, fragmentNavigator);
        LearnModuleFragmentInjector.setPresenter(instance, LearnModulePresenterProvider.providePresenter(activity,
            LearnModuleViewProvider.provideView(instance), fragmentNavigator));
      }
    }

    private final class LexiconFragmentSubcomponentImpl implements LexiconFragmentSubcomponent {
      private LexiconFragmentSubcomponentImpl(LexiconFragment arg0) {}

      @Override
      public void inject(LexiconFragment instance) {
        injectBaseFragment(instance);
        // The presenter is built first and the content repository set on it before the fragment
        // receives it, so the fragment never holds a presenter without its repository; this screen
        // and WordDetails are the only ones reaching the TermsDao queries.
        LexiconPresenter presenter = LexiconPresenterProvider.providePresenter(activity, LexiconViewProvider.provideView(instance));
        LexiconPresenterInjector.injectRepository(presenter, contentRepositoryProvider.get());
        LexiconFragmentInjector.setPreferences(instance, appPreferencesProvider.get());
        LexiconFragmentInjector.setRouter(instance, fragmentNavigator);
        LexiconFragmentInjector.setPresenter(instance, presenter);
      }
    }

    private final class LoginFragmentSubcomponentImpl implements LoginFragmentSubcomponent {
      private LoginFragmentSubcomponentImpl(LoginFragment arg0) {}

      @Override
      public void inject(LoginFragment instance) {
        injectBaseFragment(instance);
        LoginFragmentInjector.setSession(instance, appPreferencesProvider.get());
        LoginFragmentInjector.setNavigator(instance, fragmentNavigator);
        // The login presenter receives the dialog manager and the loader itself; the fragment gets
        // only preferences and the navigator.
        LoginFragmentInjector.setPresenter(instance, LoginPresenter_Factory.newInstance(activity,
            LoginFragmentModule_ProvideViewFactory.provideView(instance), apiRepositoryProvider.get(), dialogManager,
            loadingIndicator, appPreferencesProvider.get(), fragmentNavigator));
      }
    }

    private final class MenuFragmentSubcomponentImpl implements MenuFragmentSubcomponent {
      private MenuFragmentSubcomponentImpl(MenuFragment arg0) {}

      @Override
      public void inject(MenuFragment instance) {
        injectBaseFragment(instance);
        MenuFragmentMembersInjector.injectNavigator(instance, fragmentNavigator);
        MenuFragmentMembersInjector.injectDialogs(instance, dialogManager);
        MenuFragmentMembersInjector.injectPresenter(instance, MenuPresenter_Factory.newInstance(activity,
            MenuViewFactory.proxyProvideView(instance), appPreferencesProvider.get(), apiRepositoryProvider.get(),
            loadingIndicator));
        // The menu adapter wraps a submenu adapter, and both take the shared navigator and
        // preferences, so items in either navigate through the same object.
        MenuFragmentMembersInjector.injectAdapter(instance, MenuAdapterFactory.newInstance(appPreferencesProvider.get(),
            fragmentNavigator, SubmenuAdapter_Factory.newInstance(fragmentNavigator, appPreferencesProvider.get()), activity));
      }
    }

    private final class MyAccountFragmentSubcomponentImpl implements MyAccountFragmentSubcomponent {
      private MyAccountFragmentSubcomponentImpl(MyAccountFragment arg0) {}

      @Override
      public void inject(MyAccountFragment instance) {
        injectBaseFragment(instance);
        // The activity's picker launcher goes to the presenter along with the dialog manager; the
        // fragment gets that same dialog manager as its message displayer.
        MyAccountInjector.injectPresenter(instance, AccountPresenterFactory.create(activity,
            MyAccountViewProvider.provideView(instance), apiRepositoryProvider.get(), appPreferencesProvider.get(),
            listPickerLauncher, loadingIndicator, dialogManager, fragmentNavigator));
        MyAccountInjector.injectNavigator(instance, fragmentNavigator);
        MyAccountInjector.injectMessageDisplayer(instance, dialogManager);
      }
    }

    private final class MyStoreFragmentSubcomponentImpl implements MyStoreFragmentSubcomponent {
      private MyStoreFragmentSubcomponentImpl(MyStoreFragment arg0) {}

      @Override
      public void inject(MyStoreFragment instance) {
        injectBaseFragment(instance);
        // Uses the registration brand adapter type, built with Picasso, as a new instance; the
        // presenter takes this activity's picker, dialogs and loader.
        MyStoreFragmentInjector.setBrandAdapter(instance, RegistrationBrandAdapterFactory.create(picassoProvider.get()));
        MyStoreFragmentInjector.setNavigator(instance, fragmentNavigator);
        MyStoreFragmentInjector.setPresenter(instance, MyStorePresenterFactory.create(activity,
            MyStoreViewFactory.provideView(instance), apiRepositoryProvider.get(), listPickerLauncher, dialogManager,
            loadingIndicator, appPreferencesProvider.get(), fragmentNavigator));
      }
    }

    private final class NotificationFragmentSubcomponentImpl implements NotificationFragmentSubcomponent {
      private NotificationFragmentSubcomponentImpl(NotificationFragment arg0) {}

      @Override
      public void inject(NotificationFragment instance) {
        injectBaseFragment(instance);
        NotificationFragmentMembersInjector.injectAdapter(instance,
            NotificationAdapterFactory.newInstance(activity, picassoProvider.get(), appPreferencesProvider.get()));
        NotificationFragmentMembersInjector.injectDialogManager(instance, dialogManager);
        NotificationFragmentMembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
        NotificationFragmentMembersInjector.injectNavigator(instance, fragmentNavigator);
        // The presenter factory is written with its full package name because the unqualified name
        // used in inject(MainActivity) resolves, through a wildcard import, to a class of that
        // name in another package.
        NotificationFragmentMembersInjector.injectPresenter(instance,
            com.nornevel.watchlive.presentation.features.notification.NotificationPresenterFactory.newInstance(activity,
                NotificationViewFactory.view(instance), apiRepositoryProvider.get(), appPreferencesProvider.get(),
                fragmentNavigator, loadingIndicator));
      }
    }

    private final class NotificationListingFragmentSubcomponentImpl implements NotificationListingFragmentSubcomponent {
      private NotificationListingFragmentSubcomponentImpl(NotificationListingFragment arg0) {}

      @Override
      public void inject(NotificationListingFragment instance) {
        injectBaseFragment(instance);
        // Preferences go to the adapter, to the fragment under the name dataManager, and to the
        // presenter, all as the one cached instance.
        NotificationListingFragmentInjector.injectAdapter(instance,
            NotificationListingAdapterFactory.create(activity, picassoProvider.get(), appPreferencesProvider.get()));
        NotificationListingFragmentInjector.injectDataManager(instance, appPreferencesProvider.get());
        NotificationListingFragmentInjector.injectRouter(instance, fragmentNavigator);
        NotificationListingFragmentInjector.injectPicasso(instance, picassoProvider.get());
        NotificationListingFragmentInjector.injectPresenter(instance, NotificationListingPresenterFactory.create(activity,
            NotificationListingViewFactory.provideView(instance), apiRepositoryProvider.get(), appPreferencesProvider.get(),
            fragmentNavigator));
      }
    }

    private final class NotificationSettingsFragmentSubcomponentImpl implements NotificationSettingsFragmentSubcomponent {
      private NotificationSettingsFragmentSubcomponentImpl(NotificationSettingsFragment arg0) {}

      @Override
      public void inject(NotificationSettingsFragment instance) {
        injectBaseFragment(instance);
        // The presenter is set before the navigator and the adapter; the adapter takes only the
        // activity and preferences, with no image loading.
        NotificationSettingsFragmentInjector.setPresenter(instance, NotificationSettingsPresenterFactory.newInstance(activity,
            NotificationSettingsModuleProvideViewFactory.proxyProvideView(instance), appPreferencesProvider.get(),
            fragmentNavigator));
        NotificationSettingsFragmentInjector.setNavigator(instance, fragmentNavigator);
        NotificationSettingsFragmentInjector.setAdapter(instance,
            NotificationSettingsAdapterFactory.newInstance(activity, appPreferencesProvider.get()));
      }
    }

    private final class PasswordForgotFragmentSubcomponentImpl implements PasswordForgotFragmentSubcomponent {
      private PasswordForgotFragmentSubcomponentImpl(PasswordForgotFragment arg0) {}

      @Override
      public void inject(PasswordForgotFragment instance) {
        injectBaseFragment(instance);
        // The presenter carries the API repository, dialogs, loader and preferences; the fragment
        // itself keeps only the navigator.
        PasswordForgotFragmentInjector.setPresenter(instance, PasswordForgotPresenterFactory.newInstance(activity,
            PasswordForgotModuleProvideViewFactory.proxyProvideView(instance), fragmentNavigator, apiRepositoryProvider.get(),
            dialogManager, loadingIndicator, appPreferencesProvider.get()));
        PasswordForgotFragmentInjector.setNavigator(instance, fragmentNavigator);
      }
    }

    private final class PlayDetailFragmentSubcomponentImpl implements PlayDetailFragmentSubcomponent {
      private PlayDetailFragmentSubcomponentImpl(PlayDetailFragment arg0) {}

      @Override
      public void inject(PlayDetailFragment instance) {
        injectBaseFragment(instance);
        // Dialogs, loader, preferences and navigator go to the fragment; its presenter gets only
        // the activity, the view and the navigator.
        PlayDetailMembersInjector.setSession(instance, appPreferencesProvider.get());
        PlayDetailMembersInjector.setDialogs(instance, dialogManager);
        PlayDetailMembersInjector.setLoader(instance, loadingIndicator);
        PlayDetailMembersInjector.setRouter(instance, fragmentNavigator);
        PlayDetailMembersInjector.setPresenter(instance,
            PlayDetailPresenterFactory.newInstance(activity, PlayDetailViewFactory.provideView(instance), fragmentNavigator));
      }
    }

    private final class PlayListingFragmentSubcomponentImpl implements PlayListingFragmentSubcomponent {
      private PlayListingFragmentSubcomponentImpl(PlayListingFragment arg0) {}

      @Override
      public void inject(PlayListingFragment instance) {
        injectBaseFragment(instance);
        PlayListingMembersInjector.setAdapter(instance, PlayListingAdapterFactory.newInstance(activity, picassoProvider.get()));
        PlayListingMembersInjector.setSession(instance, appPreferencesProvider.get());
        PlayListingMembersInjector.setRouter(instance, fragmentNavigator);
        PlayListingMembersInjector.setPicasso(instance, picassoProvider.get());
        // Counterpart of LearnListing: the presenter receives PlayRepository, built over the
        // PlayDao, next to the API repository.
        PlayListingMembersInjector.setPresenter(instance, PlayListingPresenterFactory.newInstance(activity,
            PlayListingViewFactory.provideView(instance), appPreferencesProvider.get(), fragmentNavigator,
            apiRepositoryProvider.get(), loadingIndicator, playRepositoryProvider.get()));
      }
    }

    private final class RegistrationFirstStepFragmentSubcomponentImpl implements RegistrationFirstStepFragmentSubcomponent {
      private RegistrationFirstStepFragmentSubcomponentImpl(RegistrationFirstStepFragment arg0) {}

      @Override
      public void inject(RegistrationFirstStepFragment instance) {
        injectBaseFragment(instance);
        // The registration steps share this activity's navigator and loader, so moving between
        // steps stays on one navigator; the first step's presenter is also given the picker
        // launcher.
        RegistrationFirstStepFragmentInjector.setPresenter(instance, RegistrationFirstStepPresenterFactory.create(activity,
            RegistrationFirstStepFragment_ProvideViewFactory.provideView(instance), apiRepositoryProvider.get(),
            appPreferencesProvider.get(), listPickerLauncher, loadingIndicator, fragmentNavigator));
        RegistrationFirstStepFragmentInjector.setMessenger(instance, dialogManager);
        RegistrationFirstStepFragmentInjector.setNavigator(instance, fragmentNavigator);
      }
    }

    private final class RegistrationSecondStepFragmentSubcomponentImpl implements RegistrationSecondStepFragmentSubcomponent {
      private RegistrationSecondStepFragmentSubcomponentImpl(RegistrationSecondStepFragment arg0) {}

      @Override
      public void inject(RegistrationSecondStepFragment instance) {
        injectBaseFragment(instance);
        // The same brand adapter type as MyStore but its own instance; the presenter takes the
        // picker, loader and dialogs.
        RegistrationSecondStepFragmentInjector.setBrandAdapter(instance, RegistrationBrandAdapterFactory.create(picassoProvider.get()));
        RegistrationSecondStepFragmentInjector.setNavigator(instance, fragmentNavigator);
        RegistrationSecondStepFragmentInjector.setPresenter(instance, RegistrationSecondStepPresenter_Factory.newInstance(activity,
            RegistrationSecondStepFragment_ProvideViewFactory.provideView(instance), apiRepositoryProvider.get(),
            appPreferencesProvider.get(), listPickerLauncher, loadingIndicator, dialogManager, fragmentNavigator));
      }
    }

    private final class RegistrationThirdStepFragmentSubcomponentImpl implements RegistrationThirdStepFragmentSubcomponent {
      private RegistrationThirdStepFragmentSubcomponentImpl(RegistrationThirdStepFragment arg0) {}

      @Override
      public void inject(RegistrationThirdStepFragment instance) {
        injectBaseFragment(instance);
        // The presenter is set first, then the messenger and navigator; all three registration
        // steps receive the same dialog manager object.
        RegistrationThirdStepFragmentInjector.injectPresenter(instance, RegistrationThirdStepPresenter_Factory.providePresenter(
            activity, RegistrationThirdStepModule_ProvideViewFactory.provideView(instance), apiRepositoryProvider.get(),
            appPreferencesProvider.get(), loadingIndicator, dialogManager, fragmentNavigator));
        RegistrationThirdStepFragmentInjector.injectMessenger(instance, dialogManager);
        RegistrationThirdStepFragmentInjector.injectNavigator(instance, fragmentNavigator);
      }
    }

    private final class RewardsListingFragmentSubcomponentImpl implements RewardsListingFragmentSubcomponent {
      private RewardsListingFragmentSubcomponentImpl(RewardsListingFragment arg0) {}

      @Override
      public void inject(RewardsListingFragment instance) {
        injectBaseFragment(instance);
        // As with Contact, the fragment itself is the presenter's view, and the dialog manager
        // goes to both presenter and fragment.
        RewardsListingFragmentInjector.setPresenter(instance, RewardsListingPresenterFactory.create(activity, instance,
            apiRepositoryProvider.get(), appPreferencesProvider.get(), loadingIndicator, dialogManager, fragmentNavigator));
        RewardsListingFragmentInjector.setDialogs(instance, dialogManager);
        RewardsListingFragmentInjector.setPicasso(instance, picassoProvider.get());
      }
    }

    private final class SplashFragmentSubcomponentImpl implements SplashFragmentSubcomponent {
      private SplashFragmentSubcomponentImpl(SplashFragment arg0) {}

      @Override
      public void inject(SplashFragment instance) {
        injectBaseFragment(instance);
        // The splash presenter receives Picasso and the API repository along with the dialogs,
        // navigator and loader of this activity, while the fragment keeps its own references to
        // the navigator and dialogs.
        SplashFragmentMembersInjector.setPresenter(instance, SplashPresenter_Factory.newInstance(activity,
            SplashModule_ProvideViewFactory.provideView(instance), apiRepositoryProvider.get(), appPreferencesProvider.get(),
            dialogManager, fragmentNavigator, loadingIndicator, picassoProvider.get()));
        SplashFragmentMembersInjector.setNavigator(instance, fragmentNavigator);
        SplashFragmentMembersInjector.setDialogManager(instance, dialogManager);
      }
    }

    private final class WordDetailsFragmentSubcomponentImpl implements WordDetailsFragmentSubcomponent {
      private WordDetailsFragmentSubcomponentImpl(WordDetailsFragment arg0) {}

      @Override
      public void inject(WordDetailsFragment instance) {
        injectBaseFragment(instance);
        // Same order as Lexicon: the content repository is set on the presenter before the
        // fragment is given it.
        WordDetailsPresenter presenter =
            WordDetailsPresenterFactory.createPresenter(activity, WordDetailsViewFactory.provideView(instance));
        WordDetailsPresenterInjector.setRepository(presenter, contentRepositoryProvider.get());
        WordDetailsFragmentInjector.setNavigator(instance, fragmentNavigator);
        WordDetailsFragmentInjector.setPresenter(instance, presenter);
      }
    }
  }
}
