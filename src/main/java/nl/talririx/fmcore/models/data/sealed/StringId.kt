/*
 * Resolves a string resource id through the Context on each call instead of storing the text.
 */
package nl.talririx.fmcore.models.data.sealed

import android.content.Context
import androidx.annotation.StringRes

data class StringId(@StringRes val id: Int) : StringOrRes() {
    override fun asString(context: Context): String {
        // getString throws Resources.NotFoundException for an id with no string resource.
        return context.getString(id)
    }

    /**
     * getText keeps any styling markup in the resource.
     */
    override fun asCharSequence(context: Context): CharSequence {
        return context.getText(id)
    }
}
