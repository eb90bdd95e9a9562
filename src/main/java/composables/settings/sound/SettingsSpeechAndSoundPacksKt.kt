/*
 * Builds the speech and sound-pack settings screen in Compose. SettingsSpeechAndSoundPacks
 * collects the view model's UI state and passes that snapshot, the view model and the dialog view
 * model down to SpokenWarningsAndInstructions and AllSoundPacks. Those render switches and pack
 * banners, and their taps call back into the view model through remembered action objects.
 * ElbeNiaSelectLayout works only from the lists it is handed: it works out which packs are
 * unpurchased or ready, orders them, and emits one ElbeNiaItem per enum value. elbeNiaSelectLayout
 * forwards to it under other parameter names.
 */
@file:JvmName("SettingsSpeechAndSoundPacksKt")

package composables.settings.sound

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.lifecycle.Lifecycle
import androidx.compose.foundation.verticalScroll
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import onboarding.navigation.ComposeCallbackAction
import app.compose.defaults.OnLifecycleEvent
import app.core.coroutines.isNotEmptyOrNull
import app.ui.composables3.styledTextItem
import app.ui.composables3.CompositionLocals.LocalFormatter
import composables.settings.sound.OpenTtsSettingsAction as OpenTTSSettingsAction
import app.ui.dimens.LocalDimensions
import theme3.spacedByTheme
import language.stringResourceLocale
import nightmode.text.NightmodeTextInputSheetHandler
import nl.talririx.models.enums.SoundPacks
import rge.tech.usuarios.R
import elbenia.ElbeNiaBanner
import elbenia.ElbeNiaViewModel
import theme3.FMXTheme
import ui.listitem.switchItemWithColors
import app.ui.compose3.roundedClip
import app.ui.compose3.getSpacing

@Composable
fun SettingsSpeechAndSoundPacks(
    modifier: Modifier = Modifier,
    elbeNiaDialogViewModel: ElbeNiaViewModel,
    screen: SpeechAndSoundPacksViewModel = hiltViewModel(),
    onUserIsScrolling : (isScrolling : Boolean) -> Unit
){
    val context = LocalContext.current
    val formatter = LocalFormatter.current
    // collectAsState recomposes this function on each new state emission, and the current snapshot
    // is read through uiState.value below.
    val uiState = screen.uiState.collectAsState()
    val scrollState = rememberScrollState()
    // Runs on every composition rather than inside an effect, so the caller hears true once the
    // scroll offset leaves 0 and false when it returns to 0.
    onUserIsScrolling(scrollState.value > 0)
    // The handler is remembered per view model, so recompositions reuse one instance; the cast
    // gives it the lambda type OnLifecycleEvent accepts.
    OnLifecycleEvent(remember(screen) { NightmodeTextInputSheetHandler(screen, 1) } as (LifecycleOwner, Lifecycle.Event) -> Unit)
    Column(modifier = modifier
        .fillMaxSize()
        .background(FMXTheme.colors.palette().section().color())
        .padding(horizontal = getSpacing())
        .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        SpokenWarningsAndInstructions(Modifier.padding(top = FMXTheme.dimensions.spacing.medium), uiState.value, screen, elbeNiaDialogViewModel)

        // Both conditions must hold: pro formatting enabled and a non-empty purchasable list. The
        // same banners also appear inside the spoken-instructions section when that switch is on.
        if(formatter.isProEnabled() && uiState.value.purchasableSoundPacks.isNotEmptyOrNull()) {
            AllSoundPacks(Modifier.padding(top = 15.dp), uiState.value, screen, elbeNiaDialogViewModel)
        }

        styledTextItem(
            modifier.padding(top = 15.dp).roundedClip(),
            title = stringResourceLocale(R.string.settings_tts_title),
            endContent = TtsSettingsEndContent.content,
            onClick = remember(screen, context) { OpenTTSSettingsAction(screen, context) }
        )
        // Leaves 70 dp of empty space after the last item inside the scrolling column.
        Spacer(modifier = Modifier.height(70.dp))
    }
}
@Composable
fun ElbeNiaItem(
    modifier: Modifier = Modifier,
    elbeNia : SoundPacks,
    selected : Boolean,
    needsDownload : Boolean,
    enabled : Boolean,
    onElbeNiaClicked : ((SoundPacks) -> Unit)
){
    styledTextItem(
        modifier = Modifier,
        title = elbeNia.getName(LocalContext.current),
        endContent = ElbeNiaItemContent(selected, onElbeNiaClicked, elbeNia, needsDownload),
        onClick = remember(onElbeNiaClicked, elbeNia) { ComposeCallbackAction(2, onElbeNiaClicked, elbeNia) },
        isEnabled = enabled
    )
}

