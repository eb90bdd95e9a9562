package bledevices.ui;

import androidx.compose.foundation.pager.PagerState;
import nl.talririx.features.bledevices.models.data.BleDeviceInformation;

/**
 * Click action that moves the pager to one device's page.
 */
public final class LaunchDeviceAction implements nc.a_2 {
    public final int $page;
    public final nc.l_2 $onDeviceSelected;
    public final zc.e0_2 $scope;
    public final BleDeviceInformation $deviceInformation;
    public final PagerState $pagerState;

    public LaunchDeviceAction(zc.e0_2 scope, PagerState pagerState, int i, BleDeviceInformation bleDeviceInformation, nc.l_2 onDeviceSelected) {
        this.$scope = scope;
        this.$pagerState = pagerState;
        this.$page = i;
        this.$deviceInformation = bleDeviceInformation;
        this.$onDeviceSelected = onDeviceSelected;
    }

    @Override
    public final Object invoke() {
        // Each invocation builds a new ScrollToPageEffect with the page index and device captured
        // here, and passes it to the scope.
        zc.h_2.c(this.$scope, null, null, new ScrollToPageEffect(this.$pagerState, this.$page, this.$deviceInformation, this.$onDeviceSelected, null), 3);
        return yb.b0_2.a;
    }
}
