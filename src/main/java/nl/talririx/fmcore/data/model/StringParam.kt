package nl.talririx.fmcore.data.model

/**
 * One analytics parameter: its name and its value.
 */
data class StringParam(val first: String, val second: String)
