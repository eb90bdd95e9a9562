/*
 * Holds mutable do-not-disturb fields with nullable start and end strings, plus four fixed warning
 * flags.
 */
package com.pelvario.domain.dto

data class NotificationPreferences(var dnd: Boolean, var dndFrom: String?, var dndTo: String?,
                                   val alertWarnings: Boolean, val radarWarnings: Boolean,
                                   val controlWarnings: Boolean, val helicopterWarnings: Boolean)
