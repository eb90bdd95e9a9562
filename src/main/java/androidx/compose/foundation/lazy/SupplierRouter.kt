/*
 * Implements a no-argument supplier. Case 0 delegates to a lazy-layout semantics helper for a
 * LazyListState, and any other id builds a descriptor named "kotlinx.serialization.Polymorphic"
 * for a PolymorphicSerializer target.
 */
package androidx.compose.foundation.lazy

// Runs the supplier body selected by caseId.
public class SupplierRouter(val target: Any, val caseId: Int) : Function0<Any?> {
	public override operator fun invoke():Any? {
		when(this.caseId) {
			0 -> {
		val state = (this.target as LazyListState)
		return `LazyLayoutSemanticStateKt$LazyLayoutSemanticState$1`.a(state)
			}
			else -> {
		val polymorphicSource = (this.target as kotlinx.serialization.PolymorphicSerializer)
		// The element step is an ActionRouter with caseId 3, which runs ActionRouter's last branch
		// on this same serializer.
		return md.c_2(md.j.e("kotlinx.serialization.Polymorphic", md.d_2.a_2.a, emptyArray<kotlinx.serialization.descriptors.SerialDescriptor>(), ActionRouter(polymorphicSource, 3)), polymorphicSource.a)
			}
		}
	}
}
