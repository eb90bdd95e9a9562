/*
 * Predicate that negates LicensePlateUtil.isValidLicensePlate, returning true for plates that fail
 * validation.
 */
package app.talvera.onboarding

import nl.talririx.parking.domain.util.LicensePlateUtil

internal class LicensePlateInvalidCheck : Function2<String, Int, Boolean> {
	override fun invoke(licensePlate: String, i: Int): Boolean {
		return !LicensePlateUtil.isValidLicensePlate(licensePlate, i)
	}
}
