/*
 * Builds the app's bottom sheet screens on top of SheetScaffold: each DefaultBottomSheet overload
 * puts a header above the caller's sheet content, fills in shape, colors, elevation and drag
 * handle, and passes the main screen content through. The navigation-aware overload works out from
 * the NavHostController's back stack whether it is at the root. It then hands that to its header.
 * The other overload wraps the main content in Scrim, whose opacity follows
 * scaffoldState.scrimAlpha. DefaultDragHandle is the handle both overloads fall back to.
 */
@file:JvmName("BottomSheetKt")

package app.ui.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ui.dimens.LocalDimensions
import scaffold.SheetScaffold
import scaffold.SheetScaffoldState
import sheetcolors.sheetContainerColor
import sheetcolors.sheetTextColor
import spacing.sheetCornerRadius
import systemui.SystemBarScrim
import theme2.LocalAppColors
import theme3.FMXTheme
import rge.tech.usuarios.R

/**
 * Navigation-aware sheet: the header gets the nav controller, the dismiss callback and an isRoot
 * flag read from the back stack. Because the back stack is collected as state, pushing or popping
 * a destination recomposes the sheet and recomputes the flag. For example, three entries give
 * isRoot false, and popping back to two gives true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DefaultBottomSheet(
    modifier: Modifier,
    navController: NavHostController,
    onDismiss: () -> Unit,
    sheetContent: @Composable ColumnScope.() -> Unit,
    scaffoldState: SheetScaffoldState,
    sheetMaxWidth: Dp = BottomSheetDefaults.SheetMaxWidth,
    tonalElevation: Dp = BottomSheetDefaults.Elevation,
    shadowElevation: Dp = BottomSheetDefaults.Elevation,
    dragHandle: (@Composable () -> Unit)? = null,
    swipeEnabled: Boolean = true,
    title: String,
    snackbarHost: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it) },
    containerColor: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = contentColorFor(containerColor),
    showCloseButton: Boolean = true,
    content: @Composable (PaddingValues) -> Unit,
) {
    // At most the graph entry and the start destination are on the back stack
    val isRoot = navController.currentBackStack.collectAsState().value.size <= 2
    // Both corners use the same sheetCornerRadius() value, so only the top edge is rounded and the
    // bottom stays square against the screen edge.
    val sheetShape = RoundedCornerShape(topStart = sheetCornerRadius(), topEnd = sheetCornerRadius())
    // The sheet surface takes its color from sheetContainerColor(), while the containerColor
    // parameter only reaches the scaffold body behind the sheet.
    val sheetColor = sheetContainerColor()
    // The sheet's content color always comes from the theme's primary text color; contentColor is
    // not used for it.
    val sheetContentColor = FMXTheme.colors.textPrimary
    // A null dragHandle falls back to DefaultDragHandle, so this overload always shows a handle.
    val sheetDragHandle: @Composable () -> Unit = dragHandle ?: { DefaultDragHandle() }
    // The header is composed before the caller's sheetContent in the same sheet slot, so it always
    // sits above it.
    SheetScaffold(
        scaffoldState = scaffoldState,
        sheetContent = {
            NavBottomSheetHeader(showCloseButton, title, isRoot, onDismiss, navController)
            sheetContent()
        },
        modifier = modifier,
        sheetMaxWidth = sheetMaxWidth,
        sheetShape = sheetShape,
        sheetContainerColor = sheetColor,
        sheetContentColor = sheetContentColor,
        sheetTonalElevation = tonalElevation,
        sheetShadowElevation = shadowElevation,
        sheetDragHandle = sheetDragHandle,
        sheetSwipeEnabled = swipeEnabled,
        snackbarHost = snackbarHost,
        containerColor = containerColor,
        contentColor = contentColor,
        content = { paddingValues -> content(paddingValues) },
    )
}

/**
 * Overload without navigation: the header is a replaceable slot. Its default builds a
 * BottomSheetHeader from leadingIcon, showCloseButton, onClose and title, with no drag handle of
 * its own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DefaultBottomSheet(
    modifier: Modifier = Modifier,
    sheetContent: @Composable ColumnScope.() -> Unit,
    scaffoldState: SheetScaffoldState,
    sheetMaxWidth: Dp = BottomSheetDefaults.SheetMaxWidth,
    tonalElevation: Dp = BottomSheetDefaults.Elevation,
    shadowElevation: Dp = BottomSheetDefaults.Elevation,
    dragHandle: @Composable () -> Unit = { DefaultDragHandle() },
    swipeEnabled: Boolean = true,
    showBackButton: Boolean = false,
    shape: RoundedCornerShape = RoundedCornerShape(
        topStart = LocalDimensions.current.radius.sheet,
        topEnd = LocalDimensions.current.radius.sheet,
    ),
    @DrawableRes leadingIcon: Int? = null,
    onClose: (() -> Unit)? = null,
    title: String? = null,
    subtitle: String? = null,
    @DrawableRes trailingIcon: Int? = null,
    showCloseButton: Boolean = true,
    header: @Composable () -> Unit = {
        BottomSheetHeader(
            hasDragHandle = false,
            closeIconRes = if (showCloseButton) leadingIcon ?: R.drawable.ic_close else null,
            onClose = { onClose?.invoke() },
            title = title.orEmpty(),
        )()
    },
    snackbarHost: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it) },
    containerColor: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = contentColorFor(containerColor),
    sheetContainerColor: Color = LocalAppColors.current.surfaces.sheet.background,
    sheetContentColor: Color = sheetTextColor(LocalAppColors.current),
    scrimColor: Color = Color.Unspecified,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Marking the whole scaffold as a traversal group keeps accessibility focus moving through its
    // children together before it leaves the sheet.
    val sheetModifier = modifier.semantics { isTraversalGroup = true }
    // The snackbar host is passed through to the scaffold
    SheetScaffold(
        scaffoldState = scaffoldState,
        sheetContent = {
            Surface(color = sheetContainerColor, contentColor = sheetContentColor) {
                // The Column stacks the header over sheetContent inside a Surface that uses the
                // same colors passed to the scaffold.
                Column {
                    header()
                    sheetContent()
                }
            }
        },
        modifier = sheetModifier,
        sheetMaxWidth = sheetMaxWidth,
        sheetShape = shape,
        sheetContainerColor = sheetContainerColor,
        sheetContentColor = sheetContentColor,
        sheetTonalElevation = tonalElevation,
        sheetShadowElevation = shadowElevation,
        sheetDragHandle = dragHandle,
        sheetSwipeEnabled = swipeEnabled,
        snackbarHost = snackbarHost,
        containerColor = containerColor,
        contentColor = contentColor,
        content = { paddingValues ->
            Scrim(
                modifier = Modifier,
                color = scrimColor,
                alpha = scaffoldState.scrimAlpha,
            ) {
                // Scrim draws its tint after the content, so the tint covers the main screen but
                // not the sheet.
                content(paddingValues)
            }
        },
    )
}

/**
 * Default drag handle: a 32 by 4 dp bar tinted with the app's icon color.
 */
