/*
 * Converts a GeoJSON polygon into rings of Google LatLng points, then tests whether a device
 * location lies inside the shape. The constructor fills rings once, and containsLocation walks
 * them in order, returning early as soon as the answer is known.
 */
package app.environment;

import android.location.Location;

import app.location3.GeoUtils;

import com.cocoahero.android.geojson.Polygon;
import com.cocoahero.android.geojson.Position;
import com.cocoahero.android.geojson.PositionList;
import com.cocoahero.android.geojson.Ring;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.Iterator;

public final class PolygonGeometry {
  public final ArrayList<PolygonRing> rings = new ArrayList<>();
  
  public PolygonGeometry(Polygon polygon) {
    Iterator iterator = polygon.getRings().iterator();
    while (iterator.hasNext()) {
      PositionList positionList = (Ring)iterator.next();
      ArrayList<LatLng> points = new ArrayList<>();
      for (Position position : (ArrayList<Position>)positionList.getPositions()) {
        double[] coordinates = position.toArray();
        // GeoJSON positions put longitude first, so index 1 is latitude and index 0 is longitude;
        // reading them the other way round would misplace every point.
        double latitude = coordinates[1];
        double longitude = coordinates[0];
        points.add(new LatLng(latitude, longitude));
      } 
      // The int constructor is used here because the no-argument constructor throws.
      PolygonRing polygonRing = new PolygonRing(0);
      polygonRing.points = points;
      this.rings.add(polygonRing);
    } 
  }
  
  // The first ring is the outer boundary; any further rings are holes.
  public final boolean containsLocation(Location location) {
    LatLng latLng = GeoUtils.toGoogleLatLng(location);
    boolean bool = false;
    for (int i = 0; i < this.rings.size(); i++) {
      PolygonRing polygonRing = this.rings.get(i);
      if (i == 0) {
        // Passing true makes PolyUtil treat edges as geodesic lines; a point outside the outer
        // ring returns false at once without looking at the holes.
        bool = PolyUtil.containsLocation(latLng, polygonRing.points, true);
        if (!bool)
          return false; 
      } else if (PolyUtil.containsLocation(latLng, polygonRing.points, true)) {
        // A point inside any hole counts as outside, so a point inside ring 0 and also inside ring
        // 1 yields false.
        return false;
      } 
    } 
    // If there are no rings, the loop never runs and the result stays false.
    return bool;
  }
  
  public final class PolygonRing {
    public ArrayList<LatLng> points;
    
    public PolygonRing() {
      throw null;
    }
    
    public PolygonRing(int unused) {}
  }
}
