/*
 * Resolves, writes and deletes files under the app cache directory, either at its top level or
 * inside one named subfolder. Writing goes through writeBytes, which creates the parent folder
 * first. Deleting runs on a new background thread: deleteRecursively empties a directory, then the
 * top entry itself is removed.
 */
package com.nornevel.watchlive.utils.helpers;

import android.content.Context;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class CacheFiles {

    /**
     * The filename is resolved directly under the cache directory; the file is not created.
     */
    public static File getCacheFile(Context context, String filename) {
        return new File(context.getCacheDir(), filename);
    }

    /**
     * Only builds the path; the folder is created later by writeBytes.
     */
    public static File getNestedCacheFile(Context context, String folderName, String filename) {
        File folder = new File(context.getCacheDir(), folderName);
        return new File(folder, filename);
    }

    /**
     * Empties a directory tree, its subdirectories included, but leaves the top directory in
     * place; a null, missing or plain file is ignored.
     */
    private static void deleteRecursively(File file) {

        if (file != null && file.exists() && file.isDirectory()) {
            for (String child : file.list()) {
                File childPath = new File(file, child);
                if (childPath.isDirectory()) {
                    deleteRecursively(childPath);
                    // The child directory is emptied before its own delete, because File.delete
                    // fails on a directory that still has entries.
                    childPath.delete();
                } else {
                    childPath.delete();
                }
            }
        }
    }

    /**
     * Returns at once and gives no completion signal, so a caller reading the cache right after
     * may still see the entry.
     */
    public static void deleteCacheFileAsync(Context context, String filename) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = getCacheFile(context, filename);
                deleteRecursively(file);
                // Removes the now-empty top directory, or the entry itself when it was a plain
                // file that deleteRecursively skipped.
                file.delete();
            }
        }).start();
    }

    /**
     * Returns the target File even if the write failed, so callers should check exists() or
     * length() before relying on its content.
     */
    public static File writeCacheFile(Context context, byte[] bytes, String folderName, String filename) {
        File file = getNestedCacheFile(context, folderName, filename);
        writeBytes(bytes, file);
        return file;
    }

    private static File writeBytes(byte[] bytes, File file) {

        try {
            // Creates the folder (and the cache dir) if missing; an already existing folder is
            // fine.
            file.getParentFile().mkdirs();
            try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                bos.write(bytes);
                bos.flush();
            }
        } catch (IOException e) {
            // An IOException is printed and swallowed, leaving the file missing or partly written.
            e.printStackTrace();
        }
        return file;
    }

}
