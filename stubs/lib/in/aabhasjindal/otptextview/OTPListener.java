// Stand-in for the OTP entry listener of in.aabhasjindal:otptextview (a JitPack library not served here).
package in.aabhasjindal.otptextview;

public interface OTPListener {
    void onInteractionListener();

    void onOTPComplete(String otp);
}
