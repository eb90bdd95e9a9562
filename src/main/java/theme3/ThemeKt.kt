/*
 * Resolves a dark or light color palette from resources and provides it to the wrapped UI through
 * composition locals, together with fixed dimensions, typography, icon states and a feature
 * provider. FMXTheme forwards to DefaultTheme, which collects a Boolean StateFlow, builds an
 * FmxColors for the matching branch and calls ProvideFMXTheme. ProvideFMXTheme remembers one
 * palette, dimension set, typography and icon holder, rewrites the palette's ten groups on every
 * composition, and then provides all of it to content. JvmName names the JVM class ThemeKt; for
 * this file name the default would be ThemeKtKt.
 */
@file:JvmName("ThemeKt")

package theme3

import androidx.compose.material.LocalTextStyle
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import app.icons.DefaultIconStates
import app.icons.DimensionsLocals
import app.icons.SheetHolder
import app.listeners.FeatureFlags
import app.valsaza.ProvidedDensityHelper
import app.providers2.rememberFeatureProvider
import app.ui.composables3.CompositionLocals
import app.ui.dimens.AppDimens
import app.ui.dimens.Dimensions
import app.ui.dimens.LocalDimensions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import rge.tech.usuarios.R
import theme2.SurfaceLevels
import theme2.UtilityContent
import theme2.BaseReportOverlay
import theme2.GrayColors
import theme2.Outlines
import theme2.ColorResources
import theme2.ShadowColors
import theme2.ColorsHolder
import theme2.BrandSurfaces
import theme2.BaseColors
import theme2.ScaffoldColors
import theme2.BrandContent
import theme2.FmxColors
import theme2.ProColors
import theme2.ForegroundColors
import theme2.Foregrounds
import theme2.StatusContent
import theme2.MapOverlay
import theme2.OutlineColors
import theme2.StatusSurfaces
import theme2.UtilitySurfaces
import theme2.HeadingColors
import theme2.SpecialColors
import theme2.SpecialFeatureColors
import theme2.SurfaceColors

/**
 * Collects darkMode as Compose state, so each emission recomposes this function and rebuilds the
 * whole FmxColors from resources for the new value. Both branches fill the same ten groups with
 * the same named fields and differ only in which resource ids they resolve. The result goes to
 * ProvideFMXTheme with AppDimens.dimens, AppTypography.typography and DefaultIconStates.defaults,
 * none of which depend on darkMode. Example: a flow holding false builds the light palette. A
 * later emission of true recomposes this function, and the dark groups are written into the
 * palette that ProvideFMXTheme already remembers.
 */
