package clusters

import com.google.android.gms.maps.model.LatLng

/** One trip end to cluster; two points at the same coordinates are equal. */
data class ClusterPoint(val latLng: LatLng)
