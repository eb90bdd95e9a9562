/*
 * Holds one Context in an internal property.
 */
package app.maxspeed.db

import android.content.Context

internal class ContextHolder(internal val context: Context)
