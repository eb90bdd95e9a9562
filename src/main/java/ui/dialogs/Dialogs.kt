/*
 * Builds the app's modal dialogs with Jetpack Compose. FMDialog and FMDialogWithComposable each
 * open a BasicAlertDialog, remember one scroll state and pick a portrait or landscape content
 * composable by calling isPortrait() on each composition. The content composables only lay things
 * out: every click goes straight to a callback passed in, and back press or an outside tap calls
 * onDismiss, so the caller decides when to stop showing the dialog. ParkingErrorDialog turns a
 * parking error into an FMDialog by mapping its primary button kind to a click handler, and its
 * exception overload converts the exception first. UsersAheadDialog picks a card title, message
 * and image from a collected count and the selected country.
 */
@file:OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)

package ui.dialogs

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.parking.domain.model.Parking4411Error
import nl.talririx.parking.domain.model.ParkingException
import rge.tech.usuarios.R
import theme3.FMXTheme
import theme3.fmxFontFamily
import app.compose.defaults.isPortrait
import language.stringResourceLocale
import dashboard.ScopedResetState
import app.config2.CountryFilter
import nl.talririx.fmx.models.data.country.Country
import app.ui2.FMButton
import app.ui2.FMButtonTransparent
import app.ui.composables.FilledButton
import app.ui.buttons.ButtonSize
import app.ui.buttons.ButtonRole
import richtext.parseAnnotatedString

/**
 * Shows a dialog with an optional icon and title, a required description, a primary button and up
 * to two optional buttons. A secondary or tertiary button appears only when its show flag is true
 * and both its action and its text are non-null, so setting the flag alone shows nothing. The
 * default properties let back press and outside taps call onDismiss. They also turn off the
 * platform width, so the padding below decides how wide the dialog is.
 */
@Composable
fun FMDialog(
    modifier: Modifier = Modifier,
    title: String? = null,
    description: String,
    @DrawableRes iconRes: Int? = null,
    onDismiss: () -> Unit,
    onPrimaryAction: () -> Unit,
    primaryButtonText: String,
    @DrawableRes primaryButtonIconRes: Int? = null,
    onSecondaryAction: (() -> Unit)? = null,
    showSecondaryButton: Boolean = false,
    secondaryButtonText: String? = null,
    @DrawableRes secondaryButtonIconRes: Int? = null,
    @DrawableRes tertiaryButtonIconRes: Int? = null,
    tertiaryButtonIconTint: Color? = null,
    tertiaryButtonTextColor: Color = FMXTheme.colors.content.action.primary,
    onTertiaryAction: (() -> Unit)? = null,
    showTertiaryButton: Boolean = false,
    tertiaryButtonText: String? = null,
    properties: DialogProperties = DialogProperties(
        dismissOnBackPress = true,
        dismissOnClickOutside = true,
        usePlatformDefaultWidth = false
    )
) {
    // One scroll state is shared by whichever content layout is chosen, so a switch between the
    // portrait and landscape layouts while this dialog stays composed keeps the same state;
    // rememberScrollState also saves the position across recreation.
    val scrollState = rememberScrollState()
    // Portrait margins come from the theme. In landscape a fixed 120.dp side margin narrows the
    // dialog, and the vertical margin drops to itemSpacing, which leaves more height for content
    // on a short screen.
    BasicAlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = if (isPortrait()) FMXTheme.dimensions.spacing.dialogHorizontalMargin else 120.dp,
                vertical = if (isPortrait()) FMXTheme.dimensions.spacing.dialogVerticalMargin else FMXTheme.dimensions.spacing.itemSpacing
            ),
        properties = properties,
    ) {
        // The layout choice tests only the two show flags, not whether actions and texts are
        // present. Flags set without texts still route landscape to the multiline layout.
        if (isPortrait()) {
            FMDialogPortraitContent(
                scrollState = scrollState,
                iconRes = iconRes,
                title = title,
                description = description,
                onPrimaryAction = onPrimaryAction,
                primaryButtonText = primaryButtonText,
                primaryButtonIconRes = primaryButtonIconRes,
                showSecondaryButton = showSecondaryButton,
                onSecondaryAction = onSecondaryAction,
                secondaryButtonText = secondaryButtonText,
                secondaryButtonIconRes = secondaryButtonIconRes,
                tertiaryButtonIconRes = tertiaryButtonIconRes,
                tertiaryButtonIconTint = tertiaryButtonIconTint,
                tertiaryButtonTextColor = tertiaryButtonTextColor,
                showTertiaryButton = showTertiaryButton,
                onTertiaryAction = onTertiaryAction,
                tertiaryButtonText = tertiaryButtonText
            )
        } else if (showSecondaryButton && showTertiaryButton) {
            // Example: landscape with showSecondaryButton = true and showTertiaryButton = true
            // lands here; with only one of them true, the single-row layout below is used.
            FMDialogLandscapeContentMultiline(
                scrollState = scrollState,
                iconRes = iconRes,
                title = title,
                description = description,
                onPrimaryAction = onPrimaryAction,
                primaryButtonText = primaryButtonText,
                primaryButtonIconRes = primaryButtonIconRes,
                showSecondaryButton = showSecondaryButton,
                onSecondaryAction = onSecondaryAction,
                secondaryButtonText = secondaryButtonText,
                secondaryButtonIconRes = secondaryButtonIconRes,
                tertiaryButtonIconRes = tertiaryButtonIconRes,
                tertiaryButtonIconTint = tertiaryButtonIconTint,
                tertiaryButtonTextColor = tertiaryButtonTextColor,
                showTertiaryButton = showTertiaryButton,
                onTertiaryAction = onTertiaryAction,
                tertiaryButtonText = tertiaryButtonText
            )
        } else {
            // Single-row landscape layout, used when at most one of the two optional flags is
            // true.
            FMDialogLandscapeContent(
                scrollState = scrollState,
                iconRes = iconRes,
                title = title,
                description = description,
                onPrimaryAction = onPrimaryAction,
                primaryButtonText = primaryButtonText,
                primaryButtonIconRes = primaryButtonIconRes,
                showSecondaryButton = showSecondaryButton,
                onSecondaryAction = onSecondaryAction,
                secondaryButtonText = secondaryButtonText,
                secondaryButtonIconRes = secondaryButtonIconRes,
                tertiaryButtonIconRes = tertiaryButtonIconRes,
                tertiaryButtonIconTint = tertiaryButtonIconTint,
                tertiaryButtonTextColor = tertiaryButtonTextColor,
                showTertiaryButton = showTertiaryButton,
                onTertiaryAction = onTertiaryAction,
                tertiaryButtonText = tertiaryButtonText
            )
        }
    }
}

