/*
 * Keeps the locals of ContactsNavigationDestinationDataSource.getDestinationsForSearchString alive
 * across suspensions. The search string, collections, iterator, index, size, count and current
 * address sit in fields rather than on the stack. On resume, invokeSuspend stores the delivered
 * value and sets label's sign bit before re-entering the search.
 */
package app.contacts;

import java.util.Collection;
import java.util.Iterator;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmcore.navigation_destinations.contact.ContactsNavigationDestinationDataSource", f = "ContactsNavigationDestinationDataSource.kt", l = {36, 45}, m = "getDestinationsForSearchString-gIAlu-s", v = 2)
public final class SearchDestinationsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContactAddressData address;
    public Collection addresses;
    public final ContactsNavigationDestinationDataSource contactDestinationResolver;
    public Collection destinations;
    public int index;
    // Keeping the iterator, with index and count, in fields preserves a walk over a collection
    // when the call suspends partway through.
    public Iterator iterator;
    public Object result;
    public String searchString;
    public int size;
    public int label;
    public int count;

    public SearchDestinationsContinuation(ContactsNavigationDestinationDataSource contactDestinationResolver, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.contactDestinationResolver = contactDestinationResolver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object destinations = this.contactDestinationResolver.getDestinationsForSearchString(null, this);
        if (destinations == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return destinations;
        }
        // A completed list of destinations is boxed in a Result, while the suspension marker
        // passes through unboxed.
        return kotlin.Result.box_impl(destinations);
    }
}
