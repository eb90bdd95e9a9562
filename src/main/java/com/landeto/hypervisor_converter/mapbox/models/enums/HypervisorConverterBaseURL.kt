package com.landeto.hypervisor_converter.mapbox.models.enums

/**
 * The route converter service of each environment; every one is on this machine.
 */
enum class HypervisorConverterBaseURL(val url: String) {
    ACCEPTANCE("http://127.0.0.1:8081/hypervisor-converter/acceptance/"),
    PROD("http://127.0.0.1:8081/hypervisor-converter/production/")
}
