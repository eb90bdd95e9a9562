package fuel

import android.content.Context

// The process-wide fuel repository. The menu's fuel item asks for it (app/menu3/MenuItemsKt.kt), so that it exists
// before the fuel screen is opened; getInstance is its only member that the code calls.
class FuelRepository private constructor(private val context: Context) {

    companion object {
        @Volatile
        private var instance: FuelRepository? = null

        @JvmStatic
        fun getInstance(context: Context): FuelRepository =
            instance ?: synchronized(this) {
                instance ?: FuelRepository(context.applicationContext).also { instance = it }
            }
    }
}
