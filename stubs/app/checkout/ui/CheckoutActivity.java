package app.checkout.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.payumoney.core.PayUmoneyConfig;
import com.payumoney.core.c_2;
import com.payumoney.core.entity.TransactionResponse;
import com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager;
import com.payumoney.sdkui.ui.utils.ResultModel;

/**
 * Stand-in for the PayUmoney SDK's checkout activity (SDK not served by Maven Central), started by
 * PayUmoneyFlowManager.startPayUMoneyFlow: hosts the checkout screens of this package and hands
 * the payment's answer back as its result: RESULT_OK only for a paid answer; leaving without
 * paying gives RESULT_CANCELED. Leaving asks for confirmation (ExitFragment) unless
 * PayUmoneyConfig.disableExitConfirmation(true).
 */
public class CheckoutActivity extends AppCompatActivity implements c_2.PaymentListener, PaymentFragment.LogoutListener {
    public static final String EXTRA_THEME = "theme";

    private int containerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        containerId = View.generateViewId();
        container.setId(containerId);
        setContentView(container);
        if (PayUmoneyConfig.getInstance().getPayUmoneyActivityTitle() != null) {
            setTitle(PayUmoneyConfig.getInstance().getPayUmoneyActivityTitle());
        }
        if (savedInstanceState == null) {
            show(new PaymentFragment(), false);
        }
    }

    void show(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0 && !PayUmoneyConfig.getInstance().isExitConfirmationDisabled()) {
            show(new ExitFragment(), true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPaymentSuccess(TransactionResponse response) {
        answer(RESULT_OK, response, null);
    }

    @Override
    public void onPaymentFailure(TransactionResponse response) {
        answer(RESULT_CANCELED, response, response.getMessage());
    }

    private void answer(int resultCode, TransactionResponse response, String error) {
        Intent data = new Intent();
        data.putExtra(PayUmoneyFlowManager.INTENT_EXTRA_TRANSACTION_RESPONSE, response);
        data.putExtra("result", new ResultModel(error, response));
        setResult(resultCode, data);
        finish();
    }

    /** After a log-out the checkout starts over without the account's wallet and cards. */
    @Override
    public void f() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!isFinishing()) {
                show(new PaymentFragment(), false);
            }
        });
    }
}
