/*
 * Holds one captured value and a type code, and acts as a three-argument composable body. invoke
 * casts its arguments and sends them to one of three bodies. Type 0 draws a single-line,
 * end-aligned text from a State inside a Row. Type 1 hands a TextFieldSelectionManager, a modifier
 * and the composer onward. Any other type builds a Box that shows either a progress spinner or a
 * stop-session label, depending on a MutableState flag. Both bodies written here skip their work
 * when the composer's change flags show nothing new.
 */
package bledevices.ui

import androidx.compose.animation.c_2
import androidx.compose.animation.f_2
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.ui.dimens.LocalDimensions
import language.LanguageStringsKt
import rge.tech.usuarios.R
import theme2.ColorResources
import theme3.AppTypography
import theme3.FMXTheme

/**
 * Composable lambda bodies; [type] picks which one runs.
 */
class ComposeLambda(
    @JvmField val captured: Any?,
    @JvmField val type: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * p2 is the Composer and p3 the changed-flags Int for every type, while p1 is the scope or
     * modifier for the chosen body. Each branch casts without checking, so a captured value or
     * argument of another class throws ClassCastException.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? =
        when (type) {
            0 -> textItemContent(captured as State<*>, p1 as RowScope, p2 as Composer, p3 as Int)
            1 -> {
                val textFieldSelectionManager = captured as TextFieldSelectionManager
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val field = p3 as Int
                // Returns whatever this call returns; the other two branches return Unit.
                TextFieldSelectionManager_androidKt.c(textFieldSelectionManager, modifier, composer, field)
            }
            else -> stopButtonContent(captured as MutableState<*>, p1 as BoxScope, p2 as Composer, p3 as Int)
        }

    /**
     * Emits one Box layout node whose content follows isLoading: a spinner while it holds true, a
     * localized stop-session label otherwise.
     */
    private fun stopButtonContent(
        isLoading: MutableState<*>,
        scope: BoxScope,
        composer: Composer,
        changed: Int,
    ) {
        // The first argument is false only when changed and 0x11 equals 16, that is bit 4 set and
        // bit 0 clear. For example, changed = 16 gives 16 and may skip, while 17 gives 17 and 0
        // gives 0, and both run.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1038572570,
                    changed,
                    -1,
                    "nl.talririx.fmx.composables.parking.top_notification.StopParkingButton.<anonymous> (ParkingTopNotification.kt:565)",
                )
            }
            val companion = Modifier.Companion
            val alignment = Alignment.Companion
            // Aligns children top-start, and false keeps the box's minimum constraints from being
            // passed down to its children.
            val policy = maybeCachedBoxMeasurePolicy(alignment.TopStart, false)
            // The key hash, the current composition locals and the materialized modifier are all
            // read before the node is started, and all three are handed to the node below.
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val modifier = composer.materializeModifier(companion)
            val nodeCompanion = ComposeUiNode.Companion
            val constructor = nodeCompanion.Constructor
            // Without an applier this composer cannot emit layout nodes, so invalidApplier is
            // called before any node is started.
            if (composer.applier == null) {
                invalidApplier()
            }
            // On first composition (inserting) a new layout node is created from the constructor.
            // On recomposition the existing node is reused. Either path must be matched by the
            // endNode call further down.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // The measure policy, the locals, the key hash and the modifier are passed to the node
            // through this updater.
            val nodeComposer = Updater.constructor_impl(composer)
            f_2.c(nodeCompanion, nodeComposer, policy, nodeComposer, localMap)
            Updater.set_impl_2(
                nodeComposer,
                modifier,
                c_2.b(nodeCompanion, nodeComposer, hashCode, nodeComposer),
            )
            val boxScope: BoxScope = BoxScopeInstance
            // The cast fails unless the state holds a Boolean. Each branch opens a replace group
            // with its own key, so flipping the flag swaps the spinner group for the label group.
            if (isLoading.value as Boolean) {
                composer.startReplaceGroup(650500740)
                // The spinner is centred in the box, sized to the theme's medium size and tinted
                // with the inverse text colour.
                val aligned = with(boxScope) { companion.align(alignment.Center) }
                if (isTraceInProgress()) {
                    traceEventStart(
                        1387740929,
                        0,
                        -1,
                        "nl.talririx.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)",
                    )
                }
                // Each theme value comes from its CompositionLocal. The trace start and end around
                // each read run only while a trace is in progress.
                val dimensions = composer.consume(LocalDimensions.local)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                val sized = aligned.size(dimensions.sizes().medium())
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1728809788,
                        0,
                        -1,
                        "nl.talririx.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)",
                    )
                }
                val colors = composer.consume(ColorResources.LocalColors)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(
                    sized,
                    colors.palette().text().inverse(),
                    0.0f,
                    0L,
                    0,
                    0.0f,
                    composer,
                    0,
                    60,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1309019782)
                // The label comes from the localized string lookup for the shared stop-session
                // resource.
                val text = LanguageStringsKt.stringResourceLocale(
                    R.string.common_stop_session,
                    composer,
                    0,
                )
                if (isTraceInProgress()) {
                    traceEventStart(
                        309420516,
                        0,
                        -1,
                        "nl.talririx.design_lib.themes.FMXTheme.<get-typography> (Theme.kt:101)",
                    )
                }
                val typography = composer.consume(AppTypography.LocalTypography)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                val labelSmall = typography.labelSmall
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1728809788,
                        0,
                        -1,
                        "nl.talririx.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)",
                    )
                }
                val colors = composer.consume(ColorResources.LocalColors)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                // The label is bold (weight 700) and centred, in labelSmall, with the same inverse
                // text colour the spinner uses.
                TextKt.Text_Nvy7gAk(
                    text,
                    null,
                    colors.palette().text().inverse(),
                    null,
                    0L,
                    null,
                    FontWeight(700),
                    null,
                    0L,
                    null,
                    TextAlign.Center,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    labelSmall,
                    composer,
                    1572864,
                    0,
                    129978,
                )
                composer.endReplaceGroup()
            }
            // Closes the node opened by startReusableNode; both branches reach this line.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // With nothing changed and nothing forced, the group's earlier output is kept as it
            // is.
            composer.skipToGroupEnd()
        }
    }

    /**
     * Draws the string held by state as row text that takes the row's leftover width, sits on the
     * shared baseline and is cut off with an ellipsis when too long.
     */
    private fun textItemContent(
        state: State<*>,
        scope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // When bits 1 and 2 say nothing about the scope, composer.changed decides: it adds 4 if
        // the scope differs from the last call and 2 if it is the same.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        // Skips only when dirty and 0x13 equals 18: scope unchanged, bit 4 set, bit 0 clear. For
        // example, changed = 16 with the same scope gives dirty 18 and may skip. With a new scope
        // it gives dirty 20, which masks to 16, so the body runs.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    359267040,
                    dirty,
                    -1,
                    "nl.talririx.features.bledevices.composables.DeviceSettingsOther.<anonymous>.<anonymous> (DeviceSettingsOther.kt:63)",
                )
            }
            // weight(1f) gives the text whatever width is left in the row. The medium end padding
            // keeps it off the next item, and alignByBaseline lines it up with its neighbours'
            // text.
            val modifier = with(scope) {
                Modifier.Companion
                    .weight(1.0f)
                    .padding(end = FMXTheme.dimensions.spacing.medium)
                    .alignByBaseline()
            }
            // Throws if the state holds anything other than a String, including null.
            val value = state.value as String
            val color = FMXTheme.getColors(composer, 0).palette().text().secondary()
            val fontFamily: FontFamily = AppTypography.interFontFamily
            val style = AppTypography.titleMedium(FMXTheme.getTypography(composer, 0))
            val overflow = TextOverflow.Ellipsis
            // The text is end-aligned in the secondary text colour and the titleMedium style,
            // limited to one line and ended with an ellipsis when it overflows the weighted width.
            TextKt.Text_Nvy7gAk(
                value,
                modifier,
                color,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                TextAlign.End,
                0L,
                overflow,
                false,
                1,
                0,
                null,
                style,
                composer,
                0,
                24960,
                109560,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
