/*
 * Builds the app's Compose buttons, toggles and option lists from FMXTheme and LocalFmxColors
 * values. Expandable rows pair a title with a switch whose open state reveals option rows or
 * caller content. Pill-shaped buttons sit on the Material Button (FMBaseButton, which FMIconButton
 * wraps) or the Material3 Button. FMXMultiToggleButton draws a segmented row of
 * MultiToggleButtonItem, and its two short overloads only forward to the main one; the
 * FMXMultiToggleColumn variants and FMXMultiSelectColumn list options through FMXListItem. Several
 * components keep a local copy of the selection in remembered state, report changes through
 * callbacks, and some resync that copy with a LaunchedEffect when their input changes.
 */
@file:JvmName("ButtonsKt")
package app.ui2

import android.graphics.Paint
import androidx.annotation.DrawableRes
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import rge.tech.usuarios.R
import theme3.FMXTheme
import theme2.LocalFmxColors
import app.ui.compose3.getSpacing
import app.ui.compose3.getThemeColorValue
import app.ui.compose3.ThemeUtils
import content.presentation.readThemeValue

/**
 * Draws a header row with a title and a switch that, when on, reveals one row per option with the
 * selected one marked. The open state starts from checked and the selection from value, and each
 * is reset when its input changes; clicks then change them locally and report through
 * onValueChanged. When enabled is false, a header click calls onClick instead, the switch is
 * disabled and dimmed, option clicks do nothing, and unselected options show a lock icon.
 */
