package calculator.toh.com.calculator.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class OperatorSign extends ImageView {

    /**
     * Size in pixels, as Paint.setTextSize takes it.
     */
    private int textSize = 100; //default
    private String text = "";
    private int textColor = 0xFFFFFFFF;

    public OperatorSign(Context context) {
        super(context);
    }

    public OperatorSign(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public OperatorSign(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);

    }

    /**
     * Each setter redraws the bitmap from the current text, size and color.
     */
    public void setText(String t) {
        text = t;
        setImageBitmap(renderText(text));
    }

    public String getText() {
        return text;
    }

    public void setTextColor(int t) {
        textColor = t;
        setImageBitmap(renderText(text));
    }

    public void setTextSize(int t) {
        textSize = t;
        setImageBitmap(renderText(text));
    }

    /**
     * The bitmap is cut to the text's own bounds. For example, width 57.3 rounds to 57, and
     * baseline 92.8 plus descent 24.4 gives a height of 117. Empty text still gets a bitmap of
     * at least one pixel each way.
     */
    public Bitmap renderText(String text) {
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        Log.d("mTextSize", textSize + "");
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.LEFT);
        float baseline = -textPaint.ascent(); // ascent() is negative
        int w = (int) (textPaint.measureText(text) + 0.5f); // round
        // Ascent plus descent makes descenders fit below the baseline without clipping.
        int h = (int) (baseline + textPaint.descent() + 0.5f);
        Bitmap image = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, textPaint);
        return image;
    }

}
