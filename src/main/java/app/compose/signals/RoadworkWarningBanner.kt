package app.compose.signals

import android.content.Context
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.pager.PagerKt
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.p5_2
import androidx.compose.material3.r5_2
import androidx.compose.material3.s5_2
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnitKt
import density.DensityConversions
import theme3.AppTheme
import theme2.AppColors
import theme3.ThemeLocals
import infocallbacks.InfoClickCallback
import kotlinx.coroutines.CoroutineScope
import layoututil.ColumnArrangement
import layoututil.SectionModifiers
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType
import resources.StringResources
import rge.tech.usuarios.R
import screen.ScreenArrangement
import screen.ScreenColors
import settingscallbacks.ToggleCallback
import settingsui.SettingsSwitch
import spacing.ScreenPadding
import typography.FontSizes
import app.flow.DpConverter as DisplayUnits
import warnings.IncidentPreviewItem
import warnings.WarningPreviewHeader
import warnings.WarningSettings
import theme3.FMXTheme

class RoadworkWarningBanner(
    val modifier: Modifier,
    val scrollState: ScrollState,
    val isEnabled: Boolean,
    val settingsState: WarningSettings.Roadwork,
    val coroutineScope: CoroutineScope,
    val pagerState: PagerState,
    val onPreviousClick: Function2<Any?, Any?, Any?>,
    val onNextClick: Function2<Any?, Any?, Any?>,
    val onCompleted: Function0<Unit>,
    val context: Context,
    val onSoundAtBeginningChanged: Function2<Any?, Any?, Any?>,
    val onSoundAtEndChanged: Function2<Any?, Any?, Any?>,
    val measuredSize: MutableState<IntSize>
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // Bits 0 and 4 of changed show whether the parameters are known to be unchanged.
        // shouldExecute lets the body skip only when nothing may have changed. When it skips,
        // skipToGroupEnd at the bottom keeps the previous output.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1537792540, changed, -1, "com.example.fmx.composables.settings.warnings.delays.SettingsWarningsRoadwork.<anonymous> (SettingsWarningsRoadwork.kt:94)")
            }
            // Background is applied before the padding, so the horizontal padding is painted in
            // the screen colour too. verticalScroll wraps the padded area, so everything inside
            // the column scrolls.
            val columnModifier: Modifier = ScrollKt.`verticalScroll$default`(
                PaddingKt.`padding_VpY3zN4$default`(
                    BackgroundKt.`background_bw27NRU$default`(
                        SizeKt.`fillMaxSize$default`(
                            modifier, 0.0f, 1, null
                        ), ScreenColors.background(composer, 0), null, 2, null
                    ), ScreenPadding.horizontal(composer, 0), 0.0f, 2, null
                ), scrollState, false, null, false, 14, null
            )
            val alignment = Alignment.Companion
            val centerHorizontally = alignment.getCenterHorizontally()
            val arrangement = Arrangement.INSTANCE
            val columnPolicy = ColumnKt.columnMeasurePolicy(
                ScreenArrangement.vertical(composer, 0, arrangement),
                centerHorizontally,
                composer,
                48
            )
            // The key hash is read before the node starts. This ties the column's saved state to
            // this position in the composition.
            val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()

            val compositionLocalMap = composer.getCurrentCompositionLocalMap()
            val columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier)
            val nodeFactory = ComposeUiNode.Companion
            val columnConstructor = nodeFactory.getConstructor()
            // A null applier means there is no UI tree to emit into, and invalidApplier throws
            // rather than building a detached node.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // The first composition creates the node. Later recompositions reuse the node already
            // in the slot table.
            if (composer.getInserting()) {
                composer.createNode(columnConstructor)
            } else {
                composer.useNode()
            }
            val columnUpdater = Updater.constructor_impl(composer)
            androidx.compose.animation.f_2.c(
                nodeFactory,
                columnUpdater,
                columnPolicy,
                columnUpdater,
                compositionLocalMap
            )
            // The materialized modifier and key hash are written after the measure policy. The
            // column needs its layout rules and modifier before its children are emitted.
            Updater.set_impl_2(
                columnUpdater,
                columnMaterialized,
                androidx.compose.animation.c_2.b(nodeFactory, columnUpdater, columnKeyHash, columnUpdater)
            )
            val columnScopeInstance = ColumnScopeInstance.INSTANCE
            // Both preview items are rebuilt on every recomposition and are passed into the pager
            // page below.
            val titleItem = WarningPreviewHeader(R.drawable.ic_road_works, StringResources.text(R.string.road_works, composer, 0))
            val pinItem = IncidentPreviewItem(
                StringResources.text(R.string.road_works, composer, 0),
                StringResources.formatted(R.string.common_km_hud, arrayOf<Any>("1.9"), composer),
                AppTheme.colors(composer, 0).accent().main(),
                Incident().apply {
                    this.setIncidentType(IncidentType.ALRAREX)
                },
                false
            )
            val modifierBoxScope = Modifier.Companion
            // The box aligns children top-start and is created with propagateMinConstraints set to
            // false.
            val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false)
            val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val boxLocalMap = composer.getCurrentCompositionLocalMap()
            val boxMaterialized = ComposedModifierKt.materializeModifier(composer, modifierBoxScope)
            val boxConstructor = nodeFactory.getConstructor()
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(boxConstructor)
            } else {
                composer.useNode()
            }
            val boxUpdater = Updater.constructor_impl(composer)
            androidx.compose.animation.f_2.c(
                nodeFactory,
                boxUpdater,
                boxPolicy,
                boxUpdater,
                boxLocalMap
            )
            Updater.set_impl_2(
                boxUpdater,
                boxMaterialized,
                androidx.compose.animation.c_2.b(nodeFactory, boxUpdater, boxKeyHash, boxUpdater)
            )
            val scopeInstance = BoxScopeInstance.INSTANCE
            val enabled = isEnabled
            val state = settingsState
            // The lambda key must stay the same across recompositions so the page lambda keeps its
            // slot. Capturing enabled and state means pages redraw when either changes.
            val pagerComp = ComposableLambdaKt.rememberComposableLambda(
                1198404897, true, RoadworkPagerPage(enabled, state, titleItem, pinItem), composer, 54
            )
            val pager = pagerState
            // The pager gets a plain Modifier and sizes to its pages. The indicator row is drawn
            // on top of it inside the same box.
            PagerKt.HorizontalPager__8jOkeI(
                pager, modifierBoxScope, null, null, 0, 0.0f, null, null, false, false, null, null, null, null,
                pagerComp as Function4<PagerScope, Int, Composer, Int, Unit>, composer, 48, 24576, 16380
            )

            // Page indicator row at the bottom of the pager
            val center = arrangement.getCenter()
            val centerVertically = alignment.getCenterVertically()
            // The bottom padding comes before the half-alpha overlay background, so that inset
            // stays untinted. The small spacing padding is inside the tinted area around the dots.
            val indicatorModifier = PaddingKt.padding_3ABfNKs(
                scopeInstance.align(
                    BackgroundKt.`background_bw27NRU$default`(
                        androidx.credentials.i_2.c(
                            PaddingKt.`padding_qDBjuR0$default`(
                                modifierBoxScope,
                                0.0f,
                                0.0f,
                                0.0f,
                                FMXTheme.dimensions.spacing.medium,
                                7,
                                null
                            ),
                            composer,
                            0
                        ),
                        Color.`copy_wmQWz5c$default`(
                            AppTheme.colors(composer, 0).surface().overlay().color(),
                            0.5f,
                            0.0f,
                            0.0f,
                            0.0f,
                            14,
                            null
                        ),
                        null, 2, null
                    ), alignment.getBottomCenter()
                ),
                AppTheme.dimensions(composer, 0).spacing().small()
            )
            val rowPolicy = RowKt.rowMeasurePolicy(
                center,
                centerVertically,
                composer,
                54
            )
            val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val rowLocalMap = composer.getCurrentCompositionLocalMap()
            val rowMaterialized = ComposedModifierKt.materializeModifier(composer, indicatorModifier)
            val rowConstructor = nodeFactory.getConstructor()
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(rowConstructor)
            } else {
                composer.useNode()
            }
            val rowUpdater = Updater.constructor_impl(composer)
            androidx.compose.animation.f_2.c(
                nodeFactory,
                rowUpdater,
                rowPolicy,
                rowUpdater,
                rowLocalMap
            )
            Updater.set_impl_2(
                rowUpdater,
                rowMaterialized,
                androidx.compose.animation.c_2.b(nodeFactory, rowUpdater, rowKeyHash, rowUpdater)
            )
            val rowScopeInstance = RowScopeInstance.INSTANCE
            // The loop sits in its own replace group, so a change in page count does not shift the
            // slots of the switches that follow.
            composer.startReplaceGroup(-1826121378)
            // The page count is read once per composition. With zero pages the row is emitted
            // empty.
            val pageCount = pager.getPageCount()
            for (pageIndex in 0 until pageCount) {
                // Selection follows getCurrentPage, so the highlighted dot changes whenever the
                // pager reports a new current page.
                val isSelected = pager.getCurrentPage() == pageIndex
                val paddedModifier = PaddingKt.padding_3ABfNKs(
                    Modifier.Companion, Dp.constructor_impl(4.0f)
                )
                // Padding wraps the size, so each dot takes its size plus 4dp on every side. A
                // selected dot takes 18dp and the others 16dp, so two pages fill 34dp. The clip
                // follows the size, so only the dot is rounded.
                val size = Dp.constructor_impl(if (isSelected) 10.0f else 8.0f)
                val dotModifier = ClipKt.clip(SizeKt.size_3ABfNKs(paddedModifier, size), RoundedCornerShapeKt.getCircleShape())
                val dotColor: Long
                if (isSelected) {
                    // Each branch has its own group key, so moving the selection swaps groups
                    // instead of reusing the other branch's slots.
                    composer.startReplaceGroup(8730522)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1728809788, 0, -1, "com.example.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)")
                    }
                    // The colours are read straight from LocalColors. Recomposition follows theme
                    // changes.
                    val colors: AppColors = composer.consume(ThemeLocals.LocalColors)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                    dotColor = colors.accent().main()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(8734203)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1728809788, 0, -1, "com.example.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)")
                    }
                    val colors: AppColors = composer.consume(ThemeLocals.LocalColors)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                    dotColor = colors.neutral().muted()
                    composer.endReplaceGroup()
                }
                BoxKt.Box(
                    BackgroundKt.`background_bw27NRU$default`(
                        dotModifier,
                        dotColor,
                        null,
                        2,
                        null
                    ),
                    composer,
                    0
                )
            }
            // The close order must mirror the opens. First the loop group, then the row node, then
            // the box node. The column stays open until the end.
            composer.endReplaceGroup()
            composer.endNode()
            composer.endNode()
            val sectionModifier = Modifier.Companion
            val switchModifier = SectionModifiers.section(composer, 0, sectionModifier)
            val warningTitle = StringResources.text(R.string.common_warning, composer, 0)
            // This is false only when the screen is enabled and the roadwork setting is off. A
            // disabled screen always shows the switch as on.
            val warningChecked = !(isEnabled && !settingsState.enabled)
            val launchScope = coroutineScope
            val togglePager = pagerState
            // A non-short-circuit or is used here, so every changed() call runs each time. That
            // keeps the slot reads in the same order on every recomposition.
            val scopeOrPagerChanged = composer.changedInstance(launchScope) or composer.changed(togglePager)
            val previous = onPreviousClick
            val previousChanged = scopeOrPagerChanged or composer.changed(previous)
            val next = onNextClick
            val nextChanged = previousChanged or composer.changed(next)
            var warningToggle = composer.rememberedValue()
            // The toggle is rebuilt when the scope, pager or either click handler changes, because
            // all four are captured in WarningToggleCallback.
            if (nextChanged || warningToggle === Composer.Companion.getEmpty()) {
                warningToggle = WarningToggleCallback(previous, next, launchScope, togglePager)
                composer.updateRememberedValue(warningToggle)
            }
            val infoListener = onCompleted
            val infoChanged = composer.changed(infoListener)
            var warningInfo = composer.rememberedValue()
            // The info callback is rebuilt only when onCompleted changes.
            if (infoChanged || warningInfo === Composer.Companion.getEmpty()) {
                warningInfo = p5_2(infoListener, 3)
                composer.updateRememberedValue(warningInfo)
            }
            // isEnabled is passed as the enabled flag, so a disabled screen shows the switch but
            // greys it out.
            SettingsSwitch.toggleRow(
                switchModifier,
                warningToggle as Function1<Boolean, Unit>,
                warningInfo as Function0<Unit>,
                warningTitle,
                0L,
                warningChecked,
                isEnabled,
                null,
                false,
                false,
                0,
                0L,
                composer,
                0,
                0,
                32560
            )
            // The sound options and the spacer exist only while the setting is on. The else branch
            // opens an empty group with its own key, so both shapes of the composition stay apart.
            if (settingsState.enabled) {
                composer.startReplaceGroup(-160074913)
                // The sound column is clipped to the medium corner radius, so both sound rows
                // share one rounded block.
                val soundModifier =
                    ClipKt.clip(sectionModifier, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(AppTheme.dimensions(composer, 0).corners().medium()))
                val soundPolicy = ColumnKt.columnMeasurePolicy(
                    ColumnArrangement.vertical(composer, 0, Arrangement.INSTANCE),
                    Alignment.Companion.getStart(),
                    composer,
                    0
                )
                val soundKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val soundLocalMap = composer.getCurrentCompositionLocalMap()
                val soundMaterialized = ComposedModifierKt.materializeModifier(composer, soundModifier)
                val soundNodeFactory = ComposeUiNode.Companion
                val soundConstructor = soundNodeFactory.getConstructor()
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.getInserting()) {
                    composer.createNode(soundConstructor)
                } else {
                    composer.useNode()
                }
                val soundUpdater = Updater.constructor_impl(composer)
                androidx.compose.animation.f_2.c(
                    soundNodeFactory,
                    soundUpdater,
                    soundPolicy,
                    soundUpdater,
                    soundLocalMap
                )
                Updater.set_impl_2(
                    soundUpdater,
                    soundMaterialized,
                    androidx.compose.animation.c_2.b(soundNodeFactory, soundUpdater, soundKeyHash, soundUpdater)
                )

                val listElement = ColumnScopeInstance.INSTANCE
                val playBeep = StringResources.text(R.string.play_sound_at_beginning, composer, 0)
                val playAtBeginning = settingsState.soundAtBeginning
                val beginningListener = onSoundAtBeginningChanged
                // The toggle captures settingsState. Without the changedInstance check a new
                // settings instance would be ignored by the old callback.
                val beginningChanged = composer.changed(beginningListener) or composer.changedInstance(settingsState)
                var beginningToggle = composer.rememberedValue()
                if (beginningChanged || beginningToggle === Composer.Companion.getEmpty()) {
                    beginningToggle = ToggleCallback(2, beginningListener, settingsState)
                    composer.updateRememberedValue(beginningToggle)
                }

                // Each row remembers its own info callback, even though all of them wrap the same
                // onCompleted. The remembered slots are read in a fixed order.
                val beginningInfoChanged = composer.changed(infoListener)
                var beginningInfo = composer.rememberedValue()
                if (beginningInfoChanged || beginningInfo === Composer.Companion.getEmpty()) {
                    beginningInfo = r5_2(infoListener, 4)
                    composer.updateRememberedValue(beginningInfo)
                }
                SettingsSwitch.toggleRow(
                    sectionModifier,
                    beginningToggle as Function1<Boolean, Unit>,
                    beginningInfo as Function0<Unit>,
                    playBeep,
                    0L,
                    playAtBeginning,
                    isEnabled,
                    null,
                    false,
                    false,
                    0,
                    0L,
                    composer,
                    6,
                    0,
                    32560
                )
                val playEnd = StringResources.text(R.string.play_sound_at_end, composer, 0)
                val checked = settingsState.soundAtEnd
                val atEndListener = onSoundAtEndChanged
                // This follows the same rebuild rule as the beginning toggle, because this
                // callback also captures settingsState.
                val atEndChanged = composer.changed(atEndListener) or composer.changedInstance(settingsState)
                var atEndToggle = composer.rememberedValue()
                if (atEndChanged || atEndToggle === Composer.Companion.getEmpty()) {
                    atEndToggle = s5_2(1, atEndListener, settingsState)
                    composer.updateRememberedValue(atEndToggle)
                }
                val atEndInfoChanged = composer.changed(infoListener)
                var atEndInfo = composer.rememberedValue()
                if (atEndInfoChanged || atEndInfo === Composer.Companion.getEmpty()) {
                    atEndInfo = InfoClickCallback(infoListener, 3)
                    composer.updateRememberedValue(atEndInfo)
                }
                SettingsSwitch.toggleRow(
                    sectionModifier,
                    atEndToggle as Function1<Boolean, Unit>,
                    atEndInfo as Function0<Unit>,
                    playEnd,
                    0L,
                    checked,
                    isEnabled,
                    null,
                    false,
                    false,
                    0,
                    0L,
                    composer,
                    6,
                    0,
                    32560
                )
                // The sound column closes here, so the subtext and spacer become siblings in the
                // outer column.
                composer.endNode()
                // Short explanation when no sound is enabled, the extended one otherwise
                val subtextGroupKey: Int
                val subtextRes: Int
                // The short text is used only when both sounds are off. Each resource gets its own
                // group key, so switching text replaces the group.
                if (!settingsState.soundAtBeginning && !settingsState.soundAtEnd) {
                    subtextGroupKey = 2073098419
                    subtextRes = R.string.subtextSignalSettingsShort
                } else {
                    subtextGroupKey = 2073094646
                    subtextRes = R.string.subtextSignalSettingsExtended
                }
                val subtext = androidx.media3.exoplayer.audio.a_2.a(composer, subtextGroupKey, subtextRes, composer, 0)
                val subtextColor = FMXTheme.colors.textSecondary
                val lineHeight = TextUnitKt.getSp(21)
                TextKt.Text_Nvy7gAk(
                    subtext, null, subtextColor, null, FontSizes.body(composer, 0), null, FontWeight.Companion.getW400(), null,
                    0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 1572864, 48, 260010
                )
                // Leave room below the content: at least 70dp, or 56dp plus the measured height
                val minimumSpace = DisplayUnits.dpToPx(70, context)
                // IntSize keeps the width in the high 32 bits and the height in the low 32 bits.
                // The mask keeps the height in pixels. For example, width 1080 and height 300 give
                // 300.
                val measuredHeight = (measuredSize.getValue().unbox_impl() and 0xffffffffL).toInt().toFloat()
                // Take the larger value in pixels, truncate it with toInt, then convert it back to
                // dp. If the two dpToPx calls returned 140 and 112 and the height were 100, the
                // spacer would be 212 px.
                SpacerKt.Spacer(
                    SizeKt.height_3ABfNKs(
                        sectionModifier,
                        DensityConversions.pxToDp(composer, Math.max(minimumSpace, DisplayUnits.dpToPx(56, context) + measuredHeight).toInt())
                    ),
                    composer, 0
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-157821368)
                composer.endReplaceGroup()
            }
            // This closes the outer column opened at the top.
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
