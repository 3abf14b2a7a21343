package com.torteria.examhelper.ui.products;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torteria.examhelper.model.ApiResponse;
import com.torteria.examhelper.model.Product;

import java.util.ArrayList;

/**
 * Holds fetch and redeem state in LiveData so the activity can observe it across lifecycle
 * changes.
 */
public final class ProductsViewModel extends ViewModel implements ProductsViewModelContract {

    private final ProductsRepository productsRepository;

    //MutableLiveData extends LiveData. Common usecase of a mutable live data
    //you need to store data so when view get back from rotation, running in background, basically
    //lifecycle event, you have it to resume.

    //MutableLiveData is common, you have observer watching to getLiveData, and whenever have a
    //change in getLiveData and observer will know it.
    private final MutableLiveData<Boolean> loadingData;
    private final MutableLiveData<String> messageData;
    private final MutableLiveData<ArrayList<Product>> productsData;
    private final MutableLiveData<ApiResponse> purchaseData;

    public ProductsViewModel(ProductsRepository productsRepository) {

        super();
        this.productsRepository = productsRepository;
        // Each starts with no value, so observers receive nothing until the first post.
        this.loadingData = new MutableLiveData<>();
        this.messageData = new MutableLiveData<>();
        this.purchaseData = new MutableLiveData<>();
        this.productsData = new MutableLiveData<>();
    }

    // Accessors used by the network callbacks of this package.
    public static final MutableLiveData getMessageSource(ProductsViewModel viewModel) {
        return viewModel.messageData;
    }

    public static final MutableLiveData getProductsSource(ProductsViewModel viewModel) {
        return viewModel.productsData;
    }

    public static final MutableLiveData getPurchaseSource(ProductsViewModel viewModel) {
        return viewModel.purchaseData;
    }

    public static final MutableLiveData getLoadingSource(ProductsViewModel viewModel) {
        return viewModel.loadingData;
    }

    public LiveData<String> getMessageLiveData() {
        return messageData;
    }

    public LiveData<ArrayList<Product>> getProductsLiveData() {
        return productsData;
    }

    public LiveData<ApiResponse> getPurchaseLiveData() {
        return purchaseData;
    }

    public LiveData<Boolean> getLoadingLiveData() {
        return loadingData;
    }

    public void fetchProducts() {
        // postValue can be called from any thread and is delivered later on the main thread.
        loadingData.postValue(true);
        productsRepository.fetchProductList(new ProductsFetchCallback(this));
    }

    public void purchaseProduct(Product product) {

        loadingData.postValue(true);
        String pid = product.getPid();
        // A null pid throws after loading has already been posted as true.
        if (pid == null) {
            throw new NullPointerException();
        }
        // The price is sent as both the reward amount and the unit count, with "purchase" as the
        // benefit type.
        productsRepository.submitRedemption(product.getPrice(), "purchase", product.getPrice(), pid, new PurchaseCallback(this));
    }

}
