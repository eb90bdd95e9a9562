/*
 * Shows a scrollable, rounded-top sheet listing a "default" choice followed by every CITSBaseURL
 * entry, with a check mark on the one that matches the current state's base URL.
 * AboutCITSEnvScreen reads the selection from the state's flow and builds one CITSBaseUrlItem per
 * choice. Each row reports taps back through onSelectCitsBaseUrl, so the caller updates the state
 * and the new selection redraws. A null base URL stands for the default choice, both when shown
 * and when sent back.
 */
@file:JvmName("AboutScreenComponents")

package app.about

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.defaults.DefaultAppScaffold
import theme3.AppTheme
import app.settings5.CitsUrlFormatter
import language.stringResourceLocale
import app.ui.composables3.TextItem
import app.ui2.RoundedCheckBox
import landeto.cits.sdk.core.model.enums.CITSBaseURL
import rge.tech.usuarios.R
import androidx.compose.foundation.layout.padding
import theme3.FMXTheme
import app.ui.compose3.roundedClip

/**
 * The screen keeps no selection of its own; which row is checked depends only on state, and taps
 * go to onSelectCitsBaseUrl.
 */
@Composable
fun AboutCITSEnvScreen(
    modifier: Modifier,
    state: AboutScreenState?,
    onSelectCitsBaseUrl: (CITSBaseURL?) -> Unit,
    onClose: () -> Unit
) {
    // With a null state this stays null, so the default row is checked and no enum row is. For
    // example, a baseUrl equal to one CITSBaseURL entry checks only that entry.
    val citsEnvState = state?.citsEnvState?.collectAsState()?.value

    // The close callback is wired to the back action of the bar placed in the bottomBar slot. The
    // scaffold is clipped to 26dp top corners and padded for the safe drawing insets.
    DefaultAppScaffold(
        Modifier
            .clip(
                RoundedCornerShape(
                    topStart = 26.dp,
                    topEnd = 26.dp
                )
            )
            .background(AppTheme.colors.background.primary.base)
            .windowInsetsPadding(WindowInsets.safeDrawing),
        bottomBar = {
            AboutTopBar(stringResourceLocale(R.string.about_cits_options), true, false, onBackClick = onClose)
        }
    ) {
        // Padding comes before background here, so the surface colour fills only the area inside
        // the padding.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()).padding(FMXTheme.dimensions.spacing.medium)
                .background(AppTheme.colors.surface.secondary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier.roundedClip().background(
                    color = AppTheme.colors.surface.secondary
                ),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacing.small),
                horizontalAlignment = Alignment.Start
            ) {
                // The default row is always first and sends null.
                CITSBaseUrlItem(
                    url = null,
                    isSelected = citsEnvState?.baseUrl == null,
                    onClick = { onSelectCitsBaseUrl(null) }
                )

                // One row per entry in declaration order. baseUrl is null or a single entry, so
                // exactly one row is checked.
                CITSBaseURL.entries.forEach { url ->
                    CITSBaseUrlItem(
                        url = url,
                        isSelected = citsEnvState?.baseUrl == url,
                        onClick = { onSelectCitsBaseUrl(url) }
                    )
                }
            }
        }
    }
}

/**
 * The title is the common default string for null, otherwise CitsUrlFormatter's rendering of the
 * enum name. Both the check box and the whole row call onClick with this row's url.
 */
@Composable
fun CITSBaseUrlItem(
    url: CITSBaseURL?,
    isSelected: Boolean,
    onClick: (CITSBaseURL?) -> Unit
) {
    TextItem(
        modifier = Modifier,
        title = if (url == null) stringResource(R.string.common_default) else CitsUrlFormatter.formatEnvironmentName(
            url.name
        ),
        startContent = {
            // Only the selected entry shows a check mark
            if (isSelected) {
                // The box is only drawn when the row is selected, so it is always shown as
                // checked, and tapping it sends the same url again.
                RoundedCheckBox(
                    Modifier,
                    selected = true,
                    onChange = { onClick(url) }
                )
            }
        },
        onClick = {
            onClick(url)
        }
    )
}
