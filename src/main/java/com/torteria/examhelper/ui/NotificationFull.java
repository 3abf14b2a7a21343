/*
 * Shows one stored notification in full: title, description and date, plus either an image or web
 * content chosen by the entry's getTotalCount value. onCreate looks the entry up by the int "id"
 * extra and keeps it in a field. It then marks the entry completed and writes it back through
 * updateVisited, which the list screen picks up on resume. viewFullImage reads the same field and
 * passes the image source on to FullImageActivity. The three text views use findViewById directly;
 * the other views come through findCachedView.
 */
package com.torteria.examhelper.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.torteria.examhelper.R;
import com.torteria.examhelper.database.NotificationDb;
import com.torteria.examhelper.model.ExamInfo;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationFull extends AppCompatActivity
{
    /**
     * Static instance of an empty companion type; it carries no state.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set once in onCreate; before that, every read path throws an uninitialized-property error.
     */
    private ExamInfo notification;
    private HashMap viewCache;

    protected final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_notification_full);
        setSupportActionBar((Toolbar)findCachedView(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null)
        {
            Intrinsics.throwNpe();
            throw null;
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        TextView titleView = (TextView)findViewById(R.id.title);
        TextView dateView = (TextView)findViewById(R.id.date);
        TextView descView = (TextView)findViewById(R.id.desc);
        NotificationDb notificationdb = new NotificationDb(this);
        // A missing extra reads as 0; if getById returns null, the screen fails here with a
        // NullPointerException.
        ExamInfo notification = notificationdb.getById(getIntent().getIntExtra("id", 0));
        if (notification == null)
        {
            Intrinsics.throwNpe();
            throw null;
        }
        this.notification = notification;
        Intrinsics.checkExpressionValueIsNotNull(titleView, "title");
        // Each of these repeated reads of the field carries an uninitialized-property check; after
        // the non-null assignment above, none of them fire.
        notification = this.notification;
        if (notification == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("notification");
            throw null;
        }
        titleView.setText(notification.getTitle());
        Intrinsics.checkExpressionValueIsNotNull(descView, "desc");
        notification = this.notification;
        if (notification == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("notification");
            throw null;
        }
        descView.setText(notification.getDescription());
        Intrinsics.checkExpressionValueIsNotNull(dateView, "date");
        notification = this.notification;
        if (notification == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("notification");
            throw null;
        }
        dateView.setText(notification.getDate());
        notification = this.notification;
        if (notification == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("notification");
            throw null;
        }
        // The flag is set on the object before updateVisited, so the object handed over already
        // carries it; NotificationActivity's onResume then shows the entry as visited.
        notification.setCompleted(true);
        notification = this.notification;
        if (notification == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("notification");
            throw null;
        }
        notificationdb.updateVisited(notification);
        notification = this.notification;
        if (notification == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("notification");
            throw null;
        }
        // Type 1 shows an image, type 2 inline HTML, type 3 a web page
        if (notification.getTotalCount() == 1)
        {
            RequestManager requestManager = Glide.with(this);
            notification = this.notification;
            if (notification == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("notification");
                throw null;
            }
            // getStatus supplies the image source for Glide; viewFullImage later sends the same
            // value on.
            RequestBuilder<Drawable> requestBuilder = requestManager.load(notification.getStatus());
            ImageView imageview = (ImageView)findCachedView(R.id.image);
            // The check only asserts that into returned a target; the image itself loads
            // asynchronously.
            Intrinsics.checkExpressionValueIsNotNull(requestBuilder.into(imageview), "Glide.with(this)\n       \u2026             .into(image)");
        } else
        {
            notification = this.notification;
            if (notification == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("notification");
                throw null;
            }
            if (notification.getTotalCount() == 2)
            {
                WebView webView = (WebView)findCachedView(R.id.webView);
                notification = this.notification;
                if (notification == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("notification");
                    throw null;
                }
                // A null base URL gives the HTML from getResult no origin to resolve relative
                // links against; the mime type and encoding are fixed to HTML in UTF-8.
                webView.loadDataWithBaseURL(null, notification.getResult(), "text/html", "utf-8", null);
                return;
            }
            notification = this.notification;
            if (notification == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("notification");
                throw null;
            }
            // Here getResult is treated as an address to load; any type other than 1, 2 or 3
            // leaves both the image and the web view empty.
            if (notification.getTotalCount() == 3)
            {
                WebView webView = (WebView)findCachedView(R.id.webView);
                notification = this.notification;
                if (notification == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("notification");
                    throw null;
                }
                webView.loadUrl(notification.getResult());
                return;
            }
        }
    }

    public final boolean onOptionsItemSelected(MenuItem menuitem)
    {
        Intrinsics.checkParameterIsNotNull(menuitem, "item");
        // Up goes through onBackPressed, so it takes the same path as the back key rather than a
        // direct finish.
        if (menuitem.getItemId() == android.R.id.home)
        {
            onBackPressed();
            return true;
        } else
        {
            return super.onOptionsItemSelected(menuitem);
        }
    }

    /**
     * Starts FullImageActivity with the notification's getStatus value under the "image" key; a
     * call before onCreate has stored the entry throws an uninitialized-property error.
     */
    public final void viewFullImage(View view)
    {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intent intent = new Intent(this, FullImageActivity.class);
        ExamInfo notification = this.notification;
        if (notification == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("notification");
            throw null;
        } else
        {
            startActivity(intent.putExtra("image", notification.getStatus()));
            return;
        }
    }

    // Looks a view up by id once and keeps it for later calls
    public View findCachedView(int i)
    {
        // Created lazily; a lookup that finds nothing stores null and is retried on the next call.
        if (viewCache == null)
        {
            viewCache = new HashMap();
        }
        View view = (View)viewCache.get(Integer.valueOf(i));
        if (view == null)
        {
            view = findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public NotificationFull()
    {
    }

    public static final class Companion
    {
        private Companion()
        {
        }

        /**
         * Only delegates to the private constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker)
        {
            this();
        }
    }
}
