package com.torteria.examhelper.util;

import android.content.Context;

import h.B;
import h.I;
import h.M;

import java.io.IOException;

final class AuthInterceptor implements B {

    @Override
    public M a(B.a_2 chain) throws IOException {
        // Read per request, so a newer token applies to the next call; a null token sends the
        // header with an empty value.
        String token =   SessionManager.instance.getToken(context);

        String val = token;
        if(val==null)
        {
            val="";
        }
        I original = chain.d();

        I.a_2 builder = original.f();
        builder.a("Authorization", (val));
        I request = builder.a();
        return chain.a(request);
    }

    final Context context;

    AuthInterceptor(Context context) {
        this.context = context;
    }
}
