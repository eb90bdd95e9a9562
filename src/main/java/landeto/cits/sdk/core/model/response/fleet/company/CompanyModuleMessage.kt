/*
 * A base type for company module messages, each exposing an integer type, plus a parser that maps
 * JSON text onto a caller-chosen subclass.
 */
package landeto.cits.sdk.core.model.response.fleet.company

import landeto.cits.sdk.core.interfaces.CITSLogger

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import kotlin.reflect.KClass

internal abstract class CompanyModuleMessage {
	abstract val type: Int

	companion object {
		private const val TAG = "CompanyModuleMessage"

		fun <T : CompanyModuleMessage> fromMessage(message: String, type: KClass<T>): T? {
			return try {
				Gson().fromJson(message, type.java)
			} catch (e: JsonSyntaxException) {
				CITSLogger.logError(TAG, "Error parsing message with type: $type from Company Module: ${e.localizedMessage}")
				null
			}
		}
	}
}
