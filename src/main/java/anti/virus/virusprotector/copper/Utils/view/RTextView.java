/*
 * Every constructor ends by calling setType, which gives the text view the Linotte regular font
 * loaded from the app's assets. If the asset cannot be loaded, the exception is swallowed and the
 * view keeps its default typeface.
 */
package anti.virus.virusprotector.copper.Utils.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import android.support.v7.widget.AppCompatTextView;

public class RTextView extends AppCompatTextView {
    public RTextView(Context context) {
        super(context);
        setType(context);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(context);
    }

    public RTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setType(context);
    }

    private void setType(Context context) {
        try {
            // Typeface.createFromAsset throws if the file is missing. The catch keeps inflation
            // from failing in that case.
            this.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
                    "fonts/linotteregular.ttf"));
        } catch (Exception ignored) {
        }
    }
}
