package app.commute

import javax.inject.Inject

/**
 * The local source of recorded commutes that TripCacheManager is injected with; the trips
 * themselves are read and written through its DependencyHolder's dao.
 */
class CommuteDataSource @Inject constructor()
