package screen

import android.content.Context
import android.util.DisplayMetrics

/** The display's metrics (size in pixels, density) as the context's resources give them. */
fun displayMetrics(context: Context): DisplayMetrics = context.resources.displayMetrics
