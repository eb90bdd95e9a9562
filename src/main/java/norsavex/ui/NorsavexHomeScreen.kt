/*
 * Builds the home screen as a scrolling Compose column with a header card (artwork, description
 * and a how-it-works link), a card of navigation rows for history, license plates, payment method
 * and invoices, a frequently-asked-questions row and an optional unlink-account row. The screen
 * loads no data itself. Plate and payment state arrive as StateFlows that are collected here, so
 * each emission recomposes the rows that show them. Every tap is passed up through the caller's
 * callbacks, except the two external links, which go through openInChrome. The scroll position is
 * reported to the caller during composition.
 */
package norsavex.ui

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import app.settings5.CustomTabsHelper
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.automirrored.filled.Help
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.LinkOff
import androidx.compose.material.icons.filled.OpenInNew
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.compose3.ThemeUtils
import app.ui.composables3.defaultItem
import app.ui.composables3.styledTextItem
import app.ui.composables3.textItem
import theme3.spacedByTheme
import design.extensions.formatBoldAsterisks
import kotlinx.coroutines.flow.StateFlow
import language.stringResourceLocale
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow
import palette.content1500
import rge.tech.usuarios.R
import theme3.themeColors
import theme3.currentTypography as typography
import app.feature.payment.LicensePlateViewModel
import app.feature.payment.PaymentMethodViewModel
import app.ui.compose3.roundedClip
import theme3.FMXTheme
import theme3.bodyLineHeight

/**
 * showUnlinkAccount decides whether the final row is drawn, and onUserIsScrolling receives true
 * whenever the column is scrolled away from its top.
 */
