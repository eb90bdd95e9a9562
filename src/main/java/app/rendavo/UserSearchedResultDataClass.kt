package app.rendavo

/** A place the user searched for, as the main sheet lists it: its area's name and full address. */
data class UserSearchedResultDataClass(
    val areaName: String,
    val fullAddress: String,
)
