/*
 * Runs a navigation drawer: a RecyclerView of titled icons, a header with the profile name, email
 * and photo, and rate, share and contact rows. The host sets the profile fields, calls
 * setItemClickListener and addItem after the view exists, and then calls setupDrawer with the
 * drawer layout and toolbar. On first use the drawer opens by itself until a stored "learned" flag
 * is true, and never when the fragment is restored from saved state. The static accessors let the
 * listener, toggle and runnable classes in this package reach private state.
 */
package com.torteria.examhelper.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.torteria.examhelper.R;
import com.torteria.examhelper.views.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DrawerFragment extends Fragment {
   /**
    * Key of the "user has seen the drawer" flag, stored as the text "true" or "false" in the
    * prefsName preferences file.
    */
   private final String learnedPrefKey = "user_learned_drawer";
   private final String prefsName = "drawer";
   private DrawerLayout drawerLayout;
   private RecyclerView recyclerView;
   private boolean userLearnedDrawer;
   /**
    * True when onCreate received a saved state, meaning the fragment is being recreated rather
    * than opened fresh.
    */
   private boolean hasSavedState;
   /**
    * Holds DrawerItem objects; it exists only after onCreateView, so addItem before that throws.
    */
   private List items;
   private DrawerFragment.DrawerListener itemClickListener;
   private String profileImageUrl;
   private String profileName;
   private String profileEmail;
   private TextView nameView;
   private TextView emailView;
   private ImageView profileImageView;
   private ActionBarDrawerToggle drawerToggle;
   private View drawerView;
   private HashMap viewCache;

   // Accessors used by the drawer's helper classes in this package.
   public static final String getLearnedPrefKey(DrawerFragment fragment) {
      return fragment.learnedPrefKey;
   }

   public static final List getItems(DrawerFragment fragment) {
      return fragment.items;
   }

   public static final DrawerFragment.DrawerListener getItemClickListener(DrawerFragment fragment) {
      return fragment.itemClickListener;
   }

   public static final DrawerLayout getDrawerLayout(DrawerFragment fragment) {
      return fragment.drawerLayout;
   }

   public static final ActionBarDrawerToggle getDrawerToggle(DrawerFragment fragment) {
      return fragment.drawerToggle;
   }

   public static final boolean getUserLearnedDrawer(DrawerFragment fragment) {
      return fragment.userLearnedDrawer;
   }

   /**
    * Returns the same field as getUserLearnedDrawer.
    */
   public static final boolean isUserLearnedDrawer(DrawerFragment fragment) {
      return fragment.userLearnedDrawer;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      FragmentActivity activity = this.getActivity();
      // Boolean.valueOf gives true only for "true", ignoring case. Any other stored text, or the
      // "false" default when nothing is stored, leaves the flag false.
      Boolean learned = Boolean.valueOf(this.getPreference(activity, this.learnedPrefKey, "false"));
      this.userLearnedDrawer = learned;
      this.hasSavedState = savedInstanceState != null;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_drawer, container, false);
      this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
      this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
      // The adapter reads items only when the list is laid out, so creating the list on the next
      // line is enough as long as no layout pass comes in between.
      this.recyclerView.setAdapter(new DrawerFragment.DrawerAdapter());
      this.items = new ArrayList();
      this.nameView = (TextView) view.findViewById(R.id.name);
      this.emailView = (TextView) view.findViewById(R.id.email);
      this.profileImageView = (CircleImageView) view.findViewById(R.id.image);
      TextView versionView = (TextView) view.findViewById(R.id.vName);
      versionView.setText("App version v1.1.2");
      ((LinearLayout) view.findViewById(R.id.rate)).setOnClickListener(new DrawerRateClickListener(this));
      ((LinearLayout) view.findViewById(R.id.share)).setOnClickListener(new DrawerShareClickListener(this));
      ((LinearLayout) view.findViewById(R.id.contact)).setOnClickListener(new DrawerContactClickListener(this));
      return view;
   }

   /**
    * Changes the in-memory flag only; savePreference is what makes it outlast the fragment.
    */
   public static final void setUserLearnedDrawer(DrawerFragment fragment, boolean userLearnedDrawer) {
      fragment.userLearnedDrawer = userLearnedDrawer;
   }

   public final void savePreference(Context context, String preferenceName, String value) {
      // apply makes the value visible in memory at once but writes it to disk asynchronously.
      SharedPreferences.Editor editor = context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE).edit();
      editor.putString(preferenceName, value);
      editor.apply();
   }

   public final void setProfileEmail(String profileEmail) {
      this.profileEmail = profileEmail;
   }

   public final void setProfileImageUrl(String profileImageUrl) {
      this.profileImageUrl = profileImageUrl;
   }

   public void clearViewCache() {
      // The map is created lazily, so it may still be null here.
      if (this.viewCache != null) {
         this.viewCache.clear();
      }
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   public final void setProfileName(String profileName) {
      this.profileName = profileName;
   }

   /**
    * Needs onCreateView to have run, since it writes into the header views, and needs an activity
    * view with fragmentId. The profile setters must be called before this, because their values
    * are read only here.
    */
   public final void setupDrawer(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
      Activity activity = this.getActivity();
      this.drawerView = activity.findViewById(fragmentId);
      this.drawerLayout = drawerLayout;
      // The toolbar is passed twice: once for the helper subclass and once for the
      // ActionBarDrawerToggle constructor itself.
      this.drawerToggle = new DrawerToggle(this, toolbar, this.getActivity(), this.drawerLayout, toolbar,
            R.string.drawer_open, R.string.drawer_close);
      // Example: on a first launch with no saved state, the stored flag is false and hasSavedState
      // is false, so the drawer opens. After a rotation, hasSavedState is true and the drawer
      // stays shut.
      if (!this.userLearnedDrawer && !this.hasSavedState) {
         this.drawerLayout.openDrawer(this.drawerView);
      }

      // Registering the toggle as a listener lets its hamburger icon follow the drawer's slide and
      // open state.
      this.drawerLayout.addDrawerListener(this.drawerToggle);
      // post defers the runnable until the drawer layout handles its message queue, which comes
      // after the current setup has finished.
      this.drawerLayout.post(new DrawerSyncRunnable(this));
      String name = this.profileName;
      if (name != null) {
         this.nameView.setText(name);
      }

      if (this.profileEmail != null) {
         // View.findViewById returns the view itself when its own id matches, so this resolves to
         // emailView.
         TextView emailText = (TextView) this.emailView.findViewById(R.id.email);
         emailText.setText(this.profileEmail);
      }

      CharSequence imageUrl = this.profileImageUrl;
      // A null or empty URL skips the Glide load and leaves the image the layout defines.
      if (imageUrl != null && imageUrl.length() != 0) {
         RequestBuilder<Drawable> request = Glide.with(this).load(this.profileImageUrl);
         request.into(this.profileImageView);
      }
   }

   /**
    * The adapter is not notified, so items added after the list has been drawn show only once the
    * adapter is refreshed.
    */
   public final void addItem(DrawerFragment.DrawerItem item) {
      this.items.add(item);
   }

   public final void setItemClickListener(DrawerFragment.DrawerListener drawerListener) {
      this.itemClickListener = drawerListener;
   }

   /**
    * Reads from the same private "drawer" file that savePreference writes to.
    */
   public final String getPreference(Context context, String preferenceName, String defValue) {
      return context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE).getString(preferenceName, defValue);
   }

   /**
    * An inner class, so it reads the outer fragment's items list each time, not a copy.
    */
   public final class DrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
      public final DrawerFragment getFragment() {
         return DrawerFragment.this;
      }

      @Override
      public int getItemCount() {
         List list = DrawerFragment.getItems(DrawerFragment.this);
         return list.size();
      }

      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         View view = LayoutInflater.from(DrawerFragment.this.getContext()).inflate(R.layout.item_drawer, parent, false);
         return new DrawerItemHolder(view);
      }

      @Override
      public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         DrawerItemHolder drawerHolder = (DrawerItemHolder) holder;
         TextView titleView = drawerHolder.getTitleView();
         List list = DrawerFragment.getItems(DrawerFragment.this);
         // The position indexes straight into items, so the title and icon at index 2 come from
         // the third DrawerItem added.
         titleView.setText(((DrawerItem) list.get(position)).getTitle());
         ImageView iconView = drawerHolder.getIconView();
         List iconList = DrawerFragment.getItems(DrawerFragment.this);
         iconView.setImageResource(((DrawerItem) iconList.get(position)).getIcon());
      }

      /**
       * Each holder passes itself to DrawerItemClickListener, which reaches the fragment through
       * the adapter field.
       */
      public final class DrawerItemHolder extends RecyclerView.ViewHolder {
         private ImageView iconView;
         private TextView titleView;
         // Outer adapter, reached by the item click listener.
         final DrawerAdapter adapter = DrawerAdapter.this;

         public DrawerItemHolder(View itemLayoutView) {
            super(itemLayoutView);
            this.iconView = (ImageView) itemLayoutView.findViewById(R.id.icon);
            this.titleView = (TextView) itemLayoutView.findViewById(R.id.title);
            itemLayoutView.setOnClickListener(new DrawerItemClickListener(this));
         }

         public final ImageView getIconView() {
            return this.iconView;
         }

         public final TextView getTitleView() {
            return this.titleView;
         }
      }
   }

   /**
    * Pairs a row title with a drawable resource id, which onBindViewHolder passes to
    * setImageResource.
    */
   public static final class DrawerItem {
      private String title;
      private int icon;

      public DrawerItem(String title, int icon) {
         this.title = title;
         this.icon = icon;
      }

      public final int getIcon() {
         return this.icon;
      }

      public final String getTitle() {
         return this.title;
      }
   }

   /**
    * Callbacks the host implements. onItemClick takes the clicked row's position.
    */
   public interface DrawerListener {
      void onItemClick(int position);

      void onShareClick();

      void onContactClick();

      void onRateClick();
   }
}
