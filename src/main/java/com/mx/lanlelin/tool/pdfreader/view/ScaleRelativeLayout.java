/*
 * Adds no behaviour to RelativeLayout; its (Context, AttributeSet) constructor is the one the
 * layout inflater calls for XML tags.
 */
package com.mx.lanlelin.tool.pdfreader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The RelativeLayout that ScaleLayoutBinding holds; layouts inflate it by name.
 */
public class ScaleRelativeLayout extends RelativeLayout {
    public ScaleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
