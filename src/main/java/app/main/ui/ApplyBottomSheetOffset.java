/*
 * Callback that switches off fit-to-contents on the bottom sheet and then sets the side sheet's
 * coordinator height to the view model's current sheet height plus a fixed offset. After that it
 * shows the side panel and clears the pager padding in landscape, and hides the side panel
 * otherwise.
 */
package app.main.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.databinding.PagerScreenBinding;
import app.progress.ContextUtils;
import app.util3.ViewExtensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import nl.talririx.fmx.activities.main.MainActivity;
import nl.talririx.fmx.activities.main.MainViewModel;

public final class ApplyBottomSheetOffset implements Function0 {
    public final BottomSheetBehavior behavior;
    public final MainActivity activity;
    public final MainViewModel viewModel;
    /**
     * Pixels added to the sheet height after it is truncated to an int.
     */
    public final int offset;

    public ApplyBottomSheetOffset(int offset, BottomSheetBehavior behavior, MainActivity activity, MainViewModel viewModel) {
        this.behavior = behavior;
        this.activity = activity;
        this.viewModel = viewModel;
        this.offset = offset;
    }

    @Override
    public Object invoke() {
        behavior.setFitToContents(false);

        // The float height is cut to an int before the offset is added: a sheet height of 320.7
        // with an offset of 24 gives 320 + 24 = 344.
        ViewExtensions.setHeight(((PagerScreenBinding) activity.getBinding()).sideBinding.coordinatorA, (int) ((Number) viewModel.getLayoutState().sheetHeight.getValue()).floatValue() + offset);

        // The pager padding is reset only in landscape; in portrait it keeps whatever value it
        // had.
        if (ContextUtils.isLandscape(activity)) {
            ((PagerScreenBinding) activity.getBinding()).sideBinding.sidePanel.setVisibility(View.VISIBLE);
            ((PagerScreenBinding) activity.getBinding()).pager.setPadding(0, 0, 0, 0);
        } else {
            ((PagerScreenBinding) activity.getBinding()).sideBinding.sidePanel.setVisibility(View.GONE);
        }

        return Unit.INSTANCE;
    }
}
