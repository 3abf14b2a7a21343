package com.torteria.examhelper;

import android.content.Context;
import android.util.Log;

import com.torteria.examhelper.database.NotificationDb;
import com.torteria.examhelper.model.ExamInfo;
import com.onesignal.P;
import com.onesignal.na;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public final class NotificationReceivedHandler implements na.k {
    private final Context context;

    /**
     * Stores each received notification with its title, message and the local receive time.
     */
    @Override
    public void a(P p) {
        try {
            if (p != null) {
                String title = p.d.d;
                String message = p.d.e;
                // Uses a 12-hour clock with an AM/PM marker, formatted in the device's default
                // locale.
                String date = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault()).format(new Date());
                Log.i(NotificationReceivedHandler.class.getSimpleName(), p.d.v);
                g.c.b.c_2.a((Object) title, "name");
                g.c.b.c_2.a((Object) message, "desc");
                g.c.b.c_2.a((Object) date, "formatted");
                ExamInfo examInfo = new ExamInfo(title, message, date);
                // Failures while reading extras are logged, but the notification is still
                // inserted; missing keys leave those fields unset.
                try {
                    JSONObject additionalData = p.d.f;
                    // The mapping is "type" to setTotalCount, "image" to setStatus and "web" to
                    // setResult.
                    if (additionalData.has("type")) {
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
                    com.crashlytics.android.a_2.a(e.getMessage());
                }
                new NotificationDb(this.context).insert2(examInfo);
                return;
            }
            // A null notification never reaches the insert.
            g.c.b.c_2.a();
            throw null;
        } catch (Exception e2) {
            e2.printStackTrace();
            com.crashlytics.android.a_2.a(e2.getMessage());
        }
    }

    public NotificationReceivedHandler(Context context) {
        g.c.b.c_2.b(context, "context");
        this.context = context;
    }
}
