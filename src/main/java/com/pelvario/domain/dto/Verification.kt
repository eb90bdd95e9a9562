/*
 * Mutable data record whose properties are all vars.
 */
package com.pelvario.domain.dto

/**
 * Only showExactTime may be omitted; it defaults to false.
 */
data class Verification(var id: Int,
                        var createdAt: String,
                        var verified: Boolean,
                        var alias: String,
                        var showExactTime: Boolean = false)
