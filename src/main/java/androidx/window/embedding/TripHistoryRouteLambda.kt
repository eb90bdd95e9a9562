// ObjectSerializer and this SealedClassSerializer constructor are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package androidx.window.embedding

import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer
import app.navigation.routes.TripHistory
import nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens

/**
 * Zero-argument function whose result depends only on a, which is fixed at construction. Each
 * invoke builds a new serializer rather than reusing one, so a caller that needs a single instance
 * must keep the returned value.
 */
class TripHistoryRouteLambda(@JvmField val a: Int) : Function0<Any> {
    /**
     * The result is typed Any, so callers must cast it to the serializer type they expect.
     */
    override operator fun invoke(): Any {
        // Only 0 and 1 are matched explicitly; 2, negative values and any other value all fall
        // through to the TripHistory serializer.
        return when (a) {
            0 -> throw UnsupportedOperationException() // the library's own lambda (the library runs its own); never built here
            1 -> {
                // Builds the polymorphic serializer for the sealed NorsavexNavigationScreens from
                // the base serial name, the base class, and two arrays matched by position: 17
                // subclasses and 17 ObjectSerializers. For example, index 11 pairs Home::class
                // with the serializer named ...NorsavexNavigationScreens.Home, so a subclass added
                // to one array must go in the other at the same index. Encoding Home records that
                // serial name as the type and writes an empty body; decoding looks the name up to
                // return the Home object. These names must match the single-object serializers for
                // ActivateVerifyCode, AddLicensePlate and ActivateSelectedPaymentMethod in this
                // package.
                SealedClassSerializer(("nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens"), NorsavexNavigationScreens::class, arrayOf(NorsavexNavigationScreens.ActivateAcceptTerms::class, NorsavexNavigationScreens.ActivateAddLicensePlate::class, NorsavexNavigationScreens.ActivateComplete::class, NorsavexNavigationScreens.ActivateEditNAW::class, NorsavexNavigationScreens.ActivatePaymentMethod::class, NorsavexNavigationScreens.ActivatePhoneNumber::class, NorsavexNavigationScreens.ActivateSelectLicensePlate::class, NorsavexNavigationScreens.ActivateSelectedPaymentMethod::class, NorsavexNavigationScreens.ActivateVerifyCode::class, NorsavexNavigationScreens.AddLicensePlate::class, NorsavexNavigationScreens.History::class, NorsavexNavigationScreens.Home::class, NorsavexNavigationScreens.Onboarding::class, NorsavexNavigationScreens.PaymentMethod::class, NorsavexNavigationScreens.SelectLicensePlate::class, NorsavexNavigationScreens.SelectedPaymentMethod::class, NorsavexNavigationScreens.NorsavexEditNAW::class), arrayOf(ObjectSerializer(("nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens.ActivateAcceptTerms"), NorsavexNavigationScreens.ActivateAcceptTerms, arrayOf()), ObjectSerializer(("nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens.ActivateAddLicensePlate"), NorsavexNavigationScreens.ActivateAddLicensePlate, arrayOf()), ObjectSerializer(("nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens.ActivateComplete"), NorsavexNavigationScreens.ActivateComplete, arrayOf()), ObjectSerializer(("nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens.ActivateEditNAW"), NorsavexNavigationScreens.ActivateEditNAW, arrayOf()), ObjectSerializer(("nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens.ActivatePaymentMethod"), NorsavexNavigationScreens.ActivatePaymentMethod, arrayOf()), ObjectSerializer(("nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens.ActivatePhoneNumber"), NorsavexNavigationScreens.ActivatePhoneNumber, arrayOf()), ObjectSerializer(("nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens.ActivateSelectLicensePlate"), NorsavexNavigationScreens.ActivateSelectLicensePlate, arrayOf()), ObjectSerializer(("nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens.ActivateSelectedPaymentMethod"), NorsavexNavigationScreens.ActivateSelectedPaymentMethod, arrayOf()), ObjectSerializer(("nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens.ActivateVerifyCode"), NorsavexNavigationScreens.ActivateVerifyCode, arrayOf()), ObjectSerializer(("nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens.AddLicensePlate"), NorsavexNavigationScreens.AddLicensePlate, arrayOf()), ObjectSerializer(("nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens.History"), NorsavexNavigationScreens.History, arrayOf()), ObjectSerializer(("nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens.Home"), NorsavexNavigationScreens.Home, arrayOf()), ObjectSerializer(("nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens.Onboarding"), NorsavexNavigationScreens.Onboarding, arrayOf()), ObjectSerializer(("nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens.PaymentMethod"), NorsavexNavigationScreens.PaymentMethod, arrayOf()), ObjectSerializer(("nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens.SelectLicensePlate"), NorsavexNavigationScreens.SelectLicensePlate, arrayOf()), ObjectSerializer(("nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens.SelectedPaymentMethod"), NorsavexNavigationScreens.SelectedPaymentMethod, arrayOf()), ObjectSerializer(("nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens.NorsavexEditNAW"), NorsavexNavigationScreens.NorsavexEditNAW, arrayOf())), arrayOf())
            }
            else -> {
                // Encoded routes carry this serial name, and decoding matches on it, rather than
                // on the Kotlin class location in app.navigation.routes. Moving the class keeps
                // the encoded form, but editing this string changes it.
                ObjectSerializer(("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.MenuNavigationRoute.TripHistory"), TripHistory.INSTANCE, arrayOf())
            }
        }
    }
}
