/*
 * Builds the app's centred top bar by wrapping the title text in a remembered composable lambda
 * and handing it, with the caller's icons, insets and colours, to Material 3's
 * CenterAlignedTopAppBar. The bar colours default to defaultTopAppBarColors() and the title colour
 * to the theme's primary text colour, both read during composition.
 */
@file:JvmName("DefaultTopAppBarKt")

package app.compose.defaults

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import theme3.FMXTheme

/**
 * The app's centred top bar: the Material 3 CenterAlignedTopAppBar with the title drawn by
 * [TopAppBarTitleContent] (22sp, bold, one line, hidden while empty). Java callers reach it as
 * DefaultTopAppBarKt.DefaultTopAppBar(..., composer, changed, defaults).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("DefaultTopAppBar")
fun DefaultTopAppBar(
    modifier: Modifier = Modifier,
    title: String,
    colors: TopAppBarColors = defaultTopAppBarColors(),
    titleColor: Color = FMXTheme.colors.text.primary.color,
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
) {
    // The title colour is passed as its packed Long value, and rememberComposableLambda keeps one
    // lambda for this call site and updates it with the newest title and colour on recomposition.
    @Suppress("UNCHECKED_CAST")
    val titleContent = rememberComposableLambda(
        2124217297, true, TopAppBarTitleContent(title, titleColor.value.toLong())
    ) as @Composable () -> Unit
    // Only the title slot is built here; every other argument passes straight through.
    CenterAlignedTopAppBar(
        title = titleContent,
        modifier = modifier,
        navigationIcon = navigationIcon,
        actions = actions,
        windowInsets = windowInsets,
        colors = colors,
    )
}
