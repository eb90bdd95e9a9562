/*
 * Declares a suspending HTTP endpoint that posts one metric body to the relative path "add" and
 * hands back the raw response.
 */
package app.metrics.api;

import httpclient.ResponseBody;

import kotlin.coroutines.Continuation;

import apiclient.Response;

import apiannotations.RequestPayload;

import apiannotations.PostRequest;

import nl.talririx.metrics.model.MetricBody;

public interface MetricsApi {

    /**
     * The result arrives through the continuation, following the suspend-call convention.
     */
    @PostRequest("add")
    Object addMetric(@RequestPayload MetricBody metric, Continuation<? super Response<ResponseBody>> continuation);
}
