/*
 * Extension functions on MainActivity for the header search field and for reacting as the main
 * bottom sheet slides. The slide handler reads the sheet's screen top, posts the slide offset and
 * a footer offset to view model LiveData, fades a banner in above a fixed line, and clears any
 * selection. When CitsEnvRoute.usesSideBottomSheet is true and the event is Unchanged, it
 * crossfades the toolbar panel against the nested scroll view. Otherwise it resets them to fixed
 * values. It ends by requesting a pager layout.
 */
package nl.talririx.fmx.activities.main

import app.main.ui.*
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import display.CitsEnvRoute
import app.core.coroutines.dpToPixels
import android.view.inputmethod.EditorInfo
import views.topOffset
import navigation.NavigationState
import app.config2.ReportCache
import rge.tech.usuarios.R
import app.core.coroutines.dpToPx
import views.screenY
import views.topPadding
import kotlin.math.min

fun MainActivity.setupSearchField(onDone: () -> Unit) {
    val titlePanel = binding.headerBinding.toolbarPanel

    val footer = binding.headerBinding.footer
    val edit = footer.editText

    footer.root.visibility = View.INVISIBLE

    // Returning the same boolean tells the editor the action was consumed only for search or done,
    // so other IME actions keep their default handling.
    edit.setOnEditorActionListener { _, actionId, _ -> (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE).also { if (it) onDone() } }
}


/**
 * Someone was sliding bottom sheet, do stuff
 */
fun MainActivity.onBottomSheetSlide(
    viewModel: MainViewModel,
    bottomSheetBehavior: BottomSheetBehavior<*>,
    bottomSheet: View,
    slideOffset: Float
) {
    // Warning footer offset
    val padding = viewModel.bottomInset
    val footerStart = viewModel.footerOffset
    val bottomSheetTop = bottomSheet.screenY
    // Used below as the collapsed line: a sheet top above it means the sheet has risen past its
    // peek.
    val parentHeight = this@onBottomSheetSlide.binding.root.measuredHeight - bottomSheetBehavior.peekHeight
    // The banner threshold sits 197 dp (87 + 110) above the collapsed line.
    val warningButtonTopEdge = parentHeight - dpToPixels(87) - dpToPixels(110)
    viewModel.slideOffset.postValue(slideOffset)
    if (viewModel.selection.value != null) viewModel.clearSelection()

    // The banner alpha scales with slideOffset. At offset 1.0 it is 0.5 when
    // ReportCache.isReported and 0.2 otherwise.
    if (bottomSheetTop < warningButtonTopEdge) {
        this@onBottomSheetSlide.binding.bannerView.visibility = View.VISIBLE
        if (ReportCache.isReported) {
            this@onBottomSheetSlide.binding.bannerView.alpha = slideOffset / 2
        } else {
            this@onBottomSheetSlide.binding.bannerView.alpha = slideOffset / 5
        }
    } else {
        this@onBottomSheetSlide.binding.bannerView.visibility = View.GONE
    }

    // Adds 100 dp to the footer offset when navigation is active and a record button exists.
    val recordFabOffset = if (NavigationState.isActive && CitsEnvRoute.hasRecordButton(this)) dpToPixels(100) else 0

    if (bottomSheetTop < parentHeight) {
        val sheetHeight = parentHeight - bottomSheetTop
        // The visible sheet height is capped at 196 dp. A sheet showing 150 dp with no record
        // button gives 32 + 150 = 182 dp, while one showing 300 dp gives 32 + 196 = 228 dp. The
        // bottom inset is added to either.
        val sheetOverlap = dpToPixels(32) + min(sheetHeight, dpToPixels(196)) + recordFabOffset
        footerStart.postValue(sheetOverlap + (padding.value ?: 0))
    } else {
        // A sheet at or below the collapsed line adds no height, leaving the 32 dp base, the
        // record offset and the inset.
        footerStart.postValue(dpToPixels(32) + recordFabOffset + (padding.value ?: 0))
    }

    val toolbarPanel = binding.headerBinding.header.root
    if (CitsEnvRoute.usesSideBottomSheet(this) && viewModel.events.value == MainViewModel.Event.Unchanged) {

        val toolbarPanelAlpha = 1 - slideOffset

        toolbarPanel.alpha = toolbarPanelAlpha
        // The panel stays above the scroll view until its alpha is 0.05 or less, which means a
        // slideOffset of at least 0.95.
        toolbarPanel.translationZ = if (toolbarPanel.alpha > 0.05f) {
            2f
        } else {
            1f
        }
        // The scroll view goes on top once the toolbar panel has faded out
        binding.headerBinding.nestedScroll.translationZ = if (toolbarPanel.alpha > 0.05f) {
            1f
        } else {
            2f
        }
        // The divider starts at -26.6 dp at offset 0 and rises by the header height minus 42 dp,
        // scaled by slideOffset. At offset 1 it is raised by that full difference.
        binding.headerBinding.divider.topOffset = dpToPixels(-26.6) - (((viewModel.headerState().height.value as Number).toFloat() - dpToPixels(42)) * slideOffset).toInt()
        binding.headerBinding.nestedScroll.topPadding = (dpToPx(26.6) * toolbarPanelAlpha).toInt()
        // Above an offset of 0.1 the scroll view gets the rounded drawable; at or below it, a flat
        // colour.
        if (slideOffset > 0.1f) {
            binding.headerBinding.nestedScroll.setBackgroundResource(R.drawable.bg_rounded_fmx_gray_100_to_fmx_gray_900)
        } else {
            binding.headerBinding.nestedScroll.setBackgroundColor(ContextCompat.getColor(this, R.color.fmx_gray_100_to_fmx_gray_900))
        }
    } else {
        // These fixed values differ from the crossfade branch at offset 0, where the panel's z is
        // 2 and the scroll view's is 1.
        toolbarPanel.translationZ = 0f
        binding.headerBinding.nestedScroll.translationZ = 0f
        binding.headerBinding.nestedScroll.topPadding = dpToPixels(26.6)
        binding.headerBinding.divider.topOffset = dpToPixels(-26.6)
        toolbarPanel.alpha = 1f
    }
    binding.pager.requestLayout()
}

/** onBottomSheetSlide with the activity passed first, as LayoutUpdateRunnable calls it. */
@JvmName("onBottomSheetSlideOf")
fun onBottomSheetSlide(
    activity: MainActivity,
    viewModel: MainViewModel,
    bottomSheetBehavior: BottomSheetBehavior<*>,
    bottomSheet: View,
    slideOffset: Float
) = activity.onBottomSheetSlide(viewModel, bottomSheetBehavior, bottomSheet, slideOffset)
