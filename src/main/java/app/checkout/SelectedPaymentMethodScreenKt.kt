/*
 * Renders a selected payment method as a scrollable card showing its title, a partly masked
 * identifier, an optional expiry line and a status icon, with different bottom content depending
 * on showNextButton. The values of PaymentMethodInfo are read once at the top and decide every
 * branch below; nothing is drawn when the payment method type is null. When showNextButton is
 * true, the screen ends with a Next button wired to onNext. Otherwise it shows an edit row wired
 * to onClick, a disclaimer, and a security icon with text. The scroll position is reported to the
 * caller through onUserIsScrolling on each composition.
 */
@file:JvmName("SelectedPaymentMethodScreenKt")

package app.checkout

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.core.coroutines.isNotNullOrEmpty
import app.log2.AppLog.logError
import app.model.options.PaymentMethod2
import app.settings5.SpacingUtil
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import theme3.BodyTextMetrics
import app.ui.compose3.ThemeUtils
import app.ui.composables.FilledButtonText
import app.ui.composables3.defaultItem
import content.presentation.readThemeValue
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.AppTheme
import theme3.FMXTheme
import app.ui.compose3.roundedClip
import app.ui.compose3.getThemeColorValue
import app.ui.compose3.titleFontSize

/**
 * Stateless apart from the remembered scroll state, so the caller owns every input, and reopening
 * the screen with new PaymentMethodInfo simply redraws it.
 */
