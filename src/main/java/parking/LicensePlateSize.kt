package parking

/** How large a licence plate is drawn: MEDIUM with the label style, SMALL with the small body style. */
enum class LicensePlateSize { SMALL, MEDIUM }
