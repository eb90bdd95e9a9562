/*
 * Compose UI for a full-screen promotion dialog driven by ElbeNiaViewModel. ElbeNiaDialog collects
 * the view model's state flow and maps each DialogState to a visibility flag. It then fades
 * ElbeNiaDialogContent2 in or out to match. The Preparing branch also plays a promotion sound and
 * logs an analytics event, each guarded by a flag stored on the view model, so they fire once per
 * view model rather than once per recomposition. Three further composables lay out text with an
 * optional icon, an error message and a progress bar.
 */
@file:JvmName("ElbeNiaDialogKt")

package elbenia

import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics2.AnalyticsLogger
import app.device2.AppAudioManager
import theme3.FMXTheme
import nl.talririx.fmcore.data.model.StringParam
import elbenia.ElbeNiaViewModel.DialogState
import app.ui.compose3.getSpacing
import app.ui.compose3.currentTextColor
import app.ui.typography.TextSizes.subtitle as smallTextSize
import app.ui.typography.TextSizes.medium as mediumTextSize

@Composable
fun ElbeNiaDefaultContent(
  modifier: Modifier = Modifier,
  bigText: String,
  text: String,
  actionText: String?,
  @DrawableRes iconRes: Int?,
) {
  // The inner column takes all height left over through weight(1f), which pushes the optional icon
  // to the bottom edge.
  Column(
    modifier = modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Column(
      modifier = Modifier
        .weight(1f)
        .padding(horizontal = getSpacing(), vertical = 0.dp),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.Start,
    ) {
      // The headline is held to one line and gets an ellipsis when it is wider than the screen.
      Text(
        modifier = Modifier.fillMaxWidth(),
        text = bigText,
        fontSize = 48.sp,
        lineHeight = 57.28.sp,
        fontWeight = FontWeight.W700,
        color = currentTextColor(),
        textAlign = TextAlign.Center,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
      )
      Text(
        modifier = Modifier
          .fillMaxWidth()
          .padding(top = FMXTheme.dimensions.spacing.textTop),
        text = text,
        fontSize = mediumTextSize(),
        lineHeight = 28.64.sp,
        fontWeight = FontWeight.W500,
        color = currentTextColor(),
        textAlign = TextAlign.Center,
        maxLines = Int.MAX_VALUE,
        overflow = TextOverflow.Ellipsis,
      )
      // The action line is left out entirely when actionText is null, so the column then holds
      // only two texts.
      if(actionText != null) {
        Text(
          modifier = Modifier
            .fillMaxWidth()
            .padding(top = 7.dp),
          text = actionText,
          fontSize = smallTextSize(),
          lineHeight = mediumTextSize(),
          fontWeight = FontWeight.W400,
          color = currentTextColor(),
          textAlign = TextAlign.Center,
        )
      }
    }

    // A resource id of 0 is not a valid Android drawable, so it is treated like null and no icon
    // box is added.
    if (iconRes != null && iconRes != 0) {
      Box(
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = getSpacing()),
        contentAlignment = Alignment.BottomCenter,
      ) {
        // The image is decorative, so it has no content description, and its height is capped at
        // 157dp.
        Image(
          modifier = Modifier.heightIn(max = 157.dp),
          painter = painterResource(id = iconRes),
          contentDescription = null,
        )
      }
    }
  }
}

@Composable
fun ElbeNiaDialog(
  modifier: Modifier = Modifier,
  viewModel: ElbeNiaViewModel,
  activity: Activity? = null,
) {
  val application = viewModel.application
  val viewState = viewModel.uiState
  val context = LocalContext.current
  // collectAsState makes this composable recompose on every emission from the view model's state
  // flow.
  val state = viewModel.state.collectAsState()
  val elbeNia = state.value.elbeNia
  val dialogBackground = elbeNia.getDialogBackground()

  // The flag is recomputed from the dialog state on every composition by the when below.
  var visible by rememberSaveable { mutableStateOf(false) }

  visible = when (state.value.state) {
    is DialogState.Preparing -> {
      // The promotion sound and the analytics event are only sent once per view model
      if(!viewModel.bannerShown) {
        // The sound is read from viewModel.uiState, not from the collected state.
        viewState.value.elbeNia.getPromotionSound()?.also {
          AppAudioManager.getInstance(application).playSound(it.fileName, null)
        }
        // Setting the flag right after playing means later recompositions in Preparing skip the
        // sound.
        viewModel.bannerShown = true
      }
      // The analytics event uses its own flag, downloadActive, which is set after logging, so the
      // event is sent at most once while that flag stays true.
      if(!viewModel.downloadActive){
        AnalyticsLogger.logEventWithParams(application, "elbenia_banner_shown",
          StringParam("status", "open banner"),
          StringParam("elbenia", viewState.value.elbeNia.iapIdentifier.toString())
        )
        viewModel.downloadActive = true
      }
      true
    }

    is DialogState.Countdown -> true
    is DialogState.Downloading -> true
    is DialogState.DownloadFailed -> true
    // Finished and Idle hide the dialog, and AnimatedVisibility then fades the content out instead
    // of removing it at once.
    DialogState.Finished -> false
    DialogState.Idle -> false
  }

  AnimatedVisibility(
    visible = visible,
    enter = fadeIn(),
    exit = fadeOut()
  ) {
    // The State object itself is passed on, so the content can read the latest value.
    ElbeNiaDialogContent2(modifier, viewModel, dialogBackground, elbeNia, context, state, activity)
  }
}


@Composable
fun ElbeNiaErrorText(
  modifier: Modifier = Modifier,
  errorText: String,
) {
  // The box always fills the space, and the caller's modifier applies only to the text inside it.
  Box(
    modifier = Modifier.fillMaxSize(),
    contentAlignment = Alignment.Center,
  ) {
    Text(
      modifier = modifier,
      text = errorText,
      color = FMXTheme.colors.content.status.error,
      fontSize = smallTextSize(),
      fontWeight = FontWeight.W500,
      textAlign = TextAlign.Center,
      lineHeight = mediumTextSize()
    )
  }
}

@Composable
fun ElbeNiaLoader(
  modifier: Modifier = Modifier,
  progress: Float,
) {
  Box(
    modifier = Modifier.fillMaxSize(),
    contentAlignment = Alignment.Center,
  ) {
    // The bar is 100dp by 3dp with rounded ends. Its track uses the same accent colour at 25%
    // alpha.
    LinearProgressIndicator(
      modifier = modifier
        .width(100.dp)
        .height(3.dp)
        .clip(CircleShape),
      progress = progress,
      color = FMXTheme.colors.accent.primary.color,
      trackColor = FMXTheme.colors.accent.primary.color.copy(alpha = 0.25f)
    )
  }
}
