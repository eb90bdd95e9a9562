package landeto.cits.sdk.core.manager.traffic_sign.models

/**
 * The traffic-sign cache keys on the app's geohash class (one class for both).
 */
typealias GeoHash = nl.talririx.fmcore.data.model.geohash.GeoHash
