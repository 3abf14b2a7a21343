package com.payumoney.sdkui.ui.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.payumoney.core.entity.TransactionResponse;

/**
 * Stand-in for the PayUmoney SDK's ResultModel (SDK not served by Maven Central): the checkout's
 * result as a whole, put in the result intent under "result".
 */
public class ResultModel implements Parcelable {
    private final String error;
    private final TransactionResponse transactionResponse;

    public ResultModel(String error, TransactionResponse transactionResponse) {
        this.error = error;
        this.transactionResponse = transactionResponse;
    }

    protected ResultModel(Parcel in) {
        error = in.readString();
        transactionResponse = in.readParcelable(TransactionResponse.class.getClassLoader());
    }

    public String getError() {
        return error;
    }

    public TransactionResponse getTransactionResponse() {
        return transactionResponse;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(error);
        dest.writeParcelable(transactionResponse, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ResultModel> CREATOR = new Creator<ResultModel>() {
        @Override
        public ResultModel createFromParcel(Parcel in) {
            return new ResultModel(in);
        }

        @Override
        public ResultModel[] newArray(int size) {
            return new ResultModel[size];
        }
    };
}
