/*
 * Immutable holder whose equality and copy() come from data class generation.
 */
package com.pelvario.domain.dto

import java.util.HashMap

data class Splash(
    val copiesVersion: Int,
    val copies: HashMap<String, String>?,
    val privacyUrl: String?,
    val faqUrl: String?,
    val contactMail: String,
    val radarsVersion: Int?,
    val instagram: String?,
    val facebook: String?,
    val twitter: String?,
    val playStore: String?
)
