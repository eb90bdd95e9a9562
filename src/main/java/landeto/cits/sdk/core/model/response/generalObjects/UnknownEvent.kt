package landeto.cits.sdk.core.model.response.generalObjects

import org.json.JSONObject

/**
 * An event of a type this SDK version does not know; only its common parts are read.
 */
class UnknownEvent(root: JSONObject) : BaseEvent(root)
