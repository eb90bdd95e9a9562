/*
 * Models each error the parking backend can report as a fixed set of singleton objects. Each
 * object carries what an error screen needs: an icon, a title and a description resource, a
 * primary button with its action and optional icon, an optional secondary button, and the raw
 * message string. A caller passes the received message string to fromMessage in the companion and
 * gets one of these objects back, or UnknownException when nothing matches. The UI then reads the
 * resource ids and, when a button is pressed, branches on the ButtonAction it carries. Every
 * property is a read-only value, so there is no shared mutable state and no required call order.
 */
package nl.talririx.parking.domain.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import nl.talririx.parking.R

/**
 * Being sealed, all subtypes are declared in this file, so a when expression over Parking4411Error
 * or ButtonAction can be exhaustive without an else branch. Such a when stops compiling until any
 * newly added object is covered.
 */
sealed class Parking4411Error {

    @get:DrawableRes
    abstract val iconRes: Int

    /**
     * Titles are not unique per object: for example, BlacklistedAccount, BlacklistedAccountAdmin
     * and BlacklistedPhone all use parking_error_blacklisted_title.
     */
    @get:StringRes
    abstract val titleRes: Int

    /**
     * LockedAccount and CustomerScoreTooLow point at the same title and description, so they
     * render alike and differ only in message.
     */
    @get:StringRes
    abstract val descriptionRes: Int

    /**
     * Always present. In every object that has a single button, this label is R.string.close,
     * paired with ButtonAction.Dismiss.
     */
    @get:StringRes
    abstract val primaryButtonTextRes: Int

    /**
     * Non-null, so every error offers at least one button.
     */
    abstract val primaryButtonAction: ButtonAction

    /**
     * In the objects below this is non-null exactly when primaryButtonAction is ButtonAction.Open,
     * and then it is always R.drawable.ic_open_in_new. Keep that pairing when adding an object.
     */
    @get:DrawableRes
    abstract val primaryButtonIconRes: Int?

    @get:StringRes
    abstract val secondaryButtonTextRes: Int?

    abstract val secondaryButtonAction: ButtonAction?

    abstract val message: String /* Return back from backend message value */

    /**
     * Returned by fromMessage for null and for any string that matches no branch. Offers only a
     * close button.
     */
    data object UnknownException : Parking4411Error() {
        override val iconRes = R.drawable.ic_container_warning
        override val titleRes = R.string.common_oops
        override val descriptionRes = R.string.parking_error_unknown_exception_description
        override val primaryButtonTextRes = R.string.close
        override val primaryButtonAction: ButtonAction = ButtonAction.Dismiss
        override val primaryButtonIconRes: Int? = null
        /**
         * The secondary text and action are set together: either both are null, giving a
         * one-button layout, or they are R.string.close with ButtonAction.Dismiss, as in every
         * two-button object in this file.
         */
        override val secondaryButtonTextRes: Int? = null
        override val secondaryButtonAction: ButtonAction? = null
        /**
         * fromMessage has no branch for this string, but "unknown_exception" still reaches the
         * else branch and so resolves to this same object.
         */
        override val message = "unknown_exception"
    }

    /**
     * Shares its icon, title and description with ParkingRightCreationFailed, so the two look the
     * same on screen. Only message differs between them.
     */
    data object ParkingSessionException : Parking4411Error() {
        override val iconRes = R.drawable.ic_container_close
        override val titleRes = R.string.parking_error_parkingright_creation_failed_title
        override val descriptionRes = R.string.parking_error_parkingright_creation_failed_description
        override val primaryButtonTextRes = R.string.close
        override val primaryButtonAction: ButtonAction = ButtonAction.Dismiss
        override val primaryButtonIconRes: Int? = null
        override val secondaryButtonTextRes: Int? = null
        override val secondaryButtonAction: ButtonAction? = null
        override val message = "parking_session_exception"
    }

    /**
     * One-button error. fromMessage returns it for "licenseplate_number_too_long".
     */
    data object LicensePlateNumberTooLong : Parking4411Error() {
        override val iconRes = R.drawable.ic_container_warning
        override val titleRes = R.string.parking_error_licenseplate_number_too_long_title
        override val descriptionRes = R.string.parking_errorlicenseplate_number_too_long_description
        override val primaryButtonTextRes = R.string.close
        override val primaryButtonAction: ButtonAction = ButtonAction.Dismiss
        override val primaryButtonIconRes: Int? = null
        override val secondaryButtonTextRes: Int? = null
        override val secondaryButtonAction: ButtonAction? = null
        override val message = "licenseplate_number_too_long"
    }