@Composable
fun DefaultDragHandle(
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.iconTint,
) {
    // The 25 dp corner radius is more than half the 4 dp height, so both ends are fully round. The
    // padding makes the handle take 16 dp of height in total.
    Box(
        modifier
            .padding(top = 4.dp, bottom = 8.dp)
            .size(width = 32.dp, height = 4.dp)
            .clip(RoundedCornerShape(25.dp))
            .background(color)
            .semantics { isTraversalGroup = true }
    )
}

/**
 * Tints its content with color at the given alpha and shows the same tint behind the system bars.
 * With Color.Unspecified it only draws the content.
 */
@Composable
fun Scrim(
    modifier: Modifier,
    color: Color,
    alpha: Float,
    content: @Composable () -> Unit,
) {
    // The alpha argument replaces the color's own alpha, then the change is animated. For example,
    // black with alpha 0.4 fades toward black at 40%.
    val animatedColor = animateColorAsState(color.copy(alpha = alpha))
    Box(
        modifier.drawWithContent {
            // The content is drawn first so the rectangle below covers it.
            drawContent()
            // The check uses the target color rather than the animated one. Switching to
            // Unspecified therefore drops the rectangle at once instead of fading it out.
            if (color != Color.Unspecified) {
                drawRect(animatedColor.value)
            }
        }
    ) {
        // System bars only follow the scrim when a scrim color is set
        if (color != Color.Unspecified) {
            // The current animated value is passed, so the system bar tint changes in step with
            // the rectangle.
            SystemBarScrim(animatedColor.value)
        }
        // Content is composed in both cases; only the tint depends on the color.
        content()
    }
}

/** Walks the [ContextWrapper] chain up to the hosting [Activity], or returns null if there is none. */
fun Context.findActivity(): Activity? =
    (this as? Activity) ?: (this as? ContextWrapper)?.baseContext?.findActivity()
