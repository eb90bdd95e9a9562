/*
 * Translates error DTOs into domain errors by comparing the DTO's message string with the message
 * of each known Parking4411ErrorCodeDto constant. The match is exact string equality, so a message
 * that differs only in case or spacing will not match. mapToEntity goes the other way by copying
 * the domain error's message into a new DTO.
 */
package nl.talririx.parking.domain.model

import app.progress.EntityMapper
import nl.talririx.parking.data.model.Parking4411ErrorCodeDto
import nl.talririx.parking.data.model.Parking4411ErrorDto

object Parking4411ErrorEntityMapper : EntityMapper<Parking4411ErrorDto, Parking4411Error> {
    override fun mapFromEntity(entity: Parking4411ErrorDto): Parking4411Error {
        // Branches are tried top to bottom, so if two DTO constants shared a message the first
        // listed would win. For example, a message equal to LockedAccount's message yields
        // Parking4411Error.LockedAccount.
        return when (entity.message) {
            Parking4411ErrorCodeDto.InvalidActivationCode.message -> Parking4411Error.InvalidActivationCode
            Parking4411ErrorCodeDto.MaxAllowedActivationRequestsReached.message -> Parking4411Error.MaxAllowedActivationRequestsReached
            Parking4411ErrorCodeDto.ActivationCodeExpired.message -> Parking4411Error.ActivationCodeExpired
            Parking4411ErrorCodeDto.InvalidMSISDN.message -> Parking4411Error.InvalidMSISDN
            Parking4411ErrorCodeDto.LicensePlateNumberTooLong.message -> Parking4411Error.LicensePlateNumberTooLong
            Parking4411ErrorCodeDto.LockedAccount.message -> Parking4411Error.LockedAccount
            Parking4411ErrorCodeDto.CustomerScoreTooLow.message -> Parking4411Error.CustomerScoreTooLow
            Parking4411ErrorCodeDto.NotAllowedTooCloseSinceLastSession.message -> Parking4411Error.NotAllowedTooCloseSinceLastSession
            Parking4411ErrorCodeDto.ParkingRightCreationFailed.message -> Parking4411Error.ParkingRightCreationFailed
            Parking4411ErrorCodeDto.ParkingRightSessionFailed.message -> Parking4411Error.ParkingRightSessionFailed
            Parking4411ErrorCodeDto.SessionAlreadyExists.message -> Parking4411Error.SessionAlreadyExists
            Parking4411ErrorCodeDto.UnknownPlaceOrZone.message -> Parking4411Error.UnknownPlaceOrZone
            Parking4411ErrorCodeDto.ZoneBreakTimeViolation.message -> Parking4411Error.ZoneBreakTimeViolation
            Parking4411ErrorCodeDto.ParkingSessionException.message -> Parking4411Error.ParkingSessionException
            Parking4411ErrorCodeDto.UnknownException.message -> Parking4411Error.UnknownException
            Parking4411ErrorCodeDto.ErrorNoMoneyAvailable.message -> Parking4411Error.ErrorNoMoneyAvailable
            Parking4411ErrorCodeDto.ParkingSessionNotAllowedNoRemainingCredits.message -> Parking4411Error.ParkingSessionNotAllowedNoRemainingCredits
            Parking4411ErrorCodeDto.PaymentMethodNotEligible.message -> Parking4411Error.PaymentMethodNotEligible
            Parking4411ErrorCodeDto.PaymentMethodRequired.message -> Parking4411Error.PaymentMethodRequired
            Parking4411ErrorCodeDto.TotalCostNotAllowedByTelco.message -> Parking4411Error.TotalCostNotAllowedByTelco
            Parking4411ErrorCodeDto.BlacklistedAccount.message -> Parking4411Error.BlacklistedAccount
            Parking4411ErrorCodeDto.BlacklistedAccountAdmin.message -> Parking4411Error.BlacklistedAccountAdmin
            Parking4411ErrorCodeDto.BlacklistedPhone.message -> Parking4411Error.BlacklistedPhone
            Parking4411ErrorCodeDto.CreditCardLimitReached.message -> Parking4411Error.CreditCardLimitReached
            Parking4411ErrorCodeDto.LicensePlateIsBlacklisted.message -> Parking4411Error.LicensePlateIsBlacklisted
            // The names differ here: the DTO constant SubscriptionNotAllowedBecauseOfPaymentmethod
            // maps to ANPRSubscriptionNotAllowedForPaymentMethod.
            Parking4411ErrorCodeDto.SubscriptionNotAllowedBecauseOfPaymentmethod.message -> Parking4411Error.ANPRSubscriptionNotAllowedForPaymentMethod
            // A null message and any unlisted message both become UnknownException, so an
            // unrecognised code never throws but loses its specific meaning.
            null -> Parking4411Error.UnknownException
            else -> Parking4411Error.UnknownException
        }
    }

    /**
     * Only the message is passed to the DTO, so mapping the result back through mapFromEntity
     * gives the same error only when that message equals the matching DTO constant's message.
     */
    override fun mapToEntity(domain: Parking4411Error): Parking4411ErrorDto {
        return Parking4411ErrorDto(
            message = domain.message)
    }
}
