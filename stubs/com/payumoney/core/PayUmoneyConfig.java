package com.payumoney.core;

/**
 * Stand-in for the PayUmoney SDK's PayUmoneyConfig (SDK not served by Maven Central): the look of
 * the checkout screen the app may set before starting the flow.
 */
public class PayUmoneyConfig {
    private static final PayUmoneyConfig instance = new PayUmoneyConfig();

    private String doneButtonText;
    private String payUmoneyActivityTitle;
    private boolean exitConfirmationDisabled;

    public static PayUmoneyConfig getInstance() {
        return instance;
    }

    public void setDoneButtonText(String doneButtonText) {
        this.doneButtonText = doneButtonText;
    }

    public String getDoneButtonText() {
        return doneButtonText;
    }

    public void setPayUmoneyActivityTitle(String title) {
        this.payUmoneyActivityTitle = title;
    }

    public String getPayUmoneyActivityTitle() {
        return payUmoneyActivityTitle;
    }

    /** false: leaving the checkout asks for confirmation first. */
    public void disableExitConfirmation(boolean disabled) {
        this.exitConfirmationDisabled = disabled;
    }

    public boolean isExitConfirmationDisabled() {
        return exitConfirmationDisabled;
    }
}
