/*
 * Suspension state for StartNavigationAutomaticallyUseCase.startNavigationIfNeeded. It keeps a
 * CommuteInformation value and the resume label across suspension. On resume it stores the resumed
 * value in vState, marks the label and re-enters the method with itself.
 */
package app.navigate.auto;

import commute.CommuteInformation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "nl.talririx.features.navigate_automatically.usecase.StartNavigationAutomaticallyUseCase", f = "StartNavigationAutomaticallyUseCase.kt", l = {77, 78}, m = "startNavigationIfNeeded", v = 2)
public final class StartIfNeededContinuation extends ContinuationImpl {
    public CommuteInformation vPerformNavigation;
    public Object vState;
    public int label;
    public final StartNavigationAutomaticallyUseCase this$0;

    public StartIfNeededContinuation(StartNavigationAutomaticallyUseCase startNavigationAutomaticallyUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = startNavigationAutomaticallyUseCase;
    }

    @Override // ec.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.vState = obj;
        // Sets the sign bit of label and keeps the lower bits holding the resume point; for
        // example, label 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.startNavigationIfNeeded(this);
    }
}
