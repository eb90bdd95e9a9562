// Stand-in for SimpleCropView's CropImageView (com.isseiaoki.simplecropview, not served by
// Maven): an image view that shows the picture fitted to the view with a crop frame of a set
// aspect ratio (the largest centred one; the area outside it is dimmed), turns the picture by
// quarter turns and cuts the picture to the frame. Members under the library's public names,
// only those the app calls.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_180D(180), ROTATE_270D(270), ROTATE_M90D(-90), ROTATE_M180D(-180), ROTATE_M270D(-270);

        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private Bitmap source;
    private int ratioX = 1;
    private int ratioY = 1;
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        dimPaint.setColor(0x99000000);
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap;
        super.setImageBitmap(bitmap);
    }

    /** The crop frame takes the ratio x:y. */
    public void setCustomRatio(int ratioX, int ratioY) {
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        invalidate();
    }

    /** Turns the picture by the given quarter turns. */
    public void rotateImage(RotateDegrees degrees) {
        if (source == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.getValue());
        setImageBitmap(Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true));
    }

    /** The picture cut to the crop frame, in the picture's own pixels; null without a picture. */
    public Bitmap getCroppedBitmap() {
        if (source == null) {
            return null;
        }
        RectF frame = frameIn(source.getWidth(), source.getHeight());
        return Bitmap.createBitmap(source, Math.round(frame.left), Math.round(frame.top),
                Math.max(1, Math.round(frame.width())), Math.max(1, Math.round(frame.height())));
    }

    /** The largest centred rectangle of the frame's ratio inside a width x height area. */
    private RectF frameIn(float width, float height) {
        float frameWidth = width;
        float frameHeight = width * ratioY / ratioX;
        if (frameHeight > height) {
            frameHeight = height;
            frameWidth = height * ratioX / ratioY;
        }
        float left = (width - frameWidth) / 2;
        float top = (height - frameHeight) / 2;
        return new RectF(left, top, left + frameWidth, top + frameHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (source == null) {
            return;
        }
        // The picture's place in the view, then the frame inside it.
        RectF picture = new RectF(0, 0, source.getWidth(), source.getHeight());
        getImageMatrix().mapRect(picture);
        picture.offset(getPaddingLeft(), getPaddingTop());
        RectF frame = frameIn(picture.width(), picture.height());
        frame.offset(picture.left, picture.top);
        canvas.drawRect(picture.left, picture.top, picture.right, frame.top, dimPaint);
        canvas.drawRect(picture.left, frame.bottom, picture.right, picture.bottom, dimPaint);
        canvas.drawRect(picture.left, frame.top, frame.left, frame.bottom, dimPaint);
        canvas.drawRect(frame.right, frame.top, picture.right, frame.bottom, dimPaint);
        canvas.drawRect(frame, framePaint);
    }
}
