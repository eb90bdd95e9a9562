/*
 * Callback that receives one int value through onValue.
 */
package app.listeners;

public interface IntListener {
    public abstract void onValue(int i2);
}
