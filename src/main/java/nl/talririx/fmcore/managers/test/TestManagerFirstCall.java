/*
 * Function0 callback that returns whatever TestManager.driveTestRouteCallback returns.
 */
package nl.talririx.fmcore.managers.test;

public final class TestManagerFirstCall implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return TestManager.driveTestRouteCallback();
    }
}
