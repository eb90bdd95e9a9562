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
    val detailBarBackgroundDark: Color,
) {
    class ChipColors(
        val enabled: Color, val enabledSelected: Color, val enabledTextBadgeChip: Color,
        val enabledTrailingDot: Color, val disabled: Color,
    )

    class BannerColors(val background: Color, val title: Color, val subtitle: Color)

    class CardColors(
        val background: Color, val backgroundInactive: Color, val backgroundActive: Color, val backgroundError: Color,
        val stroke: Color, val title: Color, val subtitle: Color, val actionText: Color,
    )

    class DividerColors(
        val enabledActionButton: Color, val enabledMapUiControl: Color, val enabledMainButton: Color, val disabled: Color,
    )

    class ProgressColors(
        val enabled: Color, val enabledSubtleText: Color, val disabled: Color, val disabledSubtleText: Color,
    )

    class SpanRegistryBuilder(val background: Color, val backgroundOther: Color, val backgroundAlt: Color)

    /**
     * Colours of a checkable button. The theme fills the plain set (background, icon, disabled);
     * a checkable item passes the checked/unchecked set. Unset roles fall back on the set given.
     */
    class ButtonColors2(
        background: Color = Color.Unspecified,
        val transparent: Color = Color.Transparent,
        val iconButtonColors: Color = Color.Unspecified,
        disabled: Color = Color.Unspecified,
        val disabledIcon: Color = Color.Unspecified,
        val checkedBackgroundColor: Color = background,
        val checkedTextColor: Color = iconButtonColors,
        val checkedBorderColor: Color = checkedBackgroundColor,
        val uncheckedBorderColor: Color = disabled,
        val uncheckedTextColor: Color = Color.Unspecified,
    ) {
        val background: State<Color> = mutableStateOf(background.takeOrElse { Color.Transparent })
        val disabled: State<Color> = mutableStateOf(disabled.takeOrElse { uncheckedBorderColor })
        val selected: State<Color> = mutableStateOf(checkedBackgroundColor)
        val border: State<Color> = mutableStateOf(uncheckedBorderColor.takeOrElse { checkedBorderColor })
        val checkmark: State<Color> = mutableStateOf(checkedTextColor.takeOrElse { iconButtonColors })
    }

    class SliderColors(val activeTrack: Color, val inactiveTrack: Color, val thumb: Color, val customRing: Color)

    class TooltipColors(val background: Color)

    class ToastColors(val background: Color, val title: Color, val body: Color, val stroke: Color, val error: Color)

    class TextFieldColors(val backgroundSelectorOtherBg: Color, val backgroundMapUiAdditionalThreeDotsMenu: Color)

    class SwitchColors(val enabled: Color, val disabled: Color, val handle: Color) {
        val checkedThumb: State<Color> get() = mutableStateOf(handle)
        val checkedTrack: State<Color> get() = mutableStateOf(enabled)
        val uncheckedThumb: State<Color> get() = mutableStateOf(handle)
        val uncheckedTrack: State<Color> get() = mutableStateOf(disabled)
        val disabledCheckedThumb: State<Color> get() = mutableStateOf(handle.copy(alpha = 0.6f))
        val disabledCheckedTrack: State<Color> get() = mutableStateOf(enabled.copy(alpha = 0.38f))
        val disabledUncheckedThumb: State<Color> get() = mutableStateOf(handle.copy(alpha = 0.6f))
        val disabledUncheckedTrack: State<Color> get() = mutableStateOf(disabled.copy(alpha = 0.38f))
    }

    val switch: SwitchColors get() = switchColors
}
