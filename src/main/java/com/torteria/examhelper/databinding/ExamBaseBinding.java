/*
 * Holds final references to the exam screen views so screen code can reach them without lookups; a
 * subclass finds the views and passes them in through the single protected constructor. Three more
 * fields reuse views already held under another name, so each such pair is one view object reached
 * by two names.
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

/**
 * Abstract because it only stores views; the subclass that extends it finds the views, tracks the
 * dirty state and runs the bindings.
 */
public abstract class ExamBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView answer;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView mark;

  @NonNull
  public final TextView name;

  @NonNull
  public final CardView next;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final CardView previous;

  @NonNull
  public final ImageView questionMap;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView report;

  @NonNull
  public final TextView status;

  @NonNull
  public final CardView statusLabel;

  @NonNull
  public final ImageView submit;

  @NonNull
  public final ImageView switchLang;

  @NonNull
  public final TextView timer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView user;

  @NonNull
  public final ViewPager viewPager;

  /** name, close and submit under the names the review screen uses. */
  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView finishButton;

  /**
   * Passes the binding component, root view and count of observed local fields to the base
   * binding, then takes the views in this parameter order; swapping two views of the same type,
   * such as two CardViews, still compiles but fills the wrong fields.
   */
  protected ExamBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView answer, AppBarLayout appBar, LinearLayout buttons, ImageView close, ImageView mark,
      TextView name, CardView next, TextView nextText, CardView previous, ImageView questionMap,
      RecyclerView recyclerView, ImageView report, TextView status, CardView statusLabel,
      ImageView submit, ImageView switchLang, TextView timer, Toolbar toolbar, ImageView user,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answer = answer;
    this.appBar = appBar;
    this.buttons = buttons;
    this.close = close;
    this.mark = mark;
    this.name = name;
    this.next = next;
    this.nextText = nextText;
    this.previous = previous;
    this.questionMap = questionMap;
    this.recyclerView = recyclerView;
    this.report = report;
    this.status = status;
    this.statusLabel = statusLabel;
    this.submit = submit;
    this.switchLang = switchLang;
    this.timer = timer;
    this.toolbar = toolbar;
    this.user = user;
    this.viewPager = viewPager;
    // The alias fields come from the same parameters as name, close and submit, so for example
    // toolbarTitle == name and back == close hold for the life of the binding, and text set
    // through either name shows in one place.
    this.toolbarTitle = name;
    this.back = close;
    this.finishButton = submit;
  }
}
