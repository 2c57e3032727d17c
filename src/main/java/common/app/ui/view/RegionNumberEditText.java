/*
 * A numeric field that clamps typed text into a range: setRegion sets the bounds and the number
 * input type, and setTextWatcher must then be called to install the listener that rewrites
 * out-of-range text.
 */
package common.app.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class RegionNumberEditText extends EditText {

    private Context context;

    private int max;

    private int min;

    public RegionNumberEditText(Context context) {
        super(context);
        this.context = context;
    }

    public RegionNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    public RegionNumberEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Note the argument order, max before min; until this is called both bounds are 0.
     */
    public void setRegion(int max, int min) {

        setInputType(InputType.TYPE_CLASS_NUMBER);
        this.max = max;
        this.min = min;
    }

    public void setTextWatcher() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Both the before-change and on-change hooks move the cursor to the end of the
                // text.
                RegionNumberEditText.this.setSelection(s.length());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                RegionNumberEditText.this.setSelection(s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text equal to min is left alone; this also stops the re-entry caused by
                // setText(min) below from looping.
                if (s.toString().equals(min + "")) {
                    return;
                }
                if (!"".equals(s.toString())) {
                    if (s.toString().startsWith("0")) { //不能以0开头
                        RegionNumberEditText.this.setText(min + "");
                    }
                    // Text too long for an int parses as MAX_VALUE, which then exceeds max and is
                    // replaced by max.
                    int num;
                    try {
                        num = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        num = Integer.MAX_VALUE;
                    }
                    if (num > 0) {
                        if (num > max) {
                            RegionNumberEditText.this.setText(max + "");
                        }
                        // Below-min values are raised only once they have as many digits as min:
                        // with min 10, a lone 5 is kept so typing can continue to 50.
                        if (num < min && s.length() >= String.valueOf(min).length()) {
                            RegionNumberEditText.this.setText(min + "");
                        }
                    } else {
                        RegionNumberEditText.this.setText(min + "");
                    }
                } else {
                    RegionNumberEditText.this.setText(min + "");
                }
            }
        });
    }

}
