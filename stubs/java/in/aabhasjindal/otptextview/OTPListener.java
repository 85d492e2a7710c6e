/*
 * Stand-in for the listener of the OTP text view library (in.aabhasjindal.otptextview), which no
 * registry serves: told when every digit of the code has been typed.
 */
package in.aabhasjindal.otptextview;

public interface OTPListener {
    void onOTPComplete(String otp);
}
