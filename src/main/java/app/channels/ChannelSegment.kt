package app.channels

import kotlinx.coroutines.internal.Segment
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

/**
 * A segment of channel cells; every cell keeps an element and a state.
 */
class ChannelSegment<E>(id: Long, prev: ChannelSegment<E>?, val channel: BufferedChannel<E>?, pointers: Int) : Segment<ChannelSegment<E>>(id, prev, pointers) {
    /**
     * Cell i keeps its element at 2*i and its state at 2*i+1, e.g. cell 3 uses registers 6 and 7.
     */
    val data = AtomicReferenceArray<Any?>(SEGMENT_SIZE * 2) // 2 registers per slot
    override val maxSlots get() = SEGMENT_SIZE

    override fun onCancellation(index: Int, context: CoroutineContext) {
        // Indices past the segment size refer to the sender side of a cell.
        val isSender = index >= SEGMENT_SIZE
        // For example, index SEGMENT_SIZE + 2 maps to sender cell 2.
        val segmentCellIndex = if (isSender) index - SEGMENT_SIZE else index
        // Read the element register before the state is changed.
        data[segmentCellIndex * 2]
        while (true) {
            // Read the current state.
            val state = getState(segmentCellIndex)
            when {
                state is Waiter || state is WaiterEB -> {
                    // Retry if the state changed concurrently.
                    if (!casState(segmentCellIndex, state, if (isSender) INTERRUPTED_SEND else INTERRUPTED_RCV)) {
                        continue
                    }
                    // Once the state is interrupted, the element is dropped so the cell no longer
                    // holds a reference to it.
                    setElement(segmentCellIndex, null)
                    // The cancelled side is the receiver exactly when it is not the sender.
                    onCancelledRequest(segmentCellIndex, !isSender)
                    if (isSender) channel!!
                    return
                }
                state === INTERRUPTED_SEND || state === INTERRUPTED_RCV -> {
                    // The cell is already interrupted; clean the element reference.
                    setElement(segmentCellIndex, null)
                    if (isSender) channel!!
                    return
                }
                // Another party is resuming this cell, so spin until the state settles.
                state === RESUMING_BY_EB || state === RESUMING_BY_RCV -> continue
                // A finished, buffered or closed cell needs no cleanup.
                state === DONE_RCV || state === BUFFERED || state === CHANNEL_CLOSED -> return
                else -> error("unexpected state: $state")
            }
        }
    }

    /**
     * For a cancelled receiver, passes the cell's global index to the channel;
     * then marks the slot as cleaned.
     */
    fun onCancelledRequest(index: Int, receiver: Boolean) {
        if (receiver) {
            // Global index is id times SEGMENT_SIZE plus the local index, e.g. id 2 and index 5
            // give 2*SEGMENT_SIZE+5.
            channel!!.waitExpandBufferCompletion(id * SEGMENT_SIZE + index)
        }
        onSlotCleaned()
    }

    /**
     * compareAndSet compares by identity, so from must be the exact object read from the state
     * register.
     */
    fun casState(index: Int, from: Any?, to: Any?): Boolean = data.compareAndSet(index * 2 + 1, from, to)
    fun getState(index: Int): Any? = data[index * 2 + 1]
    fun setState(index: Int, value: Any?) { data[index * 2 + 1] = value }

    fun setElement(index: Int, value: Any?) { data[index * 2] = value }
}
