package timespan

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.time.Duration
import kotlin.time.DurationUnit as KotlinDurationUnit

/**
 * Writes a duration as one number of a chosen unit, with [decimals] decimals (cut, not rounded):
 * with 0 decimals 45 minutes 30 seconds in MINUTE is "45 min".
 */
class TimeSpan(private val decimals: Int) {

    enum class DurationUnit(internal val unit: KotlinDurationUnit, internal val label: String) {
        SECOND(KotlinDurationUnit.SECONDS, "s"),
        MINUTE(KotlinDurationUnit.MINUTES, "min"),
        HOUR(KotlinDurationUnit.HOURS, "h"),
        DAY(KotlinDurationUnit.DAYS, "d"),
    }

    fun format(duration: Duration, totalTimeUnit: DurationUnit): String {
        val value = BigDecimal.valueOf(duration.toDouble(totalTimeUnit.unit)).setScale(decimals, RoundingMode.DOWN)
        return "${value.toPlainString()} ${totalTimeUnit.label}"
    }
}
