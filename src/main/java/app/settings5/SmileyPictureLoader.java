/*
 * Loads the stored smiley picture from app-private files and delivers it to a callback. The
 * callback is called exactly once, on the calling thread, with the decoded bitmap or null.
 */
package app.settings5;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.log2.AppLog;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class SmileyPictureLoader {

    /**
     * Receives the loaded picture; null means no file, an open failure or undecodable data.
     */
    public interface PictureLoadCallback {
        void onLoaded(Bitmap bitmap);
    }

    /** Loads the stored smiley picture, or reports null when there is none. */
    public static void loadSmileyPicture(Context context, PictureLoadCallback callbackClass) {
        // The file list is scanned first so an absent picture is reported as null without opening
        // and failing.
        String[] fileNames = context.fileList();
        int length = fileNames.length;
        for (int i = 0; i < length; i++) {
            if ("fm_smiley.png".equals(fileNames[i])) {
                Bitmap bitmap = null;
                try (FileInputStream openFileInput = context.openFileInput("fm_smiley.png")) {
                    // BitmapFactory.decodeStream returns null for data it cannot decode, and that
                    // null is passed on unchanged.
                    bitmap = BitmapFactory.decodeStream(new BufferedInputStream(openFileInput));
                } catch (FileNotFoundException e) {
                    AppLog.logError("File not found: " + e);
                } catch (IOException e) {
                    // Thrown on closing after decoding, so the already decoded bitmap is still
                    // delivered.
                    AppLog.logError("Could not close file: " + e);
                }
                callbackClass.onLoaded(bitmap);
                return;
            }
        }
        // Reached only when no file of that name exists.
        callbackClass.onLoaded(null);
    }
}
