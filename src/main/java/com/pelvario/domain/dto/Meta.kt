/*
 * Paging values: callers must pass current_page, while last_page and total default to null.
 */
package com.pelvario.domain.dto

data class Meta(
    val current_page: Int?,
    val last_page: Int? = null,
    val total: Int? = null
)
