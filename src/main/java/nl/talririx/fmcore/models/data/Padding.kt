package nl.talririx.fmcore.models.data

/** Camera padding in pixels, one value per side of the map view. */
data class Padding(
    val left: Int = 0,
    val top: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0,
)
