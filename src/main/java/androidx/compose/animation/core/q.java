/*
 * Acts as a Function1 keyed by tag a. Tag 0 forwards the two captured objects and a
 * DisposableEffectScope to InfiniteTransitionKt.b. Any other tag is a text click handler: it reads
 * the argument as a character offset and opens the privacy policy when that offset falls inside a
 * "link_tag" annotation. For example, with such a range over offsets 10 to 23, a click at 15 opens
 * it and a click at 5 does nothing.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.text.AnnotatedString;

import app.settings.extra.PrivacyViewModel;

public final class q implements kotlin.jvm.functions.Function1 {
    public final int a;
    public final Object b;
    public final Object c;

    public q(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return InfiniteTransitionKt.b((InfiniteTransition) this.b, (InfiniteTransition.TransitionAnimationState) this.c, (DisposableEffectScope) obj);
            default:
                AnnotatedString annotatedString = (AnnotatedString) this.b;
                PrivacyViewModel privacyViewModel = (PrivacyViewModel) this.c;
                int intValue = ((Integer) obj).intValue();
                // Passing the offset as both start and end asks only for annotations at that
                // single position; only whether one exists matters, and its value is ignored.
                if (((AnnotatedString.Range<String>) kotlin.collections.CollectionsKt.firstOrNull(annotatedString.getStringAnnotations("link_tag", intValue, intValue))) != null) {
                    privacyViewModel.openPrivacyPolicy();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
