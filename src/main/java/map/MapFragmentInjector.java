package map;

/**
 * Injects a MapFragment; HiltBindingFragment casts its generated component to this.
 */
public interface MapFragmentInjector {
    void inject(MapFragment mapFragment);
}
