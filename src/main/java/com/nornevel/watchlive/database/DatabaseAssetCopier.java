/*
 * Copies a database file bundled in the app's assets into the app's database directory, streaming
 * it through an 8 KB buffer, and does nothing when a file is already there.
 */
package com.nornevel.watchlive.database;

import android.content.Context;

import com.nornevel.watchlive.utils.logging.LogCategory;
import com.nornevel.watchlive.utils.logging.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Puts the prepackaged database from assets where Room opens it, once, before Room first opens it.
 */
public class DatabaseAssetCopier {

    static final String DATABASE_NAME = "data.sqlite";

    private final Context context;

    public DatabaseAssetCopier(Context context) {
        this.context = context;
    }

    public void copyFromAssets() {
        File target = context.getDatabasePath(DATABASE_NAME);
        // An existing file is never overwritten, even if the asset has changed, so every call
        // after a successful copy returns here.
        if (target.exists()) {
            return;
        }
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(DATABASE_NAME);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // Removes a partly written file so the exists check above does not accept it next
            // time; the error is only logged, and the next call tries the copy again.
            target.delete();
            Logger.log(LogCategory.DATABASE, "Database asset not copied: " + e.getMessage());
        }
    }
}
