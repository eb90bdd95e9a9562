/*
 * Shows a road or hectometre identifier as a styled text badge. setRoad sorts a road string into a
 * RoadType by its prefix. updateAppearance then picks five resources for that type and country:
 * background colour, text colour, corner radius, border colour and border width. It builds a
 * GradientDrawable from them and applies it together with the text and padding. The constructor
 * saves the XML padding as a base, so each styling pass starts from the same values instead of
 * adding onto the last one.
 */
package nl.talririx.views.road

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import nl.talririx.fmcore.data.enums.UserCountries
import app.progress.RoadNames
import app.progress.ScreenUtils
import app.di2.StyleableIds
import rge.tech.usuarios.R
import roads.RoadType

open class RoadInfoView : AppCompatTextView {

    /**
     * Holds the type resolved last by setRoad or the constructor; it stays null until one of them
     * runs.
     */
    var roadRegexType: RoadType? = null
    /**
     * These base values are captured once in the constructor, and updateAppearance always widens
     * from them rather than from the current padding.
     */
    var paddingLeftBase = 0
    var paddingRightBase = 0
    var paddingTopBase = 0
    var paddingBottomBase = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        var hectometersProperty: String?
        var roadProperty: String?
        val a = context.theme.obtainStyledAttributes(
            attrs,
            StyleableIds.RoadInfoView,
            0, 0
        )

        try {
            // Index 0 is the hectometre attribute and index 1 the road attribute, in the order of
            // StyleableIds.RoadInfoView; reordering that array changes which value is read.
            hectometersProperty = a.getString(0)
            roadProperty = a.getString(1)
        } finally {
            // The TypedArray is recycled even if reading an attribute throws.
            a.recycle()
        }

        // Captured before any setRoad call, so the base holds only the layout's own padding.
        paddingTopBase = paddingTop
        paddingLeftBase = paddingLeft
        paddingRightBase = paddingRight
        paddingBottomBase = paddingBottom

        // Gives the layout editor preview a styled badge without a real road value.
        if (isInEditMode) {
            setRoad(" ")
        }

        // Limit maximum width to 2/3 of the display width
        maxWidth = ScreenUtils.getDisplayMetrics(getContext()).widthPixels / 3 * 2
        // When both attributes are set, the road attribute wins over the hectometre attribute.
        if (!TextUtils.isEmpty(roadProperty)) {
            setRoad(roadProperty)
        } else if (!TextUtils.isEmpty(hectometersProperty)) {
            if (TextUtils.isEmpty(hectometersProperty)) {
                roadRegexType = RoadType.PLACEHOLDER_HECTOMETER
                hectometersProperty = "--.-"
            } else {
                roadRegexType = RoadType.HECTOMETER
            }
            // Hectometre values skip the prefix sorting in setRoad and go straight to styling.
            updateAppearance(hectometersProperty!!, roadRegexType!!)
        }
    }

    ///////////////////////////////////////////
//
// Public Properties
//
///////////////////////////////////////////

    val countryCode: Int = 0

    ///////////////////////////////////////////
//
// Public Methods
//
///////////////////////////////////////////

    fun setRoad(roadInfo: String?) {
        // Fill road info if string empty
        var roadInfo: String? = roadInfo
        // Null and "" both become "--", which the type checks below map to PLACEHOLDER_ROAD.
        if (TextUtils.isEmpty(roadInfo)) {
            roadInfo = "--"
        }

        // Update the road regex type
        roadRegexType = when {
            // The checks run from top to bottom and the first match wins, so their order decides
            // the type when more than one test would accept a string.
            RoadNames.hasRoadPrefix(roadInfo, 'A') -> RoadType.A_ROAD
            RoadNames.hasRoadPrefix(roadInfo, 'N') -> RoadType.N_ROAD
            RoadNames.hasRoadPrefix(roadInfo, 'E') -> RoadType.E_ROAD
            RoadNames.hasRoadPrefix(roadInfo, 'R') -> RoadType.R_ROAD
            RoadNames.hasRoadPrefix(roadInfo, 'B') -> RoadType.B_ROAD
            // Strings that RoadNames treats as numeric also get the S_ROAD type.
            RoadNames.hasRoadPrefix(roadInfo, 'S') || RoadNames.isNumericRoad(roadInfo) -> RoadType.S_ROAD
            // Reached only when no prefix test matched, so "--" is sorted by the tests above
            // first.
            roadInfo == "--" -> RoadType.PLACEHOLDER_ROAD
            else -> RoadType.UNKNOWN
        }

        // Update the identifier with the road string
        updateAppearance(roadInfo!!, roadRegexType!!)
    }

    ///////////////////////////////////////////
