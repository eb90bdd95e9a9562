/*
 * When invoked, sets up a bottom sheet behavior that starts collapsed with no peek, stops 48 dp
 * below the top when expanded, pads the bottom content container by the given peek height and
 * registers a collapse callback tied to the view model.
 */
package app.main.ui;

import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.core.coroutines.DpConversionsKt;
import app.core.coroutines.ViewUtils;
import app.databinding.PagerScreenBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import nl.talririx.fmx.activities.main.BottomSheetCollapseCallback;
import nl.talririx.fmx.activities.main.MainActivity;
import nl.talririx.fmx.activities.main.MainViewModel;

public final class BottomSheetConfigurator implements Function0 {
    public final BottomSheetBehavior behavior;
    public final MainActivity activity;
    public final int peekHeight;
    public final MainViewModel viewModel;

    public BottomSheetConfigurator(int peekHeight, BottomSheetBehavior behavior, MainActivity activity, MainViewModel viewModel) {
        this.behavior = behavior;
        this.activity = activity;
        this.peekHeight = peekHeight;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // fitToContents off enables the expanded offset and the half-expanded ratio; a ratio of
        // 1e-5 puts the half-expanded stop almost at the bottom of the parent.
        this.behavior.setFitToContents(false);
        this.behavior.setExpandedOffset(DpConversionsKt.dpToPixels(48));
        this.behavior.setHalfExpandedRatio(1.0E-5f);
        this.behavior.setPeekHeight(0, false);
        // State 4 is STATE_COLLAPSED; with a peek height of 0 no part of the sheet shows.
        this.behavior.setState(4);
        
        LinearLayout bottomBinding = ((PagerScreenBinding) this.activity.getBinding()).bottomBinding.contentContainer;
        Float zero = 0.0F;
        ViewUtils.setPadding(bottomBinding, zero, zero, zero, (float) this.peekHeight);
        
        // Each invocation adds another callback to the behavior.
        this.behavior.addBottomSheetCallback(new BottomSheetCollapseCallback(this.behavior, this.viewModel));
        return Unit.INSTANCE;
    }
}
