/*
 * Builds the side menu sheet as a Compose UI tree by emitting layout nodes directly through the
 * Composer. The single invoke method draws a column with rounded top corners that holds a header
 * and a box. The box holds a shadow, shown once the list is scrolled, and a vertically scrolling
 * column of sections: an optional banner, speed-trap and traffic-jam warnings, an optional dash
 * entry, feature entries, history and trip entries, and feedback, rating and about entries. Which
 * sections appear depends on flags from the formatter composition local, the widget context local
 * and the showExtras state. Every click handler is remembered in the slot table and rebuilt only
 * when the inputs it captures change. Each opened node or group must be closed in matching order.
 */
package app.menu

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.o8_2
import androidx.compose.material.p8_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getCurrentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.zIndex
import app.account2.AccountFetchAction
import app.click.IndexedStateAction
import app.compose.defaults.ActionRunnable
import dialogs.AnimationEndHandler
import app.handlers.StateActionHandler
import app.main.ui.MainActionLambda
import app.main.ui.MainActivityRunnable
import account.UserProfile
import app.menu3.AboutAppMenuItem
import app.menu3.AchievementsMenuItem
import app.menu3.SolvotixMenuItem
import app.menu3.BottomShadow
import app.menu3.DashMenuItem
import app.menu3.FeedbackAndSupportMenuItem
import app.menu3.PribeTraMenuItem
import app.menu3.FuelMenuItem
import app.menu3.HardwareMenuItem
import app.menu3.MenuHeaderContainer
import app.menu3.ParkingMenuItem
import app.menu3.RateAppMenuItem
import app.menu3.SpeedTrapMenuItem
import app.menu3.NorsavexMenuItem
import app.menu3.TrafficJamMenuItem
import app.menu3.TalveRaMenuItem
import app.scroll.ScrollStateLambda
import app.settings5.PreferenceKeys
import app.ui.compose3.ThemeUtils
import app.ui.composables3.CompositionLocals
import app.upload.DismissDialogAction
import app.devicesettings.MapSourceLambda
import theme3.spacedByTheme
import composables.texts.DorneDor
import composables.texts.SurfaceContentType
import language.localizedString
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.models.enums.HardwareStatus
import nl.talririx.models.data.account.UserAccountFM
import nl.talririx.parking.domain.model.Parking4411Session
import theme3.FMXTheme
import app.ui.compose3.roundedClip

/**
 * Implements the (Composer, Int) -> Unit function type, so an instance can be passed wherever
 * composable content of that shape is expected. All inputs come in as constructor properties,
 * mostly State holders. Reading their value inside invoke subscribes this content to those states,
 * so a new value recomposes the menu.
 */
