/*
 * Adds a list helper that drops the early-warning incident kinds.
 */
@file:JvmName("IncidentType_ExtensionsKt")

package nl.talririx.fmcore.data.model.reports

/**
 * Returns a new list in the original order without any entry from earlyWarningTypes; duplicates of
 * other kinds stay, and an empty list gives an empty list.
 */
fun List<IncidentType>.filterEarlyWarningTypes() : List<IncidentType> {
    return this.filterNot { IncidentType.earlyWarningTypes.contains(it) }
}
