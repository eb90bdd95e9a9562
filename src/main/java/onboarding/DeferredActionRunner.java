/*
 * One Function0 class covering three unrelated actions chosen by kind: 0 sets a MutableState to
 * false, 1 returns the session DAO of a ParkingDatabase_Impl, and any other value runs
 * testTrafficControlRoute on a TestMeisterViewModel. The target's type has to match kind,
 * otherwise the cast throws ClassCastException.
 */
package onboarding;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.talririx.parking.data.database.ParkingDatabase_Impl;

import app.reports.actions.TestMeisterViewModel;

public final class DeferredActionRunner implements Function0 {
    public final int kind;
    public final Object target;

    public DeferredActionRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState targetInvoke = (MutableState) this.target;
                targetInvoke.setValue(false);
                return Unit.INSTANCE;
            case 1:
                ParkingDatabase_Impl database = (ParkingDatabase_Impl) this.target;
                // Only this branch returns a value other than Unit.
                return ParkingDatabase_Impl.sessionDaoImpl(database);

            default:
                TestMeisterViewModel targetInvoke1 = (TestMeisterViewModel) this.target;
                targetInvoke1.testTrafficControlRoute();
                return Unit.INSTANCE;
        }
    }
}
