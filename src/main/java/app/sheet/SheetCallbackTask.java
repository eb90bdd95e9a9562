/*
 * Zero-argument callback that dispatches on kind: 0 reports how much of a ResizableState sheet is
 * visible, 1 animates a night-mode progress bar, 2 runs an OTHER incident test, and any other kind
 * refreshes the speech and sound packs view model.
 */
package app.sheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.talririx.fmcore.data.model.reports.IncidentType;
import nl.talririx.views.nightmode.NightmodeRoundedProgressbar;

import app.gestures.AnchoredDraggableState2;

import app.reports.actions.TestMeisterViewModel;

import composables.settings.sound.SpeechAndSoundPacksViewModel;

public final class SheetCallbackTask implements Function0 {

    /**
     * Its real type depends on kind; a mismatch fails with ClassCastException on invoke.
     */
    public final Object target;
    public final int kind;

    public SheetCallbackTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        // Only kind 0 returns a number; every other branch returns Unit.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    ((SpeechAndSoundPacksViewModel) obj).refreshState();
                } else {
                    ((TestMeisterViewModel) obj).runIncidentTest(IncidentType.OTHER);
                }
                return Unit.INSTANCE;
            }
            NightmodeRoundedProgressbar nightmodeRoundedProgressbar = (NightmodeRoundedProgressbar) obj;
            int ignored = NightmodeRoundedProgressbar.$stable;
            nightmodeRoundedProgressbar.animateProgress();
            return Unit.INSTANCE;
        } else {
            ResizableState resizableState = (ResizableState) obj;
            AnchoredDraggableState2 draggableState = resizableState.draggableState;

            // Visible part of the sheet, never below zero
            if (!Float.isNaN(draggableState.offsetState.getFloatValue())) {
                // Either NaN, whether offset or layout height, means the sheet has not been
                // measured yet, so zero is returned.
                if (!Float.isNaN(((Number) resizableState.layoutHeight.getValue()).floatValue())) {
                    float offset = draggableState.offsetState.getFloatValue();
                    // For example a max height of 800 and an offset of 300 leave 500 visible,
                    // while an offset of 900 is clamped to 0.
                    float remaining = resizableState.maxHeight() - offset;
                    if (remaining < 0.0F) {
                        remaining = 0.0F;
                    }
                    return remaining;
                }
            }
            return 0.0F;
        }
    }
}
