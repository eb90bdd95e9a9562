package androidx.work.impl.model

import androidx.room.util.StringUtil

// Appends one bind placeholder per list item, then the suffix, and returns the SQL.
@Suppress("UNUSED_PARAMETER")
fun joinPlaceholders(list: List<*>, builder: StringBuilder, suffix: String, expression: String): String {
    // For example, three items append "?,?,?"; an empty list appends nothing before the suffix.
    StringUtil.appendPlaceholders(builder, list.size)
    builder.append(suffix)
    return builder.toString()
}