    /**
     * fromMessage returns this object for "invalid_msisdn". Like the other validation errors here,
     * it offers only a dismissing close button.
     */
    data object InvalidMSISDN : Parking4411Error() {
        override val iconRes = R.drawable.ic_container_warning
        override val titleRes = R.string.parking_error_invalid_msisdn_title
        override val descriptionRes = R.string.parking_error_invalid_msisdn_description
        override val primaryButtonTextRes = R.string.close
        override val primaryButtonAction: ButtonAction = ButtonAction.Dismiss
        override val primaryButtonIconRes: Int? = null
        override val secondaryButtonTextRes: Int? = null
        override val secondaryButtonAction: ButtonAction? = null
        override val message = "invalid_msisdn"
    }

    /**
     * Single close button. fromMessage matches it on "max_allowed_activation_requests_reached",
     * its second branch.
     */
    data object MaxAllowedActivationRequestsReached : Parking4411Error() {
        override val iconRes = R.drawable.ic_container_warning
        override val titleRes = R.string.parking_error_max_activation_requests_title
        override val descriptionRes = R.string.parking_error_max_activation_requests_description
        override val primaryButtonTextRes = R.string.close
        override val primaryButtonAction: ButtonAction = ButtonAction.Dismiss
        override val primaryButtonIconRes: Int? = null
        override val secondaryButtonTextRes: Int? = null
        override val secondaryButtonAction: ButtonAction? = null
        override val message = "max_allowed_activation_requests_reached"
    }

    /**
     * Two-button error whose primary action is Retry. Its secondary values are written as getters,
     * which return the same constant on each read and have no backing field. Callers see no
     * difference from the initializer style used elsewhere.
     */
    data object SendEmailFailed : Parking4411Error() {
        override val iconRes = R.drawable.ic_container_warning
        override val titleRes = R.string.parking_error_activation_code_expired_title
        override val descriptionRes = R.string.parking_error_send_email_failed_title
        override val primaryButtonTextRes = R.string.parking_error_send_email_failed_primary_button_text
        /**
         * Retry carries no data, so the code handling it must itself know which request to run
         * again.
         */
        override val primaryButtonAction: ButtonAction = ButtonAction.Retry
        override val primaryButtonIconRes: Int? = null
        override val secondaryButtonTextRes: Int?
            get() = R.string.close
        override val secondaryButtonAction: ButtonAction?
            get() = ButtonAction.Dismiss

        override val message = "send_email_failed"
    }

    /**
     * Matched by the first branch of fromMessage. Offers only a close button.
     */
    data object InvalidActivationCode : Parking4411Error() {
        override val iconRes = R.drawable.ic_container_warning
        override val titleRes = R.string.parking_error_invalid_activation_code_title
        override val descriptionRes = R.string.parking_error_invalid_activation_code_description
        override val primaryButtonTextRes = R.string.close
        override val primaryButtonAction: ButtonAction = ButtonAction.Dismiss
        override val primaryButtonIconRes: Int? = null
        override val secondaryButtonTextRes: Int? = null
        override val secondaryButtonAction: ButtonAction? = null
        override val message = "invalid_activation_code"
    }

    /**
     * Same shape as SendEmailFailed: a Retry primary button plus a close button that dismisses.
     * The explicit ": Int" types change nothing, because the inferred type is also Int.
     */
    data object ActivationCodeExpired : Parking4411Error() {
        override val iconRes: Int = R.drawable.ic_container_warning
        override val titleRes: Int = R.string.parking_error_activation_code_expired_title
        override val descriptionRes: Int = R.string.parking_error_activation_code_expired_description
        /**
         * Unlike the one-button errors, the primary label here is a dedicated string rather than
         * R.string.close, since the button retries instead of closing.
         */
        override val primaryButtonTextRes: Int = R.string.parking_error_activation_code_expired_primary_button_text
        override val primaryButtonAction: ButtonAction = ButtonAction.Retry
        override val primaryButtonIconRes: Int? = null
        override val secondaryButtonTextRes: Int?
            get() = R.string.close
        override val secondaryButtonAction: ButtonAction?
            get() = ButtonAction.Dismiss
        override val message = "activation_code_expired"
    }

