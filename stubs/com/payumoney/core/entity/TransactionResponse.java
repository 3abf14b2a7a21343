package com.payumoney.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the PayUmoney SDK's TransactionResponse (SDK not served by Maven Central): the
 * outcome of one payment attempt, handed back to the app with the checkout's result.
 */
public class TransactionResponse implements Parcelable {
    private final String transactionId;
    private final boolean successful;
    private final String message;

    public TransactionResponse(String transactionId, boolean successful, String message) {
        this.transactionId = transactionId;
        this.successful = successful;
        this.message = message;
    }

    protected TransactionResponse(Parcel in) {
        transactionId = in.readString();
        successful = in.readInt() != 0;
        message = in.readString();
    }

    public String getTransactionId() {
        return transactionId;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transactionId);
        dest.writeInt(successful ? 1 : 0);
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TransactionResponse> CREATOR = new Creator<TransactionResponse>() {
        @Override
        public TransactionResponse createFromParcel(Parcel in) {
            return new TransactionResponse(in);
        }

        @Override
        public TransactionResponse[] newArray(int size) {
            return new TransactionResponse[size];
        }
    };
}
