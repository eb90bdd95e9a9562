package app.composables4

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class ContentDescriptionSetter(val variant: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // A nonzero variant labels a scrim. Variant 0 sets the foreign-country button's fixed
        // description, matching NorsavexSheetContent.
        if (this.variant != 0) {
            receiver.contentDescription = "Background scrim"
        } else {
            receiver.contentDescription = "test_location_foreign_country_button"
        }
    }
}
