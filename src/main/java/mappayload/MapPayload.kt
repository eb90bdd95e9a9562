package mappayload

/** What a map object (pin or polyline) carries. */
interface MapPayload