/**
 * Landscape layout with every button on one row under a scrollable block of icon, title and
 * description. It keeps no state; each click calls the matching callback unchanged.
 */
@Composable
fun FMDialogLandscapeContent(
    scrollState: ScrollState,
    iconRes: Int?,
    title: String?,
    description: String,
    onPrimaryAction: () -> Unit,
    primaryButtonText: String,
    @DrawableRes primaryButtonIconRes: Int?,
    showSecondaryButton: Boolean,
    onSecondaryAction: (() -> Unit)?,
    secondaryButtonText: String?,
    @DrawableRes secondaryButtonIconRes: Int?,
    @DrawableRes tertiaryButtonIconRes: Int?,
    tertiaryButtonIconTint: Color?,
    tertiaryButtonTextColor: Color,
    showTertiaryButton: Boolean,
    onTertiaryAction: (() -> Unit)?,
    tertiaryButtonText: String?
) {
    // BasicAlertDialog draws no surface of its own, so the card look is built here. The clip must
    // come before the background for the rounded corners to cut the fill; the padding comes last,
    // so it lies inside the colored area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(FMXTheme.dimensions.cornerRadius.dialog))
            .background(FMXTheme.colors.background.dialog)
            .padding(FMXTheme.dimensions.spacing.contentPadding),
        verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weights 0.7 and 0.3 with fill = false cap the text block and the button row at those
        // shares of the leftover height, but let each be shorter when its content is. Example:
        // with 400dp to share, a long description is capped near 280dp and scrolls, while a short
        // one takes only its own height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .weight(0.7f, fill = false),
            verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.itemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon is optional. Its drawable id, turned into a decimal string, becomes the
            // test tag, and testTagsAsResourceId exposes that tag to UI Automator as a resource
            // id.
            iconRes?.let { icon ->
                Image(
                    painter = painterResource(icon),
                    contentDescription = "dialog_icon",
                    modifier = Modifier
                        .semantics { testTagsAsResourceId = true }
                        .testTag(icon.toString())
                        .size(FMXTheme.dimensions.iconSize.dialogLandscape)
                )
            }
            // Title and description use the tighter textSpacing, while the icon above is separated
            // by the outer itemSpacing.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.textSpacing),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null title is skipped entirely, and the description below then takes the
                // smaller top padding.
                title?.let {
                    // Marked as a heading for accessibility navigation. The explicit color, size,
                    // weight, alignment and lineHeight take precedence over the same values in
                    // headlineMedium, so the style supplies only what is left unset.
                    Text(
                        text = it,
                        modifier = Modifier.semantics { heading() },
                        color = FMXTheme.colors.content.primary.color,
                        fontSize = FMXTheme.dimensions.titleFontSize,
                        fontWeight = FontWeight.W800,
                        textAlign = TextAlign.Center,
                        lineHeight = 41.6.sp,
                        style = FMXTheme.typography.headlineMedium
                    )
                }
                // The description is the one text every dialog shows. This layout passes the raw
                // string, with no annotation parsing.
                Text(
                    text = description,
                    modifier = Modifier
                        .semantics { testTagsAsResourceId = true }
                        // Less top spacing is used when there is no title above the description
                        .padding(top = if (title == null) FMXTheme.dimensions.spacing.textTopSpacing else FMXTheme.dimensions.spacing.titleSpacing),
                    style = FMXTheme.typography.bodyLarge.copy(
                        color = FMXTheme.colors.content.primary.color,
                        fontFamily = fmxFontFamily,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
        // Left to right the order is tertiary, primary, secondary, centred with buttonSpacing
        // between them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.3f, fill = false),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.buttonSpacing, Alignment.CenterHorizontally)
        ) {
            // All three conditions must hold: a null action or text hides the button even when
            // showTertiaryButton is true.
            if (showTertiaryButton && onTertiaryAction != null && tertiaryButtonText != null) {
                // Transparent style with horizontalPadding at the sides and 8.dp inner padding top
                // and bottom, at the same 240.dp minimum width as the other buttons.
                FMButtonTransparent(
                    modifier = Modifier.widthIn(min = 240.dp),
                    values = PaddingValues(horizontal = FMXTheme.dimensions.spacing.horizontalPadding, vertical = 8.dp),
                    onClick = onTertiaryAction,
                ) {
                    tertiaryButtonIconRes?.let {
                        // The tint falls back to LocalContentColor.current, the content color at
                        // this point in the tree, when no tint is given.
                        Icon(
                            painter = painterResource(it),
                            contentDescription = null,
                            tint = tertiaryButtonIconTint ?: LocalContentColor.current
                        )
                    }
                    // The text color comes from tertiaryButtonTextColor, which FMDialog defaults
                    // to the theme's primary action color.
                    Text(text = tertiaryButtonText, color = tertiaryButtonTextColor)
                }
            }
            // The primary button is always shown, and onPrimaryAction is wired directly to its
            // click.
            FMButton(
                modifier = Modifier.widthIn(min = 240.dp),
                onClick = onPrimaryAction,
            ) {
                primaryButtonIconRes?.let {
                    Icon(painter = painterResource(it), contentDescription = null)
                }
                Text(text = primaryButtonText)
            }
            // Same three-way check as the tertiary button: the flag, the action and the text must
            // all be present.
            if (showSecondaryButton && onSecondaryAction != null && secondaryButtonText != null) {
                FMButton(
                    modifier = Modifier.widthIn(min = 240.dp),
                    onClick = onSecondaryAction,
                ) {
                    // An optional leading icon, left untinted here, unlike the tertiary icon.
                    secondaryButtonIconRes?.let {
                        Icon(painter = painterResource(it), contentDescription = null)
                    }
                    Text(text = secondaryButtonText)
                }
            }
        }
    }
}

