package bledevices.ui;

import androidx.compose.material.sg_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import nl.talririx.features.bledevices.models.data.BleDeviceInformation;
import nl.talririx.fmcore.data.enums.FMDeviceVersion;

/**
 * Chooses the device content composable from the device version. Each version gets only the
 * callbacks and states its content takes.
 */
public final class ManageDevicesContentLambda implements nc.q {
    public final cd.y1_2 $deviceState;
    public final cd.y1_2 $firmwareState;
    public final nc.l_2 $onBrightnessChange;
    public final nc.l_2 $onVolumeChange;
    public final nc.a_2 $onUpdateClick;
    public final nc.a_2 $onReportClick;
    public final nc.a_2 $onRemoveClick;
    public final nc.a_2 $onRenameClick;
    public final nc.a_2 $onHelpClick;
    public final nc.l_2 $onSoundChange;
    public final nc.a_2 $onTestSoundClick;
    public final nc.l_2 $onDeviceSelected;
    public final nc.l_2 $onSettingToggle;
    public final cd.y1_2 $batteryState;
    public final cd.y1_2 $volumeState;
    public final cd.y1_2 $brightnessState;
    public final nc.a_2 $onCalibrateClick;
    public final nc.a_2 $onResetClick;
    public final nc.l_2 $onModeChange;
    public final boolean $isEnabled;

    public ManageDevicesContentLambda(cd.y1_2 deviceState, cd.y1_2 firmwareState, nc.l_2 onBrightnessChange, nc.l_2 onVolumeChange, nc.a_2 onUpdateClick, nc.a_2 onReportClick, nc.a_2 onRemoveClick, nc.a_2 onRenameClick, nc.a_2 onHelpClick, nc.l_2 onSoundChange, nc.a_2 onTestSoundClick, nc.l_2 onDeviceSelected, nc.l_2 onSettingToggle, cd.y1_2 batteryState, cd.y1_2 volumeState, cd.y1_2 brightnessState, nc.a_2 onCalibrateClick, nc.a_2 onResetClick, nc.l_2 onModeChange, boolean z) {
        this.$deviceState = deviceState;
        this.$firmwareState = firmwareState;
        this.$onBrightnessChange = onBrightnessChange;
        this.$onVolumeChange = onVolumeChange;
        this.$onUpdateClick = onUpdateClick;
        this.$onReportClick = onReportClick;
        this.$onRemoveClick = onRemoveClick;
        this.$onRenameClick = onRenameClick;
        this.$onHelpClick = onHelpClick;
        this.$onSoundChange = onSoundChange;
        this.$onTestSoundClick = onTestSoundClick;
        this.$onDeviceSelected = onDeviceSelected;
        this.$onSettingToggle = onSettingToggle;
        this.$batteryState = batteryState;
        this.$volumeState = volumeState;
        this.$brightnessState = brightnessState;
        this.$onCalibrateClick = onCalibrateClick;
        this.$onResetClick = onResetClick;
        this.$onModeChange = onModeChange;
        this.$isEnabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BleDeviceInformation information = (BleDeviceInformation) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Integer) obj3).intValue();
        // traceEventEnd runs only if no branch throws, so the trace pair stays balanced on the
        // normal path.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1647250583, changed, -1, "nl.talririx.features.bledevices.composables.ManageDevicesContent.<anonymous>.<anonymous> (ManageDevicesContent.kt:280)");
        }
        // A null information or null version both give -1 and go to the fallback content.
        FMDeviceVersion version = information != null ? information.getVersion() : null;
        int index = version == null ? -1 : ManageDevicesScreen.WhenMappings.$SwitchMap$nl$talririx$fmcore$data$enums$FMDeviceVersion[version.ordinal()];
        if (index == -1) {
            // No known device version: show the fallback content
            composer.startReplaceGroup(1835211979);
            NoDeviceVersionContentKt.NoDeviceVersionContent(this.$isEnabled, this.$onDeviceSelected, composer, 0);
            composer.endReplaceGroup();
        } else if (index == 1) {
            // Each branch uses its own replace-group key. Switching version swaps the whole group
            // rather than reusing another branch's slots.
            composer.startReplaceGroup(1835125657);
            // Masking with 0xe keeps only the change bits of the first parameter, information. Bit
            // 0 is not forwarded. The 0 marks all other arguments as uncertain.
            FirstVersionDeviceContentKt.FirstVersionDeviceContent(information, this.$deviceState, this.$firmwareState, this.$onBrightnessChange, this.$onVolumeChange, this.$onUpdateClick, this.$onReportClick, this.$onRemoveClick, this.$onRenameClick, this.$onHelpClick, this.$onSoundChange, this.$onTestSoundClick, this.$onDeviceSelected, this.$onSettingToggle, composer, changed & 0xe, 0);
            composer.endReplaceGroup();
        } else if (index == 2) {
            composer.startReplaceGroup(1055238896);
            // Only this version takes battery, volume and brightness states plus calibrate, reset
            // and mode callbacks. It does not take the sound callbacks.
            SecondVersionDeviceContentKt.SecondVersionDeviceContent(information, this.$deviceState, this.$batteryState, this.$volumeState, this.$brightnessState, this.$firmwareState, this.$onBrightnessChange, this.$onCalibrateClick, this.$onResetClick, this.$onUpdateClick, this.$onReportClick, this.$onRemoveClick, this.$onRenameClick, this.$onHelpClick, this.$onModeChange, this.$onDeviceSelected, this.$onSettingToggle, composer, changed & 0xe, 0);
            composer.endReplaceGroup();
        } else if (index == 3) {
            composer.startReplaceGroup(1835189316);
            // This version gets neither volume nor sound callbacks, only brightness among the
            // adjusters.
            ThirdVersionDeviceContentKt.ThirdVersionDeviceContent(information, this.$deviceState, this.$firmwareState, this.$onBrightnessChange, this.$onUpdateClick, this.$onReportClick, this.$onRemoveClick, this.$onRenameClick, this.$onHelpClick, this.$onDeviceSelected, this.$onSettingToggle, composer, changed & 0xe, 0);
            composer.endReplaceGroup();
        } else {
            // Any version whose mapped index is not 1, 2 or 3, such as an unmapped ordinal giving
            // 0, ends in a throw.
            throw sg_2.c(composer, 1835125689);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return yb.b0_2.a;
    }
}
