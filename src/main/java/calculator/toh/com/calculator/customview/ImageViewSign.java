/*
 * Shows a string as this view's image by wrapping it in a TextDrawable. Each setText call builds a
 * new drawable and installs it, and getText reads the text back from that drawable.
 */
package calculator.toh.com.calculator.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class ImageViewSign extends ImageView {

    TextDrawable textDrawable;
    public ImageViewSign(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

    }
    public ImageViewSign(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);

    }

    public void setText(String t) {
        textDrawable = new TextDrawable(t);
        textDrawable.setText(t);
        super.setImageDrawable(textDrawable);
    }

    /**
     * Needs an earlier setText call, since textDrawable is only assigned there.
     */
    public String getText() {
        return textDrawable.getText();
    }


}
