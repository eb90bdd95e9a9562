package app.db.converters

import com.google.gson.reflect.TypeToken
import nl.talririx.triphistory.domain.model.SpeedTrapEvent

/** Gson type of a trip's stored speed-trap event list (the speedTrapEvents column). */
class SpeedTrapEventListTypeToken : TypeToken<MutableList<SpeedTrapEvent>>()
