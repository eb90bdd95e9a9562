// Stand-in for the Compose image cropper library the profile picture crop screen uses (not served by Maven
// Central): only the members the app calls.
package cropshape

import shape.oval.OutlineType

/** An oval outline: the width of its line, in pixels. */
data class OvalProperties(val strokeWidth: Float = 1f)

/** The outline shapes under the name the crop screen uses. */
typealias ShapeType = OutlineType
