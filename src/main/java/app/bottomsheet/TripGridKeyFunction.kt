package app.bottomsheet

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import nl.talririx.triphistory.domain.model.FMTrip

/** Lets a grid item take the rest of the current line. */
val fullLineSpan: LazyGridItemSpanScope.() -> GridItemSpan = { GridItemSpan(maxCurrentLineSpan) }

/** Key of a trip in the grid. */
val tripKey: (FMTrip) -> Any = { trip -> trip.id }
