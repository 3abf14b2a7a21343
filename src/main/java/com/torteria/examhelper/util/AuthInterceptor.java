/*
 * Adds the stored session token as the Authorization header on every outgoing request. The token
 * is read from SessionManager each time, so a changed token takes effect on the next call.
 */
package com.torteria.examhelper.util;

import android.content.Context;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

final class AuthInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String token = SessionManager.instance.getSecret(context);
        // A missing token is sent as an empty header, because OkHttp's header method rejects a
        // null value.
        if(token==null)
        {
            token="";
        }
        Request original = chain.request();

        Request.Builder builder = original.newBuilder();
        // header replaces any Authorization value already on the request instead of adding a
        // second one.
        builder.header("Authorization", token);
        Request request = builder.build();
        return chain.proceed(request);
    }

    final Context context;

    AuthInterceptor(Context context) {
        this.context = context;
    }
}
