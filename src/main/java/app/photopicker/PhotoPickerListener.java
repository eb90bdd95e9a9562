package app.photopicker;

/** Receives the choice made in the profile picture dialog. */
public interface PhotoPickerListener {
    void onPhotoAction(PhotoAction action);
}
