/*
 * Saves the parking config's zero-transaction-costs setting into the task's costProvider.
 */
package app.config

internal object SaveParkingContinuation {

    suspend fun run(task: ConfigLaunchTask, config: AppConfig) {
        task.costProvider
            .zeroTransactionCostsEnabled
            .save(config.getParking().getZeroTransactionCostsEnabled())
    }
}
