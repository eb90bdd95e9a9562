/*
 * Container that inflates the full transaction summary popup content directly into itself when
 * built and has no other behavior.
 */
package nl.talririx.views.parking

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import rge.tech.usuarios.R

class ParkingTransactionSummaryContentFull(context: Context, attrs: AttributeSet) :
  LinearLayout(context, attrs) {

  init {
    View.inflate(context, R.layout.view_parking_transaction_popup_content_full, this)
  }
}