/**
 * Landscape layout used when both optional buttons are flagged: primary and secondary share a row,
 * and the tertiary button sits centred beneath them.
 */
@Composable
fun FMDialogLandscapeContentMultiline(
    scrollState: ScrollState,
    iconRes: Int?,
    title: String?,
    description: String,
    onPrimaryAction: () -> Unit,
    primaryButtonText: String,
    @DrawableRes primaryButtonIconRes: Int?,
    showSecondaryButton: Boolean,
    onSecondaryAction: (() -> Unit)?,
    secondaryButtonText: String?,
    @DrawableRes secondaryButtonIconRes: Int?,
    @DrawableRes tertiaryButtonIconRes: Int?,
    tertiaryButtonIconTint: Color?,
    tertiaryButtonTextColor: Color,
    showTertiaryButton: Boolean,
    onTertiaryAction: (() -> Unit)?,
    tertiaryButtonText: String?
) {
    // Same rounded, clipped card surface and padding as the single-row landscape layout.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(FMXTheme.dimensions.cornerRadius.dialog))
            .background(FMXTheme.colors.background.dialog)
            .padding(FMXTheme.dimensions.spacing.contentPadding),
        verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This block scrolls and is weighted, so a long description scrolls while both button
        // groups keep their full natural height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .weight(0.7f, fill = false),
            verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.itemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon is tagged and sized exactly as in FMDialogLandscapeContent.
            iconRes?.let { icon ->
                Image(
                    painter = painterResource(icon),
                    contentDescription = "dialog_icon",
                    modifier = Modifier
                        .semantics { testTagsAsResourceId = true }
                        .testTag(icon.toString())
                        .size(FMXTheme.dimensions.iconSize.dialogLandscape)
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.textSpacing),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                title?.let {
                    Text(
                        text = it,
                        modifier = Modifier.semantics { heading() },
                        color = FMXTheme.colors.content.primary.color,
                        fontSize = FMXTheme.dimensions.titleFontSize,
                        fontWeight = FontWeight.W800,
                        textAlign = TextAlign.Center,
                        lineHeight = 41.6.sp,
                        style = FMXTheme.typography.headlineMedium
                    )
                }
                // Raw description string with the title-dependent top padding, as in the
                // single-row layout.
                Text(
                    text = description,
                    modifier = Modifier
                        .semantics { testTagsAsResourceId = true }
                        .padding(top = if (title == null) FMXTheme.dimensions.spacing.textTopSpacing else FMXTheme.dimensions.spacing.titleSpacing),
                    style = FMXTheme.typography.bodyLarge.copy(
                        color = FMXTheme.colors.content.primary.color,
                        fontFamily = fmxFontFamily,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
        // Arrangement.Top stacks the button row and the tertiary button with no gap between them.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Primary comes before secondary here, with horizontalPadding between them rather than
            // the buttonSpacing of the single-row layout.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.horizontalPadding, Alignment.CenterHorizontally)
            ) {
                FMButton(
                    modifier = Modifier.widthIn(min = 240.dp),
                    onClick = onPrimaryAction,
                ) {
                    primaryButtonIconRes?.let {
                        Icon(painter = painterResource(it), contentDescription = null)
                    }
                    Text(text = primaryButtonText)
                }
                // Shown only when the flag, the action and the text are all present.
                if (showSecondaryButton && onSecondaryAction != null && secondaryButtonText != null) {
                    FMButton(
                        modifier = Modifier.widthIn(min = 240.dp),
                        onClick = onSecondaryAction,
                    ) {
                        secondaryButtonIconRes?.let {
                            Icon(painter = painterResource(it), contentDescription = null)
                        }
                        Text(text = secondaryButtonText)
                    }
                }
            }
            // Same three-way check. No values argument is passed, so FMButtonTransparent's own
            // default inner padding applies here.
            if (showTertiaryButton && onTertiaryAction != null && tertiaryButtonText != null) {
                FMButtonTransparent(
                    modifier = Modifier.widthIn(min = 240.dp),
                    onClick = onTertiaryAction,
                ) {
                    tertiaryButtonIconRes?.let {
                        // The tint falls back to LocalContentColor.current when
                        // tertiaryButtonIconTint is null.
                        Icon(
                            painter = painterResource(it),
                            contentDescription = null,
                            tint = tertiaryButtonIconTint ?: LocalContentColor.current
                        )
                    }
                    Text(text = tertiaryButtonText, color = tertiaryButtonTextColor)
                }
            }
        }
    }
}

