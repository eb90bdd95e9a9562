/*
 * Function0 callback that returns whatever TestManager.multiReportTestCallback returns.
 */
package nl.talririx.fmcore.managers.test;

public final class TestManagerSecondCall implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return TestManager.multiReportTestCallback();
    }
}
