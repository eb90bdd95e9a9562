/*
 * After a 50 ms pause, derives a show or hide flag for each overlay button from the signal,
 * active, expanded, hidden, offline, favorite and animating inputs, and compares it with the flag
 * last stored on the view model. Only when a flag changes does it cancel that button's running
 * animation, start a new spring visibility animation in a fixed direction, and store the new flag,
 * so a repeat call with the same inputs starts nothing. The view model keeps both the last shown
 * flags and the animation handles between calls.
 */
package app.main.ui

import app.callbacks2.CitsServiceImpl
import app.databinding.MapOverlayBinding2
import app.progress.ContextUtils
import app.ui.animation.SpringDirection
import app.ui.animation.animateVisibilityChange
import kotlinx.coroutines.delay
import nl.talririx.fmx.activities.main.MainViewModel

suspend fun ButtonAnimationCoroutine(hasSignal: Boolean, isActive: Boolean, isExpanded: Boolean, isHidden: Boolean, isOffline: Boolean, isFavorite: Boolean, viewModel: MainViewModel, views: MapOverlayBinding2, isAnimating: Boolean) {

    val context = views.root.context
    // The delay is cancellable, so if the calling coroutine is cancelled within these 50 ms, no
    // flag is read and no animation starts.
    delay(50)

    // Every condition must hold; for example, with isExpanded false the compass stays hidden even
    // when the signal, active and online conditions all pass.
    val showCompass = !hasSignal && isActive && isExpanded && isHidden && !isOffline && !isFavorite
    if (showCompass != viewModel.compassShown) {
        // Cancelling before the handle is overwritten stops the old animation from still driving
        // the same view while the new one runs.
        viewModel.compassAnimation?.cancel()
        // The slide direction is mirrored for right-to-left layouts: LEFT under RTL, RIGHT
        // otherwise.
        viewModel.compassAnimation = animateVisibilityChange(views.constraintThird, showCompass, if (ContextUtils.isRtl(context)) SpringDirection.LEFT else SpringDirection.RIGHT)
        viewModel.compassShown = showCompass
    }

    val showRadar = !hasSignal && isActive
    if (showRadar != viewModel.radarShown) {
        viewModel.radarAnimation?.cancel()
        viewModel.radarAnimation = animateVisibilityChange(views.composeSixth, showRadar, SpringDirection.BOTTOM)
        viewModel.radarShown = showRadar
    }

    // Navigation also needs a non-null navigation state on the view model, on top of the signal,
    // active and animating conditions.
    val showNavigation = !hasSignal && isActive && viewModel.navigationState.value != null && !isAnimating
    if (showNavigation != viewModel.navigationShown) {
        viewModel.navigationAnimation?.cancel()
        viewModel.navigationAnimation = animateVisibilityChange(views.includedLayout.root, showNavigation, SpringDirection.RIGHT)
        viewModel.navigationShown = showNavigation
    }

    val showSpeechToText = !hasSignal && isActive && !isAnimating && !isOffline && !isFavorite
    if (showSpeechToText != viewModel.speechToTextShown) {
        viewModel.speechToTextAnimation?.cancel()
        viewModel.speechToTextAnimation = animateVisibilityChange(views.speechButton, showSpeechToText, SpringDirection.RIGHT)
        viewModel.speechToTextShown = showSpeechToText
    }

    // The favorite button follows isFavorite directly and ignores the signal, active and animating
    // inputs.
    if (isFavorite != viewModel.favoriteShown) {
        viewModel.favoriteAnimation?.cancel()
        viewModel.favoriteAnimation = animateVisibilityChange(views.composeFirst, isFavorite, SpringDirection.RIGHT)
        viewModel.favoriteShown = isFavorite
    }

    // This is gated on isActive being false, the opposite of radar; with no signal, inactive and
    // not animating, this button shows while radar hides.
    val showRiskWeight = !hasSignal && !isActive && !isAnimating
    if (showRiskWeight != viewModel.riskWeightShown) {
        viewModel.riskWeightAnimation?.cancel()
        viewModel.riskWeightAnimation = animateVisibilityChange(views.compassButton, showRiskWeight, SpringDirection.RIGHT)
        viewModel.riskWeightShown = showRiskWeight
    }

    val showPoi = !hasSignal && !isActive && !isAnimating && !isOffline && !isFavorite
    if (showPoi != viewModel.poiShown) {
        viewModel.poiAnimation?.cancel()
        viewModel.poiAnimation = animateVisibilityChange(views.linearLayout, showPoi, SpringDirection.BOTTOM)
        viewModel.poiShown = showPoi
    }

    val context1 = views.root.context
    CitsServiceImpl.getInstance(context1)
    // The service's check always yields false, so this block never runs.
    var showCheckItOut = false

    if (showCheckItOut){
        showCheckItOut = !hasSignal && isActive && !isAnimating
        if (showCheckItOut != viewModel.checkItOutShown){
            viewModel.checkItOutAnimation?.cancel()
            viewModel.checkItOutAnimation = animateVisibilityChange(views.composeEighth, showCheckItOut, SpringDirection.TOP)
            viewModel.checkItOutShown = showCheckItOut
        }

    }
}
