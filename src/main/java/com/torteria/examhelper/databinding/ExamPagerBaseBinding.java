/*
 * Holds final references to the exam pager views, which a subclass finds and passes in through the
 * protected constructor; titleText and backButton reuse the name and close views, so each pair is
 * one object under two names.
 */
package com.torteria.examhelper.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ExamPagerBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView name;

  @NonNull
  public final CardView next;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final CardView previous;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView switchLang;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtTipBookmark;

  @NonNull
  public final ViewPager viewPager;

  /** name and close under the names the bookmarks screen uses. */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView backButton;

  /**
   * Stores each view in the order given; a caller must keep that order, since swapping the two
   * CardViews or two TextViews would still compile and fill the wrong fields.
   */
  protected ExamPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout buttons, ImageView close, TextView name, CardView next,
      TextView nextText, CardView previous, RecyclerView recyclerView, ImageView switchLang,
      Toolbar toolbar, TextView txtTipBookmark, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.buttons = buttons;
    this.close = close;
    this.name = name;
    this.next = next;
    this.nextText = nextText;
    this.previous = previous;
    this.recyclerView = recyclerView;
    this.switchLang = switchLang;
    this.toolbar = toolbar;
    this.txtTipBookmark = txtTipBookmark;
    this.viewPager = viewPager;
    // Set from the same parameters as name and close, so backButton == close and titleText == name
    // hold for the life of the binding.
    this.titleText = name;
    this.backButton = close;
  }
}
