package app.ui.dialogs

import androidx.compose.ui.semantics.Role

/** The role the dialogs' action buttons announce: a button. */
internal val Role.Companion.ThreeState: Role get() = Role.Button
