package app.bottomsheet

/** Whether a permission prompt sheet shows. */
enum class SheetState2 { SHOW, HIDE }