@Composable
public fun SelectedPaymentMethodScreen(
  modifier: Modifier = Modifier,
  paymentMethodInfo: PaymentMethodInfo,
  showNextButton: Boolean,
  onNext: () -> Unit = {},
  onClick: () -> Unit = {},
  onUserIsScrolling: (Boolean) -> Unit,
) {
  val isVerified: Boolean = paymentMethodInfo.isVerified
  val expireDate: String? = paymentMethodInfo.expireDate
  val paymentMethodId: String? = paymentMethodInfo.paymentMethodId
  val paymentMethodType: PaymentMethod2? = paymentMethodInfo.paymentMethodType
  // A null type ends composition early after logging, so the screen is empty and onUserIsScrolling
  // is never called for that pass.
  if (paymentMethodType == null) {
    logError("[SelectedPaymentMethodScreen] Payment method type is null")
    return
  }

  val scrollState: ScrollState = rememberScrollState()
  // Reading scrollState.value during composition subscribes this composable to scroll changes, so
  // it recomposes and reports again as the offset moves; the flag is true for any offset above
  // zero.
  val hasScrolled: Boolean = scrollState.value > 0
  onUserIsScrolling.invoke(hasScrolled)
  Column(
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.Top,
    modifier = modifier.fillMaxSize().background(readThemeValue()).padding(FMXTheme.dimensions.spacing.medium).verticalScroll(scrollState)
  ) {
    // Inner card with clipped rounded corners holding the title, identifier row, status text and,
    // when there is no Next button, the edit row.
    Column(
      horizontalAlignment = Alignment.CenterHorizontally,
      verticalArrangement = Arrangement.Top,
      modifier = Modifier.fillMaxWidth().roundedClip().background(FMXTheme.colors.permissions.abstracts.low)) {
      Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(top = AppTheme.dimensions.spacing.extraSmall, bottom = FMXTheme.dimensions.spacing.medium)) {
        Text(
          text = stringResourceLocale(paymentMethodType.titleText),
          color= getThemeColorValue(),
          fontSize = titleFontSize(),
          fontWeight = FontWeight.W700
        )
        // Only this one payment type gets an extra logo image beside the title; every other type
        // shows the title alone.
        if (paymentMethodType == PaymentMethod2.KPN_PAY) {
            Image(
              painter = painterResource(R.drawable.ic_kpn_pay_black),
              contentDescription = "",
              modifier = Modifier.padding(start = AppTheme.dimensions.spacing.huge).height(AppTheme.dimensions.iconSize.large.value)
            )
        }
      }
      // Bordered row that pairs the identifier column on the left with the status icon or spinner
      // on the right.
      Row(
        horizontalArrangement = Arrangement.Absolute.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth().padding(
        start = ThemeUtils.getSpacing(),
        end = ThemeUtils.getSpacing(),
        bottom = FMXTheme.dimensions.spacing.medium
      ).border(AppTheme.dimensions.border.thin, AppTheme.colors.border.primary.color, RoundedCornerShape(AppTheme.dimensions.radius.medium))) {
        // Without an identifier the column is skipped, so the row holds only the spinner, because
        // the check icon below also needs a non-null identifier.
        if (paymentMethodId != null) {
          Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1.0f).padding(8.dp)
          ) {
            // The masked text is built from the identifier with whitespace removed, but inputs
            // under 14 characters, and types other than the two listed, are shown as the original
            // string, spaces included.
            val maskedId = when (paymentMethodType) {
              PaymentMethod2.CREDIT_CARD -> {
                val rawCardNumber = paymentMethodId.filterNot { it.isWhitespace() }
                // For a 16 character card number, 12 dots are followed by the last four
                // characters, and that 16 character result is passed to SpacingUtil.insertSpaces.
                if (rawCardNumber.length >= 14) {
                  // Only the last four characters stay visible
                  val lastFour = rawCardNumber.substring(startIndex = rawCardNumber.length - 4)
                  val maskedDots = buildString {
                    repeat((rawCardNumber.length - 4)) {
                      append("·")
                    }
                  }
                  SpacingUtil.insertSpaces(maskedDots + lastFour)
                } else {
                  paymentMethodId
                }
              }
              
              PaymentMethod2.BANK_TRANSFER -> {
                val rawIbanNumber = paymentMethodId.filterNot { it.isWhitespace() }
                // For an 18 character account number, the first two characters, 12 dots and the
                // last four make up 18 characters; the 14 minimum keeps the dot count at eight or
                // more.
                if (rawIbanNumber.length >= 14) {
                  // The first two and the last four characters stay visible
                  val firstTwo = rawIbanNumber.substring(0, 2)
                  val lastFour = rawIbanNumber.substring(startIndex = rawIbanNumber.length - 4)
                  val maskedDots = buildString {
                    repeat((rawIbanNumber.length - 6)) {
                      append("·")
                    }
                  }
                  SpacingUtil.insertSpaces(firstTwo + maskedDots + lastFour)
                } else {
                  paymentMethodId
                }
              }
              else -> {
                paymentMethodId
              }
            }

            // The width of the column comes from weight(1f), so the centred text uses whatever
            // space the status icon leaves.
            Text(
              text = maskedId,
              textAlign = TextAlign.Center,
              fontSize = FMXTheme.dimensions.fontSizes.regular,
              fontWeight = FontWeight.W700,
              color= getThemeColorValue(),
              modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            // The expiry line appears only when isNotNullOrEmpty accepts expireDate, and the value
            // is appended after the localized label and a single space.
            if (expireDate.isNotNullOrEmpty()) {
              val fullString: String = stringResource(R.string.exp_date) + " " + expireDate
              Text(
                text = fullString,
                textAlign = TextAlign.Center,
                fontWeight = null,
                style = AppTheme.typography.bodyMedium,
                color = FMXTheme.colors.textPrimary,
                modifier = Modifier.align(Alignment.CenterHorizontally)
              )
            }
          }
        }
        // A verified method with an identifier gets a tinted check icon; every other combination
        // falls through to the spinner.
        if (isVerified && paymentMethodId != null) {
          Image(
            painter = painterResource(R.drawable.ic_check),
            contentDescription = "",
            colorFilter = ColorFilter.tint(androidx.media3.extractor.mp3.b.a()),
            modifier = Modifier.padding(
          top = BodyTextMetrics.getBodyLineHeight(),
          end = FMXTheme.dimensions.spacing.medium,
          bottom = ThemeUtils.getSpacing()
        ).size(AppTheme.dimensions.iconSize.medium)
          )
        } else {
          // The larger end padding applies when the identifier column is present beside the
          // spinner, and the small one when the spinner is alone in the row.
          val endPadding: Dp = if (paymentMethodId != null) AppTheme.dimensions.spacing.huge else AppTheme.dimensions.spacing.small
          CircularProgressIndicator(
            color= getThemeColorValue(),
            modifier = Modifier.padding(
              top = BodyTextMetrics.getBodyLineHeight(),
              end = endPadding,
              bottom = ThemeUtils.getSpacing()
            ).size(AppTheme.dimensions.iconSize.medium)
          )
        }
      }
      // These conditions match the icon branch: the verified text is shown only on the first
      // visit, while a pending or identifier-less method always shows the type's loading text.
      if (isVerified && paymentMethodId != null) {
        if (paymentMethodInfo.isFirstTime) {
          Text(
            text = stringResourceLocale(paymentMethodType.verifiedText),
            color = FMXTheme.colors.textSecondary,
            fontSize = FMXTheme.dimensions.fontSizes.regular,
            fontWeight = FontWeight.W500,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(bottom = BodyTextMetrics.getBodyLineHeight())
          )
        }
      } else {
        Text(
          text = stringResourceLocale(paymentMethodType.loadingText),
          color = FMXTheme.colors.textSecondary,
          fontSize = FMXTheme.dimensions.fontSizes.regular,
          fontWeight = FontWeight.W500,
          textAlign = TextAlign.Center,
          modifier = Modifier.padding(bottom = BodyTextMetrics.getBodyLineHeight())
        )
      }
      // The divider and edit row appear only in the mode without a Next button, and tapping the
      // row calls onClick.
      if (!showNextButton) {
        Divider(color = AppTheme.colors.divider.subtle.color)
        defaultItem(modifier = Modifier.padding(top = AppTheme.dimensions.spacing.medium),
          onClick = onClick,
          horizontalPadding = ThemeUtils.getSpacing(),
          content = { Text(text = stringResourceLocale(R.string.payment_method_edit), color = FMXTheme.colors.textPrimary) },
          background = FMXTheme.colors.colorResources.neutral.gray200
        )
      }
    }
    // The disclaimer sits outside the inner card, directly under it, and uses the same
    // showNextButton condition as the edit row.
    if (!showNextButton) {
      Text(
        text = stringResourceLocale(R.string.payment_4411_screen_disclaimer),
        color= FMXTheme.colors.textPrimary,
        style = AppTheme.typography.bodySmall,
        modifier = Modifier.fillMaxWidth().padding(
          top = FMXTheme.dimensions.spacing.medium
        )
      )
    }
    // Weighted spacer in the outer column between the card content and the bottom section.
    Spacer(modifier = Modifier.weight(1.0f))
    // Exactly one of the two bottom sections is composed: the Next button, which calls onNext, or
    // the security icon with its explanatory text.
    if (showNextButton) {
      FilledButtonText(
        modifier = Modifier.semantics(properties = androidx.compose.foundation.NextButtonSemanticsLambda(2) as androidx.compose.ui.semantics.SemanticsPropertyReceiver.() -> Unit).align(Alignment.CenterHorizontally),
        text = stringResourceLocale(R.string.action_next),
        ButtonRole.ActionButtonColors,
        ButtonColors2.ActionButtonElevation,
        onClick = onNext
      )
    } else {
      Image(
        painter = painterResource(R.drawable.ic_secured),
        contentDescription = "",
        modifier = Modifier.padding(bottom = AppTheme.dimensions.spacing.large).height(30.dp)
      )
      Text(
        text = stringResourceLocale(R.string.payment_method_security_info),
        color = FMXTheme.colors.textSecondary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.bodyMedium
      )
    }
  }
}
