package app.bottomsheet

/** Whether a permission prompt sheet shows (PROGRESS: shown while the system's permission request runs). */
enum class SheetState2 { SHOW, PROGRESS, HIDE }
