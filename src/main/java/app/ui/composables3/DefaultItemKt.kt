/*
 * Builds the app's list rows in Compose. defaultItem lays out one row: a column with an optional
 * header, then a main row (leading slot, weighted content, trailing content and one end element
 * such as a lock, a spinner or a chevron), then an optional footer. textItem,
 * defaultItemWithAdditionalText, textAndDescriptionItem, styledTextItem and DefaultItem each
 * choose among their alias parameters, wrap strings in Text and pass the result to defaultItem.
 * defaultItem handles the click, the disabled fade, the background and accessibility.
 * additionalContentItem draws the warning strip under defaultItemWithAdditionalText. No state is
 * remembered; every row reads colours, sizes and spacing from the theme objects while it composes.
 */
@file:JvmName("DefaultItemKt")

package app.ui.composables3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.dimens.LocalDimensions
import content.presentation.readValue
import theme2.ColorResources.LocalFmxColors
import theme3.AppTypography.LocalTypography
import theme3.FMXTheme
import rge.tech.usuarios.R
import theme3.spacedByTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.selected
import composables.texts.ProLabels.ProLabel
import composables.texts.TextFont

/**
 * Draws one line of text as a defaultItem row. Some aliases take their defaults from other
 * parameters: textColor from color, lines from maxLines, boldText from bold and backgroundColor
 * from background. Passing the later name therefore overrides the earlier one. The chosen click is
 * wrapped in a lambda, so a missing handler becomes a tap that does nothing. trailingIcon defaults
 * to the chevron; showTrailingIcon = false or a null trailingIcon hides it.
 */
@Composable
fun textItem(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = LocalDimensions.current.fontSizes.regular,
    color: Color = LocalFmxColors.current.readValue(),
    footer: @Composable (() -> Unit)? = null,
    leading: @Composable (RowScope.() -> Unit)? = null,
    trailingContent: @Composable (RowScope.() -> Unit)? = null,
    trailingIcon: @Composable (RowScope.() -> Unit)? = {
        FMXIcon(
            painter = painterResource(R.drawable.ic_navigation_next),
            contentDescription = "Action",
            tint = MaterialTheme.colorScheme.primary
        )
    },
    maxLines: Int? = 2,
    bold: Boolean = false,
    centered: Boolean = false,
    enabled: Boolean = true,
    alignToBaseline: Boolean = false,
    showTrailingContent: Boolean = true,
    showTrailingIcon: Boolean = true,
    background: Color = LocalFmxColors.current.surfaces.item.primary,
    onClick: (() -> Any?)? = null,
    textColor: Color = color,
    boldText: Boolean = bold,
    lines: Int? = maxLines,
    backgroundColor: Color = background,
    isDescription: Boolean = false,
    leadingContent: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable RowScope.() -> Unit)? = null,
    icon: (@Composable RowScope.() -> Unit)? = null,
    textContent: (@Composable RowScope.() -> Unit)? = null,
    action: (() -> Any?)? = null,
    onRowClick: (() -> Any?)? = null,
) {
    // The callers name the colour, the lines, the leading slot and the click in several ways; the
    // first one given is used. textContent follows the text; a description is drawn in the
    // secondary text colour.
    val click = onClick ?: action ?: onRowClick
    // leadingContent has no RowScope receiver, so it is wrapped in a RowScope lambda that ignores
    // the receiver. It is used only when leading, leadingIcon and icon are all null.
    val leadingSlot: (@Composable RowScope.() -> Unit)? =
        leading ?: leadingIcon ?: icon ?: leadingContent?.let { slot -> { slot() } }
    // A null lines value means no limit, because it maps to Int.MAX_VALUE. isDescription wins over
    // textColor. textContent runs inside the same weighted content Row, so it is drawn after the
    // text rather than in the trailing position.
    defaultItem(
        modifier = modifier,
        onClick = { click?.invoke() },

        leading = leadingSlot,
        content = {
            Text(
                text = text,
                modifier = textModifier,
                color = if (isDescription) FMXTheme.colors.textSecondary else textColor,
                fontSize = fontSize,
                fontWeight = if (boldText) FontWeight.Bold else null,
                textAlign = if (centered) TextAlign.Center else TextAlign.Start,
                maxLines = lines ?: Int.MAX_VALUE
            )
            textContent?.invoke(this)
        },
        trailingContent = trailingContent,
        trailingIcon = trailingIcon,
        footer = footer,
        enabled = enabled,
        alignToBaseline = alignToBaseline,
        showTrailingContent = showTrailingContent,
        showTrailingIcon = showTrailingIcon,
        background = backgroundColor
    )
}

