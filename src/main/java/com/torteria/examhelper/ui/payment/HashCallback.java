package com.torteria.examhelper.ui.payment;

import c.d.f.t;
import c.d.f.w;

import com.payumoney.core.e_2;

import j.b_2;
import j.d_2;
import j.u;

class HashCallback implements d_2<w> {
    final PaymentDetailsActivity activity;
    final e_2.a_2 request;

    @Override
    public void a(b_2<w> call, u<w> response) {

        try {
            w body = response.a();
            String hash;
            t error = body.a("error");
            if (false == error.c()) {
                hash = body.a("hash").h();
                request.a(hash);
                activity.launchPayUFlow(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void a( b_2<w> call,  Throwable t) {

    }

    HashCallback( PaymentDetailsActivity activity,  e_2.a_2 request) {
        this.activity = activity;
        this.request = request;
    }
}
