/*
 * Hosts the main screen: a toolbar, a navigation drawer filled with the current user's profile and
 * a fixed list of items, and a ViewPager of three fragments whose tabs get custom icon-and-label
 * views. onCreate wires these in a set order: content view, drawer, pager adapter, TabLayout
 * binding, custom tab views, page-change listener, initial tab color, then an update check. Tab
 * coloring, store opening and sharing live here, and the companion object exposes the first two as
 * static calls for listener classes that are handed this activity.
 */
package com.torteria.examhelper.ui.main

import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.torteria.examhelper.R
import com.torteria.examhelper.adapter.FragmentListPagerAdapter
import com.torteria.examhelper.ui.BookmarksActivity
import com.torteria.examhelper.ui.DrawerFragment
import com.torteria.examhelper.ui.DrawerFragment.DrawerItem
import com.torteria.examhelper.ui.InjectableBaseActivity
import com.torteria.examhelper.ui.NotificationActivity
import com.torteria.examhelper.ui.main.study.StudyFragment
import com.torteria.examhelper.ui.main.subjects.SubjectsFragment
import com.torteria.examhelper.ui.main.tests.TestsFragment
import com.torteria.examhelper.util.Analytics
import com.torteria.examhelper.util.ApiModule
import com.torteria.examhelper.util.SessionManager
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : InjectableBaseActivity() {

    // These lateinit fragments must be assigned before onCreate reaches the adapter step, or
    // reading them throws UninitializedPropertyAccessException.
    lateinit var studyFragment: StudyFragment
    lateinit var practiceFragment: TestsFragment
    lateinit var testFragment: SubjectsFragment
    // Filled by setupTabs in tab-position order, so index i here is the custom view of tab i.
    private val tabViews = ArrayList<View>()

    // Paints the tab at index selected in the accent color and every other tab gray, covering both
    // icon and title. For example, selected = 1 colors the second view accent and the first and
    // third gray. An index outside 0..2 leaves all tabs gray.
    private fun updateTabColors(selected: Int) {
        var i = 0
        for (v in tabViews) {
            if (selected == i) {
                this.tabViews[i].findViewById<ImageView>(R.id.icon).setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN)
                this.tabViews[i].findViewById<TextView>(R.id.title).setTextColor(resources.getColor(R.color.colorAccent))
            } else {
                this.tabViews[i].findViewById<ImageView>(R.id.icon).setColorFilter(ContextCompat.getColor(this, R.color.gray), PorterDuff.Mode.SRC_IN)
                this.tabViews[i].findViewById<TextView>(R.id.title).setTextColor(resources.getColor(R.color.gray))
            }
            i++
        }
    }

    // Sends a fixed version string to the API and hands the asynchronous result to
    // UpdateCheckCallback, which receives this activity.
    private fun checkForUpdates() {
        val api = ApiModule.instance.provideApiService(this)
        val versionCall = api.checkVersion("1.1.2")
        versionCall.enqueue(UpdateCheckCallback(this))
    }

    // Tries the market: URI first. If no installed app handles it, startActivity throws
    // ActivityNotFoundException and the web store page is opened instead.
    private fun openPlayStore() {
        val appPackageName = packageName // getPackageName() from Context or Activity object
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
        } catch (anfe: android.content.ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName")))
        }

    }

    // Needs the three tabs that setupWithViewPager created from the adapter's three fragments.
    // With fewer tabs, getTabAt returns null and the !! throws.
    private fun setupTabs() {

        val view1 = LayoutInflater.from(this).inflate(R.layout.item_tabs, null)
        val icon1 = view1.findViewById<ImageView>(R.id.icon)
        icon1.setImageResource(R.mipmap.ic_study_material)
        val view1Text = view1.findViewById<TextView>(R.id.title)
        view1Text.text = getString(R.string.study)

        val view3 = LayoutInflater.from(this).inflate(R.layout.item_tabs, null)
        val icon3 = view3.findViewById<ImageView>(R.id.icon)
        icon3.setImageResource(R.mipmap.ic_practice)
        val labelText = view3.findViewById<TextView>(R.id.title)
        labelText.text = getString(R.string.quiz)

        val view2 = LayoutInflater.from(this).inflate(R.layout.item_tabs, null)
        val icon2 = view2.findViewById<ImageView>(R.id.icon)
        icon2.setImageResource(R.mipmap.ic_test)
        val view2Text = view2.findViewById<TextView>(R.id.title)
        view2Text.text = getString(R.string.test_series)

        // This order decides which index updateTabColors treats as each tab, and it matches the
        // getTabAt assignments below.
        tabViews.add(view1)
        tabViews.add(view2)
        tabViews.add(view3)

        tabLayout.getTabAt(0)!!.customView = view1
        tabLayout.getTabAt(1)!!.customView = view2
        tabLayout.getTabAt(2)!!.customView = view3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before any findViewById or synthetic view access, because those look up views
        // in this layout.
        setContentView(R.layout.activity_main)
        val mToolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(mToolbar)

        supportActionBar!!.title = getString(R.string.app_name)

        // Find the drawer fragment
        val drawerFragment = supportFragmentManager.findFragmentById(R.id.fragment_drawer) as DrawerFragment
        val user = SessionManager.instance.getUser(this)
        drawerFragment.setProfileName(user.name)
        drawerFragment.setProfileEmail(user.email)
        drawerFragment.setProfileImageUrl(user.image)
        val drawerLayout = findViewById<View>(R.id.drawerLayout) as DrawerLayout
        drawerFragment.setupDrawer(R.id.fragment_drawer, drawerLayout, mToolbar)
        drawerFragment.addItem(DrawerItem("Profile", R.mipmap.ic_profile))
        drawerFragment.addItem(DrawerItem("Refer & Earn", R.drawable.ic_refer))
        drawerFragment.addItem(DrawerItem("My purchases", R.mipmap.ic_purchases))
        drawerFragment.addItem(DrawerItem("Offline", R.mipmap.ic_offline))
        drawerFragment.addItem(DrawerItem("Settings", R.mipmap.ic_settings))
        drawerFragment.addItem(DrawerItem("Bugs, hugs & suggestions", R.mipmap.ic_bug))
        // The last drawer item reads Logout when a logged-in user exists and Login otherwise.
        var loginString = "Login"
        val loggedInUser = SessionManager.instance.getLoggedInUser(this)
        if (loggedInUser != null) {
            loginString = "Logout"
        }
        drawerFragment.addItem(DrawerItem(loginString, R.mipmap.ic_logout))
        drawerFragment.setItemClickListener(DrawerNavigationListener(this))

        val adapter = FragmentListPagerAdapter(supportFragmentManager)
        adapter.addFragment(studyFragment)
        adapter.addFragment(practiceFragment)
        adapter.addFragment(testFragment)


        // The adapter holds the three fragments in add order, which fixes the page index of each.
        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)

        // Runs after setupWithViewPager because that call builds the tabs that receive these
        // custom views.
        setupTabs()

        viewPager.addOnPageChangeListener(TabPageChangeListener(this))
        // The page-change listener fires only when the page changes, so the starting tab at index
        // 0 is colored here by hand.
        updateTabColors(0)
        checkForUpdates()

    }

    override fun onResume() {
        super.onResume()
    }

    // The unused View parameter gives these methods the signature of a layout onClick handler.
    fun openBookmarks(view: View) {
        startActivity(Intent(this, BookmarksActivity::class.java))
    }

    fun openNotification(view: View) {
        startActivity(Intent(this, NotificationActivity::class.java))
    }

    // Shares a text made of the share_string resource and the store link. If startActivity throws,
    // the error is only printed. The share is still sent to Analytics whether or not a sharing app
    // opened.
    public fun shareApp() {
        val shareText = getString(R.string.share_string) + "\n https://play.google.com/store/apps/details?id=$packageName"
        val sharingIntent = Intent(android.content.Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        try {
            startActivity(sharingIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val user = SessionManager.instance.getUser(this)
        Analytics.instance.trackShare(user.name, user.id)
    }

    companion object {
        // Static entry points for the Java listeners of this package.
        @JvmStatic
        fun updateTabColors(activity: MainActivity, selected: Int) = activity.updateTabColors(selected)

        @JvmStatic
        fun openPlayStore(activity: MainActivity) = activity.openPlayStore()
    }
}
