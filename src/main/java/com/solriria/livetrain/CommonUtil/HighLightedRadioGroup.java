/*
 * A RadioGroup with only the two-argument constructor, so it can be inflated from XML but adds no
 * behaviour of its own.
 */
package com.solriria.livetrain.CommonUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * The row of class buttons in raw_trains_details, one checked at a time.
 */
public class HighLightedRadioGroup extends RadioGroup {

    public HighLightedRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
