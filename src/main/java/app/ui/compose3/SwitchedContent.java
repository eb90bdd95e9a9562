/*
 * Function2 restart body that uses kind to choose a composable. Kind 0 calls ModalBottomSheets
 * with a ProAccountState, and any other kind calls AboutDeveloperOptionsBlock with an
 * AboutHomeViewModel. Both calls get the captured flags with the lowest bit set and passed through
 * updateChangedFlags, and invoke returns Unit in both cases.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.about.AboutHomeScreenKt;
import app.about.AboutHomeViewModel;
import app.sheet.ProAccountState;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SwitchedContent implements Function2 {
    /**
     * Only 0 is matched explicitly, so 1, 2 or -1 all take the default branch.
     */
    public final int kind;
    /**
     * Must match kind, ProAccountState for 0 and AboutHomeViewModel otherwise, or the cast throws.
     */
    public final Object target;
    public final int flags;


    @Override
    public Object invoke(Object composerObject, Object changed) {
        switch (this.kind) {
            case 0: {
                ProAccountState state = (ProAccountState)target;
                Composer composer = (Composer)composerObject;
                ((Number)changed).intValue();
                ModalBottomSheetsKt.ModalBottomSheets(state, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            }
            default: {
                AboutHomeViewModel aboutState = (AboutHomeViewModel)target;
                Composer composer = (Composer)composerObject;
                ((Number)changed).intValue();
                AboutHomeScreenKt.AboutDeveloperOptionsBlock(aboutState, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The parameter order is target, flags, kind, so kind comes last even though it is the first
     * field assigned.
     */
    public SwitchedContent(final Object target, final int flags, final int kind) {
        this.kind = kind;
        this.target=target;

        this.flags = flags;
    }
}
