/*
 * Re-runs one of two composables with a stored action and stored flags when Compose calls it with
 * a composer. Variant 0 calls SmileyActionLayout with a stored Function3 as item content, and any
 * other variant draws a Banner with a stored Modifier. The single Object field holds whichever
 * type the chosen variant needs.
 */
package app.grid;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.compose.widgets.BannerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SwitchContent implements Function2 {
        // Selects which of the two composables this instance recomposes.
        public final int variant;
        public final Object $itemContent;
        public final Function0 $action;
        public final int $$changed;

        /**
         * The action comes first and the variant last. A caller must pair variant 0 with a
         * Function3 and any other variant with a Modifier, or the cast in invoke throws
         * ClassCastException.
         */
        public SwitchContent(Function0 function0, Object object, int n, int n2) {
                this.variant = n2;
                this.$action = function0;
                this.$itemContent = object;
                this.$$changed = n;
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
                switch (this.variant) {
                        case 0: {
                                Function3 function3 = (Function3) this.$itemContent;
                                Composer $composer = (Composer) p1;
                                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                                SmileyScreenKt.SmileyActionLayout(this.$action, function3, $composer, updateChangedFlags);
                                return Unit.INSTANCE;
                        }
                        default: {
                                Modifier modifier = (Modifier) this.$itemContent;
                                Composer $composer = (Composer) p1;
                                // Banner takes its flags and composer before the modifier and
                                // action, unlike SmileyActionLayout.
                                BannerKt.Banner(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), $composer, modifier, this.$action);
                                return Unit.INSTANCE;
                        }
                }
        }
}