/**
 * Lays out one list row; every other row in this file delegates to it. Modifier order matters
 * here. clip comes first, so the background and the click ripple follow the rounded shape. The
 * 60dp minimum height (0dp when compact) includes the padding, because padding is applied after
 * it. alpha is applied after background, so a disabled row fades its content but keeps its
 * background at full strength.
 */
@Composable
fun defaultItem(
    modifier: Modifier = Modifier,
    onClick: (() -> Any?)? = null,
    onDisabledClick: (() -> Unit)? = null,

    horizontalPadding: Dp = LocalDimensions.current.spacing.itemHorizontal,
    verticalPadding: Dp = LocalDimensions.current.spacing.itemVertical,

    contentDescription: String = "",
    leading: @Composable (RowScope.() -> Unit)? = null,
    content: @Composable (RowScope.() -> Unit)? = null,
    trailingContent: @Composable (RowScope.() -> Unit)? = null,
    trailingIcon: @Composable (RowScope.() -> Unit)? = {
        FMXIcon(
            painter = painterResource(R.drawable.ic_navigation_next),
            contentDescription = "Action",
            tint = MaterialTheme.colorScheme.primary
        )
    },
    header: @Composable (() -> Unit)? = null,
    footer: @Composable (() -> Unit)? = null,
    locked: Boolean = false,
    loading: Boolean = false,
    enabled: Boolean = true,
    alignToBaseline: Boolean = false,
    showTrailingContent: Boolean = true,
    showTrailingIcon: Boolean = true,
    background: Color = LocalFmxColors.current.surfaces.item.primary,
    title: String? = null,
    text1: String? = null,
    textModifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    text: (@Composable RowScope.() -> Unit)? = null,
    headlineContent: (@Composable RowScope.() -> Unit)? = null,
    icon: (@Composable RowScope.() -> Unit)? = null,
    leadingIcon: (@Composable RowScope.() -> Unit)? = null,
    leadingContent: (@Composable RowScope.() -> Unit)? = null,
    iconContent: (@Composable RowScope.() -> Unit)? = null,
    additionalContent: (@Composable RowScope.() -> Unit)? = null,
    value: (@Composable RowScope.() -> Unit)? = null,
    subtitle: (@Composable () -> Unit)? = null,
    supportingContent: (@Composable () -> Unit)? = null,
    onItemClick: (() -> Any?)? = null,
    selected: Boolean? = null,
    backgroundColor: Color? = null,
    showContainer: Boolean = true,
    shape: Dp? = null,
    compact: Boolean = false,
    showDivider: Boolean = false,
) {
    // The callers name the slots in several ways; the first one given is used. A title (a string)
    // is the content when no content slot is given; iconContent takes the end slot in place of
    // the chevron; the subtitle and the divider go under the row. A compact row drops the 60dp
    // minimum height; without its container the row has no background; selected is announced to
    // accessibility services.
    val click = onClick ?: onItemClick
    // title wins over text1. The resulting string is used only when no content, text or
    // headlineContent slot is given.
    val titleText = title ?: text1
    val leadingSlot = leading ?: icon ?: leadingIcon ?: leadingContent
    // A title string becomes a Text that is cut to titleMaxLines with an ellipsis. With the
    // default Int.MAX_VALUE it is never cut.
    val contentSlot: (@Composable RowScope.() -> Unit)? = content ?: text ?: headlineContent ?: titleText?.let { label ->
        { Text(text = label, modifier = textModifier, maxLines = titleMaxLines, overflow = TextOverflow.Ellipsis) }
    }
    // trailingContent, additionalContent and value all compete for the trailing position before
    // the end element. Only the first non-null one is drawn.
    val trailingSlot = trailingContent ?: additionalContent ?: value
    // iconContent replaces trailingIcon. If trailingIcon is null and iconContent is not given, the
    // end position stays empty even when showTrailingIcon is true.
    val endSlot = iconContent ?: trailingIcon
    val subtitleSlot = subtitle ?: supportingContent
    // The footer slot is null only when there is nothing to put under the row, so no empty lambda
    // is composed. Otherwise it draws the footer, then the subtitle, then the divider, in that
    // order.
    val footerSlot: (@Composable () -> Unit)? =
        if (footer == null && subtitleSlot == null && !showDivider) null else {
            {
                footer?.invoke()
                subtitleSlot?.invoke()
                if (showDivider) HorizontalDivider()
            }
        }
    // showContainer = false forces a transparent background and ignores both colour parameters.
    // Otherwise backgroundColor, when given, overrides background.
    val rowBackground = if (showContainer) backgroundColor ?: background else Color.Transparent
    // The column centres its children vertically. When the 60dp minimum makes the row taller than
    // its content, the header, main row and footer stay in the middle.
    Column(
        modifier = modifier
            .then(if (shape != null) Modifier.clip(RoundedCornerShape(shape)) else Modifier)
            .heightIn(min = if (compact) 0.dp else 60.dp)
            .background(rowBackground)
            .clickable(
                // Disabled items forward the click to the disabled handler instead.
                onClick = { if (enabled) click?.invoke() else onDisabledClick?.invoke() }
            )
            .padding(horizontal = horizontalPadding, vertical = verticalPadding)
            .alpha(if (enabled) 1f else 0.2f)
            .semantics {
                // The description is set on the outer node even when the caller passes none. The
                // same text is set again on the inner content Row below.
                this.contentDescription = contentDescription
                onClick(label = "Accessible Button", action = null)
                // selected is reported only when it is given. null leaves the row with no
                // selection state, while false reports it as not selected.
                if (selected != null) this.selected = selected
            },
        verticalArrangement = Arrangement.Center, // Vertical center alignment,
        horizontalAlignment = Alignment.Start
    ) {

        // The header sits above the main row, inside the same padded and clickable column.
        header?.invoke()

        // The main Row has a minimum height of the theme's medium size. It spaces its children
        // with the theme spacing and centres them vertically.
        Row(
            modifier = Modifier
                .heightIn(min = FMXTheme.dimensions.sizes.medium),
            horizontalArrangement = spacedByTheme(Arrangement),
            verticalAlignment = Alignment.CenterVertically
        ) {
            leadingSlot?.invoke(this)
            // weight(1f) gives the content all the width left after the leading, trailing and end
            // elements, which pushes those elements to the row's edges. alignByBaseline lines the
            // content up with siblings that also align by baseline; otherwise the content wraps
            // its own height.
            Row(
                modifier = Modifier
                    .heightIn(min = FMXTheme.dimensions.sizes.medium)
                    .weight(1f)
                    .then(if (alignToBaseline) Modifier.alignByBaseline() else Modifier.wrapContentHeight())
                    .semantics {
                        this.contentDescription = contentDescription
                    },

                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,

                ) {
                // The content lambda runs with this inner Row as its receiver, so callers can
                // apply Row modifiers such as weight or align to their own pieces.
                contentSlot?.invoke(this)
            }

            // The trailing content is drawn whatever locked or loading say; those states only
            // replace the end element.
            if (trailingSlot != null && showTrailingContent) {
                trailingSlot.invoke(this)
            }

            // The end element is chosen in order: locked shows the lock icon, otherwise loading
            // shows a spinner, otherwise the end slot is drawn. Example: locked = true with
            // loading = true shows the lock. showTrailingIcon has no effect in the first two
            // cases.
            if (locked) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_lock),
                    contentDescription = "Locked",
                    tint = FMXTheme.colors.icons.neutral.primary
                )
            } else if (loading) {
                // requiredSize keeps the spinner at the medium size even when the row's
                // constraints are smaller.
                CircularProgressIndicator(
                    modifier = Modifier
                        .requiredSize(FMXTheme.dimensions.sizes.medium)
                        .align(Alignment.CenterVertically),
                    color = FMXTheme.colors.palette.accent.primary,
                    strokeWidth = FMXTheme.dimensions.strokes.thin
                )
            } else {
                if (endSlot != null && showTrailingIcon) {
                    endSlot.invoke(this)
                }
            }
        }

        // The footer is laid out in the column under the main Row, not beside the content. It
        // therefore starts at the column's start edge, even when a leading slot is present.
        footerSlot?.invoke()
    }
}

