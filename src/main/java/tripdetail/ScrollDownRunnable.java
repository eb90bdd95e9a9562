/*
 * Scrolls the bottom sheet's scroll view to its end with fullScroll(FOCUS_DOWN); as a Runnable it
 * can be posted to run later.
 */
package tripdetail;

import android.view.View;

import app.databinding.TalveRaBottomsheetContentBinding;

public final class ScrollDownRunnable implements Runnable {
    public final TalveRaBottomsheetContentBinding binding;
    public ScrollDownRunnable(TalveRaBottomsheetContentBinding binding) {
        this.binding = binding;
    }
    @Override
    public final void run() {
        binding.bottomsheetScrollView.fullScroll(View.FOCUS_DOWN);
    }
}
