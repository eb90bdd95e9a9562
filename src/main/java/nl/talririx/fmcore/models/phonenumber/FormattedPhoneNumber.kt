package nl.talririx.fmcore.models.phonenumber

import nl.talririx.fmcore.data.enums.UserCountries

class FormattedPhoneNumber(rawNumber: String, val country: Int) :
    PhoneNumber(formatNumber(rawNumber, country)) {

    companion object {
        /**
         * Turns a number into digits with the country code and no plus, e.g. "0612345678" with
         * code "+31" gives "31612345678".
         */
        private fun formatNumber(rawNumber: String, country: Int): String {
            var number = rawNumber

            //check if number already contains the country code
            if (number.contains(UserCountries.getValues(country).countryPhoneCode, false)) {
                //erase + from begin
                if (number.startsWith("+", true))
                    // Only a leading plus is removed; the rest is kept as given.
                    number = number.substring(1)
            } else {
                //it's a number who belong from the same country
                //trim 0 from begin
                // A single leading zero is the trunk prefix of a local number; "00" starts an
                // international one, which may already carry the country code.
                val hadLeadingZero = number.startsWith("0", false) && !number.startsWith("00", false)
                while (number.startsWith("0", false)) {
                    // All leading zeros go; an all-zero number ends up empty.
                    number = number.substring(1)
                }
                //finally, add standard countrycode if needed
                if (number.length >= 2) {
                    // Numbers shorter than two digits get no prefix.
                    val actualStart = number.substring(0, 2)
                    val expectedStart = UserCountries.getValues(country).countryPhoneCode.substring(1)
                    if (hadLeadingZero || actualStart != expectedStart) {
                        number = UserCountries.getValues(country).countryPhoneCode.substring(1) + number
                    }
                }
            }
            return number
        }
    }
}
