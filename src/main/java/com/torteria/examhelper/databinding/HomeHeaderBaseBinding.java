/*
 * Holds final references to the home header views, passed in by a subclass; leftPanel, rightPanel
 * and root are second names for exam, helper and rootLayout, so code using either name acts on one
 * view.
 */
package com.torteria.examhelper.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torteria.examhelper.views.CircleImageView;

public abstract class HomeHeaderBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout exam;

  @NonNull
  public final FrameLayout fmLayout;

  @NonNull
  public final LinearLayout helper;

  @NonNull
  public final CircleImageView logo;

  @NonNull
  public final LinearLayout rootLayout;

  /** The left and right halves of the header that slide in (R.id.exam, R.id.helper). */
  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  /** The root layout, under the name the landing tasks use. */
  @NonNull
  public final LinearLayout root;

  /**
   * Unlike the exam bindings, the root layout is a parameter here as well, so rootLayout and its
   * alias root are set before the subclass constructor body runs.
   */
  protected HomeHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout exam, FrameLayout fmLayout, LinearLayout helper, CircleImageView logo,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exam = exam;
    this.fmLayout = fmLayout;
    this.helper = helper;
    this.logo = logo;
    this.rootLayout = rootLayout;
    this.leftPanel = exam;
    this.rightPanel = helper;
    this.root = rootLayout;
  }
}
