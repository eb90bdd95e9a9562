/*
 * Holds the suspended state of the main view model's bottom sheet content loader between its
 * suspension points. The public fields carry the loader's values across a suspension, and label
 * records where to resume. On resumption the result is stored and the static loader is re-entered
 * with this same object.
 */
package app.main.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import nl.talririx.fmx.activities.main.MainViewModel;

@DebugMetadata(c = "nl.talririx.fmx.activities.main.MainViewModel", f = "MainViewModel.kt", l = {1532, 1550}, m = "getBottomsheetContent", v = 2)
public final class BottomsheetContentContinuation extends ContinuationImpl {

    public ArrayList items;

    public ArrayList extraItems;

    public List sourceItems;

    public kotlin.Lazy pendingValue;

    public Object result;

    public int label;

    public final MainViewModel viewModel;

    public BottomsheetContentContinuation(MainViewModel mainViewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters the loader, which reads label to continue from where it suspended.
        return MainViewModel.getBottomsheetContent(this.viewModel, this);
    }
}
