/*
 * Reads incoming SMS for a one-time password and fills it into the quick-pay OTP field. It joins
 * the text of every PDU in the broadcast, picks a six-digit number from the body, and fills it in
 * only when the field is still empty. It then unregisters the fragment's receiver after the first
 * broadcast, whether or not a code was found. Parsing errors are caught, so the unregister step
 * still runs.
 */
package app.checkout.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class OtpSmsReceiver extends BroadcastReceiver {

    final QuickPayFragment fragment;

    OtpSmsReceiver(QuickPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            SmsMessage[] msgs = null;
            Bundle intentExtras = intent.getExtras();
            String messageBody = null;

            // If the fragment is detached, parsing is skipped, and the unregister block below is
            // skipped too.
            if (fragment.getActivity() != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    Object[] pdus = (Object[]) bundle.get("pdus");
                    if (pdus != null) {
                        msgs = new SmsMessage[pdus.length];
                        for (int i = 0; i < msgs.length; i++) {
                            // The two-argument createFromPdu, which takes the format extra, exists
                            // from API 23 (M); older devices use the one-argument form.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                String format = intentExtras.getString("format");
                                msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i], format);
                            } else {
                                msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                            }

                            // Multi-part messages arrive as several PDUs, so their bodies are
                            // joined in order before matching.
                            messageBody += msgs[i].getMessageBody();
                            msgs[i].getDisplayOriginatingAddress();
                        }
                    }

                    // keep the last number of exactly six digits found in the message text
                    String regex = "(?<!\\d)\\d{6}(?!\\d)";
                    // Starts empty, so no match leaves it empty and nothing is filled in.
                    String otp = "";
                    Pattern p = Pattern.compile(regex);
                    // Example: in "123456 is your code, ref 9876543", 9876543 has seven digits and
                    // is rejected by the lookarounds, so otp ends as 123456.
                    Matcher m = p.matcher(messageBody);
                    while (m.find()) {
                        otp = m.group();
                    }
                    // The field must exist and be empty, so a code the user has already typed is
                    // never overwritten.
                    if (!otp.isEmpty() && fragment.otpInput != null
                            && fragment.otpInput.getText() != null
                            && fragment.otpInput.getText().toString().isEmpty()) {
                        fragment.otpInput.setText(otp);
                        // Puts the cursor after the inserted code.
                        fragment.otpInput.setSelection(fragment.otpInput.getText().length());
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is caught and printed here, so execution reaches the cleanup below.
            e.printStackTrace();
        }
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            // Clearing the field after unregistering keeps a later call from unregistering the
            // same receiver twice.
            if (fragment.smsReceiver != null) {
                fragment.getActivity().unregisterReceiver(fragment.smsReceiver);
                fragment.smsReceiver = null;
            }
        }
    }
}
