/*
 * When invoked, puts the main bottom sheet into a collapsed state with zero peek height, sized to
 * its content, and on tablets fixes the drawer's sheet container to the given peek height before
 * registering a SecondaryBottomSheetCallback.
 */
package app.main.ui;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.util3.ViewExtensions;
import app.databinding.PagerScreenBinding;
import app.progress.ContextUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import nl.talririx.fmx.activities.main.MainActivity;
import nl.talririx.fmx.activities.main.SecondaryBottomSheetCallback;
import nl.talririx.fmx.activities.main.MainViewModel;
import nl.talririx.fmx.bottomsheets.FmxBottomSheetBehavior;

/**
 * Sets up the main bottom sheet. Each invocation registers one more SecondaryBottomSheetCallback, so
 * repeated runs stack callbacks.
 */
public final class BottomSheetSetup implements Function0 {
    public final BottomSheetBehavior behavior;
    public final MainActivity activity;
    public final int peekHeight;
    public final MainViewModel viewModel;

    public BottomSheetSetup(int peekHeight, BottomSheetBehavior behavior, MainActivity activity, MainViewModel viewModel) {
        this.behavior = behavior;
        this.activity = activity;
        this.peekHeight = peekHeight;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Only FmxBottomSheetBehavior has touchEnabled; any other behavior keeps its own touch
        // handling.
        if (this.behavior instanceof FmxBottomSheetBehavior) {
             ((FmxBottomSheetBehavior)this.behavior).touchEnabled = false;
        }
        this.behavior.setPeekHeight(0, false);
        // With fitToContents on, the sheet skips the half-expanded state and expands to its
        // content height.
        this.behavior.setFitToContents(true);
        // State 4 is STATE_COLLAPSED, which with a zero peek height leaves no part of the sheet
        // showing.
        this.behavior.setState(4);
        
        // On phones the container keeps its layout height.
        if (ContextUtils.isTablet(this.activity)) {
            ViewExtensions.setHeight(((PagerScreenBinding) this.activity.getBinding()).drawerBinding.sheetContainer, this.peekHeight);
        }

        this.behavior.addBottomSheetCallback(new SecondaryBottomSheetCallback(this.activity, this.viewModel));
        return Unit.INSTANCE;
    }
}
