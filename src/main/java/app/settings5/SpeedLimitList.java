/*
 * Builds a new list of speed limits for the current country code, with sets for codes 1 and 13 and
 * another for all other codes, minus the given limit.
 */
package app.settings5;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;

import app.config2.CountryFilter;
import kotlin.collections.CollectionsKt;

@StabilityInferred(parameters = 1)
public final class SpeedLimitList {

	public static ArrayList<Integer> speedLimitsExcept(int speedLimit) {
		ArrayList<Integer> speedLimits;
		switch (CountryFilter.INSTANCE.getCountry()) {
			case 1 -> speedLimits = CollectionsKt.arrayListOf(15, 30, 40, 50, 70, 90, 100, 110, 120, 130);
			case 13 -> speedLimits = CollectionsKt.arrayListOf(15, 30, 40, 50, 60, 70, 80, 90, 100, 110, 120, 130, -1);
			//Others
			default -> speedLimits = CollectionsKt.arrayListOf(15, 30, 40, 50, 60, 70, 80, 90, 100, 110, 120, 130);
		}

		// Removes by value rather than by index, and only the first match; a limit that is not in
		// the list leaves the list unchanged.
		speedLimits.remove(Integer.valueOf(speedLimit));
		return speedLimits;
	}
}
