package app.photopicker;

/** What the profile picture dialog (app.settings5.PhotoPickerDialog) was asked to do with the picture. */
public enum PhotoAction {
    DELETE_CURRENT,
    PICK_FROM_LIBRARY,
    TAKE_A_PICTURE
}
