/*
 * Base type for map objects, each of which wraps a MapPayload that subclasses narrow by overriding
 * it.
 */
package nl.talririx.fmcore.models.data.map.objects

import mappayload.MapPayload

abstract class FMMapObject(open val payload: MapPayload)
