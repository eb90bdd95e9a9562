/*
 * Stateless supplier returning LocalNavAnimatedContentScopeKt.a() unchanged.
 */
package androidx.navigation3.ui;

public final class a_2 implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return LocalNavAnimatedContentScopeKt.a();
    }
}