@Composable
fun ExpandableMultiToggleButton(
    modifier: Modifier,
    title: String,
    onValueChanged: (String?, Boolean) -> Unit,
    onClick: () -> Unit,
    checked: Boolean,
    enabled: Boolean,
    options: List<String>,
    value: String,
    color: Color = LocalFmxColors.current.button.secondary.content,
) {
    // Keyed on value, so a new value from the caller replaces the local selection, while option
    // clicks keep their own choice between recompositions.
    val selectedSettingOption = remember(value) { mutableStateOf(value) }
    // Keyed on checked: a new checked from the caller discards the locally toggled open state.
    val showOptions = remember(checked) { mutableStateOf(checked) }
    // Copy of the open state that drives layout and animation; keyed on showOptions.value, so it
    // is recreated whenever the open state changes, and both handlers also write it directly.
    val rememberShow = remember(showOptions.value) { mutableStateOf(showOptions.value) }
    // Bottom corner radius of the header: the card radius while closed and the small spacing while
    // open, so the header meets the option rows below it; animateDpAsState eases between the two.
    val borderRadiusTop by animateDpAsState(
        targetValue = if (rememberShow.value) FMXTheme.dimensions.spacing.small else FMXTheme.dimensions.radius.card,
    )
    // Vertical padding around each row, medium while open and small while closed, also animated.
    val spaceHeight by animateDpAsState(
        targetValue = if (rememberShow.value) FMXTheme.dimensions.spacing.medium else FMXTheme.dimensions.spacing.small,
    )

    // animateContentSize animates the height change when the option rows appear or vanish.
    Column(
        modifier = modifier
            .animateContentSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Modifier order matters: clickable sits before the vertical padding, so taps in that
        // padding count, while the background is applied inside it, leaving a band of spaceHeight
        // above and below the coloured area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 60.dp)
                .then(
                    if (rememberShow.value) {
                        // Open: the top corners keep the card radius and the bottom ones follow
                        // the animated value.
                        Modifier.clip(
                            RoundedCornerShape(
                                topStart = FMXTheme.dimensions.radius.card,
                                topEnd = FMXTheme.dimensions.radius.card,
                                bottomStart = borderRadiusTop,
                                bottomEnd = borderRadiusTop,
                            ),
                        )
                    } else {
                        Modifier.clip(
                            RoundedCornerShape(
                                FMXTheme.dimensions.radius.card,
                            ),
                        )
                    },
                )
                .clickable {
                    // Enabled: flip the open state and report it with the first option, or with
                    // null when options is empty. Disabled: the tap goes to onClick only.
                    if (enabled) {
                        showOptions.value = !showOptions.value
                        rememberShow.value = showOptions.value
                        onValueChanged(options.firstOrNull(), showOptions.value)
                    } else {
                        onClick()
                    }
                }
                .padding(vertical = spaceHeight)
                .background(
                    color = color,
                )
                .padding(horizontal = getSpacing()),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                fontSize = FMXTheme.dimensions.fontSizes.regular,
                lineHeight = 21.78.sp,
                color = getThemeColorValue(),
                fontWeight = FontWeight.W500,
            )
            // The switch shows the open state and changes it the same way as the header click,
            // drawn at alpha 0.2 when disabled.
            Switch(
                modifier = Modifier.alpha(if (enabled) 1f else 0.2f),
                checked = showOptions.value,
                colors = FMXTheme.switchColors,
                enabled = enabled,
                onCheckedChange = { isChecked ->
                    showOptions.value = isChecked
                    rememberShow.value = isChecked
                    onValueChanged(options.firstOrNull(), isChecked)
                },
            )
        }
        // Option rows exist only while open; with an empty options list nothing appears below the
        // header.
        if (rememberShow.value) {
            options.forEachIndexed { index, option ->
                Row(
                    Modifier
                        .fillMaxWidth()
                        .heightIn(min = 60.dp)
                        .then(
                            if (index == options.lastIndex) {
                                // Only the last row gets rounded bottom corners to close the card;
                                // the others are square.
                                Modifier.clip(
                                    RoundedCornerShape(
                                        bottomStart = FMXTheme.dimensions.radius.card,
                                        bottomEnd = FMXTheme.dimensions.radius.card,
                                    ),
                                )
                            } else {
                                Modifier.clip(
                                    RoundedCornerShape(
                                        0.dp,
                                    ),
                                )
                            },
                        )
                        .padding(vertical = spaceHeight)
                        .clickable {
                            // Here the vertical padding comes before clickable, so unlike the
                            // header only the coloured area takes taps. Enabled rows select the
                            // option and report it with the current open state.
                            if (enabled) {
                                selectedSettingOption.value = option
                                onValueChanged(option, showOptions.value)
                            }
                        }
                        .background(
                            color = color,
                        )
                        .padding(horizontal = getSpacing()),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = option,
                        modifier = Modifier.padding(start = FMXTheme.dimensions.radius.medium),
                        fontSize = FMXTheme.dimensions.fontSizes.regular,
                        lineHeight = 21.78.sp,
                        color = getThemeColorValue(),
                        fontWeight = FontWeight.W500,
                    )
                    // Case-insensitive match, so a selection of "ON" marks an option "On".
                    // Selected: checkbox; unselected and enabled: no icon; unselected and
                    // disabled: lock icon.
                    val iconPainter = if (selectedSettingOption.value.uppercase() == option.uppercase()) {
                        R.drawable.icon_checkbox
                    } else if (enabled) {
                        null
                    } else {
                        R.drawable.ic_lock
                    }
                    // Accent when selected and enabled, accent at 20% alpha when selected but
                    // disabled, and the neutral icon colour otherwise, which is what the lock
                    // gets.
                    val iconTint =
                        if (selectedSettingOption.value.uppercase() == option.uppercase() && enabled) {
                            FMXTheme.colors.accent.main
                        } else if (selectedSettingOption.value.uppercase() == option.uppercase()) {
                            FMXTheme.colors.accent.main.copy(alpha = 0.2f)
                        } else {
                            FMXTheme.colors.neutral.icon.primary
                        }
                    // A null resource leaves the row with its text only.
                    if (iconPainter != null) {
                        Icon(
                            modifier = Modifier.size(FMXTheme.dimensions.sizes.icon),
                            painter = painterResource(id = iconPainter),
                            contentDescription = null,
                            tint = iconTint,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Same header-and-switch layout as ExpandableMultiToggleButton, but the open state reveals one box
 * holding bottomComposable instead of option rows, and topComposable may sit between the title and
 * the switch. Each toggle reports only the new open state through onCheckedChanged, and a header
 * click while disabled does nothing.
 */
@Composable
fun ExpandableSwitchToggleButton(
    modifier: Modifier = Modifier,
    title: String,
    topComposable: (@Composable RowScope.() -> Unit)?,
    bottomComposable: @Composable BoxScope.() -> Unit,
    onCheckedChanged: (Boolean) -> Unit,
    checked: Boolean,
    enabled: Boolean,
    visible: Boolean,
    color: Color = LocalFmxColors.current.button.secondary.content,
) {
    // Remembered without a key: checked sets only the initial open state, and later changes to it
    // from the caller do not reach this state.
    val showOptions = remember { mutableStateOf(checked) }
    // Mirrors showOptions for layout; both handlers write the two together.
    val rememberShow = remember { mutableStateOf(showOptions.value) }
    // Animated bottom radius of the header, card radius while closed and small spacing while open.
    val borderRadiusBottom by animateDpAsState(
        targetValue = if (rememberShow.value) FMXTheme.dimensions.spacing.small else FMXTheme.dimensions.radius.card,
    )
    val spaceHeight by animateDpAsState(
        targetValue = if (rememberShow.value) FMXTheme.dimensions.spacing.medium else FMXTheme.dimensions.spacing.small,
    )
    Column(
        modifier = modifier
            .animateContentSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 60.dp)
                .then(
                    if (rememberShow.value) {
                        Modifier.clip(
                            RoundedCornerShape(
                                topStart = FMXTheme.dimensions.radius.card,
                                topEnd = FMXTheme.dimensions.radius.card,
                                bottomStart = borderRadiusBottom,
                                bottomEnd = borderRadiusBottom,
                            ),
                        )
                    } else {
                        Modifier.clip(
                            RoundedCornerShape(
                                FMXTheme.dimensions.radius.card,
                            ),
                        )
                    },
                )
                .clickable {
                    if (enabled) {
                        showOptions.value = !showOptions.value
                        rememberShow.value = showOptions.value
                        onCheckedChanged(showOptions.value)
                    }
                }
                .padding(vertical = spaceHeight)
                .background(
                    color = color,
                )
                .padding(horizontal = getSpacing()),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all free width, pushing the optional top content and the
            // switch to the end.
            Row(
                modifier = Modifier
                    .heightIn(
                        min = 32.dp,
                    )
                    .weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = title,
                    fontSize = FMXTheme.dimensions.fontSizes.regular,
                    lineHeight = 21.78.sp,
                    color = getThemeColorValue(),
                    fontWeight = FontWeight.W500,
                )
            }
            // topComposable appears only when it is given and visible is true.
            if (topComposable != null && visible) {
                topComposable()
            }
            Switch(
                modifier = Modifier.alpha(if (enabled) 1f else 0.2f),
                checked = showOptions.value,
                colors = FMXTheme.switchColors,
                enabled = enabled,
                onCheckedChange = { isChecked ->
                    showOptions.value = isChecked
                    rememberShow.value = isChecked
                    onCheckedChanged(isChecked)
                },
            )
        }
        if (rememberShow.value) {
            // The bottom box uses ThemeUtils.cornerRadius for its bottom corners, not the card
            // radius used by the header.
            Box(
                Modifier
                    .fillMaxWidth()
                    .heightIn(min = 60.dp)
                    .clip(
                        RoundedCornerShape(
                            bottomStart = ThemeUtils.cornerRadius,
                            bottomEnd = ThemeUtils.cornerRadius,
                        ),
                    )
                    .padding(vertical = spaceHeight)
                    .background(
                        color = color,
                    )
                    .padding(horizontal = getSpacing()),
                contentAlignment = Alignment.TopStart,
            ) { bottomComposable() }
        }
    }
}

/**
 * Material Button in a pill shape with zero elevation by default, wrapping innerContent in a Box.
 * modifier styles the button itself and modifier2 the box inside it. When disabled, theme colours
 * for the disabled state replace the background and content colours.
 */
@Composable
fun FMBaseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    modifier2: Modifier = Modifier,
    enabled: Boolean = true,
    color: Color? = null,
    elevation: ButtonElevation = ButtonDefaults.elevation(
        defaultElevation = 0.dp,
        pressedElevation = 0.dp,
        disabledElevation = 0.dp,
    ),
    innerContent: @Composable () -> Unit,
) {
    // A null color falls back to the theme's primary button colour.
    val colorNew =
        color ?: FMXTheme.colors.button.primary.main
    // A 100 percent corner radius rounds each end into a half circle, giving the pill shape.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        elevation = elevation,
        shape = RoundedCornerShape(percent = 100),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorNew,
            disabledBackgroundColor = LocalFmxColors.current.button.secondary.main,
            disabledContentColor = LocalFmxColors.current.toggle.secondary.disabled,
        ),
    ) {
        Box(modifier2) {
            innerContent()
        }
    }
}

