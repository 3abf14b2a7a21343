/*
 * Stores each OneSignal notification that arrives in the local NotificationDb. The title, the body
 * and the current time become an ExamInfo. Optional additionalData keys then fill further fields:
 * type into totalCount, image into status and web into result. A failure while reading those keys
 * is logged to Crashlytics and the record is still stored, while any other failure drops the
 * notification.
 */
package com.torteria.examhelper;

import android.content.Context;
import android.util.Log;

import com.torteria.examhelper.database.NotificationDb;
import com.torteria.examhelper.model.ExamInfo;
import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public final class NotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {
    private final Context context;

    @Override
    public void notificationReceived(OSNotification notification) {
        try {
            if (notification != null) {
                String title = notification.payload.title;
                String message = notification.payload.body;
                // The time is when the notification arrives on the device, written as
                // day/month/year and a 12-hour clock time with AM or PM.
                String date = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault()).format(new Date());
                Log.i(NotificationReceivedHandler.class.getSimpleName(), notification.payload.rawPayload);
                // A null title, body or date throws here and lands in the outer catch, so nothing
                // is stored.
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(title, "name");
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(message, "desc");
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(date, "formatted");
                ExamInfo examInfo = new ExamInfo(title, message, date);
                try {
                    // If additionalData is null, has throws; the inner catch logs it and the
                    // record is still inserted with only the title, body and date.
                    JSONObject additionalData = notification.payload.additionalData;
                    if (additionalData.has("type")) {
                        // optInt gives 0 when type is present but can't be read as a number.
                        examInfo.setTotalCount(additionalData.optInt("type"));
                    }
                    if (additionalData.has("image")) {
                        examInfo.setStatus(additionalData.optString("image"));
                    }
                    if (additionalData.has("web")) {
                        examInfo.setResult(additionalData.optString("web"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    com.crashlytics.android.Crashlytics.log(e.getMessage());
                }
                // Opens a new NotificationDb with the handler's context for each notification.
                new NotificationDb(this.context).insert2(examInfo);
                return;
            }
            // A null notification throws, is caught below and logged, and nothing is stored.
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        } catch (Exception e2) {
            e2.printStackTrace();
            com.crashlytics.android.Crashlytics.log(e2.getMessage());
        }
    }

    public NotificationReceivedHandler(Context context) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }
}
