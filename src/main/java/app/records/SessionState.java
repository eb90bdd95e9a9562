/*
 * Bundles a session's store, file and three records. Construction gives a fresh store and fresh
 * records, a null file and initialized set to false.
 */
package app.records;

import java.io.File;
import java.util.ArrayList;

import sessionstore.SessionStore;

public final class SessionState implements Cloneable {
    public SessionStore store;
    public File file;
    public CounterRecord cache;
    public TimestampRecord index;
    public TimingRecord queue;
    public boolean       initialized;
    public boolean       dirty;
    public SessionState() {
        new ArrayList<>();
        new ArrayList<>();
        this.store = new SessionStore();
        this.cache = new CounterRecord();
        this.index = new TimestampRecord();
        this.queue = new TimingRecord();
        this.initialized = false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so a clone shares the same store, file and
        // records.
        return super.clone();
    }
}
