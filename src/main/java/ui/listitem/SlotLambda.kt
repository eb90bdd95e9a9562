package ui.listitem

import androidx.activity.compose.LocalActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.d9_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import content.presentation.ContentRoot
import app.ui.dimens.LocalDimensions
import routes.Route
import app.syderel.DateRangePickerDialog
import app.syderel.ExportDateRangeChangeListener
import app.syderel.ExportTripsFragment

// Icon shown in the header item, padded vertically by the theme spacing
internal fun iconHeaderItemIcon(painter: Painter): @Composable RowScope.() -> Unit = {
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .padding(
                bottom = LocalDimensions.current.spacing.small,
                top = LocalDimensions.current.spacing.small,
            )
            .fillMaxSize(),
    )
}

// Content of the main navigation entry, hosted by the activity's fragment manager
internal fun mainEntryContent(stack: NavBackStack): @Composable (Route.Main) -> Unit = {
    val activity = LocalActivity.current as? AppCompatActivity
    val fragmentManager = activity?.supportFragmentManager
        ?: throw IllegalStateException("LocalActivity is not an AppCompatActivity")
    ContentRoot(
        remember(stack) { { key: NavKey -> stack.add(key) } },
        fragmentManager,
    )
}

// Date range picker shown while the export panel is visible
internal fun exportTripsDateRangeContent(fragment: ExportTripsFragment): @Composable AnimatedVisibilityScope.() -> Unit = {
    DateRangePickerDialog(
        remember(fragment) { d9_2(fragment, 1) },
        remember(fragment) { ExportDateRangeChangeListener(fragment) },
    )
}
