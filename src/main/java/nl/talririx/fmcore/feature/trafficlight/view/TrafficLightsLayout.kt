/*
 * A LinearLayout subclass, inflatable from XML, that adds no behaviour of its own.
 */
package nl.talririx.fmcore.feature.trafficlight.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class TrafficLightsLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
