/*
 * Resumable frame for MenuViewModel.openParking that keeps the owning view model. A resume
 * therefore calls openParking on that same instance with this frame.
 */
package app.menu;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: MenuViewModel.kt */
@DebugMetadata(c = "nl.talririx.menu.presentation.MenuViewModel", f = "MenuViewModel.kt", l = {387, 390}, m = "openParking", v = 2)
public final class OpenParkingContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MenuViewModel owner;

    public OpenParkingContinuation(MenuViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Marking the sign bit makes openParking treat this frame as resuming and continue from
        // label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.openParking(null, this);
    }
}