@Composable
fun DefaultTheme(
    darkMode: StateFlow<Boolean>,
    content: @Composable () -> Unit,
) {
    // For a StateFlow, collectAsState starts from the flow's current value, so the first
    // composition already picks the correct branch and never shows a frame of the other one. The
    // if expression is the value assigned to colors. Every colorResource call inside it runs again
    // on each recomposition of DefaultTheme, resolving its id against the resources of the current
    // LocalContext. Example: the flow emits true, the state value becomes true, DefaultTheme
    // recomposes, the first branch is evaluated and about two hundred ids are resolved anew.
    val colors = if (darkMode.collectAsState().value) {
        // Dark branch, taken when the collected value is true. Most brand colors come from the
        // _night variants of the fmx resources, and the surface, foreground and outline groups
        // come from their _dark variants. The gray scale, white and black come from ColorResources
        // entries shared with the light branch. Each gradient field maps a list of resource ids to
        // colors one by one, so the color list keeps the order and length of the id list. Two ids
        // in ColorResources.blueGradient give a two-element gradientColors, and an empty id list
        // would give an empty one.
        FmxColors(
            confirmation = BaseColors(
                fmx_blue = colorResource(id = R.color.fmx_blue_night),
                fmx_green = colorResource(id = R.color.fmx_green_night),
                fmx_orange = colorResource(id = R.color.fmx_orange_night),
                fmx_red = colorResource(id = R.color.fmx_red_night),
                fmx_yellow = colorResource(id = R.color.fmx_yellow_night),
                fmx_light_blue = colorResource(id = R.color.fmx_lightblue_night),
                fmx_lighter_blue = colorResource(id = R.color.fmx_lighter_blue),
                fmx_blurple = colorResource(id = R.color.fmx_blurple_night),
                fmx_purple = colorResource(id = R.color.fmx_purple_night),
                fmx_white = colorResource(id = ColorResources.white),
                fmx_black = colorResource(id = ColorResources.black),
            ),
            bottomShadow = GrayColors(
                clr_100 = colorResource(id = ColorResources.gray100),
                clr_200 = colorResource(id = ColorResources.gray200),
                clr_300 = colorResource(id = ColorResources.gray300),
                clr_400 = colorResource(id = ColorResources.gray400),
                clr_500 = colorResource(id = ColorResources.gray500),
                clr_600 = colorResource(id = ColorResources.gray600),
                clr_700 = colorResource(id = ColorResources.gray700),
                clr_800 = colorResource(id = ColorResources.gray800),
                clr_900 = colorResource(id = ColorResources.gray900),
            ),
            reportOverlay = BaseReportOverlay(
                whatsNew = colorResource(ColorResources.greenSignal),
                gradientColors = ColorResources.blueGradient.map { colorResource(id = it) },
                textColors = BaseReportOverlay.TextColors(
                    primary = colorResource(ColorResources.black),
                    secondary = colorResource(ColorResources.white),
                    title = colorResource(ColorResources.gray800),
                    subtitle = colorResource(ColorResources.gray100),
                    body = colorResource(ColorResources.gray900),
                    button = colorResource(ColorResources.gray100),
                    inactive = colorResource(ColorResources.gray400)
                ),
                colors = BaseReportOverlay.Marker(
                    base = colorResource(ColorResources.parkingBlue),
                    catsBackgroundNl = colorResource(ColorResources.licencePlateBackgroundNl),
                    catsBackgroundOther = colorResource(ColorResources.licencePlateBackgroundOther),
                    catsForegroundNl = colorResource(ColorResources.licencePlateBorderNl),
                    catsForegroundBe = colorResource(ColorResources.licencePlateBorderBe),
                    catsForegroundBg = colorResource(ColorResources.licencePlateBorderAtdk),
                    catsForegroundOther = colorResource(ColorResources.licencePlateBorderOther),
                    licensePlateForegroundNl = colorResource(ColorResources.licencePlateTextNl),
                    licensePlateForegroundBe = colorResource(ColorResources.licencePlateTextBe),
                    licensePlateForegroundOther = colorResource(ColorResources.licencePlateTextOther),
                    icon = colorResource(ColorResources.parkingBlue),
                ),
                gradients = BaseReportOverlay.GradientColors(
                    whatsNew = listOf(
                            colorResource(ColorResources.whatsNewBlueLight),
                            colorResource(ColorResources.whatsNewBlue)
                    ),
                    proTitle = listOf(
                            colorResource(ColorResources.whatsNewOrangeLight),
                            colorResource(ColorResources.whatsNewOrange)
                    )
                ),
            ),
            footer = ProColors(
                proPurplePrimary = colorResource(ColorResources.proPurplePrimary),
                proPurpleSecondary = colorResource(ColorResources.proPurpleSecondary),
                proPurpleTertiary = colorResource(ColorResources.proPurpleTertiary),
                proErrorDialogBackground = colorResource(ColorResources.proErrorDialogBackground),
                gradLight = ColorResources.startGradient.map { colorResource(id = it) },
                gradMid = ColorResources.proNeutralGradient.map { colorResource(id = it) },
                gradHard = ColorResources.proNeutralGradientCopy.map { colorResource(id = it) },
                proShortGradient = ColorResources.proStandardGradientStartMid.map { colorResource(id = it) },
                proGradient = ColorResources.proStandardGradient.map { colorResource(id = it) },
                proPlusGradient = ColorResources.proPlusGradient.map { colorResource(id = it) },
                proTitleGradient = ColorResources.proTitleGradient.map { colorResource(id = it) },
                benefitsLabel = colorResource(ColorResources.gray700),
                proLabel = colorResource(ColorResources.proLabelColor)
            ),
            controls = ColorsHolder(
                chipColors = ColorsHolder.ChipColors(
                    enabled = colorResource(id = ColorResources.white),
                    enabledSelected = colorResource(id = R.color.fmx_red_night),
                    enabledTextBadgeChip = colorResource(id = ColorResources.gray500),
                    enabledTrailingDot = colorResource(id = ColorResources.black),
                    disabled = colorResource(id = ColorResources.gray400)
                ),
                bannerColors = ColorsHolder.BannerColors(
                    background = colorResource(id = ColorResources.white),
                    title = colorResource(id = ColorResources.gray700),
                    subtitle = colorResource(id = ColorResources.gray400)
                ),
                cardColors = ColorsHolder.CardColors(
                    background = colorResource(id = R.color.fmx_blue_night),
                    backgroundInactive = colorResource(id = ColorResources.white),
                    backgroundActive = colorResource(id = R.color.fmx_lighter_blue),
                    backgroundError = colorResource(id = R.color.fmx_blue_night),
                    stroke = colorResource(id = ColorResources.gray100),
                    title = colorResource(id = ColorResources.gray500),
                    subtitle = colorResource(id = ColorResources.gray500),
                    actionText = colorResource(id = ColorResources.white)
                ),
                dividerColors = ColorsHolder.DividerColors(
                    enabledActionButton = colorResource(id = R.color.fmx_blue_night),
                    enabledMapUiControl = colorResource(id = ColorResources.white),
                    enabledMainButton = colorResource(id = ColorResources.white),
                    disabled = colorResource(id = ColorResources.gray700)
                ),
                progressColors = ColorsHolder.ProgressColors(
                    enabled = colorResource(id = ColorResources.gray800),
                    enabledSubtleText = colorResource(id = ColorResources.gray900),
                    disabled = colorResource(id = ColorResources.gray600),
                    disabledSubtleText = colorResource(id = ColorResources.gray700)
                ),
                spanRegistryBuilder = ColorsHolder.SpanRegistryBuilder(
                    background = colorResource(id = ColorResources.gray900),
                    backgroundOther = colorResource(id = ColorResources.black),
                    backgroundAlt = colorResource(id = ColorResources.gray900)
                ),
                buttonColors = ColorsHolder.ButtonColors2(
                    background = colorResource(id = R.color.fmx_blue_night),
                    transparent = Color.Transparent,
                    iconButtonColors = colorResource(id = ColorResources.white),
                    disabled = colorResource(id = ColorResources.gray300),
                    disabledIcon = colorResource(id = ColorResources.gray400)
                ),
                sliderColors = ColorsHolder.SliderColors(
                    activeTrack = colorResource(id = R.color.fmx_blue_night),
                    inactiveTrack = colorResource(id = ColorResources.gray400),
                    thumb = colorResource(id = R.color.fmx_blue_night),
                    customRing = colorResource(id = ColorResources.gray100)
                ),
                tooltip = ColorsHolder.TooltipColors(
                    background = colorResource(id = ColorResources.gray700)
                ),
                toastColors = ColorsHolder.ToastColors(
                    background = colorResource(id = ColorResources.gray900),
                    title = colorResource(id = ColorResources.gray100),
                    body = colorResource(id = ColorResources.gray400),
                    stroke = colorResource(id = ColorResources.gray600),
                    error = colorResource(id = R.color.fmx_blue_night)
                ),
                textField = ColorsHolder.TextFieldColors(
                    backgroundSelectorOtherBg = colorResource(id = ColorResources.gray900),
                    backgroundMapUiAdditionalThreeDotsMenu = colorResource(id = ColorResources.gray800)
                ),
                switchColors = ColorsHolder.SwitchColors(
                    enabled = colorResource(id = R.color.fmx_blue_night),
                    disabled = colorResource(id = R.color.fmx_red_night),
                    handle = colorResource(id = ColorResources.white)
                ),
                detailBarBackgroundDark = colorResource(ColorResources.gray800)
            ),
            scaffold = ScaffoldColors(
                menuBar = colorResource(ColorResources.gray600),
                html = colorResource(ColorResources.gray800),
                menuBarTransparent = colorResource(ColorResources.gray900),
                menuBarDarkIcon = colorResource(ColorResources.black),
                menuListBg = colorResource(ColorResources.gray300),
                menuItemBg = colorResource(ColorResources.gray700),
                menuItemBgHover = colorResource(ColorResources.gray900),
                menuItemDarkIcon = colorResource(ColorResources.gray800),
                menuItemLightIcon = colorResource(ColorResources.black),
                menuItemTitle = colorResource(ColorResources.gray900),
                menuItemContentSub = colorResource(ColorResources.gray700),
                menuItemContenDarkSub = colorResource(ColorResources.black),
                mainButtonIcon = colorResource(ColorResources.gray500),
                mainButtonIconTCT = colorResource(ColorResources.gray400),
                mainButtonBg = colorResource(ColorResources.gray100),
                mainButtonBgBottomSheet = colorResource(ColorResources.gray500),
                mainButtonBgDisabled = colorResource(ColorResources.gray300),
                mainButtonBgDisabledBottomSheet = colorResource(ColorResources.white),
                mimeType = colorResource(ColorResources.gray100),
                mimeTypeDisabled = colorResource(ColorResources.white),
                iconButtonBgDisabled = colorResource(ColorResources.gray100)
            ),
            permissions = SurfaceColors(
                abstracts = SurfaceLevels(
                    highest = colorResource(id= R.color.surface_default_highest_dark),
                    higher = colorResource(id= R.color.surface_default_higher_dark),
                    low = colorResource(id= R.color.surface_default_default_dark),
                    lower = colorResource(id= R.color.surface_default_lower_dark),
                    lowest = colorResource(id= R.color.surface_default_lowest_dark)
                ),
                brand = BrandSurfaces(
                    primary = colorResource(id= R.color.surface_brand_dark),
                    primaryAlt = colorResource(id= R.color.surface_brand_alt_dark),
                    pro = colorResource(id= R.color.surface_pro_dark),
                    proAlt = colorResource(id= R.color.surface_pro_alt_dark),
                    proPlus = colorResource(id= R.color.surface_pro_plus_dark)
                    ),
                status = StatusSurfaces(
                    danger = colorResource(id= R.color.surface_danger_dark),
                    dangerAlt = colorResource(id= R.color.surface_danger_alt_dark),
                    warning = colorResource(id= R.color.surface_warning_dark),
                    warningAlt = colorResource(id= R.color.surface_warning_alt_dark),
                    attention = colorResource(id= R.color.surface_attention_dark),
                    info = colorResource(id= R.color.surface_info_dark),
                    infoAlt = colorResource(id= R.color.surface_info_alt_dark),
                    success = colorResource(id= R.color.surface_success_dark),
                    successAlt = colorResource(id= R.color.surface_success_alt_dark)
                ),
                map = MapOverlay(
                    parking = colorResource(id= R.color.surface_parking_dark),
                    police = colorResource(id= R.color.surface_police_dark),
                    fire = colorResource(id= R.color.surface_firetruck_dark),
                    signal = colorResource(id= R.color.surface_signal_dark),
                    speedCamera = colorResource(id= R.color.surface_speedcam_dark),
                    ambulance = colorResource(id= R.color.surface_ambulance_dark),
                    emergency = colorResource(id= R.color.surface_emergency_dark),
                    nWeg = colorResource(id= R.color.surface_nWeg_dark),
                    scrim = colorResource(id= R.color.surface_scrim_dark),
                    lightGerrit = colorResource(id= R.color.surface_gradient_gerrit_start_dark),
                    darkGerrit = colorResource(id= R.color.surface_gradient_gerrit_end_dark),
                    lightPro = colorResource(id= R.color.surface_gradient_pro_start_dark),
                    darkPro = colorResource(id= R.color.surface_gradient_pro_end_dark)
                    ),
                otherOther = UtilitySurfaces(
                    scrim = colorResource(id= R.color.surface_utility_scrim)
                )
            ),
            foregrounds = ForegroundColors(
                foregrounds = Foregrounds(
                    base = colorResource(id= R.color.foreground_default_dark),
                    disabled = colorResource(id= R.color.foreground_default_disabled_dark),
                    alt = colorResource(id= R.color.foreground_alt_dark),
                    weak = colorResource(id= R.color.foreground_weak_dark),
                    label = colorResource(id= R.color.foreground_label_dark)
                ),
                brandContent = BrandContent(
                    primary = colorResource(id= R.color.foreground_content_brand_dark),
                    pro = colorResource(id= R.color.foreground_content_pro_dark)
                ),
                statusContent = StatusContent(
                    danger = colorResource(id= R.color.foreground_content_danger_dark),
                    warning = colorResource(id= R.color.foreground_content_warning_dark),
                    info = colorResource(id= R.color.foreground_content_info_dark),
                    success = colorResource(id= R.color.foreground_content_success_dark)
                    ),
                utilityContent = UtilityContent(
                    lighter = colorResource(id= R.color.utility_system_black_dark),
                    darker = colorResource(id= R.color.utility_system_white_dark),
                )
            ),
            outlines = OutlineColors(
                outlines = Outlines(
                    default = colorResource(id= R.color.foreground_outline_default_dark),
                    alt = colorResource(id= R.color.foreground_outline_alt_dark),
                    strong = colorResource(id= R.color.foreground_outline_stronger_dark),
                    strongest = colorResource(id= R.color.foreground_outline_strongest_dark),
                    inverted = colorResource(id= R.color.foreground_outline_inverted_dark),
                    invertedStrong = colorResource(id= R.color.foreground_outline_inverted_strong_dark)
                )
            ),
            aboutScreen = SpecialColors(
                background = ShadowColors(
                    default = colorResource(id= R.color.special_shadow_default_dark)
                ),
                heading = HeadingColors(
                    bg = colorResource(id= R.color.fmx_gray_500)
                ),
                specialFeatures = SpecialFeatureColors(
                    ambulance = colorResource(id= R.color.special_feature_ambulance),
                    fire = colorResource(id= R.color.special_feature_firetruck),
                    police = colorResource(id= R.color.special_feature_police),
                    speedCamera = colorResource(id= R.color.special_feature_speedcam),
                    averageSpeedCheck = colorResource(id= R.color.special_feature_avg_speed_check),
                    emergency = colorResource(id= R.color.special_feature_emergency),
                    signal = colorResource(id= R.color.special_feature_signal)
                )
            )
        )
    } else {
        // Light branch, taken when the collected value is false, which includes every FMXTheme
        // call that omits darkMode. It fills the same constructors in the same shape as the dark
        // branch, with surfaces, foregrounds and outlines taken from the _light resource variants.
        // Several parts resolve exactly the same ids as the dark branch, so their values do not
        // change on a switch. These are GrayColors, the report overlay markers and gradients, the
        // footer gradients, the special feature colors and the utility scrim. Text colors invert:
        // textColors.primary resolves gray100 here and black in the dark branch.
        FmxColors(
            confirmation = BaseColors(
                fmx_blue = colorResource(id = R.color.fmx_blue),
                fmx_green = colorResource(id = R.color.fmx_green),
                fmx_orange = colorResource(id = R.color.fmx_orange),
                fmx_red = colorResource(id = R.color.fmx_red),
                fmx_yellow = colorResource(id = R.color.fmx_yellow),
                fmx_light_blue = colorResource(id = R.color.fmx_lightblue),
                fmx_lighter_blue = colorResource(id = R.color.fmx_lighter_blue),
                fmx_blurple = colorResource(id = R.color.fmx_blurple),
                fmx_purple = colorResource(id = R.color.fmx_purple),
                fmx_white = colorResource(id = ColorResources.white),
                fmx_black = colorResource(id = ColorResources.black),
            ),
            bottomShadow = GrayColors(
                clr_100 = colorResource(id = ColorResources.gray100),
                clr_200 = colorResource(id = ColorResources.gray200),
                clr_300 = colorResource(id = ColorResources.gray300),
                clr_400 = colorResource(id = ColorResources.gray400),
                clr_500 = colorResource(id = ColorResources.gray500),
                clr_600 = colorResource(id = ColorResources.gray600),
                clr_700 = colorResource(id = ColorResources.gray700),
                clr_800 = colorResource(id = ColorResources.gray800),
                clr_900 = colorResource(id = ColorResources.gray900),
            ),
            reportOverlay = BaseReportOverlay(
                whatsNew = colorResource(ColorResources.greenSignal),
                gradientColors = ColorResources.blueGradient.map { colorResource(id = it) },
                textColors = BaseReportOverlay.TextColors(
                    primary = colorResource(ColorResources.gray100),
                    secondary = colorResource(ColorResources.black),
                    title = colorResource(ColorResources.white),
                    subtitle = colorResource(ColorResources.gray900),
                    body = colorResource(ColorResources.white),
                    button = colorResource(ColorResources.gray900),
                    inactive = colorResource(ColorResources.gray500)
                ),
                colors = BaseReportOverlay.Marker(
                    base = colorResource(ColorResources.parkingBlue),
                    catsBackgroundNl = colorResource(ColorResources.licencePlateBackgroundNl),
                    catsBackgroundOther = colorResource(ColorResources.licencePlateBackgroundOther),
                    catsForegroundNl = colorResource(ColorResources.licencePlateBorderNl),
                    catsForegroundBe = colorResource(ColorResources.licencePlateBorderBe),
                    catsForegroundBg = colorResource(ColorResources.licencePlateBorderAtdk),
                    catsForegroundOther = colorResource(ColorResources.licencePlateBorderOther),
                    licensePlateForegroundNl = colorResource(ColorResources.licencePlateTextNl),
                    licensePlateForegroundBe = colorResource(ColorResources.licencePlateTextBe),
                    licensePlateForegroundOther = colorResource(ColorResources.licencePlateTextOther),
                    icon = colorResource(ColorResources.parkingBlue),
                ),
                gradients = BaseReportOverlay.GradientColors(
                    whatsNew = listOf(
                            colorResource(ColorResources.whatsNewBlueLight),
                            colorResource(ColorResources.whatsNewBlue)
                    ),
                    proTitle = listOf(
                            colorResource(ColorResources.whatsNewOrangeLight),
                            colorResource(ColorResources.whatsNewOrange)
                    )
                ),
            ),
            footer = ProColors(
                proPurplePrimary = colorResource(ColorResources.proPurplePrimary),
                proPurpleSecondary = colorResource(ColorResources.proPurpleSecondary),
                proPurpleTertiary = colorResource(ColorResources.proPurpleTertiary),
                proErrorDialogBackground = colorResource(ColorResources.proErrorDialogBackground),
                gradLight = ColorResources.startGradient.map { colorResource(id = it) },
                gradMid = ColorResources.proNeutralGradient.map { colorResource(id = it) },
                gradHard = ColorResources.proNeutralGradientCopy.map { colorResource(id = it) },
                proShortGradient = ColorResources.proStandardGradientStartMid.map { colorResource(id = it) },
                proGradient = ColorResources.proStandardGradient.map { colorResource(id = it) },
                proPlusGradient = ColorResources.proPlusGradient.map { colorResource(id = it) },
                proTitleGradient = ColorResources.proTitleGradient.map { colorResource(id = it) },
                benefitsLabel = colorResource(ColorResources.gray100),
                proLabel = colorResource(ColorResources.proLabelColor)
            ),
            controls = ColorsHolder(
                chipColors = ColorsHolder.ChipColors(
                    enabled = colorResource(id = ColorResources.gray900),
                    enabledSelected = colorResource(id = R.color.fmx_red),
                    enabledTextBadgeChip = colorResource(id = ColorResources.gray400),
                    enabledTrailingDot = colorResource(id = ColorResources.white),
                    disabled = colorResource(id = ColorResources.gray500)
                ),
                bannerColors = ColorsHolder.BannerColors(
                    background = colorResource(id = ColorResources.gray900),
                    title = colorResource(id = ColorResources.gray100),
                    subtitle = colorResource(id = ColorResources.gray400)
                ),
                cardColors = ColorsHolder.CardColors(
                    background = colorResource(id = R.color.fmx_blue_night),
                    backgroundInactive = colorResource(id = ColorResources.white),
                    backgroundActive = colorResource(id = R.color.fmx_lighter_blue),
                    backgroundError = colorResource(id = R.color.fmx_blue_night),
                    stroke = colorResource(id = ColorResources.gray100),
                    title = colorResource(id = ColorResources.gray500),
                    subtitle = colorResource(id = ColorResources.gray500),
                    actionText = colorResource(id = ColorResources.black)
                ),
                dividerColors = ColorsHolder.DividerColors(
                    enabledActionButton = colorResource(id = R.color.fmx_blue),
                    enabledMapUiControl = colorResource(id = ColorResources.gray900),
                    enabledMainButton = colorResource(id = ColorResources.white),
                    disabled = colorResource(id = ColorResources.gray100)
                ),
                progressColors = ColorsHolder.ProgressColors(
                    enabled = colorResource(id = ColorResources.white),
                    enabledSubtleText = colorResource(id = ColorResources.gray100),
                    disabled = colorResource(id = ColorResources.gray200),
                    disabledSubtleText = colorResource(id = ColorResources.gray100)
                ),
                spanRegistryBuilder = ColorsHolder.SpanRegistryBuilder(
                    background = colorResource(id = ColorResources.white),
                    backgroundOther = colorResource(id = ColorResources.gray100),
                    backgroundAlt = colorResource(id = ColorResources.white)
                ),
                buttonColors = ColorsHolder.ButtonColors2(
                    background = colorResource(id = R.color.fmx_blue),
                    transparent = Color.Transparent,
                    iconButtonColors = colorResource(id = ColorResources.white),
                    disabled = colorResource(id = ColorResources.gray300),
                    disabledIcon = colorResource(id = ColorResources.gray400)
                ),
                sliderColors = ColorsHolder.SliderColors(
                    activeTrack = colorResource(id = R.color.fmx_blue_night),
                    inactiveTrack = colorResource(id = ColorResources.gray300),
                    thumb = colorResource(id = R.color.fmx_blue_night),
                    customRing = colorResource(id = ColorResources.gray400)
                ),
                tooltip = ColorsHolder.TooltipColors(
                    background = colorResource(id = ColorResources.gray100)
                ),
                toastColors = ColorsHolder.ToastColors(
                    background = colorResource(id = ColorResources.white),
                    title = colorResource(id = ColorResources.gray900),
                    body = colorResource(id = ColorResources.gray500),
                    stroke = colorResource(id = R.color.fmx_lighter_blue),
                    error = colorResource(id = R.color.fmx_blue_night)
                ),
                textField = ColorsHolder.TextFieldColors(
                    backgroundSelectorOtherBg = colorResource(id = ColorResources.white),
                    backgroundMapUiAdditionalThreeDotsMenu = colorResource(id = ColorResources.white)
                ),
                switchColors = ColorsHolder.SwitchColors(
                    enabled = colorResource(id = R.color.fmx_blue_night),
                    disabled = colorResource(id = R.color.fmx_red_night),
                    handle = colorResource(id = ColorResources.black)
                ),
                detailBarBackgroundDark = colorResource(ColorResources.gray100)
            ),
            scaffold = ScaffoldColors(
                menuBar = colorResource(ColorResources.white),
                html = colorResource(ColorResources.white),
                menuBarTransparent = colorResource(ColorResources.white),
                menuBarDarkIcon = colorResource(ColorResources.white),
                menuListBg = colorResource(ColorResources.gray100),
                menuItemBg = colorResource(ColorResources.gray100),
                menuItemBgHover = colorResource(ColorResources.gray100),
                menuItemDarkIcon = colorResource(ColorResources.gray100),
                menuItemLightIcon = colorResource(ColorResources.gray100),
                menuItemTitle = colorResource(ColorResources.gray200),
                menuItemContentSub = colorResource(ColorResources.gray200),
                menuItemContenDarkSub = colorResource(ColorResources.gray200),
                mainButtonIcon = colorResource(ColorResources.gray400),
                mainButtonIconTCT = colorResource(ColorResources.gray500),
                mainButtonBg = colorResource(ColorResources.gray600),
                mainButtonBgBottomSheet = colorResource(ColorResources.gray600),
                mainButtonBgDisabled = colorResource(ColorResources.gray700),
                mainButtonBgDisabledBottomSheet = colorResource(ColorResources.gray900),
                mimeType = colorResource(ColorResources.gray900),
                mimeTypeDisabled = colorResource(ColorResources.black),
                iconButtonBgDisabled = colorResource(ColorResources.black)
            ),
            permissions = SurfaceColors(
                abstracts = SurfaceLevels(
                    highest = colorResource(id= R.color.surface_default_highest_light),
                    higher = colorResource(id= R.color.surface_default_higher_light),
                    low = colorResource(id= R.color.surface_default_default_light),
                    lower = colorResource(id= R.color.surface_default_lower_light),
                    lowest = colorResource(id= R.color.surface_default_lowest_light)
                ),
                brand = BrandSurfaces(
                    primary = colorResource(id= R.color.surface_brand_light),
                    primaryAlt = colorResource(id= R.color.surface_brand_alt_light),
                    pro = colorResource(id= R.color.surface_pro_light),
                    proAlt = colorResource(id= R.color.surface_pro_alt_light),
                    proPlus = colorResource(id= R.color.surface_pro_plus_light)
                ),
                status = StatusSurfaces(
                    danger = colorResource(id= R.color.surface_danger_light),
                    dangerAlt = colorResource(id= R.color.surface_danger_alt_light),
                    warning = colorResource(id= R.color.surface_warning_light),
                    warningAlt = colorResource(id= R.color.surface_warning_alt_light),
                    attention = colorResource(id= R.color.surface_attention_light),
                    info = colorResource(id= R.color.surface_info_light),
                    infoAlt = colorResource(id= R.color.surface_info_alt_light),
                    success = colorResource(id= R.color.surface_success_light),
                    successAlt = colorResource(id= R.color.surface_success_alt_light)
                    ),
                map = MapOverlay(
                    parking = colorResource(id= R.color.surface_parking_light),
                    police = colorResource(id= R.color.surface_police_light),
                    fire = colorResource(id= R.color.surface_firetruck_light),
                    signal = colorResource(id= R.color.surface_signal_light),
                    speedCamera = colorResource(id= R.color.surface_speedcam_light),
                    ambulance = colorResource(id= R.color.surface_ambulance_light),
                    emergency = colorResource(id= R.color.surface_emergency_light),
                    nWeg = colorResource(id= R.color.surface_nWeg_light),
                    scrim = colorResource(id= R.color.surface_scrim_light),
                    lightGerrit = colorResource(id= R.color.surface_gradient_gerrit_start_light),
                    darkGerrit = colorResource(id= R.color.surface_gradient_gerrit_end_light),
                    lightPro = colorResource(id= R.color.surface_gradient_pro_start_light),
                    darkPro = colorResource(id= R.color.surface_gradient_pro_end_light)
                    ),
                otherOther = UtilitySurfaces(
                    scrim = colorResource(id= R.color.surface_utility_scrim)
                )
            ),
            foregrounds = ForegroundColors(
                foregrounds = Foregrounds(
                    base = colorResource(id= R.color.foreground_default_light),
                    disabled = colorResource(id= R.color.foreground_default_disabled_light),
                    alt = colorResource(id= R.color.foreground_alt_light),
                    weak = colorResource(id= R.color.foreground_weak_light),
                    label = colorResource(id= R.color.foreground_label_light)
                ),
                brandContent = BrandContent(
                    primary = colorResource(id= R.color.foreground_content_brand_light),
                    pro = colorResource(id= R.color.foreground_content_pro_light)
                    ),
                statusContent = StatusContent(
                    danger = colorResource(id= R.color.foreground_content_danger_light),
                    warning = colorResource(id= R.color.foreground_content_warning_light),
                    info = colorResource(id= R.color.foreground_content_info_light),
                    success = colorResource(id= R.color.foreground_content_success_light)
                    ),
                utilityContent = UtilityContent(
                    lighter = colorResource(id= R.color.utility_system_black_light),
                    darker = colorResource(id= R.color.utility_system_white_light)
                   )
            ),
            outlines = OutlineColors(
                outlines = Outlines(
                    default = colorResource(id= R.color.foreground_outline_default_light),
                    alt = colorResource(id= R.color.foreground_outline_alt_light),
                    strong = colorResource(id= R.color.foreground_outline_stronger_light),
                    strongest = colorResource(id= R.color.foreground_outline_strongest_light),
                    inverted = colorResource(id= R.color.foreground_outline_inverted_light),
                    invertedStrong = colorResource(id= R.color.foreground_outline_inverted_strong_light)
                    )
            ),
            aboutScreen = SpecialColors(
                background = ShadowColors(
                    default = colorResource(id= R.color.special_shadow_default_light)
                    ),
                heading = HeadingColors(
                    bg = colorResource(id= R.color.fmx_gray_600)
                    ),
                specialFeatures = SpecialFeatureColors(
                    ambulance = colorResource(id= R.color.special_feature_ambulance),
                    fire = colorResource(id= R.color.special_feature_firetruck),
                    police = colorResource(id= R.color.special_feature_police),
                    speedCamera = colorResource(id= R.color.special_feature_speedcam),
                    averageSpeedCheck = colorResource(id= R.color.special_feature_avg_speed_check),
                    emergency = colorResource(id= R.color.special_feature_emergency),
                    signal = colorResource(id= R.color.special_feature_signal),
                    )
            )
        )
    }
    // Every argument except colors is the same expression on each pass. featureProvider reads
    // .value from the holder that rememberFeatureProvider returns at this composition, and that
    // value is what gets provided under LocalFormatter. ProvideFMXTheme remembers dimensions,
    // typography and iconography on its first composition only. Changing any of those three
    // expressions therefore shows only where ProvideFMXTheme enters composition anew, not in a
    // theme that is already on screen.
    ProvideFMXTheme(
        colors = colors,
        dimensions = AppDimens.dimens,
        typography = AppTypography.typography,
        iconography = DefaultIconStates.defaults,
        featureProvider = rememberFeatureProvider().value
    ) {
        // Runs the caller's UI inside the provided scope. Any composable in content that reads
        // LocalFmxColors, LocalDimensions or the other locals gets the values set up here rather
        // than those of an outer provider.
        content()
    }
}

