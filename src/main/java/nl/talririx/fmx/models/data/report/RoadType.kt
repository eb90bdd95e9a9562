/*
 * Models the road categories a report can lie on as a sealed, parcelable hierarchy and turns them
 * into display data. fromCode turns a numeric code into a subtype. When a palette is given, it
 * then asks getSignColors for country-specific sign colors and stores them in the mutable
 * roadSignColors field that each subtype carries. describe picks the text shown for a report on
 * that road. Traffic jams on standard road types get delay, cause, length or distance wording
 * built from the current route, while the two catch-all types show only the report's road.
 */
package nl.talririx.fmx.models.data.report

import android.content.Context
import android.os.Parcelable
import app.analytics.getUserSettings
import app.maplibre.navigation.NavigationRouteRequestManager
import app.navigation4.RouteNavigator
import kotlinx.parcelize.Parcelize
import language.Language
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.TrafficJam
import nl.talririx.fmx.models.data.country.Country
import rge.tech.usuarios.R
import theme2.AppColors

/**
 * Every subtype is a data class with the same single property, so equality and hashing depend on
 * the subtype and its current roadSignColors. Because that property is a var, changing it alters
 * the value's hash code.
 */
sealed class RoadType : Parcelable {

    /**
     * Starts as RoadSignColors() from each constructor and is overwritten by fromCode only when a
     * palette is supplied.
     */
    abstract var roadSignColors: RoadSignColors

    // Standard road types
    @Parcelize
    data class ARoad @JvmOverloads constructor(
        override var roadSignColors: RoadSignColors = RoadSignColors()
    ) : RoadType()

    @Parcelize
    data class BRoad @JvmOverloads constructor(
        override var roadSignColors: RoadSignColors = RoadSignColors()
    ) : RoadType()

    @Parcelize
    data class NRoad @JvmOverloads constructor(
        override var roadSignColors: RoadSignColors = RoadSignColors()
    ) : RoadType()

    @Parcelize
    data class ERoad @JvmOverloads constructor(
        override var roadSignColors: RoadSignColors = RoadSignColors()
    ) : RoadType()

    @Parcelize
    data class MRoad @JvmOverloads constructor(
        override var roadSignColors: RoadSignColors = RoadSignColors()
    ) : RoadType()

    @Parcelize
    data class DRoad @JvmOverloads constructor(
        override var roadSignColors: RoadSignColors = RoadSignColors()
    ) : RoadType()

    @Parcelize
    data class KRoad @JvmOverloads constructor(
        override var roadSignColors: RoadSignColors = RoadSignColors()
    ) : RoadType()

    @Parcelize
    data class SRoad @JvmOverloads constructor(
        override var roadSignColors: RoadSignColors = RoadSignColors()
    ) : RoadType()

    @Parcelize
    data class IRoad @JvmOverloads constructor(
        override var roadSignColors: RoadSignColors = RoadSignColors()
    ) : RoadType()

    @Parcelize
    data class LRoad @JvmOverloads constructor(
        override var roadSignColors: RoadSignColors = RoadSignColors()
    ) : RoadType()

    @Parcelize
    data class RRoad @JvmOverloads constructor(
        override var roadSignColors: RoadSignColors = RoadSignColors()
    ) : RoadType()

    /**
     * Produced by code 8. It gets specific colors in Denmark, Finland, Poland, Sweden and
     * Switzerland, defaults in the other countries with their own branch, and error feedback
     * colors everywhere else.
     */
    @Parcelize
    data class Numbered @JvmOverloads constructor(
        override var roadSignColors: RoadSignColors = RoadSignColors()
    ) : RoadType()

    /**
     * Produced by code 7; describe returns only the report's road for it, even when the report is
     * a traffic jam.
     */
    @Parcelize
    data class OtherDash @JvmOverloads constructor(
        override var roadSignColors: RoadSignColors = RoadSignColors()
    ) : RoadType()

    /**
     * Fallback for code 6, null and any code without a case; describe treats it the same as
     * OtherDash.
     */
    @Parcelize
    data class Other @JvmOverloads constructor(
        override var roadSignColors: RoadSignColors = RoadSignColors()
    ) : RoadType()

    object RoadTypeUtils {

