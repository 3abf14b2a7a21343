/*
 * Shows the signed-in user's profile and lets them replace the picture. The picture flow runs in a
 * fixed order. pickImage checks the storage permission, asking for it and continuing in
 * onRequestPermissionsResult if needed. pickFromGallery opens a chooser, and onActivityResult
 * passes the picked Uri to uploadFromUri, which starts MyUploadService and shows a loading dialog.
 * The upload result arrives as a local broadcast to UploadReceiver, which is registered only
 * between onStart and onStop. From there it reaches showUploadedImage, which displays the new
 * address and sends it to the server through updateImage.
 */
package com.torteria.examhelper.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.torteria.examhelper.MyUploadService;
import com.torteria.examhelper.R;
import com.torteria.examhelper.dialog.LoadingDialog;
import com.torteria.examhelper.model.User;
import com.torteria.examhelper.util.ApiModule;
import com.torteria.examhelper.util.SessionManager;
import com.torteria.examhelper.views.CircleImageView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileActivity extends InjectableBaseActivity
{

    /**
     * Read from SessionManager in onCreate; any read before that throws an uninitialized-property
     * error.
     */
    private User user;
    /**
     * Request code that marks the gallery pick's result in onActivityResult.
     */
    private final int pickImageRequestCode = 1;
    /**
     * Request code matched in onRequestPermissionsResult for the storage permission.
     */
    private final int permissionRequestCode = 2;
    /**
     * Null until the first upload; each upload replaces it with a new dialog, and
     * getProgressDialog exposes the current one.
     */
    private LoadingDialog progressDialog;
    private HashMap viewCache;
    /**
     * One receiver instance per activity, so the object registered in onStart is the same one
     * unregistered in onStop.
     */
    private final UploadReceiver uploadReceiver = new UploadReceiver(this);

    /**
     * Lets UploadReceiver reach the private showUploadedImage.
     */
    public static final void handleUploadIntent(ProfileActivity profileactivity, Intent intent)
    {
        profileactivity.showUploadedImage(intent);
    }

    private final void showProfile()
    {
        TextView nameView = (TextView)findCachedView(R.id.name);
        Intrinsics.checkExpressionValueIsNotNull(nameView, "name");
        // Each field read re-checks the user; a null user from SessionManager fails at the first
        // of these checks.
        User profile = user;
        if (profile == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("user");
            throw null;
        }
        nameView.setText(profile.getName());
        TextView emailView = (TextView)findCachedView(R.id.email);
        Intrinsics.checkExpressionValueIsNotNull(emailView, "email");
        profile = user;
        if (profile == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("user");
            throw null;
        }
        emailView.setText(profile.getEmail());
        TextView phoneView = (TextView)findCachedView(R.id.phone);
        Intrinsics.checkExpressionValueIsNotNull(phoneView, "phone");
        profile = user;
        if (profile == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("user");
            throw null;
        }
        phoneView.setText(profile.getPhone());
        TextView usernameView = (TextView)findCachedView(R.id.username);
        Intrinsics.checkExpressionValueIsNotNull(usernameView, "username");
        profile = user;
        if (profile == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("user");
            throw null;
        }
        usernameView.setText(profile.getUsername());
        RequestManager requestManager = Glide.with(this);
        profile = user;
        if (profile == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("user");
            throw null;
        }
        RequestBuilder<Drawable> requestBuilder = requestManager.load(profile.getImage());
        // The default user icon shows while the picture loads.
        requestBuilder.apply(new RequestOptions().placeholder(R.mipmap.ic_default_user));
        requestBuilder.into((CircleImageView)findCachedView(R.id.image));
    }

    private final void pickFromGallery()
    {
        // Offers images only, wrapped in a chooser; the result comes back to onActivityResult
        // tagged with pickImageRequestCode.
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select image from:"), pickImageRequestCode);
    }

    private final void showUploadedImage(Intent intent)
    {
        // A broadcast without the "extra_download_url" extra makes the Uri null and throws a
        // NullPointerException here.
        String downloadUrl = ((Uri)intent.getParcelableExtra("extra_download_url")).toString();
        Intrinsics.checkExpressionValueIsNotNull(downloadUrl, "downloadUrl.toString()");
        // The new picture is shown at once, before the server confirms the change.
        // ProfileUploadCallback receives the same address.
        Glide.with(this).load(downloadUrl).into((CircleImageView)findCachedView(R.id.image));
        // The request is enqueued, so this method returns at once and the server's reply is
        // handled later, not here.
        ApiModule.instance.provideApiService(this).updateImage(downloadUrl).enqueue(new ProfileUploadCallback(this, downloadUrl));
    }

    private final void uploadFromUri(Uri uri)
    {
        Log.d("ProfileActivity", (new StringBuilder()).append("uploadFromUri:src: ").append(uri).toString());
        // The service gets the picked file Uri and the "action_upload" action; the loading dialog
        // is shown only after the service has been started.
        startService((new Intent(this, MyUploadService.class)).putExtra("extra_file_uri", uri).setAction("action_upload"));
        progressDialog = new LoadingDialog(this);
        LoadingDialog loadingdialog = progressDialog;
        if (loadingdialog == null)
        {
            Intrinsics.throwNpe();
            throw null;
        } else
        {
            loadingdialog.setMessage("uploading image...");
            Dialog dialog = progressDialog;
            if (dialog == null)
            {
                Intrinsics.throwNpe();
                throw null;
            } else
            {
                dialog.show();
                return;
            }
        }
    }

    /**
     * Only a pick result with RESULT_OK and a non-null data Uri starts an upload. Anything
     * else, such as a cancelled pick, is ignored.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        if (requestCode == pickImageRequestCode && resultCode == Activity.RESULT_OK)
        {
            Uri uri;
            if (intent != null)
                uri = intent.getData();
            else
                uri = null;
            if (uri != null)
            {
                uploadFromUri(uri);
                return;
            }
        }
    }

    protected final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_profile);
        setSupportActionBar((Toolbar)findCachedView(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null)
        {
            Intrinsics.throwNpe();
            throw null;
        } else
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The user is loaded before showProfile, which reads it for every field.
            user = SessionManager.instance.getUser(this);
            showProfile();
            return;
        }
    }

    public final void onRequestPermissionsResult(int requestCode, String permissions[], int grantResults[])
    {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes go only to the superclass handler.
        if (requestCode == permissionRequestCode)
        {
            // An interrupted request delivers empty results
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                pickFromGallery();
                return;
            } else
            {
                // A denial or an empty result shows a toast and opens no picker.
                showToastRes(R.string.storage_permission_not_granted);
                return;
            }
        } else
        {
            return;
        }
    }

    public final void onStart()
    {
        super.onStart();
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        Intrinsics.checkExpressionValueIsNotNull(localBroadcastManager, "LocalBroadcastManager.getInstance(this)");
        // Registered here and removed in onStop, so upload broadcasts sent while the screen is
        // stopped are not received.
        localBroadcastManager.registerReceiver(uploadReceiver, MyUploadService.Companion.getIntentFilter());
    }

    public final void onStop()
    {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(uploadReceiver);
    }

    public final void pickImage(View view)
    {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // If the permission is already granted, the picker opens straight away; otherwise the
        // request's result continues in onRequestPermissionsResult under permissionRequestCode.
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED)
        {
            pickFromGallery();
            return;
        } else
        {
            ActivityCompat.requestPermissions(this, new String[] {
                "android.permission.READ_EXTERNAL_STORAGE"
            }, permissionRequestCode);
            return;
        }
    }

    public final LoadingDialog getProgressDialog()
    {
        return progressDialog;
    }

    // Looks a view up by id once and keeps it for later calls
    public View findCachedView(int i)
    {
        if (viewCache == null)
        {
            viewCache = new HashMap();
        }
        View view = (View)viewCache.get(Integer.valueOf(i));
        // A miss stores null for the id, so a view absent from the layout is searched for again on
        // each call.
        if (view == null)
        {
            view = findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public ProfileActivity()
    {
    }
}
