/*
 * Holds the suspended state of ContactsNavigationDestinationDataSource.getContactAddressLatLng.
 * invokeSuspend stores the resumed value, sets the sign bit of label and calls the method again
 * with this object.
 */
package app.contacts;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmcore.navigation_destinations.contact.ContactsNavigationDestinationDataSource", f = "ContactsNavigationDestinationDataSource.kt", l = 54, m = "getContactAddressLatLng", v = 2)
public final class ContactAddressLatLngContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ContactsNavigationDestinationDataSource contactDestinationResolver;
    public int label;
    public Object result;

    public ContactAddressLatLngContinuation(ContactsNavigationDestinationDataSource contactDestinationResolver, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.contactDestinationResolver = contactDestinationResolver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Unlike the address-data continuation, this returns whatever the call gives, suspension
        // marker included, without boxing it in a Result.
        return this.contactDestinationResolver.getContactAddressLatLng(null, this);
    }
}
