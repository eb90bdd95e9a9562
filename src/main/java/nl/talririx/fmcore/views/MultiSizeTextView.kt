/*
 * Shows up to three text parts joined end to end in one TextView, each with its own absolute size,
 * color and optional style span. The constructor takes the view's own text size and color as
 * defaults, then reads the three parts and their settings from styled attributes. A changed value
 * triggers rebuildText, which joins the non-empty parts and places span ranges by their running
 * lengths. The second part falls back to the XML text when it has no text attribute of its own.
 */
package nl.talririx.fmcore.views

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.resources.StyleableAttrs

open class MultiSizeTextView : AppCompatTextView {
    private var firstText: String? = null
    private var secondText: String? = null
    private var thirdText: String? = null

    /**
     * Starts empty, and the constructor copies the XML text into it; it serves only as the
     * fallback for the second part.
     */
    private var fullText = ""

    /**
     * The constructor replaces both defaults with the view's actual text size in pixels and its
     * current color. They are then the defaults for each part's size and color attributes.
     */
    private var defaultTextSize = 14f
    private var defaultColor = Color.BLACK

    /**
     * These are pixel values from getDimension, and rebuildText truncates them to Int for
     * AbsoluteSizeSpan; for example, 21.7 becomes 21.
     */
    private var firstSize = 0f
    private var secondSize = 0f
    private var thirdSize = 0f

    /**
     * A style of -1 (the attribute default) adds no StyleSpan; 0 and above are passed to StyleSpan
     * as a Typeface style.
     */
    private var firstStyle = 0
    private var secondStyle = 0
    private var thirdStyle = 0

    /**
     * Assigning these does not rebuild, so a subclass that changes a color must call rebuildText
     * afterwards.
     */
    protected var firstColor = 0
    protected var secondColor = 0
    protected var thirdColor = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val fullText = text?.toString() ?: this.fullText

        // All three parts are still null here, so this rebuild sets the view's text to an empty
        // string; from then on the XML text lives only in fullText.
        if(this.fullText != fullText) {
            this.fullText = fullText
            rebuildText()
        }


        // setText does not change textSize or currentTextColor, so these still hold the XML values
        // after the text was cleared.
        if(defaultTextSize != textSize) {
            defaultTextSize = textSize
            rebuildText()
        }

        if(defaultColor != currentTextColor) {
            defaultColor = currentTextColor
            rebuildText()
        }