    /**
     * Uses ic_container_close, as does ParkingSessionException. Every other object uses
     * ic_container_warning or ic_container_wait.
     */
    data object ParkingRightCreationFailed : Parking4411Error() {
        override val iconRes = R.drawable.ic_container_close
        override val titleRes = R.string.parking_error_parkingright_creation_failed_title
        override val descriptionRes = R.string.parking_error_parkingright_creation_failed_description
        override val primaryButtonTextRes = R.string.close
        override val primaryButtonAction: ButtonAction = ButtonAction.Dismiss
        override val primaryButtonIconRes: Int? = null
        override val secondaryButtonTextRes: Int? = null
        override val secondaryButtonAction: ButtonAction? = null
        override val message = "parkingright_creation_failed"
    }

    /**
     * One-button error. fromMessage resolves "unknown_place_or_zone" to it.
     */
    data object UnknownPlaceOrZone : Parking4411Error() {
        override val iconRes = R.drawable.ic_container_warning
        override val titleRes = R.string.parking_error_unknown_place_or_zone_title
        override val descriptionRes = R.string.parking_error_unknown_place_or_zone_description
        override val primaryButtonTextRes: Int = R.string.close
        override val primaryButtonAction: ButtonAction = ButtonAction.Dismiss
        override val primaryButtonIconRes: Int? = null
        override val secondaryButtonTextRes: Int? = null
        override val secondaryButtonAction: ButtonAction? = null
        override val message = "unknown_place_or_zone"
    }

    /**
     * Shares its title with ErrorNoMoneyAvailable but has its own description. The primary button
     * opens the support link, and a close button is offered as well.
     */
    data object ParkingSessionNotAllowedNoRemainingCredits : Parking4411Error() {
        override val iconRes = R.drawable.ic_container_warning
        override val titleRes = R.string.parking_error_no_money_available_title
        override val descriptionRes = R.string.parking_error_not_allowed_no_remaining_credits_description
        override val primaryButtonTextRes: Int = R.string.go_to_support
        /**
         * Open holds the string resource id of the link, not the link text, so the handler has to
         * resolve it through resources before launching anything.
         */
        override val primaryButtonAction: ButtonAction = ButtonAction.Open(R.string.parking_faq_link)
        override val primaryButtonIconRes: Int? = R.drawable.ic_open_in_new
        override val secondaryButtonTextRes: Int?
            get() = R.string.close
        override val secondaryButtonAction: ButtonAction?
            get() = ButtonAction.Dismiss
        override val message = "parking_session_not_allowed_no_remaining_credits"
    }

    /**
     * Uses the ic_container_wait icon, like ParkingRightSessionFailed and
     * NotAllowedTooCloseSinceLastSession. Only a close button is offered.
     */
    data object ZoneBreakTimeViolation : Parking4411Error() {
        override val iconRes = R.drawable.ic_container_wait
        override val titleRes = R.string.parking_error_zone_break_time_violation_title
        override val descriptionRes = R.string.parking_error_zone_break_time_violation_description
        override val primaryButtonTextRes: Int = R.string.close
        override val primaryButtonAction: ButtonAction = ButtonAction.Dismiss
        override val primaryButtonIconRes: Int? = null
        override val secondaryButtonTextRes: Int? = null
        override val secondaryButtonAction: ButtonAction? = null
        override val message = "zone_break_time_violation"
    }

    /**
     * Single dismissing button. fromMessage maps "parkingright_session_failed" here.
     */
    data object ParkingRightSessionFailed : Parking4411Error() {
        override val iconRes = R.drawable.ic_container_wait
        override val titleRes = R.string.parking_error_parkingright_session_failed_title
        override val descriptionRes = R.string.parking_error_parkingright_session_failed_description
        override val primaryButtonTextRes: Int = R.string.close
        override val primaryButtonAction: ButtonAction = ButtonAction.Dismiss
        override val primaryButtonIconRes: Int? = null
        override val secondaryButtonTextRes: Int? = null
        override val secondaryButtonAction: ButtonAction? = null
        override val message = "parkingright_session_failed"
    }

    /**
     * Its secondary values are plain initializers rather than getters. The values read are the
     * same as in the getter-based objects.
     */
    data object SessionAlreadyExists : Parking4411Error() {
        override val iconRes = R.drawable.ic_container_warning
        override val titleRes = R.string.parking_error_session_already_exists_title
        override val descriptionRes = R.string.parking_error_session_already_exists_description
        override val primaryButtonTextRes: Int = R.string.go_to_support
        override val primaryButtonAction: ButtonAction = ButtonAction.Open(R.string.parking_faq_link)
        override val primaryButtonIconRes: Int? = R.drawable.ic_open_in_new
        override val secondaryButtonTextRes: Int? = R.string.close
        override val secondaryButtonAction: ButtonAction? = ButtonAction.Dismiss
        override val message = "session_already_exists"
    }

