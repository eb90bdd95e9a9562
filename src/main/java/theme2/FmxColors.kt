/*
 * Defines the app's colour palette: ten groups of raw colours handed to FmxColors at construction,
 * and a large tree of role members that screens read, each resolving to one raw colour or gradient
 * list. A role read runs from a group accessor on FmxColors, which builds a fresh object, through
 * a ColorTokens view built anew on each access, to one field of a group's current MutableState
 * value. Because nothing on that path is cached, assigning a group state changes every role that
 * resolves through it and invalidates only the composition readers that touched that group. Roles
 * typed State are new MutableStates filled at the moment of the read, and two @JvmField states are
 * filled when their enclosing group object is constructed. The palette of the current composition
 * comes from a single composition local, reachable under four top-level names and through
 * FmxColors.current.
 */
package theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Has a getter instead of a stored value, so each access returns whatever
 * ColorResources.LocalFmxColors holds. This name and the three below are therefore one local: a
 * palette provided through any of them is what `current` returns through all of them and through
 * FmxColors.current.
 */
val LocalFmxColors: ProvidableCompositionLocal<FmxColors> get() = ColorResources.LocalFmxColors
/**
 * Same local as LocalFmxColors under another name. A provider set up with this one is seen by
 * readers that use LocalFmxColors, LocalColors or LocalAppColors, and the other way round.
 */
val LocalThemeColors: ProvidableCompositionLocal<FmxColors> get() = ColorResources.LocalFmxColors
val LocalColors: ProvidableCompositionLocal<FmxColors> get() = ColorResources.LocalFmxColors
val LocalAppColors: ProvidableCompositionLocal<FmxColors> get() = ColorResources.LocalFmxColors

/**
 * Both aliases are only names for FmxColors at compile time. Values pass between them with no
 * conversion, and a type check against AppColors or ThemeColors is a check against FmxColors.
 */
typealias AppColors = FmxColors
typealias ThemeColors = FmxColors

class BaseColors(
    @get:JvmName("getFmx_blue") val fmx_blue: Color, @get:JvmName("getFmx_green") val fmx_green: Color, @get:JvmName("getFmx_orange") val fmx_orange: Color, @get:JvmName("getFmx_red") val fmx_red: Color, @get:JvmName("getFmx_yellow") val fmx_yellow: Color,
    @get:JvmName("getFmx_light_blue") val fmx_light_blue: Color, @get:JvmName("getFmx_lighter_blue") val fmx_lighter_blue: Color, @get:JvmName("getFmx_blurple") val fmx_blurple: Color, @get:JvmName("getFmx_purple") val fmx_purple: Color,
    @get:JvmName("getFmx_white") val fmx_white: Color, @get:JvmName("getFmx_black") val fmx_black: Color,
)

/**
 * Nine greys, clr_100 through clr_900, held as `bottomShadow`. The gray tokens map one to one by
 * number, so gray300 reads clr_300; that is the colour trafficBar.road.value.fill hands out.
 * Nothing here checks that the steps run from light to dark or the other way round, so any
 * ordering rule lives with whoever builds the group.
 */
class GrayColors(
    @get:JvmName("getClr_100") val clr_100: Color, @get:JvmName("getClr_200") val clr_200: Color, @get:JvmName("getClr_300") val clr_300: Color, @get:JvmName("getClr_400") val clr_400: Color, @get:JvmName("getClr_500") val clr_500: Color,
    @get:JvmName("getClr_600") val clr_600: Color, @get:JvmName("getClr_700") val clr_700: Color, @get:JvmName("getClr_800") val clr_800: Color, @get:JvmName("getClr_900") val clr_900: Color,
)

/**
 * Colours for report overlays, held as `reportOverlay` and read only through that accessor. The
 * two gradient members are plain lists of colours; nothing here checks their length or order. The
 * nested classes split out text colours, marker colours and named gradients, so one constructor
 * call has to supply all of them at once.
 */
class BaseReportOverlay(
    @get:JvmName("getWhatsNew") val whatsNew: Color,
    val gradientColors: List<Color>,
    val textColors: TextColors,
    val colors: Marker,
    val gradients: GradientColors,
) {
    /**
     * Seven independent text colours. Nothing derives one from another, so a dimmed or inactive
     * shade has to be given explicitly rather than computed from primary.
     */
    class TextColors(
        @get:JvmName("getPrimary") val primary: Color, @get:JvmName("getSecondary") val secondary: Color, @get:JvmName("getTitle") val title: Color, @get:JvmName("getSubtitle") val subtitle: Color,
        @get:JvmName("getBody") val body: Color, @get:JvmName("getButton") val button: Color, @get:JvmName("getInactive") val inactive: Color,
    )

    /**
     * Marker colours kept as separate fields for each suffix, with one base colour and one icon
     * colour. Nothing here selects among them: whoever draws a marker picks the field, and there
     * is no fallback to the Other field when a suffix has no dedicated member.
     */
    class Marker(
        @get:JvmName("getBase") val base: Color,
        @get:JvmName("getCatsBackgroundNl") val catsBackgroundNl: Color, @get:JvmName("getCatsBackgroundOther") val catsBackgroundOther: Color,
        @get:JvmName("getCatsForegroundNl") val catsForegroundNl: Color, @get:JvmName("getCatsForegroundBe") val catsForegroundBe: Color, @get:JvmName("getCatsForegroundBg") val catsForegroundBg: Color, @get:JvmName("getCatsForegroundOther") val catsForegroundOther: Color,
        @get:JvmName("getLicensePlateForegroundNl") val licensePlateForegroundNl: Color, @get:JvmName("getLicensePlateForegroundBe") val licensePlateForegroundBe: Color, @get:JvmName("getLicensePlateForegroundOther") val licensePlateForegroundOther: Color,
        @get:JvmName("getIcon") val icon: Color,
    )

    /**
     * Two named gradients kept as lists, with whatsNew here distinct from the single whatsNew
     * colour on the enclosing overlay. A caller that builds a Compose gradient brush from either
     * list needs at least two colours in it.
     */
    class GradientColors(val whatsNew: List<Color>, val proTitle: List<Color>)
}

/**
 * Held as `footer`. Role members read its gradient lists directly instead of through tokens:
 * backgroundGradients().pro takes proGradient, proPlus takes proPlusGradient, start takes
 * gradLight, gradients.gradient and labels().gradient take proTitleGradient, and
 * borders.brushes.banner builds a brush from proGradient. Replacing footerState therefore changes
 * all of those on their next read.
 */
class ProColors(
    @get:JvmName("getProPurplePrimary") val proPurplePrimary: Color, @get:JvmName("getProPurpleSecondary") val proPurpleSecondary: Color, @get:JvmName("getProPurpleTertiary") val proPurpleTertiary: Color,
    @get:JvmName("getProErrorDialogBackground") val proErrorDialogBackground: Color,
    val gradLight: List<Color>, val gradMid: List<Color>, val gradHard: List<Color>,
    val proShortGradient: List<Color>, val proGradient: List<Color>, val proPlusGradient: List<Color>,
    val proTitleGradient: List<Color>,
    @get:JvmName("getBenefitsLabel") val benefitsLabel: Color, @get:JvmName("getProLabel") val proLabel: Color,
)

/**
 * Twenty-one scaffold colours held as `scaffold`, each an independent constructor argument.
 * Disabled and bottom-sheet variants are listed beside their base colours rather than derived from
 * them, so a new theme must supply every variant.
 */
class ScaffoldColors(
    @get:JvmName("getMenuBar") val menuBar: Color, @get:JvmName("getHtml") val html: Color, @get:JvmName("getMenuBarTransparent") val menuBarTransparent: Color, @get:JvmName("getMenuBarDarkIcon") val menuBarDarkIcon: Color,
    @get:JvmName("getMenuListBg") val menuListBg: Color, @get:JvmName("getMenuItemBg") val menuItemBg: Color, @get:JvmName("getMenuItemBgHover") val menuItemBgHover: Color, @get:JvmName("getMenuItemDarkIcon") val menuItemDarkIcon: Color,
    @get:JvmName("getMenuItemLightIcon") val menuItemLightIcon: Color, @get:JvmName("getMenuItemTitle") val menuItemTitle: Color, @get:JvmName("getMenuItemContentSub") val menuItemContentSub: Color,
    @get:JvmName("getMenuItemContenDarkSub") val menuItemContenDarkSub: Color, @get:JvmName("getMainButtonIcon") val mainButtonIcon: Color, @get:JvmName("getMainButtonIconTCT") val mainButtonIconTCT: Color,
    @get:JvmName("getMainButtonBg") val mainButtonBg: Color, @get:JvmName("getMainButtonBgBottomSheet") val mainButtonBgBottomSheet: Color, @get:JvmName("getMainButtonBgDisabled") val mainButtonBgDisabled: Color,
    @get:JvmName("getMainButtonBgDisabledBottomSheet") val mainButtonBgDisabledBottomSheet: Color, @get:JvmName("getMimeType") val mimeType: Color, @get:JvmName("getMimeTypeDisabled") val mimeTypeDisabled: Color,
    @get:JvmName("getIconButtonBgDisabled") val iconButtonBgDisabled: Color,
)

/**
 * Five surface levels. The tokens take three of them, and the token names do not match the field
 * names: with SurfaceLevels(highest = A, higher = B, low = C, lower = D, lowest = E), surface is
 * C, surfaceHigh is B and surfaceLow is D. Roles such as surfaceContainerLowest therefore resolve
 * to C, not E.
 */
class SurfaceLevels(@get:JvmName("getHighest") val highest: Color, @get:JvmName("getHigher") val higher: Color, @get:JvmName("getLow") val low: Color, @get:JvmName("getLower") val lower: Color, @get:JvmName("getLowest") val lowest: Color)

/**
 * Brand surfaces held inside `permissions`. The tokens take pro and proPlus from here; the accent
 * token does not come from primary but from BaseColors.fmx_blue, so changing this group leaves
 * accent-coloured roles as they are.
 */
class BrandSurfaces(@get:JvmName("getPrimary") val primary: Color, @get:JvmName("getPrimaryAlt") val primaryAlt: Color, @get:JvmName("getPro") val pro: Color, @get:JvmName("getProAlt") val proAlt: Color, @get:JvmName("getProPlus") val proPlus: Color)

/**
 * Status surfaces. The danger, warning, info and success tokens read the four plain fields; the
 * Alt fields and attention are reached only through permissions.status directly. These are surface
 * colours, distinct from the same-named text colours in StatusContent.
 */
class StatusSurfaces(
    @get:JvmName("getDanger") val danger: Color, @get:JvmName("getDangerAlt") val dangerAlt: Color, @get:JvmName("getWarning") val warning: Color, @get:JvmName("getWarningAlt") val warningAlt: Color, @get:JvmName("getAttention") val attention: Color,
    @get:JvmName("getInfo") val info: Color, @get:JvmName("getInfoAlt") val infoAlt: Color, @get:JvmName("getSuccess") val success: Color, @get:JvmName("getSuccessAlt") val successAlt: Color,
)

/**
 * Map overlay colours. The parking, police, fire, signal, speedCamera, ambulance, emergency and
 * scrim tokens read the fields of the same name, so every overlay role in FmxColors, from
 * background.overlay.scrim to signs.speedSignBorder, follows this group rather than
 * UtilitySurfaces.
 */
class MapOverlay(
    @get:JvmName("getParking") val parking: Color, @get:JvmName("getPolice") val police: Color, @get:JvmName("getFire") val fire: Color, @get:JvmName("getSignal") val signal: Color, @get:JvmName("getSpeedCamera") val speedCamera: Color,
    @get:JvmName("getAmbulance") val ambulance: Color, @get:JvmName("getEmergency") val emergency: Color, @get:JvmName("getNWeg") val nWeg: Color, @get:JvmName("getScrim") val scrim: Color,
    @get:JvmName("getLightGerrit") val lightGerrit: Color, @get:JvmName("getDarkGerrit") val darkGerrit: Color, @get:JvmName("getLightPro") val lightPro: Color, @get:JvmName("getDarkPro") val darkPro: Color,
)

/**
 * A second scrim colour, reached as permissions.otherOther.scrim. The scrim token reads map.scrim
 * instead, so changing only this field changes none of the role members below.
 */
class UtilitySurfaces(@get:JvmName("getScrim") val scrim: Color)

/**
 * The group behind `permissions`. Most surface roles resolve here: surface, surfaceHigh and
 * surfaceLow come from abstracts, the status and brand tokens from status and brand, and the
 * overlay tokens from map. Assigning a new SurfaceColors therefore invalidates more readers than
 * any other group.
 */
class SurfaceColors(
    val abstracts: SurfaceLevels,
    val brand: BrandSurfaces,
    val status: StatusSurfaces,
    val map: MapOverlay,
    val otherOther: UtilitySurfaces,
)

/**
 * Foreground shades. base becomes the text token, weak becomes textWeak and disabled becomes
 * textDisabled; those three back most text, icon and control roles, so a contrast change here
 * spreads widely.
 */
class Foregrounds(@get:JvmName("getBase") val base: Color, @get:JvmName("getDisabled") val disabled: Color, @get:JvmName("getAlt") val alt: Color, @get:JvmName("getWeak") val weak: Color, @get:JvmName("getLabel") val label: Color)

/**
 * Brand text colours. primary backs brandText, which the link, action and icon-accent roles use,
 * and pro backs proText.
 */
class BrandContent(@get:JvmName("getPrimary") val primary: Color, @get:JvmName("getPro") val pro: Color)

/**
 * Text colours for status messages, read as dangerText, warningText, infoText and successText.
 * Roles that sit on a status surface pair these with the StatusSurfaces colours; errorColors()
 * takes its icon from here and its background from the surface group.
 */
class StatusContent(@get:JvmName("getDanger") val danger: Color, @get:JvmName("getWarning") val warning: Color, @get:JvmName("getInfo") val info: Color, @get:JvmName("getSuccess") val success: Color)

/**
 * Two utility content colours, carried inside `foregrounds` and reached through
 * foregrounds.utilityContent.
 */
class UtilityContent(@get:JvmName("getLighter") val lighter: Color, @get:JvmName("getDarker") val darker: Color)

