/*
 * Draws one string as a Drawable, using black, anti-aliased, left-aligned text at size 100. draw
 * shifts the canvas down by the text size before drawing, so the baseline sits 100 pixels below
 * the top. setText swaps the string and calls invalidateSelf so that whatever hosts the drawable
 * redraws it.
 */
package calculator.toh.com.calculator.customview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class TextDrawable extends Drawable {
    private String text = "1";

    private Paint paint;
    private int textSize = 100;
    private int color = 0xFF000000;

    public TextDrawable(String text) {

        this.text = text;

        this.paint = new Paint();
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public void draw(Canvas canvas) {
        // With x at 0 and y at 0 after the shift, text starts at the left edge and the baseline
        // lands textSize pixels down.
        canvas.translate(0, textSize);
        canvas.drawText(text, 0, 0, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT because only the glyph pixels are painted and the rest of the bounds stay
        // see-through.
        return PixelFormat.TRANSLUCENT;
    }


    public void setText(String text) {
        this.text = text;
        invalidateSelf();
    }

    public String getText() {
        return this.text;
    }

}
