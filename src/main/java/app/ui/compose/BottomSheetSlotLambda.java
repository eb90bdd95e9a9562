/*
 * Holds two unrelated composable bodies behind one Function2, chosen by the kind field that each
 * constructor sets. Kind 0 builds a row holding a 26 dp icon button: it runs the given callback
 * when the default icon is chosen, and otherwise pops the back stack under a back icon. Kind 1
 * builds two nested centred columns that show a float value as bold text sized and padded by a
 * RoadSignStyle. The action and value fields are untyped slots whose meaning depends on kind, and
 * invoke casts them to match.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.navigation.NavHostController;

import app.ui.gauge.RoadSignStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import theme2.ColorResources;
import theme2.FmxColors;

public final class BottomSheetSlotLambda implements Function2 {
    /**
     * 0 selects the icon-button row and any other value selects the text marker; the constructors
     * only ever set 0 or 1.
     */
    public final int kind;
    /**
     * Holds the Function0 click callback for kind 0, or the RoadSignStyle for kind 1.
     */
    public final Object action;
    /**
     * For kind 0, picks the default icon and the given callback over the back icon; for kind 1,
     * turns on comma decimal text.
     */
    public final boolean useDefaultIcon;
    /**
     * Holds the NavHostController for kind 0, or the Float to display for kind 1. For kind 1 it
     * must not be null, because invoke unboxes it.
     */
    public final Object value;

    /**
     * Builds the kind 1 marker body: the style goes into action and the number into value.
     */
    public BottomSheetSlotLambda(RoadSignStyle roadSignStyle, boolean useDefaultIcon, Float value) {
        this.kind = 1;
        this.action = roadSignStyle;
        this.useDefaultIcon = useDefaultIcon;
        this.value = value;
    }

    /**
     * Builds the kind 0 button body: the callback goes into action and the controller into value,
     * in the reverse order of the parameters.
     */
    public BottomSheetSlotLambda(boolean useDefaultIcon, Function0 action, NavHostController navHostController) {
        this.kind = 0;
        this.useDefaultIcon = useDefaultIcon;
        this.action = action;
        this.value = navHostController;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Object value = this.value;
        boolean useDefaultIcon = this.useDefaultIcon;
        Object action = this.action;
        // Every kind other than 0 falls to default and is treated as the marker, so those casts
        // require a RoadSignStyle and a Float.
        switch (kind) {
            case 0:
                Function0 onClick = (Function0) action;
                NavHostController navHostController = (NavHostController) value;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // Same skip rule as the other bodies: when the low two bits of the flags equal 2,
                // the row may be skipped entirely.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-348352759, intValue, -1, "nl.talririx.design_lib.composables.bottomsheet.DefaultBottomSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DefaultBottomSheet.kt:352)");
                    }
                    Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    Modifier.Companion companion = Modifier.Companion;
                    // The row lays out its children from the start edge and centres them
                    // vertically; this policy is applied to the node created below.
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                    // The composite key hash for this position is taken before the node opens and
                    // written to it through the updater below.
                    int hashCodeLong = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, companion);
                    ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
                    Function0<ComposeUiNode> constructor = companion2.getConstructor();
                    // A null applier means no node can be attached; invalidApplier is called
                    // before any node work starts.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // startReusableNode, then createNode on first insertion or useNode on
                    // recomposition, must be balanced by the endNode after the children. Without
                    // endNode, the node stack stays unbalanced for everything composed later.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // Updater over the same composer; it is given the measure policy, composition
                    // locals, key hash and modifier in the next two calls.
                    Composer rowUpdater = Updater.constructor_impl(composer);
                    androidx.compose.animation.f_2.c(companion2, rowUpdater, measurePolicy, rowUpdater, currentCompositionLocalMap);
                    Updater.set_impl(rowUpdater, materializeModifier, androidx.compose.animation.c_2.b(companion2, rowUpdater, hashCodeLong, rowUpdater));
                    RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
                    // Each branch opens its own replace group key, so toggling useDefaultIcon
                    // replaces the button instead of reusing the other branch's slots.
                    if (useDefaultIcon) {
                        composer.startReplaceGroup(1012512031);
                        // Clicks run the stored callback directly. The size modifier fixes the
                        // button at 26 dp, and the icon content is the shared defaultIconLambda.
                        IconButtonKt.IconButton(onClick, SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(26)), false, null, null, null, (Function2) ComposableSingletons.defaultIconLambda, composer, 1572912, 60);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1013152212);
                        // The pop-back callback is rebuilt only when a different NavHostController
                        // instance arrives or nothing is stored yet, so recompositions reuse one
                        // ZeroArgLambda.
                        boolean changedInstance = composer.changedInstance(navHostController);
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                            // Kind 0 of ZeroArgLambda calls popBackStack on this controller when
                            // the button is clicked.
                            rememberedValue = new ZeroArgLambda(navHostController, 0);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        IconButtonKt.IconButton((Function0) rememberedValue, SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(26)), false, null, null, null, (Function2) ComposableSingletons.backIconLambda, composer, 1572912, 60);
                        composer.endReplaceGroup();
                    }
                    // Closes the row node, after whichever button branch ran.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
                break;
            default:
                RoadSignStyle roadSignStyle = (RoadSignStyle) action;
                Float markerValue = (Float) value;
                Composer composer2 = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                // Same skip rule as the row: low flag bits equal to 2 let the marker be skipped.
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2087847123, intValue2, -1, "nl.talririx.design_lib.composables.signs.HectometerMarker.<anonymous> (RoadSigns.kt:121)");
                    }
                    Alignment.Companion companion3 = Alignment.Companion;
                    Alignment.Horizontal centerHorizontally = companion3.getCenterHorizontally();
                    Arrangement.HorizontalOrVertical center = Arrangement.INSTANCE.getCenter();
                    Modifier.Companion companion4 = Modifier.Companion;
                    // Outer column, with children centred both vertically and horizontally.
                    MeasurePolicy outerMeasurePolicy = ColumnKt.columnMeasurePolicy(center, centerHorizontally, composer2, 54);
                    int hashCodeLong2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
                    CompositionLocalMap currentCompositionLocalMap2 = composer2.getCurrentCompositionLocalMap();
                    Modifier materializeModifier2 = ComposedModifierKt.materializeModifier(composer2, companion4);
                    ComposeUiNode.Companion companion5 = ComposeUiNode.Companion;
                    Function0<ComposeUiNode> constructor2 = companion5.getConstructor();
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor2);
                    } else {
                        composer2.useNode();
                    }
                    Composer outerUpdater = Updater.constructor_impl(composer2);
                    androidx.compose.animation.f_2.c(companion5, outerUpdater, outerMeasurePolicy, outerUpdater, currentCompositionLocalMap2);
                    Updater.set_impl(outerUpdater, materializeModifier2, androidx.compose.animation.c_2.b(companion5, outerUpdater, hashCodeLong2, outerUpdater));
                    // The same node setup follows for an inner column, so two nodes stay open
                    // until the two endNode calls after the text.
                    ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
                    Alignment.Horizontal centerHorizontally2 = companion3.getCenterHorizontally();
                    MeasurePolicy innerMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), centerHorizontally2, composer2, 54);
                    int hashCodeLong3 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
                    CompositionLocalMap currentCompositionLocalMap3 = composer2.getCurrentCompositionLocalMap();
                    Modifier materializeModifier3 = ComposedModifierKt.materializeModifier(composer2, companion4);
                    Function0<ComposeUiNode> constructor3 = companion5.getConstructor();
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor3);
                    } else {
                        composer2.useNode();
                    }
                    Composer innerUpdater = Updater.constructor_impl(composer2);
                    androidx.compose.animation.f_2.c(companion5, innerUpdater, innerMeasurePolicy, innerUpdater, currentCompositionLocalMap3);
                    Updater.set_impl(innerUpdater, materializeModifier3, androidx.compose.animation.c_2.b(companion5, innerUpdater, hashCodeLong3, innerUpdater));
                    // Padding, font size and line height all come from the RoadSignStyle, so the
                    // marker text follows the sign style it is drawn in.
                    Modifier modifierPadding = PaddingKt.padding(companion4, roadSignStyle.getTextPadding());
                    // String.valueOf gives Java float text: for example, 12.5f gives "12.5" and 3f
                    // gives "3.0".
                    String text = String.valueOf(markerValue.floatValue());
                    // Only when useDefaultIcon is true is the text passed through replace with '.'
                    // and ','. Otherwise the plain float text is shown.
                    if (useDefaultIcon) {
                        // With the flag set, 12.5f is shown as "12,5"; only the decimal point is
                        // swapped.
                        text = kotlin.text.StringsKt.replace(text, '.', ',', false);
                    }
                    FontWeight w700 = FontWeight.Companion.getW700();
                    long fontSize = roadSignStyle.getTextFontSize();
                    long lineHeight = roadSignStyle.getTextLineHeight();
                    // Reading the theme colours is traced as its own nested event inside the
                    // body's trace.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1728809788, 6, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)");
                    }
                    // Colours are read from the composition local, so the text uses whichever
                    // theme colour set encloses this marker.
                    FmxColors colors = composer2.consume(ColorResources.LocalFmxColors);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // The text is drawn in the theme's default text colour with weight 700 and the
                    // style's size and line height; the trailing masks mark the remaining
                    // arguments as defaulted.
                    TextKt.Text_Nvy7gAk(text, modifierPadding, colors.getTextColors().getDefaultColor(), null, fontSize, null, w700, null, 0L, null, null, lineHeight, 0, false, 1, 0, null, null, composer2, 1572864, 24576, 243624);
                    // The first endNode closes the inner column and the second closes the outer
                    // one, matching the two startReusableNode calls.
                    composer2.endNode();
                    composer2.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
