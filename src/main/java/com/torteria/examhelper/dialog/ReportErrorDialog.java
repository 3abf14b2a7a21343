/*
 * Dialog offering four report options, the TextViews one to four in dialog_report_error, each
 * reporting its number, 1 to 4, to a single OnIndexSelectedListener. Each option's click listener
 * fetches that callback at click time. So setReportListener works before or after the dialog is
 * created, and with a null callback the clicks do nothing. Nothing here dismisses the dialog on a
 * click.
 */
package com.torteria.examhelper.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torteria.examhelper.OnIndexSelectedListener;
import com.torteria.examhelper.R;

public final class ReportErrorDialog extends Dialog {
    private OnIndexSelectedListener reportListener;
    public ReportErrorDialog(Context context) {
        this(context, R.style.CommonDialogTheme);
    }
    public ReportErrorDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Stores one callback for all four options and returns this for chaining; a later call
     * replaces the earlier callback.
     */
    public final ReportErrorDialog setReportListener(OnIndexSelectedListener clickListener) {
        this.reportListener = clickListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_report_error);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setWindowAnimations(R.style.CommonDialogAnimation);

        ((TextView) this.findViewById(R.id.one)).setOnClickListener(new ReportOneClickListener(this));
        ((TextView) this.findViewById(R.id.two)).setOnClickListener(new ReportTwoClickListener(this));
        ((TextView) this.findViewById(R.id.three)).setOnClickListener(new ReportThreeClickListener(this));
        ((TextView) this.findViewById(R.id.four)).setOnClickListener(new ReportFourClickListener(this));

    }

    // Lets the option click listeners read the private listener field.
    public static final OnIndexSelectedListener getReportListener(ReportErrorDialog dialog) {
        return dialog.reportListener;
    }
}
