/*
 * Runs one of five actions picked by kind, each casting arg and the incoming value to the types it
 * needs. Kind 0 resets a device-settings update view model when a bottom sheet reaches Hidden,
 * kind 1 turns a sound pack download result into stored preferences plus a countdown or a failure
 * state, kind 2 tests a device for equality, kind 3 shows, updates or hides the HUD road info
 * block and shifts the guideline block's margin to match, and any other kind forwards a Location
 * as a UI event. Only kinds 0 and 2 return a Boolean; the rest return Unit.
 */
package bledevices.ui

import android.animation.ValueAnimator
import android.location.Location
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.compose.material.ModalBottomSheetValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import nl.talririx.features.bledevices.models.data.TalririxDevice
import nl.talririx.features.hud.views.activities.HUDActivity
import nl.talririx.fmcore.models.data.navigation.MapLibreNavigationDirection
import nl.talririx.models.enums.SoundPacks
import app.settings5.PreferenceKeys
import elbenia.ElbeNiaViewModel
import app.dialog5.InformationDialog
import app.progress.DistanceFormatter
import app.progress.RoadNames
import app.progress.ContextUtils
import app.core.coroutines.isNotNullOrEmpty
import app.hud2.HideOnAnimationEndListener
import app.hud2.ShowOnAnimationStartListener
import app.hud2.HudAnimations
import app.hud2.MarginUpdateListener
import app.hud2.MarginUpdateListener2
import app.constants3.MelsaVikViewModel
import rge.tech.usuarios.R

