/*
 * Gson model that extends PersonalTravelTime2 with route data: modalities, route parts, total cost
 * and emission, refresh parameters and via locations, each read from a short serialized key, plus
 * a Karma count. The getters return the fields exactly as held. Three public booleans carry local
 * flags that NinjaExclusionStrategy leaves out whenever Gson applies it, and equals and hashCode
 * ignore them as well.
 */
package be.landeto.commons.http.model.traveltimes;

import be.landeto.commons.http.model.directions.MobirouteTravelTimeRefreshParameters;
import be.landeto.commons.http.model.directions.RoutePart;
import be.landeto.commons.http.model.position.BMLocation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class PersonalTravelTimeWithRouteInformation extends PersonalTravelTime2 implements Serializable {
	
	@SerializedName("M")
	List<String> modalities;
	@SerializedName("RG")
	List<RoutePart> dalleZa;
	@SerializedName("TC")
	double totalCost; //Total travel cost
	@SerializedName("TEM")
	double totalEmission;
	@SerializedName("RP")
	MobirouteTravelTimeRefreshParameters requestParameters;
	@SerializedName("VL")
	List<BMLocation> mViaBMLocations;

	public boolean isAlertSet;
	public boolean isSavedAsWidget;
	public boolean followUserFomStart;
	@SerializedName("K")
	public int Karma;

	public List<String> getModalities()
	{
		return this.modalities;
	}

	public double getTotalCost()
	{
		return totalCost;
	}
	public MobirouteTravelTimeRefreshParameters getRequestParameters()
	{
		return requestParameters;
	}
	public List<RoutePart> getDalleZa()
	{
		return dalleZa;
	}
	public List<BMLocation> getViaLocations()
	{
		return mViaBMLocations;
	}
	public double getTotalEmission()
	{
		return totalEmission;
	}

	/**
	 * Compares only the fields declared here, not those of PersonalTravelTime2 and not the three
	 * flags. The getClass test keeps subclass instances unequal. Double.compare makes NaN equal to
	 * NaN and keeps 0.0 apart from -0.0, which matches the bit-based hashCode.
	 */
	@Override public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		PersonalTravelTimeWithRouteInformation that = (PersonalTravelTimeWithRouteInformation) o;

		if (Karma != that.Karma)
			return false;
		if (Double.compare(that.totalCost, totalCost) != 0) return false;
		if (Double.compare(that.totalEmission, totalEmission) != 0) return false;
		if (modalities != null ? !modalities.equals(that.modalities) : that.modalities != null)
			return false;
		if (requestParameters != null ? !requestParameters.equals(that.requestParameters) : that.requestParameters != null)
			return false;
		if (dalleZa != null ? !dalleZa.equals(that.dalleZa) : that.dalleZa != null)
			return false;

		return mViaBMLocations != null ? mViaBMLocations.equals(that.mViaBMLocations) : that.mViaBMLocations == null;
	}

	@Override public int hashCode() {
		int result;
		long temp;
		// Folds the 64 bits of each double into an int by XORing the high and low halves. For
		// totalCost 1.0, the bits 0x3FF0000000000000 give 0x3FF00000.
		temp = Double.doubleToLongBits(totalCost);
		result = (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(totalEmission);
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		result = 31 * result + (modalities != null ? modalities.hashCode() : 0);
		result = 31 * result + (mViaBMLocations != null ? mViaBMLocations.hashCode() : 0);
		result = 31 * result + (requestParameters != null ? requestParameters.hashCode() : 0);
		result = 31 * result + (dalleZa != null ? dalleZa.hashCode() : 0);
		result = 31 * result + Karma;
		return result;
	}
}
