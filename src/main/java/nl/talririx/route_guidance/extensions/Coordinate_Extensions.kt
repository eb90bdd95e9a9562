package nl.talririx.route_guidance.extensions

import com.cocoahero.android.geojson.LineString
import com.cocoahero.android.geojson.Position

import nl.talririx.route_guidance.models.data.LatLng

import t80.a_2
import t80.e_2
import t80.h_2
import t80.p

import v80.d_2

fun Array<a_2>.convertWKTToLatLngList(): List<LatLng> {
    val latLngList = mutableListOf<LatLng>()
    // Field b is read as latitude and field a as longitude.
    this.forEach { latLngList.add(LatLng(latitude = it.b, longitude = it.a)) }
    return latLngList
}

fun Array<a_2>.toWKTLineString(): LineString {
    val lineString = LineString()
    // A NaN third value is stored as 0.0, so no position carries a NaN height.
    this.forEach { lineString.c(Position(it.b, it.a, if (it.c.isNaN()) 0.0 else it.c)) }
    return lineString
}

fun Array<a_2>.toWKTString(): String {
    val precisionModel = p(p.e)
    // every coordinate becomes its own point; the points are then combined into one geometry
    val points = this.mapTo(ArrayList()) { h_2(precisionModel, 0).c(e_2(it)) }
    val geometry = h_2(precisionModel, 0).a(points)
    return d_2().e(geometry)
}
