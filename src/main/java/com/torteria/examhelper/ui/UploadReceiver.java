/*
 * Delivers upload outcome broadcasts to the one ProfileActivity handed in at construction. Every
 * intent is logged first. A completed upload is passed with its intent to ProfileActivity's
 * handler, and an upload error is posted as a runnable to the activity's UI thread. Anything else,
 * including an intent with no action, is dropped.
 */
package com.torteria.examhelper.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class UploadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(intent, "intent");
        // Logged before the action check, so unmatched intents appear in the log too.
        Log.d("ProfileActivity", "onReceive" + ':' + intent);
        String action = intent.getAction();
        if (action != null) {
            // The case values are the String.hashCode of each action name. The equals check inside
            // each case is what selects the action, since different strings can share a hash. Any
            // other action is ignored.
            switch (action.hashCode()) {
                case -2091830899:
                    if (action.equals("upload_completed"))
                        ProfileActivity.handleUploadIntent(this.activity, intent);
                    break;
                case -1358365110:
                    if (action.equals("upload_error")) {
                        // The error path goes through runOnUiThread. The completed path calls
                        // ProfileActivity directly.
                        this.activity.runOnUiThread(new UploadErrorRunnable(this));
                    }
                    break;
            }
        }
    }

    UploadReceiver(ProfileActivity activity) {
        this.activity = activity;
    }

    /**
     * Receives both outcomes; fixed for the life of the receiver.
     */
    final ProfileActivity activity;
}
