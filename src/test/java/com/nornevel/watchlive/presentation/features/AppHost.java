package com.nornevel.watchlive.presentation.features;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerInitializer;
import androidx.work.impl.constraints.trackers.Trackers;

import com.nornevel.watchlive.json.ApiRepository;
import com.nornevel.watchlive.presentation.features.home.HomeFragment;
import com.nornevel.watchlive.presentation.features.login.LoginFragment;
import com.nornevel.watchlive.presentation.widgets.WLEditTitledView;
import com.nornevel.watchlive.presentation.widgets.WLPasswordView;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.hautehorlogerie.watchlive.R;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.BackendServer;

/**
 * The host's part for tests and the start: runs the backend replacement on 127.0.0.1, points the
 * app's server setting at it and drives MainActivity under Robolectric.
 */
public final class AppHost {

    public static final String EMAIL = "anna.keller@example.com";
    public static final String PASSWORD = "watch2024";

    public final BackendServer server;
    public ActivityController<MainActivity> controller;
    public MainActivity activity;

    private AppHost(BackendServer server) {
        this.server = server;
    }

    /** Starts the backend replacement and points the app at it; call before the app builds ApiRepository. */
    public static AppHost start() throws Exception {
        // This must run before anything else loads Retrofit. retrofit2.Platform picks its platform
        // once, when the class is first initialised, so a later name swap has no effect.
        useMainThreadCallbacks();
        startWorkManager();
        AppHost host = new AppHost(BackendServer.start());
        // The base url is set before launch, so every request the app builds goes to the local
        // server.
        ApiRepository.setBaseUrl(host.server.url());
        host.routeMediaHost();
        return host;
    }

    /** The asset database names its lexicon images on the media host; the backend replacement serves those paths. */
    private void routeMediaHost() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            HttpUrl url = chain.request().url();
            // Requests to other hosts pass through unchanged. For media.example, the leading slash
            // is dropped so the path resolves under the server url; "/lexicon/a.png" becomes
            // server url + "lexicon/a.png".
            return chain.proceed(!url.host().equals("media.example") ? chain.request()
                    : chain.request().newBuilder().url(HttpUrl.get(server.url()).resolve(url.encodedPath().substring(1))).build());
        }).build();
        // This writes Picasso's private static singleton, so the app's shared Picasso loads
        // through this client. It depends on the library keeping that field name.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, new Picasso.Builder(RuntimeEnvironment.getApplication()).downloader(new OkHttp3Downloader(client)).build());
    }

    /**
     * Retrofit picks its platform from the VM's name: on a device (Dalvik) callbacks run on the main
     * thread, as the app expects. The JVM host is named so only while Retrofit looks.
     */
    private static void useMainThreadCallbacks() throws Exception {
        // OkHttp's platform class is initialised first, under the real VM name, so the Dalvik name
        // below only reaches Retrofit.
        Class.forName("okhttp3.internal.platform.Platform", true, AppHost.class.getClassLoader());
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppHost.class.getClassLoader());
        } finally {
            // The real name comes back even if loading Retrofit throws.
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Robolectric starts no manifest providers: start WorkManager's, as the device does, afresh for each test. */
    private static void startWorkManager() {
        // This clears the instances a previous test left in the same JVM, so the provider builds a
        // new WorkManager.
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        WorkManagerImpl.setDelegate(null);
        Trackers.setInstance(null);
        Robolectric.setupContentProvider(WorkManagerInitializer.class);
    }

    /** Opens MainActivity as the launcher does and waits until Splash has handed over to Home. */
    public MainActivity launch() {
        // setup() runs create, start, resume and makes the window visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        waitFor(() -> screen() instanceof HomeFragment);
        return activity;
    }

    /** Signs in with the seed account through the login screen and waits for Home signed in. */
    public void signIn() {
        activity.navigator.showLogin();
        // The fields are looked up in the fragment's view, so the check also waits for that view
        // to exist.
        waitFor(() -> screen() instanceof LoginFragment && screen().getView() != null);
        ((WLEditTitledView) view(R.id.field_login_email)).getEditValue().setText(EMAIL);
        ((WLPasswordView) view(R.id.field_login_password)).getEditValue().setText(PASSWORD);
        click(view(R.id.button_sign_in));
        waitFor(() -> activity.session.isLoggedIn() && screen() instanceof HomeFragment);
    }

    public void stop() {
        // controller is null when launch() was never called; the server is stopped either way.
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    /** Runs the main looper (advancing the clock) until the condition holds; network calls run meanwhile. */
    public void waitFor(BooleanSupplier condition) {
        // The deadline is 15 s of real time. Each round advances the looper 50 ms of app time and
        // sleeps 10 ms so network threads can deliver. The condition is checked only after an
        // idle, so one round always runs.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // The failure names the current screen and its visible texts.
        fail("timed out; screen is " + screen() + " showing " + texts(activity.getWindow().getDecorView()));
    }

    /** Lets pending work settle for a while of app time. */
    public void settle() {
        // 20 rounds of 50 ms give 1 s of app time and about 200 ms of real sleep.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The screen in the main container. */
    public Fragment screen() {
        // This is null while the container is empty; view() then cannot be used.
        return activity.getSupportFragmentManager().findFragmentById(R.id.containor_fragment);
    }

    public <T extends View> T view(int id) {
        return screen().getView().findViewById(id);
    }

    public void click(View view) {
        view.performClick();
        // idle() runs what the click posted now, not tasks delayed into the future.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Visible texts under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // GONE and INVISIBLE views are skipped with all their children.
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
