package nl.talririx.lba.util

internal object LBATargetValidation {

    fun isLBATargetingFieldValid(condField: Boolean?, simField: Boolean): Boolean {
        // The targeting field is valid if no limitation field exists, or if the limitation matches the sim field
        return condField?.let { it == simField } ?: true
    }

    fun isLBATargetingFieldValid(condField: Array<String>?, value: String): Boolean {
        // The targeting field is valid if no limitation field exists, or if the value is contained in the limitation field.
        return condField?.let { it.contains(value) } ?: true
    }

    fun isSimFieldValidForLBAField(lbaField: String, simField: String): Boolean {
        // A leading "!" inverts the match; the targeted values are separated by ";"
        val reversed = lbaField.startsWith("!")
        // Every "!" is removed, not only the leading one, before the value is split on ";".
        val allTargetedSimFields = lbaField.replace("!", "").split(";")
        // Matching ignores case: "!NL;BE" with sim field "be" finds a match, and the leading "!"
        // then turns the result to false.
        val target = !allTargetedSimFields.isEmpty() && allTargetedSimFields.any { it.equals(simField, true) }
        return if (reversed) !target
               else target
    }

}
