/*
 * Sorts reports by handing the comparison of their roads to roadSorter, which must be assigned
 * before the first compare call.
 */
package app.report4;

import java.util.Comparator;

import nl.talririx.fmcore.data.model.reports.BaseReport;

import roadsort.RoadSorter;

/**
 * Orders reports by their road.
 */
public final class RoadReportComparator implements Comparator<BaseReport> {

    public RoadSorter roadSorter;

    @Override
    public int compare(BaseReport lhs, BaseReport rhs) {
        return roadSorter.compareRoads( lhs.getRoad(), rhs.getRoad() );
    }
}
