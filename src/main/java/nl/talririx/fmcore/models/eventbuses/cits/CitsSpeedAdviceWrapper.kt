/*
 * Bundles a nullable speed advice with a Boolean added flag.
 */
package nl.talririx.fmcore.models.eventbuses.cits

import nl.talririx.fmcore.models.data.cits.CitsSpeedAdvice

data class CitsSpeedAdviceWrapper(val speedAdvice: CitsSpeedAdvice?, val added: Boolean)
