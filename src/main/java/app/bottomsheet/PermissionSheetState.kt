package app.bottomsheet

/** Whether a permission prompt sheet shows (PROGRESS: shown while the system's permission request runs). */
enum class PermissionSheetState { SHOW, PROGRESS, HIDE }