/**
 * Material3 Button with a transparent container, so only its content and padding show. Extra
 * padding is added around the caller's modifier, and the content colour follows the system dark
 * setting rather than any app-level theme choice.
 */
@Composable
fun FMButtonTransparent(
    modifier: Modifier,
    shape: Shape = RoundedCornerShape(30.dp),
    values: PaddingValues = PaddingValues(horizontal = FMXTheme.dimensions.spacing.buttonHorizontal, vertical = 14.dp),
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Padding is appended after the caller's modifier, so it insets the button inside whatever
    // size that modifier sets.
    var modifierNew = modifier.padding(
        horizontal = FMXTheme.dimensions.radius.medium,
        vertical = FMXTheme.dimensions.spacing.buttonVertical,
    )
    // isSystemInDarkTheme reads the device's dark mode setting.
    val contentColor = if(isSystemInDarkTheme()) {
        FMXTheme.colors.accent.onDark
    }else {
        FMXTheme.colors.neutral.text
    }
    androidx.compose.material3.Button(
        shape = shape,
        onClick = onClick,
        modifier = modifierNew,
        colors = androidx.compose.material3.ButtonDefaults.textButtonColors(
            containerColor = Color.Transparent,
            contentColor = contentColor,
        ),
        contentPadding = values,
        content = { content() }
    )
}

