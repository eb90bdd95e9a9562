package app.metrics

import nl.talririx.metrics.model.MetricEnvironment

/** The metrics back end that matches the CITS environment in use; CitsServiceImpl sets it on start. */
object MetricsConfig {
    @Volatile
    var environment: MetricEnvironment = MetricEnvironment.PRODUCTION
}