        @JvmStatic
        fun describe(roadType: RoadType, report: BaseReport, context: Context): String? {
            return when {
                report is TrafficJam && (roadType !is OtherDash && roadType !is Other) -> {
                    // The route comes from the shared navigation instance, cast to RouteNavigator;
                    // when no route is active the short description is used instead.
                    val route = (NavigationRouteRequestManager.FACTORY.getInstance(context) as RouteNavigator).getCurrentRoute()
                    if (route != null) {
                        val distance = report.getActualDistanceOfDelayOnRoute(route)
                        val length = report.lengthInMeters
                        val directionText = report.directionText
                        // The distance-with-direction wording needs both a non-empty direction and
                        // a nonzero distance. If either is missing, the text comes from the delay,
                        // the cause or the jam length, and each of those paths returns straight
                        // out of describe.
                        if (directionText.isNullOrEmpty() || distance == 0f) {
                            // A positive delay wins over cause and length, e.g. minutesDelay 12
                            // fills the spoken string with "12" and report.road.
                            if (report.minutesDelay > 0) {
                                return context.getString(R.string.speech_traffic_jam_variation_2, report.minutesDelay.toString(), report.road)
                            }
                            // Cause text is preferred when non-empty. Only without it does the jam
                            // length decide, and a null length yields an empty string rather than
                            // null.
                            val description = report.getCause(context)
                            return if (description.isNullOrEmpty()) {
                                if (length == null) {
                                    ""
                                } else {
                                    // Lengths above 100 are divided by 1000 and shown with one
                                    // decimal, e.g. 2340 becomes 2.34 and then "2.3". A length of
                                    // exactly 100 or less goes to the whole-number branch below.
                                    if (length > 100) {
                                        String.format(context.getString(R.string.description_traffic_jam_variation_2), String.format("%.1f", length.div(1000)).let {
                                            // String.format uses the device's default locale, so
                                            // the decimal mark can come out either way. The
                                            // replace then forces '.' when the user setting is
                                            // Dutch and ',' otherwise, and let passes that
                                            // replaced string on.
                                            if (getUserSettings() == Language.DUTCH) {
                                                it.replace(',', '.')
                                            } else {
                                                it.replace('.', ',')
                                            }
                                        })
                                    } else {
                                        // Lengths up to 100 are rounded to a whole number for the
                                        // meter variant of the string, e.g. 85.4 becomes "85".
                                        String.format(context.getString(R.string.description_traffic_jam_variation_2_meter), String.format("%.0f", length).apply {
                                            if (getUserSettings() == Language.DUTCH) {
                                                replace(',', '.')
                                            } else {
                                                replace('.', ',')
                                            }
                                        })
                                    }
                                }
                            } else {
                                // Returns the non-empty cause text found above.
                                report.getCause(context)
                            }
                        }
                        // Direction text of the form "X - Y" becomes "X", the localized
                        // R.string.and word, then "Y", so the string reads as two endpoints joined
                        // by that word.
                        val direction = report.directionText?.replace(" - ", " ${context.getString(R.string.and)} ")
                        // Distance uses >= 100 while length above used > 100, so a distance of
                        // exactly 100 is shown as "0.1" in the kilometer form. Smaller distances
                        // use the meter form.
                        if (distance >= 100) {
                            // Same kilometer conversion and decimal-mark rule as for length, e.g.
                            // 1240 becomes "1.2" for a Dutch setting and "1,2" otherwise, placed
                            // together with the rewritten direction.
                            String.format(context.getString(R.string.traffic_jam_distance_between_direction, String.format("%.1f", distance.div(1000)).let {
                                if (getUserSettings() == Language.DUTCH) {
                                    it.replace(',', '.')
                                } else {
                                    it.replace('.', ',')
                                }
                            }, direction))
                        } else {
                            // Distances under 100 are rounded to a whole number, e.g. 42.6 gives
                            // "43"; zero never gets here because it returned earlier.
                            String.format(context.getString(R.string.traffic_jam_distance_between_direction_meter, String.format("%.0f", distance), direction).apply {
                                if (getUserSettings() == Language.DUTCH) {
                                    replace(',', '.')
                                } else {
                                    replace('.', ',')
                                }
                            })
                        }
                    } else {
                        // No active route, so the jam is described without any route-relative
                        // distance.
                        report.getShortDescription(context)
                    }
                }

                // Reached for OtherDash with any report type, because the first branch excluded
                // it; the road is shown on its own.
                roadType is OtherDash -> return report.road
                roadType is Other -> return report.road
                else -> report.getShortDescription(context)
            }
        }

