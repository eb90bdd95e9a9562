/*
 * Pairs two required non-null strings; the data class supplies equality and copy().
 */
package com.pelvario.domain.dto

data class Subscription(
    val androidToken: String,
    val subscriptionId: String
)
