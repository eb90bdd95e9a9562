/*
 * Base for stored records whose identity is the key alone. equals and hashCode ignore every other
 * field, so records of any subclass with equal keys match.
 */
package app.records;

import com.useinsider.insider.b0_2;

import java.util.List;
import java.util.Objects;

import recordtypes.RecordSource;
import recordtypes.RecordStatus;

public abstract class Record extends b0_2 {
    public long createdAt;
    public int      retryCount;
    public RecordSource source;
    public String   key;
    public boolean  enabled;
    public boolean  active;
    public boolean  dirty;
    /**
     * The three timing fields start at zero, and status starts at NONE.
     */
    public long     startTime  = 0L;
    public long     endTime    = 0L;
    public long     elapsed    = 0L;
    public RecordStatus status     = RecordStatus.NONE;
    public byte[]          blob;
    public boolean         synced;
    public ProfileRecord   listener;
    public SpanRecord      policy;

    public List<PayloadRecord> items;

    public Record() {
        super(0);
    }

    @Override public boolean equals( Object o ) {
        if ( o == null ) return false;
        if ( !( o instanceof Record ) ) return false;
        // Reads this.key directly, so the receiver must have a non-null key. hashCode accepts a
        // null key.
        return this.key.equals(((Record) o).key);
    }

    @Override public int hashCode() {
        return Objects.hashCode( this.key );
    }
}
