package theme2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

val LocalFmxColors: ProvidableCompositionLocal<FmxColors> get() = ColorResources.LocalFmxColors
val LocalThemeColors: ProvidableCompositionLocal<FmxColors> get() = ColorResources.LocalFmxColors
val LocalColors: ProvidableCompositionLocal<FmxColors> get() = ColorResources.LocalFmxColors
val LocalAppColors: ProvidableCompositionLocal<FmxColors> get() = ColorResources.LocalFmxColors

typealias AppColors = FmxColors
typealias ThemeColors = FmxColors

class BaseColors(
    val fmx_blue: Color, val fmx_green: Color, val fmx_orange: Color, val fmx_red: Color, val fmx_yellow: Color,
    val fmx_light_blue: Color, val fmx_lighter_blue: Color, val fmx_blurple: Color, val fmx_purple: Color,
    val fmx_white: Color, val fmx_black: Color,
)

class GrayColors(
    val clr_100: Color, val clr_200: Color, val clr_300: Color, val clr_400: Color, val clr_500: Color,
    val clr_600: Color, val clr_700: Color, val clr_800: Color, val clr_900: Color,
)

class BaseReportOverlay(
    val whatsNew: Color,
    val gradientColors: List<Color>,
    val textColors: TextColors,
    val colors: Marker,
    val gradients: GradientColors,
) {
    class TextColors(
        val primary: Color, val secondary: Color, val title: Color, val subtitle: Color,
        val body: Color, val button: Color, val inactive: Color,
    )

    class Marker(
        val base: Color,
        val catsBackgroundNl: Color, val catsBackgroundOther: Color,
        val catsForegroundNl: Color, val catsForegroundBe: Color, val catsForegroundBg: Color, val catsForegroundOther: Color,
        val licensePlateForegroundNl: Color, val licensePlateForegroundBe: Color, val licensePlateForegroundOther: Color,
        val icon: Color,
    )

    class GradientColors(val whatsNew: List<Color>, val proTitle: List<Color>)
}

class ProColors(
    val proPurplePrimary: Color, val proPurpleSecondary: Color, val proPurpleTertiary: Color,
    val proErrorDialogBackground: Color,
    val gradLight: List<Color>, val gradMid: List<Color>, val gradHard: List<Color>,
    val proShortGradient: List<Color>, val proGradient: List<Color>, val proPlusGradient: List<Color>,
    val proTitleGradient: List<Color>,
    val benefitsLabel: Color, val proLabel: Color,
)

class ScaffoldColors(
    val menuBar: Color, val html: Color, val menuBarTransparent: Color, val menuBarDarkIcon: Color,
    val menuListBg: Color, val menuItemBg: Color, val menuItemBgHover: Color, val menuItemDarkIcon: Color,
    val menuItemLightIcon: Color, val menuItemTitle: Color, val menuItemContentSub: Color,
    val menuItemContenDarkSub: Color, val mainButtonIcon: Color, val mainButtonIconTCT: Color,
    val mainButtonBg: Color, val mainButtonBgBottomSheet: Color, val mainButtonBgDisabled: Color,
    val mainButtonBgDisabledBottomSheet: Color, val mimeType: Color, val mimeTypeDisabled: Color,
    val iconButtonBgDisabled: Color,
)

class SurfaceLevels(val highest: Color, val higher: Color, val low: Color, val lower: Color, val lowest: Color)

class BrandSurfaces(val primary: Color, val primaryAlt: Color, val pro: Color, val proAlt: Color, val proPlus: Color)

class StatusSurfaces(
    val danger: Color, val dangerAlt: Color, val warning: Color, val warningAlt: Color, val attention: Color,
    val info: Color, val infoAlt: Color, val success: Color, val successAlt: Color,
)

class MapOverlay(
    val parking: Color, val police: Color, val fire: Color, val signal: Color, val speedCamera: Color,
    val ambulance: Color, val emergency: Color, val nWeg: Color, val scrim: Color,
    val lightGerrit: Color, val darkGerrit: Color, val lightPro: Color, val darkPro: Color,
)

class UtilitySurfaces(val scrim: Color)

class SurfaceColors(
    val abstracts: SurfaceLevels,
    val brand: BrandSurfaces,
    val status: StatusSurfaces,
    val map: MapOverlay,
    val otherOther: UtilitySurfaces,
)

class Foregrounds(val base: Color, val disabled: Color, val alt: Color, val weak: Color, val label: Color)

class BrandContent(val primary: Color, val pro: Color)

class StatusContent(val danger: Color, val warning: Color, val info: Color, val success: Color)

class UtilityContent(val lighter: Color, val darker: Color)

class ForegroundColors(
    val foregrounds: Foregrounds,
    val brandContent: BrandContent,
    val statusContent: StatusContent,
    val utilityContent: UtilityContent,
)

class Outlines(
    val default: Color, val alt: Color, val strong: Color, val strongest: Color,
    val inverted: Color, val invertedStrong: Color,
)

class OutlineColors(val outlines: Outlines)

class ShadowColors(val default: Color)

class HeadingColors(val bg: Color)

class SpecialFeatureColors(
    val ambulance: Color, val fire: Color, val police: Color, val speedCamera: Color,
    val averageSpeedCheck: Color, val emergency: Color, val signal: Color,
)

class SpecialColors(val background: ShadowColors, val heading: HeadingColors, val specialFeatures: SpecialFeatureColors)

/** The few colours every other member of [FmxColors] is drawn from. */
class ColorTokens internal constructor(private val c: FmxColors) {
    val text get() = c.foregrounds.foregrounds.base
    val textWeak get() = c.foregrounds.foregrounds.weak
    val textDisabled get() = c.foregrounds.foregrounds.disabled
    val brandText get() = c.foregrounds.brandContent.primary
    val proText get() = c.foregrounds.brandContent.pro
    val dangerText get() = c.foregrounds.statusContent.danger
    val warningText get() = c.foregrounds.statusContent.warning
    val infoText get() = c.foregrounds.statusContent.info
    val successText get() = c.foregrounds.statusContent.success
    val surface get() = c.permissions.abstracts.low
    val surfaceHigh get() = c.permissions.abstracts.higher
    val surfaceLow get() = c.permissions.abstracts.lower
    val danger get() = c.permissions.status.danger
    val warning get() = c.permissions.status.warning
    val info get() = c.permissions.status.info
    val success get() = c.permissions.status.success
    val pro get() = c.permissions.brand.pro
    val proPlus get() = c.permissions.brand.proPlus
    val accent get() = c.confirmation.fmx_blue
    val police get() = c.permissions.map.police
    val fire get() = c.permissions.map.fire
    val ambulance get() = c.permissions.map.ambulance
    val emergency get() = c.permissions.map.emergency
    val signal get() = c.permissions.map.signal
    val speedCamera get() = c.permissions.map.speedCamera
    val parking get() = c.permissions.map.parking
    val scrim get() = c.permissions.map.scrim
    val outline get() = c.outlines.outlines.default
    val outlineStrong get() = c.outlines.outlines.strong
    val white get() = c.confirmation.fmx_white
    val black get() = c.confirmation.fmx_black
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

    private val tokens: ColorTokens get() = ColorTokens(this)

    private fun stateOf(color: Color): State<Color> = mutableStateOf(color)

