package app.solvotix.ui;

import ec.c_2;
import ec.e_2;

@e_2(
        c = "nl.talririx.controllers.activities.solvotix.SolvotixViewModel",
        f = "SolvotixViewModel.kt",
        l = 115,
        m = "uploadPhotographToSolvotix",
        v = 2
)
public final class UploadPhotoContinuation extends c_2 {
    /**
     * result holds the value the suspended call resumed with; label records where to continue.
     */
    public Object result;
    public int label;
    public final SolvotixViewModel viewModel;

    public UploadPhotoContinuation(SolvotixViewModel viewModel, c_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Re-enters the suspend function with this object as continuation; the second argument is
        // passed as null.
        return SolvotixViewModel.uploadPhotographToSolvotix(this.viewModel, null, this);
    }
}
