package app.checkout.ui;

import android.app.ProgressDialog;

import com.payumoney.core.c_2;

class LogoutDelayedTask implements Runnable {
    final LogoutClickListener parent;
    final ProgressDialog dialog;

    LogoutDelayedTask(LogoutClickListener parent, ProgressDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Runs after the 2000 ms delay. The progress dialog closes first, and the logout listener
        // is optional and skipped when null. A fragment that left its activity meanwhile (a
        // rotation or the screen closing) took the dialog with it: only the logout runs then.
        if (parent.fragment.getActivity() == null) {
            c_2.a().i();
            return;
        }
        dialog.dismiss();
        c_2.a().i();
        if (parent.fragment.logoutListener != null) {
            parent.fragment.logoutListener.f();
        }
        parent.fragment.getActivity().getSupportFragmentManager().popBackStackImmediate();
    }
}
