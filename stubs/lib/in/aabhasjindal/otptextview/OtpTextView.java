// Stand-in for the OTP entry view of in.aabhasjindal:otptextview (a JitPack library not served here): one digit field; a full code is handed to the listener.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

public class OtpTextView extends FrameLayout {
    /**
     * The code length is fixed at six here and the layout attributes are ignored, whereas the
     * library takes the length from its layout attributes and draws one box for each digit.
     */
    private static final int LENGTH = 6;

    private final EditText editText;
    private final int defaultColor;
    private OTPListener otpListener;

    public OtpTextView(Context context) {
        this(context, null);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OtpTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        defaultColor = editText.getCurrentTextColor();
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (otpListener == null) {
                    return;
                }
                otpListener.onInteractionListener();
                if (s.length() == LENGTH) {
                    otpListener.onOTPComplete(s.toString());
                }
            }
        });
    }

    public String getOtp() {
        return editText.getText().toString();
    }

    public void setOtp(String otp) {
        setOTP(otp);
    }

    public void setOTP(String otp) {
        editText.setText(otp == null ? "" : otp);
    }

    public OTPListener getOtpListener() {
        return otpListener;
    }

    public void setOtpListener(OTPListener otpListener) {
        this.otpListener = otpListener;
    }

    /**
     * The error and success states here only recolour the single field's text, whereas the library
     * recolours each digit's box.
     */
    public void showErrorState() {
        editText.setTextColor(Color.RED);
    }

    public void showError() {
        showErrorState();
    }

    public void showSuccessState() {
        editText.setTextColor(Color.GREEN);
    }

    public void resetState() {
        editText.setTextColor(defaultColor);
    }
}
