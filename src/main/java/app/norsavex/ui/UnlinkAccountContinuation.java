/*
 * Holds the resume state for the suspending unLink4411Account call on NorsavexViewModel. On resume
 * it stores the incoming value and re-enters that method with itself as the continuation. A
 * suspension marker is passed straight back, and a finished value is wrapped with Result.box_impl.
 */
package app.norsavex.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.Result;

@DebugMetadata(c = "nl.talririx.features.common4411.norsavex.NorsavexViewModel", f = "NorsavexViewModel.kt", l = 67, m = "unLink4411Account-gIAlu-s", v = 2)
public final class UnlinkAccountContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final NorsavexViewModel viewModel;

  public UnlinkAccountContinuation(NorsavexViewModel norsavexViewModel, ContinuationImpl continuation) {
    super(continuation);
    this.viewModel = norsavexViewModel;
  }

  @Override
  public final Object invokeSuspend(Object resultValue) {
    this.result = resultValue;
    // Setting the sign bit lets unLink4411Account tell a resume with this object apart from a
    // fresh call.
    this.label |= Integer.MIN_VALUE;
    Object outcome = viewModel.unLink4411Account(this);
    if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
      return outcome;
    }
    return kotlin.Result.box_impl(outcome);
  }
}
