package app.roadinfo2

/**
 * Whether a recent fix carried a bearing, so the road info lookup can fill in a bearing once when
 * a later fix lacks one.
 */
object BearingState {
    @JvmField
    var hasBearing = false
}
