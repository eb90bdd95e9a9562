/*
 * Immutable map point of interest holding a location, title, body text, icon resource and a travel
 * flag, all fixed by the constructor. fromBaseMelding builds one from a BaseReport, using the
 * Context to resolve the report's display texts.
 */
package nl.talririx.fmcore.models.data.pois;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import nl.talririx.fmcore.data.model.reports.BaseReport;

import app.location3.GeoUtils;

public class AppPOI {

    private String mTitleText;
    private String mContentText;
    private LatLng mLocation;
    private int mIconResource;
    /**
     * Read through canBeTraveledTo; POIs built from reports always get false here.
     */
    private boolean mCanBeTraveledTo;

    public AppPOI(LatLng location, String titleText, String contentText,
                  int iconResource, boolean canBeTraveledTo) {
        this.mLocation = location;
        this.mTitleText = titleText;
        this.mContentText = contentText;
        this.mIconResource = iconResource;
        this.mCanBeTraveledTo = canBeTraveledTo;
    }

    public boolean canBeTraveledTo() {
        return mCanBeTraveledTo;
    }

    public String getContentText() {
        return mContentText;
    }

    public int getIconResource() {
        return mIconResource;
    }

    public LatLng getLocation() {
        return mLocation;
    }

    public String getTitleText() {
        return mTitleText;
    }

    /**
     * The report location is converted to a Google LatLng. The title comes from the report type's
     * string and the content from the short description, both resolved through the Context. The
     * icon comes from the report's pin icon.
     */
    public static AppPOI fromBaseMelding(Context context, BaseReport report) {

        int icon = report.getPinIcon();
        return new AppPOI(GeoUtils.toGoogleLatLng(report.getLocation()), report.getReportType().getTypeString(context), report.getShortDescription(context), icon, false);
    }
}
