package com.torteria.examhelper.ui.payment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.torteria.examhelper.ExamApi;
import com.torteria.examhelper.R;
import com.torteria.examhelper.model.UserProfile2;
import com.torteria.examhelper.ui.InjectableBaseActivity;
import com.torteria.examhelper.util.AesCipher;
import com.torteria.examhelper.util.ApiModule;
import com.torteria.examhelper.util.SessionManager;
import com.payumoney.core.entity.TransactionResponse;
import com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager;
import com.payumoney.sdkui.ui.utils.ResultModel;

import java.util.Date;

public class PaymentDetailsActivity extends InjectableBaseActivity {

    private String TAG = PaymentDetailsActivity.class.getSimpleName();



    private String udf1 = "";
    private String udf2 = "";


    private final String successUrl = "https://exam-portal.example/success.php";
    private final String failureUrl = "https://exam-portal.example/failure.php";

    private UserProfile2 session;
    String txnId="txnid";
    String productId="productid";
    private String merchantKey;
    private String salt;
    private String merchantId;
    String productName="name";

    private String actualId="actualId";

    float price=0.0f;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "request code " + requestCode + " resultcode " + resultCode);
        if (requestCode == PayUmoneyFlowManager.REQUEST_CODE_PAYMENT && resultCode == RESULT_OK) {
            TransactionResponse transactionResponse = data.getParcelableExtra(PayUmoneyFlowManager.INTENT_EXTRA_TRANSACTION_RESPONSE);
            ResultModel resultModel = data.getParcelableExtra("result");
            Log.d(TAG, "data =  " + data.getDataString());
           requestHash();

        } else {
          Toast.makeText(this,"Payment was cancelled",Toast.LENGTH_SHORT).show();
          finish();
        }
    }

    private void fetchHash(com.payumoney.core.e_2.a_2 request) {
        ApiModule.ApiServiceFactory factory = ApiModule.instance;
        ExamApi api = factory.provideApiService(this);
        api.generateHash(productId, txnId).a(new HashCallback(this, request));
    }

    void launchPayUFlow(com.payumoney.core.e_2.a_2 payParams) {
        com.payumoney.core.a_2 checkoutConfig = com.payumoney.core.a_2.c();
        checkoutConfig.c("Done");
        checkoutConfig.d( "ExamHelper Purchase");
        checkoutConfig.a(false);
        PayUmoneyFlowManager.startPayUMoneyFlow(payParams, this, R.style.AppTheme_Green, true);
    }


    private void preparePayment()
    {
        com.payumoney.core.e_2.a_2.a_3 provide=new com.payumoney.core.e_2.a_2.a_3();


            txnId=actualId+session.getId()+new Date().getTime();


        String firstName=session.getName();


        String username=firstName.trim();
        provide.a(String.valueOf(price))
                .h(txnId)
                .f(session.getPhone())
                .g(actualId)
                .c(username)
                .b(session.getEmail())
                .o(successUrl)
                .n(failureUrl)
                .i(session.getId())
                .j(session.getProfileImage())
                .k(session.getPhone())
                .l(udf1)
                .m(udf2)
                .a(false)
                .d(merchantKey)
                .e(merchantId);

        com.payumoney.core.e_2.a_2 params = null;
        try {
            params = provide.a();
        } catch (Exception e) {
            e.printStackTrace();
        }


        fetchHash(params);
    }

    private void requestHash()
    {
        ApiModule.ApiServiceFactory factory = ApiModule.instance;
        ExamApi api = factory.provideApiService(this);
        try {
            api.checkTransaction(productId, AesCipher.companion.encrypt(txnId,session.getProfileImage()+session.getId()+session.getEmail()+session.getPhone()+productId).trim()).a(new PaymentStatusCallback(this));
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_details);



        Bundle extras = getIntent().getExtras();

        session= SessionManager.AuthProvider.getUserProfile(this);





        productName=extras.getString("name");
        productId=extras.getString("pid");
        actualId=extras.getString("aid");
        price= extras.getFloat("price");

        merchantKey=extras.getString("m_key");
        salt=extras.getString("salt");
        merchantId=extras.getString("mid");

        try {
            merchantKey = AesCipher.companion.decrypt(merchantKey, session.getProfileImage() + session.getId());
            salt = AesCipher.companion.decrypt(salt, session.getProfileImage() + session.getId());
            merchantId = AesCipher.companion.decrypt(merchantId, session.getProfileImage() + session.getId());
            if (merchantKey == null || salt == null || merchantId == null) {

                showToastRes(R.string.error_reuesting_purchase);
                finish();
                return;
            }
        }catch (Exception e)

        {
            showToastRes(R.string.error_reuesting_purchase);
            finish();
            return;
        }

      preparePayment();

        ImageView loader = findViewById(R.id.loader);
        c.b.a.c_2.a(this)
                .e().a(Integer.valueOf(R.mipmap.sand_loader)).a(loader);
    }
}
