/*
 * Builds the Compose UI for a sound-pack dialog around the SoundPacks value elbeNia. The
 * background is the image painter if one is given, otherwise a gradient from elbeNia's colours. A
 * close button sits at the top, a text area in the middle and an action button at the bottom. The
 * middle text, the button label and the area under the button are each chosen from the current
 * DialogState, read from downloadState. Because downloadState is a Compose State and is read
 * inside content, any change to it recomposes those parts.
 */
package elbenia

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import app.navigation2.resetElbeNia
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import app.ui.compose3.ThemeUtils
import app.ui.composables.FilledButtonText
import language.stringResourceLocale
import nl.talririx.models.enums.SoundPacks
import rge.tech.usuarios.R
import theme3.FMXTheme

/**
 * Implements (Composer, Int) -> Unit, so an instance can be called wherever that function type is
 * expected, and invoke hands each call to content.
 */
class ElbeNiaDialogBody(
    private val imagePainter: Painter?,
    private val elbeNia: SoundPacks,
    private val viewModel: ElbeNiaViewModel,
    private val context: Context,
    private val downloadState: State<ElbeNiaViewModel.ElbeNiaDialogState>,
    private val activity: Activity?
) : (Composer, Int) -> Unit {

    /**
     * The Column uses SpaceBetween and its middle Box has weight 1f, so the Box takes all the
     * leftover height. This keeps the close button at the top and the button column at the bottom.
     */
    val content: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize().padding(FMXTheme.dimensions.spacing.medium)
                .clip(RoundedCornerShape(10.dp))
                .let {
                    // Clipping comes before paint or background, so the image or gradient is cut
                    // to the 10.dp rounded corners. Offset.Infinite stands for the bottom-right of
                    // the drawn area, so the gradient runs from c.first at bottom-right to
                    // c.second at top-left.
                    if (imagePainter != null) it.paint(
                        painter = imagePainter,
                        contentScale = ContentScale.Crop,
                    ) else it.background(
                        brush = elbeNia.getGradientsColors().let { c ->
                            Brush.linearGradient(
                                colors = listOf(c.first, c.second),
                                start = Offset.Infinite,
                                end = Offset.Zero,
                            )
                        }
                    )
                },
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // remember keyed on viewModel reuses the same click lambda across recompositions and
            // makes a new one only when viewModel changes.
            IconButton(
                onClick = remember(viewModel) { { resetElbeNia(viewModel) } },
                modifier = Modifier
                    .padding(start = ThemeUtils.getSpacing(), top = ThemeUtils.getSpacing())
                    .clip(CircleShape)
                    .background(elbeNia.getCloseButtonBackgroundColor()),
                content = {
                    Icon(
                        painter = painterResource(R.drawable.ic_action_close),
                        contentDescription = stringResourceLocale(R.string.close),
                        tint = FMXTheme.colors.iconColors.tint
                    )
                }
            )
            // The Box is only the middle slot, and in the Idle state nothing is drawn in it.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                when (val state = downloadState.value.state) {
                    ElbeNiaViewModel.DialogState.Idle -> {}
                    // Finished and Countdown share the completed-download text. actionText is null
                    // here, while the other non-idle states pass elbeNia's buy text.
                    ElbeNiaViewModel.DialogState.Finished,
                    is ElbeNiaViewModel.DialogState.Countdown -> {
                        ElbeNiaDefaultContent(
                            bigText = elbeNia.getDownloadCompletedText(context),
                            text = stringResourceLocale(R.string.sound_pack_completed_download_text),
                            actionText = null,
                            iconRes = elbeNia.getIcon()
                        )
                    }
                    is ElbeNiaViewModel.DialogState.Downloading -> {
                        // Downloading, Preparing and DownloadFailed all show the same short-name
                        // content, so they differ only in the button label and the area below it.
                        ElbeNiaDefaultContent(
                            bigText = elbeNia.getShortName(context),
                            text = stringResourceLocale(R.string.sound_pack),
                            actionText = elbeNia.getBuyText(context),
                            iconRes = elbeNia.getIcon()
                        )
                    }
                    is ElbeNiaViewModel.DialogState.Preparing -> {
                        ElbeNiaDefaultContent(
                            bigText = elbeNia.getShortName(context),
                            text = stringResourceLocale(R.string.sound_pack),
                            actionText = elbeNia.getBuyText(context),
                            iconRes = elbeNia.getIcon()
                        )
                    }
                    is ElbeNiaViewModel.DialogState.DownloadFailed -> {
                        ElbeNiaDefaultContent(
                            bigText = elbeNia.getShortName(context),
                            text = stringResourceLocale(R.string.sound_pack),
                            actionText = elbeNia.getBuyText(context),
                            iconRes = elbeNia.getIcon()
                        )
                    }
                }
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // If getLastKnownPrice returns null, price becomes the localized unknown text. The
                // enabled check further down compares against that same text.
                val price = elbeNia.getLastKnownPrice(context) ?: stringResourceLocale(R.string.unknown)
                FilledButtonText(
                    modifier = Modifier.semantics(mergeDescendants = false) {
                        isTraversalGroup = false
                        traversalIndex = 2f
                    },
                    text = when (val state = downloadState.value.state) {
                        // Idle gives an empty label. The spread arrayOf passes a single format
                        // argument: the countdown timer, or the price in the Preparing state.
                        ElbeNiaViewModel.DialogState.Idle -> ""
                        ElbeNiaViewModel.DialogState.Finished -> stringResourceLocale(R.string.action_close)
                        is ElbeNiaViewModel.DialogState.Countdown -> stringResourceLocale(R.string.action_close_countdown,
                            *arrayOf(state.timer)
                        )
                        is ElbeNiaViewModel.DialogState.Downloading -> stringResourceLocale(R.string.busy_dotted)
                        is ElbeNiaViewModel.DialogState.DownloadFailed -> stringResourceLocale(R.string.common_try_again)
                        is ElbeNiaViewModel.DialogState.Preparing -> stringResourceLocale(R.string.sound_pack_dialog_cost, *arrayOf(price))
                    },
                    role = ButtonRole.Primary,
                    elevation = ButtonColors2.ActionButtonElevation,
                    enabled = price != stringResourceLocale(R.string.unknown) && activity != null,
                    onClick = remember(downloadState, viewModel, activity) {
                        // The enabled rule turns the button off in every state when the price is
                        // unknown or activity is null. For example, a null last-known price
                        // disables it even in Finished. The remembered action is rebuilt only when
                        // downloadState, viewModel or activity changes.
                        PermissionStateAction(viewModel, activity, downloadState)
                    }
                )
                // The fixed 58.dp height keeps the same space below the button in every state. The
                // layout therefore does not shift when the loader or error text appears or goes
                // away.
                Box(modifier = Modifier.height(58.dp), contentAlignment = Alignment.Center) {
                    when (val state = downloadState.value.state) {
                        is ElbeNiaViewModel.DialogState.Downloading -> {
                            // The progress value comes straight from the Downloading state, so
                            // each progress update recomposes only through downloadState.
                            ElbeNiaLoader(progress = state.progress)
                        }
                        is ElbeNiaViewModel.DialogState.DownloadFailed -> {
                            // Every other state leaves this slot empty but still takes up the
                            // reserved height.
                            ElbeNiaErrorText(errorText = state.errorText)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Forwards the composer and changed flags unchanged to content, so calling the instance has
     * the same effect as calling content directly.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // A composable lambda is compiled to a (Composer, Int) -> Unit function.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

}