/**
 * FMBaseButton filled to the available height, showing one icon at iconSize. selected is passed as
 * enabled, so an unselected icon button is drawn with the disabled colours and does not call
 * onClick.
 */
@Composable
fun FMIconButton(
    modifier: Modifier,
    @DrawableRes iconRes: Int,
    iconSize: Dp,
    selected: Boolean,
    color: Color? = null,
    fontSize: TextUnit = FMXTheme.dimensions.fontSizes.button,
    lineHeight: TextUnit = 24.2.sp,
    onClick: () -> Unit
) {
    val modifier2 = modifier.fillMaxHeight()

    FMBaseButton(
        modifier = modifier2,
        onClick = onClick,
        enabled = selected,
        color = color,
    ) {
        // With a null contentDescription accessibility services get no label for the icon.
        Icon(
            modifier = Modifier.size(iconSize),
            painter = painterResource(id = iconRes),
            contentDescription = null,
        )
    }
}

/**
 * Like FMButtonTransparent but with a filled container; container and content colours both switch
 * on the system dark setting, and the button carries the Button role for accessibility.
 */
@Composable
fun FMSecondaryButton(
    modifier: Modifier,
    shape: Shape = RoundedCornerShape(30.dp),
    values: PaddingValues = PaddingValues(horizontal = FMXTheme.dimensions.spacing.buttonHorizontal, vertical = 14.dp),
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    val modifierNew = modifier
        .padding(
            horizontal = FMXTheme.dimensions.radius.medium,
            vertical = FMXTheme.dimensions.spacing.buttonVertical,
        )
        .semantics { role = Role.Button }
    // Dark mode uses the neutral container with the on-dark accent; light mode uses the primary
    // button container with the main accent.
    val containerColor = if(isSystemInDarkTheme()) {
        FMXTheme.colors.neutral.container
    }else {
        FMXTheme.colors.button.primary.container
    }
    val contentColor = if(isSystemInDarkTheme()) {
        FMXTheme.colors.accent.onDark
    }else {
        FMXTheme.colors.accent.main
    }
    androidx.compose.material3.Button(
        shape = shape,
        onClick = onClick,
        modifier = modifierNew,
        colors = androidx.compose.material3.ButtonDefaults.textButtonColors(
            containerColor = containerColor,
            contentColor = contentColor,
        ),
        contentPadding = values,
        content = { content() }
    )
}

