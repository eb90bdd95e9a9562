// Stand-in for MapLibre Navigation Android (org.maplibre.navigation.android.navigation.v5, not served by Maven): an event reached along the route.
package org.maplibre.navigation.android.navigation.v5.milestone;

public abstract class Milestone {
}