//
// Internal Methods
//
///////////////////////////////////////////

    fun updateAppearance(appearanceRoadIdentifier: String, type: RoadType) {
        // Get styling from resources based on country
        val backgroundDrawable = GradientDrawable()

        // Create array of resource identifiers
        var data = intArrayOf()

        // Branch order matters. E roads and GRAYED_OUT get one style in every country, any country
        // other than the Netherlands or Belgium then gets the generic style, and only Dutch and
        // Belgian codes reach the per-type table.
        when {
            RoadType.E_ROAD === type -> data = intArrayOf(
                R.color.road_type_e_background,
                R.color.road_type_e_text,
                R.dimen.road_type_e_corner_radius,
                R.color.road_type_e_border,
                R.dimen.road_type_e_border_width
            )
            RoadType.GRAYED_OUT === type -> data = intArrayOf(
                R.color.road_type_other_direction_background,
                R.color.road_type_other_direction_text,
                R.dimen.road_type_other_direction_corner_radius,
                R.color.road_type_other_direction_border,
                R.dimen.road_type_other_direction_border_width
            )
            !UserCountries.isNetherlands(countryCode) && !UserCountries.isBelgium(countryCode) -> data = intArrayOf(
                R.color.road_type_other_background,
                R.color.road_type_other_text,
                R.dimen.road_type_other_corner_radius,
                R.color.road_type_other_border,
                R.dimen.road_type_other_border_width
            )
            else -> {
                // Styling is selected by the ordinal of the road type
                when (type.ordinal) {
                    // The cases are RoadType ordinals, so reordering or inserting enum constants
                    // silently changes which style each type gets; any ordinal not listed falls to
                    // the urban style.
                    6 -> data = intArrayOf(
                        R.color.road_type_s_background,
                        R.color.road_type_s_text,
                        R.dimen.road_type_s_corner_radius,
                        R.color.road_type_s_border,
                        R.dimen.road_type_s_border_width
                    )
                    // Only Dutch and Belgian codes reach this branch, so any code that is not
                    // Dutch here gets the Belgian resources; the same holds for the N-road case
                    // below.
                    1 -> if (UserCountries.isNetherlands(countryCode)) {
                        data = intArrayOf(
                            R.color.road_type_a_background_nl,
                            R.color.road_type_a_text_nl,
                            R.dimen.road_type_a_corner_radius_nl,
                            R.color.road_type_a_border_nl,
                            R.dimen.road_type_a_border_width_nl
                        )
                    } else {
                        data = intArrayOf(
                            R.color.road_type_a_background_be,
                            R.color.road_type_a_text_be,
                            R.dimen.road_type_a_corner_radius_be,
                            R.color.road_type_a_border_be,
                            R.dimen.road_type_a_border_width_be
                        )
                    }
                    2, 9 -> if (UserCountries.isNetherlands(countryCode)) {
                        data = intArrayOf(
                            R.color.road_type_n_background_nl,
                            R.color.road_type_n_text_nl,
                            R.dimen.road_type_n_corner_radius_nl,
                            R.color.road_type_n_border_nl,
                            R.dimen.road_type_n_border_width_nl
                        )
                    } else {
                        data = intArrayOf(
                            R.color.road_type_n_background_be,
                            R.color.road_type_n_text_be,
                            R.dimen.road_type_n_corner_radius_be,
                            R.color.road_type_n_border_be,
                            R.dimen.road_type_n_border_width_be
                        )
                    }
                    // The B and R styles exist only as _be resources and are used for both
                    // countries.
                    3 -> data = intArrayOf(
                        R.color.road_type_b_background_be,
                        R.color.road_type_b_text_be,
                        R.dimen.road_type_b_corner_radius_be,
                        R.color.road_type_b_border_be,
                        R.dimen.road_type_b_border_width_be
                    )
                    4 -> data = intArrayOf(
                        R.color.road_type_r_background_be,
                        R.color.road_type_r_text_be,
                        R.dimen.road_type_r_corner_radius_be,
                        R.color.road_type_r_border_be,
                        R.dimen.road_type_r_border_width_be
                    )
                    // Two ordinals share the hmp resources.
                    0, 10 -> data = intArrayOf(
                        R.color.road_type_hmp_background,
                        R.color.road_type_hmp_text,
                        R.dimen.road_type_hmp_corner_radius,
                        R.color.road_type_hmp_border,
                        R.dimen.road_type_hmp_border_width
                    )
                    // Unknown/Urban fall-back
                    else -> data = intArrayOf(
                        R.color.road_type_urban_background,
                        R.color.road_type_urban_text,
                        R.dimen.road_type_urban_corner_radius,
                        R.color.road_type_urban_border,
                        R.dimen.road_type_urban_border_width
                    )
                }
            }
        }

        // Fetch resources
        val backgroundColor = resources.getColor(data[0])
        // Every branch fills exactly five ids in the same order (background, text, corner, border,
        // border width), so these index reads stay in range.
        val textColor = resources.getColor(data[1])
        val backgroundCorner = resources.getDimension(data[2])
        val borderColor = resources.getColor(data[3])
        val borderWidth = resources.getDimension(data[4])

        // Apply to drawable
        backgroundDrawable.cornerRadius = backgroundCorner
        backgroundDrawable.setColor(backgroundColor)
        // A border width of zero from resources leaves the badge without a stroke.
        if (borderWidth > 0) {
            backgroundDrawable.setStroke(borderWidth.toInt(), borderColor)
        }

        // Start from the base padding
        val paddingArray = intArrayOf(paddingLeftBase, paddingTopBase, paddingRightBase, paddingBottomBase)

        // Fix padding to account for longer road numbers, set padding
        if (appearanceRoadIdentifier.length > 5) {
            // One dp in pixels. On a screen with density 2.0 that is 2 px, so an identifier longer
            // than five characters, such as "A12345", gets 16 px more padding on the left and on
            // the right.
            val roadPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
            paddingArray[0] += (roadPadding * 8).toInt()
            paddingArray[2] += (roadPadding * 8).toInt()
        }

        // Apply properties
        background = backgroundDrawable
        setTextColor(textColor)
        text = appearanceRoadIdentifier
        // Top and bottom keep their base values; only the left and right padding grow.
        setPadding(paddingArray[0], paddingArray[1], paddingArray[2], paddingArray[3])
        postInvalidate()
    }
}