class MenuScreenContent(
    val viewModel: MenuViewModel,
    val onAction: (Any?) -> Unit,
    val userAccount: State<UserAccountFM?>,
    val menuState: State<MenuState>,
    val modifier: Modifier,
    val countryCode: State<Int>,
    val countryName: State<Int?>,
    val minLimit: State<Int?>,
    val maxLimit: State<Int?>,
    val context: Context,
    val parkingSession: State<Parking4411Session?>,
    val norsavexEnabled: State<Boolean?>,
    val hardwareStatus: State<HardwareStatus?>,
    val pendingAccount: MutableState<*>,
    val showExtras: State<Boolean>,
) : (Composer, Int) -> Unit {
    /**
     * The int argument carries the caller's change flags. The body either emits the whole menu
     * tree or skips it as one group.
     */
    override fun invoke(
        composer: Composer,
        int: Int
    ) {
        // The body runs unless the low two bits equal 2, which marks that no input was reported
        // changed, and the composer is then allowed to skip. For example, int = 2 gives (2 and 3)
        // = 2, so the first argument is false and a skip is possible, while int = 0 gives true and
        // the tree is emitted. When skipped, the else branch keeps the earlier output.
        if (composer.shouldExecute((int and 3) != 2, int and 1)) {
            // A trace section is recorded only while tracing is active. It must be closed by the
            // traceEventEnd call at the end of the body.
            if (isTraceInProgress()) {
                traceEventStart(
                    -593328883,
                    int,
                    -1,
                    "nl.talririx.menu.presentation.MenuScreen.<anonymous> (MenuScreen.kt:318)"
                )
            }

            // The same widget context local is read again when deciding on the dash section, so
            // both reads see the value provided above this content.
            val widgetContextLocal = CompositionLocals.LocalWidgetContext
            val surfaceContentType = composer.consume(widgetContextLocal)
            // The formatter supplies the feature flags that decide whether the dash, parking,
            // norsavex, hardware, TalveRa and fuel entries are emitted.
            val formatter = composer.consume(CompositionLocals.LocalFormatter)
            val companion = Modifier
            // This first background comes before the clip in the chain, so it fills the full
            // rectangle and shows through the cut-off corners. The second background in
            // sheetModifier comes after the clip and follows the rounded shape.
            val backgroundModifier = companion.background(FMXTheme.colors.permissions.abstracts.low)
            // The radius is used for the two top corners only. With 26.6 this gives topStart =
            // topEnd = 26.6 dp, while the bottom corners keep the default of zero and stay square.
            val cornerRadius = 26.6.toFloat()
            // Sheet with rounded top corners only
            val sheetModifier = backgroundModifier
                .clip(RoundedCornerShape(topStart = Dp(cornerRadius), topEnd = Dp(cornerRadius)))
                .background(FMXTheme.colors(composer, 0).background().menu())
            val arrangement = Arrangement
            val top = arrangement.Top
            val alignment = Alignment
            val uiNode = ComposeUiNode.Companion
            // Composer.Empty is what rememberedValue returns when the slot has never been filled.
            // Each remember block below compares against it to build its value on first
            // composition.
            val empty = Composer.Empty

            // The root column stacks its children from the top and aligns them at the start: the
            // header first, then the box that holds the list.
            val rootPolicy = columnMeasurePolicy(top, alignment.Start, composer, 0)
            val rootKeyHash = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val rootLocalMap = composer.currentCompositionLocalMap
            // The modifier chain is materialized with the composer's current state before being
            // handed to the node.
            val rootModifier = composer.materializeModifier(sheetModifier)
            val rootFactory = uiNode.Constructor
            // Every node in this method is emitted the same way: check the applier, open a
            // reusable node, create it on first insertion or reuse the existing one, hand it the
            // policy, locals, key hash and modifier, emit the children, then call endNode.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // This root node stays open until the last of the three endNode calls at the end of
            // the body. Children emitted before that call become its children.
            composer.startReusableNode()
            if (composer.inserting) {
                // The node is created only while inserting, meaning the first time this position
                // is composed. Later recompositions take the useNode branch and keep the same
                // node.
                composer.createNode(rootFactory)
            } else {
                composer.useNode()
            }
            val rootComposer = Updater.constructor_impl(composer)
            androidx.compose.animation.f_2.c(uiNode, rootComposer, rootPolicy, rootComposer, rootLocalMap)
            Updater.set_impl_2(
                rootComposer, rootModifier,
                androidx.compose.animation.c_2.b(uiNode, rootComposer, rootKeyHash, rootComposer)
            )

            // The scroll position starts at offset 0 and is kept across recompositions. This one
            // state is shared by the derived flag below and by the verticalScroll modifier on the
            // list column.
            val scrollState = rememberScrollState(0, composer, 0, 1)
            // This is remembered without keys, so the derived state is built once. That is enough
            // because the scrollState it captures is itself remembered. derivedStateOf notifies
            // its readers only when the derived result changes, not on every scroll offset change.
            var scrolledState = composer.rememberedValue()
            if (scrolledState === empty) {
                scrolledState = derivedStateOf(ScrollStateLambda(scrollState, 1))
                composer.updateRememberedValue(scrolledState)
            }
            val isScrolled = scrolledState as State<*>

            val headerModifier = companion.statusBarsPadding()
            val userAccount = this.userAccount
            val account = userAccount.value
            val menuState = this.menuState
            val headerState = menuState.value
            val viewModel = this.viewModel
            // changedInstance compares by identity. The header click is rebuilt when either the
            // viewModel instance or onAction changes. For example, the same viewModel with a new
            // onAction makes headerInvalid true, and a fresh ActionRunnable is stored.
            val viewModelChanged = composer.changedInstance(viewModel)
            val onAction = this.onAction
            val headerInvalid = viewModelChanged or composer.changed(onAction)
            // Each rememberedValue call reads the next slot in order. Adding, removing or
            // reordering these remember blocks outside a group shifts which value each one gets
            // back.
            var onHeaderClick = composer.rememberedValue()
            if (headerInvalid || onHeaderClick === empty) {
                onHeaderClick = ActionRunnable(viewModel, onAction)
                composer.updateRememberedValue(onHeaderClick)
            }
            // The header sits in the root column above the box, padded below the status bar. It
            // reads the current account and menu state values, so a change to either recomposes
            // it.
            MenuHeaderContainer(headerModifier, account, headerState, onHeaderClick as () -> Unit, composer, 0)

            // MENU LIST
            val listBoxModifier = companion.fillMaxSize()
            // The box aligns its children at the top start without passing on minimum constraints.
            // Its children overlap: the optional shadow first, then the scrolling list.
            val boxPolicy = maybeCachedBoxMeasurePolicy(alignment.TopStart, false)
            val boxKeyHash = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val boxLocalMap = composer.currentCompositionLocalMap
            val boxModifier = composer.materializeModifier(listBoxModifier)
            val boxFactory = uiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(boxFactory)
            } else {
                composer.useNode()
            }
            val boxComposer = Updater.constructor_impl(composer)
            androidx.compose.animation.f_2.c(uiNode, boxComposer, boxPolicy, boxComposer, boxLocalMap)
            Updater.set_impl_2(
                boxComposer, boxModifier,
                androidx.compose.animation.c_2.b(uiNode, boxComposer, boxKeyHash, boxComposer)
            )
            // Shadow above the list once it has been scrolled
            if (isScrolled.value as Boolean) {
                // Each branch uses its own group key, so flipping the scrolled flag swaps the
                // group contents instead of mismatching slots. The zIndex of 2 draws the shadow
                // above the list even though the shadow is emitted before the list in the box.
                composer.startReplaceGroup(-1629775819)
                BottomShadow(companion.zIndex(2.0f), 0L, 0.0f, 0.0f, false, composer, 6, 30)
            } else {
                composer.startReplaceGroup(1016599449)
            }
            // Closes whichever group was started by the branch above.
            composer.endReplaceGroup()

            // The caller's modifier is applied here, to the scrolling column, and not to the root
            // sheet. verticalScroll binds the same scrollState whose offset drives the shadow.
            val scrollModifier = modifier.verticalScroll(scrollState)
            // Sections in the list are separated by the theme's large spacing.
            val listPolicy = columnMeasurePolicy(
                arrangement.spacedBy(FMXTheme.dimensions(composer, 0).spacing().large()),
                alignment.Start, composer, 0
            )
            val listKeyHash = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val listLocalMap = composer.currentCompositionLocalMap
            val listModifier = composer.materializeModifier(scrollModifier)
            val listFactory = uiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(listFactory)
            } else {
                composer.useNode()
            }
            val listComposer = Updater.constructor_impl(composer)
            androidx.compose.animation.f_2.c(uiNode, listComposer, listPolicy, listComposer, listLocalMap)
            Updater.set_impl_2(
                listComposer, listModifier,
                androidx.compose.animation.c_2.b(uiNode, listComposer, listKeyHash, listComposer)
            )

            // The banner is shown only when the widget context value is FourthContentType. Its
            // click handler is keyed on onAction alone.
            if (surfaceContentType is SurfaceContentType.FourthContentType) {
                val bannerModifier = companion.padding(
                    horizontal = androidx.compose.runtime.d_2.b(composer, 399698054, composer, 0)
                )
                val bannerInvalid = composer.changed(onAction)
                var onBannerClick = composer.rememberedValue()
                if (bannerInvalid || onBannerClick === empty) {
                    onBannerClick = MainActionLambda(onAction, 1)
                    composer.updateRememberedValue(onBannerClick)
                }
                // The banner receives the localized banner text and the remembered click. It is
                // the first child of the scrolling column whenever it is emitted.
                DorneDor(
                    bannerModifier,
                    0.0f,
                    onBannerClick as () -> Unit,
                    localizedString(rge.tech.usuarios.R.string.profile_settings_pro_banner, composer, 0),
                    null,
                    composer,
                    0,
                    18
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-493886461)
                composer.endReplaceGroup()
            }

            // The warnings column spans the full width and stacks its two items with no spacing
            // between them.
            val warningsColumnModifier = companion.fillMaxWidth()
            val warningsPolicy = columnMeasurePolicy(arrangement.Top, alignment.Start, composer, 0)
            val warningsKeyHash = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val warningsLocalMap = composer.currentCompositionLocalMap
            val warningsModifier = composer.materializeModifier(warningsColumnModifier)
            val warningsFactory = uiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(warningsFactory)
            } else {
                composer.useNode()
            }
            val warningsComposer = Updater.constructor_impl(composer)
            androidx.compose.animation.f_2.c(uiNode, warningsComposer, warningsPolicy, warningsComposer, warningsLocalMap)
            Updater.set_impl_2(
                warningsComposer, warningsModifier,
                androidx.compose.animation.c_2.b(uiNode, warningsComposer, warningsKeyHash, warningsComposer)
            )
            val countryCode = this.countryCode
            UserCountries.getCountryDisplayName(countryCode.value)
            // The speed-trap item receives the countryName value and the current countryCode
            // value. Reading both here subscribes this content to changes in either.
            val speedLimitWarningsType = countryName.value
            val speedTrapCountry = countryCode.value
            // The handler captures the countryCode holder and onAction. It is rebuilt only when
            // one of those two objects changes, while a new country value still recomposes the
            // item through the reads above.
            val speedTrapInvalid = composer.changed(countryCode) or composer.changed(onAction)
            var onSpeedTrapClick = composer.rememberedValue()
            if (speedTrapInvalid || onSpeedTrapClick === empty) {
                onSpeedTrapClick = IndexedStateAction(2, onAction, countryCode)
                composer.updateRememberedValue(onSpeedTrapClick)
            }
            SpeedTrapMenuItem(speedLimitWarningsType, speedTrapCountry, onSpeedTrapClick as () -> Unit, composer, 0)
            // Both limits are nullable and are passed on as is, including null.
            val minimum = minLimit.value
            val maximum = maxLimit.value
            val trafficJamCountry = countryCode.value
            val trafficJamInvalid = composer.changed(countryCode) or composer.changed(onAction)
            var onTrafficJamClick = composer.rememberedValue()
            if (trafficJamInvalid || onTrafficJamClick === empty) {
                onTrafficJamClick = StateActionHandler(2, onAction, countryCode)
                composer.updateRememberedValue(onTrafficJamClick)
            }
            TrafficJamMenuItem(minimum, maximum, trafficJamCountry, onTrafficJamClick as () -> Unit, composer, 0)
            // Closes the warnings column, so the traffic-jam item is its last child.
            composer.endNode()

            val sessionContext: Boolean
            // The dash section needs both the dash flag and a FirstContentType widget context.
            // When the flag is off, the local is not read and sessionContext is false.
            if (formatter.isDashEnabled()) {
                composer.startReplaceGroup(399749589)
                sessionContext = composer.consume(widgetContextLocal) is SurfaceContentType.FirstContentType
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-492663392)
                composer.endReplaceGroup()
                sessionContext = false
            }

            if (sessionContext) {
                composer.startReplaceGroup(-492589111)
                // The padded, clipped full-width column built here is the same style used for the
                // category and history sections.
                val dashColumnModifier = companion.fillMaxWidth().padding(horizontal = ThemeUtils.getSpacing(composer, 0)).roundedClip()
                val dashPolicy = columnMeasurePolicy(spacedByTheme(composer, 0, arrangement), alignment.Start, composer, 0)
                val dashKeyHash = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val dashLocalMap = composer.currentCompositionLocalMap
                val dashModifier = composer.materializeModifier(dashColumnModifier)
                val dashFactory = uiNode.Constructor
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(dashFactory)
                } else {
                    composer.useNode()
                }
                val dashComposer = Updater.constructor_impl(composer)
                androidx.compose.animation.f_2.c(uiNode, dashComposer, dashPolicy, dashComposer, dashLocalMap)
                Updater.set_impl_2(
                    dashComposer, dashModifier,
                    androidx.compose.animation.c_2.b(uiNode, dashComposer, dashKeyHash, dashComposer)
                )
                // The dash click is rebuilt only when onAction changes.
                val dashInvalid = composer.changed(onAction)
                var onDashClick = composer.rememberedValue()
                if (dashInvalid || onDashClick === empty) {
                    onDashClick = DismissDialogAction(onAction, 3)
                    composer.updateRememberedValue(onDashClick)
                }
                DashMenuItem(onDashClick as () -> Unit, composer, 0)
                // Closes the dash column before the branch's group ends, keeping the node and
                // group nesting matched.
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-491918333)
                composer.endReplaceGroup()
            }

            // CATEGORY
            val categoryColumnModifier = companion.fillMaxWidth().padding(horizontal = ThemeUtils.getSpacing(composer, 0)).roundedClip()
            // The category section is a padded, clipped column whose items use the theme spacing
            // from spacedByTheme.
            val categoryPolicy = columnMeasurePolicy(spacedByTheme(composer, 0, arrangement), alignment.Start, composer, 0)
            val categoryKeyHash = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val categoryLocalMap = composer.currentCompositionLocalMap
            val categoryModifier = composer.materializeModifier(categoryColumnModifier)
            val categoryFactory = uiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(categoryFactory)
            } else {
                composer.useNode()
            }
            val categoryComposer = Updater.constructor_impl(composer)
            androidx.compose.animation.f_2.c(uiNode, categoryComposer, categoryPolicy, categoryComposer, categoryLocalMap)
            Updater.set_impl_2(
                categoryComposer, categoryModifier,
                androidx.compose.animation.c_2.b(uiNode, categoryComposer, categoryKeyHash, categoryComposer)
            )
            // The achievements entry is always emitted. It is still wrapped in its own group keyed
            // separately from the optional entries that follow.
            composer.startReplaceGroup(-55334740)
            val achievementsInvalid = composer.changed(onAction)
            var onAchievementsClick = composer.rememberedValue()
            if (achievementsInvalid || onAchievementsClick === empty) {
                onAchievementsClick = androidx.compose.runtime.saveable.o_2(onAction, 5)
                composer.updateRememberedValue(onAchievementsClick)
            }
            AchievementsMenuItem(onAchievementsClick as () -> Unit, composer, 0)
            composer.endReplaceGroup()

            // The parking entry appears only when the formatter's parking flag is set.
            if (formatter.isParkingEnabled()) {
                composer.startReplaceGroup(-55007845)
                val parkingAccount = userAccount.value
                val hasPaymentMethod = viewModel.hasPaymentMethod
                val session = parkingSession.value
                // This is null when there is no parking session or when the session has no start
                // time.
                val sessionStart: Long? = session?.timeStart?.time
                val parkingInvalid = composer.changed(onAction)
                var onParkingClick = composer.rememberedValue()
                if (parkingInvalid || onParkingClick === empty) {
                    onParkingClick = MapSourceLambda(onAction, 3)
                    composer.updateRememberedValue(onParkingClick)
                }
                // The parking item gets the account value, the payment-method flag read from the
                // viewModel, the optional start value and the click handler.
                ParkingMenuItem(parkingAccount, hasPaymentMethod, sessionStart, onParkingClick as () -> Unit, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-54551370)
                composer.endReplaceGroup()
            }

            // The norsavex entry appears only when the formatter's norsavex flag is set.
            if (formatter.isNorsavexEnabled()) {
                composer.startReplaceGroup(-54483263)
                val norsavexAccount = userAccount.value
                // This is false both when no account is loaded and when the account has norsavex
                // switched off.
                val norsavex = norsavexAccount != null && norsavexAccount.isNorsavexEnabled
                // The second norsavex input is passed as is, including null, separately from the
                // account flag above.
                val categories = norsavexEnabled.value
                val norsavexInvalid = composer.changed(onAction)
                var onNorsavexClick = composer.rememberedValue()
                if (norsavexInvalid || onNorsavexClick === empty) {
                    onNorsavexClick = AccountFetchAction(onAction, 1)
                    composer.updateRememberedValue(onNorsavexClick)
                }
                NorsavexMenuItem(norsavex, categories, onNorsavexClick as () -> Unit, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-54124810)
                composer.endReplaceGroup()
            }

            // The solvotix entry is always emitted, inside its own group.
            composer.startReplaceGroup(-54002484)
            val solvotixState = menuState.value
            // The solvotix click captures onAction, the viewModel and the menuState holder, and
            // is rebuilt if any of the three changes.
            val solvotixInvalid =
                composer.changed(menuState) or composer.changed(onAction) or composer.changedInstance(viewModel)
            var onSolvotixClick = composer.rememberedValue()
            if (solvotixInvalid || onSolvotixClick === empty) {
                onSolvotixClick = MainActivityRunnable(onAction, viewModel, menuState, 1)
                composer.updateRememberedValue(onSolvotixClick)
            }
            val ctx = context
            // The solvotix item receives the Android context directly, along with the current menu
            // state value.
            SolvotixMenuItem(ctx, onSolvotixClick as () -> Unit, solvotixState, composer, 0)
            composer.endReplaceGroup()

            // The hardware entry appears only when the formatter's hardware flag is set.
            if (formatter.isHardwareEnabled()) {
                composer.startReplaceGroup(-52908246)
                // The autostart preference is read through the context each time this group
                // composes. It is not one of the State inputs of this class.
                val autoStart = PreferenceKeys.hudAutostartAndroidAuto.get(ctx)
                val status = hardwareStatus.value
                // The hardware click is rebuilt when the userAccount holder or onAction changes.
                val hardwareInvalid = composer.changed(userAccount) or composer.changed(onAction)
                var onHardwareClick = composer.rememberedValue()
                if (hardwareInvalid || onHardwareClick === empty) {
                    onHardwareClick = MultiActionLambda(onAction, userAccount, pendingAccount)
                    composer.updateRememberedValue(onHardwareClick)
                }
                HardwareMenuItem(autoStart, status, onHardwareClick as () -> Unit, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-52343178)
                composer.endReplaceGroup()
            }
            // Closes the category column opened above.
            composer.endNode()

            // The history section uses the same padded, clipped column style as the category
            // section.
            val historyColumnModifier = companion.fillMaxWidth().padding(horizontal = ThemeUtils.getSpacing(composer, 0)).roundedClip()
            val historyPolicy = columnMeasurePolicy(spacedByTheme(composer, 0, arrangement), alignment.Start, composer, 0)
            val historyKeyHash = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val historyLocalMap = composer.currentCompositionLocalMap
            val historyModifier = composer.materializeModifier(historyColumnModifier)
            val historyFactory = uiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(historyFactory)
            } else {
                composer.useNode()
            }
            val historyComposer = Updater.constructor_impl(composer)
            androidx.compose.animation.f_2.c(uiNode, historyComposer, historyPolicy, historyComposer, historyLocalMap)
            Updater.set_impl_2(
                historyComposer, historyModifier,
                androidx.compose.animation.c_2.b(uiNode, historyComposer, historyKeyHash, historyComposer)
            )
            // The TalveRa entry appears only when its formatter flag is set. Its click is rebuilt
            // only when onAction changes.
            if (formatter.isTalveRaEnabled()) {
                composer.startReplaceGroup(-1388133383)
                val tripState = menuState.value
                val tripInvalid = composer.changed(onAction)
                var onTalveRaClick = composer.rememberedValue()
                if (tripInvalid || onTalveRaClick === empty) {
                    onTalveRaClick = AnimationEndHandler(onAction, 3)
                    composer.updateRememberedValue(onTalveRaClick)
                }
                TalveRaMenuItem(0, composer, onTalveRaClick as () -> Unit, tripState)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1387829707)
                composer.endReplaceGroup()
            }

            // The PribeTra entry is always emitted. Its click captures the menuState holder and
            // onAction and is rebuilt when either changes.
            composer.startReplaceGroup(-1387711380)
            val historyState = menuState.value
            val historyInvalid = composer.changed(menuState) or composer.changed(onAction)
            var onHistoryClick = composer.rememberedValue()
            if (historyInvalid || onHistoryClick === empty) {
                onHistoryClick = ActivityFinishCoroutine(onAction, menuState)
                composer.updateRememberedValue(onHistoryClick)
            }
            PribeTraMenuItem(0, composer, onHistoryClick as () -> Unit, historyState)
            composer.endReplaceGroup()

            // The fuel entry appears only when its flag is set. Its click is keyed on the same
            // three inputs as the solvotix click: menuState, onAction and the viewModel instance.
            if (formatter.isFuelEnabled()) {
                composer.startReplaceGroup(-1386750659)
                val fuelState = menuState.value
                val fuelInvalid =
                    composer.changed(menuState) or composer.changed(onAction) or composer.changedInstance(viewModel)
                var onFuelClick = composer.rememberedValue()
                if (fuelInvalid || onFuelClick === empty) {
                    onFuelClick = SolvotixClickAction(onAction, viewModel, menuState)
                    composer.updateRememberedValue(onFuelClick)
                }
                FuelMenuItem(0, composer, onFuelClick as () -> Unit, fuelState)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1385620523)
                composer.endReplaceGroup()
            }
            // Closes the history column opened above.
            composer.endNode()

            val aboutColumnModifier = companion.fillMaxWidth()
            // The bottom column uses zero spacing, so any gap between its entries comes from each
            // item's own padding.
            val aboutPolicy = columnMeasurePolicy(arrangement.spacedBy(Dp(0f)), alignment.Start, composer, 6)
            val aboutKeyHash = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val aboutLocalMap = composer.currentCompositionLocalMap
            val aboutModifier = composer.materializeModifier(aboutColumnModifier)
            val aboutFactory = uiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(aboutFactory)
            } else {
                composer.useNode()
            }
            val aboutComposer = Updater.constructor_impl(composer)
            androidx.compose.animation.f_2.c(uiNode, aboutComposer, aboutPolicy, aboutComposer, aboutLocalMap)
            Updater.set_impl_2(
                aboutComposer, aboutModifier,
                androidx.compose.animation.c_2.b(uiNode, aboutComposer, aboutKeyHash, aboutComposer)
            )
            val feedbackModifier = companion.padding(vertical = FMXTheme.dimensions(composer, 0).padding().item())
            // The feedback click is keyed on the context and viewModel instances, not on onAction.
            // A new onAction alone does not rebuild it.
            val feedbackInvalid = composer.changedInstance(ctx) or composer.changedInstance(viewModel)
            var onFeedbackClick = composer.rememberedValue()
            if (feedbackInvalid || onFeedbackClick === empty) {
                onFeedbackClick = o8_2(1, ctx, viewModel)
                composer.updateRememberedValue(onFeedbackClick)
            }
            FeedbackAndSupportMenuItem(0, composer, feedbackModifier, onFeedbackClick as () -> Unit)

            // The rate entry is emitted only while showExtras holds true. Its group key differs
            // from the empty else group, so toggling the flag replaces one with the other.
            if (showExtras.value) {
                composer.startReplaceGroup(1575158772)
                val rateModifier = companion.padding(vertical = FMXTheme.dimensions(composer, 0).padding().item())
                val rateInvalid = composer.changedInstance(viewModel) or composer.changedInstance(ctx)
                var onRateClick = composer.rememberedValue()
                if (rateInvalid || onRateClick === empty) {
                    onRateClick = p8_2(1, viewModel, ctx)
                    composer.updateRememberedValue(onRateClick)
                }
                RateAppMenuItem(0, composer, rateModifier, onRateClick as () -> Unit)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1575584340)
                composer.endReplaceGroup()
            }

            // The about entry uses the theme's small spacing as vertical padding, unlike the item
            // padding used by the feedback and rate entries.
            val aboutItemModifier = companion.padding(vertical = FMXTheme.dimensions.spacing.small)
            val aboutInvalid = composer.changed(onAction)
            var onAboutClick = composer.rememberedValue()
            if (aboutInvalid || onAboutClick === empty) {
                onAboutClick = UserProfile(onAction, 1)
                composer.updateRememberedValue(onAboutClick)
            }
            AboutAppMenuItem(0, composer, aboutItemModifier, onAboutClick as () -> Unit)
            // Closes the bottom column, so the about entry is its last child.
            composer.endNode()

            // A medium-height spacer is the last child of the scrolling column, leaving a gap
            // after the final section at the end of the scroll.
            Spacer(companion.height(FMXTheme.dimensions(composer, 0).spacing().medium()), composer, 0)
            // These three endNode calls close the scrolling column, the box and the root column,
            // in the reverse order they were opened. Removing one or changing the order breaks the
            // node nesting.
            composer.endNode()
            composer.endNode()
            composer.endNode()

            // Closes the trace section opened at the start of the body, again only while tracing
            // is active.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping leaves the previously emitted tree and remembered values in place.
            composer.skipToGroupEnd()
        }
    }
}
