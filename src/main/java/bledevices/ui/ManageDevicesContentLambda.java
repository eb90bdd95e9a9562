/*
 * Picks the settings screen to compose for the device on a page. invoke maps the device version to
 * one of DotSettings, TwoSettings or OneSettings. When there is no device information or no
 * version, it uses newDeviceSettings instead. Each branch has its own replace group, so a change
 * of version swaps the composed subtree rather than reusing it. The captured flows and callbacks
 * are shared, but each screen receives only the subset it takes.
 */
package bledevices.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import nl.talririx.features.bledevices.models.data.BleDeviceInformation;
import nl.talririx.fmcore.data.enums.FMDeviceVersion;

public final class ManageDevicesContentLambda implements kotlin.jvm.functions.Function3 {
    /**
     * Neither this nor the other state flows are read or written here; they are passed to the
     * device screens as they are.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow $deviceState;
    public final kotlinx.coroutines.flow.MutableStateFlow $firmwareState;
    public final kotlin.jvm.functions.Function1 $onBrightnessChange;
    public final kotlin.jvm.functions.Function1 $onVolumeChange;
    public final kotlin.jvm.functions.Function0 $onUpdateClick;
    public final kotlin.jvm.functions.Function0 $onReportClick;
    public final kotlin.jvm.functions.Function0 $onRemoveClick;
    public final kotlin.jvm.functions.Function0 $onRenameClick;
    public final kotlin.jvm.functions.Function0 $onHelpClick;
    public final kotlin.jvm.functions.Function1 $onSoundChange;
    public final kotlin.jvm.functions.Function0 $onTestSoundClick;
    public final kotlin.jvm.functions.Function1 $onDeviceSelected;
    public final kotlin.jvm.functions.Function1 $onSettingToggle;
    public final kotlinx.coroutines.flow.MutableStateFlow $batteryState;
    public final kotlinx.coroutines.flow.MutableStateFlow $volumeState;
    public final kotlinx.coroutines.flow.MutableStateFlow $brightnessState;
    public final kotlin.jvm.functions.Function0 $onCalibrateClick;
    public final kotlin.jvm.functions.Function0 $onResetClick;
    public final kotlin.jvm.functions.Function1 $onModeChange;
    /**
     * Used only by the fallback branch, when no version is known.
     */
    public final boolean $isEnabled;

    public ManageDevicesContentLambda(kotlinx.coroutines.flow.MutableStateFlow deviceState, kotlinx.coroutines.flow.MutableStateFlow firmwareState, kotlin.jvm.functions.Function1 onBrightnessChange, kotlin.jvm.functions.Function1 onVolumeChange, kotlin.jvm.functions.Function0 onUpdateClick, kotlin.jvm.functions.Function0 onReportClick, kotlin.jvm.functions.Function0 onRemoveClick, kotlin.jvm.functions.Function0 onRenameClick, kotlin.jvm.functions.Function0 onHelpClick, kotlin.jvm.functions.Function1 onSoundChange, kotlin.jvm.functions.Function0 onTestSoundClick, kotlin.jvm.functions.Function1 onDeviceSelected, kotlin.jvm.functions.Function1 onSettingToggle, kotlinx.coroutines.flow.MutableStateFlow batteryState, kotlinx.coroutines.flow.MutableStateFlow volumeState, kotlinx.coroutines.flow.MutableStateFlow brightnessState, kotlin.jvm.functions.Function0 onCalibrateClick, kotlin.jvm.functions.Function0 onResetClick, kotlin.jvm.functions.Function1 onModeChange, boolean z) {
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
        // The trace start here and the trace end after the branch are emitted only while a trace
        // is in progress.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1647250583, changed, -1, "nl.talririx.features.bledevices.composables.ManageDevicesContent.<anonymous>.<anonymous> (ManageDevicesContent.kt:280)");
        }
        // A null device information is treated like a null version and leads to the fallback.
        FMDeviceVersion version = information != null ? information.getVersion() : null;
        // Null gives -1, DOT gives 1 and TWO gives 2. Every other version gives 3, so any version
        // that is neither DOT nor TWO is shown by OneSettings.
        int index = version == null ? -1 : version == FMDeviceVersion.DOT ? 1 : version == FMDeviceVersion.TWO ? 2 : 3;
        if (index == -1) {
            // No known device version: show the fallback content
            composer.startReplaceGroup(1835211979);
            NewDeviceSettingsKt.newDeviceSettings(this.$isEnabled, this.$onDeviceSelected, composer, 0);
            composer.endReplaceGroup();
        } else if (index == 1) {
            // Each startReplaceGroup must be closed by endReplaceGroup in the same branch, or the
            // composer's group structure breaks.
            composer.startReplaceGroup(1835125657);
            // changed & 0xe keeps the three change bits of the first parameter, the device
            // information, which is also the first argument here. DotSettings alone receives the
            // volume, sound and test-sound callbacks.
            DotSettingsKt.DotSettings(information, this.$deviceState, this.$firmwareState, this.$onBrightnessChange, this.$onVolumeChange, this.$onUpdateClick, this.$onReportClick, this.$onRemoveClick, this.$onRenameClick, this.$onHelpClick, this.$onSoundChange, this.$onTestSoundClick, this.$onDeviceSelected, this.$onSettingToggle, composer, changed & 0xe, 0);
            composer.endReplaceGroup();
        } else if (index == 2) {
            composer.startReplaceGroup(1055238896);
            // TwoSettings alone receives the brightness, battery and volume flows and the
            // calibrate, reset and mode callbacks.
            TwoSettingsKt.TwoSettings(information, this.$deviceState, this.$brightnessState, this.$batteryState, this.$volumeState, this.$firmwareState, this.$onBrightnessChange, this.$onCalibrateClick, this.$onResetClick, this.$onUpdateClick, this.$onReportClick, this.$onRemoveClick, this.$onRenameClick, this.$onHelpClick, this.$onModeChange, this.$onDeviceSelected, this.$onSettingToggle, composer, changed & 0xe, 0);
            composer.endReplaceGroup();
        } else if (index == 3) {
            composer.startReplaceGroup(1835189316);
            // OneSettings takes the smallest set: no extra state flows and no volume, sound,
            // calibrate, reset or mode callbacks.
            OneSettingsKt.OneSettings(information, this.$deviceState, this.$firmwareState, this.$onBrightnessChange, this.$onUpdateClick, this.$onReportClick, this.$onRemoveClick, this.$onRenameClick, this.$onHelpClick, this.$onDeviceSelected, this.$onSettingToggle, composer, changed & 0xe, 0);
            composer.endReplaceGroup();
        } else {
            // Unreachable with the mapping above, which only yields -1, 1, 2 or 3.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
