/*
 * Receives truck parking results, either a list of parkings in range or one parking fetched by id.
 */
package landeto.cits.sdk.core.interfaces;

import landeto.cits.sdk.core.model.data.BMTruckParking;

import java.util.List;

public abstract interface TruckParkingResponseListener {
   abstract void onTruckParkingsInRangeReceived(List<BMTruckParking> truckParkingList);

   abstract void onTruckParkingByIdReceived(BMTruckParking truckParking);
}
