package app.channels

import kotlin.coroutines.cancellation.CancellationException

/** Returns either normal channel result or the thrown exception as a closed result; cancellation is rethrown. */
suspend fun <E> TrySendBlocking(channel: SendChannel<E>, element: E): ChannelResult<Unit> =
    try {
        channel.send(element)
        ChannelResult<Unit>(Unit)
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        ChannelResult<Unit>(ChannelResult.Closed(e))
    }
