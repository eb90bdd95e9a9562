/*
 * Contract for objects that can be made visible with show and hidden with hide.
 */
package app.alerts;

public interface Showable {

    void show();

    void hide();
}
