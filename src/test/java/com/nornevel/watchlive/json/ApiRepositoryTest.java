/*
 * Runs the real ApiRepository, with its OkHttpClient, interceptors and AppPreferences taken from
 * the Robolectric app's component, against an AppHost started before each test and stopped after
 * it. Each test makes its requests through call, which drives the main looper until the callback
 * fires. It then checks what the repository returned, what it kept in the session or database, and
 * what the host's server recorded. The static helpers component, map, value and await are also
 * used by other tests. The last test builds a client straight from AppModule to check its
 * certificate pinning.
 */
package com.nornevel.watchlive.json;

import static com.nornevel.watchlive.presentation.features.AppHost.EMAIL;
import static com.nornevel.watchlive.presentation.features.AppHost.PASSWORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.nornevel.watchlive.WatchLiveApp;
import com.nornevel.watchlive.data.entity.Boutique;
import com.nornevel.watchlive.data.entity.Brand;
import com.nornevel.watchlive.data.entity.Category;
import com.nornevel.watchlive.data.entity.Country;
import com.nornevel.watchlive.data.entity.DashboardPoints;
import com.nornevel.watchlive.data.entity.Learn;
import com.nornevel.watchlive.data.entity.LearnDetail;
import com.nornevel.watchlive.data.entity.Notification;
import com.nornevel.watchlive.data.entity.NotificationBadge;
import com.nornevel.watchlive.data.entity.Store;
import com.nornevel.watchlive.data.entity.User;
import com.nornevel.watchlive.data.entity.UserValidation;
import com.nornevel.watchlive.database.entity.LearnCategoryEntity;
import com.nornevel.watchlive.database.entity.PlayEntity;
import com.nornevel.watchlive.database.repository.LearnRepository;
import com.nornevel.watchlive.database.repository.PlayRepository;
import com.nornevel.watchlive.di.module.AppModule;
import com.nornevel.watchlive.presentation.features.AppHost;
import com.nornevel.watchlive.session.AppPreferences;

