/*
 * Sealed base class that gives each subtype an integer idSealed; Notice fills it from its own id.
 */
package com.pelvario.domain.dto

sealed class GlobalDataClass(val idSealed: Int)