/**
 * One segment of the toggle row, a box with 10 dp rounded corners showing either the text or, when
 * iconRes is given, the icon. It holds no state and handles no input; FMXMultiToggleButton
 * supplies the toggle behaviour through the modifier.
 */
@Composable
fun MultiToggleButtonItem(
    modifier: Modifier,
    text: String,
    @DrawableRes iconRes: Int?,
    selected: Boolean,
    enabled: Boolean
) {
    // Background: toggle primary when selected and enabled, the disabled toggle colour when
    // selected but disabled, transparent when unselected.
    var selectedColor = if(selected) {
        if(enabled) {
            LocalFmxColors.current.toggle.primary.main
        }else {
            LocalFmxColors.current.toggle.secondary.disabled
        }
    }else {
        Color.Transparent
    }
    // Selected segments use one content colour; unselected icons use the secondary main colour and
    // unselected text the muted one.
    val contentColor = if(selected) {
        LocalFmxColors.current.toggle.secondary.content
    }else {
        if(iconRes != null) {
            LocalFmxColors.current.toggle.secondary.main
        }else {
            LocalFmxColors.current.toggle.secondary.muted
        }
    }
    Box(
        modifier = modifier
            .fillMaxHeight()
            .wrapContentWidth()
            .clip(shape = RoundedCornerShape(10.dp))
            .background(selectedColor),
        contentAlignment = Alignment.Center
    ) {
        if(iconRes == null) {
            // One line with ellipsis, so a long label is cut off instead of wrapping inside the
            // fixed-height row.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(FMXTheme.dimensions.spacing.toggle),
                text = text,
                color = contentColor,
                fontSize = FMXTheme.dimensions.fontSizes.toggle,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        } else {
            Icon(
                modifier = Modifier.fillMaxWidth().height(FMXTheme.dimensions.sizes.toggleIcon),
                painter = painterResource(id = iconRes),
                contentDescription = null,
                tint = contentColor
            )
        }
    }
}

/**
 * Multi select column.
 *
 * @param modifier: Modifier for the items
 * @param values: String resource ids of the values displayed for the items.
 * @param selectedValues: Currently selected values.
 * @param onChange: Receives the selected values after each change.
 */
@Composable
fun FMXMultiSelectColumn(
    modifier: Modifier = Modifier,
    values: ArrayList<Int>,
    selectedValues: ArrayList<Int>,
    onChange: (ArrayList<Int>) -> Unit
) {
    // One list item per resource id. The column keeps no state of its own, so checkmarks change
    // only after the caller passes the updated list back as selectedValues.
    values.forEachIndexed { i, value ->
        val title = stringResource(id = value)
        FMXListItem(
            modifier = modifier,
            title = title,
            onClick = {
                val newValues = ArrayList(selectedValues)
                if (newValues.contains(value)) {
                    // A copy of selectedValues is changed and passed to onChange. If an id occurs
                    // twice, remove drops only the first occurrence.
                    newValues.remove(value)
                } else {
                    newValues.add(value)
                }
                onChange(newValues)
            },
            trailingContent = {
                if (selectedValues.contains(value)) {
                    // A checkbox icon marks the ids present in selectedValues.
                    Icon(
                        painter = painterResource(id = R.drawable.icon_checkbox),
                        contentDescription = null,
                    )
                }
            }
        )
    }
}

/**
 * Segmented single-choice row, 44 dp high, with one MultiToggleButtonItem per value. The selection
 * starts from defaultOption, survives recreation through rememberSaveable, is reset when
 * defaultOption changes, and is set on tap before onChange receives the tapped label. Segment
 * widths are equal except with three or more text-only values, where they follow the measured text
 * width.
 */
