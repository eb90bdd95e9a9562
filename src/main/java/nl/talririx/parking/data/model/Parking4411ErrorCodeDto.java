/*
 * Pairs each of 26 error constants with a fixed snake_case code string, stored in message and
 * returned by getMessage. getEntries exposes every constant as a Kotlin EnumEntries list that is
 * built once from values().
 */
package nl.talririx.parking.data.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum Parking4411ErrorCodeDto {
  /**
   * The code string is not derived mechanically from the constant name. InvalidMSISDN gives
   * "invalid_msisdn", but LicensePlateNumberTooLong gives "licenseplate_number_too_long", with no
   * underscore inside licenseplate. Matching by code must therefore compare against getMessage()
   * rather than a transformed name().
   */
  InvalidActivationCode("invalid_activation_code"),
  MaxAllowedActivationRequestsReached("max_allowed_activation_requests_reached"),
  ActivationCodeExpired("activation_code_expired"),
  InvalidMSISDN("invalid_msisdn"),
  LicensePlateNumberTooLong("licenseplate_number_too_long"),
  LockedAccount("locked_account"),
  CustomerScoreTooLow("customer_score_too_low"),
  NotAllowedTooCloseSinceLastSession("not_allowed_too_close_since_last_session"),
  ParkingRightCreationFailed("parkingright_creation_failed"),
  ParkingRightSessionFailed("parkingright_session_failed"),
  SessionAlreadyExists("session_already_exists"),
  UnknownPlaceOrZone("unknown_place_or_zone"),
  ZoneBreakTimeViolation("zone_break_time_violation"),
  ParkingSessionException("parking_session_exception"),
  UnknownException("unknown_exception"),
  ErrorNoMoneyAvailable("error_no_money_available"),
  ParkingSessionNotAllowedNoRemainingCredits("parking_session_not_allowed_no_remaining_credits"),
  PaymentMethodNotEligible("payment_method_not_eligible"),
  PaymentMethodRequired("payment_method_required"),
  TotalCostNotAllowedByTelco("totalcost_not_allowed_by_telco"),
  BlacklistedAccount("blacklisted_account"),
  BlacklistedAccountAdmin("blacklisted_account_admin"),
  BlacklistedPhone("blacklisted_phone"),
  CreditCardLimitReached("credit_card_limit_reached"),
  /**
   * The code string here has an anpr_ prefix and splits payment_method, while the constant name
   * has neither, so name() and getMessage() differ more than elsewhere.
   */
  SubscriptionNotAllowedBecauseOfPaymentmethod("anpr_subscription_not_allowed_because_of_payment_method"),
  LicensePlateIsBlacklisted("licenseplate_is_blacklisted"),
  ;

  /**
   * Created at class initialisation in declaration order, so reordering the constants changes both
   * this list and their ordinals.
   */
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  private final String message;

  Parking4411ErrorCodeDto(String message) {
    this.message = message;
  }

  public static EnumEntries<Parking4411ErrorCodeDto> getEntries() {
    return $ENTRIES;
  }

  public final String getMessage() {
    return this.message;
  }
}
