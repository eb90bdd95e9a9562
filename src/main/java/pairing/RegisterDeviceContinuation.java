/*
 * Holds the resume value and state for ProDeviceViewModel.registerDevice and re-enters that method
 * each time the suspended call resumes.
 */
package pairing;

// Continuation state of the suspending registerDevice call
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.features.bledevices.views.fragments.pairing.TalririxDevicePairingProDeviceViewModel", f = "TalririxDevicePairingProDeviceViewModel.kt", l = {78, 90}, m = "registerDevice", v = 2)
public final class RegisterDeviceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public boolean registerFlag;
  
  public Object result;
  
  public int resultState;
  
  public final ProDeviceViewModel viewModel;
  
  public RegisterDeviceContinuation(ProDeviceViewModel paramProDeviceViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl paramContinuationImpl) {
    super(paramContinuationImpl);
    this.viewModel = paramProDeviceViewModel;
  }
  
  @Override
  public final Object invokeSuspend(Object paramObject) {
    this.result = paramObject;
    // ORing with Integer.MIN_VALUE sets only the top bit and keeps the others, so 1 becomes
    // 0x80000001; registerDevice is then re-entered with this object and a null first argument.
    this.resultState |= Integer.MIN_VALUE;
    return this.viewModel.registerDevice(null, this);
  }
}