        @JvmStatic
        fun fromCode(code: Int?, country: Country, appColors: AppColors?): RoadType {
            // Code 6 has no case, so it lands in Other together with null, negative codes and any
            // code above 13.
            val roadType = when (code) {
                0 -> ARoad()
                1 -> NRoad()
                2 -> ERoad()
                3 -> RRoad()
                4 -> BRoad()
                5 -> SRoad()
                7 -> OtherDash()
                8 -> Numbered()
                9 -> MRoad()
                10 -> IRoad()
                11 -> LRoad()
                12 -> DRoad()
                13 -> KRoad()
                else -> Other()
            }

            // Without a palette the subtype keeps RoadSignColors(), e.g. fromCode(2,
            // Country.Sweden, null) yields an ERoad with default colors.
            if (appColors != null) {
                roadType.roadSignColors = getSignColors(roadType = roadType, country = country, appColors = appColors)
            }

            return roadType
        }

        // Picks colors in two stages. A country with its own branch always returns from inside
        // that branch, usually with RoadSignColors() for road types it does not list. Only
        // countries without a branch reach the type-based mapping at the end.
        @JvmStatic
        fun getSignColors(roadType: RoadType, country: Country, appColors: AppColors): RoadSignColors {
            // Some countries have their own style
            if (country == Country.Belgium) {
                // Belgium's A, R and B roads share one motorway background, passed by name so the
                // other color parameters keep their defaults.
                if (roadType is ARoad || roadType is RRoad || roadType is BRoad) {
                    return RoadSignColors(
                        backgroundColorLong = appColors.roads().motorway()
                    )
                } else if (roadType is ERoad) {
                    return RoadSignColors(
                        appColors.content().onDark().primary(),
                        appColors.roads().eRoad()
                    )
                } else if (roadType is NRoad) {
                    return RoadSignColors(
                        appColors.content().onDark().primary(),
                        appColors.roads().nRoad()
                    )
                }
                // Every other Belgian type, Numbered and the catch-all types included, gets plain
                // defaults.
                return RoadSignColors()
            } else if (country == Country.Germany) {
                // Germany gives A roads the N-road color and B roads the brand highlight on light
                // content. K, S and L roads are the only case in this method that passes three
                // colors.
                when (roadType) {
                    is ERoad -> return RoadSignColors(
                        appColors.content().onDark().primary(),
                        appColors.roads().eRoad()
                    )
                    is ARoad -> return RoadSignColors(
                        appColors.content().onDark().primary(),
                        appColors.roads().nRoad()
                    )
                    is BRoad -> return RoadSignColors(
                        appColors.content().onLight().primary(),
                        appColors.brand().secondary().highlight.value
                    )
                    is KRoad, is SRoad, is LRoad -> return RoadSignColors(
                        appColors.content().onLight().primary(),
                        appColors.content().onDark().primary(),
                        appColors.roads().eRoad()
                    )
                    else -> return RoadSignColors()
                }
            } else if (country == Country.France) {
                // France gives D roads the highlight on light content and A, N and E roads each
                // their own road color.
                if (roadType is DRoad) { // France D-Road
                    return RoadSignColors(
                        appColors.content().onLight().primary(),
                        appColors.brand().secondary().highlight.value
                    )
                } else if (roadType is NRoad) { // France N-Road
                    return RoadSignColors(
                        appColors.content().onDark().primary(),
                        appColors.roads().nRoad()
                    )
                } else if (roadType is ARoad) { // France A-Road
                    return RoadSignColors(
                        appColors.content().onDark().primary(),
                        appColors.roads().aRoad()
                    )
                } else if (roadType is ERoad) { // France E-Road
                    return RoadSignColors(
                        appColors.content().onDark().primary(),
                        appColors.roads().eRoad()
                    )
                }
                return RoadSignColors()
            } else if (country == Country.Denmark) {
                // Denmark has no default case: after E roads, every other type, including Other
                // and OtherDash, gets the N-road color.
                if (roadType is ERoad) { // Denmark E-Road
                    return RoadSignColors(
                        appColors.content().onDark().primary(),
                        appColors.roads().eRoad()
                    )
                }

                return RoadSignColors( // Denmark other roads
                    appColors.content().onDark().primary(),
                    appColors.roads().nRoad()
                )
            } else if (country == Country.Finland) {
                // Finland styles only E roads and Numbered roads, the latter with the A-road
                // color.
                if (roadType is ERoad) { // Finland E-Road
                    return RoadSignColors(
                        appColors.content().onDark().primary(),
                        appColors.roads().eRoad()
                    )
                } else if (roadType is Numbered) { // Finland Numbered
                    return RoadSignColors(
                        appColors.content().onDark().primary(),
                        appColors.roads().aRoad()
                    )
                } else {
                    return RoadSignColors()
                }
            } else if (country == Country.Luxembourg) {
                // Luxembourg gives both A and B roads the N-road color, while its N roads get the
                // highlight on light content.
                if (roadType is ERoad) { // Luxembourg E-Road
                    return RoadSignColors(
                        appColors.content().onDark().primary(),
                        appColors.roads().eRoad()
                    )
                } else if (roadType is ARoad) { // Luxembourg A-Road
                    return RoadSignColors(
                        appColors.content().onDark().primary(),
                        appColors.roads().nRoad()
                    )
                } else if (roadType is BRoad) { // Luxembourg B-Road
                    return RoadSignColors(
                        appColors.content().onDark().primary(),
                        appColors.roads().nRoad()
                    )
                } else if (roadType is NRoad) { // Luxembourg N-Road
                    return RoadSignColors(
                        appColors.content().onLight().primary(),
                        appColors.brand().secondary().highlight.value
                    )
                }
                return RoadSignColors()
            } else if (country == Country.Norway) {
                // Norway styles only E roads; all other types keep defaults.
                if (roadType is ERoad) { // Norway E-Road
                    return RoadSignColors(
                        appColors.content().onDark().primary(),
                        appColors.roads().eRoad()
                    )
                } else {
                    return RoadSignColors()
                }
            } else if (country == Country.Poland) {
                // Poland colors A, Numbered and S roads alike with the A-road color.
                if (roadType is ERoad) { // Poland E-Road
                    return RoadSignColors(
                        appColors.content().onDark().primary(),
                        appColors.roads().eRoad()
                    )
                } else if (roadType is ARoad || roadType is Numbered || roadType is SRoad) { // Poland A-Road, Numbered or S-Road
                    return RoadSignColors(
                        appColors.content().onDark().primary(),
                        appColors.roads().aRoad()
                    )
                } else {
                    return RoadSignColors()
                }
            } else if (country == Country.Sweden) {
                // Sweden styles E roads and gives Numbered roads the N-road color.
                if (roadType is ERoad) { // Sweden E-Road
                    return RoadSignColors(
                        appColors.content().onDark().primary(),
                        appColors.roads().eRoad()
                    )
                } else if (roadType is Numbered) { // Sweden Numbered
                    return RoadSignColors(
                        appColors.content().onDark().primary(),
                        appColors.roads().nRoad()
                    )
                } else {
                    return RoadSignColors()
                }
            } else if (country == Country.Switzerland) {
                // Switzerland gives A roads the A-road color and Numbered roads the N-road color.
                if (roadType is ERoad) { // Switzerland E-Road
                    return RoadSignColors(
                        appColors.content().onDark().primary(),
                        appColors.roads().eRoad()
                    )
                } else if (roadType is ARoad) { // Switzerland A-Road
                    return RoadSignColors(
                        appColors.content().onDark().primary(),
                        appColors.roads().aRoad()
                    )
                } else if (roadType is Numbered) { // Switzerland Numbered
                    return RoadSignColors(
                        appColors.content().onDark().primary(),
                        appColors.roads().nRoad()
                    )
                } else {
                    return RoadSignColors()
                }
            }

            // For all other countries the colors are based on the road type
            return when (roadType) {
                is ERoad -> {
                    // In countries without their own branch, E and A roads get their road colors
                    // on dark content, N roads the highlight on light content, and S roads only
                    // the motorway background.
                    RoadSignColors(
                        appColors.content().onDark().primary(),
                        appColors.roads().eRoad()
                    )
                }
                is ARoad -> {
                    RoadSignColors(
                        appColors.content().onDark().primary(),
                        appColors.roads().aRoad()
                    )
                }
                is NRoad -> {
                    RoadSignColors(
                        appColors.content().onLight().primary(),
                        appColors.brand().secondary().highlight.value
                    )
                }
                is SRoad -> {
                    RoadSignColors(
                        backgroundColorLong = appColors.roads().motorway()
                    )
                }
                else -> {
                    // Every other type, such as BRoad, MRoad, DRoad, Numbered and both catch-all
                    // types, gets the error feedback colors here.
                    RoadSignColors(
                        appColors.errorColors().feedbackMessageBackground(),
                        appColors.errorColors().feedbackIcon()
                    )
                }
            }
        }
    }
}
