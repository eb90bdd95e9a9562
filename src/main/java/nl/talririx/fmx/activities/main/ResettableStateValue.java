/*
 * Holds a single shared observable of MainViewModel.Event that starts at Idle. reset() launches a
 * MapStateReset on the Main dispatcher through launchInScope and returns whatever that call
 * returns.
 */
package nl.talririx.fmx.activities.main;

import androidx.compose.runtime.internal.StabilityInferred;

import app.core.coroutines.CoroutineScopeKt;

import app.constants.StateObservable;

import kotlinx.coroutines.Dispatchers;

@StabilityInferred(parameters = 0)
public final class ResettableStateValue extends StateObservable<MainViewModel.Event> {
    public static final ResettableStateValue INSTANCE = new ResettableStateValue();

    @Override
    public final Object reset() {
        MapStateReset mapStateReset = new MapStateReset(2, null);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        return CoroutineScopeKt.launchInScope(kotlinx.coroutines.Dispatchers.getMain(), mapStateReset);
    }

    @Override
    public final MainViewModel.Event getInitialValue() {
        // Both new observers and a reset state see Idle until an event is posted.
        return MainViewModel.Event.Idle.INSTANCE;
    }
}
