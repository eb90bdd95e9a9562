package bottomsheet

/** The two places a sheet of [ListState] can rest at: out of sight, or open. */
enum class SheetValue2 { Collapsed, Expanded }
