/*
 * On start, computes the reports ahead by delegating to updateReportsAhead.
 */
package nl.talririx.fmcore.service.lookahead

internal suspend fun EventsAheadService.updateReportsAheadOnStart() {
    updateReportsAhead()
}
