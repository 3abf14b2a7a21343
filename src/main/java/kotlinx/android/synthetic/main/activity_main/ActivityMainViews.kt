// The view accessors the kotlin-android-extensions plug-in generated for layout activity_main;
// the plug-in no longer exists, so they are written here under the package it used.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.torteria.examhelper.R

/**
 * Each read calls findViewById again and caches nothing. It finds the view only after the
 * activity's content view containing this id has been set.
 */
val Activity.tabLayout: TabLayout
    get() = findViewById(R.id.tabLayout)

val Activity.viewPager: ViewPager
    get() = findViewById(R.id.viewPager)
