/*
 * Carries a user profile whose id and alias can be changed; every field may be null.
 */
package com.pelvario.domain.dto

data class Profile (var id : Int?, var alias : String?,
                    // readOnly
                    val email: String?, val avatar: String?,
                    val nightMode : Boolean?, val warningsCount : Int?, val warningRange: Int?)