/**
 * Public entry point that only forwards to DefaultTheme. When a call omits darkMode, the default
 * argument creates a new MutableStateFlow holding false for that call. No other code holds a
 * reference to that flow, so nothing can emit true on it, and such callers always get the light
 * palette. A caller that needs switching must supply its own StateFlow and emit true or false on
 * it.
 */
@Composable
fun FMXTheme(
    darkMode: StateFlow<Boolean> = MutableStateFlow(false),
    content: @Composable () -> Unit,
) {
    // Adds no locals of its own. The theme is exactly what DefaultTheme provides for the given
    // flow, and the content lambda is passed through unchanged.
    DefaultTheme(
        darkMode = darkMode,
        content = content
    )
}

/**
 * Provides a complete theme to content. Only colors reaches the provided values after the first
 * composition, because its groups are written into the remembered palette on every pass.
 * dimensions, typography and iconography are read once, when the remember blocks first run, and
 * later values are ignored while this call stays in composition. featureProvider is passed
 * straight to the provider each time. LocalTextStyle always gets AppTypography.baseTextStyle,
 * whatever typography holds.
 */
@Composable
fun ProvideFMXTheme(
    colors: FmxColors,
    dimensions: Dimensions,
    typography: Typography,
    iconography: SheetHolder,
    featureProvider: FeatureFlags,
    content: @Composable () -> Unit,
) {
    // remember with no keys runs its block once, on the first composition of this call site. On
    // every later pass it returns that same FmxColors, even when a different colors argument
    // arrives. Keeping one instance means the object provided under LocalFmxColors stays the same
    // across a dark-to-light switch. The changes travel through its state holders, which are
    // written below.
    val colorPalette = remember {
        // Starts from the ten groups of the first colors received, one for each constructor
        // parameter. On that first pass the assignments below then write the same groups again. On
        // later passes they overwrite these starting values with the groups of the current colors.
        FmxColors(
            confirmation = colors.confirmation,
            bottomShadow = colors.bottomShadow,
            reportOverlay = colors.reportOverlay,
            controls = colors.controls,
            footer = colors.footer,
            scaffold = colors.scaffold,
            permissions = colors.permissions,
            foregrounds = colors.foregrounds,
            outlines = colors.outlines,
            aboutScreen = colors.aboutScreen
        )
    }
    // Also keyless. The Dimensions is built once from the groups of the first dimensions argument
    // and then kept. No assignment after this block touches dim, so a different dimensions value
    // passed later never reaches LocalDimensions while this call stays composed.
    val dim = remember {
        // Assembles a new Dimensions by named arguments from sizing, spacing, radius, border and
        // fontSizes. DefaultTheme always passes AppDimens.dimens, so there the provided dimensions
        // are those five groups as they stood at first composition.
        Dimensions(
            sizing = dimensions.sizing,
            spacing = dimensions.spacing,
            radius = dimensions.radius,
            border = dimensions.border,
            fontSizes = dimensions.fontSizes,
        )
    }

    // Typography.copy() with no arguments returns a Typography with the same text styles as the
    // first typography argument, and type keeps those styles for the life of this call site. The
    // copy is provided as AppTypography.LocalTypography. LocalTextStyle below is fed separately
    // from AppTypography.baseTextStyle, not from this copy.
    val type = remember { typography.copy() }
    // Reads the current value of iconography.checks and iconography.close once and stores them in
    // a new SheetHolder. Those holders are read only inside the remember block, so values they
    // take on afterwards are not carried into icon. The provided icons stay as they were on first
    // composition.
    val icon = remember {
        // checks and close are the only two values taken from iconography. The new holder is what
        // DimensionsLocals.DimensionsLocal provides below.
        SheetHolder(
            checks = iconography.checks.value,
            close = iconography.close.value
        )
    }
    // Push the current colors into the remembered palette on every composition
    colorPalette.confirmationState.value = colors.confirmation
    // GrayColors resolves the same nine ColorResources grays in both branches, so on a light/dark
    // switch this write stores an equal group. It still runs on every pass, like the other nine
    // writes.
    colorPalette.bottomShadowState.value = colors.bottomShadow
    // The report overlay differs between branches only in textColors. For example, title is
    // gray800 in the dark palette and white in the light one. Markers, gradients, gradientColors
    // and whatsNew resolve identical ids in both.
    colorPalette.reportOverlayState.value = colors.reportOverlay
    // In the footer only benefitsLabel changes with the branch: gray700 when dark, gray100 when
    // light. Every gradient list, the purple colors, the error dialog background and proLabel
    // resolve the same ids in both.
    colorPalette.footerState.value = colors.footer
    // controls holds many of the per-mode widget differences. Example: chipColors.enabled resolves
    // white in the dark branch and gray900 in the light one, and switchColors.handle flips from
    // white to black. switchColors.enabled and disabled keep the same ids in both branches.
    colorPalette.controlsState.value = colors.controls
    // scaffold is made of single Color fields that change between modes field by field. For
    // example, menuBar is gray600 in the dark palette and white in the light one. This write
    // replaces the whole group reference in one step.
    colorPalette.scaffoldState.value = colors.scaffold
    // permissions holds the surface levels and the brand, status and map surfaces, all taken from
    // _dark or _light resource variants. Only otherOther.scrim resolves the same
    // surface_utility_scrim id in both branches.
    colorPalette.permissionsState.value = colors.permissions
    // foregrounds covers default, brand, status and utility content colors. Each of them switches
    // between a _dark and a _light resource id, so this group changes completely on a mode switch.
    colorPalette.foregroundsState.value = colors.foregrounds
    // outlines wraps a single Outlines group of six colors, each resolved from a _dark or _light
    // foreground_outline id.
    colorPalette.outlinesState.value = colors.outlines
    // aboutScreen changes only its shadow and its heading background, which is fmx_gray_500 when
    // dark and fmx_gray_600 when light. The seven special feature colors resolve identical ids in
    // both branches. This is the last write before content reads the palette.
    colorPalette.aboutScreenState.value = colors.aboutScreen

    // Provides seven values to content in one scope. The writes above happen in the same
    // composition pass before this call, so content composed now already reads the updated groups.
    // LocalTextStyle is the material local, not a material3 one, and it gets
    // AppTypography.baseTextStyle. The density entry is whatever
    // ProvidedDensityHelper.provideDensity returns for the parent LocalDensity.current, the value
    // 1f and the LocalDensity key. It is read here, outside the new scope, so it sees the outer
    // density. featureProvider is provided under CompositionLocals.LocalFormatter with its value
    // from this pass.
    CompositionLocalProvider(
        ColorResources.LocalFmxColors provides colorPalette,
        LocalDimensions provides dim,
        LocalTextStyle provides AppTypography.baseTextStyle,
        AppTypography.LocalTypography provides type,
        DimensionsLocals.DimensionsLocal provides icon,
        ProvidedDensityHelper.provideDensity(LocalDensity.current, 1f, LocalDensity),
        CompositionLocals.LocalFormatter provides featureProvider,
        content = content
    )
}
