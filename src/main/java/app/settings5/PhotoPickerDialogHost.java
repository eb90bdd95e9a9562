package app.settings5;

import android.content.Context;

import app.account2.AccountManager;
import app.photopicker.PhotoPickerCallback;
import account.UserProfile;

/**
 * Opens the profile picture dialog: reads the signed-in user's current picture (null without a user or a
 * picture, which leaves the delete option out) and hands it to the dialog, as SmileyPictureLoader does for
 * the smiley picture.
 */
public final class PhotoPickerDialogHost {
    private PhotoPickerDialogHost() {
    }

    public static void show(Context context, PhotoPickerCallback callback) {
        UserProfile user = AccountManager.Companion.getInstance(context).getUser();
        callback.showOptions(user != null ? user.getProfilePicture() : null);
    }
}
