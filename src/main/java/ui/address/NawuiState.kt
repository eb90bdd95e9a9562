package ui.address

import nl.talririx.fmx.models.data.country.Country

/**
 * Data class holding a state of the view. Holds all NAWUI data and allows to indicate if and
 * which field had an error.
 */
data class NawuiState(
    var firstName: String = "",
    var lastName: String = "",
    var street: String = "",
    var zipcode: String = "",
    var place: String = "",
    val firstNameError: Boolean = false,
    val lastNameError: Boolean = false,
    val zipCodeError: Boolean = false,
    val placeError: Boolean = false,
    val streetError: Boolean = false,
    val firstNameShowCheck: Boolean = false,
    val lastNameShowCheck: Boolean = false,
    val zipCodeShowCheck: Boolean = false,
    val placeShowCheck: Boolean = false,
    val streetShowCheck: Boolean = false,
    val country: Country = Country.Netherlands
)