@Composable
fun ElbeNiaSelectLayout(
    modifier: Modifier = Modifier,
    packs : SoundPacks? = SoundPacks.DEFAULT,
    selectedPacks : List<SoundPacks>,
    purchasedPacks : List<SoundPacks>,
    onElbeNiaClicked : (pack : SoundPacks) -> Unit
){
    // Every pack not purchased, with DEFAULT excluded, so DEFAULT never counts as unpurchased.
    val all = SoundPacks.values().toMutableList<SoundPacks>()
            .minus(purchasedPacks.toSet())
            .minus(SoundPacks.DEFAULT)
    // Callers pass the to-download list as selectedPacks, so this yields the purchased packs that
    // need no download.
    val purchasesEnabled = purchasedPacks.minus(selectedPacks.toSet())

    // Emits nothing unless purchasedPacks holds at least one non-default pack. With nothing
    // purchased, `all` equals every non-default pack and the two sizes match.
    if(all.size != SoundPacks.values().toMutableList().minus(SoundPacks.DEFAULT).size) {
        // The resulting order puts unpurchased packs last, with packs still to download just
        // before them. For an enum listed as DEFAULT, A, B, with A purchased and nothing to
        // download, the three sorts give DEFAULT, B, A, then DEFAULT, B, A, then DEFAULT, A, B.
        // Each item is selected when it equals packs, flagged for download when it is in
        // selectedPacks, and enabled only outside `all`, which leaves DEFAULT and purchased packs
        // enabled.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing.medium),
            horizontalAlignment = Alignment.Start
        ) {
            // Successive stable sorts: the last comparator decides the primary order
            (SoundPacks.values().toMutableList<SoundPacks>()
                .sortedWith { elbeNia1, elbeNia2 ->
                    compareValues(
                        purchasesEnabled.contains(elbeNia1),
                        purchasesEnabled.contains(elbeNia2)
                    )
                }.sortedWith { elbeNia1, elbeNia2 ->
                    compareValues(
                        selectedPacks.contains(elbeNia1),
                        selectedPacks.contains(elbeNia2)
                    )
                }.sortedWith { elbeNia1, elbeNia2 ->
                    compareValues(
                        all.contains(elbeNia1),
                        all.contains(elbeNia2)
                    )
                }).forEach { elbeNia ->
                ElbeNiaItem(
                    Modifier,
                    elbeNia,
                    elbeNia == packs,
                    selectedPacks.contains(elbeNia),
                    !all.contains(elbeNia),
                    onElbeNiaClicked
                )
            }
        }
    }
}

@Composable
fun SpokenWarningsAndInstructions(
    modifier : Modifier,
    state : SpeechAndSoundPacksViewModel.SpeechAndSoundPacksUIState,
    screen : SpeechAndSoundPacksViewModel,
    elbeNiaDialogViewModel: ElbeNiaViewModel
){
    Column(
        modifier = modifier.roundedClip(),
        verticalArrangement = spacedByTheme(Arrangement),
        horizontalAlignment = Alignment.Start
    ) {
        // The toggle lambda is remembered per view model, so the switch receives the same instance
        // across recompositions.
        switchItemWithColors(
            modifier = Modifier,
            title = stringResourceLocale(R.string.common_spoken_navigation_instructions),
            isChecked = state.spokenNavigationInstructions,
            onClick = remember(screen) { { screen.toggleSpokenNavigationInstructions() } }
        )
        // The pack banners exist only while spoken navigation instructions are on, and they
        // animate in and out with the switch.
        AnimatedVisibility(visible = state.spokenNavigationInstructions) {
            Column(
                modifier = Modifier,
                verticalArrangement = spacedByTheme(Arrangement),
                horizontalAlignment = Alignment.Start
            ) {

                AllSoundPacks(Modifier, state, screen, elbeNiaDialogViewModel)

            }
        }
    }
    // Receives the same modifier as the first column, so the caller's top padding applies to both
    // blocks. This one is clipped with the theme's regular corner radius.
    Column(
        modifier = modifier.clip(RoundedCornerShape(FMXTheme.dimensions.cornerRadius.regular)),
        verticalArrangement = spacedByTheme(Arrangement),
        horizontalAlignment = Alignment.Start
    ) {
        switchItemWithColors(
            modifier = Modifier,
            title = stringResourceLocale(R.string.common_spoken_warnings),
            isChecked = state.spokenWarningsEnabled,
            onClick = remember(screen) { { screen.toggleSpokenWarnings() } }
        )
        AnimatedVisibility(visible = state.spokenWarningsEnabled) {
            // SpokenWarningsContent returns a function that is invoked at once with this
            // AnimatedVisibility scope as its argument.
            SpokenWarningsContent(uiState = state, screen = screen, dialogViewModel = elbeNiaDialogViewModel)(this)
        }
    }
}

@Composable
fun AllSoundPacks(
    modifier : Modifier,
    state : SpeechAndSoundPacksViewModel.SpeechAndSoundPacksUIState,
    screen : SpeechAndSoundPacksViewModel,
    elbeNiaDialogViewModel: ElbeNiaViewModel
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing.regular),
        horizontalAlignment = Alignment.Start
    ) {

        // reverseOrder on an enum compares by declaration order, so the banners run from the
        // last-declared pack to the first. An empty list leaves an empty column.
        state.purchasableSoundPacks.sortedWith(reverseOrder()).forEach {
            ElbeNiaBanner(
                packs = it,
                onClick = remember(screen, it, elbeNiaDialogViewModel) {
                    ElbeNiaSelectAction(screen, it, elbeNiaDialogViewModel)
                }
            )
        }
    }
}

/**
 * The pack list of the spoken warnings, in the form its callers name it: [soundPacksToDownload]
 * are the packs still to download, [purchasedSoundPacks] the bought ones, [selectedElbeNia] the
 * chosen one, and a tap on a pack goes to [onElbeNiaSelected].
 */
@Composable
fun elbeNiaSelectLayout(
    modifier: Modifier = Modifier,
    selectedElbeNia: SoundPacks? = SoundPacks.DEFAULT,
    soundPacksToDownload: List<SoundPacks>,
    purchasedSoundPacks: List<SoundPacks>,
    onElbeNiaSelected: (SoundPacks) -> Any?,
) {
    // Arguments map by position: selectedElbeNia to packs, soundPacksToDownload to selectedPacks,
    // and purchasedSoundPacks to purchasedPacks. The wrapping lambda drops the callback's Any?
    // result to fit the Unit-returning parameter.
    ElbeNiaSelectLayout(modifier, selectedElbeNia, soundPacksToDownload, purchasedSoundPacks) { onElbeNiaSelected(it) }
}
