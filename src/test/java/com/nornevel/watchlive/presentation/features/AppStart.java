/*
 * Starts the app the way its users do: it launches MainActivity against the stub backend, lets
 * pending work settle, and prints the current screen's class and its visible texts. It then draws
 * the decor view into a bitmap, which is possible because of native graphics mode and the fixed
 * 360x640dp xhdpi qualifiers, and writes it to target/watchlive-start.png. The host is stopped in
 * finally, so the server shuts down even if launching or drawing fails.
 */
package com.nornevel.watchlive.presentation.features;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start command (README): the app launched as its users do, with Robolectric as its host. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        AppHost host = AppHost.start();
        try {
            host.launch();
            host.settle();
            System.out.println("Screen: " + host.screen().getClass().getSimpleName());
            View window = host.activity.getWindow().getDecorView();
            System.out.println("Texts: " + AppHost.texts(window));
            // The bitmap takes the decor view's pixel size, which the screen qualifiers above set.
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream("target/watchlive-start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: target/watchlive-start.png");
        } finally {
            host.stop();
        }
    }
}