        if(attrs != null) {
            // The attribute indexes come in groups of four, each read as text, color, size and
            // style: 0 to 3 are the third part, 4 to 7 the first and 8 to 11 the second.
            context.theme.obtainStyledAttributes(attrs, StyleableAttrs.MultiSizeTextView, 0, 0).apply{
                try {
                    // load FirstText from attribute set
                    setFirstText(this.getString(4))
                    // Each color and size defaults to the view's own value, so a part without its
                    // own attribute matches the plain TextView.
                    getColor(5, defaultColor).also {
                        if(firstColor != it) {
                            firstColor = it
                            rebuildText()
                        }
                    }
                    getDimension(6, defaultTextSize).also {
                        if(firstSize != it) {
                            firstSize = it
                            rebuildText()
                        }
                    }
                    // The style is stored without a rebuild; the rebuild after the finally block
                    // applies it.
                    getInt(7, -1).also {
                        firstStyle = it
                    }

                    // load SecondText from attribute set
                    getString(8).also {
                        if(secondText != it) {
                            secondText = it
                            rebuildText()
                        }
                    }
                    // without a second text, fall back to the full text
                    if(TextUtils.isEmpty(secondText) && !TextUtils.isEmpty(fullText)) {
                        // For example, XML text "km" with no second-text attribute gives
                        // secondText "km", styled with the second part's color and size.
                        secondText = fullText
                        rebuildText()
                    }
                    getColor(9, defaultColor).also {
                        if(secondColor != it) {
                            secondColor = it
                            rebuildText()
                        }
                    }
                    getDimension(10, defaultTextSize).also {
                        if(secondSize != it) {
                            secondSize = it
                            rebuildText()
                        }
                    }
                    getInt(11, -1).also {
                        secondStyle = it
                    }

                    // load ThirdText from attribute set
                    getString(0).also {
                        // The third part goes through its setter, which rebuilds only when the
                        // value differs, just as setFirstText does for the first part.
                        setThirdText(it)
                    }
                    getColor(1, defaultColor).also {
                        if(thirdColor != it) {
                            thirdColor = it
                            rebuildText()
                        }
                    }
                    getDimension(2, defaultTextSize).also {
                        if(thirdSize != it) {
                            thirdSize = it
                            rebuildText()
                        }
                    }
                    getInt(3, -1).also {
                        thirdStyle = it
                    }
                } finally {
                    // The finally block makes recycle run even if reading an attribute throws.
                    recycle()
                }

                // This rebuild is needed because the three style values were stored without one.
                rebuildText()
            }
        }
    }

    /**
     * rebuildText concatenates the first, second and third text and applies
     * each part's own size, color and style spans.
     */
    fun rebuildText() {
        // build with concatenation of all texts
        val stringBuilder = StringBuilder()

        // A length stays 0 for a null or empty part, so that part gets no spans and the later
        // offsets skip it.
        var firstLength = 0
        firstText?.let {
            if(it.isNotEmpty()) {
                stringBuilder.append(it)
                firstLength = it.length
            }
        }

        var secondLength = 0
        secondText?.let {
            if(it.isNotEmpty()) {
                stringBuilder.append(it)
                secondLength = it.length
            }
        }

        var thirdLength = 0
        thirdText?.let {
            if(it.isNotEmpty()) {
                stringBuilder.append(it)
                thirdLength = it.length
            }
        }

        val text = SpannableString(stringBuilder)

        // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at a span's start takes on that span, while
        // text inserted at its end does not.
        if(firstLength > 0) {
            text.setSpan(AbsoluteSizeSpan(firstSize.toInt()), 0, firstLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            text.setSpan(ForegroundColorSpan(firstColor), 0, firstLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            if(firstStyle >= 0) {
                text.setSpan(StyleSpan(firstStyle), 0, firstLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }

        if(secondLength > 0) {
            // For example, first part "12" and second part "km" give spans 0..2 and 2..4.
            text.setSpan(AbsoluteSizeSpan(secondSize.toInt()), firstLength, firstLength + secondLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            text.setSpan(ForegroundColorSpan(secondColor), firstLength, firstLength + secondLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            if(secondStyle >= 0) {
                text.setSpan(StyleSpan(secondStyle), firstLength, firstLength + secondLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }

        if(thirdLength > 0) {
            // text.length equals firstLength + secondLength + thirdLength, so the third span runs
            // to the end.
            text.setSpan(AbsoluteSizeSpan(thirdSize.toInt()), firstLength + secondLength, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            text.setSpan(ForegroundColorSpan(thirdColor), firstLength + secondLength, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            if(thirdStyle >= 0) {
                text.setSpan(StyleSpan(thirdStyle), firstLength + secondLength, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }

        // Any plain text set on this view directly is replaced the next time rebuildText runs.
        setText(text)
        invalidate()
    }

    /**
     * setThirdText sets the thirdText value and rebuilds the text when it changed
     */
    fun setThirdText(thirdText: String?) {
        // Equality compares string content, so setting the same text again does no work; null and
        // empty text both yield no third part.
        if(this.thirdText != thirdText) {
            this.thirdText = thirdText
            rebuildText()
        }
    }

    /**
     * setFirstText sets the firstText value and rebuilds the text when it changed
     */
    fun setFirstText(firstText: String?) {
        if(this.firstText != firstText) {
            this.firstText = firstText
            rebuildText()
        }
    }
}
