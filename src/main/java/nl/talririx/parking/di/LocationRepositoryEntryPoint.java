package nl.talririx.parking.di;

/**
 * Entry point of the application's component; no caller reads a member of it.
 */
public interface LocationRepositoryEntryPoint {
}
