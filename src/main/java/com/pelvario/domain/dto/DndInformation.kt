/*
 * Holds a dnd flag with its dnd_from and dnd_to bounds, both kept as strings.
 */
package com.pelvario.domain.dto

data class DndInformation(
    val dnd: Boolean,
    val dnd_from: String,
    val dnd_to: String
)
