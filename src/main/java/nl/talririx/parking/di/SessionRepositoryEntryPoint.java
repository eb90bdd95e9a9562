/*
 * Interface with one accessor through which callers obtain the DefaultSessionRepository instance.
 */
package nl.talririx.parking.di;

import nl.talririx.parking.domain.repository.session.DefaultSessionRepository;

public interface SessionRepositoryEntryPoint {
    DefaultSessionRepository sessionRepository();
}
