package com.torteria.examhelper.ui.payment;

import android.content.Intent;
import android.widget.Toast;

import c.d.f.w;

import com.torteria.examhelper.util.Analytics;

import g.c_2;

import j.b_2;
import j.d_2;
import j.u;

class PaymentStatusCallback implements d_2<w> {
    final PaymentDetailsActivity activity;

    @Override
    public void a(b_2<w> call, u<w> response) {
        if(response.c()) {
            String message;

            try {
                w modiConstructorCallMethod = (w)response.a();
                boolean error = modiConstructorCallMethod.a("error").c();
                message = modiConstructorCallMethod.a("message").h();
                Intent intent;

                if(false == error) {
                    Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();

                    intent   = new Intent();
                    activity.setResult(-1, intent);
                    activity.finish();


                } else {
                    Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
                    intent  = new Intent();
                    activity.setResult(0, intent);
                    activity.finish();
                }
                Analytics.instance.logPurchase(activity.price, activity.productName, "book", activity.productId, !error, new c_2<String,String>("txnId",activity.txnId));

            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    @Override
    public void a(b_2<w> call, Throwable t) {
        t.printStackTrace();
    }

    PaymentStatusCallback(PaymentDetailsActivity act) {
        this.activity = act;
    }
}
