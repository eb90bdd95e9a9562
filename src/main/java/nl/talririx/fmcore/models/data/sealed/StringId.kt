package nl.talririx.fmcore.models.data.sealed

import android.content.Context
import androidx.annotation.StringRes

data class StringId(@StringRes val id: Int) : StringOrRes() {
    override fun asString(context: Context): String {
        return context.getString(id)
    }

    /**
     * getString returns plain text, so styling markup in the resource is lost.
     */
    override fun asCharSequence(context: Context): CharSequence {
        return context.getString(id)
    }
}
