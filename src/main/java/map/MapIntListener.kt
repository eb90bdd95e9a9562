/*
 * Stores a reported bottom inset on the fragment and then repositions the floating button; a null
 * inset throws.
 */
package map

class MapIntListener(private val fragment: MapFragment): Function1<Int?, Unit> {

    override fun invoke(inset: Int?) {

        fragment.apply {

            bottomInset = inset!!

            updateFabOffset()

        }

    }
}
