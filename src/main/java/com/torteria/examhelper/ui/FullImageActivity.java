/*
 * Displays an image whose location arrives in the "image" intent extra, loaded through Glide.
 * Loading is started with preload, and FullImageRequestListener, holding this activity, receives
 * the success or failure result. Views are cached per id in a lazily created map, in the same way
 * as the other activities.
 */
package com.torteria.examhelper.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.torteria.examhelper.R;

import java.util.HashMap;

public final class FullImageActivity extends AppCompatActivity {
  private HashMap viewCache;
  /**
   * An empty holder with a private constructor, so this single static instance is the only one.
   */
  public static final FullImageActivity.Companion companion = new FullImageActivity.Companion();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_full_image);
    // A missing extra yields null, which is handed to Glide as is.
    String image = this.getIntent().getStringExtra("image");
    RequestBuilder<Drawable> request = Glide.with(this).load(image);
    request.listener(new FullImageRequestListener(this));
    // preload fetches without a target view, so what appears on screen depends on the listener.
    request.preload();
  }

  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    // A missing view is stored as null, so the lookup is repeated on later calls.
    View view = (View) this.viewCache.get(Integer.valueOf(id));
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(Integer.valueOf(id), view);
    }

    return view;
  }

  public static final class Companion {
    private Companion() {
    }
  }
}