/**
 * Builds a row whose visible text appears under it, in the warning strip drawn by
 * additionalContentItem. The row itself can show a title or a content slot. enabled is not
 * forwarded, so defaultItem's default applies. The footer is built only when text or expandable is
 * given. With text alone only the strip is drawn; with expandable alone only the expandable part
 * is drawn.
 */
@Composable
fun defaultItemWithAdditionalText(
    modifier: Modifier = Modifier,
    text: String? = null,
    additionalText: String = "",
    content: @Composable (RowScope.() -> Unit)? = null,
    leading: @Composable (RowScope.() -> Unit)? = null,
    trailingIcon: @Composable (RowScope.() -> Unit)? = {
        FMXIcon(
            painter = painterResource(R.drawable.ic_navigation_next),
            contentDescription = "Action",
            tint = MaterialTheme.colorScheme.primary
        )
    },
    showTrailingContent: Boolean = true,
    showTrailingIcon: Boolean = true,
    background: Color = LocalFmxColors.current.surfaces.item.primary,
    horizontalPadding: Dp = LocalDimensions.current.spacing.itemHorizontal,
    verticalPadding: Dp = LocalDimensions.current.spacing.itemVertical,
    onClick: (() -> Any?)? = null,
    title: String? = null,
    rightImage: (@Composable RowScope.() -> Unit)? = null,
    additionalTextPosition: Dp? = null,
    expandable: (@Composable () -> Unit)? = null,
) {
    // A title (a string) is the row's content when no content slot is given; rightImage takes the
    // end slot; additionalTextPosition is the row's horizontal padding; the expandable part goes
    // under the additional text, which shows only when there is one.
    // The visible text goes into the footer, while additionalText becomes the item's content
    // description. With the default empty additionalText the description is empty.
    defaultItem(
        modifier = modifier,
        onClick = onClick,

        horizontalPadding = additionalTextPosition ?: horizontalPadding,
        verticalPadding = verticalPadding,
        contentDescription = additionalText,

        leading = leading,
        content = content ?: title?.let { label -> { Text(text = label) } },
        trailingContent = null,
        trailingIcon = rightImage ?: trailingIcon,
        header = null,
        footer = if (text == null && expandable == null) null else {
            { if (text != null) additionalContentItem(text = text); expandable?.invoke() }
        },
        loading = false,
        alignToBaseline = false,
        showTrailingContent = showTrailingContent,
        showTrailingIcon = showTrailingIcon,
        background = background
    )
}

