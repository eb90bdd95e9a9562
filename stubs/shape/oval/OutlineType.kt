// Stand-in for the Compose image cropper library the profile picture crop screen uses (not served by Maven
// Central): only the members the app calls.
package shape.oval

import cropshape.OvalProperties

/** The shape of a crop outline. */
enum class OutlineType { Rect, RoundedRect, Oval }

/** The oval outline's properties, under the name OvalCropShape gives them. */
typealias CropFrameDismissAction = OvalProperties
