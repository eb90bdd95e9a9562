/*
 * Implements a one-argument function whose behaviour is fixed at construction by caseId, casting
 * target and the argument to the types that case expects, so a mismatch fails with
 * ClassCastException. Any caseId other than 0, 1 or 2 runs the last branch; SupplierRouter
 * constructs one with caseId 3 for the polymorphic serializer case.
 */
package androidx.compose.foundation.lazy

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ble.viewmodels.DeviceSettingsViewModel
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import nl.talririx.fmcore.data.enums.FMDeviceVersion
import rge.tech.usuarios.R

// Runs the action body selected by caseId.
public class ActionRouter(val target: Any, val caseId: Int) : Function1<Any?, Any?> {
	public override operator fun invoke(p1: Any?):Any? {
		when(this.caseId) {
			0 -> {
		val function = (this.target as Function2<*, *, *>)
		return LazyListCacheWindowScope.a(function, p1 as LazyListPrefetchResultScope)
			}
			1 -> {
		val elements = (this.target as Collection<*>)
		return SnapshotStateList.b(elements, p1 as List<*>)
			}
			2 -> {
		val viewModel = (this.target as DeviceSettingsViewModel)
		val deviceInfo = p1 as BleDeviceInformation?
		val context = viewModel.application
		// A null device info gives a null version, so none of ONE, TWO or DOT match and the
		// url_fm_dot resource is opened, as for any other version.
		when {
            deviceInfo?.version == FMDeviceVersion.ONE -> viewModel.openUrl(context.getString(R.string.url_fm_one_support))
            deviceInfo?.version == FMDeviceVersion.TWO -> viewModel.openUrl(context.getString(R.string.url_fm_two_support))
            deviceInfo?.version == FMDeviceVersion.DOT -> viewModel.openUrl(context.getString(R.string.url_fm_dot_support))
            else -> viewModel.openUrl(context.getString(R.string.url_fm_dot))
        }
		return Unit
		 }
			else -> {
		val polymorphicSource = (this.target as kotlinx.serialization.PolymorphicSerializer)
		val polymorphicDecodableType = (p1 as md.a_2)
		md.a_2.a(polymorphicDecodableType, "type", od.o2_2.b)
		// The descriptor name for "value" embeds the result of polymorphicSource.a.g() between
		// angle brackets after "kotlinx.serialization.Polymorphic".
		md.a_2.a(polymorphicDecodableType, "value", md.j.f("kotlinx.serialization.Polymorphic<" + polymorphicSource.a.g() + '>', md.k.a_2.a, emptyArray<kotlinx.serialization.descriptors.SerialDescriptor>()))
		// Runs after both element calls, copying the source's b onto the argument before returning
		// Unit.
		polymorphicDecodableType.b = polymorphicSource.b
		return Unit
			}
		}
	}
}
