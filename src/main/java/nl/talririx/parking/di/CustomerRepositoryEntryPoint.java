/*
 * Interface with one accessor through which callers obtain the DefaultCustomerRepository instance.
 */
package nl.talririx.parking.di;

import nl.talririx.parking.domain.repository.customer.DefaultCustomerRepository;

public interface CustomerRepositoryEntryPoint {
    DefaultCustomerRepository customerRepository();
}
