/*
 * Groups an endpoint URI with a variant ID and its secret.
 */
package nl.talririx.models.data.wdw

import java.net.URI

class BoschCredentials(
    val url: URI,
    val variantID: String,
    val variantSecret: String
)
