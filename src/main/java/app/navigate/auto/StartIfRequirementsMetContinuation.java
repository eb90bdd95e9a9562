/*
 * Suspension state for
 * StartNavigationAutomaticallyUseCase.startNavigationAutomaticallyIfRequirementsAreMet, holding
 * only the resume label and the last resumed value. On resume it stores that value in vState,
 * marks the label and re-enters the method with itself.
 */
package app.navigate.auto;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "nl.talririx.features.navigate_automatically.usecase.StartNavigationAutomaticallyUseCase", f = "StartNavigationAutomaticallyUseCase.kt", l = {38, 41, 43, 44}, m = "startNavigationAutomaticallyIfRequirementsAreMet", v = 2)
public final class StartIfRequirementsMetContinuation extends ContinuationImpl {
    public Object vState;
    public int label;
    public final StartNavigationAutomaticallyUseCase this$0;

    public StartIfRequirementsMetContinuation(StartNavigationAutomaticallyUseCase startNavigationAutomaticallyUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = startNavigationAutomaticallyUseCase;
    }

    @Override // ec.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.vState = obj;
        // Sets the sign bit of label and keeps its lower bits; for example, label 2 becomes
        // Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.startNavigationAutomaticallyIfRequirementsAreMet(this);
    }
}