/**
 * Portrait layout that stacks the primary, secondary and tertiary buttons top to bottom below the
 * scrollable text block.
 */
@Composable
fun FMDialogPortraitContent(
    scrollState: ScrollState,
    iconRes: Int?,
    title: String?,
    description: String,
    onPrimaryAction: () -> Unit,
    primaryButtonText: String,
    @DrawableRes primaryButtonIconRes: Int?,
    showSecondaryButton: Boolean,
    onSecondaryAction: (() -> Unit)?,
    secondaryButtonText: String?,
    @DrawableRes secondaryButtonIconRes: Int?,
    @DrawableRes tertiaryButtonIconRes: Int?,
    tertiaryButtonIconTint: Color?,
    tertiaryButtonTextColor: Color,
    showTertiaryButton: Boolean,
    onTertiaryAction: (() -> Unit)?,
    tertiaryButtonText: String?
) {
    // horizontalPadding at the sides and portraitPadding at top and bottom; portraitPadding also
    // separates the text block from the buttons.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(FMXTheme.dimensions.cornerRadius.dialog))
            .background(FMXTheme.colors.background.dialog)
            .padding(
                horizontal = FMXTheme.dimensions.spacing.horizontalPadding,
                vertical = FMXTheme.dimensions.spacing.portraitPadding
            ),
        verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.portraitPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Split 0.6 to 0.4, unlike landscape's 0.7 to 0.3. Example: with 600dp to share, the text
        // block is capped near 360dp and the button column near 240dp, and each shrinks to its
        // content when smaller.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .weight(0.6f, fill = false),
            verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.sectionSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Uses the portrait icon size; the test tagging is the same as in landscape.
            iconRes?.let { icon ->
                Image(
                    painter = painterResource(icon),
                    contentDescription = "dialog_icon",
                    modifier = Modifier
                        .semantics { testTagsAsResourceId = true }
                        .testTag(icon.toString())
                        .size(FMXTheme.dimensions.iconSize.dialogPortrait)
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.textSpacing),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                title?.let {
                    // Same heading semantics and explicit text values as the landscape title.
                    Text(
                        text = it,
                        modifier = Modifier.semantics { heading() },
                        color = FMXTheme.colors.content.primary.color,
                        fontSize = FMXTheme.dimensions.titleFontSize,
                        fontWeight = FontWeight.W800,
                        textAlign = TextAlign.Center,
                        lineHeight = 41.6.sp,
                        style = FMXTheme.typography.headlineMedium
                    )
                }
                // This layout runs the description through parseAnnotatedString before it is
                // shown; both landscape layouts of FMDialog pass the raw string.
                Text(
                    text = parseAnnotatedString(description),
                    modifier = Modifier
                        .semantics { testTagsAsResourceId = true }
                        .padding(top = if (title == null) FMXTheme.dimensions.spacing.textTopSpacing else FMXTheme.dimensions.spacing.titleSpacing),
                    style = FMXTheme.typography.bodyLarge.copy(
                        color = FMXTheme.colors.content.primary.color,
                        fontFamily = fmxFontFamily,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }
        // Arrangement.Top stacks the buttons with no spacing set between them.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.4f, fill = false),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The primary button is always first and always shown.
            FMButton(
                modifier = Modifier.widthIn(min = 240.dp),
                onClick = onPrimaryAction,
            ) {
                primaryButtonIconRes?.let {
                    Icon(painter = painterResource(it), contentDescription = null)
                }
                Text(text = primaryButtonText)
            }
            // The secondary button appears only when the flag, the action and the text are all
            // present.
            if (showSecondaryButton && onSecondaryAction != null && secondaryButtonText != null) {
                FMButton(
                    modifier = Modifier.widthIn(min = 240.dp),
                    onClick = onSecondaryAction,
                ) {
                    secondaryButtonIconRes?.let {
                        Icon(painter = painterResource(it), contentDescription = null)
                    }
                    Text(text = secondaryButtonText)
                }
            }
            // Besides the three-way check, this tertiary button gets a 60.dp minimum height,
            // buttonPadding at the sides and resource-id test tags, which the landscape versions
            // do not set.
            if (showTertiaryButton && onTertiaryAction != null && tertiaryButtonText != null) {
                FMButtonTransparent(
                    modifier = Modifier
                        .sizeIn(minWidth = 240.dp, minHeight = 60.dp)
                        .semantics { testTagsAsResourceId = true },
                    values = PaddingValues(horizontal = FMXTheme.dimensions.spacing.buttonPadding, vertical = 8.dp),
                    onClick = onTertiaryAction,
                ) {
                    tertiaryButtonIconRes?.let {
                        Icon(
                            painter = painterResource(it),
                            contentDescription = null,
                            tint = tertiaryButtonIconTint ?: LocalContentColor.current
                        )
                    }
                    Text(text = tertiaryButtonText, color = tertiaryButtonTextColor)
                }
            }
        }
    }
}

