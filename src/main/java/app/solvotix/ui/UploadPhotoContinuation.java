/*
 * Continuation for the suspend function uploadPhotographToSolvotix on UploadState: on resume it
 * stores the result, flags its label and calls the function again with itself, so execution
 * continues from where it suspended.
 */
package app.solvotix.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "nl.talririx.controllers.activities.solvotix.SolvotixViewModel",
        f = "SolvotixViewModel.kt",
        l = 115,
        m = "uploadPhotographToSolvotix",
        v = 2
)
public final class UploadPhotoContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UploadState viewModel;

    public UploadPhotoContinuation(UploadState viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null plus this continuation; result holds the value it resumed with.
        return this.viewModel.uploadPhotographToSolvotix(null, this);
    }
}
