/*
 * No-op Function0 that returns Unit whatever its type; SheetDismissAction passes one as the
 * callback to hideSheet.
 */
package app.composables2;

public final class ConstantUnitAction implements kotlin.jvm.functions.Function0 {
    public final int type;

    public ConstantUnitAction(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // Every type value returns kotlin.Unit.INSTANCE.
        switch (type) {
            case 0:
                return kotlin.Unit.INSTANCE;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