@Composable
fun FMXMultiToggleButton(
    modifier: Modifier,
    values: List<String>,
    iconsList: List<Int>? = null,
    defaultOption: String,
    onChange: (String) -> Unit,
    enabled: Boolean = true
) {
    val selectedOption = rememberSaveable { mutableStateOf(defaultOption) }
    // One interaction source shared by all segments; with indication set to null, taps draw no
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val fullString = values.joinToString(separator = "") { it }
    // A default Paint measures the labels only to get their width ratios, not the size they are
    // drawn at; it is created again on every recomposition.
    val textPaint = Paint()
    val fullTextWidth = textPaint.measureText(fullString)
    var modifier =  modifier
        .height(44.dp)
        .fillMaxWidth()
        .clip(
            shape = RoundedCornerShape(
                FMXTheme.dimensions.radius.toggle,
            ),
        )
        .background(
            color = readThemeValue()
        )

    // reset the selection whenever the default option changes
    LaunchedEffect(key1 = defaultOption) {
        selectedOption.value = defaultOption
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Row(
            modifier = Modifier
                .padding(FMXTheme.dimensions.spacing.toggle)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            values.forEachIndexed { index, text ->
                var weightValue = 1f
                // With at least three values and no icons, the weight is the label's percentage of
                // the total measured width, clamped to 15..50. Labels measuring 10, 30 and 60 of
                // 100 get 15, 30 and 50, so the segments share the row 15:30:50. Otherwise each
                // weight stays 1.
                if(values.size >=3 && iconsList == null) {
                    weightValue = ((textPaint.measureText(text)/fullTextWidth)) * 100
                    if(weightValue < 15f) {
                        weightValue = 15f
                    }
                    if(weightValue > 50f) {
                        weightValue = 50f
                    }
                }
                // Exact, case-sensitive match; no segment is marked when defaultOption is not
                // among values.
                val selected = selectedOption.value == text
                // onValueChange ignores the new value and always selects this label, so tapping
                // the selected segment calls onChange again with the same text. iconsList needs at
                // least as many entries as values, or the indexing fails.
                MultiToggleButtonItem(
                    modifier = Modifier
                        .toggleable(
                            interactionSource = interactionSource,
                            indication = null,
                            value = selected,
                            enabled = enabled,
                            onValueChange = {
                                selectedOption.value = text
                                onChange(text)
                            }
                        )
                        .weight(weight = weightValue),
                    text = text,
                    iconRes = if(iconsList != null) iconsList[index] else null,
                    selected = selected,
                    enabled = enabled
                )
            }
        }
    }

}


/**
 * The toggle under the option names of the sound settings' channel and Bluetooth-profile rows:
 * [selectedOption] (or, where the row names the current model, [modelName]) is the selected label.
 */
@Composable
fun FMXMultiToggleButton(
    modifier: Modifier,
    options: List<String>,
    selectedOption: String? = null,
    modelName: String? = null,
    onOptionSelected: (String) -> Any?,
) {
    // selectedOption wins over modelName; when both are null the default is the empty string. The
    // value returned by onOptionSelected is discarded.
    FMXMultiToggleButton(
        modifier = modifier,
        values = options,
        defaultOption = selectedOption ?: modelName ?: "",
        onChange = { option -> onOptionSelected(option) },
    )
}

/**
 * The toggle under the names of the relative-volume and warning-sound rows: [currentValue] is the
 * selected label.
 */
@Composable
fun FMXMultiToggleButton(
    modifier: Modifier,
    listOfItems: List<String>,
    currentValue: String,
    onSelect: (String) -> Unit,
) {
    // Plain forwarding with no icons and enabled left at its default of true.
    FMXMultiToggleButton(
        modifier = modifier,
        values = listOfItems,
        defaultOption = currentValue,
        onChange = onSelect,
    )
}