/**
 * Variant of FMDialog whose scrollable block ends with caller-supplied content after the title and
 * the optional description. The title is required, there is no tertiary button and no button
 * icons, and every parameter must be passed. Back press and outside taps always call onDismiss,
 * because the properties are fixed here.
 */
@Composable
fun FMDialogWithComposable(
    modifier: Modifier,
    title: String,
    description: String?,
    composable: @Composable () -> Unit,
    @DrawableRes iconRes: Int?,
    onDismiss: () -> Unit,
    onPrimaryAction: () -> Unit,
    primaryButtonText: String,
    onSecondaryAction: (() -> Unit)?,
    showSecondaryButton: Boolean,
    secondaryButtonText: String?
) {
    // Shared by both content layouts, as in FMDialog.
    val scrollState = rememberScrollState()
    // The landscape side margin is 135.dp, 15.dp more than FMDialog's 120.dp, so on the same
    // screen this dialog is narrower.
    BasicAlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = if (isPortrait()) FMXTheme.dimensions.spacing.dialogHorizontalMargin else 135.dp,
                vertical = if (isPortrait()) FMXTheme.dimensions.spacing.dialogVerticalMargin else FMXTheme.dimensions.spacing.itemSpacing
            ),
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        ),
    ) {
        // Only two layouts: with no tertiary button, there is no multiline landscape case.
        if (isPortrait()) {
            FMDialogWithComposablePortraitContent(
                scrollState = scrollState,
                iconRes = iconRes,
                title = title,
                description = description,
                composable = composable,
                onPrimaryAction = onPrimaryAction,
                primaryButtonText = primaryButtonText,
                showSecondaryButton = showSecondaryButton,
                onSecondaryAction = onSecondaryAction,
                secondaryButtonText = secondaryButtonText
            )
        } else {
            FMDialogWithComposableLandscapeContent(
                scrollState = scrollState,
                iconRes = iconRes,
                title = title,
                description = description,
                composable = composable,
                onPrimaryAction = onPrimaryAction,
                primaryButtonText = primaryButtonText,
                showSecondaryButton = showSecondaryButton,
                onSecondaryAction = onSecondaryAction,
                secondaryButtonText = secondaryButtonText
            )
        }
    }
}

