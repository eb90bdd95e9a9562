package app.contacts;

@ec.e_2(c = "nl.talririx.fmcore.navigation_destinations.contact.DefaultContactAddressDataSource", f = "DefaultContactAddressDataSource.kt", l = 31, m = "getContactAddressData-0E7RQCE", v = 2)
public final class ContactAddressDataContinuation extends ec.c_2 {
    public final DefaultContactAddressDataSource contactAddressDataSource;
    public int label;
    public Object result;

    public ContactAddressDataContinuation(DefaultContactAddressDataSource contactAddressDataSource, ec.c_2 continuation) {
        super(continuation);
        this.contactAddressDataSource = contactAddressDataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object addressData = this.contactAddressDataSource.getContactAddressData(null, 0, this);
        // The suspension marker must pass through untouched so the caller suspends; a completed
        // result is wrapped in yb.n.
        if (addressData == dc.a_2.COROUTINE_SUSPENDED) {
            return addressData;
        }
        return new yb.n<>(addressData);
    }
}
