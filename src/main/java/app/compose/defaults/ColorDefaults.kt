@file:JvmName("DefaultTopAppBarColorKt")

package app.compose.defaults

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme3.AppTheme
import theme3.FMXTheme

/**
 * The top bar's colours: the given container colour, or the theme's top-bar container when none
 * is given; the theme's top-bar content colour for the navigation and action icons, and its tone
 * for the title.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("defaultTopAppBarColors")
fun defaultTopAppBarColors(containerColor: Color? = null): TopAppBarColors =
    TopAppBarDefaults.topAppBarColors(
        containerColor = containerColor ?: FMXTheme.colors.topAppBar.container.value,
        navigationIconContentColor = FMXTheme.colors.topAppBar.content.value,
        titleContentColor = AppTheme.getColors().scheme.tone.value,
        actionIconContentColor = FMXTheme.colors.topAppBar.content.value,
    )
