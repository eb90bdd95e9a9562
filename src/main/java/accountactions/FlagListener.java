/*
 * Callback interface reporting an integer flag id together with its new boolean value.
 */
package accountactions;

public interface FlagListener {
    void onChanged(int flagId, boolean value);
}
