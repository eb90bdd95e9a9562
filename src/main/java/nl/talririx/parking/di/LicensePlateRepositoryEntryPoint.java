/*
 * Interface with one accessor through which callers obtain the DefaultLicensePlateRepository
 * instance.
 */
package nl.talririx.parking.di;

import nl.talririx.parking.domain.repository.license_plate.DefaultLicensePlateRepository;

public interface LicensePlateRepositoryEntryPoint {
    DefaultLicensePlateRepository licensePlateRepository();
}
