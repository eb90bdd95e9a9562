/*
 * Pairs a User with a Report as a single request body.
 */
package landeto.cits.sdk.core.model.data

class RateReportBody (
    val user: User,
    val report: Report
)
