/*
 * Renders the profile screen body as one vertically scrolling column. The column holds a round
 * profile picture or placeholder with an add or edit button, an optional subscription entry, an
 * account card for e-mail and password, a personal details card for name, birthdate, gender and
 * country, and a logout button. The class is itself the composable content lambda: invoke builds
 * each layout node directly through the Composer and keeps every click handler and semantics block
 * in remembered slots. Data flows in from profileState, and taps flow out through the launchers,
 * viewModel, userPreferences, context and the four change callbacks.
 */
package app.profile

import account.SubscriptionType
import android.content.Context
import android.graphics.Bitmap
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.o5_2
import androidx.compose.material.x6_2
import androidx.compose.material3.l3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.composables.FilledButton
import app.ui.composables.FilledContentButton
import app.ui.composables3.styledTextItem
import app.ui.buttons.ButtonSize
import app.ui.buttons.ButtonType
import colors.ScreenColors
import composables.texts.DorneDor
import bledevices.ui.Spacing
import preferences.UserPreferences
import resources.StringResources
import rge.tech.usuarios.R
import spacing.ItemSpacing
import subscription.SubscriptionChecker
import theme3.AppTheme
import theme3.FMXTheme
import app.ui.compose3.roundedClip

/**
 * Holds everything the content lambda needs across recompositions. profileState is read on every
 * pass that executes, and the launchers, context, viewModel, userPreferences and change callbacks
 * are captured by the remembered click handlers.
 */