/**
 * Landscape layout in which the custom composable sits inside the scrolling block, so tall custom
 * content scrolls together with the text while the button row stays outside the scroll.
 */
@Composable
fun FMDialogWithComposableLandscapeContent(
    scrollState: ScrollState,
    iconRes: Int?,
    title: String,
    description: String?,
    composable: @Composable () -> Unit,
    onPrimaryAction: () -> Unit,
    primaryButtonText: String,
    showSecondaryButton: Boolean,
    onSecondaryAction: (() -> Unit)?,
    secondaryButtonText: String?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(FMXTheme.dimensions.cornerRadius.dialog))
            .background(FMXTheme.colors.background.dialog)
            .padding(FMXTheme.dimensions.spacing.contentPadding),
        verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The same 0.7 to 0.3 weighted, non-filling split as FMDialog's landscape layouts.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .weight(0.7f, fill = false),
            verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.itemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // An optional icon, tagged with its drawable id.
            iconRes?.let { icon ->
                Image(
                    painter = painterResource(icon),
                    contentDescription = "dialog_icon",
                    modifier = Modifier
                        .semantics { testTagsAsResourceId = true }
                        .testTag(icon.toString())
                        .size(FMXTheme.dimensions.iconSize.dialogLandscape)
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.textSpacing),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The title is non-null in this variant and always shown.
                Text(
                    text = title,
                    modifier = Modifier.semantics { heading() },
                    color = FMXTheme.colors.content.primary.color,
                    fontSize = FMXTheme.dimensions.titleFontSize,
                    fontWeight = FontWeight.W800,
                    textAlign = TextAlign.Center,
                    lineHeight = 41.6.sp,
                    style = FMXTheme.typography.headlineMedium
                )
                // No extra top padding here, unlike FMDialog's layouts, so the description sits
                // just textSpacing below the title.
                description?.let {
                    Text(
                        text = it,
                        modifier = Modifier.semantics { testTagsAsResourceId = true },
                        style = FMXTheme.typography.bodyLarge.copy(
                            color = FMXTheme.colors.content.primary.color,
                            fontFamily = fmxFontFamily,
                            textAlign = TextAlign.Center
                        )
                    )
                }
                // The custom content goes last inside the text column, so it inherits the centred
                // alignment and the textSpacing gap.
                composable()
            }
        }
        // The secondary button sits on the left as a transparent, text-only button, and the
        // primary sits on the right as a large filled button.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.3f, fill = false),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.buttonSpacing, Alignment.CenterHorizontally)
        ) {
            // Shown only when the flag, the action and the text are all present.
            if (showSecondaryButton && onSecondaryAction != null && secondaryButtonText != null) {
                FMButtonTransparent(
                    modifier = Modifier.widthIn(min = 240.dp),
                    values = PaddingValues(horizontal = FMXTheme.dimensions.spacing.horizontalPadding, vertical = 8.dp),
                    onClick = onSecondaryAction,
                ) {
                    Text(text = secondaryButtonText)
                }
            }
            // FilledButton takes the modifier, text, role and size by position; role and size are
            // fixed to Primary and Large.
            FilledButton(
                Modifier.widthIn(min = 240.dp),
                primaryButtonText,
                ButtonRole.Primary,
                ButtonSize.Large,
                onClick = onPrimaryAction
            )
        }
    }
}

/**
 * Portrait layout with the primary filled button on top and the optional transparent secondary
 * button beneath it.
 */
