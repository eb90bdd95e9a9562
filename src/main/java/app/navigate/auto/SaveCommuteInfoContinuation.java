/*
 * Suspension state for
 * StartNavigationAutomaticallyUseCase.saveCommuteInformationIfLocationIsHomeOrWork. It holds the
 * resume label, the last result, and the starting Destination kept across suspension. On resume it
 * stores the result, marks the label and re-enters that method with itself as the continuation.
 */
package app.navigate.auto;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import nl.talririx.fmcore.models.data.destinations.Destination;

@DebugMetadata(c = "nl.talririx.features.navigate_automatically.usecase.StartNavigationAutomaticallyUseCase", f = "StartNavigationAutomaticallyUseCase.kt", l = {63, 64}, m = "saveCommuteInformationIfLocationIsHomeOrWork", v = 2)
public final class SaveCommuteInfoContinuation extends ContinuationImpl {
    public Destination vStarting;
    public Object result;
    public int label;
    public final StartNavigationAutomaticallyUseCase this$0;

    public SaveCommuteInfoContinuation(StartNavigationAutomaticallyUseCase startNavigationAutomaticallyUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = startNavigationAutomaticallyUseCase;
    }

    @Override // ec.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves the lower bits, which hold the resume point,
        // unchanged; for example, label 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveCommuteInformationIfLocationIsHomeOrWork(this);
    }
}
