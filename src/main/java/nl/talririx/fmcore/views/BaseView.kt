/*
 * A RelativeLayout subclass that other views extend; it adds nothing beyond passing context and
 * attributes to the parent.
 */
package nl.talririx.fmcore.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

open class BaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs)
