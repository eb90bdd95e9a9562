/*
 * Emits Compose content for a three-argument composable lambda, chosen by index. Index 0 forwards
 * to WindowInsetsConnection_androidKt.b, and index 1 is an empty row body that only traces or
 * skips. Any other index draws a six-cell SMS code field. The field nests a centered box, a row
 * and six cell boxes by hand. Each node is created when the composer is inserting and reused
 * otherwise, and the nodes are closed innermost first.
 */
package androidx.compose.foundation.layout

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.c_2
import androidx.compose.animation.f_2
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.dimens.LocalDimensions
import app.ui.typography.TextSizes
import app.codec2.CharSequences
import theme3.FMXTheme

/**
 * Each instance holds one index and runs only that branch. The arguments arrive untyped and are
 * cast per branch, so a mismatched argument throws ClassCastException.
 */
class d3_2(index: Int) : Function3<Any?, Any?, Any?, Any?> {

    @JvmField
    val a: Int = index

    /**
     * In both composable branches p2 is the Composer and p3 is the changed bit mask, and each
     * returns Unit after emitting or skipping.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (a) {
            0 -> WindowInsetsConnection_androidKt.b(p1 as Modifier, p2 as Composer, p3 as Int)
            1 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // The body runs unless the masked bits equal 16, in which case the composer may
                // skip. The lowest bit goes in as the second argument. Apart from optional trace
                // markers the body emits nothing.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1583029773, changed, -1,
                            "com.example.fmx.composables.settings.warnings.preventfines.ComposableSingletons\$DisabledSpeedCamsKt.lambda\$-1583029773.<anonymous> (DisabledSpeedCams.kt:117)",
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val inputText = p1 as String
                val composer = p2 as Composer
                var changed = p3 as Int
                // Bits 1 and 2 of changed describe inputText. When they are 0 the caller gave no
                // information, so the composer is asked and 4 (different) or 2 (same) is merged
                // in.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(inputText)) 4 else 2
                }
                // The group can be skipped only when the masked bits equal 18. Example: the caller
                // passes 16 and the text is unchanged, giving 18, so the composer may skip. If the
                // text changed, 20 masks to 16 and the field recomposes.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1686016083, changed, -1,
                            "com.example.design_lib.composables.texts.SMSCodeTextField.<anonymous> (SMSCodeTextField.kt:58)",
                        )
                    }
                    val modifierCompanion = Modifier.Companion
                    val alignmentCompanion = Alignment.Companion

                    // Outer box, centering its content
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion.Center, false)
                    // The key hash, local map and materialized modifier are read before the node
                    // starts, so the updater calls below can attach them to the new or reused box
                    // node.
                    val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val boxLocalMap = composer.currentCompositionLocalMap
                    val boxModifier = composer.materializeModifier(modifierCompanion)
                    val nodeCompanion = ComposeUiNode.Companion
                    val boxConstructor = nodeCompanion.Constructor
                    // An absent applier is reported through invalidApplier before any node is
                    // touched.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // startReusableNode must come before createNode or useNode. During insertion a
                    // fresh layout node is created; otherwise the node already in this slot is
                    // reused. Each start is matched by an endNode further down.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(boxConstructor)
                    } else {
                        composer.useNode()
                    }
                    // The updater writes the measure policy, composition locals, key hash and
                    // modifier to the current node. The same sequence repeats for the row and for
                    // each cell.
                    val boxUpdater = Updater.constructor_impl(composer)
                    f_2.c(nodeCompanion, boxUpdater, boxPolicy, boxUpdater, boxLocalMap)
                    Updater.set_impl_2(boxUpdater, boxModifier, c_2.b(nodeCompanion, boxUpdater, boxKeyHash, boxUpdater))

                    // Row holding the digit cells
                    val rowModifier = modifierCompanion.wrapContentSize().animateContentSize()
                    // The row places cells from the start, aligned to the top. The wrapContentSize
                    // and animateContentSize modifiers above let the row's size animate as its
                    // content changes.
                    val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, alignmentCompanion.Top, composer, 0)
                    val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materializeModifier(rowModifier)
                    val rowConstructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowConstructor)
                    } else {
                        composer.useNode()
                    }
                    val rowUpdater = Updater.constructor_impl(composer)
                    f_2.c(nodeCompanion, rowUpdater, rowPolicy, rowUpdater, rowLocalMap)
                    Updater.set_impl_2(rowUpdater, rowMaterialized, c_2.b(nodeCompanion, rowUpdater, rowKeyHash, rowUpdater))

                    composer.startReplaceGroup(-1063663459)
                    // Exactly six cells are built whatever the input length, so characters past
                    // index 5 are not shown.
                    for (i in 0 until 6) {
                        // A null digit selects the dot placeholder below; a non-null one becomes
                        // the cell's text.
                        val digit = CharSequences.charAtOrNull(i, inputText)
                        // Spacer between each group of three digits
                        if (i % 3 == 0 && i != 0) {
                            // With i from 0 to 5, only i = 3 passes the test. The layout is
                            // therefore three cells, one medium-width spacer, then three cells.
                            composer.startReplaceGroup(-1869128548)
                            val spacerModifier = Modifier.Companion
                            if (isTraceInProgress()) {
                                traceEventStart(
                                    1387740929, 6, -1,
                                    "com.example.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)",
                                )
                            }
                            val dimensions = composer.consume(LocalDimensions.compositionLocal)
                            if (isTraceInProgress()) {
                                traceEventEnd()
                            }
                            SpacerKt.Spacer(spacerModifier.width(dimensions.spacing().medium()), composer, 0)
                            composer.endReplaceGroup()
                        } else {
                            // An empty group with its own key keeps the group structure aligned
                            // when no spacer is drawn, so switching branches replaces slots
                            // instead of mismatching them.
                            composer.startReplaceGroup(-1869012267)
                            composer.endReplaceGroup()
                        }

                        // Cell box for a single digit
                        val cellBase = Modifier.Companion
                        // Each cell is a fixed square the size of a medium icon, with its content
                        // centered, so digits and dots share the same slot.
                        val cellModifier = cellBase.size(FMXTheme.getDimensions(composer, 6).iconSizes().medium())
                        val cellPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                        val cellKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                        val cellLocalMap = composer.currentCompositionLocalMap
                        val cellMaterialized = composer.materializeModifier(cellModifier)
                        val cellNodeCompanion = ComposeUiNode.Companion
                        val cellConstructor = cellNodeCompanion.Constructor
                        if (composer.applier == null) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(cellConstructor)
                        } else {
                            composer.useNode()
                        }
                        val cellUpdater = Updater.constructor_impl(composer)
                        f_2.c(cellNodeCompanion, cellUpdater, cellPolicy, cellUpdater, cellLocalMap)
                        Updater.set_impl_2(
                            cellUpdater,
                            cellMaterialized,
                            c_2.b(cellNodeCompanion, cellUpdater, cellKeyHash, cellUpdater),
                        )

                        // digitShown carries the text branch's outcome to the placeholder branch,
                        // so each cell draws either its text or a dot, not both.
                        var digitShown = false
                        // Each branch opens its own keyed group, even when empty, so composition
                        // can tell which branch ran last time.
                        if (digit == null) {
                            composer.startReplaceGroup(-1350339447)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-1350339446)
                            val text = digit.toString()
                            val fontSize = TextSizes.large(composer, 6)
                            val lineHeight = 31.2.sp
                            val letterSpacing = 8.sp
                            val fontFamily = FontFamily(Font(rge.tech.usuarios.R.font.inter))
                            val fontWeight = FontWeight.W600
                            TextKt.Text_Nvy7gAk(
                                text, null,
                                FMXTheme.colors.textPrimary, null, fontSize, null,
                                fontWeight, fontFamily, letterSpacing, null, null, lineHeight, 0, false, 1, 0, null, null, composer,
                                102236160, 24624, 243242,
                            )
                            composer.endReplaceGroup()
                            digitShown = true
                        }
                        // Dot placeholder for a digit not yet entered
                        if (!digitShown) {
                            // The dot is clipped to a circle, filled with the theme's on-primary
                            // default color and sized as an extra-small icon. The cell box centers
                            // it.
                            composer.startReplaceGroup(-1349722856)
                            BoxKt.Box(
                                cellBase
                                    .clip(CircleShape)
                                    .background(FMXTheme.getColors(composer, 6).primary().on().default())
                                    .size(FMXTheme.getDimensions(composer, 6).iconSizes().extraSmall()),
                                composer,
                                0,
                            )
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(1064819370)
                            composer.endReplaceGroup()
                        }
                        // Closes this cell's node inside the loop, so all six cells become
                        // children of the row.
                        composer.endNode()
                    }
                    // Closes the loop group, then the row node, then the outer box, in reverse
                    // order of opening. Any other order would unbalance the composer's groups.
                    composer.endReplaceGroup()
                    composer.endNode()
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When skipped, the previous box, row and cells stay as they were composed.
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