/**
 * Shows a text row with an optional description under it. The click is always wrapped, so a
 * missing handler gives a tap that does nothing. leading takes precedence over leadingContent,
 * then leadingIcon; trailingContent takes precedence over trailing. lines cannot be null, so the
 * text is always limited, to 2 lines by default.
 */
@Composable
fun textAndDescriptionItem(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = LocalFmxColors.current.readValue(),
    description: String? = null,
    leading: @Composable (RowScope.() -> Unit)? = null,
    trailingContent: @Composable (RowScope.() -> Unit)? = null,
    trailingIcon: @Composable (RowScope.() -> Unit)? = {
        FMXIcon(
            painter = painterResource(R.drawable.ic_navigation_next),
            contentDescription = "Action",
            tint = MaterialTheme.colorScheme.primary
        )
    },
    maxLines: Int = 2,
    enabled: Boolean = true,
    showTrailingContent: Boolean = true,
    showTrailingIcon: Boolean = true,
    background: Color = LocalFmxColors.current.surfaces.item.primary,
    onClick: (() -> Any?)? = null,
    textColor: Color = color,
    lines: Int = maxLines,
    compact: Boolean = false,
    leadingContent: (@Composable RowScope.() -> Unit)? = null,
    leadingIcon: (@Composable RowScope.() -> Unit)? = null,
    trailing: (@Composable RowScope.() -> Unit)? = null,
    action: (() -> Any?)? = null,
) {
    // The callers name the colour, the lines, the slots and the click in several ways; the first
    // one given is used.
    val click = onClick ?: action
    // The description becomes the footer, so it is drawn under the whole main row. When a leading
    // slot is present, it starts at the column's start edge and does not line up under the text.
    defaultItem(
        modifier = modifier,
        onClick = { click?.invoke() },

        leading = leading ?: leadingContent ?: leadingIcon,
        content = {
            Text(
                text = text,
                color = textColor,
                maxLines = lines
            )
        },
        trailingContent = trailingContent ?: trailing,
        trailingIcon = trailingIcon,
        footer = if (description != null) {
            { Text(text = description) }
        } else null,
        enabled = enabled,
        showTrailingContent = showTrailingContent,
        showTrailingIcon = showTrailingIcon,
        background = background,
        compact = compact,
    )
}

