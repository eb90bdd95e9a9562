/*
 * Abstract base that gives subclasses an enabled flag and a timestamp, with no methods.
 */
package app.model2;

public abstract class BaseRecord {
    public boolean enabled;
    public long timestamp;
}