    /**
     * Wait-style icon with a single close button. fromMessage maps
     * "not_allowed_too_close_since_last_session" here.
     */
    data object NotAllowedTooCloseSinceLastSession : Parking4411Error() {
        override val iconRes = R.drawable.ic_container_wait
        override val titleRes = R.string.parking_error_not_allowed_too_close_since_last_session_title
        override val descriptionRes = R.string.parking_error_not_allowed_too_close_since_last_session_description
        override val primaryButtonTextRes: Int = R.string.close
        override val primaryButtonAction: ButtonAction = ButtonAction.Dismiss
        override val primaryButtonIconRes: Int? = null
        override val secondaryButtonTextRes: Int? = null
        override val secondaryButtonAction: ButtonAction? = null
        override val message = "not_allowed_too_close_since_last_session"
    }

    /**
     * The primary button opens the support link with the external-link icon, and the secondary
     * button closes.
     */
    data object LockedAccount : Parking4411Error() {
        override val iconRes = R.drawable.ic_container_warning
        override val titleRes = R.string.parking_error_locked_account_title
        override val descriptionRes = R.string.parking_error_locked_account_description
        override val primaryButtonTextRes: Int = R.string.go_to_support
        override val primaryButtonAction: ButtonAction = ButtonAction.Open(R.string.parking_faq_link)
        override val primaryButtonIconRes: Int? = R.drawable.ic_open_in_new
        override val secondaryButtonTextRes: Int? = R.string.close
        override val secondaryButtonAction: ButtonAction? = ButtonAction.Dismiss
        override val message = "locked_account"
    }

    /**
     * Identical to LockedAccount in every display field. fromMessage tells the two apart only by
     * "customer_score_too_low".
     */
    data object CustomerScoreTooLow : Parking4411Error() {
        override val iconRes = R.drawable.ic_container_warning
        override val titleRes = R.string.parking_error_locked_account_title
        override val descriptionRes = R.string.parking_error_locked_account_description
        override val primaryButtonTextRes: Int = R.string.go_to_support
        override val primaryButtonAction: ButtonAction = ButtonAction.Open(R.string.parking_faq_link)
        override val primaryButtonIconRes: Int? = R.drawable.ic_open_in_new
        override val secondaryButtonTextRes: Int? = R.string.close
        override val secondaryButtonAction: ButtonAction? = ButtonAction.Dismiss
        override val message: String = "customer_score_too_low"
    }

    /**
     * Shares its title with PaymentMethodNotEligible. The primary button, labelled
     * R.string.change, leads to editing the payment method.
     */
    data object ANPRSubscriptionNotAllowedForPaymentMethod : Parking4411Error() {
        override val iconRes = R.drawable.ic_container_warning
        override val titleRes = R.string.parking_error_payment_method_not_eligible_title
        override val descriptionRes = R.string.anpr_subscription_not_allowed_for_paymentmethod
        override val primaryButtonTextRes: Int = R.string.change
        override val primaryButtonAction: ButtonAction = ButtonAction.EditPaymentMethod
        override val primaryButtonIconRes: Int? = null
        override val secondaryButtonTextRes: Int? = R.string.close
        override val secondaryButtonAction: ButtonAction? = ButtonAction.Dismiss
        override val message = "anpr_subscription_not_allowed_because_of_payment_method"
    }

    /**
     * Shares its title with ParkingSessionNotAllowedNoRemainingCredits. It uses the same
     * support-link and close buttons.
     */
    data object ErrorNoMoneyAvailable : Parking4411Error() {
        override val iconRes = R.drawable.ic_container_warning
        override val titleRes = R.string.parking_error_no_money_available_title
        override val descriptionRes = R.string.parking_error_no_money_available_description
        override val primaryButtonTextRes: Int = R.string.go_to_support
        override val primaryButtonAction: ButtonAction = ButtonAction.Open(R.string.parking_faq_link)
        override val primaryButtonIconRes: Int? = R.drawable.ic_open_in_new
        override val secondaryButtonTextRes: Int? = R.string.close
        override val secondaryButtonAction: ButtonAction? = ButtonAction.Dismiss
        override val message = "no_money_available"
    }

