/*
 * Holds parking settings read from JSON by Gson: whether parking is enabled, the transaction cost,
 * and whether zero transaction costs are enabled, with a plain getter and setter for each.
 */
package nl.talririx.models.data.config;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class Parking {
    public static final int $stable = 8;

    /**
     * Gson fills each field by its serialized name; a key absent from the JSON leaves the Java
     * default, false for the flags and 0 for the cost.
     */
    @SerializedName("zero_transaction_costs_enabled")
    private boolean zeroTransactionCostsEnabled;

    @SerializedName("transaction_cost")
    private int transactionCost;

    @SerializedName("enabled")
    private boolean enabled;

    public final boolean getZeroTransactionCostsEnabled() {
        return this.zeroTransactionCostsEnabled;
    }

    public final int getTransactionCost() {
        return this.transactionCost;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final void setZeroTransactionCostsEnabled(boolean zeroTransactionCostsEnabled) {
        this.zeroTransactionCostsEnabled = zeroTransactionCostsEnabled;
    }

    public final void setTransactionCost(int transactionCost) {
        this.transactionCost = transactionCost;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
