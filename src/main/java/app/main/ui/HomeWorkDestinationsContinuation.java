/*
 * Saved state for the suspend function requestHomeWorkDestinations. Its fields hold the locals and
 * the label kept across its two suspension points, and invokeSuspend resumes the function by
 * calling it again with this object.
 */
package app.main.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import nl.talririx.fmcore.data.databases.DestinationRepository;
import nl.talririx.fmx.activities.main.MainViewModel;

@DebugMetadata(c = "nl.talririx.fmx.activities.main.MainViewModel", f = "MainViewModel.kt", l = {1111, 1113}, m = "requestHomeWorkDestinations", v = 2)
public final class HomeWorkDestinationsContinuation extends ContinuationImpl {

    public final MainViewModel owner;
    public Object result;
    public int flags;
    public MainViewModel viewModel;
    public DestinationRepository database;
    public int index;

    public HomeWorkDestinationsContinuation(MainViewModel owner, ContinuationImpl continuation1) {
        super(continuation1);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // Keeps the value or failure that the suspended call resumed with.
        this.result = obj;
        // Setting the sign bit marks this object as resumed, so the re-entered function reuses it
        // instead of wrapping a new continuation.
        this.flags |= Integer.MIN_VALUE;
        return MainViewModel.requestHomeWorkDestinations(owner, this);
    }
}
