package app.channels

/** Returns either normal channel result or the thrown exception as a closed result. */
suspend fun <E> TrySendBlocking(channel: SendChannel<E>, element: E): ChannelResult<Unit> =
    try {
        channel.send(element)
        ChannelResult<Unit>(Unit)
    } catch (e: Throwable) {
        ChannelResult<Unit>(ChannelResult.Closed(e))
    }
