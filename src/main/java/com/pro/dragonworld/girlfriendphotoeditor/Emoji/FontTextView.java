/*
 * A TextView that applies the SF-UI-Text-Medium.otf asset typeface from each of its constructors.
 */
package com.pro.dragonworld.girlfriendphotoeditor.Emoji;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class FontTextView extends TextView {

    public FontTextView(Context context) {
        super(context);
        init();
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Each call loads a new Typeface from assets; nothing here caches it.
     */
    public static Typeface getNormal(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "SF-UI-Text-Medium.otf");
    }

    public void init() {
        // The font is skipped in the layout editor preview, where isInEditMode is true.
        if (!this.isInEditMode()) {
            setTypeface(getNormal(getContext()));
        }
    }
}
