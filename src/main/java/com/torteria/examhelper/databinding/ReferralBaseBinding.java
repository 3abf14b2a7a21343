/*
 * Holds final references to the referral screen views, passed in by a subclass; btnReward,
 * btnReferral, btnGenerateLink and webView are second names for btnRedeem, btnCopy, btnRefer and
 * txtRules, so each pair is one view object.
 */
package com.torteria.examhelper.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ReferralBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnRedeem;

  @NonNull
  public final Button btnRefer;

  @NonNull
  public final ImageView iconReward;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtHintRefer;

  @NonNull
  public final TextView txtReferralCode;

  @NonNull
  public final TextView txtReward;

  @NonNull
  public final WebView txtRules;

  /** btnRedeem, btnCopy, btnRefer and txtRules under the names the referral screen uses. */
  @NonNull
  public final Button btnReward;

  @NonNull
  public final Button btnReferral;

  @NonNull
  public final Button btnGenerateLink;

  @NonNull
  public final WebView webView;

  /**
   * Three Buttons arrive in a row as btnCopy, btnRedeem and btnRefer; mixing them up still
   * compiles and would shift both each field and its alias.
   */
  protected ReferralBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button btnCopy, Button btnRedeem, Button btnRefer, ImageView iconReward,
      Toolbar toolbar, TextView txtHintRefer, TextView txtReferralCode, TextView txtReward,
      WebView txtRules) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnCopy = btnCopy;
    this.btnRedeem = btnRedeem;
    this.btnRefer = btnRefer;
    this.iconReward = iconReward;
    this.toolbar = toolbar;
    this.txtHintRefer = txtHintRefer;
    this.txtReferralCode = txtReferralCode;
    this.txtReward = txtReward;
    this.txtRules = txtRules;
    // Set from the constructor parameters, so btnReward == btnRedeem and webView == txtRules for
    // the binding's life.
    this.btnReward = btnRedeem;
    this.btnReferral = btnCopy;
    this.btnGenerateLink = btnRefer;
    this.webView = txtRules;
  }
}
