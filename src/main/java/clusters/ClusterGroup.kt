package clusters

import com.google.android.gms.maps.model.LatLng

/** The outline a cluster of trip ends is drawn with. */
class ClusterShape

/** One cluster of trip ends: its shape and the locations it holds. */
class ClusterGroup(val shape: ClusterShape, val locations: List<LatLng>)
