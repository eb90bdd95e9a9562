/*
 * Factory object that builds a StatisticsService for a Context; its single shared instance backs
 * StatisticsService's SingletonHolder companion.
 */
package statistics

import android.content.Context

class StatisticsServiceConstructor : (Context) -> StatisticsService
{
	override fun invoke(context: Context) = StatisticsService(context)

	companion object
	{
		val constructorReference = StatisticsServiceConstructor()
	}
}
