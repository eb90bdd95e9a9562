/*
 * Holds one location record as immutable Kotlin data classes; nested types group its timestamps,
 * names, description and template-based property values, and the geometry is kept as a MapLibre
 * GeoJson object.
 */
package nl.talririx.models.data.location_manager

import org.maplibre.geojson.GeoJson

data class Location(
    val id: String,
    val parentId: String,
    val dates: Dates,
    val name: List<Name>,
    val geoJson: GeoJson,
    val tags: List<String>,
    val distance: Int,
    val duration: Int,
    val isActive: Boolean,
    val map: String,
    val description: Description,
    val templateProperties: List<TemplateProperties>,
) {
    /**
     * Both timestamps stay as raw strings, and nothing here parses or orders them.
     */
    data class Dates(
        val created: String,
        val modified: String,
    )

    data class Name(
        val code: String,
        val value: String,
    )

    data class Description(
        val code: String,
        val value: String,
    )

    /**
     * Each entry pairs a value with the full definition of the field it fills; value is the only
     * nullable field in the whole model, so callers must handle a missing value.
     */
    data class TemplateProperties(
        val templateId: String,
        val templateFieldId: String,
        val templateField: TemplateField,
        val value: String?,
    ) {
        data class TemplateField(
            val id: String,
            val name: String,
            val slug: String,
            val fieldType: String,
            val required: Boolean,
            val description: String,
            val helpText: String,
            val choices: String,
            val indication: String,
            val indicationPosition: String,
            val useReverseGeoCoding: Boolean,
            val fieldPropertyFriendlyNameOrNames: List<String>,
        )
    }
}