@Composable
fun FMDialogWithComposablePortraitContent(
    scrollState: ScrollState,
    iconRes: Int?,
    title: String,
    description: String?,
    composable: @Composable () -> Unit,
    onPrimaryAction: () -> Unit,
    primaryButtonText: String,
    showSecondaryButton: Boolean,
    onSecondaryAction: (() -> Unit)?,
    secondaryButtonText: String?
) {
    // Sides use contentPadding and top and bottom use verticalPadding, unlike
    // FMDialogPortraitContent's horizontalPadding and portraitPadding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(FMXTheme.dimensions.cornerRadius.dialog))
            .background(FMXTheme.colors.background.dialog)
            .padding(
                horizontal = FMXTheme.dimensions.spacing.contentPadding,
                vertical = FMXTheme.dimensions.spacing.verticalPadding
            ),
        verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.portraitPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Split 0.7 to 0.3, the same as landscape, unlike FMDialogPortraitContent's 0.6 to 0.4.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .weight(0.7f, fill = false),
            verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.sectionSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            iconRes?.let { icon ->
                Image(
                    painter = painterResource(icon),
                    contentDescription = "dialog_icon",
                    modifier = Modifier
                        .semantics { testTagsAsResourceId = true }
                        .testTag(icon.toString())
                        .size(FMXTheme.dimensions.iconSize.dialogPortrait)
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.textSpacing),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = title,
                    modifier = Modifier.semantics { heading() },
                    color = FMXTheme.colors.content.primary.color,
                    fontSize = FMXTheme.dimensions.titleFontSize,
                    fontWeight = FontWeight.W800,
                    textAlign = TextAlign.Center,
                    lineHeight = 41.6.sp,
                    style = FMXTheme.typography.headlineMedium
                )
                description?.let {
                    // Portrait parses the description with parseAnnotatedString; the landscape
                    // variant shows it raw.
                    Text(
                        text = parseAnnotatedString(it),
                        modifier = Modifier.semantics { testTagsAsResourceId = true },
                        style = FMXTheme.typography.bodyLarge.copy(
                            color = FMXTheme.colors.content.primary.color,
                            fontFamily = fmxFontFamily,
                            textAlign = TextAlign.Center
                        )
                    )
                }
                // Placed after the description, so its height counts toward the scrollable block.
                composable()
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.3f, fill = false),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Same fixed Primary role and Large size as in landscape, but here the primary button
            // comes first.
            FilledButton(
                Modifier.widthIn(min = 240.dp),
                primaryButtonText,
                ButtonRole.Primary,
                ButtonSize.Large,
                onClick = onPrimaryAction,
            )
            // This secondary button gets the 60.dp minimum height and buttonPadding that
            // FMDialogPortraitContent gives its tertiary button.
            if (showSecondaryButton && onSecondaryAction != null && secondaryButtonText != null) {
                FMButtonTransparent(
                    modifier = Modifier
                        .sizeIn(minWidth = 240.dp, minHeight = 60.dp)
                        .semantics { testTagsAsResourceId = true },
                    values = PaddingValues(horizontal = FMXTheme.dimensions.spacing.buttonPadding, vertical = 8.dp),
                    onClick = onSecondaryAction,
                ) {
                    Text(text = secondaryButtonText)
                }
            }
        }
    }
}

/**
 * Shows a dialog for a parking error, or nothing when error is null. The error supplies the icon,
 * title, description and primary button text and icon as resources, and its primary button kind
 * picks the click behaviour. Its optional secondary text adds a button that dismisses. onRetry and
 * onEditPaymentMethod are optional and are called only for the matching button kinds.
 */
@Composable
fun ParkingErrorDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onRetry: (() -> Unit)? = null,
    onEditPaymentMethod: (() -> Unit)? = null,
    error: Parking4411Error?,
) {
    // The host view gives haptic feedback and the Context used to resolve the Open action's URL
    // string resource.
    val view: View = LocalView.current

    // Keyed on error, so each new error object recreates the state with the value error != null.
    val visibleState = remember(error) {
        mutableStateOf(error != null)
    }
    val visible = visibleState.value

    // Haptic feedback when the dialog becomes visible
    LaunchedEffect(visible) {
        // The effect restarts only when visible changes. Example: null then error A starts it with
        // true and gives one tap; A then B keeps visible true, so there is no new tap; B then null
        // restarts it with false, and it does nothing.
        if (visibleState.value) {
            // VIRTUAL_KEY requests the feedback of a virtual key press.
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }
    }

    // Everything below runs only when there is an error; with null, no dialog is emitted.
    if (error != null) {
        // Read during composition, because the Open lambda below captures it and opens the URL
        // later, on click.
        val uriHandler = LocalUriHandler.current

        // Built once per error and held in state, so the lambda keeps the callbacks and uriHandler
        // from the composition in which that error first appeared; new onRetry or onDismiss values
        // for the same error do not replace it. Retry and EditPaymentMethod call their optional
        // callback, if given, and then dismiss. Open resolves action.url as a string resource and
        // opens it without dismissing. AddPaymentMethod, AddDifferentCreditCard and any other kind
        // only dismiss.
        val primaryAction by remember(error) {
            mutableStateOf<() -> Unit>(
                when (val action = error.primaryButtonAction) {
                    is Parking4411Error.ButtonAction.Retry -> {
                        { onRetry?.invoke(); onDismiss() }
                    }

                    is Parking4411Error.ButtonAction.Open -> {
                        { uriHandler.openUri(view.context.getString(action.url)) }
                    }

                    is Parking4411Error.ButtonAction.EditPaymentMethod -> {
                        { onEditPaymentMethod?.invoke(); onDismiss() }
                    }

                    is Parking4411Error.ButtonAction.AddPaymentMethod -> {
                        { onDismiss() }
                    }

                    is Parking4411Error.ButtonAction.AddDifferentCreditCard -> {
                        { onDismiss() }
                    }

                    else -> {
                        { onDismiss() }
                    }
                }
            )
        }

        // The error's secondary button is mapped onto FMDialog's tertiary slot and always
        // dismisses. showSecondaryButton stays false, so in landscape FMDialog always picks the
        // single-row layout. Example: with secondaryButtonTextRes set, the row shows the dismiss
        // button left of the primary; with it null, only the primary appears.
        FMDialog(
            modifier = modifier,
            iconRes = error.iconRes,
            title = stringResourceLocale(error.titleRes),
            description = stringResourceLocale(error.descriptionRes),
            onDismiss = onDismiss,
            onPrimaryAction = primaryAction,
            primaryButtonText = stringResourceLocale(error.primaryButtonTextRes),
            primaryButtonIconRes = error.primaryButtonIconRes,
            onTertiaryAction = onDismiss,
            showTertiaryButton = error.secondaryButtonTextRes != null,
            tertiaryButtonText = error.secondaryButtonTextRes?.let { stringResourceLocale(it) },
        )
    }
}

