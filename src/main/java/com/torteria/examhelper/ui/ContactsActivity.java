/*
 * Shows the contacts screen, with the toolbar set as the action bar and an up arrow whose tap acts
 * as the back button. Views are looked up through a small per-activity map so that repeated
 * lookups of the same id skip findViewById.
 */
package com.torteria.examhelper.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.torteria.examhelper.R;

import java.util.HashMap;

public final class ContactsActivity extends AppCompatActivity {
  private HashMap viewCache;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_contacts);
    // The toolbar must exist in activity_contacts, or setSupportActionBar receives null and the
    // action bar call below fails.
    Toolbar toolbar = (Toolbar) this.findCachedView(R.id.toolbar);
    this.setSupportActionBar(toolbar);
    ActionBar actionBar = this.getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean isHome = false;
    if (item != null && item.getItemId() == android.R.id.home) {
      isHome = true;
    }

    // Consuming the home item with true stops further handling. Every other item, and a null item,
    // goes to the superclass.
    if (isHome) {
      this.onBackPressed();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    // A missing view is stored as null, so get returns null again and the lookup is retried on the
    // next call rather than cached as absent.
    View view = (View) this.viewCache.get(Integer.valueOf(id));
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(Integer.valueOf(id), view);
    }

    return view;
  }
}
