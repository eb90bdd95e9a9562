/*
 * Marks an operation as succeeded, failed, in progress or finished.
 */
package com.pelvario.domain.enums

enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
    FINISHED
}
