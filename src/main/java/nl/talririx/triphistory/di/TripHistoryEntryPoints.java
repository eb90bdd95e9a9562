package nl.talririx.triphistory.di;

import nl.talririx.triphistory.domain.service.TripHistoryService;

import app.torvivia.TripRepository;

import app.trip.history.GenerateTripUseCase;

/**
 * Return types, not method names, decide what each accessor yields; talveRaRepository returns
 * TripRepository.
 */
public interface TripHistoryEntryPoints {
    GenerateTripUseCase generateTripUseCase();

    TripRepository talveRaRepository();

    TripHistoryService talveRaService();
}
