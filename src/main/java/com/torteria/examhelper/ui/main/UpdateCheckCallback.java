/*
 * Retrofit callback for MainActivity's app-update check. A response whose JSON has error set to
 * true opens a titled update dialog. forceUpdate decides whether that dialog can be cancelled and
 * whether its cancel button finishes the activity through ConditionalCloseListener; the update
 * button hands off to ExitConfirmListener. A failed request only prints a stack trace, and
 * malformed bodies are ignored.
 */
package com.torteria.examhelper.ui.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torteria.examhelper.R;
import com.torteria.examhelper.dialog.CommonPromptDialog;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UpdateCheckCallback
        implements Callback<JsonObject> {
    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        // A failed check is only logged, so the user sees nothing and the app continues.
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");
        try {
            JsonObject body = response.body();
            if (body != null) {
                Intrinsics.checkExpressionValueIsNotNull(body, "response.body()!!");
                // A missing key makes get return null and the check throw, which the catch below
                // swallows, so no dialog appears; the same happens when getAsBoolean meets a value
                // it cannot convert.
                JsonElement error = body.get("error");
                Intrinsics.checkExpressionValueIsNotNull(error, "body[\"error\"]");
                // the "error" flag marks that an update is available
                if (error.getAsBoolean()) {
                    JsonElement forceUpdate = body.get("forceUpdate");
                    Intrinsics.checkExpressionValueIsNotNull(forceUpdate, "body[\"forceUpdate\"]");
                    boolean isForced = forceUpdate.getAsBoolean();
                    CommonPromptDialog dialog = activity.createTitledDialog(R.string.update_found, R.string.update_message);
                    // A forced-update dialog cannot be dismissed with Back or an outside tap,
                    // which leaves only its two buttons.
                    dialog.setCancelable(!isForced);
                    String s = activity.getString(R.string.update);
                    Intrinsics.checkExpressionValueIsNotNull(s, "getString(R.string.update)");
                    dialog.setPositiveButton(s, new ExitConfirmListener(this, dialog));
                    s = activity.getString(R.string.cancel);
                    Intrinsics.checkExpressionValueIsNotNull(s, "getString(R.string.cancel)");
                    dialog.setNegativeButton(s, new ConditionalCloseListener(this,
                            isForced, dialog));
                    dialog.show();
                }
                // Returns after a false error flag as well as after the dialog is shown.
                return;
            }
            // Reached only for a null body. If Intrinsics.throwNpe() returns, the throw null below runs
            // outside the try and is not caught.
            Intrinsics.throwNpe();
        } catch (Exception exception) {
            // Catches any exception from the block, including the one raised for a null body,
            // which Retrofit gives for non-2xx responses; the check then ends without telling the
            // user.
            return;
        }
        throw null;
    }

    /**
     * The activity whose strings and dialog are used, and which the button listeners finish.
     */
    final MainActivity activity;

    UpdateCheckCallback(MainActivity activity) {
        this.activity = activity;
    }
}
