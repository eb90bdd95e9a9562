package overlays

/**
 * The entries a map overlay holds, each standing for a report of one type.
 */
class EntryHolder {
    /** One entry of an overlay; typeId is the ReportType.typeId of the report it shows. */
    open class BaseEntry(val typeId: Int)
}
