/*
 * Declares the parking-session contract. It starts and stops sessions, each yielding an Outcome,
 * and reads running sessions as a one-shot list, a direct DataFlow or an observed flow. It also
 * pages history from a start date and stores sessions locally through insert, getAll, deleteAll
 * and lookups by id or row id. Methods returning Object take a Continuation2 that receives the
 * result, while getRunningSessions and fetchSessionHistory return their flows directly.
 */
package nl.talririx.parking.domain.repository.session;

import androidx.paging.PagingData;

import coroutines.Continuation2;

import flow.DataFlow;

import java.util.List;

import nl.talririx.parking.domain.model.Customer;
import nl.talririx.parking.domain.model.LicensePlate;
import nl.talririx.parking.domain.model.Parking4411Location;
import nl.talririx.parking.domain.model.Parking4411Session;

import org.joda.time.DateTime;

import lang.UnitValue;
import lang.Outcome;

public interface SessionRepository {

    /**
     * Implementations must override this exact name, suffix included, and the same holds for
     * stopSession_gIAlu_s.
     */
    public abstract Object startSession_yxL6bBk(Customer customer, LicensePlate licensePlate, Parking4411Location location, String extra, Continuation2<? super Outcome<Parking4411Session>> continuation);

    public abstract Object stopSession_gIAlu_s(Parking4411Session session, Continuation2<? super Outcome<Parking4411Session>> continuation);

    public abstract Object fetchRunningSessions(Continuation2<? super List<Parking4411Session>> continuation);

    /**
     * The flow carries an Outcome, so each emission may hold either a session or a failure.
     */
    public abstract Object fetchSession(int sessionId, Continuation2<? super DataFlow<Outcome<Parking4411Session>>> continuation);

    public abstract DataFlow<List<Parking4411Session>> getRunningSessions();

    public abstract Object observeRunningSessions(Continuation2<? super DataFlow<? extends List<Parking4411Session>>> continuation);

    public abstract DataFlow<PagingData<Parking4411Session>> fetchSessionHistory(DateTime startDate, int page, int pageSize);

    public abstract Object insert(Parking4411Session session, Continuation2<? super Integer> continuation);

    /**
     * Overload of insert: one session yields one Integer, and a list of sessions yields a
     * List<Integer>.
     */
    public abstract Object insert(List<Parking4411Session> sessions, Continuation2<? super List<Integer>> continuation);

    public abstract Object getAll(Continuation2<? super DataFlow<? extends List<Parking4411Session>>> continuation);

    public abstract Object deleteAll(Continuation2<? super UnitValue> continuation);

    public abstract Object getById(int id, Continuation2<? super DataFlow<Parking4411Session>> continuation);

    /**
     * Looks up by row id, a different key from the id used by getById.
     */
    public abstract Object getByRowId(int rowId, Continuation2<? super DataFlow<Parking4411Session>> continuation);
}
