/*
 * Gson exclusion rules that drop chosen fields of travel-time and location models. Each rule is
 * keyed on the exact class that declares the field and on the field's case-sensitive name. No
 * class is skipped as a whole, and any field not matched below is kept.
 */
package be.landeto.commons.strategies;

import be.landeto.commons.http.model.position.BMLocation;
import be.landeto.commons.http.model.traveltimes.PersonalTravelTime;
import be.landeto.commons.http.model.traveltimes.PersonalTravelTime2;
import be.landeto.commons.http.model.traveltimes.PersonalTravelTimeWithModalityOverviewRequest;
import be.landeto.commons.http.model.traveltimes.PersonalTravelTimeWithModalityOverviewResponse;
import be.landeto.commons.http.model.traveltimes.PersonalTravelTimeWithModalityRequest;
import be.landeto.commons.http.model.traveltimes.PersonalTravelTimeWithRouteInformation;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class NinjaExclusionStrategy implements ExclusionStrategy
{

	@Override
	public boolean shouldSkipClass(Class<?> clazz)
	{
		// Whole classes are never skipped; only single fields are filtered.
		return false;
	}

	@Override
	public boolean shouldSkipField(FieldAttributes f)
	{
		// The == test matches the declaring class only. Fields inherited from these classes are
		// still caught on subclasses, but a same-named field declared in a subclass is not.
		if (f.getDeclaringClass() == PersonalTravelTimeWithModalityOverviewResponse.class)
		{
			return (f.getName().equals("request") || f.getName().equals("departureNow") || f.getName().equals("departureDate"));
		}
		else if (f.getDeclaringClass() == PersonalTravelTimeWithModalityRequest.class || f.getDeclaringClass() == PersonalTravelTimeWithModalityOverviewRequest.class)
		{
			return (f.getName().equals("dateTimeNow") || f.getName().equals("departureFromCurrentPosition") || f.getName().equals("arrivalFromCurrentPosition"));
		}
		else if (f.getDeclaringClass() == BMLocation.class)
		{
			return (f.getName().equals("isFavorite") || f.getName().equals("isFromCurrentPosition"));
		}
		else if (f.getDeclaringClass() == PersonalTravelTime2.class || f.getDeclaringClass() == PersonalTravelTime.class)
		{
			// Id is matched with a capital I.
			return (f.getName().equals("preferedName") || f.getName().equals("Id"));
		}
		else if (f.getDeclaringClass() == PersonalTravelTimeWithRouteInformation.class)
		{
			return (f.getName().equals("followUserFomStart") || f.getName().equals("isSavedAsWidget") || f.getName().equals("isAlertSet"));
		}


		return false;
	}
}
