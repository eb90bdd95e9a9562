package app.settings4

/** The country detection service under the name most of its users give it. */
typealias CountryDetector = CountryDetectorService
