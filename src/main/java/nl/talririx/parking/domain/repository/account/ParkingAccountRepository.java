/*
 * Declares the account operations for the parking service: activating and verifying a phone
 * number, logging in with a code, logging out, disabling the account and fetching a
 * Parking4411Token. Every method takes a Continuation and returns Object, the Kotlin suspend
 * calling convention. Each one wraps its outcome in a kotlin.Result, carrying Unit, a
 * DefaultParkingResponse or the token.
 */
package nl.talririx.parking.domain.repository.account;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import nl.talririx.fmcore.models.phonenumber.FormattedPhoneNumber;
import nl.talririx.parking.data.model.reponse.DefaultParkingResponse;
import nl.talririx.parking.domain.model.Parking4411Token;

public interface ParkingAccountRepository {
   Object activatePhoneNumber_gIAlu_s(FormattedPhoneNumber formattedPhoneNumber, Continuation<? super Result<Unit>> continuation);

   Object disableAccount_IoAF18A(Continuation<? super Result<Unit>> continuation);

   Object fetchWebToken_IoAF18A(Continuation<? super Result<Parking4411Token>> continuation);

   Object login_0E7RQCE(FormattedPhoneNumber formattedPhoneNumber, String code, Continuation<? super Result<DefaultParkingResponse>> continuation);

   Object logout_IoAF18A(Continuation<? super Result<DefaultParkingResponse>> continuation);

   Object verifyPhone_BWLJW6A(FormattedPhoneNumber formattedPhoneNumber, String code, boolean force, Continuation<? super Result<Unit>> continuation);
}
