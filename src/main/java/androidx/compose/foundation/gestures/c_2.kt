/*
 * Holds two two-argument callbacks chosen by kind. Kind 0 forwards captured anchored-drag values
 * and two Floats to a helper. Kind 1 is a composable body that emits a row with centered text and
 * an optional image after it. For kind 1, captured1 must be a String and captured2 a nullable Int
 * resource id, and Compose calls it with the Composer and the change flags. The row's layout node
 * is built by hand: the measure policy, locals and modifier are set on it between
 * startReusableNode and endNode.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import app.ui.dimens.LocalDimensions
import kotlin.jvm.functions.Function2
import bledevices.ui.SemanticsLambda
import theme3.AppTypography
import java.io.Serializable

class c_2(
    @JvmField val captured1: Any?,
    @JvmField val captured2: Serializable?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * p0 and p1 are two Floats for kind 0, but the Composer and the Int change flags for kind 1.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? = when (kind) {
        0 -> AnchoredDraggableKt.f(
            captured1 as AnchoredDragScope,
            captured2 as kotlin.jvm.internal.j0_2,
            p0 as Float,
            p1 as Float,
        )

        else -> textRow(p0 as Composer, p1 as Int)
    }

    // kind = 1: a vertically centered row with the text and, when an icon is set, the icon after it
    @Suppress("UNCHECKED_CAST")
    private fun textRow(composer: Composer, changed: Int): Unit {
        val text = captured1 as String
        val iconRes: Number? = captured2 as Int?
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Trace markers run only while a trace is recording, so normal composition pays only
            // for the check.
            if (isTraceInProgress()) {
                traceEventStart(
                    816761176, changed, -1,
                    "nl.talririx.fmx.dialogs.composables.FMDialogLandscapeContentMultiline.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Dialogs.kt:672)"
                )
            }
            val centerVertically = Alignment.CenterVertically
            val arrangement = Arrangement
            if (isTraceInProgress()) {
                traceEventStart(
                    1387740929, 0, -1,
                    "nl.talririx.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)"
                )
            }
            // Reading this composition local makes the body recompose when the dimensions change;
            // the gap between the text and the icon comes from it.
            val dimensions = composer.consume(LocalDimensions)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            val spacing = arrangement.spacedBy(dimensions.spacing.itemGap)
            val companion = Modifier
            val policy = rowMeasurePolicy(spacing, centerVertically, composer, 48)
            // The key hash, the local map and the materialized modifier are read before the node
            // opens so they belong to this call site.
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val modifier = composer.materialize(companion)
            val companion1 = ComposeUiNode.Companion
            val constructor = companion1.Constructor
            // The composer must have an applier to emit a node; otherwise invalidApplier reports
            // the error.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // During first composition a new layout node is created; on recomposition the existing
            // node is reused in place.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val composer1 = Updater.`constructor-impl`(composer)
            // This helper call sets the measure policy and the composition locals on the node.
            androidx.compose.animation.f_2.c(companion1, composer1, policy, composer1, currentCompositionLocalMap)
            // This applies the materialized modifier to the node, together with the value the
            // helper derives from the key hash.
            Updater.`set-impl`(
                composer1, modifier,
                androidx.compose.animation.c_2.b(companion1, composer1, hashCode, composer1)
            )
            val instance = RowScopeInstance
            // The semantics lambda is stored once in the slot table and read back on later passes,
            // so recomposition neither allocates a new lambda nor changes the modifier.
            var textSemantics = composer.rememberedValue()
            val companion2 = Composer.Companion
            if (textSemantics === companion2.Empty) {
                textSemantics = SemanticsLambda(7)
                composer.updateRememberedValue(textSemantics)
            }
            val modifier1 = companion.semantics(
                properties = textSemantics as SemanticsPropertyReceiver.() -> Unit
            )
            val fontFamily: FontFamily = AppTypography.interFontFamily
            if (isTraceInProgress()) {
                traceEventStart(
                    309420516, 0, -1,
                    "nl.talririx.design_lib.themes.FMXTheme.<get-typography> (Theme.kt:101)"
                )
            }
            val typography: Typography = composer.consume(AppTypography.LocalTypography)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            // The text uses the title-small style taken from the current typography local, and it
            // is centered within its own bounds.
            val style = AppTypography.getTitleSmall(typography)
            Text(
                text = text,
                modifier = modifier1,
                textAlign = TextAlign.Center,
                style = style
            )
            // The two branches use different group keys, 430719030 and 430719031. Switching
            // between having an icon and having none therefore replaces the group instead of
            // matching the wrong slots.
            if (iconRes == null) {
                composer.startReplaceGroup(430719030)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(430719031)
                // The Int is a drawable resource id handed to painterResource; for example, a null
                // captured2 skips this branch entirely.
                val resId = iconRes.toInt()
                // The icon's semantics lambda is cached the same way as the text's, in the next
                // slot.
                var iconSemantics = composer.rememberedValue()
                if (iconSemantics === companion2.Empty) {
                    iconSemantics = androidx.compose.material.pullrefresh.h_2(2)
                    composer.updateRememberedValue(iconSemantics)
                }
                val modifier2 = companion.semantics(
                    properties = iconSemantics as SemanticsPropertyReceiver.() -> Unit
                )
                Image(
                    painter = painterResource(resId),
                    contentDescription = "",
                    modifier = modifier2
                )
                composer.endReplaceGroup()
            }
            // This closes the node opened by startReusableNode; every start needs this end or the
            // slot table falls out of balance.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps the row emitted earlier unchanged.
            composer.skipToGroupEnd()
        }
    }
}
