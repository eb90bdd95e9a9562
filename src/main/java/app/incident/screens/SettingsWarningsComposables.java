/*
 * Three composable bodies share one class, chosen by variant. Variant 0 draws the emergency
 * vehicle icon at the theme's icon size, 1 returns zero window insets, and any other value shows
 * the sound pack selection layout with fixed pack lists. Body 0 and the default body honour the
 * Compose skip check. Body 1 does not, and it returns a WindowInsets object instead of Unit, so
 * its callers must expect that type.
 */
package app.incident.screens;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import dot.onboarding.DescriptionOrElbeNiaAction;
import app.ui.dimens.Dimensions;
import app.ui.dimens.LocalDimensions;

import java.util.List;

import nl.talririx.models.enums.SoundPacks;

import rge.tech.usuarios.R;

import composables.settings.sound.SettingsSpeechAndSoundPacksKt;

import kotlin.Unit;

public final class SettingsWarningsComposables implements kotlin.jvm.functions.Function2 {
    /**
     * Fixed at construction; any value other than 0 and 1 selects the sound pack body.
     */
    public final int variant;

    public SettingsWarningsComposables(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (variant) {
            case 0: {
                Composer composer2 = (Composer) composer;
                int intValue = (Integer) changed;
                // With changed = 2, the low bits signal no change and bit 0 is clear, so the
                // composer may skip; other patterns such as 0 or 3 run the body.
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        int dirty2 = -1;
                        String info = "nl.talririx.fmx.composables.settings.warnings.hazardsituations.ComposableSingletons$SettingsWarningsEmergencyVehicleKt.lambda$1112018858.<anonymous> (SettingsWarningsEmergencyVehicle.kt:92)";
                        ComposerKt.traceEventStart(1112018858, intValue, dirty2, info);
                    }
                    int iconRes = R.drawable.ic_emergency_vehicle;
                    int noFlags = 0;
                    Painter painter = PainterResources_androidKt.painterResource(iconRes, composer2, noFlags);
                    Modifier.Companion companion = Modifier.Companion;
                    // Nested trace around the theme dimensions read; its traceEventEnd comes right
                    // after the consume call and before the icon's own end below.
                    if (ComposerKt.isTraceInProgress()) {
                        int dirty2 = -1;
                        String info = "nl.talririx.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)";
                        ComposerKt.traceEventStart(1387740929, noFlags, dirty2, info);
                    }
                    Dimensions dimensions = composer2.consume(LocalDimensions.dimensions);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    float size = dimensions.sizes().iconSize();
                    Modifier modifier = SizeKt.size_3ABfNKs(companion, size);
                    int stableFlags = Painter.$stable;
                    int imageFlags = 0x30;
                    // Null content description, so the icon carries no spoken text for
                    // accessibility services.
                    ImageKt.Image(painter, null, modifier, null, null, 0.0F, null, composer2, imageFlags | stableFlags, 120);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the previously emitted icon in place.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 1: {

                Composer composer2 = (Composer) composer;
                int intValue = (Integer) changed;
                // Opens a replace group that endReplaceGroup closes before the return; the two
                // calls must stay paired or the composer's group structure breaks.
                composer2.startReplaceGroup(1690431669);
                if (ComposerKt.isTraceInProgress()) {
                    int dirty2 = -1;
                    String info = "nl.talririx.fmx.composables.bottomsheet.border_crossing.ModalBottomSheetCenteredHorizontally.<anonymous> (BriviNoBottomSheet.kt:358)";
                    ComposerKt.traceEventStart(1690431669, intValue, dirty2, info);
                }
                // All four sides are 0, so whatever applies these insets adds no padding on any
                // edge.
                WindowInsets windowInsets = WindowInsetsKt.WindowInsets(0, 0, 0, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer2.endReplaceGroup();
                return windowInsets;
            }

            default: {

                Composer composer2 = (Composer) composer;
                int intValue = (Integer) changed;
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        int dirty2 = -1;
                        String info = "nl.talririx.fmx.composables.settings.sound.ComposableSingletons$SettingsSpeechAndSoundPacksKt.lambda$-1476594833.<anonymous> (SettingsSpeechAndSoundPacks.kt:279)";
                        ComposerKt.traceEventStart(-1476594833, intValue, dirty2, info);
                    }
                    // JE_BROER goes into both lists: alone in the first, and second of three in
                    // the other, between DEFAULT and ENZO_KNOL.
                    SoundPacks selectedPack = SoundPacks.JE_BROER;
                    List singletonList = kotlin.collections.CollectionsKt.listOf(selectedPack);
                    SoundPacks[] enumEntries = new SoundPacks[3];
                    enumEntries[0] = SoundPacks.DEFAULT;
                    enumEntries[1] = selectedPack;
                    enumEntries[2] = SoundPacks.ENZO_KNOL;
                    List arrayToList = kotlin.collections.CollectionsKt.listOf(enumEntries);
                    // The callback is created only on the first composition, while the slot still
                    // holds Composer.Empty, and then stored. Later recompositions reuse that same
                    // instance, so the layout does not receive a new lambda each time.
                    Object rememberedValue = composer2.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (rememberedValue == empty) {
                        DescriptionOrElbeNiaAction elbeNiaAction = new DescriptionOrElbeNiaAction(1);
                        rememberedValue = elbeNiaAction;
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    final Object onSelect = rememberedValue;
                    int changedFlags = 28032;
                    int defaultFlags = 3;
                    SettingsSpeechAndSoundPacksKt.elbeNiaSelectLayout(null, null, singletonList, arrayToList, (kotlin.jvm.functions.Function1) onSelect, composer2, changedFlags, defaultFlags);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