/**
 * Overload that takes an exception. It passes no onRetry or onEditPaymentMethod, so Retry and
 * EditPaymentMethod buttons in the converted error only dismiss.
 */
@Composable
fun ParkingErrorDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    e: ParkingException?,
) {
    // A null exception returns before anything is composed, so the other overload's remembered
    // state and haptic effect exist only while there is an exception.
    if(e == null) return

    // toError() converts the exception into the error model that the overload above renders.
    ParkingErrorDialog(
        modifier = modifier,
        onDismiss = onDismiss,
        error = e.toError()
    )
}

/**
 * Shows UsersAheadCard with a title, message and image chosen from the usersAhead count collected
 * from ScopedResetState and from the country in CountryFilter.
 */
@Composable
fun UsersAheadDialog(onDismiss: () -> Unit) {
    // Starts at 0 until the first value is collected, which selects the zero-count text and icon
    // for the Netherlands. Collection follows the lifecycle.
    val usersAhead by ScopedResetState.value.collectAsStateWithLifecycle(initialValue = 0)
    // Falls back to Netherlands when the country code maps to no Country. An unrecognised country
    // therefore gets the Dutch texts and the count-based icons.
    val country = Country.fromCountryCode(UserCountries.getCountryCode(CountryFilter.country)) ?: Country.Netherlands

    // The Netherlands gets its own title string; every other country gets a shared one, formatted
    // with the country's displayName.
    val topText = if (country == Country.Netherlands) stringResourceLocale(R.string.users_ahead_dialog_top_text_nl)
    else stringResourceLocale(R.string.users_ahead_dialog_top_text_other, country.displayName)

    // The Dutch message is picked by count bucket, and each bucket is formatted with the app name.
    // Example: 30 falls in 26..50 and gives the _50_users string; 0 or a negative count matches no
    // range and falls to the _0_users string.
    val description = if (country == Country.Netherlands) {
        val oneToTwentyFive = 1..25
        val twentySixToFifty = 26..50
        // The upper bound Int.MAX_VALUE makes this range take every count above 50.
        val fiftyUp = 51..Int.MAX_VALUE

        if (usersAhead in oneToTwentyFive)
            stringResourceLocale(R.string.users_ahead_dialog_description_25_users, stringResourceLocale(R.string.app_name))

        else if (usersAhead in twentySixToFifty)
            stringResourceLocale(R.string.users_ahead_dialog_description_50_users, stringResourceLocale(R.string.app_name))

        else if (usersAhead in fiftyUp)
            stringResourceLocale(R.string.users_ahead_dialog_description_max_users, stringResourceLocale(R.string.app_name))

        else
            stringResourceLocale(R.string.users_ahead_dialog_description_0_users, stringResourceLocale(R.string.app_name))
    }
    else
        stringResourceLocale(R.string.users_ahead_dialog_description_other)

    // The icon buckets are coarser than the text ones. Example: 10 and 30 both give the medium
    // image, 51 gives the many image, and 0 gives the none image.
    val iconRes = if (country == Country.Netherlands) {
        val oneToFifty = 1..50
        val fiftyUp = 51..Int.MAX_VALUE

        if (usersAhead in oneToFifty)
            R.drawable.ic_fmers_on_road_medium

        else if (usersAhead in fiftyUp)
            R.drawable.ic_fmers_on_road_many

        else
            R.drawable.ic_fmers_on_road_none
    }
    else {
        // Belgium uses a fixed drawable instead of its onRoadIconRes, and every other non-Dutch
        // country uses its own onRoadIconRes.
        if (country == Country.Belgium) R.drawable.ic_be_on_road_many
        else country.onRoadIconRes
    }

    // A plain Dialog with the platform width turned off, so the card's own modifiers decide its
    // width. Back press, outside taps and the card's onClose all call onDismiss.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        ),
        content = {
            UsersAheadCard(
                imageRes = iconRes,
                title = topText,
                message = description,
                onClose = onDismiss
            )
        }
    )
}
