/*
 * Draws its text with its own Paint and sizes itself to the text's tight glyph bounds plus
 * padding, rather than to the font's line height. measureText refreshes textBounds from the
 * current text and text size, and both onMeasure and onDraw call it first so they work from the
 * same fresh bounds.
 */
package nl.talririx.fmcore.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class NoSpacingTextView extends AppCompatTextView {
    public final Paint textPaint = new Paint();
    public final Rect textBounds = new Rect();

    public NoSpacingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoSpacingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final String measureText() {
        CharSequence text = getText();
        String textString = text.toString();
        final int textLength = textString.length();

        textPaint.setTextSize(getTextSize());
        textPaint.getTextBounds(textString, 0, textLength, textBounds);

        // With empty text the width is forced to zero, so onMeasure then sizes the view to padding
        // plus one.
        if (textLength == 0) {
            textBounds.right = textBounds.left;
        }

        return textString;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        String textToDraw = measureText();

        int left = textBounds.left;
        int bottom = textBounds.bottom;

        // Moves the bounds so their top-left sits at the padding corner; the baseline is the
        // shifted bottom minus the original bottom. Example: top -20, bottom 5 and paddingTop 4
        // give a shifted bottom of 29 and a baseline at y 24.
        textBounds.offset(-left + getPaddingLeft(), -textBounds.top + getPaddingTop());

        textPaint.setAntiAlias(true);
        textPaint.setColor(getCurrentTextColor());
        canvas.drawText(textToDraw, -left + getPaddingLeft(), textBounds.bottom - bottom, textPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        measureText();

        // Example: bounds 40 wide with 2 px padding on each side give a measured width of 45.
        int w = textBounds.width() + 1 + getPaddingLeft() + getPaddingRight();
        int h = -textBounds.top + textBounds.bottom + 1 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(w, h);
    }
}
