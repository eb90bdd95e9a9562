/*
 * Click action for a device page. invoke launches a coroutine in the given scope and returns at
 * once, without waiting for it. The coroutine runs ScrollToPageEffect with the pager state, page
 * index, device information and onDeviceSelected.
 */
package bledevices.ui;

import androidx.compose.foundation.pager.PagerState;
import nl.talririx.features.bledevices.models.data.BleDeviceInformation;

public final class LaunchDeviceAction implements kotlin.jvm.functions.Function0 {
    public final int $page;
    public final kotlin.jvm.functions.Function1 $onDeviceSelected;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final BleDeviceInformation $deviceInformation;
    public final PagerState $pagerState;

    public LaunchDeviceAction(kotlinx.coroutines.CoroutineScope scope, PagerState pagerState, int i, BleDeviceInformation bleDeviceInformation, kotlin.jvm.functions.Function1 onDeviceSelected) {
        this.$scope = scope;
        this.$pagerState = pagerState;
        this.$page = i;
        this.$deviceInformation = bleDeviceInformation;
        this.$onDeviceSelected = onDeviceSelected;
    }

    @Override
    public final Object invoke() {
        // The two nulls with mask 3 take launch's defaults for context and start, so the coroutine
        // uses the scope's context and is scheduled immediately.
        kotlinx.coroutines.BuildersKt.launch$default(this.$scope, null, null, new ScrollToPageEffect(this.$pagerState, this.$page, this.$deviceInformation, this.$onDeviceSelected, null), 3, null);
        return kotlin.Unit.INSTANCE;
    }
}
