/*
 * Lists past purchases with details, price, type, purchase date and expiry. Binding fills five
 * text fields from the Transaction at the row's position. The validity string becomes a readable
 * date through formatValidity, while the purchase timestamp is shown as it is. Row taps go through
 * PurchaseItemClickListener to the OnIndexSelectedListener, read at tap time from getListener.
 */
package com.torteria.examhelper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteria.examhelper.OnIndexSelectedListener;
import com.torteria.examhelper.R;
import com.torteria.examhelper.model.Transaction;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * The caller's list is held directly, so rows appear in the caller's order.
     */
    private final List<Transaction> items;
    private OnIndexSelectedListener listener;

    /**
     * This may be set before or after rows exist, since the click handler looks it up on each tap.
     * A null listener makes taps do nothing.
     */
    public final void setListener(OnIndexSelectedListener onIndexSelectedListener) {
        listener = onIndexSelectedListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater
                .from(context)
                .inflate(R.layout.item_purchase, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont…_purchase, parent, false)");

        return new PurchaseViewHolder(view);
    }

    public final OnIndexSelectedListener getListener() {
        return listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        PurchaseViewHolder hold = (PurchaseViewHolder) holder;
        Transaction item = items.get(pos);
        TextView textView = hold.getDetailsView();
        Intrinsics.checkExpressionValueIsNotNull(textView, "viewHolder.details");
        textView.setText(item.getDetails());
        textView = hold.getPriceView();
        Intrinsics.checkExpressionValueIsNotNull(textView, "viewHolder.price");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Price : ");
        // The amount is appended in its own string form between the label and "/-", with no
        // rounding or currency formatting.
        stringBuilder.append(item.getAmount());
        stringBuilder.append("/-");
        textView.setText(stringBuilder.toString());
        textView = hold.getTypeView();
        Intrinsics.checkExpressionValueIsNotNull(textView, "viewHolder.type");
        textView.setText("Type : " + item.getType());
        textView = hold.getDateView();
        Intrinsics.checkExpressionValueIsNotNull(textView, "viewHolder.date");
        stringBuilder = new StringBuilder();
        stringBuilder.append("Purchased on : ");
        // Unlike validity, the timestamp is not parsed or formatted, so its own string form
        // appears after the label.
        stringBuilder.append(item.getTimestamp());
        textView.setText(stringBuilder.toString());
        textView = hold.getValidityView();
        Intrinsics.checkExpressionValueIsNotNull(textView, "viewHolder.validity");
        String validity = item.getValidity();
        // Every transaction must carry a validity: a null value throws a NullPointerException
        // during binding instead of leaving the field blank.
        if (validity != null) {
            textView.setText(formatValidity(validity));
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    // The validity is stored as epoch milliseconds.
    private final String formatValidity(String validity) {
        // A non-numeric string makes Long.parseLong throw NumberFormatException, which stops the
        // bind.
        long millis = Long.parseLong(validity);
        Date date = new Date(millis);
        // A new formatter is made on each call, using the device locale and default time zone. For
        // example, "86400000" is one day after the epoch and shows "Valid till : 1970-01-02
        // 00:00:00" when the default zone is UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String dateText = sdf.format(date);
        return "Valid till : " + dateText;
    }

    public PurchaseAdapter(Context context, List<Transaction> list) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(list, "list");
        this.context = context;
        items = list;
    }

    public final class PurchaseViewHolder extends RecyclerView.ViewHolder {
        private final TextView detailsView;
        private final TextView priceView;
        private final TextView typeView;
        private final TextView dateView;
        private final TextView validityView;
        final PurchaseAdapter adapter = PurchaseAdapter.this;

        public PurchaseViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            detailsView = (TextView) view.findViewById(R.id.details);
            priceView = (TextView) view.findViewById(R.id.price);
            typeView = (TextView) view.findViewById(R.id.type);
            dateView = (TextView) view.findViewById(R.id.date);
            validityView = (TextView) view.findViewById(R.id.validity);
            // The whole row takes taps, not a single field.
            view.setOnClickListener(new PurchaseItemClickListener(this));
        }

        public final TextView getDateView() {
            return dateView;
        }

        public final TextView getDetailsView() {
            return detailsView;
        }

        public final TextView getPriceView() {
            return priceView;
        }

        public final TextView getTypeView() {
            return typeView;
        }

        public final TextView getValidityView() {
            return validityView;
        }
    }
}
