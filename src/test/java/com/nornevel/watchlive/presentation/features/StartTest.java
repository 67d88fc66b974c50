/*
 * Launches the app in a host started fresh for each test and stopped after it, then checks that
 * the screen on show holds served text.
 */
package com.nornevel.watchlive.presentation.features;

import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    AppHost host;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void appStartsThroughSplashToHomeWithServedContent() {
        host.launch();
        // Waits for one served line first, so the later check reads the screen only once that
        // content is there.
        host.waitFor(() -> AppHost.texts(host.screen().getView()).contains("Our workshop at dawn."));
        List<String> texts = AppHost.texts(host.screen().getView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Aurelle", "Montclair", "A new dial in blue enamel.")));
    }
}