import java.lang.reflect.Field;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.inject.Provider;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's data layer (the ApiRepository, OkHttpClient, interceptors and preferences its
 * component builds) against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRepositoryTest {

    AppHost host;
    ApiRepository api;
    AppPreferences session;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
        api = component("apiRepositoryProvider");
        session = component("appPreferencesProvider");
        // English is set before each test; the expected titles below are the English ones.
        session.setLanguage("en");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void sessionLoginKeepsTokenUserAndCookieWhichAuthenticatesUntilLogout() throws Exception {
        // On success, login hands back the response body as a String and fills the session with
        // the login state, the user and the cookie.
        assertTrue(call(cb -> api.login(login(EMAIL, PASSWORD), cb)) instanceof String);
        assertTrue(session.isLoggedIn());
        assertEquals("Anna", session.getUser().getFirstname());
        // The message argument shows the actual cookie if the prefix check fails.
        assertTrue(session.getCookie(), session.getCookie().startsWith("SESSbackend="));
        // Without the token only the kept cookie can name the session.
        session.setToken("");
        assertEquals(4, ((NotificationBadge) call(api::fetchNotificationBadge)).getTotal());
        assertEquals("3", call(api::fetchUserMarket));
        // timeTrack answers with a boolean directly rather than through a callback. Its 1000 and
        // 5000 ms show up in the server's report as "1" and "5".
        assertTrue(api.timeTrack(1000, 5000));
        assertTrue(call(api::logout) instanceof String);
        assertEquals("{\"start\":\"1\",\"end\":\"5\",\"uid\":\"1\"}", host.server.timeReports().get(0).toString());
        // By the end the server holds two time reports; only the first, from timeTrack, is checked
        // field by field.
        assertEquals(2, host.server.timeReports().size());
        // After logout the same request is refused with 403, so the session no longer
        // authenticates.
        assertEquals(403, ((Failure) call(api::fetchNotificationBadge)).code);
    }

    @Test
    public void accountRegisterResetPasswordStoreDetailsUpdateAndDelete() throws Exception {
        // The registration JSON uses the server's nested field shape: {field:{und:[{value}]}}.
        JSONObject registration = new JSONObject("{\"mail\":\"nina@example.com\",\"pass\":\"Secret12\",\"pass2\":\"Secret12\","
                + "\"field_prenom\":{\"und\":[{\"value\":\"Nina\"}]}}");
        // The new uid is read from the register body and used to look up the stored user on the
        // server.
        String uid = new JSONObject((String) call(cb -> api.register(registration, cb))).getString("uid");
        assertEquals("nina@example.com", host.server.user(uid).get("mail").getAsString());
        // requestPassword takes a raw JSON string, unlike register and login, which take a
        // JSONObject.
        call(cb -> api.requestPassword("{\"name\":\"" + EMAIL + "\"}", cb));
        assertEquals(Arrays.asList(EMAIL), host.server.passwordRequests());
        String country = ((List<Country>) call(api::fetchStoreCountries)).get(0).getCode();
        String city = ((List<String>) call(cb -> api.fetchStoreCities(country, cb))).get(0);
        // The store lookup chains country, city and list. Spaces in the city become '+' before the
        // request, so "New York" is sent as "New+York".
        Store store = ((List<Store>) call(cb -> api.fetchStoreList(city.replace(' ', '+'), cb))).get(0);
        // The host reports each store's title as its address, so the two are compared.
        assertEquals(store.getTitle(), ((Boutique) call(cb -> api.fetchStore(store.getId(), cb))).getAddress());

        // The rest of this test needs a session; the login result itself is not checked.
        call(cb -> api.login(login(EMAIL, PASSWORD), cb));
        assertEquals(EMAIL, new JSONObject((String) call(api::getAccountDetails)).getString("mail"));
        JSONObject update = new JSONObject("{\"field_prenom\":{\"und\":[{\"value\":\"Annette\"}]}}");
        call(cb -> api.updateAccount(update, cb));
        assertTrue(((String) call(api::getAccountDetails)).contains("Annette"));
        DashboardPoints points = (DashboardPoints) call(api::fetchDashboardPoints);
        assertEquals(1, points.getRank());
        // Brand ids come from getTotauxMarques in the order the server lists them.
        assertEquals(Arrays.asList("12", "14", "661"), map(points.getTotauxMarques(), b -> b.getIdBrand()));
        Brand aurelle = ((List<Brand>) call(api::fetchAllBrands)).get(0);
        DashboardPoints after = (DashboardPoints) call(cb -> api.addPoints(PointType.POINT_BRAND_PAGE, aurelle, cb));
        // Visiting a brand page adds 5 points; the scores are compared with a delta of 0.
        assertEquals(points.getTotalUserScore() + 5, after.getTotalUserScore(), 0);
        User admin = session.getUser();
        // The signed-in user's brand id and uid select the users awaiting validation.
        List<UserValidation> pending = (List<UserValidation>) call(cb -> api.fetchUserValidation(admin.getIdMarque(), admin.getUid(), cb));
        assertEquals(Arrays.asList("Lukas", "Marie"), map(pending, UserValidation::getPrenom));
        // Validation uses the workflow URL of the first pending user, after which the server marks
        // user "2" validated.
        call(cb -> api.adminValidation(pending.get(0).getWorkflow().getUrl(), cb));
        assertEquals("validated", host.server.user("2").get("_state").getAsString());
        assertEquals(1, new JSONObject((String) call(api::deleteAccount)).getInt("status"));
        // deleteAccount removes the signed-in user, whose server id is "1".
        assertNull(host.server.user("1"));
    }

    @Test
    public void contentPreloadFillsTheCachesAndDatabaseTheScreensRead() throws Exception {
        // preloadAll reports true once it is done, having filled the session lists and the
        // database repositories checked below.
        assertEquals(true, call(api::preloadAll));
        assertEquals(Arrays.asList("Horology Academy", "Aurelle", "Montclair"), map(session.getBrands(), Brand::getTitre));
        assertEquals(Arrays.asList("Movements", "Complications", "History"), map(session.getCategories(), Category::getName));
        assertEquals(4, session.getHomepageFollows().size());
        assertEquals(5, session.getAllBreakingNews().size());
        assertEquals("301", session.getLatestBreakingNews().get(0).getNid());
        // value waits until the plays LiveData holds exactly three entries.
        List<PlayEntity> plays = value(((PlayRepository) component("playRepositoryProvider")).getPlays(), l -> l.size() == 3);
        assertEquals("Calibre challenge", plays.get(0).getTitle());
        List<LearnCategoryEntity> learn = value(((LearnRepository) component("learnRepositoryProvider")).getCategories(), l -> !l.isEmpty());
        assertTrue(map(learn, LearnCategoryEntity::getName).contains("Movements"));

        // Index 1 skips the first entry of the brand list.
        Brand aurelle = session.getBrands().get(1);
        call(cb -> api.fetchFollowsBrand(aurelle, cb));
        // fetchFollowsBrand stores follows per brand id, and getHomepageFollowsFor reads them
        // back.
        assertEquals(Arrays.asList("201", "202"), map(session.getHomepageFollowsFor(aurelle.getId()), f -> f.getNid()));
        // Finds the course by its title across the learns of every category.
        Learn course = learn.stream().flatMap(c -> c.getLearns().stream()).filter(l -> l.getTitre().equals("Inside a manual calibre"))
                .findFirst().get();
        assertEquals(2, ((List<LearnDetail>) call(cb -> api.fetchLearnDetail(course, cb))).size());
        session.clearLearnCategories();
        // The wait for an empty list is the only check here: the categories LiveData must follow
        // the cleared storage, or await fails on timeout.
        value(((LearnRepository) component("learnRepositoryProvider")).getCategories(), List::isEmpty);
        // Languages must be fetched first, since fetchLanguageFile takes one of the stored
        // entries.
        call(api::fetchLanguages);
        assertEquals(Arrays.asList("en", "fr"), map(session.getLanguages(), l -> l.getKey()));
        call(cb -> api.fetchLanguageFile(session.getLanguages().get(0), cb));
        // The file is kept as raw JSON text under its language code.
        assertTrue(session.getLanguageFile("en").startsWith("{"));
    }

    @Test
    public void notificationsListDetailReadStatesBadgeAndPushRegistration() throws Exception {
        // Notification requests need a session; without one they fail with 403, as the error test
        // shows.
        call(cb -> api.login(login(EMAIL, PASSWORD), cb));
        assertEquals(4, ((List<Notification>) call(api::fetchNotifications)).size());
        assertEquals(4, session.getNotifications().size());
        assertEquals("New course", ((Notification) call(cb -> api.fetchNotificationDetails("503", cb))).getTitle());
        call(cb -> api.setNotificationRead("{\"field_id_notification\":\"502\"}", cb));
        call(cb -> api.markBreakingNewsAsRead("301", cb));
        // One notification and one breaking news item marked read bring the total to 2, and the
        // fetch also updates the session's badge.
        assertEquals(2, ((NotificationBadge) call(api::fetchNotificationBadge)).getTotal());
        assertEquals(2, session.getNotificationBadge().getTotal());
        // An empty body marks everything read, so the list then comes back empty.
        call(cb -> api.setNotificationRead("", cb));
        assertEquals(0, ((List<Notification>) call(api::fetchNotifications)).size());
        call(cb -> api.registerForNotification("{\"deviceToken\":\"device-1\"}", cb));
        assertTrue(session.isPushEnabled());
        // The server records the device token against user "1".
        assertEquals("1", host.server.pushDevices().get("device-1"));
    }

    @Test
    public void errorsForbiddenRefusedLoginAndTakenEmailCarryTheirStatusAndFormErrors() throws Exception {
        // Without a session the request fails with 403. call returns a Failure rather than
        // throwing.
        assertEquals(403, ((Failure) call(api::fetchNotifications)).code);
        Failure refused = (Failure) call(cb -> api.login(login(EMAIL, "wrong"), cb));
        // extractFormErrors pulls the readable message out of the error body.
        assertEquals("Wrong username or password.", JsonUtils.extractFormErrors(refused.body));
        assertFalse(session.isLoggedIn());
        // Registering again with the login email already in use fails with 406 and a form error.
        JSONObject again = new JSONObject(Map.of("mail", EMAIL, "pass", "a", "pass2", "a"));
        Failure taken = (Failure) call(cb -> api.register(again, cb));
        assertEquals(406, taken.code);
        assertTrue(JsonUtils.extractFormErrors(taken.body).contains("already taken"));
    }

    @Test
    public void clientPinsTheServerHostsCertificates() throws Exception {
        AppModule module = new AppModule();
        OkHttpClient client = module.provideOkHttpClient(module.provideLoggingInterceptor(),
                module.provideHeadersInterceptor(RuntimeEnvironment.getApplication()), module.provideCookieInterceptor(RuntimeEnvironment.getApplication()), null);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init((KeyStore) null);
        // Any certificate the platform trusts will do, as long as it is not pinned for the host;
        // check must then throw SSLPeerUnverifiedException.
        Certificate other = ((X509TrustManager) trust.getTrustManagers()[0]).getAcceptedIssuers()[0];
        assertThrows(SSLPeerUnverifiedException.class, () -> client.certificatePinner().check("watch-live.example", List.of(other)));
    }

    static JSONObject login(String user, String password) {
        return new JSONObject(Map.of("username", user, "password", password));
    }

    /**
     * Applies f to each element and returns the results as a new list in the same order.
     */
    public static <T, R> List<R> map(List<T> list, Function<T, R> f) {
        return list.stream().map(f).collect(Collectors.toList());
    }

    /** An error a callback received: the HTTP status and the error body. */
    static final class Failure {
        final int code;
        final String body;

        Failure(int code, Throwable t) throws Exception {
            this.code = code;
            // For an HttpException the body is the server's error body text. Any other Throwable
            // becomes its toString, or "null" when null.
            this.body = t instanceof HttpException ? ((HttpException) t).response().errorBody().string() : String.valueOf(t);
        }
    }

    /** Makes one request and waits for its callback: the result, or a Failure. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object call(Consumer<ApiRepository.Callback> request) {
        // Stays null until a callback runs. Both callbacks store a non-null value, so the wait
        // below ends on either one.
        AtomicReference<Object> out = new AtomicReference<>();
        request.accept(new ApiRepository.Callback<Object>() {
            @Override
            public void onSuccess(Object result) {
                out.set(result);
            }

            @Override
            public void onError(int code, Throwable t) {
                try {
                    out.set(new Failure(code, t));
                } catch (Exception e) {
                    // If reading the error body throws, that exception is stored instead, so call
                    // still returns.
                    out.set(e);
                }
            }
        });
        // await runs the main looper so that callbacks posted to it can run. A request with no
        // callback within 15 seconds fails the test.
        await(() -> out.get() != null);
        return out.get();
    }

    /** An instance the running app's component holds, by its provider field. */
    @SuppressWarnings("unchecked")
    public static <T> T component(String provider) throws Exception {
        Object component = ((WatchLiveApp) RuntimeEnvironment.getApplication()).getAppComponent();
        // provider is a field name on the component's own class; getDeclaredField finds only
        // fields declared there, not inherited ones.
        Field field = component.getClass().getDeclaredField(provider);
        field.setAccessible(true);
        // Each call asks the provider anew, so whether the same instance comes back depends on the
        // provider.
        return ((Provider<T>) field.get(component)).get();
    }

    /** Observes a LiveData until its value is ready. */
    public static <T> T value(LiveData<T> live, Predicate<T> ready) {
        // An observer makes the LiveData active so it delivers a value; the empty observer is
        // never removed.
        live.observeForever(v -> { });
        // The value must be non-null and pass the predicate, so callers can wait for a given
        // state, such as an empty list.
        await(() -> live.getValue() != null && ready.test(live.getValue()));
        return live.getValue();
    }

    /** Runs the main looper until the condition holds; background work runs meanwhile. */
    public static void await(BooleanSupplier condition) {
        // The deadline is 15 seconds of wall time. Each round idles the main looper for 50 ms of
        // looper time, then sleeps 10 ms so background threads can move on.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The condition is checked after idling, so work queued in the previous round is
            // processed first.
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a RuntimeException.
                throw new RuntimeException(e);
            }
        }
        // Reached only when the condition never held before the deadline.
        fail("timed out");
    }
}