class ProfileScreenContent(
    @JvmField val scrollState: ScrollState,
    @JvmField val profileState: State<ProfileViewModelImpl.ProfileState>,
    @JvmField val context: Context,
    @JvmField val pickMediaLauncher: ManagedActivityResultLauncher<Any?, Any?>,
    cropLauncher: ManagedActivityResultLauncher<Any?, Any?>,
    @JvmField val viewModel: ProfileViewModelImpl,
    @JvmField val placeholderPainter: Painter,
    @JvmField val subscriptionChecker: SubscriptionChecker,
    @JvmField val userPreferences: UserPreferences,
    @JvmField val onNameChange: () -> Unit,
    @JvmField val onBirthdateChange: () -> Unit,
    @JvmField val onGenderChange: () -> Unit,
    @JvmField val onCountryChange: () -> Unit,
) : (Composer, Int) -> Unit {

    /**
     * The crop launcher is stored under the wider ActivityResultLauncher type and passed together
     * with pickMediaLauncher to the picture click handlers.
     */
    @JvmField
    val cropLauncher: ActivityResultLauncher<Any?> = cropLauncher

    /**
     * Called by the runtime with a bitmask of changed flags. On a pass that executes, it emits the
     * whole screen. Otherwise it skips the group and the previous output stays in place.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The composer decides from the changed bits whether this pass must run. The else branch
        // at the end handles the skip case with skipToGroupEnd.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Tracing is recorded only while a trace is active, and the matching traceEventEnd
            // runs at the end of the executing branch.
            if (isTraceInProgress()) {
                traceEventStart(
                    -53339976, changed, -1,
                    "com.example.menu.presentation.profile.ProfileScreen.<anonymous> (ProfileScreen.kt:183)"
                )
            }
            // The background comes before the padding, so it fills the whole screen. The
            // horizontal padding then insets the scroll container, so every row scrolls inside the
            // padded area.
            val screenModifier = Modifier
                .fillMaxSize()
                .background(ScreenColors.background(composer, 0))
                .padding(horizontal = Spacing.medium(composer, 0))
                .verticalScroll(scrollState)
            // Children are stacked from the top and aligned to the start edge, unless a child
            // overrides this with align.
            val screenPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            // The key hash, local map and materialized modifier are captured before the node is
            // started, because they are written into the node once it exists.
            val screenKeyHash = composer.compositeKeyHashCode.hashCode()
            val screenLocalMap = composer.currentCompositionLocalMap
            val screenMaterialized = composer.materializeModifier(screenModifier)
            val screenFactory = ComposeUiNode.Constructor
            // On the first composition (inserting) a new layout node is created. On later passes
            // the existing node is reused. This node stays open until the final endNode, so all
            // rows below become its children.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(screenFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.animation.f_2.c(ComposeUiNode.Companion, composer, screenPolicy, composer, screenLocalMap)
            Updater<ComposeUiNode>(composer).set(
                screenMaterialized,
                androidx.compose.animation.c_2.b(ComposeUiNode.Companion, composer, screenKeyHash, composer)
            )
            // The shared column scope supplies align(CenterHorizontally) to the children that need
            // centering, through the with(scope) blocks.
            val scope: ColumnScope = ColumnScopeInstance
            // Reading profileState.value during composition ties this content to the state, so a
            // new ProfileState causes a recomposition with the new picture, subscription and field
            // values.
            val state = profileState
            val picture: Bitmap? = state.value.bitmap
            // A present bitmap shows the user's picture with an edit button. A null bitmap shows
            // placeholderPainter with an add button.
            if (picture != null) {
                // Each branch runs in its own replace group with a distinct key. Switching between
                // picture and placeholder therefore replaces that group's remembered slots instead
                // of reading the other branch's values.
                composer.startReplaceGroup(-1821231475)
                val image = state.value.bitmap!!.asImageBitmap()
                // The image is centered, padded below, sized to 160 dp and clipped to a circle.
                // ContentScale.Crop fills the circle without distortion.
                Image(
                    image,
                    "",
                    with(scope) { Modifier.align(Alignment.CenterHorizontally) }
                        .padding(bottom = FMXTheme.dimensions.spacing.medium)
                        .size(160.dp)
                        .clip(CircleShape),
                    null, ContentScale.Crop, 0f, null, 0, composer, 24624, 232
                )
                val paddedModifier = Modifier.padding(bottom = Spacing.medium(composer, 0))
                // The semantics block has no inputs, so it is created on the first pass and reused
                // unchanged afterwards.
                var editSemantics = composer.rememberedValue()
                if (editSemantics == Composer.Empty) {
                    editSemantics = EditPictureSemantics(0)
                    composer.updateRememberedValue(editSemantics)
                }
                val editModifier = with(scope) {
                    paddedModifier
                        .semantics(properties = editSemantics as (SemanticsPropertyReceiver) -> Unit)
                        .align(Alignment.CenterHorizontally)
                }
                val editText = StringResources.stringResource(R.string.profile_settings_edit_picture, composer, 0)
                // Plain or evaluates every changedInstance call. This matters because each call
                // checks its own slot in order, and a short-circuit would skip slots and misalign
                // them. The handler is rebuilt whenever any captured object is a different
                // instance, so it never keeps a stale launcher or viewModel.
                val invalidateEdit = composer.changedInstance(context) or composer.changedInstance(pickMediaLauncher) or
                    composer.changedInstance(cropLauncher) or composer.changedInstance(viewModel)
                var onEditPicture = composer.rememberedValue()
                if (invalidateEdit || onEditPicture == Composer.Empty) {
                    // The edit handler captures context, both launchers and viewModel.
                    onEditPicture = EditPictureClick(context, pickMediaLauncher, cropLauncher, viewModel)
                    composer.updateRememberedValue(onEditPicture)
                }
                // The button is rendered as a tertiary, medium-sized button and is centered by
                // editModifier.
                FilledButton(
                    editModifier, editText, ButtonType.Tertiary, ButtonSize.Medium, false, false,
                    onEditPicture as () -> Unit, composer, 0, 176
                )
                composer.endReplaceGroup()
            } else {
                // The placeholder branch mirrors the picture branch, with the same size, circle
                // clip and padding, so the layout does not shift when a picture arrives.
                composer.startReplaceGroup(-1819209934)
                val pictureModifier = with(scope) { Modifier.align(Alignment.CenterHorizontally) }
                    .padding(bottom = FMXTheme.dimensions.spacing.medium)
                    .size(160.dp)
                    .clip(CircleShape)
                val imageChanged = Painter.`$stable` or 0x30
                // placeholderPainter is drawn instead of a bitmap, using the same modifier chain
                // as the real picture.
                Image(placeholderPainter, "", pictureModifier, null, null, 0f, null, composer, imageChanged, 120)
                val paddedModifier = Modifier.padding(bottom = Spacing.medium(composer, 0))
                var addSemantics = composer.rememberedValue()
                if (addSemantics == Composer.Empty) {
                    addSemantics = AddPictureSemantics(0)
                    composer.updateRememberedValue(addSemantics)
                }
                val addModifier = with(scope) {
                    paddedModifier
                        .semantics(properties = addSemantics as (SemanticsPropertyReceiver) -> Unit)
                        .align(Alignment.CenterHorizontally)
                }
                val addText = StringResources.stringResource(R.string.profile_settings_add_picture, composer, 0)
                // As with the edit button, all four changedInstance checks run on every pass, and
                // the add handler is recreated when any captured instance changes.
                val invalidateAdd = composer.changedInstance(context) or composer.changedInstance(pickMediaLauncher) or
                    composer.changedInstance(cropLauncher) or composer.changedInstance(viewModel)
                var onAddPicture = composer.rememberedValue()
                if (invalidateAdd || onAddPicture == Composer.Empty) {
                    // The add handler captures the same four objects as the edit handler.
                    onAddPicture = AddPictureClick(context, pickMediaLauncher, cropLauncher, viewModel)
                    composer.updateRememberedValue(onAddPicture)
                }
                FilledButton(
                    addModifier, addText, ButtonType.Tertiary, ButtonSize.Medium, false, false,
                    onAddPicture as () -> Unit, composer, 0, 176
                )
                composer.endReplaceGroup()
            }
            // The subscription entry is emitted only when the checker reports subscriptions
            // enabled. The else branch emits an empty group, so the slot structure stays stable
            // when the flag flips.
            if (subscriptionChecker.isSubscriptionEnabled()) {
                composer.startReplaceGroup(-1817200080)
                // A START subscription shows the DorneDor banner with the pro banner text. Any
                // other type, including null, shows a subscription row with its value.
                if (state.value.subscriptionType == SubscriptionType.START) {
                    composer.startReplaceGroup(-1817231669)
                    var bannerSemantics = composer.rememberedValue()
                    if (bannerSemantics == Composer.Empty) {
                        bannerSemantics = androidx.credentials.provider.utils.f0_2(1)
                        composer.updateRememberedValue(bannerSemantics)
                    }
                    val bannerModifier = Modifier
                        .semantics(properties = bannerSemantics as (SemanticsPropertyReceiver) -> Unit)
                        .padding(bottom = Spacing.medium(composer, 0))
                    // The banner handler depends only on context, so only context is checked.
                    val invalidateBanner = composer.changedInstance(context)
                    var onBannerClick = composer.rememberedValue()
                    if (invalidateBanner || onBannerClick == Composer.Empty) {
                        onBannerClick = DorneDorClick(context, 0)
                        composer.updateRememberedValue(onBannerClick)
                    }
                    // The banner receives its semantics and padding modifier, the remembered click
                    // handler and the localized pro banner text.
                    DorneDor(
                        bannerModifier, 0f, onBannerClick as () -> Unit,
                        StringResources.stringResource(R.string.profile_settings_pro_banner, composer, 0), null,
                        composer, 0, 18
                    )
                    composer.endReplaceGroup()
                } else {
                    // The subscription row is clipped with roundedClip and fills the width, like
                    // the rows in the cards below.
                    composer.startReplaceGroup(-1816641770)
                    var itemSemantics = composer.rememberedValue()
                    if (itemSemantics == Composer.Empty) {
                        itemSemantics = l3_2(1)
                        composer.updateRememberedValue(itemSemantics)
                    }
                    val subscriptionModifier = Modifier
                            .semantics(properties = itemSemantics as (SemanticsPropertyReceiver) -> Unit)
                            .padding(bottom = Spacing.medium(composer, 0)).roundedClip().fillMaxWidth()
                    val subscriptionText = StringResources.stringResource(R.string.profile_settings_subscription, composer, 0)
                    // The value slot is a remembered composable lambda built from state, so the
                    // row's value content comes from profileState.
                    val subscriptionValue = rememberComposableLambda(1726362897, true, SubscriptionValue(state), composer, 54)
                    val subscriptionIcon = ProfileScreenLambdas.subscriptionIcon
                    // The subscription handler depends only on context and is rebuilt only when
                    // the context instance changes.
                    val invalidateSubscription = composer.changedInstance(context)
                    var onSubscriptionClick = composer.rememberedValue()
                    if (invalidateSubscription || onSubscriptionClick == Composer.Empty) {
                        onSubscriptionClick = SubscriptionClick(context, 0)
                        composer.updateRememberedValue(onSubscriptionClick)
                    }
                    // The row gets the localized title, the value lambda, the icon and the
                    // remembered click handler.
                    styledTextItem(
                        subscriptionModifier, Modifier, subscriptionText, null, null, subscriptionValue, subscriptionIcon,
                        1, false, false, true, false, false, 0L, 0f, 0f, onSubscriptionClick as () -> Unit,
                        composer, 114819120, 48, 128568
                    )
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            } else {
                // This empty group keeps the same group position filled when subscriptions are
                // disabled.
                composer.startReplaceGroup(-1814109504)
                composer.endReplaceGroup()
            }

            // Account card: e-mail and password
            val accountModifier = Modifier.padding(bottom = Spacing.medium(composer, 0)).roundedClip()
            // The rows in the account card are spaced by ItemSpacing.vertical and aligned to the
            // start.
            val accountPolicy = columnMeasurePolicy(
                ItemSpacing.vertical(composer, 0, Arrangement), Alignment.Start, composer, 0
            )
            val accountKeyHash = composer.compositeKeyHashCode.hashCode()
            val accountLocalMap = composer.currentCompositionLocalMap
            val accountMaterialized = composer.materializeModifier(accountModifier)
            val accountFactory = ComposeUiNode.Constructor
            // The account card is a nested column node inside the screen column. It stays open
            // until the endNode after the password row, so the e-mail and password rows become its
            // children.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(accountFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.animation.f_2.c(ComposeUiNode.Companion, composer, accountPolicy, composer, accountLocalMap)
            Updater<ComposeUiNode>(composer).set(
                accountMaterialized,
                androidx.compose.animation.c_2.b(ComposeUiNode.Companion, composer, accountKeyHash, composer)
            )
            val emailModifier = Modifier.fillMaxWidth()
            val emailText = StringResources.stringResource(R.string.profile_settings_change_email, composer, 0)
            // The e-mail row's value comes from a remembered composable lambda built from state.
            val emailValue = rememberComposableLambda(-515014383, true, EmailValue(state), composer, 54)
            val emailIcon = ProfileScreenLambdas.emailIcon
            // The e-mail handler is recreated only when the context instance changes.
            val invalidateEmail = composer.changedInstance(context)
            var onEmailClick = composer.rememberedValue()
            if (invalidateEmail || onEmailClick == Composer.Empty) {
                onEmailClick = x6_2(context, 1)
                composer.updateRememberedValue(onEmailClick)
            }
            // The e-mail row fills the card width and shows the localized title, the value and the
            // icon.
            styledTextItem(
                emailModifier, null, emailText, null, null, emailValue, emailIcon, 1, false, false, false, false,
                false, 0L, 0f, 0f, onEmailClick as () -> Unit, composer, 114819078, 0, 130618
            )
            val passwordModifier = Modifier.fillMaxWidth()
            val passwordText = StringResources.stringResource(R.string.profile_settings_change_password, composer, 0)
            // The password row has no value slot; it passes null there and shows only the title
            // and the icon.
            val passwordIcon = ProfileScreenLambdas.passwordIcon
            val invalidatePassword = composer.changedInstance(context)
            var onPasswordClick = composer.rememberedValue()
            if (invalidatePassword || onPasswordClick == Composer.Empty) {
                // The password handler captures only context.
                onPasswordClick = ChangePasswordClick(context)
                composer.updateRememberedValue(onPasswordClick)
            }
            styledTextItem(
                passwordModifier, null, passwordText, null, null, null, passwordIcon, 1, false, false, true, false,
                false, 0L, 0f, 0f, onPasswordClick as () -> Unit, composer, 113246214, 48, 128634
            )
            // This closes the account card, so the nodes that follow are siblings in the screen
            // column.
            composer.endNode()

            // Personal details card
            val detailsModifier = Modifier.padding(bottom = AppTheme.dimensions(composer, 0).spacing.large).roundedClip()
            // The details card uses the same item spacing as the account card. Its bottom padding
            // uses the large spacing from AppTheme, while the account card uses Spacing.medium.
            val detailsPolicy = columnMeasurePolicy(
                ItemSpacing.vertical(composer, 0, Arrangement), Alignment.Start, composer, 0
            )
            val detailsKeyHash = composer.compositeKeyHashCode.hashCode()
            val detailsLocalMap = composer.currentCompositionLocalMap
            val detailsMaterialized = composer.materializeModifier(detailsModifier)
            val detailsFactory = ComposeUiNode.Constructor
            composer.startReusableNode()
            // The same create-or-reuse step as the other nodes. This node stays open until after
            // the country row.
            if (composer.inserting) {
                composer.createNode(detailsFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.animation.f_2.c(ComposeUiNode.Companion, composer, detailsPolicy, composer, detailsLocalMap)
            Updater<ComposeUiNode>(composer).set(
                detailsMaterialized,
                androidx.compose.animation.c_2.b(ComposeUiNode.Companion, composer, detailsKeyHash, composer)
            )
            val nameModifier = Modifier.fillMaxWidth()
            val nameText = StringResources.stringResource(R.string.name, composer, 0)
            // The name row's value is a remembered composable lambda built from state.
            val nameValue = rememberComposableLambda(-737708486, true, NameValue(state), composer, 54)
            // The external callbacks are checked with changed, which compares by equality. The
            // objects captured above are checked with changedInstance, which compares by
            // reference. A new but equal callback therefore keeps the cached handler.
            val invalidateName = composer.changed(onNameChange)
            var onNameClick = composer.rememberedValue()
            if (invalidateName || onNameClick == Composer.Empty) {
                // The name handler wraps onNameChange.
                onNameClick = NameClick(onNameChange, 0)
                composer.updateRememberedValue(onNameClick)
            }
            styledTextItem(
                nameModifier, null, nameText, null, null, nameValue, null, 1, false, false, true, false, false, 0L,
                0f, 0f, onNameClick as () -> Unit, composer, 102236166, 48, 128698
            )
            val birthdateModifier = Modifier.fillMaxWidth()
            val birthdateText = StringResources.stringResource(R.string.birthdate, composer, 0)
            // The birthdate row follows the same pattern: its value is built from state, and its
            // handler is keyed on onBirthdateChange.
            val birthdateValue = rememberComposableLambda(271080739, true, BirthdateValue(state, 0), composer, 54)
            val invalidateBirthdate = composer.changed(onBirthdateChange)
            var onBirthdateClick = composer.rememberedValue()
            if (invalidateBirthdate || onBirthdateClick == Composer.Empty) {
                // The birthdate handler is rebuilt only when onBirthdateChange compares as
                // changed.
                onBirthdateClick = o5_2(onBirthdateChange, 1)
                composer.updateRememberedValue(onBirthdateClick)
            }
            styledTextItem(
                birthdateModifier, null, birthdateText, null, null, birthdateValue, null, 1, false, false, true,
                false, false, 0L, 0f, 0f, onBirthdateClick as () -> Unit, composer, 102236166, 48, 128698
            )
            val genderModifier = Modifier.fillMaxWidth()
            val genderText = StringResources.stringResource(R.string.gender, composer, 0)
            // The gender row's value is built from state, and its handler wraps onGenderChange.
            val genderValue = rememberComposableLambda(2079354498, true, GenderValue(state, 0), composer, 54)
            val invalidateGender = composer.changed(onGenderChange)
            var onGenderClick = composer.rememberedValue()
            if (invalidateGender || onGenderClick == Composer.Empty) {
                onGenderClick = GenderClick(onGenderChange, 0)
                composer.updateRememberedValue(onGenderClick)
            }
            styledTextItem(
                genderModifier, null, genderText, null, null, genderValue, null, 1, false, false, true, false,
                false, 0L, 0f, 0f, onGenderClick as () -> Unit, composer, 102236166, 48, 128698
            )
            val countryModifier = Modifier.fillMaxWidth()
            val countryText = StringResources.stringResource(R.string.country, composer, 0)
            // The country row's value is built from state, and its handler is keyed on
            // onCountryChange.
            val countryValue = rememberComposableLambda(-407339039, true, CountryValue(state, 0), composer, 54)
            val invalidateCountry = composer.changed(onCountryChange)
            var onCountryClick = composer.rememberedValue()
            if (invalidateCountry || onCountryClick == Composer.Empty) {
                onCountryClick = androidx.compose.foundation.text.contextmenu.internal.g0_2(onCountryChange, 1)
                composer.updateRememberedValue(onCountryClick)
            }
            // All four detail rows use the same layout arguments and differ only in title, value
            // and handler.
            styledTextItem(
                countryModifier, null, countryText, null, null, countryValue, null, 1, false, false, true, false,
                false, 0L, 0f, 0f, onCountryClick as () -> Unit, composer, 102236166, 48, 128698
            )
            // This closes the details card, so the logout button becomes a direct child of the
            // screen column.
            composer.endNode()

            // The semantics block has no inputs, so it is created once and reused.
            var logoutSemantics = composer.rememberedValue()
            if (logoutSemantics == Composer.Empty) {
                logoutSemantics = LogoutSemantics(0)
                composer.updateRememberedValue(logoutSemantics)
            }
            val logoutModifier = with(scope) {
                Modifier
                    .semantics(properties = logoutSemantics as (SemanticsPropertyReceiver) -> Unit)
                    .align(Alignment.CenterHorizontally)
            }
            // Logout needs context, userPreferences and viewModel. All three are checked on every
            // pass so the handler never holds an outdated instance.
            val invalidateLogout = composer.changedInstance(context) or composer.changedInstance(userPreferences) or
                composer.changedInstance(viewModel)
            var onLogoutClick = composer.rememberedValue()
            if (invalidateLogout || onLogoutClick == Composer.Empty) {
                onLogoutClick = LogoutClick(context, userPreferences, viewModel)
                composer.updateRememberedValue(onLogoutClick)
            }
            // Logout is the only primary, large button. Its label content comes from
            // ProfileScreenLambdas.logoutLabel, and the button is centered through the column
            // scope.
            FilledContentButton(
                logoutModifier, ButtonType.Primary, ButtonSize.Large, false, onLogoutClick as () -> Unit, null,
                ProfileScreenLambdas.logoutLabel, composer, 1572864, 40
            )
            // The spacer adds trailing space below the logout button inside the scrolling column,
            // using AppTheme's large screen dimension.
            Spacer(Modifier.height(AppTheme.dimensions(composer, 0).screen.large), composer, 0)
            // This closes the outer screen column that was started at the top of invoke.
            composer.endNode()
            // This ends the trace event started at the beginning of the executing branch.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When the composer allows skipping, nothing is emitted and the content from the
            // previous pass stays in place.
            composer.skipToGroupEnd()
        }
    }
}
