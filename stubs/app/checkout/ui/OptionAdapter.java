package app.checkout.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Checkable;

import com.payumoney.core.entity.o;

import java.util.List;

/**
 * Part of the stand-in for the PayUmoney SDK's checkout screen (SDK not served by Maven Central):
 * a list of banks, wallets or EMI plans with the chosen one checked.
 */
class OptionAdapter extends ArrayAdapter<o> {
    private int selectedPosition = -1;

    OptionAdapter(Context context, List<o> options) {
        super(context, android.R.layout.simple_list_item_single_choice, options);
    }

    void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    void notifySelectionChanged() {
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ((Checkable) view).setChecked(position == selectedPosition);
        return view;
    }
}
