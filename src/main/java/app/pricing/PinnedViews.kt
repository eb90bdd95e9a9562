package app.pricing

import android.view.View
import databinding.ViewPopupFavoriteDestinationBinding

/** The popup's view that ViewAction scales back in. */
internal val ViewPopupFavoriteDestinationBinding.view: View get() = root
