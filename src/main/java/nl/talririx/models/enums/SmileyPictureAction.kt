package nl.talririx.models.enums

/** What to do with the smiley's own picture: drop it, pick one from the gallery, or take a photo. */
enum class SmileyPictureAction {
    DELETE_CURRENT,
    IMPORT_FROM_GALLERY,
    TAKE_NEW_ONE,
}
