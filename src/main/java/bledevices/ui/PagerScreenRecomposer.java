/*
 * Lets Compose call ManageDevicesScreen.ManageDevicesContent again with exactly the arguments of
 * the first call. Those are the pager state, enabled flag, selected device information, device
 * list, five state flows and fifteen callbacks. invoke takes the Composer from its first argument
 * and forwards the three stored change-flag words.
 */
package bledevices.ui;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import nl.talririx.features.bledevices.models.data.BleDeviceInformation;

public final class PagerScreenRecomposer implements kotlin.jvm.functions.Function2 {
    public final PagerState $contentPager;
    public final boolean $isEnabled;
    public final BleDeviceInformation $selectedDeviceInfo;
    public final List $devices;
    public final kotlinx.coroutines.flow.MutableStateFlow $deviceState;
    public final kotlinx.coroutines.flow.MutableStateFlow $firmwareState;
    public final kotlinx.coroutines.flow.MutableStateFlow $batteryState;
    public final kotlinx.coroutines.flow.MutableStateFlow $volumeState;
    public final kotlinx.coroutines.flow.MutableStateFlow $brightnessState;
    public final kotlin.jvm.functions.Function1 $onBrightnessChange;
    public final kotlin.jvm.functions.Function1 $onVolumeChange;
    public final kotlin.jvm.functions.Function1 $onSoundChange;
    public final kotlin.jvm.functions.Function0 $onUpdateClick;
    public final kotlin.jvm.functions.Function0 $onReportClick;
    public final kotlin.jvm.functions.Function0 $onRemoveClick;
    public final kotlin.jvm.functions.Function0 $onRenameClick;
    public final kotlin.jvm.functions.Function0 $onHelpClick;
    public final kotlin.jvm.functions.Function0 $onCalibrateClick;
    public final kotlin.jvm.functions.Function0 $onResetClick;
    public final kotlin.jvm.functions.Function1 $onModeChange;
    public final kotlin.jvm.functions.Function0 $onTestSoundClick;
    public final kotlin.jvm.functions.Function1 $onSettingToggle;
    public final kotlin.jvm.functions.Function1 $onDeviceSelected;
    public final kotlin.jvm.functions.Function1 $onPageChange;
    /**
     * Three flag words are kept because each int holds three change bits per parameter, after the
     * lowest bit, for ten parameters. ManageDevicesContent has 24 parameters besides the Composer,
     * which needs three words.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;

    /**
     * Arguments follow ManageDevicesContent's parameter order, then the three flag words. Swapping
     * two arguments of the same type, such as two Function0 callbacks, would still compile but
     * wire the wrong action.
     */
    public PagerScreenRecomposer(PagerState pagerState, boolean z, BleDeviceInformation bleDeviceInformation, List list, kotlinx.coroutines.flow.MutableStateFlow deviceState, kotlinx.coroutines.flow.MutableStateFlow firmwareState, kotlinx.coroutines.flow.MutableStateFlow batteryState, kotlinx.coroutines.flow.MutableStateFlow volumeState, kotlinx.coroutines.flow.MutableStateFlow brightnessState, kotlin.jvm.functions.Function1 onBrightnessChange, kotlin.jvm.functions.Function1 onVolumeChange, kotlin.jvm.functions.Function1 onSoundChange, kotlin.jvm.functions.Function0 onUpdateClick, kotlin.jvm.functions.Function0 onReportClick, kotlin.jvm.functions.Function0 onRemoveClick, kotlin.jvm.functions.Function0 onRenameClick, kotlin.jvm.functions.Function0 onHelpClick, kotlin.jvm.functions.Function0 onCalibrateClick, kotlin.jvm.functions.Function0 onResetClick, kotlin.jvm.functions.Function1 onModeChange, kotlin.jvm.functions.Function0 onTestSoundClick, kotlin.jvm.functions.Function1 onSettingToggle, kotlin.jvm.functions.Function1 onDeviceSelected, kotlin.jvm.functions.Function1 onPageChange, int i, int i2, int i3) {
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
        // Only the first word is ORed with 1. The other two are passed through updateChangedFlags
        // as stored.
        ManageDevicesScreen.ManageDevicesContent(this.$contentPager, this.$isEnabled, this.$selectedDeviceInfo, this.$devices, this.$deviceState, this.$firmwareState, this.$batteryState, this.$volumeState, this.$brightnessState, this.$onBrightnessChange, this.$onVolumeChange, this.$onSoundChange, this.$onUpdateClick, this.$onReportClick, this.$onRemoveClick, this.$onRenameClick, this.$onHelpClick, this.$onCalibrateClick, this.$onResetClick, this.$onModeChange, this.$onTestSoundClick, this.$onSettingToggle, this.$onDeviceSelected, this.$onPageChange, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed2));
        return kotlin.Unit.INSTANCE;
    }
}
