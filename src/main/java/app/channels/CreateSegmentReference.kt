package app.channels

// Creates the segment that follows [prev], sharing its channel.
val CreateSegmentReference: (Long, ChannelSegment<Any?>?) -> ChannelSegment<Any?> = { id, prev ->
    ChannelSegment(id, prev, prev!!.channel!!, 0)
}
