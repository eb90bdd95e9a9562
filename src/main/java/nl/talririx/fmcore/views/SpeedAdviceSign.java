/*
 * Compound sign view that inflates a fixed layout with a main view and two labels, then after the
 * first layout pass shrinks the label text and, on non-tablet devices, its own size. Only the
 * attribute constructor reads the compact flag and calls initViews; the one-argument constructor
 * inflates nothing and leaves the labels null.
 */
package nl.talririx.fmcore.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources.StyleableAttrs;

import app.progress.ContextUtils;

import rge.tech.usuarios.R;

public class SpeedAdviceSign extends RelativeLayout {
    public View mainView;
    public TextView kmuLabel;
    public TextView kmuMetricLabel;

    public boolean compact = false;

    public SpeedAdviceSign(Context context) {
        super(context);
    }

    public SpeedAdviceSign(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.SPEED_ADVICE_SIGN);
        // Index 0 of the styled attribute array is the compact flag, defaulting to false when
        // unset.
        compact = a.getBoolean(0, false);
        // recycle returns the TypedArray to the system, so it must not be read after this line.
        a.recycle();

        initViews();
    }

    public final void initViews() {
        // Inflating with this view as root attaches the layout's children to it and returns this
        // view, so the lookups search its own subtree.
        View v = View.inflate(getContext(), R.layout.view_speed_advice_sign, this);

        mainView = v.findViewById(R.id.viewMain);
        kmuLabel = (TextView) v.findViewById(R.id.lblKmu);
        kmuMetricLabel = (TextView) v.findViewById(R.id.lblKmuMetric);

        // Adjust the sizes once, after the first layout pass:
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Compact and non-tablet apply the same small text sizes, so on a phone the labels
                // shrink whether compact is set or not.
                if (compact) {
                    kmuLabel.setTextSize(getResources().getDimension(R.dimen.cits_speed_advice_title_text_size_small));
                    kmuMetricLabel.setTextSize(getResources().getDimension(R.dimen.cits_speed_advice_subtitle_text_size_small));
                }

                if (!ContextUtils.isTablet(getContext())) {
                    ViewGroup.LayoutParams params = getLayoutParams();
                    // getDimension returns pixels, truncated to whole pixels by the int cast.
                    params.width = (int) getResources().getDimension(R.dimen.cits_speed_advice_size_small);
                    params.height = (int) getResources().getDimension(R.dimen.cits_speed_advice_size_small);
                    setLayoutParams(params);

                    kmuLabel.setTextSize(getResources().getDimension(R.dimen.cits_speed_advice_title_text_size_small));
                    kmuMetricLabel.setTextSize(getResources().getDimension(R.dimen.cits_speed_advice_subtitle_text_size_small));
                }

                // Removing the listener makes the adjustment run once; setLayoutParams requests
                // another layout pass that would otherwise repeat it.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }
}
