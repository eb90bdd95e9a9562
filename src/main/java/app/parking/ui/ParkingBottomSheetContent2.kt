/*
 * Renders the header of the parking bottom sheet for one animated-content state, showing a main
 * header while loading or a search header when content is shown. It remembers one interaction
 * source, and that source's focus state drives a focus effect that also captures onDismiss. Every
 * text lambda wraps the shared textState, so both headers read and write the same query string.
 * The submit and clear-focus actions are rebuilt only when the callbacks they capture change. The
 * composer hands back remembered slots by position, so the order of the rememberedValue calls must
 * stay the same on every recomposition.
 */
package app.parking.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.material.sg_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation.NavHostController
import app.parking.ui.ParkingBottomSheetModel.ParkingBottomSheetEvent
import kotlinx.coroutines.CoroutineScope

class ParkingBottomSheetContent2(
  val onDismiss: () -> Unit,
  val sharedTransitionScope: SharedTransitionScope,
  val navController: NavHostController,
  val focusRequester: FocusRequester,
  val onSubmit: () -> Unit,
  val onQueryChange: (String) -> Unit,
  val focusManager: FocusManager,
  val onClearFocus: (FocusManager) -> Unit,
  val textState: MutableState<String>
) : (AnimatedContentScope, ParkingBottomSheetEvent, Composer, Int) -> Unit {
  override operator fun invoke(
    scope: AnimatedContentScope,
    state: ParkingBottomSheetEvent,
    composer: Composer,
    changed: Int
  ) {
    if (isTraceInProgress()) traceEventStart(97517917, changed, -1,
        "nl.talririx.fmx.composables.parking.ParkingBottomSheetContent.<anonymous>.<anonymous>.<anonymous> (ParkingBottomSheetContent.kt:130)")
    // The interaction source is remembered before the state branch, so it survives switches
    // between the loading and content headers and keeps one focus history for both.
    var interactionSource = composer.rememberedValue()
    if (interactionSource == Composer.Empty) {
      interactionSource = MutableInteractionSource()
      composer.updateRememberedValue(interactionSource)
    }
    interactionSource as MutableInteractionSource
    // The returned State becomes true while a focus interaction is active on this source.
    val isFocused = interactionSource.collectIsFocusedAsState(composer, 6)
    val focused = isFocused.value
    // The focus effect is rebuilt when the State object or onDismiss changes identity, not when
    // the focused value flips, since that value is the LaunchedEffect key below.
    val invalid = composer.changed(isFocused)
    val invalid2 = invalid.or(composer.changed(onDismiss))
    var focusEffect = composer.rememberedValue()
    if (invalid2 || focusEffect == Composer.Empty) {
      focusEffect = FocusEffect(onDismiss, isFocused, null)
      composer.updateRememberedValue(focusEffect)
    }
    // Restarts each time focused changes, so focusing and then unfocusing the field launches the
    // effect twice.
    LaunchedEffect(focused, focusEffect as suspend CoroutineScope.() -> Unit, composer, 0)
    // In the loading branch, the clear and change lambdas have no change keys, so they are created
    // on this group's first composition and keep the textState captured then.
    if (state is ParkingBottomSheetEvent.LoadingState) {
      composer.startReplaceGroup(1758727490)
      val value = textState.value
      var clearText = composer.rememberedValue()
      if (clearText == Composer.Empty) {
        clearText = ClearTextAction(textState)
        composer.updateRememberedValue(clearText)
      }
      var clearTextCallback = composer.rememberedValue()
      if (clearTextCallback == Composer.Empty) {
        clearTextCallback = ClearTextCallback(textState)
        composer.updateRememberedValue(clearTextCallback)
      }
      // Shifting changed left by 18 and masking with 0x380000 moves the scope change bits from
      // bits 1–3 to bits 19–21, e.g. changed 0x6 becomes 0x180000.
      app.parking.ui.MainHeader(null, value, interactionSource, clearText as () -> Unit, onDismiss, clearTextCallback as (String) -> Unit, scope, sharedTransitionScope, composer, changed shl 18 and 0x380000 or 0x30d80)
      composer.endReplaceGroup()
    } else {
      if (state == ParkingBottomSheetEvent.EmptyState) {
        composer.startReplaceGroup(-774534237)
        composer.endReplaceGroup()
        TODO()
      }
      if (state == ParkingBottomSheetEvent.ErrorState) {
        composer.startReplaceGroup(-774531741)
        composer.endReplaceGroup()
        TODO()
      }
      // Each branch uses its own replace-group key, so the composer keeps each branch's remembered
      // slots apart.
      if (state is ParkingBottomSheetEvent.ContentState) {
        composer.startReplaceGroup(1759420898)
        val value2 = textState.value
        var changeText = composer.rememberedValue()
        if (changeText == Composer.Empty) {
          changeText = ChangeTextAction(textState)
          composer.updateRememberedValue(changeText)
        }
        var changeTextCallback = composer.rememberedValue()
        if (changeTextCallback == Composer.Empty) {
          changeTextCallback = ChangeTextCallback(textState)
          composer.updateRememberedValue(changeTextCallback)
        }
        // Submit is rebuilt if onQueryChange, focusManager or onClearFocus changes, and
        // focusManager is compared by reference through changedInstance.
        val invalid3 = composer.changed(onQueryChange)
        val invalid4 = invalid3.or(composer.changedInstance(focusManager))
        val invalid5 = invalid4.or(composer.changed(onClearFocus))
        var submit = composer.rememberedValue()
        if (invalid5 || submit == Composer.Empty) {
          submit = ParkingSearchSubmitAction(onQueryChange, focusManager, onClearFocus, textState)
          composer.updateRememberedValue(submit)
        }
        val invalid6 = composer.changed(onClearFocus)
        var clearFocus = composer.rememberedValue()
        if (invalid6 || clearFocus == Composer.Empty) {
          clearFocus = ClearFocusAction(onClearFocus, 0)
          composer.updateRememberedValue(clearFocus)
        }
        // changed and 0xe passes the scope change bits through in the same low positions this
        // invoke received them.
        app.parking.ui.SearchHeader(null, value2, navController, focusRequester, interactionSource, changeText as () -> Unit, onSubmit, changeTextCallback as (String) -> Unit, submit as () -> Unit, clearFocus as () -> Unit, scope, sharedTransitionScope, composer, 12807168, changed and 0xe)
        composer.endReplaceGroup()
      } else {
        // A state matching none of the branches above ends composition by throwing what sg_2.c
        // returns.
        throw sg_2.c(composer, -774552176)
      }
    }
    // Closes the trace section that the start call opened while tracing is active.
    if (isTraceInProgress()) traceEventEnd()
  }
}
