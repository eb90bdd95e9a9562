/*
 * Launches two independent coroutines in the captured scope, one running
 * ParkingBottomSheetExpandCoroutine with onFirst and one running ParkingSheetInitAction with
 * onSecond. It returns Unit without waiting for either.
 */
package app.parking.ui;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

final public class LaunchTwoJobsAction implements Function0<kotlin.Unit> {
    public final CoroutineScope scope;
    public final Function1 onFirst;
    public final Function1 onSecond;

    public LaunchTwoJobsAction(CoroutineScope scope, Function1 onFirst, Function1 onSecond) {
        this.scope = scope;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
    }

    @Override
    public kotlin.Unit invoke() {
        ParkingBottomSheetExpandCoroutine expandCoroutine = new ParkingBottomSheetExpandCoroutine(onFirst, null);
        CoroutineScope scope = this.scope;
        // Both launches use the default context and start mode (mask 3). The second job is started
        // without waiting for the first, so the two do not run in a fixed order.
        BuildersKt.launch$default(scope, null, null, expandCoroutine, 3, null);
        BuildersKt.launch$default(scope, null, null, new ParkingSheetInitAction(onSecond, null), 3, null);
        return Unit.INSTANCE;
    }
}
