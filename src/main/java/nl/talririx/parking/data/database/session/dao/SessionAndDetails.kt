package nl.talririx.parking.data.database.session.dao

import androidx.room.Embedded
import androidx.room.Relation

import nl.talririx.parking.domain.model.Parking4411Session
import nl.talririx.parking.domain.model.Parking4411SessionDetails

/**
 * Represents the relation between [session] [Parking4411Session] and its [sessionDetails] [Parking4411SessionDetails].
 */
data class SessionAndDetails(
  @Embedded
  val session: Parking4411Session,
  @Relation(parentColumn = "id", entityColumn = "sessionId")
  val sessionDetails: Parking4411SessionDetails?,
)
