// Stand-in for the Compose image cropper library the profile picture crop screen uses (not served by Maven
// Central): only the members the app calls.
package app.ui.crop

/** Whether the cropper's own controls are drawn for a dark or a light screen. */
enum class CropTheme { Dark, Light }
