package nl.talririx.features.talvera.onboarding

import nl.talririx.fmcore.data.enums.UserCountries

/**
 * How a country's licence plate is typed in the plate input: the separator the input lets through
 * besides letters and digits, and the country's plate code shown after the input.
 */
class LicensePlateConfig(val whitelistedChar: Char, val suffixLabel: String)

/** The plate input's settings for the country with this UserCountries id. */
val Int.licensePlateConfig: LicensePlateConfig
    get() = LicensePlateConfig('-', UserCountries.getLicensePlatePrefixFromCountryCode(this))
