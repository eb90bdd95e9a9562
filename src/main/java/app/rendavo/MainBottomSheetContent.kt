/*
 * Builds a search bottom sheet: a search bar on top, then one of two panels chosen by
 * showMainContent. When it is false, a suggestion panel animates between an attribution image, a
 * loading row and a ready state, all driven by MelsaVikState. When it is true, the visible-content
 * panel lists the searched results through MainBottomSheetItemsContent, which emits one row per
 * result and reports the clicked result. MainBottomSheetContent keeps no state of its own and
 * hands each callback to the search bar or to the visible panel.
 */
package app.rendavo

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.melsavik.MelsaVikState
import app.ui.composables3.DefaultItem
import onboarding.landing.BottomSheetStateInit
import theme3.themeDimensions
import language.stringResourceLocale
import palette.bottomSheetBackground
import rge.tech.usuarios.R
import search.SearchBar
import search.SearchState
import theme2.LocalFmxColors
import theme3.FMXTheme

/**
 * Must be called inside a LazyListScope, as MainBottomSheetVisibleContent does from its
 * LazyColumn. Each row's click captures the entry at that index, so with three items a tap on the
 * second row calls onItemClicked(items[1]).
 */
fun LazyListScope.MainBottomSheetItemsContent(
    items: List<UserSearchedResultDataClass>,
    onItemClicked: (UserSearchedResultDataClass) -> Unit
) = items(
    count = items.size,
    contentType = items::get,
    itemContent = {
        val item = items[it]
        DefaultItem(
            modifier = Modifier.clip(RoundedCornerShape(FMXTheme.dimensions.radius.large)).fillMaxWidth(),
            modifier2 = Modifier
                .padding(12.dp)
                .requiredSize(32.dp)
                .background(LocalFmxColors.current.gray300, shape = CircleShape),
            modifier3 = Modifier.padding(12.dp).size(18.dp),
            text = item.areaName,
            desc = item.fullAddress,
            onClick = { onItemClicked(item) }
        )
    },
)

/**
 * Because this is an AnimatedVisibilityScope extension, it can only be called inside an
 * AnimatedVisibility block, which is how MainBottomSheetContent uses it.
 */
@Composable
internal fun AnimatedVisibilityScope.MainBottomSheetSuggestionContent(
    melsaVikState: MelsaVikState
) {

    AnimatedContent(
        targetState = melsaVikState,
        label = "Animated main content",
        contentKey = {
            when(it) {
                // Empty and Loading both map to Unit and so share one key, which means switching
                // between them recomposes in place without a transition. Only Ready keys on its
                // option, so entering or leaving Ready, or getting a new option, runs the animated
                // swap.
                MelsaVikState.Empty -> {}
                is MelsaVikState.Loading -> {}
                is MelsaVikState.Ready -> it.option
            }
        }
    ) {
        // it is the state handed in by AnimatedContent, which can differ from melsaVikState while
        // an outgoing transition is still being drawn.
        when(it) {
            MelsaVikState.Empty -> {
                Box(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), contentAlignment = Alignment.Center) {
                    Image(
                        modifier = Modifier.wrapContentWidth().padding(top = 4.dp, bottom = 2.dp),
                        painter = painterResource(R.drawable.fmx_google_places),
                        contentDescription = null
                    )
                }
            }

            is MelsaVikState.Loading -> {
                // No field of Loading, such as isPulse, is read here, so every Loading value draws
                // the same spinner and label row.
                Row(modifier = Modifier.padding(8.dp).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 1.dp, strokeCap = StrokeCap.Round, trackColor = LocalFmxColors.current.transparentWhite, color = FMXTheme.colors.backgroundDark)
                    Text(
                        modifier = Modifier.wrapContentWidth(),
                        text = stringResourceLocale(R.string.common_loading),
                        color = FMXTheme.colors.backgroundDark,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }

            is MelsaVikState.Ready -> {
                // An empty options list falls back to the same image as Empty, so these two cases
                // look alike on screen.
                if(it.option.options.isNotEmpty()) {
                    // The transition state starts hidden and targets visible, so the list animates
                    // in on its first composition. remember keeps that state across
                    // recompositions, but each new option creates new keyed content, which replays
                    // the entry animation.
                    AnimatedVisibility(visibleState = remember { MutableTransitionState(false).apply { targetState = true } }) {
                        LazyColumn(modifier = Modifier.fillMaxWidth().padding(horizontal = FMXTheme.dimensions.spaceSmall, vertical = 4.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        }
                    }
                } else {
                    Box(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), contentAlignment = Alignment.Center) {
                        Image(modifier = Modifier.wrapContentWidth().padding(top = 4.dp, bottom = 2.dp), painter = painterResource(R.drawable.fmx_google_places), contentDescription = null)
                    }
                }
            }
        }
    }
}

