/*
 * Runs one purchase through the PayUmoney checkout. onCreate reads the product and encrypted
 * merchant values from the intent extras, decrypts them with a key built from the logged-in user's
 * fields and then calls preparePayment. That builds the payment parameters and asks the server for
 * a hash; HashCallback stores the hash and starts the checkout. When checkout returns OK,
 * requestHash asks the server to check the transaction, and PaymentStatusCallback sets this
 * activity's result and finishes it.
 */
package com.torteria.examhelper.ui.payment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.torteria.examhelper.ExamApi;
import com.torteria.examhelper.R;
import com.torteria.examhelper.model.User;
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



    /**
     * Empty unless changed elsewhere; they are sent as udf4 and udf5.
     */
    private String udf1 = "";
    private String udf2 = "";


    private final String successUrl = "https://exam-portal.example/success.php";
    private final String failureUrl = "https://exam-portal.example/failure.php";

    private User session;
    /**
     * Placeholders that onCreate overwrites from the extras; txnId is rebuilt in preparePayment,
     * and PaymentStatusCallback reads these fields for analytics.
     */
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
        // Only a payment result that came back OK goes on to server verification; any other
        // request code or result code is treated as a cancellation.
        if (requestCode == PayUmoneyFlowManager.REQUEST_CODE_PAYMENT && resultCode == RESULT_OK) {
            TransactionResponse transactionResponse = data.getParcelableExtra(PayUmoneyFlowManager.INTENT_EXTRA_TRANSACTION_RESPONSE);
            ResultModel resultModel = data.getParcelableExtra("result");
            Log.d(TAG, "data =  " + data.getDataString());
           // Sends the txnId built in preparePayment for the server to check; the transaction data
           // parsed above does not feed into the call.
           requestHash();

        } else {
          Toast.makeText(this,"Payment was cancelled",Toast.LENGTH_SHORT).show();
          finish();
        }
    }

    private void fetchHash(com.payumoney.core.PayUmoneySdkInitializer.PaymentParam request) {
        ApiModule.ApiServiceFactory factory = ApiModule.instance;
        ExamApi api = factory.provideApiService(this);
        // Sends the product id and the generated txnId so the server can compute the hash for this
        // transaction.
        api.generateHash(productId, txnId).enqueue(new HashCallback(this, request));
    }

    void launchPayUFlow(com.payumoney.core.PayUmoneySdkInitializer.PaymentParam payParams) {
        com.payumoney.core.PayUmoneyConfig checkoutConfig = com.payumoney.core.PayUmoneyConfig.getInstance();
        checkoutConfig.setDoneButtonText("Done");
        checkoutConfig.setPayUmoneyActivityTitle( "ExamHelper Purchase");
        checkoutConfig.disableExitConfirmation(false);
        // The checkout's outcome comes back through onActivityResult with
        // PayUmoneyFlowManager.REQUEST_CODE_PAYMENT.
        PayUmoneyFlowManager.startPayUMoneyFlow(payParams, this, R.style.AppTheme_Green, true);
    }


    private void preparePayment()
    {
        com.payumoney.core.PayUmoneySdkInitializer.PaymentParam.Builder builder=new com.payumoney.core.PayUmoneySdkInitializer.PaymentParam.Builder();


            // Joins actualId, user id and current milliseconds as strings, e.g. "b3" + "42" +
            // 123456 gives "b342123456", so repeat purchases get distinct ids.
            txnId=actualId+session.getId()+new Date().getTime();


        String firstName=session.getName();


        String username=firstName.trim();
        // The amount is the float's string form, e.g. 49.5f gives "49.5" and 249.0f gives "249.0".
        builder.setAmount(String.valueOf(price))
                .setTxnId(txnId)
                .setPhone(session.getPhone())
                .setProductName(actualId)
                .setFirstName(username)
                .setEmail(session.getEmail())
                .setsUrl(successUrl)
                .setfUrl(failureUrl)
                .setUdf1(session.getId())
                .setUdf2(session.getUsername())
                .setUdf3(session.getPhone())
                .setUdf4(udf1)
                .setUdf5(udf2)
                .setIsDebug(false)
                .setKey(merchantKey)
                .setMerchantId(merchantId);

        com.payumoney.core.PayUmoneySdkInitializer.PaymentParam params = null;
        try {
            // If building the parameters throws, the purchase ends here with a toast and no hash
            // request.
            params = builder.build();
        } catch (Exception e) {
            e.printStackTrace();
            showToastRes(R.string.error_reuesting_purchase);
            finish();
            return;
        }


        fetchHash(params);
    }

    /**
     * Asks the server to check the finished transaction. The txnId is encrypted with a key made by
     * joining the user's username, id, email, phone and the product id, and the result is trimmed.
     * Exceptions are only printed, so the activity stays open.
     */
    private void requestHash()
    {
        ApiModule.ApiServiceFactory factory = ApiModule.instance;
        ExamApi api = factory.provideApiService(this);
        try {
            api.checkTransaction(productId, AesCipher.Companion.encrypt(txnId,session.getUsername()+session.getId()+session.getEmail()+session.getPhone()+productId).trim()).enqueue(new PaymentStatusCallback(this));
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

        // The user must be known before the decryption keys and payment fields below can be built.
        session= SessionManager.instance.getUser(this);





        productName=extras.getString("name");
        productId=extras.getString("pid");
        actualId=extras.getString("aid");
        price= extras.getFloat("price");

        merchantKey=extras.getString("m_key");
        salt=extras.getString("salt");
        merchantId=extras.getString("mid");

        try {
            // Each merchant value is decrypted with the key username + id; a null result or any
            // exception ends the activity before payment starts.
            merchantKey = AesCipher.Companion.decrypt(merchantKey, session.getUsername() + session.getId());
            salt = AesCipher.Companion.decrypt(salt, session.getUsername() + session.getId());
            merchantId = AesCipher.Companion.decrypt(merchantId, session.getUsername() + session.getId());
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

      // Starts the hash request before the loader is set up; the request only returns
      // asynchronously, so the loader still appears.
      preparePayment();

        ImageView loader = findViewById(R.id.loader);
        // Plays the loader GIF while the requests run.
        com.bumptech.glide.Glide.with(this)
                .asGif().load(Integer.valueOf(R.mipmap.sand_loader)).into(loader);
    }
}
