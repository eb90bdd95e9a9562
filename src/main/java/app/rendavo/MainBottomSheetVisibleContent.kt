/*
 * Lays out the main panel of the search sheet. The favorites header and the recents header are
 * always called first. After them comes either a no-results message or the result list, with an
 * optional link-contacts row above it and an optional attribution line below it, and a spacer at
 * the end. Result rows come from MainBottomSheetItemsContent inside a LazyColumn, and each click
 * callback is passed straight through from the caller.
 */
package app.rendavo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.composables3.DefaultItem
import insets.contentHorizontalPadding
import language.stringResourceLocale
import modifiers.thenIf
import options.ModifierOption
import rge.tech.usuarios.R
import theme3.FMXTheme
import app.ui.compose3.roundedClip

/**
 * Holds no state of its own; every flag and callback comes from MainBottomSheetContent.
 */
@Composable
internal fun MainBottomSheetVisibleContent(
    showHeader: Boolean,
    showHandle: Boolean,
    onHeaderClick: (UserSearchedResultDataClass) -> Unit,
    onHeaderClose: () -> Unit,
    items: List<UserSearchedResultDataClass>,
    showLinkContacts: Boolean,
    onLinkContactsClicked: () -> Unit,
    onItemClicked: (UserSearchedResultDataClass) -> Unit,
    showCopyright: Boolean,
    onCopyrightClicked: () -> Unit
) {

    Column {
        HomeWorkFavoritesHeader(
            showHeader = showHeader,
            showHandle = showHandle,
            onHeaderClick = onHeaderClick
        )

        // RecentHeader is drawn even when items is empty, so its close action can still be reached
        // when there are no results.
        RecentHeader(
            onHeaderClose = onHeaderClose
        )

        if(items.isEmpty()) {
            // The paddings stack: the first adds 60dp on top and the vertical one adds 32dp on
            // each side, which puts 92dp above the text and 32dp below it.
            Text(
                modifier = Modifier.padding(top = 60.dp).fillMaxWidth().padding(vertical = 32.dp),
                text = stringResource(R.string.common_no_results),
                color = FMXTheme.colors.gray500,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        } else {

            if(showLinkContacts) {
                DefaultItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = FMXTheme.dimensions.padding.medium)
                        .clip(RoundedCornerShape(FMXTheme.dimensions.radius.large)),
                    modifier2 = Modifier.requiredWidthIn(min = 95.dp),
                    text = stringResourceLocale(R.string.link_your_contacts),
                    fontSize = 20.sp,
                    leadingContent = linkContactsLeadingContent,
                    trailingContent = linkContactsTrailingContent,
                    maxLines = 1,
                    showArrow = true,
                    showDivider = false,
                    onClick = onLinkContactsClicked
                )
            }

            // The horizontal padding comes before the clip in the chain, and the thenIf option is
            // added only when the link-contacts row is shown above the list.
            LazyColumn(
                modifier = Modifier
                        .padding(horizontal = contentHorizontalPadding())
                        .thenIf(showLinkContacts, ModifierOption(1)).roundedClip(),
                verticalArrangement = Arrangement.spacedBy(1.dp)
            ) {
                // Rows come from the LazyListScope extension, so each tap reports the tapped entry
                // to onItemClicked.
                MainBottomSheetItemsContent(items = items, onItemClicked = onItemClicked)
            }

            if(showCopyright) {
                // clickable sits on the Text rather than on the span, so the whole line, plain
                // prefix and underlined part alike, triggers onCopyrightClicked.
                Text(
                    text = buildAnnotatedString {
                        append(stringResourceLocale(R.string.made_possible_by))
                        withStyle(
                            style = SpanStyle(textDecoration = TextDecoration.Underline),
                            block = { append(stringResourceLocale(R.string.openstreetmap)) }
                        )
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = FMXTheme.dimensions.spacing.medium)
                        .clickable(onClick = onCopyrightClicked),
                    color = androidx.compose.ui.graphics.colorspace.a(),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }

        // The spacer sits outside the if/else, so the same bottom gap follows both the no-results
        // message and the list.
        Spacer(modifier = Modifier.height(FMXTheme.dimensions.spacer.medium))
    }
}