/**
 * Builds a styled label row from many alias parameters. Precedence chains decide the text (text,
 * title, headline, textLabelText, then empty), the click (five names) and the leading and trailing
 * parts. enabled and isEnabled must both be true for the row to be enabled. showArrow, when given,
 * overrides showTrailingIcon whether it is true or false.
 */
@Composable
fun styledTextItem(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    text: String? = null,
    style: TextStyle = LocalTypography.current.labelMedium,
    leading: @Composable (RowScope.() -> Unit)? = null,
    trailingContent: @Composable (RowScope.() -> Unit)? = null,
    trailingIcon: @Composable (RowScope.() -> Unit)? = {
        FMXIcon(
            painter = painterResource(R.drawable.ic_navigation_next),
            contentDescription = "Action",
            tint = MaterialTheme.colorScheme.primary
        )
    },
    maxLines: Int? = 2,
    locked: Boolean = false,
    enabled: Boolean = true,
    alignToBaseline: Boolean = false,
    showTrailingContent: Boolean = true,
    showTrailingIcon: Boolean = true,
    background: Color = LocalFmxColors.current.surfaces.item.primary,
    horizontalPadding: Dp = LocalDimensions.current.spacing.itemHorizontal,
    verticalPadding: Dp = LocalDimensions.current.spacing.itemVertical,
    onClick: (() -> Any?)? = null,
    title: String? = null,
    headline: String? = null,
    textLabelText: String? = null,
    titleModifier: Modifier? = null,
    titleStyle: (@Composable RowScope.() -> Unit)? = null,
    titleIconDrawable: Any? = null,
    leadingIcon: (@Composable RowScope.() -> Unit)? = null,
    leadingContent: (@Composable RowScope.() -> Unit)? = null,
    iconContent: (@Composable RowScope.() -> Unit)? = null,
    prefixContent: (@Composable RowScope.() -> Unit)? = null,
    trailingComposable: (@Composable RowScope.() -> Unit)? = null,
    endContent: (@Composable RowScope.() -> Unit)? = null,
    actionContent: (@Composable RowScope.() -> Unit)? = null,
    endIcon: (@Composable RowScope.() -> Unit)? = null,
    content: (@Composable RowScope.() -> Unit)? = null,
    descriptionCaption: String? = null,
    subtitleContent: (@Composable () -> Unit)? = null,
    subtitleProvider: (@Composable () -> Unit)? = null,
    subTitleComposable: (@Composable () -> Unit)? = null,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    onClickCallback: (() -> Any?)? = null,
    onScreenStateChanged: (() -> Any?)? = null,
    clickAction: (() -> Any?)? = null,
    onSelect: (() -> Any?)? = null,
    isEnabled: Boolean = true,
    showArrow: Boolean? = null,
    showDivider: Boolean = false,
    showProBadge: Boolean = false,
) {
    // The callers name the text, the slots and the click in several ways; the first one given is
    // used. A leading prefix is drawn after the leading icon, the title icon (a composable lambda)
    // after the text, the Pro badge after the trailing content; the subtitle (a caption or a
    // composable) and the divider go under the row.
    val label = text ?: title ?: headline ?: textLabelText ?: ""
    // Only the first non-null handler runs; the others are ignored, not chained. Example: with
    // both onClick and onSelect set, only onClick runs.
    val click = onClick ?: onClickCallback ?: onScreenStateChanged ?: clickAction ?: onSelect
    // titleStyle is a composable here and comes last in the leading chain, so it is drawn in the
    // leading position only when no other leading slot is given.
    val leadingMain = leading ?: leadingIcon ?: leadingContent ?: iconContent ?: titleStyle
    // The leading slot exists when either the main leading part or the prefix is given. The prefix
    // follows the main part in the same Row.
    val leadingSlot: (@Composable RowScope.() -> Unit)? =
        if (leadingMain == null && prefixContent == null) null else {
            { leadingMain?.invoke(this); prefixContent?.invoke(this) }
        }
    // content is the last fallback in the trailing chain. In this function a content slot is
    // therefore drawn in the trailing position, not as the main content.
    val trailingMain = trailingContent ?: trailingComposable ?: endContent ?: actionContent ?: endIcon ?: content
    // The Pro badge is part of the trailing slot, so showTrailingContent = false hides the badge
    // along with the trailing content. Example: showProBadge = true with no trailing parts still
    // gives a slot that draws only the badge.
    val trailingSlot: (@Composable RowScope.() -> Unit)? =
        if (trailingMain == null && !showProBadge) null else {
            { trailingMain?.invoke(this); if (showProBadge) ProLabel(font = TextFont.CustomFont(TextFont.CustomFont.FontSize.SmallFontSize)) }
        }
    // A null titleIconDrawable stays null and draws nothing. Any other value is treated as a
    // composable with no receiver and invoked after the label text.
    @Suppress("UNCHECKED_CAST")
    val titleIcon = titleIconDrawable as (@Composable () -> Unit)?
    val subtitle = subtitleContent ?: subtitleProvider ?: subTitleComposable
    // The footer draws the caption, then the subtitle, then the divider. The caption is limited by
    // subtitleMaxLines. The footer is null when none of the three is present.
    val footerSlot: (@Composable () -> Unit)? =
        if (subtitle == null && descriptionCaption == null && !showDivider) null else {
            {
                if (descriptionCaption != null) Text(text = descriptionCaption, maxLines = subtitleMaxLines)
                subtitle?.invoke()
                if (showDivider) HorizontalDivider()
            }
        }
    // titleModifier, when given, replaces textModifier rather than combining with it. A null
    // maxLines removes the line limit on the label.
    defaultItem(
        modifier = modifier.semantics( mergeDescendants = false ) {
        },
        onClick = { click?.invoke() },

        horizontalPadding = horizontalPadding,
        verticalPadding = verticalPadding,

        leading = leadingSlot,
        content = {
            Text(
                text = label,
                modifier = titleModifier ?: textModifier,
                style = style,
                maxLines = maxLines ?: Int.MAX_VALUE
            )
            titleIcon?.invoke()
        },
        trailingContent = trailingSlot,
        trailingIcon = trailingIcon,
        header = null,
        footer = footerSlot,
        locked = locked,
        loading = false,
        enabled = enabled && isEnabled,
        alignToBaseline = alignToBaseline,
        showTrailingContent = showTrailingContent,
        showTrailingIcon = showArrow ?: showTrailingIcon,
        background = background
    )
}

