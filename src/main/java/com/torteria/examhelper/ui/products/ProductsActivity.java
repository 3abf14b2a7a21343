/*
 * Shows the products the user can afford with their rewards and runs the redeem flow for a chosen
 * product. onCreate binds the layout and gets ProductsViewModel from the injected factory. It then
 * reads the reward balance from the intent, wires the list and four LiveData observers, and starts
 * the fetch. Observers in this package read and change the activity's state through its static
 * accessors: the shared product list, the progress dialog and that dialog's message. A row tap
 * opens a confirm prompt; confirming starts the purchase, and the success dialog leads back to
 * MainActivity.
 */
package com.torteria.examhelper.ui.products;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torteria.examhelper.OnIndexSelectedListener;
import com.torteria.examhelper.R;
import com.torteria.examhelper.application.ViewModelFactory;
import com.torteria.examhelper.databinding.ProductListBaseBinding;
import com.torteria.examhelper.dialog.CommonPromptDialog;
import com.torteria.examhelper.dialog.LoadingDialog;
import com.torteria.examhelper.model.Product;
import com.torteria.examhelper.ui.InjectableBaseActivity;
import com.torteria.examhelper.ui.main.MainActivity;

import java.util.ArrayList;

public final class ProductsActivity extends InjectableBaseActivity implements OnIndexSelectedListener {

    /**
     * ProductsActivityMembersInjector sets this field; it has to be non-null before onCreate hands
     * it to ViewModelProviders.
     */
    public ViewModelFactory viewModelFactory;

    private ProductListBaseBinding binding;
    private LoadingDialog progressDialog;

    /**
     * Text resource that ProgressObserver puts on the loading dialog; RedeemConfirmListener
     * changes it to the redeeming string, and nothing here sets it back.
     */
    private int statusMessageRes = R.string.fetchin_all_products;
    /**
     * Reward balance taken from the "rewards" intent extra, or 0 when the extra is absent; with 0,
     * ProductsObserver filters out every product.
     */
    private int rewards;

    private ProductsViewModel viewModel;
    private ProductAdapter productsAdapter;
    /**
     * The adapter receives this same list instance and ProductsObserver refills it in place, so
     * the field must never be reassigned.
     */
    private final ArrayList<Product> productList = new ArrayList<>();

    // Accessors used by the observer and listener classes of this package.
    public static final LoadingDialog getProgressDialog(ProductsActivity activity) {
        return activity.progressDialog;
    }

    public static final int getStatusMessageRes(ProductsActivity activity) {
        return activity.statusMessageRes;
    }

    public static final int getRewards(ProductsActivity activity) {
        return activity.rewards;
    }

    public static final ArrayList<Product> getProductList(ProductsActivity activity) {
        return activity.productList;
    }

    public static final ProductAdapter getProductsAdapter(ProductsActivity activity) {
        return activity.productsAdapter;
    }

    public static final ProductsViewModel getViewModel(ProductsActivity activity) {
        return activity.viewModel;
    }

    public static final void returnToMain(ProductsActivity activity) {
        activity.navigateToMain();
    }

    public static final void setStatusMessageRes(ProductsActivity activity, int statusMessageRes) {
        activity.statusMessageRes = statusMessageRes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_products);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ProductsViewModel.class);
        setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        rewards = getIntent().getIntExtra("rewards", 0);
        setupRecyclerView();
        observeViewModel();

        // The loading dialog is created right after the fetch starts. This works because postValue
        // delivers on a later main-thread pass and only to started observers, so the dialog exists
        // by the time ProgressObserver first runs.
        viewModel.fetchProducts();
        progressDialog = new LoadingDialog(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // A null item throws here. The toolbar home button finishes this activity, and every other
        // item goes to the superclass.
        if (item != null) {
            if (item.getItemId() == android.R.id.home) {

                finish();
                return true;
            }

        } else {
            throw new NullPointerException();
        }

        return super.onOptionsItemSelected(item);
    }

    private void observeViewModel() {

        viewModel.getMessageLiveData().observe(this, new ErrorMessageObserver(this));
        viewModel.getLoadingLiveData().observe(this, new ProgressObserver(this));
        viewModel.getProductsLiveData().observe(this, new ProductsObserver(this));
        viewModel.getPurchaseLiveData().observe(this, new PurchaseResultObserver(this));
    }


    private void setupRecyclerView() {

        binding.rvProductList.setLayoutManager(new LinearLayoutManager(this));
        productsAdapter = new ProductAdapter(this, productList, this);

        binding.rvProductList.setAdapter(productsAdapter);
    }

    @Override
    public void onIndexSelected(int pos) {

        // pos indexes the filtered list, not the server response. For example, a product priced 30
        // builds a prompt ending "by spending 30 reward amount?".
        Product p = productList.get(pos);
        CommonPromptDialog dialog = createDialog(getString(R.string.redeem),
                "Do you want to redeem \"" + p.getDetails() + "\" by spending " + p.getPrice() + " reward amount?");
        dialog.setPositiveButton(getString(R.string.yes), new RedeemConfirmListener(this, dialog, p));
        dialog.setNegativeButton(getString(R.string.no), new CancelClickListener(dialog));
        dialog.show();
    }

    private void navigateToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        //If given with the following, it navigates to the first instance of the screen
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
