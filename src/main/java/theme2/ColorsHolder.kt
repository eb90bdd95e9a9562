/*
 * Gathers the theme's control colours into per-control sets, most of them plain holders of fixed
 * Color values. Two sets derive colours. ButtonColors2 resolves its roles once at construction by
 * chaining constructor defaults and replacing Color.Unspecified through takeOrElse, and keeps the
 * results in State objects. SwitchColors builds a fresh State from its three base colours on every
 * getter call, lowering alpha for the disabled states. switch exposes the same SwitchColors as
 * switchColors.
 */
package theme2

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse

/** Colours of the app's controls: chips, banners, cards, buttons, sliders, toasts, fields and switches. */
class ColorsHolder(
    val chipColors: ChipColors,
    val bannerColors: BannerColors,
    val cardColors: CardColors,
    val dividerColors: DividerColors,
    val progressColors: ProgressColors,
    val spanRegistryBuilder: SpanRegistryBuilder,
    val buttonColors: ButtonColors2,
    val sliderColors: SliderColors,
    val tooltip: TooltipColors,
    val toastColors: ToastColors,
    val textField: TextFieldColors,
    val switchColors: SwitchColors,
    @get:JvmName("getDetailBarBackgroundDark") val detailBarBackgroundDark: Color,
) {
    class ChipColors(
        @get:JvmName("getEnabled") val enabled: Color, @get:JvmName("getEnabledSelected") val enabledSelected: Color, @get:JvmName("getEnabledTextBadgeChip") val enabledTextBadgeChip: Color,
        @get:JvmName("getEnabledTrailingDot") val enabledTrailingDot: Color, @get:JvmName("getDisabled") val disabled: Color,
    )

    class BannerColors(@get:JvmName("getBackground") val background: Color, @get:JvmName("getTitle") val title: Color, @get:JvmName("getSubtitle") val subtitle: Color)

    class CardColors(
        @get:JvmName("getBackground") val background: Color, @get:JvmName("getBackgroundInactive") val backgroundInactive: Color, @get:JvmName("getBackgroundActive") val backgroundActive: Color, @get:JvmName("getBackgroundError") val backgroundError: Color,
        @get:JvmName("getStroke") val stroke: Color, @get:JvmName("getTitle") val title: Color, @get:JvmName("getSubtitle") val subtitle: Color, @get:JvmName("getActionText") val actionText: Color,
    )

    class DividerColors(
        @get:JvmName("getEnabledActionButton") val enabledActionButton: Color, @get:JvmName("getEnabledMapUiControl") val enabledMapUiControl: Color, @get:JvmName("getEnabledMainButton") val enabledMainButton: Color, @get:JvmName("getDisabled") val disabled: Color,
    )

    class ProgressColors(
        @get:JvmName("getEnabled") val enabled: Color, @get:JvmName("getEnabledSubtleText") val enabledSubtleText: Color, @get:JvmName("getDisabled") val disabled: Color, @get:JvmName("getDisabledSubtleText") val disabledSubtleText: Color,
    )

    class SpanRegistryBuilder(@get:JvmName("getBackground") val background: Color, @get:JvmName("getBackgroundOther") val backgroundOther: Color, @get:JvmName("getBackgroundAlt") val backgroundAlt: Color)

    /**
     * Colours of a checkable button. The theme fills the plain set (background, icon, disabled);
     * a checkable item passes the checked/unchecked set. Unset roles fall back on the set given.
     */
    class ButtonColors2(
        background: Color = Color.Unspecified,
        @get:JvmName("getTransparent") val transparent: Color = Color.Transparent,
        @get:JvmName("getIconButtonColors") val iconButtonColors: Color = Color.Unspecified,
        disabled: Color = Color.Unspecified,
        @get:JvmName("getDisabledIcon") val disabledIcon: Color = Color.Unspecified,
        @get:JvmName("getCheckedBackgroundColor") val checkedBackgroundColor: Color = background,
        @get:JvmName("getCheckedTextColor") val checkedTextColor: Color = iconButtonColors,
        @get:JvmName("getCheckedBorderColor") val checkedBorderColor: Color = checkedBackgroundColor,
        @get:JvmName("getUncheckedBorderColor") val uncheckedBorderColor: Color = disabled,
        @get:JvmName("getUncheckedTextColor") val uncheckedTextColor: Color = Color.Unspecified,
    ) {
        // These State values are set once here and never changed through this class. An unset
        // background becomes Transparent rather than Unspecified.
        val background: State<Color> = mutableStateOf(background.takeOrElse { Color.Transparent })
        // Falls back on uncheckedBorderColor, whose own default is the disabled argument, so
        // leaving both unset keeps Color.Unspecified. Passing only uncheckedBorderColor = grey
        // gives a grey disabled colour.
        val disabled: State<Color> = mutableStateOf(disabled.takeOrElse { uncheckedBorderColor })
        // Uses checkedBackgroundColor with no fallback. Left unset, it is the raw background
        // argument, which may be Unspecified while background above resolves to Transparent.
        val selected: State<Color> = mutableStateOf(checkedBackgroundColor)
        // Example: with only background = blue given, uncheckedBorderColor is Unspecified, so the
        // border takes checkedBorderColor, which defaults through checkedBackgroundColor to blue.
        val border: State<Color> = mutableStateOf(uncheckedBorderColor.takeOrElse { checkedBorderColor })
        // checkedTextColor already defaults to iconButtonColors, so this fallback matters only
        // when Color.Unspecified is passed for it explicitly.
        val checkmark: State<Color> = mutableStateOf(checkedTextColor.takeOrElse { iconButtonColors })
    }

    class SliderColors(@get:JvmName("getActiveTrack") val activeTrack: Color, @get:JvmName("getInactiveTrack") val inactiveTrack: Color, @get:JvmName("getThumb") val thumb: Color, @get:JvmName("getCustomRing") val customRing: Color)

    class TooltipColors(@get:JvmName("getBackground") val background: Color)

    class ToastColors(@get:JvmName("getBackground") val background: Color, @get:JvmName("getTitle") val title: Color, @get:JvmName("getBody") val body: Color, @get:JvmName("getStroke") val stroke: Color, @get:JvmName("getError") val error: Color)

    class TextFieldColors(@get:JvmName("getBackgroundSelectorOtherBg") val backgroundSelectorOtherBg: Color, @get:JvmName("getBackgroundMapUiAdditionalThreeDotsMenu") val backgroundMapUiAdditionalThreeDotsMenu: Color)

    /**
     * Three base colours feed all eight switch states: handle for every thumb, enabled for checked
     * tracks and disabled for unchecked tracks.
     */
    class SwitchColors(@get:JvmName("getEnabled") val enabled: Color, @get:JvmName("getDisabled") val disabled: Color, @get:JvmName("getHandle") val handle: Color) {
        /**
         * Each access builds a new State from the constructor colours, so two reads never return
         * the same State object.
         */
        val checkedThumb: State<Color> get() = mutableStateOf(handle)
        val checkedTrack: State<Color> get() = mutableStateOf(enabled)
        val uncheckedThumb: State<Color> get() = mutableStateOf(handle)
        val uncheckedTrack: State<Color> get() = mutableStateOf(disabled)
        /**
         * copy replaces alpha rather than scaling it: a handle at alpha 1.0 and one at 0.5 both
         * end up at 0.6, and the tracks end up at 0.38.
         */
        val disabledCheckedThumb: State<Color> get() = mutableStateOf(handle.copy(alpha = 0.6f))
        val disabledCheckedTrack: State<Color> get() = mutableStateOf(enabled.copy(alpha = 0.38f))
        val disabledUncheckedThumb: State<Color> get() = mutableStateOf(handle.copy(alpha = 0.6f))
        val disabledUncheckedTrack: State<Color> get() = mutableStateOf(disabled.copy(alpha = 0.38f))
    }

    /**
     * The same object as switchColors, under a shorter name.
     */
    val switch: SwitchColors get() = switchColors
}
