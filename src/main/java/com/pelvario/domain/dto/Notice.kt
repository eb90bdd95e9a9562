/*
 * Describes one notice with its position, text, verification counts and per-user flags, and passes
 * its id to GlobalDataClass as idSealed, so the two always match.
 */
package com.pelvario.domain.dto

data class Notice(
    val id: Int,
    val warningType: Int,
    val isPriority: Boolean,
    val latitude: Double,
    val longitude: Double,
    val warningIconUrl: String?,
    val text: String,
    val date: String,
    val createdBy: String,
    val commentsCount: Int,
    val lastVerificationVerified: Boolean?,
    val lastVerificationCreatedAt: String?,
    val verifiedCount: Int,
    val unverifiedCount: Int,
    val expanded: Boolean,
    val lastVerifications: List<Verification>?,
    val userVerification: Boolean?,
    val userIsGuest: Boolean?,
    val isActive: Boolean?
) : GlobalDataClass(id)
