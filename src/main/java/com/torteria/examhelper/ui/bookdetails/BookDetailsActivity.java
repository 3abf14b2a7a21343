/*
 * Shows one study material passed in the launching Intent under "item": it renders the instruction
 * HTML, cover image, name and price, then decides what the user may do with it. For a logged-in
 * user, loadPurchaseInfo asks the server for the purchase status. BookDetailsCallback writes the
 * returned payment fields back through the static setters, then either reveals the preview area or
 * calls openStudy with the returned pass. buyNow hands those fields to the payment screen, and a
 * successful payment result repeats the status request. The payment fields start empty, so buying
 * before the status reply arrives forwards empty strings.
 */
package com.torteria.examhelper.ui.bookdetails;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import com.torteria.examhelper.ExamApi;
import com.torteria.examhelper.R;
import com.torteria.examhelper.dialog.LoadingDialog;
import com.torteria.examhelper.model.StudyMaterial;
import com.torteria.examhelper.ui.InjectableBaseActivity;
import com.torteria.examhelper.ui.payment.PaymentDetailsActivity;
import com.torteria.examhelper.ui.study.StudyActivity;
import com.torteria.examhelper.util.ApiModule;
import com.torteria.examhelper.util.SessionManager;

import java.util.HashMap;

public final class BookDetailsActivity extends InjectableBaseActivity {
    /**
     * Read from the launching Intent in onCreate; every later method assumes it is non-null by
     * then.
     */
    private StudyMaterial book;
    private HashMap viewCache;
    /**
     * The payment fields are filled only by BookDetailsCallback after a status of 0 or 1, and
     * buyNow forwards them unchanged to the payment screen.
     */
    private String actualId = "";
    private String merchantKey = "";
    private String salt = "";
    private String merchantId = "";
    /**
     * Request code for the payment screen, set to 2 in the constructor; onActivityResult matches
     * on this same field, so both sides stay in step.
     */
    private final int paymentRequestCode;

    public BookDetailsActivity() {
        paymentRequestCode = 2;
    }

    /**
     * The setters are static so the callback in this package can write these private fields.
     */
    public static final void setActualId(BookDetailsActivity activity, String actualId) {
        activity.actualId = actualId;
    }

    public static final void setMerchantKey(BookDetailsActivity activity, String merchantKey) {
        activity.merchantKey = merchantKey;
    }

    public static final void setMerchantId(BookDetailsActivity activity, String merchantId) {
        activity.merchantId = merchantId;
    }

    public static final void setSalt(BookDetailsActivity activity, String salt) {
        activity.salt = salt;
    }

    /**
     * Blocks the screen with a dialog that can't be cancelled while the status request runs. The
     * callback dismisses it on both success and failure, so every exit path there must keep that
     * dismiss or the screen stays locked.
     */
    private final void loadPurchaseInfo() {
        LoadingDialog progressDialog = new LoadingDialog(this);
        progressDialog.setMessage(getString(R.string.getting_product_info));
        progressDialog.setCancelable(false);
        progressDialog.show();
        ExamApi api = ApiModule.instance.provideApiService(this);
        api.getPurchaseStatus(book.getPid()).enqueue(new BookDetailsCallback(this, progressDialog));
    }

    /**
     * Always shows the preview area but hides its preview button when the material has no preview
     * text, so a null or zero-length preview leaves the area visible without that button.
     */
    private final void updatePreviewVisibility() {
        LinearLayout previewLayout = (LinearLayout) findCachedViewById(R.id.preview_layout);
        previewLayout.setVisibility(View.VISIBLE);
        StudyMaterial current = book;
        CharSequence previewText = current != null ? current.getPreview() : null;
        if (previewText == null || previewText.length() == 0) {
            Button previewButton = (Button) findCachedViewById(R.id.preview);
            previewButton.setVisibility(View.GONE);
        }
    }

    /**
     * With no logged-in user, the user gets a dialog and no payment screen is launched.
     */
    public final void buyNow(View view) {
        if (SessionManager.instance.getLoggedInUser(this) == null) {
            String string = getString(R.string.login_required_to_s, "'Buy Content'");
            String message = String.format(string, new Object[0]);
            createDialogWithMessage(message).show();
            return;
        }
        // The outcome comes back through onActivityResult under paymentRequestCode.
        Intent intent = new Intent(this, PaymentDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("aid", actualId);
        bundle.putString("pid", book.getPid());
        bundle.putString("name", book.getName());
        bundle.putFloat("price", book.getPrice());
        bundle.putString("m_key", merchantKey);
        bundle.putString("salt", salt);
        bundle.putString("mid", merchantId);
        intent.putExtras(bundle);
        startActivityForResult(intent, paymentRequestCode);
    }

    /**
     * Called by the callback when the server returns a pass. It calls finish after starting the
     * study screen, so Back does not return to this details page.
     */
    public final void openStudy(String key) {
        Intent intent = new Intent(this, StudyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("item", book);
        bundle.putString("secret", key);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the payment screen triggers a fresh status check; a cancelled
        // payment leaves the screen as it was.
        if (requestCode == paymentRequestCode && resultCode == Activity.RESULT_OK) {
            loadPurchaseInfo();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_details);
        // A missing "item" extra leaves book null, and the very next lines throw, so every caller
        // must pass it.
        book = (StudyMaterial) getIntent().getParcelableExtra("item");
        WebView content = (WebView) findCachedViewById(R.id.content);
        // With no base URL and no history URL, the instruction string is loaded as inline UTF-8
        // HTML.
        content.loadDataWithBaseURL(null, book.getInstruction(), "text/html", "utf-8", null);

        RequestManager requestManager = Glide.with(this);
        RequestBuilder<Drawable> request = requestManager.load("https://exam-portal.example/android/images/pdf_images/" + book.getImage());
        // The placeholder logo stays in the image view until the cover finishes loading.
        request.apply(new RequestOptions().placeholder(R.mipmap.exam_helper_logo));
        request.into((ImageView) findCachedViewById(R.id.image));

        TextView name = (TextView) findCachedViewById(R.id.name);
        name.setText(book.getName());
        TextView price = (TextView) findCachedViewById(R.id.price);
        // The float is concatenated as-is, so a price of 49.0 displays as "₹49.0/-".
        price.setText("\u20b9" + book.getPrice() + "/-");

        // Logged-out users skip the network call: the preview area is offered and the buy button
        // reads as a login prompt.
        if (SessionManager.instance.getLoggedInUser(this) == null) {
            updatePreviewVisibility();
            Button buy = (Button) findCachedViewById(R.id.buy);
            buy.setText(getString(R.string.login_to_view));
        } else {
            loadPurchaseInfo();
        }
    }

    /**
     * Unlike openStudy, this passes no "secret" extra and keeps this screen on the back stack.
     */
    public final void preview(View view) {
        Intent intent = new Intent(this, StudyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("item", book);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Returns the Toast without showing it, so callers must call show().
     */
    public final Toast toast(int message) {
        return Toast.makeText(this, message, Toast.LENGTH_SHORT);
    }

    /**
     * Static wrapper that lets the callback reach the private preview update.
     */
    public static final void refreshPreview(BookDetailsActivity activity) {
        activity.updatePreviewVisibility();
    }

    // Looks views up once and keeps them by id for later calls.
    public View findCachedViewById(int id) {
        // The cache is created lazily on the first lookup.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            // A null result is stored too, but the null check above means that id is looked up
            // again on the next call.
            viewCache.put(id, view);
        }
        return view;
    }
}
