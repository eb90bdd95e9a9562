/*
 * Holds the suspended state of DefaultContactAddressDataSource.getContactAddressData so the call
 * can continue after it suspends. The data source is fixed at construction, while label and result
 * change on each resume, and invokeSuspend re-enters the method with this object.
 */
package app.contacts;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmcore.navigation_destinations.contact.DefaultContactAddressDataSource", f = "DefaultContactAddressDataSource.kt", l = 31, m = "getContactAddressData-0E7RQCE", v = 2)
public final class ContactAddressDataContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final DefaultContactAddressDataSource contactAddressDataSource;
    public int label;
    public Object result;

    public ContactAddressDataContinuation(DefaultContactAddressDataSource contactAddressDataSource, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.contactAddressDataSource = contactAddressDataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this object as a resumption before the re-entry; for example,
        // label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        Object addressData = this.contactAddressDataSource.getContactAddressData(null, 0, this);
        if (addressData == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return addressData;
        }
        // A finished value is wrapped in a Result object. The suspension marker above is returned
        // unwrapped, so the caller can still recognise it.
        return kotlin.Result.box_impl(addressData);
    }
}
