package app.progress

/**
 * Mapping class for converting Entity to Domain and vice versa.
 *
 */
interface EntityMapper<Entity, Domain> {

    fun mapFromEntity(e: Entity): Domain

    /**
     * One mapFromEntity call per element in iteration order. An empty collection gives an empty
     * list.
     */
    fun mapFromEntityList(entities: Collection<Entity>): List<Domain> {
        return entities.map { mapFromEntity(it) }
    }

    fun mapToEntity(d: Domain): Entity

    fun mapToEntityList(domains: Collection<Domain>): List<Entity> {
        return domains.map { mapToEntity(it) }
    }
}
