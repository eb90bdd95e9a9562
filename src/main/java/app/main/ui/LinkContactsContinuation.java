/*
 * Continuation for the suspending MainViewModel.shouldShowLinkContactsListItem. It keeps the
 * resumed result, a timestamp, an index and label flags between suspensions, and re-enters that
 * method with itself when resumed.
 */
package app.main.ui;

import nl.talririx.fmx.activities.main.MainViewModel;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmx.activities.main.MainViewModel", f = "MainViewModel.kt", l = {1265, 1266, 1271, 1273}, m = "shouldShowLinkContactsListItem", v = 2)
public final class LinkContactsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final MainViewModel viewModel;
	public Object result;
	public long lastTime;
	public int labelState, index;
    public LinkContactsContinuation(MainViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    	super(completion);
    	this.viewModel = viewModel;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the lower 31 bits as they
        // were; for example, 2 becomes -2147483646.
        labelState |= Integer.MIN_VALUE;
        return viewModel.shouldShowLinkContactsListItem(this);
    }
}
