/*
 * Listens for SMS Retriever broadcasts. When retrieval succeeded, it posts the first
 * space-separated word of the message text as a String event on the default EventBus. Subscribers
 * to String events receive it.
 */
package com.torteria.examhelper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.greenrobot.eventbus.EventBus

class MySMSBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            val status = extras!![SmsRetriever.EXTRA_STATUS] as Status
            // Status codes other than SUCCESS, such as a timeout, are ignored.
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get SMS message contents
                    val message = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String
                    handleMessage(message)
                }
            }
        }
    }

    private fun handleMessage(message: String) {

        // Post the first word of the message to the event bus
        val value = message.trim().split(" ")[0]
        // For example, "  4821 is your code " trims and splits to "4821".
        EventBus.getDefault().post(value)

    }
}
