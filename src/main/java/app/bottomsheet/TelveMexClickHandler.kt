package app.bottomsheet

import android.content.Context
import android.content.Intent
import app.analytics2.AnalyticsLogger
import nl.talririx.fmcore.data.model.StringParam
import nl.talririx.fmcore.models.enums.UserPin
import nl.talririx.pro.presentation.TelveMexActivity

/**
 * Logs the become-pro click on a user pin and opens [TelveMexActivity].
 *
 * @param [viewModel] [UserPinViewModel] view model
 *
 * @param [context] [Context] used for the analytics events and to start the activity
 */
internal class TelveMexClickHandler

(
	private val viewModel: UserPinViewModel,
	private val context: Context
) : (UserPin) -> Unit {

	override fun invoke(it: UserPin) {
		val mContext = context
		val eventName = "userpin_become_pro_clicked"
		val map = emptyMap<String, String>()
		// Two events are logged before the pricing screen opens. The second is tagged with source
		// userLocationPin.
		AnalyticsLogger.logEvent(mContext, eventName, map)
		val mContext2 = context
		val eventName2 = "pro_purchase_opened"
		val param = StringParam("source", "userLocationPin")
		AnalyticsLogger.logEventWithParams(mContext2, eventName2, param)
		val mContext3 = context
		val mClass3 = TelveMexActivity :: class.java
		// The screen starts only after both analytics calls return.
		mContext3.startActivity(Intent(context, mClass3))
	}

}
