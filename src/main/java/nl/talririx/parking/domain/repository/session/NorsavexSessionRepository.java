/*
 * Declares read access to norsavex history items. It offers a paged flow of history from a start
 * date, plus lookups of every item, of one item by id and of one item by row id. Each lookup
 * returns Object and delivers its DataFlow result through the Continuation2 argument.
 */
package nl.talririx.parking.domain.repository.session;

import androidx.paging.PagingData;

import coroutines.Continuation2;

import flow.DataFlow;

import java.util.List;

import nl.talririx.parking.domain.model.session.NorsavexHistoryItem;

import org.joda.time.DateTime;

/**
 * Repository for norsavex history items
 */
public interface NorsavexSessionRepository {

    public abstract DataFlow<PagingData<NorsavexHistoryItem>> fetchSessionHistory(DateTime startDate, int page, int pageSize);

    public abstract Object getAll(Continuation2<? super DataFlow<? extends List<NorsavexHistoryItem>>> continuation);

    public abstract Object getById(int id, Continuation2<? super DataFlow<NorsavexHistoryItem>> continuation);

    public abstract Object getByRowId(int rowId, Continuation2<? super DataFlow<NorsavexHistoryItem>> continuation);
}
