package composables.settings.sound

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** The string resource that describes a sound settings control to accessibility services. */
val ContentDescriptionTextRes = SemanticsPropertyKey<Int>("ContentDescriptionTextRes")

var SemanticsPropertyReceiver.contentDescriptionTextRes by ContentDescriptionTextRes
