package app.strings

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.car.app.model.CarIcon
import androidx.core.graphics.drawable.IconCompat
import app.core.coroutines.getLocalizedContext

/** Strings (and car icons) resolved in the language the user chose for the app. */
object StringResolver {
    @JvmStatic
    fun resolve(context: Context, @StringRes id: Int, vararg formatArgs: Any): String =
        context.getLocalizedContext().getString(id, *formatArgs)

    @JvmStatic
    fun resolveFormatted(context: Context, @StringRes id: Int, vararg formatArgs: Any): String =
        resolve(context, id, *formatArgs)

    @JvmStatic
    fun getString(context: Context, @StringRes id: Int): String = context.getLocalizedContext().getString(id)

    @JvmStatic
    fun getFormattedString(context: Context, @StringRes id: Int, vararg formatArgs: Any): String =
        resolve(context, id, *formatArgs)

    @JvmStatic
    fun getIcon(context: Context, @DrawableRes id: Int): CarIcon =
        CarIcon.Builder(IconCompat.createWithResource(context, id)).build()
}

/** The string [id] in the language the user chose for the app, as the car screens show it. */
fun Context.resolveString(@StringRes id: Int, vararg formatArgs: Any): String =
    StringResolver.resolve(this, id, *formatArgs)

fun Context.resolve(@StringRes id: Int, vararg formatArgs: Any): String =
    StringResolver.resolve(this, id, *formatArgs)

/** The drawable [id] as a car icon. */
fun Context.resolveIcon(@DrawableRes id: Int): CarIcon = StringResolver.getIcon(this, id)