    inner class BgModalGroup {
        val bgModalSurfacePrimary: State<Color> get() = stateOf(tokens.surfaceHigh)
    }
    val BgModal: BgModalGroup get() = BgModalGroup()
    inner class TextTokenGroup {
        val content: Color get() = tokens.text
    }
    val TextToken: TextTokenGroup get() = TextTokenGroup()
    inner class TypographyColorGroup {
        val strongTxt: State<Color> get() = stateOf(tokens.text)
    }
    val TypographyColor: TypographyColorGroup get() = TypographyColorGroup()
    inner class AFnGroup {
        inner class AFnGroupX {
            fun a(): Color = tokens.text
        }
        fun a(): AFnGroupX = AFnGroupX()
        inner class CFnGroup {
            fun b(): Color = tokens.text
            fun c(): Color = tokens.text
        }
        fun c(): CFnGroup = CFnGroup()
        inner class DFnGroup {
            fun a(): Color = tokens.text
            fun b(): Color = tokens.text
        }
        fun d(): DFnGroup = DFnGroup()
    }
    fun a(): AFnGroup = AFnGroup()
    inner class AccentFnGroup {
        fun primary(): Color = tokens.accent
    }
    fun accent(): AccentFnGroup = AccentFnGroup()
    inner class AccentGroup {
        val main: Color get() = tokens.accent
        val onDark: Color get() = tokens.black
        inner class PrimaryGroup {
            val color: Color get() = tokens.accent
            val fill: Color get() = tokens.accent
        }
        val primary: PrimaryGroup get() = PrimaryGroup()
        val secondary: Color get() = tokens.accent
    }
    val accent: AccentGroup get() = AccentGroup()
    val accentAndroid: Color get() = tokens.accent
    inner class AccentColorsGroup {
        val iconBackground: Color get() = tokens.brandText
    }
    val accentColors: AccentColorsGroup get() = AccentColorsGroup()
    val accentPrimary: Color get() = tokens.accent
    val accentTextOnPrimary: Color get() = tokens.brandText
    inner class AccentsGroup {
        inner class PrimaryGroup {
            val base: Color get() = tokens.accent
        }
        val primary: PrimaryGroup get() = PrimaryGroup()
    }
    val accents: AccentsGroup get() = AccentsGroup()
    inner class ActionGroup {
        val activate: Color get() = tokens.accent
    }
    val action: ActionGroup get() = ActionGroup()
    inner class AppTopFnGroup {
        fun background(): Color = tokens.surface
        fun text(): Color = tokens.text
    }
    fun appTop(): AppTopFnGroup = AppTopFnGroup()
    inner class BFnGroup {
        inner class AFnGroup {
            fun a(): Color = tokens.text
        }
        fun a(): AFnGroup = AFnGroup()
        inner class DFnGroup {
            fun b(): Color = tokens.text
            fun c(): Color = tokens.text
        }
        fun d(): DFnGroup = DFnGroup()
    }
    fun b(): BFnGroup = BFnGroup()
    inner class BackgroundFnGroup {
        inner class HandleFnGroup {
            fun color(): Color = tokens.surface
        }
        fun handle(): HandleFnGroup = HandleFnGroup()
        fun primary(): Color = tokens.surface
        inner class SignalFnGroup {
            fun secondary(): Color = tokens.signal
        }
        fun signal(): SignalFnGroup = SignalFnGroup()
    }
    fun background(): BackgroundFnGroup = BackgroundFnGroup()
    inner class BackgroundGroup {
        inner class CardGroup {
            inner class ColorGroup {
                val grayscale: Color get() = tokens.surfaceHigh
            }
            val color: ColorGroup get() = ColorGroup()
            val colorState: State<Color> get() = stateOf(tokens.surfaceHigh)
        }
        val card: CardGroup get() = CardGroup()
        val container: Color get() = tokens.surface
        val dialog: Color get() = tokens.surfaceHigh
        val elementHover: Color get() = tokens.surface
        inner class NeutralGroup {
            val secondary: Color get() = tokens.surfaceHigh
        }
        val neutral: NeutralGroup get() = NeutralGroup()
        inner class OverlayGroup {
            val scrim: Color get() = tokens.scrim
        }
        val overlay: OverlayGroup get() = OverlayGroup()
        inner class PrimaryGroup {
            val base: Color get() = tokens.surface
            val color: Color get() = tokens.surface
            val value: Color get() = tokens.surface
        }
        val primary: PrimaryGroup get() = PrimaryGroup()
        inner class ScreenGroup {
            val color: Color get() = tokens.surface
            val container: Color get() = tokens.surface
            val gradient: Color get() = tokens.surface
        }
        val screen: ScreenGroup get() = ScreenGroup()
        inner class SheetGroup {
            val primary: Color get() = tokens.surfaceHigh
        }
        val sheet: SheetGroup get() = SheetGroup()
        inner class SurfaceGroup {
            val color: Color get() = tokens.surface
            val primary: Color get() = tokens.surface
            val secondary: Color get() = tokens.surfaceHigh
        }
        val surface: SurfaceGroup get() = SurfaceGroup()
        val veryLight: Color get() = tokens.white
        val vibrantPrimary: Color get() = tokens.accent
    }
    val background: BackgroundGroup get() = BackgroundGroup()
    inner class BackgroundColorsGroup {
        inner class PrimaryGroup {
            val base: Color get() = tokens.surface
        }
        val primary: PrimaryGroup get() = PrimaryGroup()
        inner class WindowBackgroundColorGroup {
            val color: Color get() = tokens.surface
        }
        val windowBackgroundColor: WindowBackgroundColorGroup get() = WindowBackgroundColorGroup()
    }
    val backgroundColors: BackgroundColorsGroup get() = BackgroundColorsGroup()
    val backgroundDark: Color get() = tokens.black
    inner class BackgroundGradientsFnGroup {
        val pro: State<List<Color>> get() = mutableStateOf(footer.proGradient)
        val proPlus: State<List<Color>> get() = mutableStateOf(footer.proPlusGradient)
        val start: State<List<Color>> get() = mutableStateOf(footer.gradLight)
    }
    fun backgroundGradients(): BackgroundGradientsFnGroup = BackgroundGradientsFnGroup()
    inner class BackgroundsFnGroup {
        inner class PrimaryFnGroup {
            fun color(): Color = tokens.surface
        }
        fun primary(): PrimaryFnGroup = PrimaryFnGroup()
    }
    fun backgrounds(): BackgroundsFnGroup = BackgroundsFnGroup()
    inner class BackgroundsGroup {
        inner class DialogGroup {
            val fill: Color get() = tokens.surfaceHigh
        }
        val dialog: DialogGroup get() = DialogGroup()
        val item: Color get() = tokens.surfaceHigh
        inner class ListGroup {
            val primary: Color get() = tokens.surface
        }
        val list: ListGroup get() = ListGroup()
        inner class ScreenGroup {
            val color: Color get() = tokens.surface
            val primary: Color get() = tokens.surface
        }
        val screen: ScreenGroup get() = ScreenGroup()
    }
    val backgrounds: BackgroundsGroup get() = BackgroundsGroup()
    inner class BadgeGroup {
        val pro: Color get() = tokens.pro
    }
    val badge: BadgeGroup get() = BadgeGroup()
    val badgeColor: Color get() = tokens.surface
    inner class BannerColorsFnGroup {
        val background: State<Color> get() = stateOf(tokens.surfaceHigh)
        val icon: State<Color> get() = stateOf(tokens.text)
        val text: State<Color> get() = stateOf(tokens.text)
    }
    fun bannerColors(): BannerColorsFnGroup = BannerColorsFnGroup()
    inner class BannerGradientGroup {
        val end: Color get() = tokens.surfaceHigh
        val start: Color get() = tokens.surfaceHigh
    }
    val bannerGradient: BannerGradientGroup get() = BannerGradientGroup()
    inner class BaseGroup {
        inner class AccentGroup {
            val primary: Color get() = tokens.accent
        }
        val accent: AccentGroup get() = AccentGroup()
        inner class BackgroundGroup {
            val primary: Color get() = tokens.surface
        }
        val background: BackgroundGroup get() = BackgroundGroup()
        inner class ForegroundGroup {
            val primary: Color get() = tokens.text
            val secondary: Color get() = tokens.textWeak
        }
        val foreground: ForegroundGroup get() = ForegroundGroup()
        inner class PaletteGroup {
            val accent: Color get() = tokens.accent
        }
        val palette: PaletteGroup get() = PaletteGroup()
        inner class TextGroup {
            val primary: Color get() = tokens.text
            val secondary: Color get() = tokens.textWeak
            val warning: Color get() = tokens.warningText
        }
        val text: TextGroup get() = TextGroup()
    }
    val base: BaseGroup get() = BaseGroup()
    val black: Color get() = tokens.black
    inner class BorderFnGroup {
        fun primary(): Color = tokens.outline
    }
    fun border(): BorderFnGroup = BorderFnGroup()
    inner class BorderGroup {
        val divider: State<Color> get() = stateOf(tokens.outline)
        inner class PrimaryGroup {
            val color: Color get() = tokens.outline
            val default: Color get() = tokens.outline
            val value: Color get() = tokens.outline
        }
        val primary: PrimaryGroup get() = PrimaryGroup()
        inner class RegularGroup {
            val color: Color get() = tokens.outline
        }
        val regular: RegularGroup get() = RegularGroup()
    }
    val border: BorderGroup get() = BorderGroup()
    inner class BordersFnGroup {
        inner class DividerFnGroup {
            fun color(): Color = tokens.outline
        }
        fun divider(): DividerFnGroup = DividerFnGroup()
    }
    fun borders(): BordersFnGroup = BordersFnGroup()
    inner class BordersGroup {
        inner class BrushesGroup {
            val banner: Brush get() = Brush.horizontalGradient(footer.proGradient)
        }
        val brushes: BrushesGroup get() = BrushesGroup()
        val divider: Color get() = tokens.outline
    }
    val borders: BordersGroup get() = BordersGroup()
    inner class BottomSheetGroup {
        val background: Color get() = tokens.surfaceHigh
        val text: Color get() = tokens.text
    }
    val bottomSheet: BottomSheetGroup get() = BottomSheetGroup()
    inner class BrandFnGroup {
        fun primary(): Color = tokens.accent
        inner class SecondaryFnGroup {
            val highlight: State<Color> get() = stateOf(tokens.white)
        }
        fun secondary(): SecondaryFnGroup = SecondaryFnGroup()
    }
    fun brand(): BrandFnGroup = BrandFnGroup()
    inner class BrandGroup {
        inner class PrimaryGroup {
            val base: Color get() = tokens.accent
        }
        val primary: PrimaryGroup get() = PrimaryGroup()
        val secondary: Color get() = tokens.accent
        val tertiary: State<Color> get() = stateOf(tokens.textDisabled)
    }
    val brand: BrandGroup get() = BrandGroup()
    inner class ButtonGroup {
        val accent: Color get() = tokens.accent
        inner class BackgroundGroup {
            val primary: Color get() = tokens.surface
        }
        val background: BackgroundGroup get() = BackgroundGroup()
        inner class DestructiveGroup {
            val text: Color get() = tokens.dangerText
        }
        val destructive: DestructiveGroup get() = DestructiveGroup()
        inner class PrimaryGroup {
            val container: Color get() = tokens.surface
            val main: Color get() = tokens.accent
        }
        val primary: PrimaryGroup get() = PrimaryGroup()
        inner class SecondaryGroup {
            val content: Color get() = tokens.textWeak
            val main: Color get() = tokens.accent
        }
        val secondary: SecondaryGroup get() = SecondaryGroup()
        val textColor: Color get() = tokens.text
    }
    val button: ButtonGroup get() = ButtonGroup()
    inner class ButtonsFnGroup {
        inner class PrimaryFnGroup {
            fun background(): Color = tokens.surface
        }
        fun primary(): PrimaryFnGroup = PrimaryFnGroup()
        val roundedCheckBox: State<ColorsHolder.ButtonColors2> get() = mutableStateOf(controls.buttonColors)
    }
    fun buttons(): ButtonsFnGroup = ButtonsFnGroup()
    inner class CFnGroup {
        inner class BFnGroup {
            val a: State<Color> get() = stateOf(tokens.text)
        }
        fun b(): BFnGroup = BFnGroup()
    }
    fun c(): CFnGroup = CFnGroup()
    inner class CardGroup {
        inner class BackgroundGroup {
            val fill: State<Color> get() = stateOf(tokens.surfaceHigh)
        }
        val background: BackgroundGroup get() = BackgroundGroup()
        inner class BaseGroup {
            val primary: Color get() = tokens.surfaceHigh
            val secondary: Color get() = tokens.surfaceHigh
        }
        val base: BaseGroup get() = BaseGroup()
        inner class PlaceholderGroup {
            val background: State<Color> get() = stateOf(tokens.surfaceLow)
        }
        val placeholder: PlaceholderGroup get() = PlaceholderGroup()
    }
    val card: CardGroup get() = CardGroup()
    val charcoal: Color get() = tokens.black
    inner class ChipColorsFnGroup {
        val container: State<Color> get() = stateOf(tokens.surfaceHigh)
        fun ripple(): Color = tokens.surfaceHigh
    }
    fun chipColors(): ChipColorsFnGroup = ChipColorsFnGroup()
    inner class ClickableGroup {
        inner class TertiaryGroup {
            val primaryColor: Color get() = tokens.accent
        }
        val tertiary: TertiaryGroup get() = TertiaryGroup()
    }
    val clickable: ClickableGroup get() = ClickableGroup()
    inner class ColorResourcesGroup {
        val colorState: State<Color> get() = stateOf(tokens.text)
        inner class Gray200Group {
            fun value(): Color = tokens.gray200
        }
        val gray200: Gray200Group get() = Gray200Group()
        val gray300: Color get() = tokens.gray300
        inner class NeutralGroup {
            val gray200: Color get() = tokens.gray200
        }
        val neutral: NeutralGroup get() = NeutralGroup()
    }
    val colorResources: ColorResourcesGroup get() = ColorResourcesGroup()
    inner class ColorSchemeFnGroup {
        inner class TextFnGroup {
            fun primary(): Color = tokens.text
        }
        fun text(): TextFnGroup = TextFnGroup()
    }
    fun colorScheme(): ColorSchemeFnGroup = ColorSchemeFnGroup()
    inner class ColorsFnGroup {
        val background: Color get() = tokens.surface
    }
    fun colors(): ColorsFnGroup = ColorsFnGroup()
    inner class ColorsGroup {
        inner class BackgroundsGroup {
            val primary: Color get() = tokens.surface
        }
        val backgrounds: BackgroundsGroup get() = BackgroundsGroup()
        val buttonColors: ColorsHolder.ButtonColors2 get() = controls.buttonColors
        inner class FormsGroup {
            val disabledHint: Color get() = tokens.textDisabled
            val placeholder: Color get() = tokens.surfaceLow
            val text: Color get() = tokens.text
        }
        val forms: FormsGroup get() = FormsGroup()
        val gray100: State<Color> get() = stateOf(tokens.gray100)
        val gray600: Color get() = tokens.gray600
        val gray700: Color get() = tokens.gray700
        inner class SurfaceGroup {
            val background: Color get() = tokens.surface
        }
        val surface: SurfaceGroup get() = SurfaceGroup()
        inner class TextGroup {
            val primary: Color get() = tokens.text
        }
        val text: TextGroup get() = TextGroup()
    }
    val colors: ColorsGroup get() = ColorsGroup()
    inner class ComponentsFnGroup {
        inner class BottomSheetFnGroup {
            fun container(): Color = tokens.surfaceHigh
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
    inner class ContentFnGroup {
        inner class EmergencyFnGroup {
            fun primary(): Color = tokens.emergency
            fun secondary(): Color = tokens.emergency
        }
        fun emergency(): EmergencyFnGroup = EmergencyFnGroup()
        inner class IconFnGroup {
            fun accent(): Color = tokens.brandText
            fun primary(): Color = tokens.text
        }
        fun icon(): IconFnGroup = IconFnGroup()
        inner class ListItemFnGroup {
            fun background(): Color = tokens.surfaceHigh
            val iconTint: State<Color> get() = stateOf(tokens.text)
        }
        fun listItem(): ListItemFnGroup = ListItemFnGroup()
        inner class OnLightFnGroup {
            fun primary(): Color = tokens.text
        }
        fun onLight(): OnLightFnGroup = OnLightFnGroup()
        inner class OnSelectionFnGroup {
            fun color(): Color = tokens.text
        }
        fun onSelection(): OnSelectionFnGroup = OnSelectionFnGroup()
        inner class OnSurfaceFnGroup {
            fun primary(): Color = tokens.text
        }
        fun onSurface(): OnSurfaceFnGroup = OnSurfaceFnGroup()
        inner class PrimaryFnGroup {
            fun main(): Color = tokens.accent
        }
        fun primary(): PrimaryFnGroup = PrimaryFnGroup()
        inner class SignalFnGroup {
            fun secondary(): Color = tokens.signal
        }
        fun signal(): SignalFnGroup = SignalFnGroup()
    }
    fun content(): ContentFnGroup = ContentFnGroup()
    inner class ContentGroup {
        inner class ActionGroup {
            val primary: Color get() = tokens.accent
        }
        val action: ActionGroup get() = ActionGroup()
        inner class BaseGroup {
            val muted: Color get() = tokens.textDisabled
            val outline: Color get() = tokens.outline
            val primary: Color get() = tokens.text
        }
        val base: BaseGroup get() = BaseGroup()
        inner class CardGroup {
            val background: Color get() = tokens.surfaceHigh
            val icon: Color get() = tokens.text
            val primaryText: Color get() = tokens.text
            val secondaryText: Color get() = tokens.textWeak
        }
        val card: CardGroup get() = CardGroup()
        val disabled: State<Color> get() = stateOf(tokens.textDisabled)
        inner class IconGroup {
            val primary: Color get() = tokens.text
            val tint: Color get() = tokens.text
        }
        val icon: IconGroup get() = IconGroup()
        inner class LinkGroup {
            val primary: Color get() = tokens.brandText
        }
        val link: LinkGroup get() = LinkGroup()
        val muted: Color get() = tokens.textDisabled
        inner class NeutralGroup {
            val primary: Color get() = tokens.text
        }
        val neutral: NeutralGroup get() = NeutralGroup()
        val placeholder: Color get() = tokens.surfaceLow
        inner class PrimaryGroup {
            val color: Color get() = tokens.text
            val default: Color get() = tokens.text
            val icon: Color get() = tokens.text
        }
        val primary: PrimaryGroup get() = PrimaryGroup()
        inner class SecondaryGroup {
            val color: Color get() = tokens.text
        }
        val secondary: SecondaryGroup get() = SecondaryGroup()
        inner class StatusGroup {
            val charging: State<Color> get() = stateOf(tokens.success)
            val error: Color get() = tokens.danger
            val warning: Color get() = tokens.warning
        }
        val status: StatusGroup get() = StatusGroup()
        inner class TextGroup {
            val accent: Color get() = tokens.brandText
            val body: Color get() = tokens.text
            val primary: Color get() = tokens.text
            val secondary: Color get() = tokens.textWeak
            val title: Color get() = tokens.text
        }
        val text: TextGroup get() = TextGroup()
    }
    val content: ContentGroup get() = ContentGroup()
    inner class CoreGroup {
        val error: Color get() = tokens.danger
    }
    val core: CoreGroup get() = CoreGroup()
    inner class DFnGroup {
        fun a(): Color = tokens.text
        fun c(): Color = tokens.text
    }
    fun d(): DFnGroup = DFnGroup()
    inner class DatePickerGroup {
        val selectedDay: Color get() = tokens.accent
        val value: Color get() = tokens.text
    }
    val datePicker: DatePickerGroup get() = DatePickerGroup()
    val descriptionColor: Color get() = tokens.textWeak
    inner class DividerGroup {
        val color: State<Color> get() = stateOf(tokens.outline)
        inner class PrimaryGroup {
            val color: Color get() = tokens.outline
        }
        val primary: PrimaryGroup get() = PrimaryGroup()
        inner class SubtleGroup {
            val color: Color get() = tokens.outline
        }
        val subtle: SubtleGroup get() = SubtleGroup()
    }
    val divider: DividerGroup get() = DividerGroup()
    inner class EFnGroup {
        fun b(): Color = tokens.text
        fun c(): Color = tokens.text
        fun d(): Color = tokens.text
        fun e(): Color = tokens.text
        fun f(): Color = tokens.text
        fun g(): Color = tokens.text
        fun h(): Color = tokens.text
        fun i(): Color = tokens.text
    }
    fun e(): EFnGroup = EFnGroup()
    inner class ErrorColorsFnGroup {
        fun feedbackIcon(): Color = tokens.dangerText
        fun feedbackMessageBackground(): Color = tokens.danger
    }
    fun errorColors(): ErrorColorsFnGroup = ErrorColorsFnGroup()
    inner class FillGroup {
        inner class AccentGroup {
            val error: Color get() = tokens.danger
            val highlight: Color get() = tokens.white
            val info: Color get() = tokens.info
            val secondary: Color get() = tokens.accent
            val success: Color get() = tokens.success
            val tertiary: Color get() = tokens.textDisabled
            val warning: Color get() = tokens.warning
        }
        val accent: AccentGroup get() = AccentGroup()
        inner class BrandGroup {
            val primary: Color get() = tokens.accent
            val variant: Color get() = tokens.accent
        }
        val brand: BrandGroup get() = BrandGroup()
        inner class NeutralGroup {
            val primary: Color get() = tokens.surface
        }
        val neutral: NeutralGroup get() = NeutralGroup()
    }
    val fill: FillGroup get() = FillGroup()
    val filledButtonContentColor: Color get() = tokens.surface
    inner class ForegroundFnGroup {
        inner class PrimaryFnGroup {
            fun accent(): Color = tokens.accent
            fun title(): Color = tokens.text
        }
        fun primary(): PrimaryFnGroup = PrimaryFnGroup()
    }
    fun foreground(): ForegroundFnGroup = ForegroundFnGroup()
    inner class ForegroundGroup {
        inner class IconGroup {
            val primary: Color get() = tokens.text
        }
        val icon: IconGroup get() = IconGroup()
        inner class TextGroup {
            val primary: Color get() = tokens.text
        }
        val text: TextGroup get() = TextGroup()
    }
    val foreground: ForegroundGroup get() = ForegroundGroup()
    inner class GFnGroup {
        fun b(): Color = tokens.text
    }
    fun g(): GFnGroup = GFnGroup()
    inner class GGroup {
        val f: Color get() = tokens.text
    }
    val g: GGroup get() = GGroup()
    inner class GetBackgroundColorsFnGroup {
        val cardBackground: State<Color> get() = stateOf(tokens.surfaceHigh)
    }
    fun getBackgroundColors(): GetBackgroundColorsFnGroup = GetBackgroundColorsFnGroup()
    inner class GetPaletteFnGroup {
        fun getColor(): Color = tokens.text
    }
    fun getPalette(): GetPaletteFnGroup = GetPaletteFnGroup()
    inner class GradientsGroup {
        val gradient: State<List<Color>> get() = mutableStateOf(footer.proTitleGradient)
    }
    val gradients: GradientsGroup get() = GradientsGroup()
    val gray100: Color get() = tokens.gray100
    val gray300: Color get() = tokens.gray300
    val gray500: Color get() = tokens.gray500
    inner class HeaderGroup {
        val background: State<Color> get() = stateOf(tokens.surface)
        val icon: Color get() = tokens.text
    }
    val header: HeaderGroup get() = HeaderGroup()
    inner class IFnGroup {
        inner class AGroup {
            inner class ValueGroup {
                fun a(): Color = tokens.text
            }
            val value: ValueGroup get() = ValueGroup()
        }
        val a: AGroup get() = AGroup()
    }
    fun i(): IFnGroup = IFnGroup()
    inner class IconFnGroup {
        inner class BackgroundFnGroup {
            val color: State<Color> get() = stateOf(tokens.surface)
        }
        fun background(): BackgroundFnGroup = BackgroundFnGroup()
    }
    fun icon(): IconFnGroup = IconFnGroup()
    inner class IconGroup {
        inner class ContainerGroup {
            val background: Color get() = tokens.surface
        }
        val container: ContainerGroup get() = ContainerGroup()
        inner class NeutralGroup {
            val primary: Color get() = tokens.text
        }
        val neutral: NeutralGroup get() = NeutralGroup()
        val primary: Color get() = tokens.text
        inner class SecondaryGroup {
            val contentColor: Color get() = tokens.textWeak
        }
        val secondary: SecondaryGroup get() = SecondaryGroup()
        val tint: Color get() = tokens.text
    }
    val icon: IconGroup get() = IconGroup()
    inner class IconBackgroundGroup {
        inner class ColorGroup {
            val state: State<Color> get() = stateOf(tokens.surface)
        }
        val color: ColorGroup get() = ColorGroup()
    }
    val iconBackground: IconBackgroundGroup get() = IconBackgroundGroup()
    inner class IconColorsFnGroup {
        inner class DefaultSetFnGroup {
            fun tint(): Color = tokens.text
        }
        fun defaultSet(): DefaultSetFnGroup = DefaultSetFnGroup()
        fun primary(): Color = tokens.text
    }
    fun iconColors(): IconColorsFnGroup = IconColorsFnGroup()
    val iconDisabled: Color get() = tokens.textDisabled
    fun iconTint(): Color = tokens.text
    val iconTint: Color get() = tokens.text
    inner class IconsFnGroup {
        fun checkbox(): Color = tokens.text
    }
    fun icons(): IconsFnGroup = IconsFnGroup()
    inner class IconsGroup {
        val arrow: Color get() = tokens.text
        inner class CheckMarkGroup {
            val tint: Color get() = tokens.text
        }
        val checkMark: CheckMarkGroup get() = CheckMarkGroup()
        inner class NeutralGroup {
            val primary: Color get() = tokens.text
        }
        val neutral: NeutralGroup get() = NeutralGroup()
        val secondary: Color get() = tokens.textWeak
        val tint: Color get() = tokens.text
    }
    val icons: IconsGroup get() = IconsGroup()
    fun indicatorColor(): Color = tokens.outline
    inner class InputGroup {
        inner class BackgroundGroup {
            val primary: Color get() = tokens.surfaceHigh
        }
        val background: BackgroundGroup get() = BackgroundGroup()
    }
    val input: InputGroup get() = InputGroup()
    inner class InvertGroup {
        inner class MainGroup {
            inner class BaseGroup {
                val main: Color get() = tokens.accent
            }
            val base: BaseGroup get() = BaseGroup()
        }
        val main: MainGroup get() = MainGroup()
    }
    val invert: InvertGroup get() = InvertGroup()
    inner class JFnGroup {
        inner class AFnGroup {
            fun a(): Color = tokens.text
        }
        fun a(): AFnGroup = AFnGroup()
        inner class BFnGroup {
            fun a(): Color = tokens.text
            fun b(): Color = tokens.text
        }
        fun b(): BFnGroup = BFnGroup()
        inner class CFnGroup {
            fun d(): Color = tokens.text
        }
        fun c(): CFnGroup = CFnGroup()
    }
    fun j(): JFnGroup = JFnGroup()
    inner class LabelsFnGroup {
        val gradient: State<List<Color>> get() = mutableStateOf(footer.proTitleGradient)
        val tint: State<Color> get() = stateOf(tokens.text)
    }
    fun labels(): LabelsFnGroup = LabelsFnGroup()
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
    inner class ListFnGroup {
        inner class ItemFnGroup {
            fun background(): Color = tokens.surfaceHigh
        }
        fun item(): ItemFnGroup = ItemFnGroup()
    }
    fun list(): ListFnGroup = ListFnGroup()
    inner class ListItemGroup {
        val background: Color get() = tokens.surfaceHigh
        val divider: Color get() = tokens.outline
        val primaryText: Color get() = tokens.text
        val ripple: Color get() = tokens.surfaceHigh
        val secondaryText: Color get() = tokens.textWeak
        val text: Color get() = tokens.text
    }
    val listItem: ListItemGroup get() = ListItemGroup()
    inner class MainGroup {
        inner class BackgroundGroup {
            val secondary: Color get() = tokens.surfaceHigh
        }
        val background: BackgroundGroup get() = BackgroundGroup()
        inner class BaseGroup {
            val extra: Color get() = tokens.text
            val main: Color get() = tokens.accent
        }
        val base: BaseGroup get() = BaseGroup()
        inner class ForegroundGroup {
            val base: Color get() = tokens.text
        }
        val foreground: ForegroundGroup get() = ForegroundGroup()
    }
    val main: MainGroup get() = MainGroup()
    inner class NeutralFnGroup {
        fun background(): Color = tokens.surface
        fun primary(): Color = tokens.text
        fun surface(): Color = tokens.surface
        inner class TextFnGroup {
            fun primary(): Color = tokens.text
        }
        fun text(): TextFnGroup = TextFnGroup()
    }
    fun neutral(): NeutralFnGroup = NeutralFnGroup()
    inner class NeutralGroup {
        inner class BackgroundGroup {
            val primary: Color get() = tokens.surface
        }
        val background: BackgroundGroup get() = BackgroundGroup()
        val container: Color get() = tokens.surface
        val dark: Color get() = tokens.black
        val gray100: Color get() = tokens.gray100
        val gray400: Color get() = tokens.gray400
        val gray800: Color get() = tokens.gray800
        val highlight: Color get() = tokens.white
        inner class IconGroup {
            val primary: Color get() = tokens.text
        }
        val icon: IconGroup get() = IconGroup()
        val light: Color get() = tokens.white
        val text: Color get() = tokens.text
    }
    val neutral: NeutralGroup get() = NeutralGroup()
    inner class NeutralColorsGroup {
        val surface: Color get() = tokens.surface
    }
    val neutralColors: NeutralColorsGroup get() = NeutralColorsGroup()
    inner class OnFillGroup {
        inner class AccentGroup {
            val highlight: Color get() = tokens.white
            val info: Color get() = tokens.info
            val warning: Color get() = tokens.warning
        }
        val accent: AccentGroup get() = AccentGroup()
        inner class BrandGroup {
            val primary: Color get() = tokens.accent
        }
        val brand: BrandGroup get() = BrandGroup()
        inner class NeutralGroup {
            val disabled: Color get() = tokens.textDisabled
            val primary: Color get() = tokens.surface
            val secondary: Color get() = tokens.surfaceHigh
        }
        val neutral: NeutralGroup get() = NeutralGroup()
    }
    val onFill: OnFillGroup get() = OnFillGroup()
    val onSurface: Color get() = tokens.surface
    inner class OutlineGroup {
        inner class PrimaryGroup {
            val stateColor: Color get() = tokens.outline
        }
        val primary: PrimaryGroup get() = PrimaryGroup()
    }
    val outline: OutlineGroup get() = OutlineGroup()
    inner class OverlayFnGroup {
        fun base(): Color = tokens.scrim
        fun color(): Color = tokens.scrim
    }
    fun overlay(): OverlayFnGroup = OverlayFnGroup()
    inner class OverlayGroup {
        val base: Color get() = tokens.scrim
        val scrim: Color get() = tokens.scrim
    }
    val overlay: OverlayGroup get() = OverlayGroup()
    inner class PaletteFnGroup {
        val fabBackground: State<Color> get() = stateOf(tokens.surfaceHigh)
        inner class IconsFnGroup {
            fun primary(): Color = tokens.text
        }
        fun icons(): IconsFnGroup = IconsFnGroup()
        inner class InputFnGroup {
            fun background(): Color = tokens.surfaceHigh
            fun hint(): Color = tokens.textDisabled
            fun text(): Color = tokens.text
        }
        fun input(): InputFnGroup = InputFnGroup()
        inner class OnFnGroup {
            val error: Color get() = tokens.danger
            val minor: Color get() = tokens.textDisabled
            val primary: Color get() = tokens.text
            val tertiary: Color get() = tokens.textDisabled
        }
        fun on(): OnFnGroup = OnFnGroup()
        inner class SectionFnGroup {
            fun color(): Color = tokens.text
        }
        fun section(): SectionFnGroup = SectionFnGroup()
        inner class SurfaceFnGroup {
            val base: Color get() = tokens.surface
            val raised: Color get() = tokens.surface
        }
        fun surface(): SurfaceFnGroup = SurfaceFnGroup()
        inner class TextFnGroup {
            fun alert(): Color = tokens.dangerText
            fun primary(): Color = tokens.text
        }
        fun text(): TextFnGroup = TextFnGroup()
        inner class TonesFnGroup {
            fun base(): Color = tokens.text
        }
        fun tones(): TonesFnGroup = TonesFnGroup()
        inner class PrimaryFnGroup {
            fun value(): Color = tokens.text
        }
        fun primary(): PrimaryFnGroup = PrimaryFnGroup()
    }
    fun palette(): PaletteFnGroup = PaletteFnGroup()
    inner class PaletteGroup {
        inner class AccentGroup {
            val primary: Color get() = tokens.accent
        }
        val accent: AccentGroup get() = AccentGroup()
        inner class IconGroup {
            val primary: Color get() = tokens.text
        }
        val icon: IconGroup get() = IconGroup()
        inner class MainGroup {
            val card: Color get() = tokens.surfaceHigh
            val onPrimary: Color get() = tokens.text
            val primary: Color get() = tokens.text
        }
        val main: MainGroup get() = MainGroup()
        val onSurface: Color get() = tokens.surface
        inner class PrimaryGroup {
            val main: Color get() = tokens.accent
        }
        val primary: PrimaryGroup get() = PrimaryGroup()
        inner class SecondaryGroup {
            val accent: Color get() = tokens.accent
            val main: Color get() = tokens.accent
        }
        val secondary: SecondaryGroup get() = SecondaryGroup()
        inner class SurfaceGroup {
            val background: Color get() = tokens.surface
        }
        val surface: SurfaceGroup get() = SurfaceGroup()
        inner class TextGroup {
            val primary: Color get() = tokens.text
            val secondary: Color get() = tokens.textWeak
        }
        val text: TextGroup get() = TextGroup()
        inner class TextColorsGroup {
            val caption: Color get() = tokens.textWeak
        }
        val textColors: TextColorsGroup get() = TextColorsGroup()
    }
    val palette: PaletteGroup get() = PaletteGroup()
    inner class PlaceholderGroup {
        val background: Color get() = tokens.surfaceLow
        inner class PrimaryGroup {
            val color: Color get() = tokens.textDisabled
        }
        val primary: PrimaryGroup get() = PrimaryGroup()
        val shimmer: Color get() = tokens.surfaceLow
    }
    val placeholder: PlaceholderGroup get() = PlaceholderGroup()
    inner class PrimaryGroup {
        inner class ContentGroup {
            val background: Color get() = tokens.surface
            val container: Color get() = tokens.surface
        }
        val content: ContentGroup get() = ContentGroup()
        inner class TextGroup {
            val regular: Color get() = tokens.textWeak
        }
        val text: TextGroup get() = TextGroup()
    }
    val primary: PrimaryGroup get() = PrimaryGroup()
    inner class PrimaryPaletteGroup {
        val base: Color get() = tokens.text
        val highlight: Color get() = tokens.white
    }
    val primaryPalette: PrimaryPaletteGroup get() = PrimaryPaletteGroup()
    inner class ReportColorsGroup {
        inner class TextGroup {
            val description: Color get() = tokens.textWeak
            val distance: Color get() = tokens.text
        }
        val text: TextGroup get() = TextGroup()
    }
    val reportColors: ReportColorsGroup get() = ReportColorsGroup()
    inner class RoadSignGroup {
        val background: Color get() = tokens.surface
        val border: Color get() = tokens.outline
        val onBackground: Color get() = tokens.surface
        val primary: Color get() = tokens.text
        val text: Color get() = tokens.text
    }
    val roadSign: RoadSignGroup get() = RoadSignGroup()
    inner class RoadsFnGroup {
        fun aRoad(): Color = tokens.text
        fun eRoad(): Color = tokens.text
        fun motorway(): Color = tokens.text
        fun nRoad(): Color = tokens.text
    }
    fun roads(): RoadsFnGroup = RoadsFnGroup()
    inner class SchemeGroup {
        inner class NeutralGroup {
            val gray100: Color get() = tokens.gray100
            val gray700: Color get() = tokens.gray700
        }
        val neutral: NeutralGroup get() = NeutralGroup()
        val onPrimary: Color get() = tokens.text
        val onSurface: Color get() = tokens.surface
        val segmentBackground: State<Color> get() = stateOf(tokens.surface)
        val segmentSelected: State<Color> get() = stateOf(tokens.accent)
    }
    val scheme: SchemeGroup get() = SchemeGroup()
    inner class ScreenGroup {
        inner class BackgroundGroup {
            val base: Color get() = tokens.surface
        }
        val background: BackgroundGroup get() = BackgroundGroup()
    }
    val screen: ScreenGroup get() = ScreenGroup()
    inner class ScrimFnGroup {
        fun color(): Color = tokens.scrim
    }
    fun scrim(): ScrimFnGroup = ScrimFnGroup()
    inner class SecondaryGroup {
        val ground: Color get() = tokens.text
        inner class IconGroup {
            val standard: Color get() = tokens.textWeak
        }
        val icon: IconGroup get() = IconGroup()
    }
    val secondary: SecondaryGroup get() = SecondaryGroup()
    inner class SecondaryPaletteFnGroup {
        inner class PrimaryFnGroup {
            fun value(): Color = tokens.surface
        }
        fun primary(): PrimaryFnGroup = PrimaryFnGroup()
    }
    fun secondaryPalette(): SecondaryPaletteFnGroup = SecondaryPaletteFnGroup()
    inner class SecondaryPaletteGroup {
        val highlight: Color get() = tokens.white
        val hint: Color get() = tokens.textDisabled
    }
    val secondaryPalette: SecondaryPaletteGroup get() = SecondaryPaletteGroup()
    inner class SelectionFnGroup {
        inner class PrimaryFnGroup {
            fun color(): Color = tokens.text
        }
        fun primary(): PrimaryFnGroup = PrimaryFnGroup()
    }
    fun selection(): SelectionFnGroup = SelectionFnGroup()
    inner class SemanticFnGroup {
        inner class BackgroundFnGroup {
            fun primary(): Color = tokens.surface
        }
        fun background(): BackgroundFnGroup = BackgroundFnGroup()
        inner class TextFnGroup {
            fun secondary(): Color = tokens.textWeak
        }
        fun text(): TextFnGroup = TextFnGroup()
    }
    fun semantic(): SemanticFnGroup = SemanticFnGroup()
    inner class SemanticGroup {
        inner class BadgeGroup {
            val background: State<Color> get() = stateOf(tokens.surface)
        }
        val badge: BadgeGroup get() = BadgeGroup()
        inner class TextGroup {
            val secondary: Color get() = tokens.textWeak
        }
        val text: TextGroup get() = TextGroup()
    }
    val semantic: SemanticGroup get() = SemanticGroup()
    inner class SheetGroup {
        val background: Color get() = tokens.surfaceHigh
        inner class ContainerGroup {
            val background: Color get() = tokens.surfaceHigh
        }
        val container: ContainerGroup get() = ContainerGroup()
        val content: Color get() = tokens.text
        val highlight: Color get() = tokens.white
        inner class IconGroup {
            val accent: Color get() = tokens.brandText
        }
        val icon: IconGroup get() = IconGroup()
        val text: State<Color> get() = stateOf(tokens.text)
    }
    val sheet: SheetGroup get() = SheetGroup()
    inner class SignGroup {
        val border: Color get() = tokens.outline
    }
    val sign: SignGroup get() = SignGroup()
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
    inner class SignsGroup {
        val hectometerMarkerBackground: Color get() = tokens.surface
        val noLimitSign: Color get() = tokens.text
        val speedSignBorder: Color get() = tokens.speedCamera
    }
    val signs: SignsGroup get() = SignsGroup()
    inner class SkeletonFnGroup {
        inner class BackgroundFnGroup {
            fun primary(): Color = tokens.textDisabled
        }
        fun background(): BackgroundFnGroup = BackgroundFnGroup()
    }
    fun skeleton(): SkeletonFnGroup = SkeletonFnGroup()
    val startGradientColors: Color get() = tokens.text
    inner class StatusFnGroup {
        inner class ErrorFnGroup {
            fun shade500(): Color = tokens.danger
        }
        fun error(): ErrorFnGroup = ErrorFnGroup()
        fun inactive(): Color = tokens.success
    }
    fun status(): StatusFnGroup = StatusFnGroup()
    inner class StatusGroup {
        val active: Color get() = tokens.success
        val negative: Color get() = tokens.danger
        val positive: Color get() = tokens.success
        val text: Color get() = tokens.text
    }
    val status: StatusGroup get() = StatusGroup()
    inner class SubtitleGroup {
        val color: Color get() = tokens.text
    }
    val subtitle: SubtitleGroup get() = SubtitleGroup()
    inner class SuccessGroup {
        val color: Color get() = tokens.success
    }
    val success: SuccessGroup get() = SuccessGroup()
    inner class SurfaceFnGroup {
        inner class AccentFnGroup {
            fun value(): Color = tokens.accent
        }
        fun accent(): AccentFnGroup = AccentFnGroup()
        inner class BackgroundFnGroup {
            fun alternate(): Color = tokens.surfaceHigh
            fun regular(): Color = tokens.surfaceHigh
        }
        fun background(): BackgroundFnGroup = BackgroundFnGroup()
        fun content(): Color = tokens.text
        fun divider(): Color = tokens.outline
        inner class ElevatedFnGroup {
            fun color(): Color = tokens.surfaceHigh
        }
        fun elevated(): ElevatedFnGroup = ElevatedFnGroup()
        inner class IconFnGroup {
            fun tint(): Color = tokens.text
        }
        fun icon(): IconFnGroup = IconFnGroup()
        inner class ScreenFnGroup {
            fun color(): Color = tokens.surface
        }
        fun screen(): ScreenFnGroup = ScreenFnGroup()
        inner class SheetFnGroup {
            fun background(): Color = tokens.surfaceHigh
        }
        fun sheet(): SheetFnGroup = SheetFnGroup()
    }
    fun surface(): SurfaceFnGroup = SurfaceFnGroup()
    inner class SurfaceGroup {
        inner class AccentGroup {
            val color: Color get() = tokens.accent
        }
        val accent: AccentGroup get() = AccentGroup()
        inner class BaseGroup {
            val primary: Color get() = tokens.surface
            val secondary: Color get() = tokens.surfaceHigh
        }
        val base: BaseGroup get() = BaseGroup()
        inner class CardGroup {
            val color: Color get() = tokens.surfaceHigh
        }
        val card: CardGroup get() = CardGroup()
        val container: Color get() = tokens.surface
        val elevated: Color get() = tokens.surfaceHigh
        inner class NoteGroup {
            val background: Color get() = tokens.surface
        }
        val note: NoteGroup get() = NoteGroup()
        inner class PrimaryGroup {
            val backgroundColor: Color get() = tokens.surface
        }
        val primary: PrimaryGroup get() = PrimaryGroup()
        val secondary: Color get() = tokens.surfaceHigh
        val surface: Color get() = tokens.surface
    }
    val surface: SurfaceGroup get() = SurfaceGroup()
    inner class SurfaceColorsGroup {
        inner class DialogSurfaceGroup {
            val color: Color get() = tokens.surfaceHigh
        }
        val dialogSurface: DialogSurfaceGroup get() = DialogSurfaceGroup()
    }
    val surfaceColors: SurfaceColorsGroup get() = SurfaceColorsGroup()
    val surfaceContainerLowest: Color get() = tokens.surface
    inner class SurfacesFnGroup {
        inner class MainFnGroup {
            fun background(): Color = tokens.surface
        }
        fun main(): MainFnGroup = MainFnGroup()
        inner class PrimaryFnGroup {
            fun color(): Color = tokens.surface
        }
        fun primary(): PrimaryFnGroup = PrimaryFnGroup()
        inner class SheetFnGroup {
            fun background(): Color = tokens.surfaceHigh
        }
        fun sheet(): SheetFnGroup = SheetFnGroup()
    }
    fun surfaces(): SurfacesFnGroup = SurfacesFnGroup()
    inner class SurfacesGroup {
        inner class BannerGroup {
            val color: Color get() = tokens.surfaceHigh
        }
        val banner: BannerGroup get() = BannerGroup()
        val border: Color get() = tokens.outline
        val card: Color get() = tokens.surfaceHigh
        inner class ItemGroup {
            val primary: Color get() = tokens.surfaceHigh
        }
        val item: ItemGroup get() = ItemGroup()
        inner class SheetGroup {
            val background: Color get() = tokens.surfaceHigh
        }
        val sheet: SheetGroup get() = SheetGroup()
        val surface: Color get() = tokens.surface
    }
    val surfaces: SurfacesGroup get() = SurfacesGroup()
    inner class SystemBarsGroup {
        val navigationBar: Color get() = tokens.surface
    }
    val systemBars: SystemBarsGroup get() = SystemBarsGroup()
    inner class TextFnGroup {
        inner class AccentFnGroup {
            fun primary(): Color = tokens.accent
        }
        fun accent(): AccentFnGroup = AccentFnGroup()
        inner class HeadingFnGroup {
            fun primary(): Color = tokens.text
        }
        fun heading(): HeadingFnGroup = HeadingFnGroup()
        fun hint(): Color = tokens.textDisabled
        inner class LabelFnGroup {
            fun color(): Color = tokens.text
        }
        fun label(): LabelFnGroup = LabelFnGroup()
        inner class PrimaryFnGroup {
            fun color(): Color = tokens.text
        }
        fun primary(): PrimaryFnGroup = PrimaryFnGroup()
        inner class SecondaryFnGroup {
            fun regular(): Color = tokens.textWeak
        }
        fun secondary(): SecondaryFnGroup = SecondaryFnGroup()
    }
    fun text(): TextFnGroup = TextFnGroup()
    inner class TextGroup {
        inner class AccentGroup {
            val primary: Color get() = tokens.accent
        }
        val accent: AccentGroup get() = AccentGroup()
        inner class BodyGroup {
            val subtle: Color get() = tokens.textDisabled
        }
        val body: BodyGroup get() = BodyGroup()
        fun contentPrimary(): Color = tokens.text
        inner class HeadlineGroup {
            val primary: Color get() = tokens.outline
        }
        val headline: HeadlineGroup get() = HeadlineGroup()
        val highlight: Color get() = tokens.white
        inner class ItemValueGroup {
            val color: Color get() = tokens.surfaceHigh
        }
        val itemValue: ItemValueGroup get() = ItemValueGroup()
        val link: Color get() = tokens.brandText
        val note: Color get() = tokens.surface
        val placeholder: Color get() = tokens.surfaceLow
        inner class PrimaryGroup {
            val color: Color get() = tokens.text
            val state: State<Color> get() = stateOf(tokens.text)
        }
        val primary: PrimaryGroup get() = PrimaryGroup()
        inner class SecondaryGroup {
            val normal: Color get() = tokens.textWeak
        }
        val secondary: SecondaryGroup get() = SecondaryGroup()
        val tertiary: Color get() = tokens.textDisabled
        inner class TextColorGroup {
            val secondary: Color get() = tokens.textWeak
        }
        val textColor: TextColorGroup get() = TextColorGroup()
        fun textMinSecondary(): Color = tokens.textDisabled
        val value: Color get() = tokens.text
    }
    val text: TextGroup get() = TextGroup()
    inner class TextColorsFnGroup {
        fun primary(): Color = tokens.text
        fun secondary(): Color = tokens.textWeak
        fun sectionHeader(): Color = tokens.surface
    }
    fun textColors(): TextColorsFnGroup = TextColorsFnGroup()
    inner class TextColorsGroup {
        val action: Color get() = tokens.brandText
        val primary: Color get() = tokens.text
    }
    val textColors: TextColorsGroup get() = TextColorsGroup()
    inner class TextFieldFnGroup {
        fun container(): Color = tokens.surfaceHigh
        fun placeholder(): Color = tokens.surfaceLow
        fun text(): Color = tokens.text
    }
    fun textField(): TextFieldFnGroup = TextFieldFnGroup()
    inner class TextFieldGroup {
        inner class CheckMarkGroup {
            val color: Color get() = tokens.text
        }
        val checkMark: CheckMarkGroup get() = CheckMarkGroup()
        val indicator: Color get() = tokens.outline
    }
    val textField: TextFieldGroup get() = TextFieldGroup()
    val textPrimary: Color get() = tokens.text
    val textSecondary: Color get() = tokens.textWeak
    inner class TextsGroup {
        val action: Color get() = tokens.brandText
    }
    val texts: TextsGroup get() = TextsGroup()
    inner class ThemeGroup {
        inner class TextGroup {
            val secondary: Color get() = tokens.textWeak
        }
        val text: TextGroup get() = TextGroup()
    }
    val theme: ThemeGroup get() = ThemeGroup()
    inner class ToggleGroup {
        inner class PrimaryGroup {
            val main: Color get() = tokens.accent
        }
        val primary: PrimaryGroup get() = PrimaryGroup()
        inner class SecondaryGroup {
            val content: Color get() = tokens.textWeak
            val disabled: Color get() = tokens.textDisabled
            val main: Color get() = tokens.accent
            val muted: Color get() = tokens.textDisabled
        }
        val secondary: SecondaryGroup get() = SecondaryGroup()
    }
    val toggle: ToggleGroup get() = ToggleGroup()
    inner class TooltipGroup {
        val background: Color get() = tokens.surfaceHigh
    }
    val tooltip: TooltipGroup get() = TooltipGroup()
    inner class TopAppBarGroup {
        val background: Color get() = tokens.surface
    }
    val topAppBar: TopAppBarGroup get() = TopAppBarGroup()
    inner class TrafficBarFnGroup {
        inner class BackgroundGroup {
            inner class ValueGroup {
                fun color(): Color = tokens.surface
            }
            val value: ValueGroup get() = ValueGroup()
        }
        val background: BackgroundGroup get() = BackgroundGroup()
    }
    fun trafficBar(): TrafficBarFnGroup = TrafficBarFnGroup()
    inner class TrafficBarGroup {
        inner class LabelShadowGroup {
            inner class ValueGroup {
                val color: Color get() = tokens.scrim
            }
            val value: ValueGroup get() = ValueGroup()
        }
        val labelShadow: LabelShadowGroup get() = LabelShadowGroup()
    }
    val trafficBar: TrafficBarGroup get() = TrafficBarGroup()
    val transparentWhite: Color get() = Color.Transparent
    inner class VmsGroup {
        val border: Color get() = tokens.outline
    }
    val vms: VmsGroup get() = VmsGroup()
    inner class WarningGroup {
        val background: Color get() = tokens.warning
    }
    val warning: WarningGroup get() = WarningGroup()

}