/**
 * Draws the warning strip used under defaultItemWithAdditionalText: an icon and the text on a
 * coloured background. The padding adds space only above and below. The background is applied
 * before the padding, so the coloured area covers the padding too. fillMaxWidth makes the strip
 * span the available width.
 */
@Composable
fun additionalContentItem(modifier: Modifier = Modifier, text: String) {
    // spacedBy(8.dp) puts a fixed 8dp gap between the icon and the text, independent of the theme
    // spacing.
    Row(
        modifier = modifier
            .background(FMXTheme.colors.permissions.abstracts.low)
            .padding(top = FMXTheme.dimensions.spacing.medium, bottom = FMXTheme.dimensions.spacing.itemSpacing)
            .fillMaxWidth(),

        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,

    ) {
        // The icon is fixed at 24dp. The text takes the remaining width and wraps, because no
        // maxLines is set.
        Image(
            painter = painterResource(id = R.drawable.ic_container_warning),
            contentDescription = "",
            modifier = Modifier.size(24.dp)
        )
        // The style starts from titleMedium and overrides only the size (16sp) and the weight
        // (W500), keeping its other settings.
        Text(
            text = text,
            style = FMXTheme.typography.titleMedium.copy(
                fontSize = 16.sp,
                fontWeight = FontWeight.W500
            ),
            textAlign = TextAlign.Start,
        )
    }

}


