/*
 * Serves two roles through one untyped target. As a composable it draws the sheet header and uses
 * target as the back action. As a lifecycle observer function it refreshes a vehicle view model on
 * resume. Each role casts target to a different type, so an instance works only in the role whose
 * type it was built with.
 */
package galsafen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.AppTheme
import app.ui.compose3.ThemeUtils
import settings.MyVehicleViewModel
import theme3.FMXTheme
import app.bottomsheet.CloseIconContent2

/**
 * Holds the header of the rating sheet (back button and centered title) and the
 * lifecycle handler that refreshes the vehicle data when the screen resumes.
 */
internal class ReportRatingHeaderLambda(
    private val target: Any,
) : (LifecycleOwner, Lifecycle.Event) -> Unit {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Fails with ClassCastException if target is not a function of no arguments.
        val onBack = target as () -> Unit
        // Back button at the start, title centered in the remaining width
        Box(
            modifier = Modifier
                .padding(start = ThemeUtils.spacing, top = ThemeUtils.spacing)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            IconButton(
                onClick = onBack,
                modifier = Modifier.size(AppTheme.dimensions.icon.size).align(Alignment.CenterStart),
                content = { CloseIconContent2() }
            )
            Text(
                text = stringResourceLocale(R.string.report_correction_title),
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(start = FMXTheme.dimensions.spacing.small, end = FMXTheme.dimensions.spacing.small),
                color = FMXTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.titleMedium
            )
        }
    }

    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        // The cast runs on every event, before the event is checked, so a target of the wrong type
        // fails even on events that would otherwise be ignored.
        val viewModel = target as MyVehicleViewModel
        // Only ON_RESUME triggers refreshState; every other event is ignored.
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.refreshState()
        }
    }
}
