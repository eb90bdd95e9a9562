/*
 * Declares a Record subclass that adds no members of its own.
 */
package app.records

internal class RecordMarker : Record()
