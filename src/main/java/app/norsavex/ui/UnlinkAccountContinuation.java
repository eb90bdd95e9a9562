package app.norsavex.ui;

import ec.c_2;
import ec.e_2;

import yb.n;

@e_2(c = "nl.talririx.features.common4411.norsavex.NorsavexViewModel", f = "NorsavexViewModel.kt", l = 67, m = "unLink4411Account-gIAlu-s", v = 2)
public final class UnlinkAccountContinuation extends c_2 {
  public Object result;
  public int label;
  public final NorsavexViewModel viewModel;

  public UnlinkAccountContinuation(NorsavexViewModel norsavexViewModel, c_2 continuation) {
    super(continuation);
    this.viewModel = norsavexViewModel;
  }

  @Override
  public final Object invokeSuspend(Object resultValue) {
    this.result = resultValue;
    // Setting the sign bit marks this as a resumption, so the function reuses this continuation
    // rather than making a new one.
    this.label |= Integer.MIN_VALUE;
    Object outcome = viewModel.unLink4411Account(this);
    // The suspended marker is returned unwrapped so the caller suspends too; any other outcome is
    // wrapped in n.
    if (outcome == dc.a_2.COROUTINE_SUSPENDED) {
      return outcome;
    }
    return new n<>(outcome);
  }
}