/**
 * The group behind `foregrounds`, bundling four content sets so that a single state assignment
 * replaces all of them at once.
 */
class ForegroundColors(
    val foregrounds: Foregrounds,
    val brandContent: BrandContent,
    val statusContent: StatusContent,
    val utilityContent: UtilityContent,
)

/**
 * Outline colours. default backs the outline token, which every border, divider and indicator role
 * resolves to, and strong backs outlineStrong; the inverted pair is reached through
 * outlines.outlines directly.
 */
class Outlines(
    @get:JvmName("getDefault") val default: Color, @get:JvmName("getAlt") val alt: Color, @get:JvmName("getStrong") val strong: Color, @get:JvmName("getStrongest") val strongest: Color,
    @get:JvmName("getInverted") val inverted: Color, @get:JvmName("getInvertedStrong") val invertedStrong: Color,
)

/**
 * Wraps Outlines so that the `outlines` state holds one object; reads go through
 * outlines.outlines.
 */
class OutlineColors(val outlines: Outlines)

class ShadowColors(@get:JvmName("getDefault") val default: Color)

class HeadingColors(@get:JvmName("getBg") val bg: Color)

/**
 * Feature colours for special report types, held under `aboutScreen`. They are separate values
 * from the MapOverlay colours of the same names; the emergency-vehicle roles in signals() read
 * MapOverlay, not these.
 */
class SpecialFeatureColors(
    @get:JvmName("getAmbulance") val ambulance: Color, @get:JvmName("getFire") val fire: Color, @get:JvmName("getPolice") val police: Color, @get:JvmName("getSpeedCamera") val speedCamera: Color,
    @get:JvmName("getAverageSpeedCheck") val averageSpeedCheck: Color, @get:JvmName("getEmergency") val emergency: Color, @get:JvmName("getSignal") val signal: Color,
)

/**
 * The group behind `aboutScreen`. Its background member is of type ShadowColors, so the colour is
 * read as background.default.
 */
class SpecialColors(val background: ShadowColors, val heading: HeadingColors, val specialFeatures: SpecialFeatureColors)

/** The few colours every other member of [FmxColors] is drawn from. */
class ColorTokens internal constructor(private val c: FmxColors) {
    // Every token is a getter over `c`, never a stored copy: each read goes through c's group
    // getter to that group's MutableState value. A token therefore always reports the group
    // assigned last, and a read made during composition subscribes the reader to that one group's
    // state.
    val text get() = c.foregrounds.foregrounds.base
    val textWeak get() = c.foregrounds.foregrounds.weak
    val textDisabled get() = c.foregrounds.foregrounds.disabled
    val brandText get() = c.foregrounds.brandContent.primary
    val proText get() = c.foregrounds.brandContent.pro
    val dangerText get() = c.foregrounds.statusContent.danger
    val warningText get() = c.foregrounds.statusContent.warning
    val infoText get() = c.foregrounds.statusContent.info
    val successText get() = c.foregrounds.statusContent.success
    // The three surface tokens read abstracts.low, higher and lower respectively; the token names
    // follow their role, not the field names.
    val surface get() = c.permissions.abstracts.low
    val surfaceHigh get() = c.permissions.abstracts.higher
    val surfaceLow get() = c.permissions.abstracts.lower
    val danger get() = c.permissions.status.danger
    val warning get() = c.permissions.status.warning
    val info get() = c.permissions.status.info
    val success get() = c.permissions.status.success
    val pro get() = c.permissions.brand.pro
    val proPlus get() = c.permissions.brand.proPlus
    // The accent comes from BaseColors, not from the brand surfaces, so roles built on accent
    // change when `confirmation` is replaced.
    val accent get() = c.confirmation.fmx_blue
    val police get() = c.permissions.map.police
    val fire get() = c.permissions.map.fire
    val ambulance get() = c.permissions.map.ambulance
    val emergency get() = c.permissions.map.emergency
    val signal get() = c.permissions.map.signal
    val speedCamera get() = c.permissions.map.speedCamera
    val parking get() = c.permissions.map.parking
    // Taken from the map overlay group; UtilitySurfaces has a scrim of its own that this token
    // does not read.
    val scrim get() = c.permissions.map.scrim
    val outline get() = c.outlines.outlines.default
    val outlineStrong get() = c.outlines.outlines.strong
    val white get() = c.confirmation.fmx_white
    val black get() = c.confirmation.fmx_black
    // The nine gray tokens map by number to GrayColors, for example gray700 to clr_700.
    val gray100 get() = c.bottomShadow.clr_100
    val gray200 get() = c.bottomShadow.clr_200
    val gray300 get() = c.bottomShadow.clr_300
    val gray400 get() = c.bottomShadow.clr_400
    val gray500 get() = c.bottomShadow.clr_500
    val gray600 get() = c.bottomShadow.clr_600
    val gray700 get() = c.bottomShadow.clr_700
    val gray800 get() = c.bottomShadow.clr_800
    val gray900 get() = c.bottomShadow.clr_900
}

/**
 * The app's palette. Each group sits in a state holder, so one instance can be kept across
 * compositions and switched between day and night by assigning new groups. The named members below
 * the groups are the roles the screens read; each resolves to one of [ColorTokens].
 */