/**
 * The defaults let a caller leave out the suggestion state, which then shows the loading row, and
 * the search text, which then starts empty. items is still required even when only the suggestion
 * panel is shown.
 */
@Composable
fun MainBottomSheetContent(
    modifier: Modifier = Modifier,
    showHeader: Boolean,
    showHandle: Boolean,
    searchPlaceHolderText: String,
    onSearchValueChanged: (String) -> Unit,
    onCancelClicked: () -> Unit,
    onMicClicked: () -> Unit,
    onDeleteAllRecentsClicked: () -> Unit,
    onHomeWorkFavoritesItemClicked: (UserSearchedResultDataClass) -> Unit,
    onDestinationSearchItemClicked: (UserSearchedResultDataClass) -> Unit,
    onLinkContactsItemClicked: () -> Unit,
    onCopyRightCLicked: () -> Unit,
    onSearchStateChanged: (SearchState) -> Unit = remember { BottomSheetStateInit() },
    melsaVikState: MelsaVikState = MelsaVikState.Loading(isPulse = true),
    items: List<UserSearchedResultDataClass>,
    searchText: String = "",
    showMainContent: Boolean = false,
    showLinkContacts: Boolean = false,
    showCopyright: Boolean = false
) {
    // animateContentSize smooths the height change when the panels swap. The top-only rounded clip
    // comes before background in the chain, so the background takes the rounded shape.
    Column(
        modifier = modifier
            .clip(
                RoundedCornerShape(
                    topStart = themeDimensions().radius.small,
                    topEnd = themeDimensions().radius.small
                )
            )
            .background(bottomSheetBackground())
            .animateContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // These arguments are passed by position, so their order must match SearchBar's parameter
        // list. Swapping two callbacks of the same type, such as onMicClicked and onCancelClicked,
        // would still compile but would wire the wrong action.
        SearchBar(
            Modifier,
            searchPlaceHolderText,
            searchText,
            onMicClicked,
            onCancelClicked,
            onSearchValueChanged,
            onSearchStateChanged
        )

        // The two AnimatedVisibility blocks use opposite conditions, so exactly one panel is the
        // visible target at any time. During a switch, both can be on screen while one exits and
        // the other enters.
        AnimatedVisibility(visible = !showMainContent) {
            MainBottomSheetSuggestionContent(melsaVikState = melsaVikState)
        }

        AnimatedVisibility(visible = showMainContent) {
            // The callbacks are renamed on the way in: the home/work/favorites click becomes
            // onHeaderClick, and delete-all-recents becomes onHeaderClose.
            MainBottomSheetVisibleContent(
                showHeader = showHeader,
                showHandle = showHandle,
                onHeaderClick = onHomeWorkFavoritesItemClicked,
                onHeaderClose = onDeleteAllRecentsClicked,
                items = items,
                showLinkContacts = showLinkContacts,
                onLinkContactsClicked = onLinkContactsItemClicked,
                onItemClicked = onDestinationSearchItemClicked,
                showCopyright = showCopyright,
                onCopyrightClicked = onCopyRightCLicked
            )
        }
    }
}
