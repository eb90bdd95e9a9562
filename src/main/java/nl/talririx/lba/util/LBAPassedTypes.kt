package nl.talririx.lba.util

import java.util.Collections
import java.util.HashSet

/**
 * Singleton that keeps track of types that have already been presented to the users in the same trip
 */
internal object LBAPassedTypes {

    /**
     * Contains the types that have been passed this trip. This allows the SDK implementation to prevent displaying
     * the same type twice.
     *
     * The set is protected when called by multiple threads doing multiple modifications
     */
    val passedTypesThisTrip: MutableSet<String> = Collections.synchronizedSet(HashSet())
}