@Stable
class FmxColors(
    confirmation: BaseColors,
    bottomShadow: GrayColors,
    reportOverlay: BaseReportOverlay,
    controls: ColorsHolder,
    footer: ProColors,
    scaffold: ScaffoldColors,
    permissions: SurfaceColors,
    foregrounds: ForegroundColors,
    outlines: OutlineColors,
    aboutScreen: SpecialColors,
) {
    /**
     * Each group is wrapped once, at construction, in its own MutableState. Assigning one state,
     * for example permissionsState.value = other, changes every role that resolves through that
     * group on its next read and invalidates composition readers of that group alone; readers that
     * touched only foregrounds are not recomposed.
     */
    val confirmationState: MutableState<BaseColors> = mutableStateOf(confirmation)
    val bottomShadowState: MutableState<GrayColors> = mutableStateOf(bottomShadow)
    val reportOverlayState: MutableState<BaseReportOverlay> = mutableStateOf(reportOverlay)
    val controlsState: MutableState<ColorsHolder> = mutableStateOf(controls)
    val footerState: MutableState<ProColors> = mutableStateOf(footer)
    val scaffoldState: MutableState<ScaffoldColors> = mutableStateOf(scaffold)
    val permissionsState: MutableState<SurfaceColors> = mutableStateOf(permissions)
    val foregroundsState: MutableState<ForegroundColors> = mutableStateOf(foregrounds)
    val outlinesState: MutableState<OutlineColors> = mutableStateOf(outlines)
    val aboutScreenState: MutableState<SpecialColors> = mutableStateOf(aboutScreen)

    /**
     * Read-through getters with no backing copy, so they always return the group currently held in
     * the matching state. Reading one inside composition is what registers the dependency on that
     * state.
     */
    val confirmation: BaseColors get() = confirmationState.value
    val bottomShadow: GrayColors get() = bottomShadowState.value
    val reportOverlay: BaseReportOverlay get() = reportOverlayState.value
    val controls: ColorsHolder get() = controlsState.value
    val footer: ProColors get() = footerState.value
    val scaffold: ScaffoldColors get() = scaffoldState.value
    val permissions: SurfaceColors get() = permissionsState.value
    val foregrounds: ForegroundColors get() = foregroundsState.value
    val outlines: OutlineColors get() = outlinesState.value
    val aboutScreen: SpecialColors get() = aboutScreenState.value

    /**
     * Builds a new ColorTokens on every access, holding only `this`. Since it keeps no colours of
     * its own, it cannot fall behind a group assignment; the cost is one small allocation for each
     * role read.
     */
    private val tokens: ColorTokens get() = ColorTokens(this)

    /**
     * Wraps the colour in a new MutableState on each call and returns it read-only. The State
     * holds the colour as it was at the call and is not connected to the group states, so a State
     * kept after a group assignment keeps reporting the earlier colour until the role is read
     * again.
     */
    private fun stateOf(color: Color): State<Color> = mutableStateOf(color)

    companion object {
        /** The palette of the current composition, as `FmxColors.current` reads it. */
        val current: FmxColors
            // A @ReadOnlyComposable getter, so it can only be read from composable code. It
            // returns whatever palette the nearest provider of the shared local supplied, which is
            // the same value LocalFmxColors.current gives.
            @Composable @ReadOnlyComposable get() = ColorResources.LocalFmxColors.current
    }

    /** The colours reports are told apart by on progress bars: traffic jams, average speed checks, the rest. */
    fun trafficJamColor(): Color = tokens.warning
    /**
     * Unlike the two functions beside it, this is a State built fresh on every read, so callers
     * read .value. It resolves to the info token, permissions.status.info; trafficJamColor gives
     * the warning surface and defaultColor the accent, confirmation.fmx_blue.
     */
    val avgSpeedCheckColor: State<Color> get() = stateOf(tokens.info)
    fun defaultColor(): Color = tokens.accent

    inner class BgModalGroup {
        val bgModalSurfacePrimary: State<Color> get() = stateOf(tokens.surfaceHigh)
    }
    val BgModal: BgModalGroup get() = BgModalGroup()
    /**
     * A single role whose getter returns the text token, foregrounds.foregrounds.base.
     */
    inner class TextTokenGroup {
        @get:JvmName("getContent") val content: Color get() = tokens.text
    }
    val TextToken: TextTokenGroup get() = TextTokenGroup()
    inner class TypographyColorGroup {
        val strongTxt: State<Color> get() = stateOf(tokens.text)
    }
    val TypographyColor: TypographyColorGroup get() = TypographyColorGroup()
    inner class AFnGroup {
        inner class AFnGroupX {
            @JvmName("a") fun a(): Color = tokens.text
        }
        fun a(): AFnGroupX = AFnGroupX()
        inner class CFnGroup {
            @JvmName("b") fun b(): Color = tokens.text
            @JvmName("c") fun c(): Color = tokens.text
        }
        fun c(): CFnGroup = CFnGroup()
        inner class DFnGroup {
            @JvmName("a") fun a(): Color = tokens.text
            @JvmName("b") fun b(): Color = tokens.text
        }
        fun d(): DFnGroup = DFnGroup()
    }
    fun a(): AFnGroup = AFnGroup()
    /**
     * Both fun accent() and the accent property exist; the call form chooses between them, so
     * accent().primary() and accent.main both resolve to confirmation.fmx_blue.
     */
    inner class AccentFnGroup {
        @JvmName("primary") fun primary(): Color = tokens.accent
    }
    fun accent(): AccentFnGroup = AccentFnGroup()
    /**
     * Every member is the accent token except onDark, which is the white token,
     * confirmation.fmx_white.
     */
    inner class AccentGroup {
        @get:JvmName("getMain") val main: Color get() = tokens.accent
        @get:JvmName("getOnDark") val onDark: Color get() = tokens.white
        inner class PrimaryGroup {
            @get:JvmName("getColor") val color: Color get() = tokens.accent
            @get:JvmName("getFill") val fill: Color get() = tokens.accent
        }
        val primary: PrimaryGroup get() = PrimaryGroup()
        @get:JvmName("getSecondary") val secondary: Color get() = tokens.accent
    }
    val accent: AccentGroup get() = AccentGroup()
    /**
     * The accent token, confirmation.fmx_blue, given its own top-level getter.
     */
    @get:JvmName("getAccentAndroid") val accentAndroid: Color get() = tokens.accent
    /**
     * The two members differ in source: iconBackground is brandText,
     * foregrounds.brandContent.primary, while progressColor is the accent, confirmation.fmx_blue.
     * Swapping `confirmation` moves only progressColor.
     */
    inner class AccentColorsGroup {
        @get:JvmName("getIconBackground") val iconBackground: Color get() = tokens.brandText
        @get:JvmName("getProgressColor") val progressColor: Color get() = tokens.accent
    }
    val accentColors: AccentColorsGroup get() = AccentColorsGroup()
    @get:JvmName("getAccentPrimary") val accentPrimary: Color get() = tokens.accent
    /**
     * The brandText token, foregrounds.brandContent.primary, even though accentPrimary beside it
     * is fmx_blue.
     */
    @get:JvmName("getAccentTextOnPrimary") val accentTextOnPrimary: Color get() = tokens.brandText
    inner class AccentsGroup {
        inner class PrimaryGroup {
            @get:JvmName("getBase") val base: Color get() = tokens.accent
        }
        val primary: PrimaryGroup get() = PrimaryGroup()
    }
    val accents: AccentsGroup get() = AccentsGroup()
    inner class ActionGroup {
        @get:JvmName("getActivate") val activate: Color get() = tokens.accent
    }
    val action: ActionGroup get() = ActionGroup()
    /**
     * A background and a text pair: background() is the surface token, abstracts.low, and text()
     * is foregrounds.foregrounds.base.
     */
    inner class AppTopFnGroup {
        @JvmName("background") fun background(): Color = tokens.surface
        @JvmName("text") fun text(): Color = tokens.text
    }
    fun appTop(): AppTopFnGroup = AppTopFnGroup()
    /**
     * Both nested objects return only the text token. Its AFnGroup and DFnGroup are classes of its
     * own, separate from the same-named ones under AFnGroup and the top level.
     */
    inner class BFnGroup {
        inner class AFnGroup {
            @JvmName("a") fun a(): Color = tokens.text
        }
        fun a(): AFnGroup = AFnGroup()
        inner class DFnGroup {
            @JvmName("b") fun b(): Color = tokens.text
            @JvmName("c") fun c(): Color = tokens.text
        }
        fun d(): DFnGroup = DFnGroup()
    }
    fun b(): BFnGroup = BFnGroup()
    /**
     * handle().color() and primary() are the surface token, while signal().secondary() reads
     * map.signal, so only that one follows the map overlay group.
     */
    inner class BackgroundFnGroup {
        inner class HandleFnGroup {
            @JvmName("color") fun color(): Color = tokens.surface
        }
        fun handle(): HandleFnGroup = HandleFnGroup()
        @JvmName("primary") fun primary(): Color = tokens.surface
        inner class SignalFnGroup {
            @JvmName("secondary") fun secondary(): Color = tokens.signal
        }
        fun signal(): SignalFnGroup = SignalFnGroup()
    }
    fun background(): BackgroundFnGroup = BackgroundFnGroup()
    /**
     * A mix of surface levels: container, elementHover and the primary and screen groups give
     * surface, and dialog, card, neutral and sheet give surfaceHigh. veryLight is the white token
     * and vibrantPrimary the accent, so this group draws on three different raw groups.
     */
    inner class BackgroundGroup {
        inner class CardGroup {
            inner class ColorGroup {
                /**
                 * The property and grayscale(enabled) share a name and the call form picks between
                 * them. grayscale(true) returns this property, permissions.abstracts.higher;
                 * grayscale(false) returns Color.Gray, a fixed Compose constant that stays the
                 * same whichever groups are assigned.
                 */
                @get:JvmName("getGrayscale") val grayscale: Color get() = tokens.surfaceHigh
                /** The card colour while enabled, grey while disabled. */
                fun grayscale(enabled: Boolean): Color = if (enabled) grayscale else Color.Gray
            }
            val color: ColorGroup get() = ColorGroup()
            /**
             * The same surfaceHigh colour as color.grayscale, wrapped in a State filled at the
             * moment of the read.
             */
            val colorState: State<Color> get() = stateOf(tokens.surfaceHigh)
        }
        val card: CardGroup get() = CardGroup()
        @get:JvmName("getContainer") val container: Color get() = tokens.surface
        @get:JvmName("getDialog") val dialog: Color get() = tokens.surfaceHigh
        @get:JvmName("getElementHover") val elementHover: Color get() = tokens.surface
        inner class NeutralGroup {
            @get:JvmName("getSecondary") val secondary: Color get() = tokens.surfaceHigh
        }
        val neutral: NeutralGroup get() = NeutralGroup()
        inner class OverlayGroup {
            @get:JvmName("getScrim") val scrim: Color get() = tokens.scrim
        }
        val overlay: OverlayGroup get() = OverlayGroup()
        inner class PrimaryGroup {
            @get:JvmName("getBase") val base: Color get() = tokens.surface
            @get:JvmName("getColor") val color: Color get() = tokens.surface
            @get:JvmName("getValue") val value: Color get() = tokens.surface
        }
        val primary: PrimaryGroup get() = PrimaryGroup()
        inner class ScreenGroup {
            @get:JvmName("getColor") val color: Color get() = tokens.surface
            @get:JvmName("getContainer") val container: Color get() = tokens.surface
            // A single Color equal to the surface token, not a list of colours.
            @get:JvmName("getGradient") val gradient: Color get() = tokens.surface
        }
        val screen: ScreenGroup get() = ScreenGroup()
        inner class SheetGroup {
            @get:JvmName("getPrimary") val primary: Color get() = tokens.surfaceHigh
        }
        val sheet: SheetGroup get() = SheetGroup()
        inner class SurfaceGroup {
            @get:JvmName("getColor") val color: Color get() = tokens.surface
            @get:JvmName("getPrimary") val primary: Color get() = tokens.surface
            @get:JvmName("getSecondary") val secondary: Color get() = tokens.surfaceHigh
        }
        val surface: SurfaceGroup get() = SurfaceGroup()
        @get:JvmName("getVeryLight") val veryLight: Color get() = tokens.white
        @get:JvmName("getVibrantPrimary") val vibrantPrimary: Color get() = tokens.accent
    }
    /**
     * The background property and fun background() coexist; background.card reaches the property's
     * group and background().handle() the function's.
     */
    val background: BackgroundGroup get() = BackgroundGroup()
    inner class BackgroundColorsGroup {
        inner class PrimaryGroup {
            @get:JvmName("getBase") val base: Color get() = tokens.surface
        }
        val primary: PrimaryGroup get() = PrimaryGroup()
        inner class WindowBackgroundColorGroup {
            @get:JvmName("getColor") val color: Color get() = tokens.surface
        }
        val windowBackgroundColor: WindowBackgroundColorGroup get() = WindowBackgroundColorGroup()
        @get:JvmName("getDefault") val default: Color get() = tokens.surface
        @get:JvmName("getElevated") val elevated: Color get() = tokens.surfaceHigh
    }
    val backgroundColors: BackgroundColorsGroup get() = BackgroundColorsGroup()
    /**
     * The black token, confirmation.fmx_black, the same value charcoal and neutral.dark return.
     */
    @get:JvmName("getBackgroundDark") val backgroundDark: Color get() = tokens.black
    /**
     * Reads the footer gradient lists directly, bypassing tokens, and wraps each in a new
     * MutableState per read: pro is proGradient, proPlus is proPlusGradient and start is
     * gradLight. The list inside is whatever ProColors held at the read.
     */
    inner class BackgroundGradientsFnGroup {
        val pro: State<List<Color>> get() = mutableStateOf(footer.proGradient)
        val proPlus: State<List<Color>> get() = mutableStateOf(footer.proPlusGradient)
        val start: State<List<Color>> get() = mutableStateOf(footer.gradLight)
    }
    fun backgroundGradients(): BackgroundGradientsFnGroup = BackgroundGradientsFnGroup()
    inner class BackgroundsFnGroup {
        inner class PrimaryFnGroup {
            @JvmName("color") fun color(): Color = tokens.surface
        }
        fun primary(): PrimaryFnGroup = PrimaryFnGroup()
    }
    fun backgrounds(): BackgroundsFnGroup = BackgroundsFnGroup()
    /**
     * dialog.fill and item are surfaceHigh; list.primary and the screen colours are the surface
     * token, abstracts.low.
     */
    inner class BackgroundsGroup {
        inner class DialogGroup {
            @get:JvmName("getFill") val fill: Color get() = tokens.surfaceHigh
        }
        val dialog: DialogGroup get() = DialogGroup()
        @get:JvmName("getItem") val item: Color get() = tokens.surfaceHigh
        inner class ListGroup {
            @get:JvmName("getPrimary") val primary: Color get() = tokens.surface
        }
        val list: ListGroup get() = ListGroup()
        inner class ScreenGroup {
            @get:JvmName("getColor") val color: Color get() = tokens.surface
            @get:JvmName("getPrimary") val primary: Color get() = tokens.surface
        }
        val screen: ScreenGroup get() = ScreenGroup()
    }
    val backgrounds: BackgroundsGroup get() = BackgroundsGroup()
    /**
     * The pro token, permissions.brand.pro, a surface colour; badgeColor below, by contrast, is
     * the text token.
     */
    inner class BadgeGroup {
        @get:JvmName("getPro") val pro: Color get() = tokens.pro
    }
    val badge: BadgeGroup get() = BadgeGroup()
    @get:JvmName("getBadgeColor") val badgeColor: Color get() = tokens.text
    /**
     * Three States built per read: background is surfaceHigh, and icon and text both the text
     * token.
     */
    inner class BannerColorsFnGroup {
        val background: State<Color> get() = stateOf(tokens.surfaceHigh)
        val icon: State<Color> get() = stateOf(tokens.text)
        val text: State<Color> get() = stateOf(tokens.text)
    }
    fun bannerColors(): BannerColorsFnGroup = BannerColorsFnGroup()
    /**
     * Both ends are surfaceHigh, so a gradient drawn between start and end comes out as one flat
     * colour until the two are mapped differently.
     */
    inner class BannerGradientGroup {
        @get:JvmName("getEnd") val end: Color get() = tokens.surfaceHigh
        @get:JvmName("getStart") val start: Color get() = tokens.surfaceHigh
    }
    val bannerGradient: BannerGradientGroup get() = BannerGradientGroup()
    /**
     * Four nested groups mirroring primary and secondary roles: foreground and text pair text with
     * textWeak, and text.warning takes warningText from foregrounds.statusContent, not the warning
     * surface.
     */
    inner class BaseGroup {
        inner class AccentGroup {
            @get:JvmName("getPrimary") val primary: Color get() = tokens.accent
        }
        val accent: AccentGroup get() = AccentGroup()
        inner class BackgroundGroup {
            @get:JvmName("getPrimary") val primary: Color get() = tokens.surface
        }
        val background: BackgroundGroup get() = BackgroundGroup()
        inner class ForegroundGroup {
            @get:JvmName("getPrimary") val primary: Color get() = tokens.text
            @get:JvmName("getSecondary") val secondary: Color get() = tokens.textWeak
        }
        val foreground: ForegroundGroup get() = ForegroundGroup()
        inner class PaletteGroup {
            @get:JvmName("getAccent") val accent: Color get() = tokens.accent
        }
        val palette: PaletteGroup get() = PaletteGroup()
        inner class TextGroup {
            @get:JvmName("getPrimary") val primary: Color get() = tokens.text
            @get:JvmName("getSecondary") val secondary: Color get() = tokens.textWeak
            @get:JvmName("getWarning") val warning: Color get() = tokens.warningText
        }
        val text: TextGroup get() = TextGroup()
    }
    val base: BaseGroup get() = BaseGroup()
    @get:JvmName("getBlack") val black: Color get() = tokens.black
    /**
     * The outline token, outlines.outlines.default, behind a function group.
     */
    inner class BorderFnGroup {
        @JvmName("primary") fun primary(): Color = tokens.outline
    }
    fun border(): BorderFnGroup = BorderFnGroup()
    /**
     * divider is a State filled at read time while the primary and regular members are plain
     * Colors; all resolve to the outline token.
     */
    inner class BorderGroup {
        val divider: State<Color> get() = stateOf(tokens.outline)
        inner class PrimaryGroup {
            @get:JvmName("getColor") val color: Color get() = tokens.outline
            @get:JvmName("getDefault") val default: Color get() = tokens.outline
            @get:JvmName("getValue") val value: Color get() = tokens.outline
        }
        val primary: PrimaryGroup get() = PrimaryGroup()
        inner class RegularGroup {
            @get:JvmName("getColor") val color: Color get() = tokens.outline
        }
        val regular: RegularGroup get() = RegularGroup()
    }
    val border: BorderGroup get() = BorderGroup()
    /**
     * divider().color() is the outline token, reached through two function calls.
     */
    inner class BordersFnGroup {
        inner class DividerFnGroup {
            @JvmName("color") fun color(): Color = tokens.outline
        }
        fun divider(): DividerFnGroup = DividerFnGroup()
    }
    fun borders(): BordersFnGroup = BordersFnGroup()
    inner class BordersGroup {
        inner class BrushesGroup {
            /**
             * Builds a new horizontal gradient brush on every read from footer.proGradient,
             * bypassing tokens. With the default start and end the gradient spans the full width
             * of the drawn area. A Compose gradient needs at least two colours, so proGradient
             * must hold two or more.
             */
            val banner: Brush get() = Brush.horizontalGradient(footer.proGradient)
        }
        val brushes: BrushesGroup get() = BrushesGroup()
        @get:JvmName("getDivider") val divider: Color get() = tokens.outline
    }
    val borders: BordersGroup get() = BordersGroup()
    /**
     * A bottom sheet pair: background is surfaceHigh, permissions.abstracts.higher, and text is
     * the text token.
     */
    inner class BottomSheetGroup {
        @get:JvmName("getBackground") val background: Color get() = tokens.surfaceHigh
        @get:JvmName("getText") val text: Color get() = tokens.text
    }
    val bottomSheet: BottomSheetGroup get() = BottomSheetGroup()
    /**
     * primary() is the accent; secondary().highlight is the white token wrapped in a State per
     * read.
     */
    inner class BrandFnGroup {
        @JvmName("primary") fun primary(): Color = tokens.accent
        inner class SecondaryFnGroup {
            val highlight: State<Color> get() = stateOf(tokens.white)
        }
        fun secondary(): SecondaryFnGroup = SecondaryFnGroup()
    }
    fun brand(): BrandFnGroup = BrandFnGroup()
    /**
     * primary.base and secondary are the accent, while tertiary is the disabled text colour in a
     * State filled at read time.
     */
    inner class BrandGroup {
        inner class PrimaryGroup {
            @get:JvmName("getBase") val base: Color get() = tokens.accent
        }
        val primary: PrimaryGroup get() = PrimaryGroup()
        @get:JvmName("getSecondary") val secondary: Color get() = tokens.accent
        val tertiary: State<Color> get() = stateOf(tokens.textDisabled)
    }
    val brand: BrandGroup get() = BrandGroup()
    /**
     * destructive.text is dangerText from foregrounds.statusContent, a text colour, not the danger
     * surface; background.primary and primary.container are the surface token and primary.main the
     * accent.
     */
    inner class ButtonGroup {
        @get:JvmName("getAccent") val accent: Color get() = tokens.accent
        inner class BackgroundGroup {
            @get:JvmName("getPrimary") val primary: Color get() = tokens.surface
        }
        val background: BackgroundGroup get() = BackgroundGroup()
        inner class DestructiveGroup {
            @get:JvmName("getText") val text: Color get() = tokens.dangerText
        }
        val destructive: DestructiveGroup get() = DestructiveGroup()
        inner class PrimaryGroup {
            @get:JvmName("getContainer") val container: Color get() = tokens.surface
            @get:JvmName("getMain") val main: Color get() = tokens.accent
        }
        val primary: PrimaryGroup get() = PrimaryGroup()
        inner class SecondaryGroup {
            @get:JvmName("getContent") val content: Color get() = tokens.textWeak
            @get:JvmName("getMain") val main: Color get() = tokens.accent
        }
        val secondary: SecondaryGroup get() = SecondaryGroup()
        @get:JvmName("getTextColor") val textColor: Color get() = tokens.text
    }
    val button: ButtonGroup get() = ButtonGroup()
    /**
     * primary().background() is the surface token. roundedCheckBox wraps controls.buttonColors in
     * a new State on each read, so it follows the `controls` group, not tokens.
     */
    inner class ButtonsFnGroup {
        inner class PrimaryFnGroup {
            @JvmName("background") fun background(): Color = tokens.surface
        }
        fun primary(): PrimaryFnGroup = PrimaryFnGroup()
        val roundedCheckBox: State<ColorsHolder.ButtonColors2> get() = mutableStateOf(controls.buttonColors)
    }
    fun buttons(): ButtonsFnGroup = ButtonsFnGroup()
    /**
     * b().a is the text token in a State built per read.
     */
    inner class CFnGroup {
        inner class BFnGroup {
            val a: State<Color> get() = stateOf(tokens.text)
        }
        fun b(): BFnGroup = BFnGroup()
    }
    fun c(): CFnGroup = CFnGroup()
    /**
     * background.fill is surfaceHigh in a State, base.primary and base.secondary are both
     * surfaceHigh, and placeholder.background is surfaceLow, abstracts.lower, in a State.
     */
    inner class CardGroup {
        inner class BackgroundGroup {
            val fill: State<Color> get() = stateOf(tokens.surfaceHigh)
        }
        val background: BackgroundGroup get() = BackgroundGroup()
        inner class BaseGroup {
            @get:JvmName("getPrimary") val primary: Color get() = tokens.surfaceHigh
            @get:JvmName("getSecondary") val secondary: Color get() = tokens.surfaceHigh
        }
        val base: BaseGroup get() = BaseGroup()
        inner class PlaceholderGroup {
            val background: State<Color> get() = stateOf(tokens.surfaceLow)
        }
        val placeholder: PlaceholderGroup get() = PlaceholderGroup()
    }
    val card: CardGroup get() = CardGroup()
    @get:JvmName("getCharcoal") val charcoal: Color get() = tokens.black
    /**
     * container, a State, and ripple() both give surfaceHigh, so the ripple drawn on a chip is the
     * same colour as the chip.
     */
    inner class ChipColorsFnGroup {
        val container: State<Color> get() = stateOf(tokens.surfaceHigh)
        @JvmName("ripple") fun ripple(): Color = tokens.surfaceHigh
    }
    fun chipColors(): ChipColorsFnGroup = ChipColorsFnGroup()
    /**
     * tertiary.primaryColor is the accent token, confirmation.fmx_blue.
     */
    inner class ClickableGroup {
        inner class TertiaryGroup {
            @get:JvmName("getPrimaryColor") val primaryColor: Color get() = tokens.accent
        }
        val tertiary: TertiaryGroup get() = TertiaryGroup()
    }
    val clickable: ClickableGroup get() = ClickableGroup()
    /**
     * The same grey is reachable two ways: gray200.value() and neutral.gray200 both return
     * clr_200, one through a function and one through a property. gray300 is clr_300 and
     * colorState the text token in a State.
     */
    inner class ColorResourcesGroup {
        val colorState: State<Color> get() = stateOf(tokens.text)
        inner class Gray200Group {
            @JvmName("value") fun value(): Color = tokens.gray200
        }
        val gray200: Gray200Group get() = Gray200Group()
        @get:JvmName("getGray300") val gray300: Color get() = tokens.gray300
        inner class NeutralGroup {
            @get:JvmName("getGray200") val gray200: Color get() = tokens.gray200
        }
        val neutral: NeutralGroup get() = NeutralGroup()
    }
    val colorResources: ColorResourcesGroup get() = ColorResourcesGroup()
    /**
     * colorScheme().text().primary() is the text token; the function form keeps it apart from the
     * text property groups.
     */
    inner class ColorSchemeFnGroup {
        inner class TextFnGroup {
            @JvmName("primary") fun primary(): Color = tokens.text
        }
        fun text(): TextFnGroup = TextFnGroup()
    }
    fun colorScheme(): ColorSchemeFnGroup = ColorSchemeFnGroup()
    /**
     * The colors() function returns this group with its single background property, the surface
     * token, while the colors property returns ColorsGroup; the two are separate classes.
     */
    inner class ColorsFnGroup {
        @get:JvmName("getBackground") val background: Color get() = tokens.surface
    }
    fun colors(): ColorsFnGroup = ColorsFnGroup()
    /**
     * buttonColors reads controls.buttonColors directly on each read. forms.placeholder is
     * surfaceLow while forms.disabledHint is the disabled text colour; gray100 is a State, while
     * gray600 and gray700 are plain Colors.
     */
    inner class ColorsGroup {
        inner class BackgroundsGroup {
            @get:JvmName("getPrimary") val primary: Color get() = tokens.surface
        }
        val backgrounds: BackgroundsGroup get() = BackgroundsGroup()
        val buttonColors: ColorsHolder.ButtonColors2 get() = controls.buttonColors
        inner class FormsGroup {
            @get:JvmName("getDisabledHint") val disabledHint: Color get() = tokens.textDisabled
            @get:JvmName("getPlaceholder") val placeholder: Color get() = tokens.surfaceLow
            @get:JvmName("getText") val text: Color get() = tokens.text
        }
        val forms: FormsGroup get() = FormsGroup()
        val gray100: State<Color> get() = stateOf(tokens.gray100)
        @get:JvmName("getGray600") val gray600: Color get() = tokens.gray600
        @get:JvmName("getGray700") val gray700: Color get() = tokens.gray700
        inner class SurfaceGroup {
            @get:JvmName("getBackground") val background: Color get() = tokens.surface
        }
        val surface: SurfaceGroup get() = SurfaceGroup()
        inner class TextGroup {
            @get:JvmName("getPrimary") val primary: Color get() = tokens.text
        }
        val text: TextGroup get() = TextGroup()
    }
    val colors: ColorsGroup get() = ColorsGroup()
    /**
     * licensePlate() returns nine States, each built at read time: backgrounds are surface,
     * borders outline and texts text, except secondaryText, which is textWeak. In switchColors()
     * the checked thumb and track are the accent, and every other thumb is textDisabled and every
     * other track surfaceLow, so an unchecked switch and a disabled one are drawn alike.
     */
    inner class ComponentsFnGroup {
        inner class BottomSheetFnGroup {
            @JvmName("container") fun container(): Color = tokens.surfaceHigh
        }
        fun bottomSheet(): BottomSheetFnGroup = BottomSheetFnGroup()
        inner class LicensePlateFnGroup {
            val defaultBackground: State<Color> get() = stateOf(tokens.surface)
            val defaultBorder: State<Color> get() = stateOf(tokens.outline)
            val defaultText: State<Color> get() = stateOf(tokens.text)
            val primaryBackground: State<Color> get() = stateOf(tokens.surface)
            val primaryBorder: State<Color> get() = stateOf(tokens.outline)
            val primaryText: State<Color> get() = stateOf(tokens.text)
            val secondaryBorder: State<Color> get() = stateOf(tokens.outline)
            val secondaryText: State<Color> get() = stateOf(tokens.textWeak)
            val tertiaryBorder: State<Color> get() = stateOf(tokens.outline)
        }
        fun licensePlate(): LicensePlateFnGroup = LicensePlateFnGroup()
        inner class SwitchColorsFnGroup {
            val checkedThumb: State<Color> get() = stateOf(tokens.accent)
            val checkedTrack: State<Color> get() = stateOf(tokens.accent)
            val disabledCheckedThumb: State<Color> get() = stateOf(tokens.textDisabled)
            val disabledCheckedTrack: State<Color> get() = stateOf(tokens.surfaceLow)
            val disabledUncheckedThumb: State<Color> get() = stateOf(tokens.textDisabled)
            val disabledUncheckedTrack: State<Color> get() = stateOf(tokens.surfaceLow)
            val uncheckedThumb: State<Color> get() = stateOf(tokens.textDisabled)
            val uncheckedTrack: State<Color> get() = stateOf(tokens.surfaceLow)
        }
        fun switchColors(): SwitchColorsFnGroup = SwitchColorsFnGroup()
    }
    fun components(): ComponentsFnGroup = ComponentsFnGroup()
    /**
     * emergency().primary() and secondary() both read map.emergency. icon().accent() is brandText,
     * onDark().primary() the white token and signal().secondary() map.signal; the remaining
     * functions give the text token or, for primary().main(), the accent.
     */
    inner class ContentFnGroup {
        inner class EmergencyFnGroup {
            @JvmName("primary") fun primary(): Color = tokens.emergency
            @JvmName("secondary") fun secondary(): Color = tokens.emergency
        }
        fun emergency(): EmergencyFnGroup = EmergencyFnGroup()
        inner class IconFnGroup {
            @JvmName("accent") fun accent(): Color = tokens.brandText
            @JvmName("primary") fun primary(): Color = tokens.text
        }
        fun icon(): IconFnGroup = IconFnGroup()
        inner class ListItemFnGroup {
            @JvmName("background") fun background(): Color = tokens.surfaceHigh
            val iconTint: State<Color> get() = stateOf(tokens.text)
        }
        fun listItem(): ListItemFnGroup = ListItemFnGroup()
        inner class OnLightFnGroup {
            @JvmName("primary") fun primary(): Color = tokens.text
        }
        fun onLight(): OnLightFnGroup = OnLightFnGroup()
        inner class OnDarkFnGroup {
            @JvmName("primary") fun primary(): Color = tokens.white
        }
        fun onDark(): OnDarkFnGroup = OnDarkFnGroup()
        inner class OnSelectionFnGroup {
            @JvmName("color") fun color(): Color = tokens.text
        }
        fun onSelection(): OnSelectionFnGroup = OnSelectionFnGroup()
        inner class OnSurfaceFnGroup {
            @JvmName("primary") fun primary(): Color = tokens.text
        }
        fun onSurface(): OnSurfaceFnGroup = OnSurfaceFnGroup()
        inner class PrimaryFnGroup {
            @JvmName("main") fun main(): Color = tokens.accent
        }
        fun primary(): PrimaryFnGroup = PrimaryFnGroup()
        inner class SignalFnGroup {
            @JvmName("secondary") fun secondary(): Color = tokens.signal
        }
        fun signal(): SignalFnGroup = SignalFnGroup()
    }
    fun content(): ContentFnGroup = ContentFnGroup()
    /**
     * Content colours drawn from several groups. muted, disabled and base.muted are textDisabled,
     * the link and text accents are brandText, placeholder is surfaceLow, and the status members
     * use the status surfaces: status.error is permissions.status.danger, not the dangerText that
     * ButtonGroup.destructive uses.
     */
    inner class ContentGroup {
        inner class ActionGroup {
            @get:JvmName("getPrimary") val primary: Color get() = tokens.accent
        }
        val action: ActionGroup get() = ActionGroup()
        inner class BaseGroup {
            @get:JvmName("getMuted") val muted: Color get() = tokens.textDisabled
            @get:JvmName("getOutline") val outline: Color get() = tokens.outline
            @get:JvmName("getPrimary") val primary: Color get() = tokens.text
        }
        val base: BaseGroup get() = BaseGroup()
        inner class CardGroup {
            @get:JvmName("getBackground") val background: Color get() = tokens.surfaceHigh
            @get:JvmName("getIcon") val icon: Color get() = tokens.text
            @get:JvmName("getPrimaryText") val primaryText: Color get() = tokens.text
            @get:JvmName("getSecondaryText") val secondaryText: Color get() = tokens.textWeak
        }
        val card: CardGroup get() = CardGroup()
        val disabled: State<Color> get() = stateOf(tokens.textDisabled)
        inner class IconGroup {
            @get:JvmName("getPrimary") val primary: Color get() = tokens.text
            @get:JvmName("getTint") val tint: Color get() = tokens.text
        }
        val icon: IconGroup get() = IconGroup()
        inner class LinkGroup {
            @get:JvmName("getPrimary") val primary: Color get() = tokens.brandText
        }
        val link: LinkGroup get() = LinkGroup()
        @get:JvmName("getMuted") val muted: Color get() = tokens.textDisabled
        inner class NeutralGroup {
            @get:JvmName("getPrimary") val primary: Color get() = tokens.text
        }
        val neutral: NeutralGroup get() = NeutralGroup()
        @get:JvmName("getPlaceholder") val placeholder: Color get() = tokens.surfaceLow
        // All four members are the text token. copy(alpha) replaces the alpha rather than scaling
        // it: if the text colour already has alpha 0.8, copy(0.5f) gives alpha 0.5, not 0.4.
        inner class PrimaryGroup {
            @get:JvmName("getColor") val color: Color get() = tokens.text
            @get:JvmName("getDefault") val default: Color get() = tokens.text
            @get:JvmName("getIcon") val icon: Color get() = tokens.text
            @get:JvmName("getTint") val tint: Color get() = tokens.text
            /** The primary content colour at [alpha]. */
            fun copy(alpha: Float): Color = color.copy(alpha = alpha)
        }
        val primary: PrimaryGroup get() = PrimaryGroup()
        inner class SecondaryGroup {
            @get:JvmName("getColor") val color: Color get() = tokens.text
        }
        val secondary: SecondaryGroup get() = SecondaryGroup()
        inner class StatusGroup {
            // The success surface, permissions.status.success, in a State filled at read time; the
            // error and warning members beside it are plain Colors.
            val charging: State<Color> get() = stateOf(tokens.success)
            @get:JvmName("getError") val error: Color get() = tokens.danger
            @get:JvmName("getWarning") val warning: Color get() = tokens.warning
        }
        val status: StatusGroup get() = StatusGroup()
        inner class TextGroup {
            @get:JvmName("getAccent") val accent: Color get() = tokens.brandText
            @get:JvmName("getBody") val body: Color get() = tokens.text
            @get:JvmName("getPrimary") val primary: Color get() = tokens.text
            @get:JvmName("getSecondary") val secondary: Color get() = tokens.textWeak
            @get:JvmName("getTitle") val title: Color get() = tokens.text
        }
        val text: TextGroup get() = TextGroup()
    }
    val content: ContentGroup get() = ContentGroup()
    /**
     * error is the danger surface token, permissions.status.danger.
     */
    inner class CoreGroup {
        @get:JvmName("getError") val error: Color get() = tokens.danger
    }
    val core: CoreGroup get() = CoreGroup()
    /**
     * Both functions return the text token; this top-level DFnGroup is separate from the DFnGroup
     * nested in AFnGroup and BFnGroup.
     */
    inner class DFnGroup {
        @JvmName("a") fun a(): Color = tokens.text
        @JvmName("c") fun c(): Color = tokens.text
    }
    fun d(): DFnGroup = DFnGroup()
    /**
     * selectedDay is the accent and value the text token, so a selected day follows `confirmation`
     * and plain values follow `foregrounds`.
     */
    inner class DatePickerGroup {
        @get:JvmName("getSelectedDay") val selectedDay: Color get() = tokens.accent
        @get:JvmName("getValue") val value: Color get() = tokens.text
    }
    val datePicker: DatePickerGroup get() = DatePickerGroup()
    @get:JvmName("getDescriptionColor") val descriptionColor: Color get() = tokens.textWeak
    /**
     * color is a State filled at read time; primary.color and subtle.color are plain Colors, and
     * all three are the outline token, so the subtle divider matches the primary one.
     */
    inner class DividerGroup {
        val color: State<Color> get() = stateOf(tokens.outline)
        inner class PrimaryGroup {
            @get:JvmName("getColor") val color: Color get() = tokens.outline
        }
        val primary: PrimaryGroup get() = PrimaryGroup()
        inner class SubtleGroup {
            @get:JvmName("getColor") val color: Color get() = tokens.outline
        }
        val subtle: SubtleGroup get() = SubtleGroup()
    }
    val divider: DividerGroup get() = DividerGroup()
    /**
     * Eight functions, b() through i(), each returning the text token.
     */
    inner class EFnGroup {
        @JvmName("b") fun b(): Color = tokens.text
        @JvmName("c") fun c(): Color = tokens.text
        @JvmName("d") fun d(): Color = tokens.text
        @JvmName("e") fun e(): Color = tokens.text
        @JvmName("f") fun f(): Color = tokens.text
        @JvmName("g") fun g(): Color = tokens.text
        @JvmName("h") fun h(): Color = tokens.text
        @JvmName("i") fun i(): Color = tokens.text
    }
    fun e(): EFnGroup = EFnGroup()
    /**
     * Pairs content with its surface: feedbackIcon is dangerText from foregrounds.statusContent
     * and feedbackMessageBackground is the danger surface from permissions.status, so each of the
     * two groups controls one half of the message.
     */
    inner class ErrorColorsFnGroup {
        @JvmName("feedbackIcon") fun feedbackIcon(): Color = tokens.dangerText
        @JvmName("feedbackMessageBackground") fun feedbackMessageBackground(): Color = tokens.danger
    }
    fun errorColors(): ErrorColorsFnGroup = ErrorColorsFnGroup()
    /**
     * accent maps one member to each status surface plus highlight as white, secondary as the
     * accent and tertiary as textDisabled. brand.primary and brand.variant are both the accent;
     * neutral.primary is the surface token.
     */
    inner class FillGroup {
        inner class AccentGroup {
            @get:JvmName("getError") val error: Color get() = tokens.danger
            @get:JvmName("getHighlight") val highlight: Color get() = tokens.white
            @get:JvmName("getInfo") val info: Color get() = tokens.info
            @get:JvmName("getSecondary") val secondary: Color get() = tokens.accent
            @get:JvmName("getSuccess") val success: Color get() = tokens.success
            @get:JvmName("getTertiary") val tertiary: Color get() = tokens.textDisabled
            @get:JvmName("getWarning") val warning: Color get() = tokens.warning
        }
        val accent: AccentGroup get() = AccentGroup()
        inner class BrandGroup {
            @get:JvmName("getPrimary") val primary: Color get() = tokens.accent
            @get:JvmName("getVariant") val variant: Color get() = tokens.accent
        }
        val brand: BrandGroup get() = BrandGroup()
        inner class NeutralGroup {
            @get:JvmName("getPrimary") val primary: Color get() = tokens.surface
        }
        val neutral: NeutralGroup get() = NeutralGroup()
    }
    val fill: FillGroup get() = FillGroup()
    /**
     * The surface token, abstracts.low, used as content colour on filled buttons.
     */
    @get:JvmName("getFilledButtonContentColor") val filledButtonContentColor: Color get() = tokens.surface
    /**
     * primary().accent() is the accent and primary().title() the text token.
     */
    inner class ForegroundFnGroup {
        inner class PrimaryFnGroup {
            @JvmName("accent") fun accent(): Color = tokens.accent
            @JvmName("title") fun title(): Color = tokens.text
        }
        fun primary(): PrimaryFnGroup = PrimaryFnGroup()
    }
    fun foreground(): ForegroundFnGroup = ForegroundFnGroup()
    /**
     * Three nested groups, icon, text and icons, each with a primary that is the text token.
     */
    inner class ForegroundGroup {
        inner class IconGroup {
            @get:JvmName("getPrimary") val primary: Color get() = tokens.text
        }
        val icon: IconGroup get() = IconGroup()
        inner class TextGroup {
            @get:JvmName("getPrimary") val primary: Color get() = tokens.text
        }
        val text: TextGroup get() = TextGroup()
        inner class IconsGroup {
            @get:JvmName("getPrimary") val primary: Color get() = tokens.text
        }
        val icons: IconsGroup get() = IconsGroup()
    }
    val foreground: ForegroundGroup get() = ForegroundGroup()
    /**
     * The g() function and the g property coexist; g().b() and g.f both resolve to the text token.
     */
    inner class GFnGroup {
        @JvmName("b") fun b(): Color = tokens.text
    }
    fun g(): GFnGroup = GFnGroup()
    inner class GGroup {
        @get:JvmName("getF") val f: Color get() = tokens.text
    }
    val g: GGroup get() = GGroup()
    /**
     * cardBackground is surfaceHigh in a State built per read.
     */
    inner class GetBackgroundColorsFnGroup {
        val cardBackground: State<Color> get() = stateOf(tokens.surfaceHigh)
    }
    fun getBackgroundColors(): GetBackgroundColorsFnGroup = GetBackgroundColorsFnGroup()
    /**
     * getColor() is the text token. iconColors builds a new IconColorsGroup each read, and
     * backgrounds.dark and light are the black and white tokens. Because this class declares a
     * function named getPalette, the palette property below needs a different JVM getter name.
     */
    inner class GetPaletteFnGroup {
        @JvmName("getColor") fun getColor(): Color = tokens.text
        inner class IconColorsGroup {
            @get:JvmName("getTint") val tint: Color get() = tokens.text
            @JvmField val activeTint: State<Color> = stateOf(tokens.accent)
            @JvmField val defaultTint: State<Color> = stateOf(tokens.text)
        }
        val iconColors: IconColorsGroup get() = IconColorsGroup()
        inner class BackgroundsGroup {
            @get:JvmName("getDark") val dark: Color get() = tokens.black
            @get:JvmName("getLight") val light: Color get() = tokens.white
        }
        val backgrounds: BackgroundsGroup get() = BackgroundsGroup()
        inner class PrimaryGroup {
            @get:JvmName("getValue") val value: Color get() = tokens.accent
        }
        val primary: PrimaryGroup get() = PrimaryGroup()
        inner class TextGroup {
            @get:JvmName("getSubtle") val subtle: Color get() = tokens.textWeak
        }
        val text: TextGroup get() = TextGroup()
    }
    fun getPalette(): GetPaletteFnGroup = GetPaletteFnGroup()
    /**
     * The pro title gradient list, footer.proTitleGradient, in a new State per read;
     * labels().gradient returns the same list.
     */
    inner class GradientsGroup {
        val gradient: State<List<Color>> get() = mutableStateOf(footer.proTitleGradient)
    }
    val gradients: GradientsGroup get() = GradientsGroup()
    /**
     * Three grey steps, clr_100, clr_300 and clr_500, exposed directly on the palette.
     */
    @get:JvmName("getGray100") val gray100: Color get() = tokens.gray100
    @get:JvmName("getGray300") val gray300: Color get() = tokens.gray300
    @get:JvmName("getGray500") val gray500: Color get() = tokens.gray500
    /**
     * background is the surface token in a State filled at read time; icon is the text token.
     */
    inner class HeaderGroup {
        val background: State<Color> get() = stateOf(tokens.surface)
        @get:JvmName("getIcon") val icon: Color get() = tokens.text
    }
    val header: HeaderGroup get() = HeaderGroup()
    /**
     * a.value.a() is the text token, reached through two property groups and one function.
     */
    inner class IFnGroup {
        inner class AGroup {
            inner class ValueGroup {
                @JvmName("a") fun a(): Color = tokens.text
            }
            val value: ValueGroup get() = ValueGroup()
        }
        val a: AGroup get() = AGroup()
    }
    fun i(): IFnGroup = IFnGroup()
    /**
     * background().color is the surface token in a State built per read.
     */
    inner class IconFnGroup {
        inner class BackgroundFnGroup {
            val color: State<Color> get() = stateOf(tokens.surface)
        }
        fun background(): BackgroundFnGroup = BackgroundFnGroup()
    }
    fun icon(): IconFnGroup = IconFnGroup()
    /**
     * container.background is the surface token; secondary.contentColor is textWeak and every
     * other member the text token.
     */
    inner class IconGroup {
        inner class ContainerGroup {
            @get:JvmName("getBackground") val background: Color get() = tokens.surface
        }
        val container: ContainerGroup get() = ContainerGroup()
        inner class NeutralGroup {
            @get:JvmName("getPrimary") val primary: Color get() = tokens.text
        }
        val neutral: NeutralGroup get() = NeutralGroup()
        @get:JvmName("getPrimary") val primary: Color get() = tokens.text
        inner class SecondaryGroup {
            @get:JvmName("getContentColor") val contentColor: Color get() = tokens.textWeak
        }
        val secondary: SecondaryGroup get() = SecondaryGroup()
        @get:JvmName("getTint") val tint: Color get() = tokens.text
        inner class DefaultGroup {
            @get:JvmName("getPrimary") val primary: Color get() = tokens.text
        }
        val default: DefaultGroup get() = DefaultGroup()
    }
    val icon: IconGroup get() = IconGroup()
    /**
     * color.state is the surface token in a State built per read.
     */
    inner class IconBackgroundGroup {
        inner class ColorGroup {
            val state: State<Color> get() = stateOf(tokens.surface)
        }
        val color: ColorGroup get() = ColorGroup()
    }
    val iconBackground: IconBackgroundGroup get() = IconBackgroundGroup()
    /**
     * The iconColors() function returns this group, while the iconColors property further down
     * returns IconColorsGroup; both give the text token for their primary and tint colours.
     */
    inner class IconColorsFnGroup {
        inner class DefaultSetFnGroup {
            @JvmName("tint") fun tint(): Color = tokens.text
        }
        fun defaultSet(): DefaultSetFnGroup = DefaultSetFnGroup()
        @JvmName("primary") fun primary(): Color = tokens.text
    }
    fun iconColors(): IconColorsFnGroup = IconColorsFnGroup()
    /**
     * The disabled text colour, foregrounds.foregrounds.disabled.
     */
    @get:JvmName("getIconDisabled") val iconDisabled: Color get() = tokens.textDisabled
    /**
     * A function and a property named iconTint coexist with different JVM names, iconTint() and
     * getIconTint(); both return the text token.
     */
    @JvmName("iconTint") fun iconTint(): Color = tokens.text
    @get:JvmName("getIconTint") val iconTint: Color get() = tokens.text
    /**
     * checkbox() is the text token.
     */
    inner class IconsFnGroup {
        @JvmName("checkbox") fun checkbox(): Color = tokens.text
    }
    fun icons(): IconsFnGroup = IconsFnGroup()
    /**
     * secondary is textWeak; arrow, tint, primary and the nested groups are the text token.
     */
    inner class IconsGroup {
        @get:JvmName("getArrow") val arrow: Color get() = tokens.text
        inner class CheckMarkGroup {
            @get:JvmName("getTint") val tint: Color get() = tokens.text
        }
        val checkMark: CheckMarkGroup get() = CheckMarkGroup()
        inner class NeutralGroup {
            @get:JvmName("getPrimary") val primary: Color get() = tokens.text
        }
        val neutral: NeutralGroup get() = NeutralGroup()
        @get:JvmName("getSecondary") val secondary: Color get() = tokens.textWeak
        @get:JvmName("getTint") val tint: Color get() = tokens.text
        @get:JvmName("getPrimary") val primary: Color get() = tokens.text
    }
    val icons: IconsGroup get() = IconsGroup()
    /**
     * The outline token, outlines.outlines.default.
     */
    @JvmName("indicatorColor") fun indicatorColor(): Color = tokens.outline
    /**
     * background.primary is surfaceHigh, permissions.abstracts.higher.
     */
    inner class InputGroup {
        inner class BackgroundGroup {
            @get:JvmName("getPrimary") val primary: Color get() = tokens.surfaceHigh
        }
        val background: BackgroundGroup get() = BackgroundGroup()
    }
    val input: InputGroup get() = InputGroup()
    /**
     * main.base.main is the accent, three property reads deep.
     */
    inner class InvertGroup {
        inner class MainGroup {
            inner class BaseGroup {
                @get:JvmName("getMain") val main: Color get() = tokens.accent
            }
            val base: BaseGroup get() = BaseGroup()
        }
        val main: MainGroup get() = MainGroup()
    }
    val invert: InvertGroup get() = InvertGroup()
    /**
     * Three nested function groups whose functions all return the text token; its AFnGroup and
     * BFnGroup are classes of their own, separate from the top-level ones with those names.
     */
    inner class JFnGroup {
        inner class AFnGroup {
            @JvmName("a") fun a(): Color = tokens.text
        }
        fun a(): AFnGroup = AFnGroup()
        inner class BFnGroup {
            @JvmName("a") fun a(): Color = tokens.text
            @JvmName("b") fun b(): Color = tokens.text
        }
        fun b(): BFnGroup = BFnGroup()
        inner class CFnGroup {
            @JvmName("d") fun d(): Color = tokens.text
        }
        fun c(): CFnGroup = CFnGroup()
    }
    fun j(): JFnGroup = JFnGroup()
    /**
     * gradient is the same footer.proTitleGradient list that gradients.gradient returns, and tint
     * the text token, both wrapped in new States on each read.
     */
    inner class LabelsFnGroup {
        val gradient: State<List<Color>> get() = mutableStateOf(footer.proTitleGradient)
        val tint: State<Color> get() = stateOf(tokens.text)
    }
    fun labels(): LabelsFnGroup = LabelsFnGroup()
    /**
     * Every member is a State built at read time. The named background groups all give the surface
     * token, primary and textPrimary give the text token, secondary and textSecondary give
     * textWeak, and white gives the white token.
     */
    inner class LicenseGroup {
        inner class AlbaniaGroup {
            val background: State<Color> get() = stateOf(tokens.surface)
        }
        val albania: AlbaniaGroup get() = AlbaniaGroup()
        inner class AndorraGroup {
            val background: State<Color> get() = stateOf(tokens.surface)
        }
        val andorra: AndorraGroup get() = AndorraGroup()
        val primary: State<Color> get() = stateOf(tokens.text)
        val secondary: State<Color> get() = stateOf(tokens.textWeak)
        val textPrimary: State<Color> get() = stateOf(tokens.text)
        val textSecondary: State<Color> get() = stateOf(tokens.textWeak)
        inner class UkGroup {
            val background: State<Color> get() = stateOf(tokens.surface)
        }
        val uk: UkGroup get() = UkGroup()
        val white: State<Color> get() = stateOf(tokens.white)
    }
    val license: LicenseGroup get() = LicenseGroup()
    /**
     * divider().color is the outline token in a State per read; lines.divider below returns the
     * same colour.
     */
    inner class LinesFnGroup {
        inner class DividerFnGroup {
            val color: State<Color> get() = stateOf(tokens.outline)
        }
        fun divider(): DividerFnGroup = DividerFnGroup()
    }
    fun lines(): LinesFnGroup = LinesFnGroup()
    inner class LinesGroup {
        val divider: State<Color> get() = stateOf(tokens.outline)
    }
    val lines: LinesGroup get() = LinesGroup()
    /**
     * item().background() is surfaceHigh.
     */
    inner class ListFnGroup {
        inner class ItemFnGroup {
            @JvmName("background") fun background(): Color = tokens.surfaceHigh
        }
        fun item(): ItemFnGroup = ItemFnGroup()
    }
    fun list(): ListFnGroup = ListFnGroup()
    /**
     * ripple is the same surfaceHigh as background, and divider the outline token; primaryText and
     * text are the text token and secondaryText textWeak.
     */
    inner class ListItemGroup {
        @get:JvmName("getBackground") val background: Color get() = tokens.surfaceHigh
        @get:JvmName("getDivider") val divider: Color get() = tokens.outline
        @get:JvmName("getPrimaryText") val primaryText: Color get() = tokens.text
        @get:JvmName("getRipple") val ripple: Color get() = tokens.surfaceHigh
        @get:JvmName("getSecondaryText") val secondaryText: Color get() = tokens.textWeak
        @get:JvmName("getText") val text: Color get() = tokens.text
    }
    val listItem: ListItemGroup get() = ListItemGroup()
    /**
     * background.secondary is surfaceHigh, base.main the accent, and base.extra and
     * foreground.base the text token.
     */
    inner class MainGroup {
        inner class BackgroundGroup {
            @get:JvmName("getSecondary") val secondary: Color get() = tokens.surfaceHigh
        }
        val background: BackgroundGroup get() = BackgroundGroup()
        inner class BaseGroup {
            @get:JvmName("getExtra") val extra: Color get() = tokens.text
            @get:JvmName("getMain") val main: Color get() = tokens.accent
        }
        val base: BaseGroup get() = BaseGroup()
        inner class ForegroundGroup {
            @get:JvmName("getBase") val base: Color get() = tokens.text
        }
        val foreground: ForegroundGroup get() = ForegroundGroup()
    }
    val main: MainGroup get() = MainGroup()
    /**
     * background() and surface() both give the surface token and primary() and text().primary()
     * the text token. This function group is separate from the neutral property's NeutralGroup.
     */
    inner class NeutralFnGroup {
        @JvmName("background") fun background(): Color = tokens.surface
        @JvmName("primary") fun primary(): Color = tokens.text
        @JvmName("surface") fun surface(): Color = tokens.surface
        inner class TextFnGroup {
            @JvmName("primary") fun primary(): Color = tokens.text
        }
        fun text(): TextFnGroup = TextFnGroup()
    }
    fun neutral(): NeutralFnGroup = NeutralFnGroup()
    /**
     * Draws on four raw groups: container and background.primary are the surface token, dark is
     * black, highlight and light are white, the grays map to clr_100, clr_400 and clr_800, and
     * icon.primary and text are the text token.
     */
    inner class NeutralGroup {
        inner class BackgroundGroup {
            @get:JvmName("getPrimary") val primary: Color get() = tokens.surface
        }
        val background: BackgroundGroup get() = BackgroundGroup()
        @get:JvmName("getContainer") val container: Color get() = tokens.surface
        @get:JvmName("getDark") val dark: Color get() = tokens.black
        @get:JvmName("getGray100") val gray100: Color get() = tokens.gray100
        @get:JvmName("getGray400") val gray400: Color get() = tokens.gray400
        @get:JvmName("getGray800") val gray800: Color get() = tokens.gray800
        @get:JvmName("getHighlight") val highlight: Color get() = tokens.white
        inner class IconGroup {
            @get:JvmName("getPrimary") val primary: Color get() = tokens.text
        }
        val icon: IconGroup get() = IconGroup()
        @get:JvmName("getLight") val light: Color get() = tokens.white
        @get:JvmName("getText") val text: Color get() = tokens.text
    }
    val neutral: NeutralGroup get() = NeutralGroup()
    /**
     * surface is the surface token, abstracts.low.
     */
    inner class NeutralColorsGroup {
        @get:JvmName("getSurface") val surface: Color get() = tokens.surface
    }
    val neutralColors: NeutralColorsGroup get() = NeutralColorsGroup()
    /**
     * accent.info and accent.warning are the status surfaces and highlight the white token;
     * neutral.primary is surface, secondary surfaceHigh and disabled textDisabled.
     */
    inner class OnFillGroup {
        inner class AccentGroup {
            @get:JvmName("getHighlight") val highlight: Color get() = tokens.white
            @get:JvmName("getInfo") val info: Color get() = tokens.info
            @get:JvmName("getWarning") val warning: Color get() = tokens.warning
        }
        val accent: AccentGroup get() = AccentGroup()
        inner class BrandGroup {
            @get:JvmName("getPrimary") val primary: Color get() = tokens.accent
        }
        val brand: BrandGroup get() = BrandGroup()
        inner class NeutralGroup {
            @get:JvmName("getDisabled") val disabled: Color get() = tokens.textDisabled
            @get:JvmName("getPrimary") val primary: Color get() = tokens.surface
            @get:JvmName("getSecondary") val secondary: Color get() = tokens.surfaceHigh
        }
        val neutral: NeutralGroup get() = NeutralGroup()
    }
    val onFill: OnFillGroup get() = OnFillGroup()
    /**
     * The surface token, abstracts.low, not a text colour.
     */
    @get:JvmName("getOnSurface") val onSurface: Color get() = tokens.surface
    /**
     * primary.stateColor is the outline token.
     */
    inner class OutlineGroup {
        inner class PrimaryGroup {
            @get:JvmName("getStateColor") val stateColor: Color get() = tokens.outline
        }
        val primary: PrimaryGroup get() = PrimaryGroup()
    }
    val outline: OutlineGroup get() = OutlineGroup()
    /**
     * base() and color() both give the scrim token, map.scrim; the overlay property below returns
     * the same colour as properties.
     */
    inner class OverlayFnGroup {
        @JvmName("base") fun base(): Color = tokens.scrim
        @JvmName("color") fun color(): Color = tokens.scrim
    }
    fun overlay(): OverlayFnGroup = OverlayFnGroup()
    inner class OverlayGroup {
        @get:JvmName("getBase") val base: Color get() = tokens.scrim
        @get:JvmName("getScrim") val scrim: Color get() = tokens.scrim
    }
    val overlay: OverlayGroup get() = OverlayGroup()
    /**
     * fabBackground is surfaceHigh in a State. on() returns properties, not functions.
     * surface().base and raised are both the surface token, text().alert() is dangerText and
     * input().hint() textDisabled; the rest give the text token or surfaceHigh.
     */
    inner class PaletteFnGroup {
        val fabBackground: State<Color> get() = stateOf(tokens.surfaceHigh)
        inner class IconsFnGroup {
            @JvmName("primary") fun primary(): Color = tokens.text
        }
        fun icons(): IconsFnGroup = IconsFnGroup()
        inner class InputFnGroup {
            @JvmName("background") fun background(): Color = tokens.surfaceHigh
            @JvmName("hint") fun hint(): Color = tokens.textDisabled
            @JvmName("text") fun text(): Color = tokens.text
        }
        fun input(): InputFnGroup = InputFnGroup()
        inner class OnFnGroup {
            @get:JvmName("getError") val error: Color get() = tokens.danger
            @get:JvmName("getMinor") val minor: Color get() = tokens.textDisabled
            @get:JvmName("getPrimary") val primary: Color get() = tokens.text
            @get:JvmName("getTertiary") val tertiary: Color get() = tokens.textDisabled
        }
        fun on(): OnFnGroup = OnFnGroup()
        inner class SectionFnGroup {
            @JvmName("color") fun color(): Color = tokens.text
        }
        fun section(): SectionFnGroup = SectionFnGroup()
        inner class SurfaceFnGroup {
            @get:JvmName("getBase") val base: Color get() = tokens.surface
            @get:JvmName("getRaised") val raised: Color get() = tokens.surface
        }
        fun surface(): SurfaceFnGroup = SurfaceFnGroup()
        inner class TextFnGroup {
            @JvmName("alert") fun alert(): Color = tokens.dangerText
            @JvmName("primary") fun primary(): Color = tokens.text
        }
        fun text(): TextFnGroup = TextFnGroup()
        inner class TonesFnGroup {
            @JvmName("base") fun base(): Color = tokens.text
        }
        fun tones(): TonesFnGroup = TonesFnGroup()
        inner class PrimaryFnGroup {
            @JvmName("value") fun value(): Color = tokens.text
        }
        fun primary(): PrimaryFnGroup = PrimaryFnGroup()
    }
    fun palette(): PaletteFnGroup = PaletteFnGroup()
    /**
     * accent.primary is the accent but accent.secondary is brandText. main.card is surfaceHigh,
     * onSurface and surface.background are the surface token, and textColors.caption is textWeak.
     */
    inner class PaletteGroup {
        inner class AccentGroup {
            @get:JvmName("getPrimary") val primary: Color get() = tokens.accent
            @get:JvmName("getSecondary") val secondary: Color get() = tokens.brandText
        }
        val accent: AccentGroup get() = AccentGroup()
        inner class BrandGroup {
            @get:JvmName("getPrimary") val primary: Color get() = tokens.accent
        }
        val brand: BrandGroup get() = BrandGroup()
        inner class IconGroup {
            @get:JvmName("getPrimary") val primary: Color get() = tokens.text
        }
        val icon: IconGroup get() = IconGroup()
        inner class MainGroup {
            @get:JvmName("getCard") val card: Color get() = tokens.surfaceHigh
            @get:JvmName("getOnPrimary") val onPrimary: Color get() = tokens.text
            @get:JvmName("getPrimary") val primary: Color get() = tokens.text
        }
        val main: MainGroup get() = MainGroup()
        @get:JvmName("getOnSurface") val onSurface: Color get() = tokens.surface
        inner class PrimaryGroup {
            @get:JvmName("getMain") val main: Color get() = tokens.accent
        }
        val primary: PrimaryGroup get() = PrimaryGroup()
        inner class SecondaryGroup {
            @get:JvmName("getAccent") val accent: Color get() = tokens.accent
            @get:JvmName("getMain") val main: Color get() = tokens.accent
        }
        val secondary: SecondaryGroup get() = SecondaryGroup()
        inner class SurfaceGroup {
            @get:JvmName("getBackground") val background: Color get() = tokens.surface
            @get:JvmName("getPrimary") val primary: Color get() = tokens.text
            // pressed, hovered and focused take three different status text colours, infoText,
            // successText and dangerText, each wrapped in a new State on every read.
            val pressed: State<Color> get() = stateOf(tokens.infoText)
            val hovered: State<Color> get() = stateOf(tokens.successText)
            val focused: State<Color> get() = stateOf(tokens.dangerText)
        }
        val surface: SurfaceGroup get() = SurfaceGroup()
        inner class TextGroup {
            @get:JvmName("getPrimary") val primary: Color get() = tokens.text
            @get:JvmName("getSecondary") val secondary: Color get() = tokens.textWeak
        }
        val text: TextGroup get() = TextGroup()
        inner class TextColorsGroup {
            @get:JvmName("getCaption") val caption: Color get() = tokens.textWeak
        }
        val textColors: TextColorsGroup get() = TextColorsGroup()
    }
    /**
     * The JVM getter is renamed because the class already has a function named getPalette; the
     * default name would produce a clashing JVM method with the same name and no parameters.
     */
    @get:JvmName("getPaletteGroup") val palette: PaletteGroup get() = PaletteGroup()
    /**
     * background and shimmer are both surfaceLow, abstracts.lower, so a shimmer drawn over the
     * background shows no contrast; primary.color is textDisabled.
     */
    inner class PlaceholderGroup {
        @get:JvmName("getBackground") val background: Color get() = tokens.surfaceLow
        inner class PrimaryGroup {
            @get:JvmName("getColor") val color: Color get() = tokens.textDisabled
        }
        val primary: PrimaryGroup get() = PrimaryGroup()
        @get:JvmName("getShimmer") val shimmer: Color get() = tokens.surfaceLow
    }
    val placeholder: PlaceholderGroup get() = PlaceholderGroup()
    /**
     * content.background and content.container are the surface token, text.regular is textWeak and
     * on.default the text token.
     */
    inner class PrimaryGroup {
        inner class ContentGroup {
            @get:JvmName("getBackground") val background: Color get() = tokens.surface
            @get:JvmName("getContainer") val container: Color get() = tokens.surface
        }
        val content: ContentGroup get() = ContentGroup()
        inner class TextGroup {
            @get:JvmName("getRegular") val regular: Color get() = tokens.textWeak
        }
        val text: TextGroup get() = TextGroup()
        inner class OnGroup {
            @get:JvmName("getDefault") val default: Color get() = tokens.text
        }
        val on: OnGroup get() = OnGroup()
    }
    val primary: PrimaryGroup get() = PrimaryGroup()
    /**
     * base is the text token and highlight the white token.
     */
    inner class PrimaryPaletteGroup {
        @get:JvmName("getBase") val base: Color get() = tokens.text
        @get:JvmName("getHighlight") val highlight: Color get() = tokens.white
    }
    val primaryPalette: PrimaryPaletteGroup get() = PrimaryPaletteGroup()
    /**
     * text.description is textWeak and distance the text token; progressColor is the accent.
     */
    inner class ReportColorsGroup {
        inner class TextGroup {
            @get:JvmName("getDescription") val description: Color get() = tokens.textWeak
            @get:JvmName("getDistance") val distance: Color get() = tokens.text
        }
        val text: TextGroup get() = TextGroup()
        // Filled when the ReportColorsGroup is constructed, which happens on every read of
        // reportColors; a kept instance holds the text colour of that moment.
        @JvmField val roadSignText: State<Color> = stateOf(tokens.text)
        @get:JvmName("getProgressColor") val progressColor: Color get() = tokens.accent
    }
    val reportColors: ReportColorsGroup get() = ReportColorsGroup()
    /**
     * background and onBackground are both the surface token; border is the outline token and
     * primary and text the text token.
     */
    inner class RoadSignGroup {
        @get:JvmName("getBackground") val background: Color get() = tokens.surface
        @get:JvmName("getBorder") val border: Color get() = tokens.outline
        @get:JvmName("getOnBackground") val onBackground: Color get() = tokens.surface
        @get:JvmName("getPrimary") val primary: Color get() = tokens.text
        @get:JvmName("getText") val text: Color get() = tokens.text
    }
    val roadSign: RoadSignGroup get() = RoadSignGroup()
    /**
     * All four road functions return the text token.
     */
    inner class RoadsFnGroup {
        @JvmName("aRoad") fun aRoad(): Color = tokens.text
        @JvmName("eRoad") fun eRoad(): Color = tokens.text
        @JvmName("motorway") fun motorway(): Color = tokens.text
        @JvmName("nRoad") fun nRoad(): Color = tokens.text
    }
    fun roads(): RoadsFnGroup = RoadsFnGroup()
    /**
     * neutral maps to clr_100 and clr_700. segmentBackground, the surface token, and
     * segmentSelected, the accent, are States built per read; onPrimary and tone.value are the
     * text token and onSurface the surface token.
     */
    inner class SchemeGroup {
        inner class NeutralGroup {
            @get:JvmName("getGray100") val gray100: Color get() = tokens.gray100
            @get:JvmName("getGray700") val gray700: Color get() = tokens.gray700
        }
        val neutral: NeutralGroup get() = NeutralGroup()
        @get:JvmName("getOnPrimary") val onPrimary: Color get() = tokens.text
        @get:JvmName("getOnSurface") val onSurface: Color get() = tokens.surface
        val segmentBackground: State<Color> get() = stateOf(tokens.surface)
        val segmentSelected: State<Color> get() = stateOf(tokens.accent)
        inner class ToneGroup {
            @get:JvmName("getValue") val value: Color get() = tokens.text
        }
        val tone: ToneGroup get() = ToneGroup()
    }
    val scheme: SchemeGroup get() = SchemeGroup()
    /**
     * background.base is the surface token.
     */
    inner class ScreenGroup {
        inner class BackgroundGroup {
            @get:JvmName("getBase") val base: Color get() = tokens.surface
        }
        val background: BackgroundGroup get() = BackgroundGroup()
    }
    val screen: ScreenGroup get() = ScreenGroup()
    /**
     * color() is the scrim token, map.scrim.
     */
    inner class ScrimFnGroup {
        @JvmName("color") fun color(): Color = tokens.scrim
    }
    fun scrim(): ScrimFnGroup = ScrimFnGroup()
    /**
     * ground is the text token and icon.standard textWeak.
     */
    inner class SecondaryGroup {
        @get:JvmName("getGround") val ground: Color get() = tokens.text
        inner class IconGroup {
            @get:JvmName("getStandard") val standard: Color get() = tokens.textWeak
        }
        val icon: IconGroup get() = IconGroup()
    }
    val secondary: SecondaryGroup get() = SecondaryGroup()
    /**
     * primary().value() is the surface token; the secondaryPalette property below returns a
     * different group.
     */
    inner class SecondaryPaletteFnGroup {
        inner class PrimaryFnGroup {
            @JvmName("value") fun value(): Color = tokens.surface
        }
        fun primary(): PrimaryFnGroup = PrimaryFnGroup()
    }
    fun secondaryPalette(): SecondaryPaletteFnGroup = SecondaryPaletteFnGroup()
    /**
     * highlight is the white token and hint textDisabled.
     */
    inner class SecondaryPaletteGroup {
        @get:JvmName("getHighlight") val highlight: Color get() = tokens.white
        @get:JvmName("getHint") val hint: Color get() = tokens.textDisabled
    }
    val secondaryPalette: SecondaryPaletteGroup get() = SecondaryPaletteGroup()
    /**
     * primary().color() is the text token.
     */
    inner class SelectionFnGroup {
        inner class PrimaryFnGroup {
            @JvmName("color") fun color(): Color = tokens.text
        }
        fun primary(): PrimaryFnGroup = PrimaryFnGroup()
    }
    fun selection(): SelectionFnGroup = SelectionFnGroup()
    /**
     * background().primary() is the surface token and text().secondary() textWeak.
     */
    inner class SemanticFnGroup {
        inner class BackgroundFnGroup {
            @JvmName("primary") fun primary(): Color = tokens.surface
        }
        fun background(): BackgroundFnGroup = BackgroundFnGroup()
        inner class TextFnGroup {
            @JvmName("secondary") fun secondary(): Color = tokens.textWeak
        }
        fun text(): TextFnGroup = TextFnGroup()
    }
    fun semantic(): SemanticFnGroup = SemanticFnGroup()
    /**
     * badge.background is the surface token in a State built per read; text.secondary is textWeak.
     */
    inner class SemanticGroup {
        inner class BadgeGroup {
            val background: State<Color> get() = stateOf(tokens.surface)
        }
        val badge: BadgeGroup get() = BadgeGroup()
        inner class TextGroup {
            @get:JvmName("getSecondary") val secondary: Color get() = tokens.textWeak
        }
        val text: TextGroup get() = TextGroup()
    }
    val semantic: SemanticGroup get() = SemanticGroup()
    /**
     * content is a plain Color and text a State built at read time, both the text token.
     * background and container.background are surfaceHigh, highlight the white token and
     * icon.accent brandText.
     */
    inner class SheetGroup {
        @get:JvmName("getBackground") val background: Color get() = tokens.surfaceHigh
        inner class ContainerGroup {
            @get:JvmName("getBackground") val background: Color get() = tokens.surfaceHigh
        }
        val container: ContainerGroup get() = ContainerGroup()
        @get:JvmName("getContent") val content: Color get() = tokens.text
        @get:JvmName("getHighlight") val highlight: Color get() = tokens.white
        inner class IconGroup {
            @get:JvmName("getAccent") val accent: Color get() = tokens.brandText
        }
        val icon: IconGroup get() = IconGroup()
        val text: State<Color> get() = stateOf(tokens.text)
    }
    val sheet: SheetGroup get() = SheetGroup()
    /**
     * border is the outline token.
     */
    inner class SignGroup {
        @get:JvmName("getBorder") val border: Color get() = tokens.outline
    }
    val sign: SignGroup get() = SignGroup()
    /**
     * The three emergency-vehicle colours come from the map overlay group, map.ambulance, map.fire
     * and map.police, each in a new State per read.
     */
    inner class SignalsFnGroup {
        inner class EmergencyVehiclesGroup {
            inner class ValueGroup {
                val ambulance: State<Color> get() = stateOf(tokens.ambulance)
                val fireDepartment: State<Color> get() = stateOf(tokens.fire)
                val police: State<Color> get() = stateOf(tokens.police)
            }
            val value: ValueGroup get() = ValueGroup()
        }
        val emergencyVehicles: EmergencyVehiclesGroup get() = EmergencyVehiclesGroup()
    }
    fun signals(): SignalsFnGroup = SignalsFnGroup()
    /**
     * speedSignBorder reads map.speedCamera, hectometerMarkerBackground is the surface token and
     * noLimitSign the text token.
     */
    inner class SignsGroup {
        @get:JvmName("getHectometerMarkerBackground") val hectometerMarkerBackground: Color get() = tokens.surface
        @get:JvmName("getNoLimitSign") val noLimitSign: Color get() = tokens.text
        @get:JvmName("getSpeedSignBorder") val speedSignBorder: Color get() = tokens.speedCamera
    }
    val signs: SignsGroup get() = SignsGroup()
    /**
     * background().primary() is textDisabled, a text colour used as a fill.
     */
    inner class SkeletonFnGroup {
        inner class BackgroundFnGroup {
            @JvmName("primary") fun primary(): Color = tokens.textDisabled
        }
        fun background(): BackgroundFnGroup = BackgroundFnGroup()
    }
    fun skeleton(): SkeletonFnGroup = SkeletonFnGroup()
    /**
     * A single Color, the text token, not a list.
     */
    @get:JvmName("getStartGradientColors") val startGradientColors: Color get() = tokens.text
    /**
     * error().shade500() is the danger surface and inactive() textDisabled.
     */
    inner class StatusFnGroup {
        inner class ErrorFnGroup {
            @JvmName("shade500") fun shade500(): Color = tokens.danger
        }
        fun error(): ErrorFnGroup = ErrorFnGroup()
        @JvmName("inactive") fun inactive(): Color = tokens.textDisabled
    }
    fun status(): StatusFnGroup = StatusFnGroup()
    /**
     * active and positive are both the success surface, negative the danger surface and text the
     * text token.
     */
    inner class StatusGroup {
        @get:JvmName("getActive") val active: Color get() = tokens.success
        @get:JvmName("getNegative") val negative: Color get() = tokens.danger
        @get:JvmName("getPositive") val positive: Color get() = tokens.success
        @get:JvmName("getText") val text: Color get() = tokens.text
    }
    val status: StatusGroup get() = StatusGroup()
    /**
     * color is the text token.
     */
    inner class SubtitleGroup {
        @get:JvmName("getColor") val color: Color get() = tokens.text
    }
    val subtitle: SubtitleGroup get() = SubtitleGroup()
    /**
     * color is the success surface, permissions.status.success.
     */
    inner class SuccessGroup {
        @get:JvmName("getColor") val color: Color get() = tokens.success
    }
    val success: SuccessGroup get() = SuccessGroup()
    /**
     * accent().value() is the accent; the background functions, elevated().color() and
     * sheet().background() are surfaceHigh; screen().color() is the surface token, divider() the
     * outline token, and content() and icon().tint() the text token.
     */
    inner class SurfaceFnGroup {
        inner class AccentFnGroup {
            @JvmName("value") fun value(): Color = tokens.accent
        }
        fun accent(): AccentFnGroup = AccentFnGroup()
        inner class BackgroundFnGroup {
            @JvmName("alternate") fun alternate(): Color = tokens.surfaceHigh
            @JvmName("regular") fun regular(): Color = tokens.surfaceHigh
        }
        fun background(): BackgroundFnGroup = BackgroundFnGroup()
        @JvmName("content") fun content(): Color = tokens.text
        @JvmName("divider") fun divider(): Color = tokens.outline
        inner class ElevatedFnGroup {
            @JvmName("color") fun color(): Color = tokens.surfaceHigh
        }
        fun elevated(): ElevatedFnGroup = ElevatedFnGroup()
        inner class IconFnGroup {
            @JvmName("tint") fun tint(): Color = tokens.text
        }
        fun icon(): IconFnGroup = IconFnGroup()
        inner class ScreenFnGroup {
            @JvmName("color") fun color(): Color = tokens.surface
        }
        fun screen(): ScreenFnGroup = ScreenFnGroup()
        inner class SheetFnGroup {
            @JvmName("background") fun background(): Color = tokens.surfaceHigh
        }
        fun sheet(): SheetFnGroup = SheetFnGroup()
    }
    fun surface(): SurfaceFnGroup = SurfaceFnGroup()
    /**
     * base.secondary, card.color, elevated and secondary are surfaceHigh; accent.color is the
     * accent; container, surface, note.background and primary.backgroundColor are the surface
     * token.
     */
    inner class SurfaceGroup {
        inner class AccentGroup {
            @get:JvmName("getColor") val color: Color get() = tokens.accent
        }
        val accent: AccentGroup get() = AccentGroup()
        inner class BaseGroup {
            @get:JvmName("getPrimary") val primary: Color get() = tokens.surface
            @get:JvmName("getSecondary") val secondary: Color get() = tokens.surfaceHigh
        }
        val base: BaseGroup get() = BaseGroup()
        inner class CardGroup {
            @get:JvmName("getColor") val color: Color get() = tokens.surfaceHigh
        }
        val card: CardGroup get() = CardGroup()
        @get:JvmName("getContainer") val container: Color get() = tokens.surface
        @get:JvmName("getElevated") val elevated: Color get() = tokens.surfaceHigh
        inner class NoteGroup {
            @get:JvmName("getBackground") val background: Color get() = tokens.surface
        }
        val note: NoteGroup get() = NoteGroup()
        inner class PrimaryGroup {
            @get:JvmName("getBackgroundColor") val backgroundColor: Color get() = tokens.surface
        }
        val primary: PrimaryGroup get() = PrimaryGroup()
        @get:JvmName("getSecondary") val secondary: Color get() = tokens.surfaceHigh
        @get:JvmName("getSurface") val surface: Color get() = tokens.surface
    }
    val surface: SurfaceGroup get() = SurfaceGroup()
    /**
     * All three members, dialogSurface.color, container.level40 and popup.background, are
     * surfaceHigh, permissions.abstracts.higher.
     */
    inner class SurfaceColorsGroup {
        inner class DialogSurfaceGroup {
            @get:JvmName("getColor") val color: Color get() = tokens.surfaceHigh
        }
        val dialogSurface: DialogSurfaceGroup get() = DialogSurfaceGroup()
        inner class ContainerGroup {
            @get:JvmName("getLevel40") val level40: Color get() = tokens.surfaceHigh
        }
        val container: ContainerGroup get() = ContainerGroup()
        inner class PopupGroup {
            @get:JvmName("getBackground") val background: Color get() = tokens.surfaceHigh
        }
        val popup: PopupGroup get() = PopupGroup()
    }
    val surfaceColors: SurfaceColorsGroup get() = SurfaceColorsGroup()
    /**
     * The surface token, abstracts.low, not abstracts.lowest.
     */
    @get:JvmName("getSurfaceContainerLowest") val surfaceContainerLowest: Color get() = tokens.surface
    /**
     * main().background() and primary().color() are the surface token; sheet().background() is
     * surfaceHigh.
     */
    inner class SurfacesFnGroup {
        inner class MainFnGroup {
            @JvmName("background") fun background(): Color = tokens.surface
        }
        fun main(): MainFnGroup = MainFnGroup()
        inner class PrimaryFnGroup {
            @JvmName("color") fun color(): Color = tokens.surface
        }
        fun primary(): PrimaryFnGroup = PrimaryFnGroup()
        inner class SheetFnGroup {
            @JvmName("background") fun background(): Color = tokens.surfaceHigh
        }
        fun sheet(): SheetFnGroup = SheetFnGroup()
    }
    fun surfaces(): SurfacesFnGroup = SurfacesFnGroup()
    /**
     * border is the outline token; banner, card, item and sheet are surfaceHigh; surface is the
     * surface token.
     */
    inner class SurfacesGroup {
        inner class BannerGroup {
            @get:JvmName("getColor") val color: Color get() = tokens.surfaceHigh
        }
        val banner: BannerGroup get() = BannerGroup()
        @get:JvmName("getBorder") val border: Color get() = tokens.outline
        @get:JvmName("getCard") val card: Color get() = tokens.surfaceHigh
        inner class ItemGroup {
            @get:JvmName("getPrimary") val primary: Color get() = tokens.surfaceHigh
        }
        val item: ItemGroup get() = ItemGroup()
        inner class SheetGroup {
            @get:JvmName("getBackground") val background: Color get() = tokens.surfaceHigh
        }
        val sheet: SheetGroup get() = SheetGroup()
        @get:JvmName("getSurface") val surface: Color get() = tokens.surface
    }
    val surfaces: SurfacesGroup get() = SurfacesGroup()
    /**
     * navigationBar is the surface token, abstracts.low.
     */
    inner class SystemBarsGroup {
        @get:JvmName("getNavigationBar") val navigationBar: Color get() = tokens.surface
    }
    val systemBars: SystemBarsGroup get() = SystemBarsGroup()
    /**
     * accent().primary() is the accent, hint() textDisabled and secondary().regular() textWeak;
     * the other functions return the text token.
     */
    inner class TextFnGroup {
        inner class AccentFnGroup {
            @JvmName("primary") fun primary(): Color = tokens.accent
        }
        fun accent(): AccentFnGroup = AccentFnGroup()
        inner class HeadingFnGroup {
            @JvmName("primary") fun primary(): Color = tokens.text
        }
        fun heading(): HeadingFnGroup = HeadingFnGroup()
        @JvmName("hint") fun hint(): Color = tokens.textDisabled
        inner class LabelFnGroup {
            @JvmName("color") fun color(): Color = tokens.text
        }
        fun label(): LabelFnGroup = LabelFnGroup()
        inner class PrimaryFnGroup {
            @JvmName("color") fun color(): Color = tokens.text
        }
        fun primary(): PrimaryFnGroup = PrimaryFnGroup()
        inner class SecondaryFnGroup {
            @JvmName("regular") fun regular(): Color = tokens.textWeak
        }
        fun secondary(): SecondaryFnGroup = SecondaryFnGroup()
    }
    fun text(): TextFnGroup = TextFnGroup()
    /**
     * Mixes text and surface tokens: link is brandText, highlight the white token, body.subtle and
     * tertiary textDisabled, itemValue.color surfaceHigh, note the surface token and placeholder
     * surfaceLow. primary.state is the text token in a State built per read; contentPrimary() is a
     * function inside this property group.
     */
    inner class TextGroup {
        inner class AccentGroup {
            @get:JvmName("getPrimary") val primary: Color get() = tokens.accent
        }
        val accent: AccentGroup get() = AccentGroup()
        inner class BodyGroup {
            @get:JvmName("getSubtle") val subtle: Color get() = tokens.textDisabled
        }
        val body: BodyGroup get() = BodyGroup()
        @JvmName("contentPrimary") fun contentPrimary(): Color = tokens.text
        inner class HeadlineGroup {
            @get:JvmName("getPrimary") val primary: Color get() = tokens.text
        }
        val headline: HeadlineGroup get() = HeadlineGroup()
        @get:JvmName("getHighlight") val highlight: Color get() = tokens.white
        inner class ItemValueGroup {
            @get:JvmName("getColor") val color: Color get() = tokens.surfaceHigh
        }
        val itemValue: ItemValueGroup get() = ItemValueGroup()
        @get:JvmName("getLink") val link: Color get() = tokens.brandText
        @get:JvmName("getNote") val note: Color get() = tokens.surface
        @get:JvmName("getPlaceholder") val placeholder: Color get() = tokens.surfaceLow
        inner class PrimaryGroup {
            @get:JvmName("getColor") val color: Color get() = tokens.text
            val state: State<Color> get() = stateOf(tokens.text)
        }
        val primary: PrimaryGroup get() = PrimaryGroup()
        inner class SecondaryGroup {
            @get:JvmName("getNormal") val normal: Color get() = tokens.textWeak
        }
        val secondary: SecondaryGroup get() = SecondaryGroup()
        @get:JvmName("getTertiary") val tertiary: Color get() = tokens.textDisabled
        inner class TextColorGroup {
            @get:JvmName("getSecondary") val secondary: Color get() = tokens.textWeak
        }
        val textColor: TextColorGroup get() = TextColorGroup()
        @JvmName("textMinSecondary") fun textMinSecondary(): Color = tokens.textDisabled
        @get:JvmName("getValue") val value: Color get() = tokens.text
        @get:JvmName("getBodyNormal") val bodyNormal: Color get() = tokens.text
        @get:JvmName("getBeyond") val beyond: Color get() = tokens.textWeak
    }
    val text: TextGroup get() = TextGroup()
    /**
     * primary() is the text token and secondary() textWeak, while sectionHeader() is the surface
     * token, abstracts.low.
     */
    inner class TextColorsFnGroup {
        @JvmName("primary") fun primary(): Color = tokens.text
        @JvmName("secondary") fun secondary(): Color = tokens.textWeak
        @JvmName("sectionHeader") fun sectionHeader(): Color = tokens.surface
    }
    fun textColors(): TextColorsFnGroup = TextColorsFnGroup()
    /**
     * action is brandText; primary and defaultColor are the text token.
     */
    inner class TextColorsGroup {
        @get:JvmName("getAction") val action: Color get() = tokens.brandText
        @get:JvmName("getPrimary") val primary: Color get() = tokens.text
        @get:JvmName("getDefaultColor") val defaultColor: Color get() = tokens.text
    }
    val textColors: TextColorsGroup get() = TextColorsGroup()
    /**
     * container() is surfaceHigh, placeholder() surfaceLow and text() the text token.
     */
    inner class TextFieldFnGroup {
        @JvmName("container") fun container(): Color = tokens.surfaceHigh
        @JvmName("placeholder") fun placeholder(): Color = tokens.surfaceLow
        @JvmName("text") fun text(): Color = tokens.text
    }
    fun textField(): TextFieldFnGroup = TextFieldFnGroup()
    /**
     * checkMark.color is the text token and indicator the outline token.
     */
    inner class TextFieldGroup {
        inner class CheckMarkGroup {
            @get:JvmName("getColor") val color: Color get() = tokens.text
        }
        val checkMark: CheckMarkGroup get() = CheckMarkGroup()
        @get:JvmName("getIndicator") val indicator: Color get() = tokens.outline
    }
    val textField: TextFieldGroup get() = TextFieldGroup()
    /**
     * textPrimary is the text token and textSecondary below is textWeak.
     */
    @get:JvmName("getTextPrimary") val textPrimary: Color get() = tokens.text
    @get:JvmName("getTextSecondary") val textSecondary: Color get() = tokens.textWeak
    /**
     * action is brandText, foregrounds.brandContent.primary.
     */
    inner class TextsGroup {
        @get:JvmName("getAction") val action: Color get() = tokens.brandText
    }
    val texts: TextsGroup get() = TextsGroup()
    /**
     * text.secondary is textWeak.
     */
    inner class ThemeGroup {
        inner class TextGroup {
            @get:JvmName("getSecondary") val secondary: Color get() = tokens.textWeak
        }
        val text: TextGroup get() = TextGroup()
    }
    val theme: ThemeGroup get() = ThemeGroup()
    /**
     * primary.main and secondary.main are the accent; secondary.content is textWeak, and disabled
     * and muted are both textDisabled.
     */
    inner class ToggleGroup {
        inner class PrimaryGroup {
            @get:JvmName("getMain") val main: Color get() = tokens.accent
        }
        val primary: PrimaryGroup get() = PrimaryGroup()
        inner class SecondaryGroup {
            @get:JvmName("getContent") val content: Color get() = tokens.textWeak
            @get:JvmName("getDisabled") val disabled: Color get() = tokens.textDisabled
            @get:JvmName("getMain") val main: Color get() = tokens.accent
            @get:JvmName("getMuted") val muted: Color get() = tokens.textDisabled
        }
        val secondary: SecondaryGroup get() = SecondaryGroup()
    }
    val toggle: ToggleGroup get() = ToggleGroup()
    /**
     * background is surfaceHigh.
     */
    inner class TooltipGroup {
        @get:JvmName("getBackground") val background: Color get() = tokens.surfaceHigh
    }
    val tooltip: TooltipGroup get() = TooltipGroup()
    /**
     * background and container.value are the surface token; content.value is the text token.
     */
    inner class TopAppBarGroup {
        @get:JvmName("getBackground") val background: Color get() = tokens.surface
        inner class ContainerGroup {
            @get:JvmName("getValue") val value: Color get() = tokens.surface
        }
        val container: ContainerGroup get() = ContainerGroup()
        inner class ContentGroup {
            @get:JvmName("getValue") val value: Color get() = tokens.text
        }
        val content: ContentGroup get() = ContentGroup()
    }
    val topAppBar: TopAppBarGroup get() = TopAppBarGroup()
    /**
     * background.value.color() is the surface token. The trafficBar() function and the trafficBar
     * property return different classes.
     */
    inner class TrafficBarFnGroup {
        inner class BackgroundGroup {
            inner class ValueGroup {
                @JvmName("color") fun color(): Color = tokens.surface
            }
            val value: ValueGroup get() = ValueGroup()
        }
        val background: BackgroundGroup get() = BackgroundGroup()
    }
    fun trafficBar(): TrafficBarFnGroup = TrafficBarFnGroup()
    /**
     * labelShadow.value.color is the scrim token, map.scrim. road.value.fill is clr_300 from
     * `bottomShadow`, wrapped in a State built per read.
     */
    inner class TrafficBarGroup {
        inner class LabelShadowGroup {
            inner class ValueGroup {
                @get:JvmName("getColor") val color: Color get() = tokens.scrim
            }
            val value: ValueGroup get() = ValueGroup()
        }
        val labelShadow: LabelShadowGroup get() = LabelShadowGroup()
        inner class RoadGroup {
            inner class ValueGroup {
                /** The bar's road where no traffic is reported. */
                val fill: State<Color> get() = stateOf(tokens.gray300)
            }
            val value: ValueGroup get() = ValueGroup()
        }
        val road: RoadGroup get() = RoadGroup()
    }
    val trafficBar: TrafficBarGroup get() = TrafficBarGroup()
    /**
     * Color.Transparent, a fixed Compose constant that stays the same whichever groups are
     * assigned.
     */
    @get:JvmName("getTransparentWhite") val transparentWhite: Color get() = Color.Transparent
    /**
     * border is the outline token.
     */
    inner class VmsGroup {
        @get:JvmName("getBorder") val border: Color get() = tokens.outline
    }
    val vms: VmsGroup get() = VmsGroup()
    /**
     * background is the warning surface, permissions.status.warning.
     */
    inner class WarningGroup {
        @get:JvmName("getBackground") val background: Color get() = tokens.warning
    }
    val warning: WarningGroup get() = WarningGroup()

    /**
     * primary().base() is the accent and secondary().accent() the warning surface.
     */
    inner class FlashPaletteFnGroup {
        inner class PrimaryFnGroup {
            @JvmName("base") fun base(): Color = tokens.accent
        }
        fun primary(): PrimaryFnGroup = PrimaryFnGroup()
        inner class SecondaryFnGroup {
            @JvmName("accent") fun accent(): Color = tokens.warning
        }
        fun secondary(): SecondaryFnGroup = SecondaryFnGroup()
    }
    fun flashPalette(): FlashPaletteFnGroup = FlashPaletteFnGroup()
    /**
     * alternate is textWeak; primary and tint are the text token.
     */
    inner class IconColorsGroup {
        @get:JvmName("getAlternate") val alternate: Color get() = tokens.textWeak
        @get:JvmName("getPrimary") val primary: Color get() = tokens.text
        @get:JvmName("getTint") val tint: Color get() = tokens.text
    }
    val iconColors: IconColorsGroup get() = IconColorsGroup()
    /**
     * indicatorTrack.base is the outline token, outlines.outlines.default.
     */
    inner class TrackColorsGroup {
        inner class IndicatorTrackGroup {
            @get:JvmName("getBase") val base: Color get() = tokens.outline
        }
        val indicatorTrack: IndicatorTrackGroup get() = IndicatorTrackGroup()
    }
    val trackColors: TrackColorsGroup get() = TrackColorsGroup()
    /**
     * finished.fill is the success surface and ongoing.base the accent, so a finished bar follows
     * `permissions` and an ongoing one follows `confirmation`.
     */
    inner class ProgressColorsGroup {
        inner class FinishedGroup {
            @get:JvmName("getFill") val fill: Color get() = tokens.success
        }
        val finished: FinishedGroup get() = FinishedGroup()
        inner class OngoingGroup {
            @get:JvmName("getBase") val base: Color get() = tokens.accent
        }
        val ongoing: OngoingGroup get() = OngoingGroup()
    }
    val progressColors: ProgressColorsGroup get() = ProgressColorsGroup()
}
