/*
 * Zero-argument callback that captures one object and a kind. Kinds 0 and 1 forward the object to
 * static helpers of MultiParagraphIntrinsics and SafeActivityEmbeddingComponentProvider and return
 * their results. Other kinds treat the object as a view binding and fire a click on it.
 */
package androidx.compose.ui.text;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import app.databinding.RouteOverviewBinding;

import kotlin.jvm.functions.Function0;

import nl.talririx.fmx.activities.main.MainActivity;

public final class i_2 implements Function0 {
    public final int a;
    public final Object b;

    public i_2(Object value, int kind) {
        this.a = kind;
        this.b = value;
    }

    @Override // nc.a_2
    public final Object invoke() {
        int kind = this.a;
        Object value = this.b;
        switch (kind) {
            case 0:
                return MultiParagraphIntrinsics.a((MultiParagraphIntrinsics) value);
            case 1:
                return SafeActivityEmbeddingComponentProvider.E((SafeActivityEmbeddingComponentProvider) value);
            default:
                RouteOverviewBinding routeOverviewBinding = (RouteOverviewBinding) value;
                int tagNone = MainActivity.TAG_NONE;
                // callOnClick runs the view's attached click listener directly, without a touch
                // event. Its boolean result is dropped and Unit is returned.
                routeOverviewBinding.clickableView.callOnClick();
                return kotlin.Unit.INSTANCE;
        }
    }
}
