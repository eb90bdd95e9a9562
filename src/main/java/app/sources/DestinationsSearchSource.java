/*
 * Contract for a source that looks up destinations by a search string and may suspend.
 */
package app.sources;

import jvminternal.ContinuationImpl;

public interface DestinationsSearchSource {
    Object getDestinationsForSearchString(String searchString, ContinuationImpl continuation);
}