/**
 * Multi select column.
 *
 * @param modifier: Modifier for the items
 * @param values: List of values displayed for the items.
 * @param selectedIndex: Index of the selected item.
 * @param enabled: Rounds the outer corners and separates the items.
 * @param onChange: Receives the index and value of the clicked item.
 */
@Composable
fun FMXMultiToggleColumn(
    modifier: Modifier = Modifier,
    values: ArrayList<String>,
    selectedIndex: Int,
    enabled: Boolean,
    onChange: (Int, String) -> Unit
) {
    // Local index so a click marks its row at once; the effect below overwrites it whenever
    // selectedIndex changes.
    val selected = rememberSaveable { mutableIntStateOf(selectedIndex) }
    LaunchedEffect(key1 = selectedIndex) {
        selected.intValue = selectedIndex
    }
    // With enabled, the first item gets rounded top corners and the last rounded bottom ones; with
    // a single value only the first branch matches, so only its top is rounded.
    values.forEachIndexed { index, text ->
        val modifier2 = if(enabled && index == 0) {
            modifier.clip(
                RoundedCornerShape(
                    topStart = 10.dp,
                    topEnd = 10.dp,
                ),
            )
        } else if(enabled && index == values.lastIndex) {
            modifier.clip(
                RoundedCornerShape(
                    bottomStart = 10.dp,
                    bottomEnd = 10.dp,
                ),
            )
        }
        else {
            modifier
        }
        // The row is marked by both a radio button and a trailing checkbox, and an index outside
        // values marks none. The radio button has no click handler, so taps go to the list item.
        FMXListItem(
            modifier = modifier2,
            title = values[index],
            onClick = {
                selected.intValue = index
                onChange(index, values[index])
            },
            leadingContent = {
                RadioButton(selected = selected.intValue == index, onClick = null)
            },
            trailingContent = {
                if (selected.intValue == index) {
                    Icon(
                        painter = painterResource(id = R.drawable.icon_checkbox),
                        contentDescription = null,
                    )
                }
            }
        )
        // A 1 dp gap follows every item, the last included, when enabled.
        if(enabled) {
            Spacer(modifier = Modifier.size(1.dp))
        }
    }
}

/**
 * Stateless list: the checkbox follows selectedOption exactly as passed in, and a click only
 * reports the option and its index, so the caller must supply the new selectedOption. enabled is
 * passed to every item, and the leading slot is left empty.
 */
@Composable
fun FMXMultiToggleColumn(
    modifier: Modifier = Modifier,
    values: ArrayList<String>,
    title: String,
    selectedOption: String,
    enabled: Boolean = true,
    onChange: (String, Int) -> Unit
) {
    values.forEachIndexed { index, option ->
        FMXListItem(
            modifier = modifier ,
            title = option,
            onClick = { onChange(option, index) },
            leadingContent = {},
            trailingContent = {
                if (selectedOption == option) {
                    Icon(
                        painter = painterResource(id = R.drawable.icon_checkbox),
                        contentDescription = null,
                    )
                }
            },
            enabled = enabled
        )
    }
}

/**
 * Single-choice list that keeps its own selection, started from defaultOption and saved across
 * recreation but not reset when defaultOption changes later. enabled picks the marker, not
 * clickability: true shows a leading radio button, false a trailing checkbox on the selected row,
 * and items are always enabled. Matching ignores case.
 */
@Composable
fun FMXMultiToggleColumn(
    modifier: Modifier = Modifier,
    values: List<String>,
    defaultOption: String,
    enabled: Boolean = false,
    skipStep: Boolean = true,
    onChange: (String,Int) -> Unit
) {
    val selectedOption = rememberSaveable { mutableStateOf(defaultOption) }

    values.forEachIndexed { index, option ->
        FMXListItem(
            modifier = modifier,
            title = option,
            onClick = {
                selectedOption.value = option
                onChange(option, index)
            },
            leadingContent = {
                if (enabled) {
                    RadioButton(
                        selected = selectedOption.value.uppercase() == option.uppercase(),
                        onClick = null,
                    )
                }
            },
            trailingContent = {
                if (!enabled && selectedOption.value.uppercase() == option.uppercase()) {
                    Icon(
                        painter = painterResource(id = R.drawable.icon_checkbox),
                        contentDescription = null,
                    )
                }
            },
            enabled = true
        )
    }
}


