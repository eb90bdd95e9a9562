/*
 * Wraps a ManageDevicesPagerContent built once from the pager's data, and forwards every page call
 * to it, returning Unit as Function4 requires.
 */
package bledevices.ui;

import android.content.Context;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;
import nl.talririx.features.bledevices.models.data.BleDeviceInformation;

/**
 * The page content of ManageDevicesScreen's device pager, in the composer form that
 * rememberComposableLambda runs: each page is drawn by ManageDevicesPagerContent.
 */
public final class DevicePagerPage implements Function4<PagerScope, Integer, Composer, Integer, Unit> {
    public final ManageDevicesPagerContent content;

    public DevicePagerPage(List<BleDeviceInformation> deviceList, BleDeviceInformation device, CoroutineScope scope,
                           PagerState pagerState, Function1 onAddDeviceClick, Context context, State titleState) {
        // The content is built in the constructor, so every page keeps the list, device, scope and
        // states it was created with; new data needs a new DevicePagerPage.
        this.content = new ManageDevicesPagerContent(deviceList, device, scope, pagerState, onAddDeviceClick, context, titleState);
    }

    @Override
    public Unit invoke(PagerScope scope, Integer page, Composer composer, Integer changed) {
        // The composer and Compose's change flags are passed on unchanged.
        content.invoke(scope, page, composer, changed);
        return Unit.INSTANCE;
    }
}
