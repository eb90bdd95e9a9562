package settings;

import androidx.navigation3.scene.SceneStrategyScope;

import kotlin.Unit;

public final class IndexedAction implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public IndexedAction(int kind) {
        this.kind = kind;
    }

    // Shared body of two actions: kind 0 does nothing, any other kind delegates to SceneStrategyScope.
    @Override
    public final Object invoke() {
        // kind is fixed at construction. For nonzero kinds, the result of SceneStrategyScope.a()
        // is returned instead of Unit.
        switch (this.kind) {
            case 0:
                break;
            default:
                return SceneStrategyScope.a();
        }
        return Unit.INSTANCE;
    }
}
