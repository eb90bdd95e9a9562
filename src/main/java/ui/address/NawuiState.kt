package ui.address

import nl.talririx.fmx.models.data.country.Country

/**
 * Data class holding a state of the view. Holds all NAWUI data and allows to indicate if and
 * which field had an error.
 */
data class NawuiState(
    @JvmField var firstName: String = "",
    @JvmField var lastName: String = "",
    @JvmField var street: String = "",
    @JvmField var zipcode: String = "",
    @JvmField var place: String = "",
    @JvmField val firstNameError: Boolean = false,
    @JvmField val lastNameError: Boolean = false,
    @JvmField val zipCodeError: Boolean = false,
    @JvmField val placeError: Boolean = false,
    @JvmField val streetError: Boolean = false,
    @JvmField val firstNameShowCheck: Boolean = false,
    @JvmField val lastNameShowCheck: Boolean = false,
    @JvmField val zipCodeShowCheck: Boolean = false,
    @JvmField val placeShowCheck: Boolean = false,
    @JvmField val streetShowCheck: Boolean = false,
    @JvmField val country: Country = Country.Netherlands
)
