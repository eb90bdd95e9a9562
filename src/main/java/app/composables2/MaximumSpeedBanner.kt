/*
 * Composable Box content for the maximum speed settings. It lays out a full-size scrolling column
 * holding an on/off toggle and a sound signal selector, then an item shown only while the setting
 * is enabled, then a bottom spacer sized from the measured container. Settings state and the
 * location permission arrive as constructor values. User actions leave through the callback
 * fields, which are wrapped in remembered adapter objects. As a result, recomposition passes the
 * same instances to children unless a captured callback changes.
 */
package app.composables2

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.IntSize
import callbacks.ActionCallback
import theme3.AppTheme
import app.ui.compose3.ThemeUtils
import app.flow.DpConverter as DisplayUtils
import app.ui.composables3.DefaultItemKt
import kotlin.math.max
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import resources.TextResources
import rge.tech.usuarios.R
import theme.ThemeArrangement
import theme.ThemeColors
import units.PixelUnits
import warnings.MaximumSpeedSettings
import settings.warnings.SoundSignalSelectorKt

/**
 * application is the base modifier of the column. containerSize is read during composition, so a
 * change to its value recomposes this content and resizes the spacer.
 */
class MaximumSpeedBanner(
    val application: Modifier,
    val scrollState: ScrollState,
    val activationEnabled: MaximumSpeedSettings.State,
    val locationPermissionEnabled: Boolean,
    val message: Function2<SignalScreens, Boolean, Unit>,
    val error: Function3<SignalScreens, Boolean, AlertSignalTypes, Unit>,
    val isLoading: Function2<SignalScreens, Boolean, Unit>,
    val msg: Function0<Unit>,
    val navigateCopy: Function0<Unit>,
    val context: Context,
    val containerSize: MutableState<IntSize>
) : Function3<BoxScope, Composer, Int, Unit> {

    override fun invoke(boxScope: BoxScope, composer: Composer, i: Int) {
        if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    587783540,
                    i,
                    -1,
                    "nl.talririx.fmx.composables.settings.warnings.other.SettingsWarningsMaximumSpeed.<anonymous> (SettingsWarningsMaximumSpeed.kt:84)"
                )
            }
            // Fill and background come before the horizontal padding, so the background spans the
            // full area. verticalScroll comes last, so the padded content scrolls inside it.
            val modifierPadding = application.fillMaxSize()
                .background(ThemeColors.background(composer, 0))
                .padding(horizontal = ThemeUtils.getSpacing(composer, 0))
                .verticalScroll(scrollState)
            val centerHorizontally = Alignment.Companion.getCenterHorizontally()
            // Children are centred horizontally, with the theme's vertical spacing between them.
            val measurePolicy: MeasurePolicy = ColumnKt.columnMeasurePolicy(
                ThemeArrangement.verticalSpacing(composer, 0, Arrangement.INSTANCE),
                centerHorizontally,
                composer,
                48
            )
            val compositeKeyHash = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
            val currentCompositionLocalMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
            val modifierMaterialized: Modifier = ComposedModifierKt.materializeModifier(composer, modifierPadding)
            val nodeCompanion = ComposeUiNode.Companion
            val nodeConstructor: Function0<ComposeUiNode> = nodeCompanion.getConstructor()
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }
            // Same node order as any layout: start a reusable node, create or reuse it, apply
            // updates, emit children, and end with endNode at the bottom of this method.
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val updater: Composer = Updater.constructor_impl(composer)
            androidx.compose.animation.f_2.c(nodeCompanion, updater, measurePolicy, updater, currentCompositionLocalMap)
            Updater.set_impl_2(
                updater,
                modifierMaterialized,
                androidx.compose.animation.c_2.b(nodeCompanion, updater, compositeKeyHash, updater)
            )
            val columnScopeInstance = ColumnScopeInstance.INSTANCE
            val state = activationEnabled
            val boolean = state.enabled
            val userCountries = state.maximumSpeed
            val boolean2 = locationPermissionEnabled
            // The toggle receives the stored maximum speed value, the enabled flag and the
            // location permission. The same permission flag is passed on to the selector and to
            // the item below.
            MaximumSpeedToggleKt.maximumSpeedToggle(userCountries, 0, composer, null, boolean, boolean2)
            val modifier123213 = Modifier.Companion
            val mnsgstr = TextResources.string(R.string.common_warning, composer, 0)
            val boolean3 = state.enabled
            val soundAlertType = state.alertSignal
            val messageCallback = message
            // The alert adapter is rebuilt only when one of the three captured callbacks changes
            // or nothing is remembered yet. Boolean or does not short-circuit, so every changed()
            // call runs on every pass, which keeps the remembered slots in a stable order.
            val isChangedC = composer.changed(messageCallback)
            val errorCallback = error
            var modifier2 = isChangedC or composer.changed(errorCallback)
            val loadingCallback = isLoading
            modifier2 = modifier2 or composer.changed(loadingCallback)
            var objRemembered = composer.rememberedValue()
            if (modifier2 || objRemembered == Composer.Companion.getEmpty()) {
                // Mapping is by position: message becomes onMaximumSpeed, isLoading becomes
                // onLoudAlert and error becomes onToggleAlert. A selection therefore fires
                // message, then error, then isLoading.
                objRemembered = AlertSignalCallback(messageCallback, loadingCallback, errorCallback)
                composer.updateRememberedValue(objRemembered)
            }
            val p_inner = objRemembered as Function2<Boolean, AlertSignalTypes, Unit>
            val msgCallback = msg
            val isChangedC2 = composer.changed(msgCallback)
            var objRemembered2 = composer.rememberedValue()
            if (isChangedC2 || objRemembered2 == Composer.Companion.getEmpty()) {
                // This second remembered slot is keyed only on msg. Remembered values are read in
                // call order, so these rememberedValue calls must stay in this sequence.
                objRemembered2 = ClickCallback(msgCallback, 0)
                composer.updateRememberedValue(objRemembered2)
            }
            SoundSignalSelectorKt.soundSignalSelector(modifier123213, p_inner, objRemembered2 as Function0<Unit>, mnsgstr, null, boolean2, boolean3, true, false, false, false, soundAlertType, composer, 817889286, 6, 272)
            // The enabled flag picks one of two replace groups. The disabled group is empty but is
            // still opened and closed, so the composer finds a group in both cases.
            if (state.enabled) {
                composer.startReplaceGroup(-988290654)
                // The movable group is keyed by maximumSpeed. A new value gives the item a new
                // identity, so its remembered callback and subtitle lambda are created afresh
                // instead of reused.
                composer.startMovableGroup(-308974464, state.maximumSpeed)
                val clipModifier = ClipKt.clip(
                    modifier123213,
                    RoundedCornerShapeKt.RoundedCornerShape_0680j_4(AppTheme.current(composer, 0).shapes().cornerRadius())
                )
                // This callback is keyed on msg, like the selector's click callback, but it is
                // wrapped as variant 1 of ActionCallback. navigateCopy itself is passed to the
                // item directly, without remembering.
                val navigateCopyChanged = composer.changed(msgCallback)
                var navCopyObj = composer.rememberedValue()
                if (navigateCopyChanged || navCopyObj == Composer.Companion.getEmpty()) {
                    navCopyObj = ActionCallback(msgCallback, 1)
                    composer.updateRememberedValue(navCopyObj)
                }
                val navCopyCallback = navCopyObj as Function0<Unit>
                val cTypes: ComposableLambda = MaximumSpeedSingletons.title
                // The subtitle lambda is remembered across recompositions and is built from the
                // current state each pass.
                val rememberedComposable = ComposableLambdaKt.rememberComposableLambda(-250819831, true, MaximumSpeedSubtitle(state), composer, 54)
                DefaultItemKt.defaultItem(clipModifier, navigateCopy, navCopyCallback, 0.0f, 0.0f, null, null, cTypes as Function3<Any?, Any?, Any?, Any?>, rememberedComposable as Function3<Any?, Any?, Any?, Any?>, null, null, null, false, false, boolean2, false, false, false, 0L, composer, 113246208, 0, 507512)
                composer.endMovableGroup()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-986474364)
                composer.endReplaceGroup()
            }
            // Bottom spacer: at least 70dp, or 56dp plus the measured container height if that is larger
            val contextValue = context
            // Worked example in the converter's units: if dpToPx gives 140 for 70 and 112 for 56,
            // a container height of 0 yields max(140, 112) = 140, while a height of 100 yields
            // 212. The result is truncated to Int before it is converted back to dp.
            val minHeight = DisplayUtils.dpToPx(70, contextValue)
            val intSizeValue = containerSize.value.height.toFloat()

            SpacerKt.Spacer(
                modifier123213.height(
                    PixelUnits.pxToDp(
                        composer,
                        max(minHeight, DisplayUtils.dpToPx(56, contextValue) + intSizeValue).toInt()
                    )
                ),
                composer,
                0
            )
            // Closes the column node. Every child above, including the spacer, is emitted between
            // the node start and this call.
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // Skipped composition: the column and its children stay as previously emitted.
            composer.skipToGroupEnd()
        }
    }
}