@Composable
fun NorsavexHomeScreen(
    modifier: Modifier = Modifier,
    showUnlinkAccount: Boolean,
    onUnlinkAccountClicked: () -> Unit,
    onUserIsScrolling: (Boolean) -> Unit,
    licensePlate4411UIState: StateFlow<LicensePlateViewModel.LicensePlateUiState>,
    paymentMethod4411UIState: StateFlow<PaymentMethodViewModel.UiState>,
    onHistoryClicked: () -> Unit,
    onLicensePlatesClicked: () -> Unit,
    onPaymentMethodClicked: () -> Unit,
    onInvoicesClicked: () -> Unit,
) {

    // Captured during composition so the click lambdas below can resolve URL strings and launch
    // the custom tab later, when tapped.
    val context = LocalContext.current

    // Remembered so the scroll offset survives recomposition; it drives verticalScroll on the
    // outer column and is read just below.
    val scrollState = rememberScrollState()
    // Collected as State so a change in the theme flow recomposes the screen and swaps the header
    // artwork between its dark and light drawables.
    val isDarkTheme = DarkThemeFlow.darkThemeFlow.collectAsState()
    // Runs in composition rather than in an effect; reading scrollState.value here subscribes this
    // composable to the offset, so the callback runs again on scroll-driven recompositions, e.g.
    // false at offset 0 and true at offset 1 or more.
    onUserIsScrolling(scrollState.value > 0)
    // Only the current value is kept; each new emission from either flow recomposes the screen
    // with the newer state.
    val licensePlateUiState = licensePlate4411UIState.collectAsState().value
    val paymentMethodUiState = paymentMethod4411UIState.collectAsState().value

    // Modifier order matters: the background is drawn before the padding so it also covers the
    // horizontal inset, and verticalScroll comes last so the scrolling content sits inside that
    // padding.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(content1500())
            .padding(horizontal = ThemeUtils.getSpacing())
            .verticalScroll(
                scrollState
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Vertical padding comes before the clip and background, so the gaps above and below the
        // card show the outer background. Inside the vertical scroll the height is unbounded, so
        // fillMaxSize here effectively fills the width only.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = ThemeUtils.getSpacing())
                .roundedClip()
                .background(FMXTheme.colors.surfaceContainerLowest),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // FillWidth scales the artwork to the card's width and lets its height follow the
            // aspect ratio; the empty description marks it as decorative.
            Image(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = ThemeUtils.getSpacing()),
                painter = painterResource(id = if (isDarkTheme.value) R.drawable.norsavex_home_header_dark else R.drawable.norsavex_home_header),
                contentDescription = "",
                contentScale = ContentScale.FillWidth
            )

            Text(
                modifier = Modifier.padding(horizontal = ThemeUtils.getSpacing()),
                text = stringResourceLocale(R.string.norsavex_home_description).formatBoldAsterisks(),
                style = typography().bodyLarge.copy(fontWeight = FontWeight.W500),
                color = FMXTheme.colors.textPrimary,
                textAlign = TextAlign.Center
            )

            // The whole row, text and icon together, is the tap target, and the URL is read from
            // resources only at the moment of the tap.
            Row(
                modifier = Modifier
                    .padding(vertical = ThemeUtils.getSpacing())
                    .clickable { context.openInChrome(context.getString(R.string.how_it_works_url)) },
                horizontalArrangement = Arrangement.spacedBy(
                    space = FMXTheme.dimensions.spacing.medium,
                    alignment = Alignment.CenterHorizontally
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Padding on top, bottom and start, matched by the icon's end padding, enlarges
                // the tap area evenly around the pair, while spacedBy supplies the medium gap
                // between them.
                Text(
                    modifier = Modifier.padding(
                        top = FMXTheme.dimensions.spacing.medium,
                        bottom = FMXTheme.dimensions.spacing.medium,
                        start = FMXTheme.dimensions.spacing.medium
                    ),
                    text = stringResourceLocale(R.string.check_how_it_works),
                    style = typography().labelSmall,
                    color = FMXTheme.colors.accentPrimary,
                    textAlign = TextAlign.Center,
                )
                Image(
                    modifier = Modifier.padding(end = FMXTheme.dimensions.spacing.medium),
                    painter = painterResource(id = R.drawable.ic_open_in_new),
                    contentDescription = null
                )
            }
        }

        // Holds the four navigation rows; each Divider uses content1500, the same colour as the
        // screen background, so separators match the gaps around the cards.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .roundedClip()
                .background(FMXTheme.colors.surfaceContainerLowest),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = spacedByTheme(Arrangement)
        ) {
            // The 95 dp minimum keeps the label at least that wide whatever the trailing slot
            // takes, and maxLines holds it to one line.
            styledTextItem(
                modifier = Modifier.fillMaxWidth(),
                textModifier = Modifier.requiredWidthIn(min = 95.dp),
                text = stringResourceLocale(R.string.norsavex_home_history),
                onClick = onHistoryClicked,
                leadingIcon = { Icon(imageVector = Icons.Default.History,
                    contentDescription = null
                ) },
                trailingIcon = { Icon(imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                    contentDescription = null
                ) },
                maxLines = 1
            )
            Divider(color = content1500())
            // Unlike the history row, this trailing slot shows the collected plate state instead
            // of an arrow icon.
            styledTextItem(
                modifier = Modifier.fillMaxWidth(),
                textModifier = Modifier.requiredWidthIn(min = 95.dp),
                text = stringResourceLocale(R.string.norsavex_home_license_plates),
                onClick = onLicensePlatesClicked,
                leadingIcon = { Icon(imageVector = Icons.Default.DirectionsCar,
                    contentDescription = null
                ) },
                trailingContent = { LicensePlatesItem(uiState = licensePlateUiState) },
                maxLines = 1
            )
            Divider(color = content1500())
            // This row takes no text argument; its subtitle and trailing content are both built
            // from the same payment-method state, so one emission updates both.
            defaultItem(
                modifier = Modifier.fillMaxWidth(),
                leadingIcon = { Icon(imageVector = Icons.Default.CreditCard,
                    contentDescription = null
                ) },
                trailingContent = { PaymentMethodItem(paymentMethodUiState) },
                subtitle = { Row { NorsavexHomeItemContent(paymentMethodUiState) } },
                onClick = onPaymentMethodClicked,
            )
            Divider(color = content1500())
            // Uses the item's default modifier and label width; the trailing content lambda is
            // empty and the arrow is passed as trailingIcon.
            styledTextItem(
                text = stringResourceLocale(R.string.invoices),
                leadingIcon = { Icon(imageVector = Icons.Default.Receipt,
                    contentDescription = null
                ) },
                trailingContent = { },
                trailingIcon = { Icon(imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                    contentDescription = null
                ) },
                onClick = onInvoicesClicked
            )
        }

        // Sits outside the card as its own rounded row, and the top padding is applied before the
        // clip so the gap stays outside the rounded shape. The help icon gets the accessibility
        // string, while the open-in-new icon gets an empty description.
        styledTextItem(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = ThemeUtils.getSpacing())
                .roundedClip(),
            textModifier = Modifier.requiredWidthIn(min = 95.dp),
            text = stringResourceLocale(R.string.norsavex_home_frequently_asked_questions),
            leadingIcon = {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.Help,
                    contentDescription = stringResourceLocale(R.string.norsavex_home_frequently_asked_questions_a11y),
                )
            },
            trailingIcon = {
                Icon(
                    imageVector = Icons.Default.OpenInNew,
                    contentDescription = ""
                )
            },
            maxLines = 1,
            onClick = { context.openInChrome(context.getString(R.string.norsavex_home_frequently_asked_questions_url)) }
        )

        // Drawn only when the caller passes true; otherwise the scroll content ends with the FAQ
        // row.
        if (showUnlinkAccount) {
            // The top padding of one body line height comes before the clip, separating this row
            // from the FAQ row above it.
            Column(
                modifier = Modifier.padding(top = bodyLineHeight()).roundedClip(),
                verticalArrangement = spacedByTheme(Arrangement),
                horizontalAlignment = Alignment.Start
            ) {
                // Drawn in status error shade 500; the tap goes straight to
                // onUnlinkAccountClicked, with no confirmation step in this composable.
                textItem(
                    text = stringResourceLocale(R.string.unlink_account),
                    textColor = themeColors().status().error().shade500(),
                    leadingIcon = { Icon(imageVector = Icons.Default.LinkOff,
                        contentDescription = null
                    ) },
                    onClick = onUnlinkAccountClicked,
                )
            }
        }
    }
}

/** Opens [url] in a custom tab (a browser where none serves them). */
private fun Context.openInChrome(url: String) = CustomTabsHelper.openCustomTab(this, null, Uri.parse(url))

/** The plates row's trailing text: the toll screen's plate state (the class draws it). */
@Composable
private fun RowScope.LicensePlatesItem(uiState: LicensePlateViewModel.LicensePlateUiState) {
    // The named argument state does not match this function's uiState parameter, so the call
    // resolves to a different LicensePlatesItem, and its result is invoked with this RowScope so
    // it draws inside the caller's row.
    LicensePlatesItem(state = uiState).invoke(this)
}

/** The payment row's trailing content: the payment method state (the class draws it). */
@Composable
private fun RowScope.PaymentMethodItem(uiState: PaymentMethodViewModel.UiState) {
    // The pattern matches the plate row: the item argument selects another PaymentMethodItem,
    // whose result is invoked with the current RowScope.
    PaymentMethodItem(item = uiState).invoke(this)
}
