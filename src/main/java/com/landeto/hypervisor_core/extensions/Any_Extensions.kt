/*
 * Calls block only when both arguments are non-null; otherwise returns null.
 */
package com.landeto.hypervisor_core.extensions

inline fun <T1: Any, T2: Any, R: Any> safeLet(p1: T1?, p2: T2?, block: (T1, T2)->R?): R? = if (p1 != null && p2 != null) block(p1, p2) else null
