/*
 * Acts as a no-argument back-handling callback whose single field holds either a NavBackStack or a
 * ScrollState, depending on the variant. The constructor must receive the type that the variant
 * expects, or the cast in invoke fails.
 */
package app.menu.entries;

import androidx.compose.foundation.ScrollState;
import androidx.navigation3.runtime.NavBackStack;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

public final class BackStackAction implements Function0 {
        // 0: pops the back stack; otherwise: reports whether the scroll state can scroll backward.
        public final int variant;
        public final Object $this_BackHandler;

        public BackStackAction(Object object, int param1) {
                this.variant = param1;
                this.$this_BackHandler = object;
        }

        @Override
        public final Object invoke() {
                switch (this.variant) {
                        case 0:
                                // Kotlin's removeLast throws NoSuchElementException when the back
                                // stack is empty.
                                CollectionsKt.removeLast((NavBackStack) this.$this_BackHandler);
                                return Unit.INSTANCE;
                        default:
                                // Returns a boxed Boolean that is true only when the scroll value
                                // is above 0; a value of 0 gives false.
                                return ((ScrollState) this.$this_BackHandler).getValue() > 0;
                }
        }
}
