package app.checkout.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the PayUmoney SDK's leave-the-payment confirmation (SDK not served by Maven
 * Central): yes closes the checkout unpaid, no goes back to it.
 */
public class ExitFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = CheckoutViews.column(requireContext());
        CheckoutViews.text(root, "Do you want to cancel this payment?");
        CheckoutViews.button(root, "Yes", new FinishActivityClickListener(this));
        CheckoutViews.button(root, "No", v -> getParentFragmentManager().popBackStack());
        return root;
    }
}
