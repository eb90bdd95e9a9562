package data.repositories;

import app.work.WorkScheduler;

/**
 * Declares two accessors, both returning a WorkScheduler data source.
 */
public interface RouteSourceProvider {
    WorkScheduler getDataSource();

    WorkScheduler dataSource();
}
