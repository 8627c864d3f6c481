/*
 * A text view that sets its typeface from a medium-weight font file in the app's assets whenever
 * it is created with layout attributes.
 */
package com.solriria.livetrain.CommonUtil;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.solriria.livetrain.R;

public class RegularTextView extends AppCompatTextView {
    public RegularTextView(Context context, AttributeSet attributeSet, int attr) {
        super(context, attributeSet, attr);
        init(attributeSet);
    }

    public RegularTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(attributeSet);
    }

    public RegularTextView(Context context) {
        super(context);
        init(null);
    }

    private void init(AttributeSet attributeSet) {
        // Only the two constructors that receive an AttributeSet can reach this branch; the
        // context-only constructor passes null, so views built that way keep the default typeface.
        if (attributeSet != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.MyMainTextView);
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Poppins-Medium.ttf"));
            typedArray.recycle();
        }
    }
}
