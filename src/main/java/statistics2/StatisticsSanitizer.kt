package statistics2

import com.google.gson.internal.LinkedTreeMap
import java.util.AbstractMap

/**
 * This class is used to filter empty objects and undesired data from the statistics map.
 */
object StatisticsSanitizer
{
    /**
     * This method removes empty nested objects and invalid 'top_100_sprint_ms' values (0.0, or below 100) from the nested statistics map.
     *
     * @param map Map to validate for empty values.
     */
    fun removeEmptyValues(map: AbstractMap<*, *>)
    {
        // Keys are collected first and removed after the loop, because removing during iteration
        // would throw ConcurrentModificationException.
        val removeMes = ArrayList<Any?>()

        for (entry in map)
        {
            if (entry.value is LinkedTreeMap<*, *>)
            {
                val sub: LinkedTreeMap<Any?, Any?> = entry.value as LinkedTreeMap<Any?, Any?>
                // Nested maps are cleaned first, so a map that held only empty maps becomes empty
                // and is removed as well.
                removeEmptyValues(sub)

                if (sub.isEmpty())
                    removeMes.add(entry.key)
            }

            if (entry.key == "top_100_sprint_ms")
            {
                if (entry.value is Double && entry.value == 0.0)
                    removeMes.add(entry.key)

                if (entry.value is Long && (entry.value as Long) < 100)
                    removeMes.add(entry.key)
            }
        }

        for (remove in removeMes)
            (map as MutableMap<Any?, Any?>).remove(remove)
    }
}