    /**
     * Same button setup as TotalCostNotAllowedByTelco: an edit label with EditPaymentMethod, then
     * a close button.
     */
    data object PaymentMethodNotEligible : Parking4411Error() {
        override val iconRes = R.drawable.ic_container_warning
        override val titleRes = R.string.parking_error_payment_method_not_eligible_title
        override val descriptionRes = R.string.parking_error_payment_method_not_eligible_description
        override val primaryButtonTextRes: Int = R.string.common_edit
        override val primaryButtonAction: ButtonAction = ButtonAction.EditPaymentMethod
        override val primaryButtonIconRes: Int? = null
        override val secondaryButtonTextRes: Int? = R.string.close
        override val secondaryButtonAction: ButtonAction? = ButtonAction.Dismiss
        override val message = "payment_method_not_eligible"
    }

    /**
     * The only object whose primary action is AddPaymentMethod.
     */
    data object PaymentMethodRequired : Parking4411Error() {
        override val iconRes = R.drawable.ic_container_warning
        override val titleRes = R.string.parking_error_payment_method_required_title
        override val descriptionRes = R.string.parking_error_payment_method_required_description
        override val primaryButtonTextRes: Int = R.string.common_add
        override val primaryButtonAction: ButtonAction = ButtonAction.AddPaymentMethod
        override val primaryButtonIconRes: Int? = null
        override val secondaryButtonTextRes: Int? = R.string.close
        override val secondaryButtonAction: ButtonAction? = ButtonAction.Dismiss
        override val message = "payment_method_required"
    }

    /**
     * The only object whose primary action is AddDifferentCreditCard, with its own button label.
     */
    data object CreditCardLimitReached : Parking4411Error() {
        override val iconRes = R.drawable.ic_container_warning
        override val titleRes = R.string.parking_error_credit_card_limit_reached_title
        override val descriptionRes = R.string.parking_error_credit_card_limit_reached_description
        override val primaryButtonTextRes: Int = R.string.parking_error_credit_card_limit_reached_primary_button
        override val primaryButtonAction: ButtonAction = ButtonAction.AddDifferentCreditCard
        override val primaryButtonIconRes: Int? = null
        override val secondaryButtonTextRes: Int? = R.string.close
        override val secondaryButtonAction: ButtonAction? = ButtonAction.Dismiss
        override val message = "credit_card_limit_reached"
    }

    /**
     * Its display strings are its own. The buttons match PaymentMethodNotEligible.
     */
    data object TotalCostNotAllowedByTelco : Parking4411Error() {
        override val iconRes = R.drawable.ic_container_warning
        override val titleRes = R.string.parking_error_totalcost_not_allowed_by_telco_title
        override val descriptionRes = R.string.parking_error_totalcost_not_allowed_by_telco_description
        override val primaryButtonTextRes: Int = R.string.common_edit
        override val primaryButtonAction: ButtonAction = ButtonAction.EditPaymentMethod
        override val primaryButtonIconRes: Int? = null
        override val secondaryButtonTextRes: Int? = R.string.close
        override val secondaryButtonAction: ButtonAction? = ButtonAction.Dismiss
        override val message = "totalcost_not_allowed_by_telco"
    }

    /**
     * BlacklistedAccount, BlacklistedAccountAdmin and BlacklistedPhone share every display field.
     * Only message distinguishes them.
     */
    data object BlacklistedAccount : Parking4411Error() {
        override val iconRes = R.drawable.ic_container_warning
        override val titleRes = R.string.parking_error_blacklisted_title
        override val descriptionRes = R.string.parking_error_blacklisted_description
        override val primaryButtonTextRes: Int = R.string.go_to_support
        override val primaryButtonAction: ButtonAction = ButtonAction.Open(R.string.parking_faq_link)
        override val primaryButtonIconRes: Int? = R.drawable.ic_open_in_new
        override val secondaryButtonTextRes: Int? = R.string.close
        override val secondaryButtonAction: ButtonAction? = ButtonAction.Dismiss
        override val message = "blacklisted_account"
    }

    /**
     * Same display as BlacklistedAccount. Only message differs.
     */
    data object BlacklistedAccountAdmin : Parking4411Error() {
        override val iconRes = R.drawable.ic_container_warning
        override val titleRes = R.string.parking_error_blacklisted_title
        override val descriptionRes = R.string.parking_error_blacklisted_description
        override val primaryButtonTextRes: Int = R.string.go_to_support
        override val primaryButtonAction: ButtonAction = ButtonAction.Open(R.string.parking_faq_link)
        override val primaryButtonIconRes: Int? = R.drawable.ic_open_in_new
        override val secondaryButtonTextRes: Int? = R.string.close
        override val secondaryButtonAction: ButtonAction? = ButtonAction.Dismiss
        override val message = "blacklisted_account_admin"
    }