/**
 * A list row on defaultItem: an optional leading box ([modifier2], holding [leadingContent], or
 * an empty [modifier3] shape when there is none), the title [text] over an optional [desc] and
 * [rowContent], the trailing content and, with [showArrow], the chevron; [showDivider] draws a
 * line under the row.
 */
@Composable
fun DefaultItem(
    modifier: Modifier = Modifier,
    modifier2: Modifier? = null,
    modifier3: Modifier = Modifier,
    title: String = "",
    text: String = title,
    desc: String? = null,
    titleStyle: TextStyle = TextStyle.Default,
    fontSize: TextUnit = TextUnit.Unspecified,
    leadingContent: (@Composable () -> Unit)? = null,
    rowContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    maxLines: Int = Int.MAX_VALUE,
    showArrow: Boolean = true,
    showDivider: Boolean = false,
    onClick: () -> Unit,
) {
    // The leading slot exists only when leadingContent or modifier2 is given. Example: with
    // modifier3 alone and neither of the others, there is no leading slot, so no placeholder shape
    // is drawn.
    val leading: (@Composable androidx.compose.foundation.layout.RowScope.() -> Unit)? =
        if (leadingContent == null && modifier2 == null) null else {
            {
                // modifier2 sizes and styles the box. With only leadingContent given, the box has
                // no modifier and wraps its child, centred.
                Box(modifier2 ?: Modifier, contentAlignment = Alignment.Center) {
                    if (leadingContent != null) leadingContent() else Box(modifier3)
                }
            }
        }
    // onClick is required and enabled keeps its default, so every DefaultItem row responds to
    // taps. The chevron comes from defaultItem's default trailingIcon; showArrow only switches it
    // on or off.
    defaultItem(
        modifier = modifier,
        onClick = onClick,
        leading = leading,
        content = {
            Column {
                // fontSize, when specified, overrides the size in titleStyle. The default
                // TextUnit.Unspecified keeps the style's own size.
                Text(
                    text = text,
                    style = titleStyle,
                    fontSize = fontSize,
                    color = FMXTheme.colors.textPrimary,
                    maxLines = maxLines,
                    overflow = TextOverflow.Ellipsis,
                )
                // desc shares maxLines with the title, so a limit set for the title also cuts the
                // description.
                if (desc != null) {
                    Text(text = desc, color = FMXTheme.colors.textSecondary, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
                }
                // rowContent is drawn below the texts in the same Column, inside the weighted
                // content area.
                rowContent?.invoke()
            }
        },
        trailingContent = trailingContent?.let { content -> { content() } },
        showTrailingIcon = showArrow,
        footer = if (showDivider) {
            { HorizontalDivider() }
        } else null,
    )
}
