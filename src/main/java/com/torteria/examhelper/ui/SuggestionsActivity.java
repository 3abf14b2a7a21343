/*
 * Feedback form that prefills name, email and phone from the stored user, checks the input and
 * hands a composed message to an email app through a chooser. send checks name, email and message
 * in that order and stops at the first empty one with a field error and a toast. It then requires
 * one of three type radio buttons and builds the subject and body from the fields. reset clears
 * the form, sendEmail opens a bare message to the support address, and another action views the
 * link in R.string.fb_link.
 */
package com.torteria.examhelper.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;

import com.torteria.examhelper.R;
import com.torteria.examhelper.model.User;
import com.torteria.examhelper.util.SessionManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SuggestionsActivity extends AppCompatActivity {
    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_suggestions);
        setSupportActionBar((Toolbar) __$_findCachedViewById(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar == null) {
            Intrinsics.throwNpe();
        }
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        // Fields are prefilled from the stored user, and focus then moves to the message field so
        // typing starts there.
        User userProfile = SessionManager.instance.getUser(this);
        ((EditText) __$_findCachedViewById(R.id.name)).setText(userProfile.getName());
        ((EditText) __$_findCachedViewById(R.id.email)).setText(userProfile.getEmail());
        ((EditText) __$_findCachedViewById(R.id.phone)).setText(userProfile.getPhone());
        ((EditText) __$_findCachedViewById(R.id.message)).requestFocus();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // A null item or any other id falls through to the default handling.
        if (menuItem != null) {
            if (menuItem.getItemId() == android.R.id.home) {
                onBackPressed();
                return true;
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final void openFacebook(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Uses an ACTION_VIEW intent on the parsed resource link; nothing here catches a missing
        // handler.
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.fb_link))));
    }

    public final void reset(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        EditText name = (EditText) __$_findCachedViewById(R.id.name);
        Intrinsics.checkExpressionValueIsNotNull(name, "name");
        // All four fields are emptied, and focus returns to the name field.
        name.setText(null);
        EditText email = (EditText) __$_findCachedViewById(R.id.email);
        Intrinsics.checkExpressionValueIsNotNull(email, "email");
        email.setText(null);
        EditText phone = (EditText) __$_findCachedViewById(R.id.phone);
        Intrinsics.checkExpressionValueIsNotNull(phone, "phone");
        phone.setText(null);
        EditText message = (EditText) __$_findCachedViewById(R.id.message);
        Intrinsics.checkExpressionValueIsNotNull(message, "message");
        message.setText(null);
        ((EditText) __$_findCachedViewById(R.id.name)).requestFocus();
    }

    public final void send(View view) {
        String type;
        Intrinsics.checkParameterIsNotNull(view, "view");
        EditText name = (EditText) __$_findCachedViewById(R.id.name);
        Intrinsics.checkExpressionValueIsNotNull(name, "name");
        CharSequence nameInput = name.getText();
        Intrinsics.checkExpressionValueIsNotNull(nameInput, "name.text");
        // Only an empty value fails, so a name of a single space passes this check.
        if (nameInput.length() == 0) {
            EditText nameField = (EditText) __$_findCachedViewById(R.id.name);
            Intrinsics.checkExpressionValueIsNotNull(nameField, "name");
            nameField.setError("Enter the name");
            Toast.makeText(this, "Enter name", Toast.LENGTH_SHORT).show();
            return;
        }
        EditText email = (EditText) __$_findCachedViewById(R.id.email);
        Intrinsics.checkExpressionValueIsNotNull(email, "email");
        CharSequence emailInput = email.getText();
        Intrinsics.checkExpressionValueIsNotNull(emailInput, "email.text");
        if (emailInput.length() == 0) {
            EditText emailField = (EditText) __$_findCachedViewById(R.id.email);
            Intrinsics.checkExpressionValueIsNotNull(emailField, "email");
            emailField.setError("Enter the subject");
            Toast.makeText(this, "Enter subject", Toast.LENGTH_SHORT).show();
            return;
        }
        EditText message = (EditText) __$_findCachedViewById(R.id.message);
        Intrinsics.checkExpressionValueIsNotNull(message, "message");
        CharSequence messageInput = message.getText();
        Intrinsics.checkExpressionValueIsNotNull(messageInput, "message.text");
        if (messageInput.length() == 0) {
            EditText messageField = (EditText) __$_findCachedViewById(R.id.message);
            Intrinsics.checkExpressionValueIsNotNull(messageField, "message");
            messageField.setError("Enter the message");
            Toast.makeText(this, "Enter message", Toast.LENGTH_SHORT).show();
            return;
        }
        // Radio buttons are checked in a fixed order, error, then complaint, then suggestion, and
        // the first checked one sets type to "Bug", "Complaint" or "Suggestion".
        AppCompatRadioButton error = (AppCompatRadioButton) __$_findCachedViewById(R.id.error);
        Intrinsics.checkExpressionValueIsNotNull(error, "error");
        if (error.isChecked()) {
            type = "Bug";
        } else {
            AppCompatRadioButton complaint = (AppCompatRadioButton) __$_findCachedViewById(R.id.complaint);
            Intrinsics.checkExpressionValueIsNotNull(complaint, "complaint");
            if (complaint.isChecked()) {
                type = "Complaint";
            } else {
                AppCompatRadioButton suggestion = (AppCompatRadioButton) __$_findCachedViewById(R.id.suggestion);
                Intrinsics.checkExpressionValueIsNotNull(suggestion, "suggestion");
                type = suggestion.isChecked() ? "Suggestion" : null;
            }
        }
        // With no button checked, type stays null and nothing is sent.
        if (type == null) {
            Toast.makeText(this, "Please select type", Toast.LENGTH_SHORT).show();
            return;
        }
        EditText messageField = (EditText) __$_findCachedViewById(R.id.message);
        Intrinsics.checkExpressionValueIsNotNull(messageField, "this.message");
        String description = messageField.getText().toString();
        EditText nameField = (EditText) __$_findCachedViewById(R.id.name);
        Intrinsics.checkExpressionValueIsNotNull(nameField, "this.name");
        String senderName = nameField.getText().toString();
        EditText emailField = (EditText) __$_findCachedViewById(R.id.email);
        Intrinsics.checkExpressionValueIsNotNull(emailField, "this.email");
        String senderEmail = emailField.getText().toString();
        EditText phone = (EditText) __$_findCachedViewById(R.id.phone);
        Intrinsics.checkExpressionValueIsNotNull(phone, "this.phone");
        CharSequence phoneInput = phone.getText();
        Intrinsics.checkExpressionValueIsNotNull(phoneInput, "this.phone.text");
        String senderPhone;
        // Phone is optional, and an empty field adds an empty last line to the signature.
        if (phoneInput.length() == 0) {
            senderPhone = "";
        } else {
            EditText phoneField = (EditText) __$_findCachedViewById(R.id.phone);
            Intrinsics.checkExpressionValueIsNotNull(phoneField, "this.phone");
            senderPhone = phoneField.getText().toString();
        }
        // With message "M", name "N", email "E" and no phone, the body reads "M
        // \n\nRegards,\nN\nE\n".
        String body = description + " \n\nRegards,\n" + senderName + '\n' + senderEmail + '\n' + senderPhone;
        String[] recipients = {getString(R.string.support_email)};
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.EMAIL", recipients);
        // The subject joins the app name and the type with a space, for example app name plus "
        // Bug".
        intent.putExtra("android.intent.extra.SUBJECT", getString(R.string.app_name) + " " + type);
        intent.putExtra("android.intent.extra.TEXT", body);
        // The message/rfc822 type narrows the chooser to apps that handle mail.
        intent.setType("message/rfc822");
        // With no matching app, startActivity throws ActivityNotFoundException, and the user sees
        // a toast instead.
        try {
            startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a mail composer addressed only to the support address, with no subject or body and
     * without reading the form.
     */
    public final void sendEmail(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        String[] recipients = {getString(R.string.support_email)};
        Intent intent = new Intent("android.intent.action.SEND");
        // Uses the type "text/email" instead of message/rfc822, so the apps offered can differ
        // from those in send.
        intent.setType("text/email");
        intent.putExtra("android.intent.extra.EMAIL", recipients);
        try {
            startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Caches findViewById results by id in a map created on first use; views are looked up only
     * after setContentView in onCreate.
     */
    public View __$_findCachedViewById(int n) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(n);
        if (view == null) {
            view = findViewById(n);
            this.viewCache.put(n, view);
        }
        return view;
    }
}
