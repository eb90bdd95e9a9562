package display

import android.content.Context
import app.progress.PrefKeys

/** How the main sheet sits on this screen (MainActivity.onBottomSheetSlide). */
object CitsEnvRoute {
    /** In landscape the main sheet sits beside the map, and its header fades as it is pulled up. */
    @JvmStatic
    fun usesSideBottomSheet(context: Context): Boolean = context.isLandscape

    /** While trip logging is on, its record button sits above the sheet during navigation. */
    @JvmStatic
    fun hasRecordButton(context: Context): Boolean = PrefKeys.talveRaEnabled.getBoolean(context)
}
