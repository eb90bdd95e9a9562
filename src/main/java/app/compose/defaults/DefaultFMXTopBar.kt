package app.compose.defaults

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import language.stringResourceLocale

/**
 * The app's top bar over [DefaultTopAppBar]: the title from a string resource, an up button that
 * calls [onUpClicked], and a search button (calling [onSearchClicked]) while [showSearch] is set.
 */
@Composable
fun DefaultFMXTopBar(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    showSearch: Boolean = false,
    onSearchClicked: () -> Unit = {},
    onUpClicked: () -> Unit,
) {
    DefaultTopAppBar(
        modifier = modifier,
        title = stringResourceLocale(title),
        navigationIcon = {
            IconButton(onClick = onUpClicked) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Up")
            }
        },
        actions = {
            if (showSearch) {
                IconButton(onClick = onSearchClicked) {
                    Icon(imageVector = Icons.Filled.Search, contentDescription = "Search")
                }
            }
        },
    )
}
