/*
 * Closes the country layout, then hands the chosen code to its selection callback.
 */
package app.ui3

class CountrySelectAction(private val view: app.ui3.SelectCountryLayout, private val countryCode:Int): () -> Unit {
    override fun invoke() {
        view.closeAction()
        view.selectFlagAction(countryCode)
    }

}
