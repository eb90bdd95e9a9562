/*
 * Holds a promotional item: a numeric id plus action, title, message and button text, all
 * non-null.
 */
package com.pelvario.domain.dto

data class PromoProduct(
    var id: Int,
    var action: String,
    var title: String,
    var message: String,
    var button: String)
