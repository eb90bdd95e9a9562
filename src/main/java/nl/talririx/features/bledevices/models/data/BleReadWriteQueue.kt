package nl.talririx.features.bledevices.models.data

import android.bluetooth.BluetoothGattDescriptor
import app.log2.AppLog
import app.rx.disposeSafely
import com.polidea.rxandroidble2.RxBleConnection
import io.reactivex.disposables.Disposable
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue

/**
 * Class for handling characteristic reads and writes.
 *
 * Reads and writes will always be queued and the next operation will only be started when the previous operation is completed.
 * This is to prevent the app from bleing overwhelmed by too many operations being executed simultaneously.
 *
 * @property rxBleConnection - The connection used for executing reads and writes.
 * @property callback - A callback for executed operations.
 */
class BleReadWriteQueue(
    private val rxBleConnection: RxBleConnection,
    private val callback: Callback,
) {
    companion object {
        private const val TAG = "[FM DEVICE] [Operations queue]"
    }

    /**
     * The head of the queue is the operation in flight; it stays there until its result or final
     * failure arrives.
     */
    private val operationsQueue = LinkedBlockingQueue<BleOperation>()
    /**
     * True from the first enqueue until processOperationsQueue finds the queue empty; while true,
     * new operations only wait.
     */
    private var isProcessingQueue = false
    /**
     * Holds only the latest subscription, which stopOperations disposes.
     */
    private var currentOperationDisposable: Disposable? = null

    /**
     * Function for adding new operations to the queue.
     * Will also call startProcessingOperationsQueue().
     * @param operation - The operation to be added to the queue.
     */
    private fun addOperationToQueue(operation: BleOperation) {
        operationsQueue.add(operation)

        // Returns at once if processing is already running; the operation then runs after those
        // ahead of it.
        startProcessingOperationsQueue()
    }

    /**
     * Function for removing operations from the queue.
     */
    private fun dequeueOperation() {
        // Removes the head, which is the operation that just finished, since
        // processOperationsQueue only peeks.
        operationsQueue.poll()
    }

    /**
     * Function for executing operations.
     * @param operation - The operation to be executed.
     */
    private fun executeOperation(operation: BleOperation) {
        // Every BleOperation subtype must be handled here; an unhandled one is never dequeued and
        // the queue stops advancing.
        if (operation is ReadCharacteristicOperation) {
            val disposable = rxBleConnection
                .readCharacteristic(operation.uuid)
                .subscribe(
                    { value ->
                        AppLog.debug("$TAG onReadCharacteristic ${operation.propertyName} ${operation.uuid} $value")
                        // The callback runs while the operation is still at the head of the queue.
                        this.callback.onCharacteristicRead(operation.uuid, value)
                        this.dequeueOperation()
                        this.processOperationsQueue()
                    },
                    { throwable ->
                        if (!operation.isRetry) {
                            // Each operation is retried once; a second failure drops it.
                            operation.isRetry = true
                            AppLog.logToLogger(
                                AppLog.deviceLogger,
                                "$TAG error while processing read characteristic operation ${operation.propertyName}, trying again: $throwable",
                                throwable,
                            )
                            // Without dequeuing, this re-executes the same head operation before
                            // anything behind it.
                            this.processOperationsQueue()
                        } else {
                            AppLog.logToLogger(
                                AppLog.deviceLogger,
                                "$TAG error while processing read characteristic operation ${operation.propertyName}. Operation dequeued.",
                                throwable,
                            )

                            this.dequeueOperation()
                            this.processOperationsQueue()
                        }
                    },
                )

            currentOperationDisposable = disposable
        } else if (operation is WriteCharacteristicOperation) {
            val disposable = rxBleConnection
                .writeCharacteristic(operation.uuid, operation.value)
                .subscribe(
                    { value ->
                        AppLog.debug("$TAG onWriteCharacteristic ${operation.propertyName} ${operation.uuid} $value")
                        this.dequeueOperation()
                        this.processOperationsQueue()
                    },
                    { throwable ->
                        if (!operation.isRetry) {
                            operation.isRetry = true
                            AppLog.logToLogger(
                                AppLog.deviceLogger,
                                "$TAG error while processing write characteristic operation ${operation.propertyName}, trying again: $throwable",
                                throwable,
                            )
                            this.processOperationsQueue()
                        } else {
                            AppLog.logToLogger(
                                AppLog.deviceLogger,
                                "$TAG error while processing write characteristic operation ${operation.propertyName}. Operation dequeued.",
                                throwable,
                            )

                            this.dequeueOperation()
                            this.processOperationsQueue()
                        }
                    },
                )

            currentOperationDisposable = disposable
        } else if (operation is WriteDescriptorOperation) {
            val disposable = rxBleConnection
                .writeDescriptor(operation.descriptor, operation.value)
                .subscribe(
                    {
                        // A descriptor write completes without a value, so only the UUID is
                        // logged.
                        AppLog.debug("$TAG descriptor written ${operation.descriptor.uuid}")
                        this.dequeueOperation()
                        this.processOperationsQueue()
                    },
                    { throwable ->
                        if (!operation.isRetry) {
                            operation.isRetry = true
                            AppLog.logToLogger(
                                AppLog.deviceLogger,
                                "$TAG error while writing descriptor, trying again: $throwable",
                                throwable,
                            )
                            this.processOperationsQueue()
                        } else {
                            AppLog.logToLogger(
                                AppLog.deviceLogger,
                                "$TAG error while writing descriptor. Operation dequeued.",
                                throwable,
                            )

                            this.dequeueOperation()
                            this.processOperationsQueue()
                        }
                    },
                )

            currentOperationDisposable = disposable
        }
    }

    /**
     * isRetry is kept per instance, so the one-retry limit applies to each queued operation
     * separately.
     */
    abstract inner class BleOperation(var isRetry: Boolean = false)

    inner class ReadCharacteristicOperation(
        val propertyName: String,
        val uuid: UUID,
    ) : BleOperation()

    inner class WriteCharacteristicOperation(
        val propertyName: String,
        val uuid: UUID,
        val value: ByteArray,
    ) : BleOperation()

    inner class WriteDescriptorOperation(
        val descriptor: BluetoothGattDescriptor,
        val value: ByteArray,
    ) : BleOperation()

    /**
     * Will run the queue from the first element. Will stop if the queue is empty.
     */
    private fun processOperationsQueue() {
        /**
         * Clearing the flag lets the next addOperationToQueue restart processing.
         */
        if (operationsQueue.isEmpty()) {
            isProcessingQueue = false
            return
        }

        /**
         * Peek rather than poll: the operation must remain at the head until its subscriber
         * dequeues it.
         */
        val operation = operationsQueue.peek()
        executeOperation(operation)
    }

    /**
     * Will start processing the queue. Will abort if the queue is already being processed.
     */
    private fun startProcessingOperationsQueue() {
        // Prevents a second chain of execution while an operation is already in flight.
        if (isProcessingQueue) return

        isProcessingQueue = true
        processOperationsQueue()
    }

    /**
     * Queues a characteristic read.
     * @param name - The name of the property to be read.
     * @param uuid - The UUID of the property.
     */
    fun readCharacteristic(name: String, uuid: UUID) {
        addOperationToQueue(ReadCharacteristicOperation(name, uuid))
    }

    /**
     * Stops all operations and clears the queue.
     */
    fun stopOperations() {
        // After disposal neither subscriber runs, so the in-flight operation does not dequeue or
        // continue the cleared queue.
        currentOperationDisposable?.disposeSafely()
        operationsQueue.clear()
        isProcessingQueue = false
    }

    /**
     * Queues a characteristic write.
     * @param name - The name of the property to be written.
     * @param uuid - The UUID of the property.
     * @param value - The value to be written to the characteristic.
     */
    fun writeCharacteristic(name: String, uuid: UUID, value: ByteArray) {
        addOperationToQueue(WriteCharacteristicOperation(name, uuid, value))
    }

    /**
     * Queues a descriptor to be written.
     */
    fun writeDescriptor(descriptor: BluetoothGattDescriptor, value: ByteArray) {
        addOperationToQueue(WriteDescriptorOperation(descriptor, value))
    }

    /**
     * A callback that will be invoked once a characteristic has been read.
     */
    interface Callback {
        /**
         * Called only for successful reads; failed reads are retried once, then dropped without a
         * callback.
         */
        fun onCharacteristicRead(uuid: UUID, value: ByteArray)
    }
}
