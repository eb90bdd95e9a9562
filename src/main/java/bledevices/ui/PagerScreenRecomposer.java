package bledevices.ui;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import nl.talririx.features.bledevices.models.data.BleDeviceInformation;

/**
 * Restart body for ManageDevicesContent. It keeps every argument of the first call so the whole
 * screen content can be called again with identical inputs.
 */
public final class PagerScreenRecomposer implements nc.p {
    public final PagerState $contentPager;
    public final boolean $isEnabled;
    public final BleDeviceInformation $selectedDeviceInfo;
    public final List $devices;
    public final cd.y1_2 $deviceState;
    public final cd.y1_2 $firmwareState;
    public final cd.y1_2 $batteryState;
    public final cd.y1_2 $volumeState;
    public final cd.y1_2 $brightnessState;
    public final nc.l_2 $onBrightnessChange;
    public final nc.l_2 $onVolumeChange;
    public final nc.l_2 $onSoundChange;
    public final nc.a_2 $onUpdateClick;
    public final nc.a_2 $onReportClick;
    public final nc.a_2 $onRemoveClick;
    public final nc.a_2 $onRenameClick;
    public final nc.a_2 $onHelpClick;
    public final nc.a_2 $onCalibrateClick;
    public final nc.a_2 $onResetClick;
    public final nc.l_2 $onModeChange;
    public final nc.a_2 $onTestSoundClick;
    public final nc.l_2 $onSettingToggle;
    public final nc.l_2 $onDeviceSelected;
    public final nc.l_2 $onPageChange;
    /**
     * ManageDevicesContent takes 24 parameters before the composer, more than one changed word can
     * describe. The flags are therefore split over three ints, each covering its own slice of the
     * parameters in order.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;

    public PagerScreenRecomposer(PagerState pagerState, boolean z, BleDeviceInformation bleDeviceInformation, List list, cd.y1_2 deviceState, cd.y1_2 firmwareState, cd.y1_2 batteryState, cd.y1_2 volumeState, cd.y1_2 brightnessState, nc.l_2 onBrightnessChange, nc.l_2 onVolumeChange, nc.l_2 onSoundChange, nc.a_2 onUpdateClick, nc.a_2 onReportClick, nc.a_2 onRemoveClick, nc.a_2 onRenameClick, nc.a_2 onHelpClick, nc.a_2 onCalibrateClick, nc.a_2 onResetClick, nc.l_2 onModeChange, nc.a_2 onTestSoundClick, nc.l_2 onSettingToggle, nc.l_2 onDeviceSelected, nc.l_2 onPageChange, int i, int i2, int i3) {
        this.$contentPager = pagerState;
        this.$isEnabled = z;
        this.$selectedDeviceInfo = bleDeviceInformation;
        this.$devices = list;
        this.$deviceState = deviceState;
        this.$firmwareState = firmwareState;
        this.$batteryState = batteryState;
        this.$volumeState = volumeState;
        this.$brightnessState = brightnessState;
        this.$onBrightnessChange = onBrightnessChange;
        this.$onVolumeChange = onVolumeChange;
        this.$onSoundChange = onSoundChange;
        this.$onUpdateClick = onUpdateClick;
        this.$onReportClick = onReportClick;
        this.$onRemoveClick = onRemoveClick;
        this.$onRenameClick = onRenameClick;
        this.$onHelpClick = onHelpClick;
        this.$onCalibrateClick = onCalibrateClick;
        this.$onResetClick = onResetClick;
        this.$onModeChange = onModeChange;
        this.$onTestSoundClick = onTestSoundClick;
        this.$onSettingToggle = onSettingToggle;
        this.$onDeviceSelected = onDeviceSelected;
        this.$onPageChange = onPageChange;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$changed2 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Only the first changed word gets the force bit (| 1). Bit 0 is reserved for that purpose
        // in the first word alone. The other two words are passed through updateChangedFlags
        // unchanged in bits. Adding | 1 to them would corrupt the flags of the parameters they
        // cover. The order of arguments must match the ManageDevicesContent signature exactly,
        // since every callback and state has a matching type and a swap would compile.
        ManageDevicesScreen.ManageDevicesContent(this.$contentPager, this.$isEnabled, this.$selectedDeviceInfo, this.$devices, this.$deviceState, this.$firmwareState, this.$batteryState, this.$volumeState, this.$brightnessState, this.$onBrightnessChange, this.$onVolumeChange, this.$onSoundChange, this.$onUpdateClick, this.$onReportClick, this.$onRemoveClick, this.$onRenameClick, this.$onHelpClick, this.$onCalibrateClick, this.$onResetClick, this.$onModeChange, this.$onTestSoundClick, this.$onSettingToggle, this.$onDeviceSelected, this.$onPageChange, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed2));
        return yb.b0_2.a;
    }
}