    /**
     * Same display as BlacklistedAccount. Only message differs.
     */
    data object BlacklistedPhone : Parking4411Error() {
        override val iconRes = R.drawable.ic_container_warning
        override val titleRes = R.string.parking_error_blacklisted_title
        override val descriptionRes = R.string.parking_error_blacklisted_description
        override val primaryButtonTextRes: Int = R.string.go_to_support
        override val primaryButtonAction: ButtonAction = ButtonAction.Open(R.string.parking_faq_link)
        override val primaryButtonIconRes: Int? = R.drawable.ic_open_in_new
        override val secondaryButtonTextRes: Int? = R.string.close
        override val secondaryButtonAction: ButtonAction? = ButtonAction.Dismiss
        override val message = "blacklisted_phone"
    }

    /**
     * Unlike the three blacklisted objects above, this one has its own title and description,
     * though its buttons are the same.
     */
    data object LicensePlateIsBlacklisted : Parking4411Error() {
        override val iconRes = R.drawable.ic_container_warning
        override val titleRes = R.string.parking_error_licenseplate_is_blacklisted_title
        override val descriptionRes = R.string.parking_error_licenseplate_is_blacklisted_description
        override val primaryButtonTextRes: Int = R.string.go_to_support
        override val primaryButtonAction: ButtonAction = ButtonAction.Open(R.string.parking_faq_link)
        override val primaryButtonIconRes: Int? = R.drawable.ic_open_in_new
        override val secondaryButtonTextRes: Int? = R.string.close
        override val secondaryButtonAction: ButtonAction? = ButtonAction.Dismiss
        override val message = "licenseplate_is_blacklisted"
    }

    /**
     * Five data-less singletons and one data class. Because Open is a data class, two Open values
     * with the same resource id compare equal.
     */
    sealed class ButtonAction {
        /**
         * Used as the primary action by SendEmailFailed and ActivationCodeExpired.
         */
        data object Retry : ButtonAction() // reexecute last action
        /**
         * Used by ANPRSubscriptionNotAllowedForPaymentMethod, PaymentMethodNotEligible and
         * TotalCostNotAllowedByTelco.
         */
        data object EditPaymentMethod : ButtonAction() // open the edit
        data object AddPaymentMethod : ButtonAction() // open the add payment method
        data object AddDifferentCreditCard : ButtonAction() // add a different credit card
        /**
         * Every one-button object uses this as its primary action, and every two-button object
         * uses it as its secondary action.
         */
        data object Dismiss : ButtonAction()
        /**
         * Each current use passes R.string.parking_faq_link.
         */
        data class Open(@StringRes val url: Int) : ButtonAction()
    }

    /**
     * Holds the only factory that turns a message string into an error object.
     */
    companion object {
        /**
         * Matching is exact and case-sensitive. fromMessage("session_already_exists") is compared
         * against each branch from the top and returns SessionAlreadyExists at the twelfth branch.
         * fromMessage(null), "Invalid_MSISDN" and "payment_method_required" all reach else and
         * return UnknownException. Only the fourteen messages listed are recognized.
         */
        fun fromMessage(message: String?): Parking4411Error {
            // Because the branch subjects are properties rather than constants, the when checks
            // them in order with equals. Every message value is distinct, so the order does not
            // change the result. An added object needs its own branch here before it can ever be
            // returned from a string.
            return when (message) {
                InvalidActivationCode.message -> InvalidActivationCode
                MaxAllowedActivationRequestsReached.message -> MaxAllowedActivationRequestsReached
                ActivationCodeExpired.message -> ActivationCodeExpired
                SendEmailFailed.message -> SendEmailFailed
                InvalidMSISDN.message -> InvalidMSISDN
                LicensePlateNumberTooLong.message -> LicensePlateNumberTooLong
                LockedAccount.message -> LockedAccount
                CustomerScoreTooLow.message -> CustomerScoreTooLow
                NotAllowedTooCloseSinceLastSession.message -> NotAllowedTooCloseSinceLastSession
                ParkingRightCreationFailed.message -> ParkingRightCreationFailed
                ParkingRightSessionFailed.message -> ParkingRightSessionFailed
                SessionAlreadyExists.message -> SessionAlreadyExists
                UnknownPlaceOrZone.message -> UnknownPlaceOrZone
                ZoneBreakTimeViolation.message -> ZoneBreakTimeViolation
                else -> UnknownException
            }
        }
    }
}
