/*
 * Callback that passes a received BleDeviceInformation to ProDeviceViewModel by launching a
 * coroutine in that view model's viewModelScope; it returns Unit without waiting.
 */
package pairing;

import androidx.lifecycle.ViewModelKt;

import nl.talririx.features.bledevices.models.data.BleDeviceInformation;

public final class ProDeviceRegisterCallback implements kotlin.jvm.functions.Function1 {
  public final ProDeviceViewModel viewModel;
  
  public ProDeviceRegisterCallback(ProDeviceViewModel paramProDeviceViewModel) {
    this.viewModel = paramProDeviceViewModel;
  }
  
  @Override
  public final Object invoke(Object paramObject) {
    // An argument of any other type throws ClassCastException here.
    BleDeviceInformation bleDeviceInformation = (BleDeviceInformation)paramObject;
    ProDeviceViewModel proDeviceViewModel = this.viewModel;
    // Mask 3 leaves context and start mode at their defaults; the job is cancelled along with
    // viewModelScope when the view model is cleared.
    kotlinx.coroutines.BuildersKt.launch$default(ViewModelKt.getViewModelScope(proDeviceViewModel), null, null, new ProDeviceViewModel.DeviceInformationForwarder(proDeviceViewModel, bleDeviceInformation, null), 3, null);
    return kotlin.Unit.INSTANCE;
  }
}