class HudElbeNiaActionLambda(
    private val arg: Any,
    private val kind: Int
) : Function1<Any?, Any> {
    /**
     * A value of the wrong type for the chosen kind throws ClassCastException, except in kind 3,
     * where a value that is not a direction is handled like null.
     */
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> {
        val vm = arg as DeviceSettingsUpdateViewModel
        if (value == ModalBottomSheetValue.Hidden) {
            vm.reset()
        }
        // True is returned for every sheet value; only Hidden triggers the reset.
        true
    }
        1 -> {
        val viewModel = arg as ElbeNiaViewModel
        val application = viewModel.application
        val state = viewModel.state
        // The value is the download success flag; a null value fails this cast.
        if (value as Boolean) {
            // Remember the downloaded pack and make it the selected one
            val downloadedKey = PreferenceKeys.soundPacksAvailable
            // Reads the stored JSON list of downloaded packs, or the JSON of the key's default
            // value when nothing is stored.
            val storedJson = PreferenceManager.getDefaultSharedPreferences(application)
                .getString(downloadedKey.key, Gson().toJson(downloadedKey.defaultValue))
            // Malformed JSON or a null parse result yields an empty list, so the entry is then
            // rewritten holding just the current pack.
            val downloaded: ArrayList<SoundPacks> = try {
                val listType = TypeToken.getParameterized(ArrayList::class.java, SoundPacks::class.java)
                Gson().fromJson<ArrayList<SoundPacks>>(storedJson, listType.type) ?: ArrayList()
            } catch (e: Exception) {
                ArrayList()
            }
            // Keeps the list free of duplicates: with [A] stored and A just downloaded, the list
            // stays [A] and the write below is skipped.
            if (!downloaded.contains(state.value.elbeNia)) {
                downloaded.add(state.value.elbeNia)
            }
            // Writes only when the serialised list differs from the stored string, so a repeat
            // download of a known pack changes nothing.
            if (PreferenceManager.getDefaultSharedPreferences(application)
                    .getString(downloadedKey.key, Gson().toJson(downloadedKey.defaultValue)) != Gson().toJson(downloaded)
            ) {
                downloadedKey.putString(application, Gson().toJson(downloaded))
            }
            viewModel.trackDownloadResult(true)
            // The downloaded pack also becomes the selection for navigation instructions and,
            // below, for spoken warnings; each is written only when its stored JSON differs.
            val selectedKey = PreferenceKeys.navigationInstructionElbeNia
            val selectedPack = state.value.elbeNia
            if (PreferenceManager.getDefaultSharedPreferences(application)
                    .getString(selectedKey.key, Gson().toJson(selectedKey.defaultValue)) != Gson().toJson(selectedPack)
            ) {
                selectedKey.putString(application, Gson().toJson(selectedPack))
            }
            val activeKey = PreferenceKeys.spokenWarningsElbeNia
            val activePack = state.value.elbeNia
            if (PreferenceManager.getDefaultSharedPreferences(application)
                    .getString(activeKey.key, Gson().toJson(activeKey.defaultValue)) != Gson().toJson(activePack)
            ) {
                activeKey.putString(application, Gson().toJson(activePack))
            }
            // The countdown state is set before the timer starts; the completion callback is
            // optional and skipped when null.
            state.value = state.value.copy(state = ElbeNiaViewModel.DialogState.Countdown(5))
            viewModel.countDownTimer.start()
            viewModel.onDownloadComplete?.invoke()
        } else {
            // The counter is incremented before the test, so the first two failures only show the
            // retry state, while the third and every later one also show the error dialog and
            // track the failure.
            if (++viewModel.retryCount >= 3) {
                InformationDialog(
                    viewModel.application,
                    R.string.common_oops,
                    R.string.sound_pack_download_dialog_error
                ).show()
                viewModel.trackDownloadResult(false)
            }
            val message = application.getString(R.string.common_try_again)
            state.value = state.value.copy(state = ElbeNiaViewModel.DialogState.DownloadFailed(message))
        }
        Unit
    }
        2 -> {
            val device = arg as TalririxDevice
            // The connecting-devices filter: true for the entry of the disconnected device.
            (value as TalririxDevice) == device
        }
        3 -> {
        val context = arg as HUDActivity
        val binding = context.binding
        val roadInfoBlock = binding.roadInfo
        val roadNameText = roadInfoBlock.roadNameText
        val roadInfoViewContainer = roadInfoBlock.rootLayout
        val roadView = roadInfoBlock.roadView
        val block = binding.navigationGuideline
        // Direction decides which margin of the guideline block moves: marginStart in
        // right-to-left layouts, topMargin otherwise.
        val isRtl = ContextUtils.isRtl(context)
        val dirInfo = value as? MapLibreNavigationDirection
        // A null value, or one that is not a direction, hides the block; hiding is skipped when
        // the container is already not visible.
        if (dirInfo == null) {
            // =========== HIDE ===========
            if (roadInfoViewContainer.visibility == View.VISIBLE) {
                // Instant transitions hide the container and zero the margin in one step, with no
                // animation.
                if (context.useInstantTransitions) {
                    roadInfoViewContainer.visibility = View.GONE
                    val layoutParams = block.layoutParams as? ConstraintLayout.LayoutParams
                    if (layoutParams != null) {
                        if (isRtl) layoutParams.marginStart = 0 else layoutParams.topMargin = 0
                    }
                    block.layoutParams = layoutParams
                } else {
                    val rtl = ContextUtils.isRtl(roadInfoViewContainer.context)
                    // The animation starts from the current margin, or from 0 when the params
                    // carry no margins.
                    val startValue = if (rtl) {
                        val lp = block.layoutParams
                        if (lp is ViewGroup.MarginLayoutParams) lp.marginStart else 0
                    } else {
                        val lp = block.layoutParams
                        if (lp is ViewGroup.MarginLayoutParams) lp.topMargin else 0
                    }
                    // Shrinks the margin to 0 over 250 ms with ease-in-out, while slideOutHud runs
                    // on the container alongside it.
                    val animator = ValueAnimator.ofInt(startValue, 0)
                    animator.addUpdateListener(MarginUpdateListener2(block, rtl))
                    animator.duration = 250
                    animator.interpolator = AccelerateDecelerateInterpolator()
                    animator.addListener(HideOnAnimationEndListener(roadInfoViewContainer))
                    animator.addListener(ShowOnAnimationStartListener(roadInfoViewContainer))
                    animator.start()
                    HudAnimations.slideOutHud(roadInfoViewContainer)
                }
            }
        } else {
            // =========== SHOW / UPDATE ===========
            val roadType = RoadNames.getRoadType(dirInfo.directionTextPrimary)

            // A non-empty exit number wins: it is shown in roadNameText and roadView is hidden.
            if (dirInfo.exitNumber.isNotNullOrEmpty()) {
                roadNameText.visibility = View.VISIBLE
                roadNameText.text = dirInfo.exitNumber
                roadView.visibility = View.GONE
            } else {
                roadNameText.visibility = View.GONE
                if (roadType != 6 && roadType != 7) {
                    roadView.setText(dirInfo.directionTextPrimary)
                    roadView.visibility = View.VISIBLE
                } else {
                    roadView.visibility = View.GONE
                }
            }

            // Without an icon, the image keeps whatever it showed before.
            dirInfo.directionIcon?.let { roadInfoBlock.iconImage.setImageResource(it) }

            val distanceLabel = roadInfoBlock.labelText
            val distanceVal = roadInfoBlock.distanceText

            distanceLabel.text = DistanceFormatter.formatDistance(context, 108, dirInfo.directionDistance)

            // The roadView visibility set just above drives both the ellipsis mode and the choice
            // of secondary text.
            val showRoadName = roadView.visibility == View.VISIBLE

            // End truncation for road types 0 and 2 or when a road name is shown; middle
            // truncation otherwise.
            distanceVal.ellipsize = if (roadType == 0 || roadType == 2 || showRoadName) {
                android.text.TextUtils.TruncateAt.END
            } else {
                android.text.TextUtils.TruncateAt.MIDDLE
            }

            // Non-empty secondary text wins. Otherwise, with a road name shown, the translated
            // direction type is used, falling back to the primary text when there is no type; in
            // all other cases the primary text is used. Example: empty secondary text, roadView
            // showing a road and a direction type present gives the translated type.
            val secondaryText = if (dirInfo.directionTextSecondary.length > 0) {
                dirInfo.directionTextSecondary
            } else if (showRoadName) {
                dirInfo.navigationDirectionType?.getTranslatedText(context) ?: dirInfo.directionTextPrimary
            } else {
                dirInfo.directionTextPrimary
            }
            distanceVal.setText(secondaryText)

            // The entry transition runs only when the container is not yet visible; an already
            // visible block just gets its content refreshed.
            if (roadInfoViewContainer.visibility != View.VISIBLE) {
                if (context.useInstantTransitions) {
                    roadInfoViewContainer.visibility = View.VISIBLE
                    val layoutParams = block.layoutParams as? ConstraintLayout.LayoutParams
                    if (layoutParams != null) {
                        if (isRtl) layoutParams.marginStart = context.resources.getDimensionPixelSize(R.dimen.hud_block_size_with_margin)
                        else layoutParams.topMargin = context.resources.getDimensionPixelSize(R.dimen.hud_block_size_with_margin)
                    }
                    block.layoutParams = layoutParams
                } else {
                    // With a report present, the container slides in with 0.5, matching the alpha
                    // applied at the end.
                    val hasReport = context.viewModel.currentReport.value != null

                    val rtl = ContextUtils.isRtl(roadInfoViewContainer.context)
                    val startValue = if (rtl) {
                        val lp = block.layoutParams
                        if (lp is ViewGroup.MarginLayoutParams) lp.marginStart else 0
                    } else {
                        val lp = block.layoutParams
                        if (lp is ViewGroup.MarginLayoutParams) lp.topMargin else 0
                    }
                    // Grows the margin from its current value to hud_block_size_with_margin over
                    // 250 ms.
                    val animator = ValueAnimator.ofInt(
                        startValue,
                        roadInfoViewContainer.context.resources.getDimensionPixelSize(R.dimen.hud_block_size_with_margin)
                    )
                    animator.addUpdateListener(MarginUpdateListener(block, rtl))
                    animator.duration = 250
                    animator.interpolator = AccelerateDecelerateInterpolator()
                    animator.start()
                    HudAnimations.slideInHud(
                        roadInfoViewContainer,
                        if (hasReport) 0.5F else null
                    )
                }
            }
        }

        // Alpha update for report
        context.viewModel.currentReport.value?.let {
            // Runs after every show, update or hide: 0.5 alpha while a report is present, full
            // opacity otherwise.
            roadInfoBlock.rootLayout.alpha = 0.5F
        } ?: run {
            roadInfoBlock.rootLayout.alpha = 1.0F
        }
        Unit
    }
        else -> {
        val main = arg as MelsaVikViewModel
        val location = value as Location
        main.disposables.clear()
        // The send is launched in viewModelScope, so invoke returns Unit before the event is
        // delivered.
        main.viewModelScope.launch { main.events.send(MelsaVikViewModel.UiEvent.LocationFound(location)) }
        Unit
    }
    }
}
