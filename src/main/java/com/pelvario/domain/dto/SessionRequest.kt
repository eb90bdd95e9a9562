/*
 * Collects session request fields, all null by default; the transient, private encodeHash exists
 * only to feed the password setter.
 */
package com.pelvario.domain.dto

import com.pelvario.domain.extensions.getHasMackPass

data class SessionRequest(
    var provider: String? = null,
    val token: String? = null,
    val alias: String? = null,
    val email: String? = null,
    val promos: Boolean? = null,
    val warningRange: Int? = null,
    var deviceId: String? = null,
    @Transient
    private var encodeHash: String? = null
)
{
    /**
     * The initial empty value skips the setter. Later non-null assignments store the result of
     * getHasMackPass with encodeHash, or an empty string when encodeHash is null.
     */
    var password: String? = ""
        set(value) {field = if (value == null) { null } else {value.getHasMackPass(encodeHash?: "")}}
}
