package map;

/**
 * Offsets the zoom controls by the navigation height, using 0 while that height is still null,
 * then recomputes the map padding.
 */
public final class MapRefreshRunnable implements Runnable {
    public final MapFragment this$0;

    public MapRefreshRunnable(MapFragment mapFragment) {
        this.this$0 = mapFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Integer value = this.this$0.getActivityViewModel().navigationHeight.getValue();
        this.this$0.updateZoomControlsOffset(value != null ? value.intValue() : 0);
        this.this$0.updateMapPadding();
    }
}
