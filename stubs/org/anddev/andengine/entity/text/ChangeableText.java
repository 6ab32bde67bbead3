/* Stand-in for AndEngine (GLES1), written from this project's callers, not from AndEngine's source: it draws and plays nothing. */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;

/** A text that can be changed; it keeps its text and draws nothing. */
public class ChangeableText extends Shape {
    private String mText;

    public ChangeableText(final float pX, final float pY, final Font pFont, final String pText, final int pMaximumLength) {
        // The font and maximum length are ignored and the size stays 0, unlike AndEngine.
        super(pX, pY, 0, 0);
        mText = pText;
    }

    public String getText() {
        return mText;
    }

    public void setText(final String pText) {
        mText = pText;
    }
}