/**
 * Button that counts down from [timeout] while a progress bar fills up.
 *
 * @param modifier: Modifier for button
 * @param timeout: Countdown duration.
 * @param text: Text to display in the button, followed by the remaining seconds.
 * @param state: Changing this value restarts the countdown.
 * @param onClick: Called on a click and when the countdown ends.
 */
@Composable
fun ProgressButton(
    modifier: Modifier,
    timeout: Duration = 10.toDuration(DurationUnit.SECONDS),
    state: MutableState<Boolean> = mutableStateOf(false),
    text: String,
    onClick: () -> Unit
) {
    // Remaining time, shown in the label and lowered by one second per step.
    var currentTimeout = remember { mutableStateOf(timeout) }
    // Share of the bar added each second, 1 s divided by timeout: 0.1 for the 10 s default, so ten
    // steps fill the bar.
    val progressFraction = remember {
        mutableFloatStateOf((1.toDuration(DurationUnit.SECONDS) / timeout).toFloat())
    }
    // Current fill, starting at 0, used as the width fraction of the inner box.
    val animatedProgress = remember { Animatable(0f) }
    // Bumped on each restart so the step effect relaunches even if the remaining time did not
    // change.
    val restartCount = remember { mutableIntStateOf(0) }
    // Keyed on the remaining time and a restart count, so the decrement at the end of each step
    // relaunches this effect for the next one. The chain stops once the remaining time is no
    // longer above zero and onClick has run.
    LaunchedEffect(key1 = currentTimeout.value, key2 = restartCount.intValue) {
        // Each step animates one share over 1000 ms, then subtracts a second. With 10 s, after ten
        // steps the fill is 1.0 and the time 0, so the relaunch finds no time left and calls
        // onClick. The countdown starts by itself on first composition.
        if (currentTimeout.value > Duration.ZERO) {
            animatedProgress.animateTo(
                targetValue = animatedProgress.value + progressFraction.floatValue,
                animationSpec = tween(durationMillis = 1000, easing = LinearEasing),
            )
            currentTimeout.value -= 1.toDuration(DurationUnit.SECONDS)
        } else {
            onClick()
        }
    }

    // Restart the countdown when the progress toggle is switched on
    LaunchedEffect(key1 = state.value) {
        // snapTo jumps to 0 without animating. Switching state to false does nothing, so a running
        // countdown goes on.
        if (state.value) {
            animatedProgress.snapTo(0f)
            progressFraction.floatValue = (1.toDuration(DurationUnit.SECONDS) / timeout).toFloat()
            // The restart count changes even when the remaining time already equals timeout, so
            // the step effect is always relaunched.
            currentTimeout.value = timeout
            restartCount.intValue++
        }
    }
    // The whole button calls the same onClick as the end of the countdown, and a click does not
    // stop the countdown.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(FMXTheme.dimensions.sizes.buttonHeight)
            .clip(
                shape = RoundedCornerShape(
                    FMXTheme.dimensions.radius.progress,
                ),
            )
            .background(androidx.media3.extractor.mp3.b.a())
            .clickable {
                onClick()
            },
        contentAlignment = Alignment.TopStart
    ) {
        // Translucent fill behind the label, as wide as the animated fraction of the button.
        Box(
            modifier = Modifier
                .fillMaxWidth(animatedProgress.value)
                .fillMaxHeight()
                .background(
                    color = FMXTheme.colors.neutral.highlight.copy(alpha = 0.2f),
                )
        ) {}

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(alignment = Alignment.Center),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Remaining seconds are cut to whole seconds by toLong, so 7 s left shows as the text
            // followed by (7).
            Text(
                text = "$text (${currentTimeout.value.toLong(DurationUnit.SECONDS)})",
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                color = Color.White,
                textAlign = TextAlign.Center
            )
        }
    }
}
