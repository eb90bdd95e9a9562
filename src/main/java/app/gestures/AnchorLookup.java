package app.gestures;

/**
 * Lookup between anchor values and their positions.
 */
public interface AnchorLookup<T> {
    float maxAnchor();

    float minAnchor();

    T closestAnchor(float position);

    T closestAnchor(float position, boolean searchUpwards);

    /**
     * DispatchActionRunner measures drag progress between two of these positions.
     */
    float positionOf(T anchor);

    boolean hasAnchorFor(T anchor);
}
