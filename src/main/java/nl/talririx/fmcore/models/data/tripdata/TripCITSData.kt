package nl.talririx.fmcore.models.data.tripdata

/** The C-ITS part of the trip statistics; nothing in the app counts into it. */
class TripCITSData
