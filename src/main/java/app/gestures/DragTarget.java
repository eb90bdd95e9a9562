/*
 * Receives drag positions; dragBy forwards a pixel value with zero velocity.
 */
package app.gestures;

public interface DragTarget {

    static void dragBy(DragTarget dragTarget, float pixels) {
        dragTarget.dragTo(pixels, 0.0f);
    }

    void dragTo(float pixels, float velocity);
}
