/*
 * Binds the dialog_agreement layout, exposing the agree button, the close icon, a LinearLayout and
 * four text views as final fields. A caller inflates through one of the inflate methods, or passes
 * an existing root to bind. bind fetches the seven children one by one and builds the binding only
 * after every lookup succeeds. Otherwise it throws a NullPointerException naming the first missing
 * id. The ConstraintLayout root and all child references are fixed at construction and shared with
 * whatever shows the dialog.
 */
package com.fennovel.rang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennovel.rang.R;

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAgreementAgree;

  @NonNull
  public final AppCompatImageView ivAgreementClose;

  /**
   * Typed as LinearLayout, so the view carrying this id in the layout must be a LinearLayout or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final AppCompatTextView tvAgreementPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvAgreementTitle;

  @NonNull
  public final AppCompatTextView tvAgreementUserAgreement;

  @NonNull
  public final AppCompatTextView tvTianyiService;

  private DialogAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAgreementAgree, @NonNull AppCompatImageView ivAgreementClose,
      @NonNull LinearLayout llAgreement, @NonNull AppCompatTextView tvAgreementPrivacyPolicy,
      @NonNull AppCompatTextView tvAgreementTitle,
      @NonNull AppCompatTextView tvAgreementUserAgreement,
      @NonNull AppCompatTextView tvTianyiService) {
    this.rootView = rootView;
    this.btnAgreementAgree = btnAgreementAgree;
    this.ivAgreementClose = ivAgreementClose;
    this.llAgreement = llAgreement;
    this.tvAgreementPrivacyPolicy = tvAgreementPrivacyPolicy;
    this.tvAgreementTitle = tvAgreementTitle;
    this.tvAgreementUserAgreement = tvAgreementUserAgreement;
    this.tvTianyiService = tvTianyiService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller is then responsible for placing
    // getRoot() in a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed for attachment so that the returned view is the layout root itself and not
    // the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; with attachToParent true and parent null this throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The seven lookups share one id variable and one exit, so a single throw below covers every
    // missing child.
    missingId: {
      id = R.id.btn_agreement_agree;
      AppCompatButton btnAgreementAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreementAgree == null) {
        break missingId;
      }

      id = R.id.iv_agreement_close;
      AppCompatImageView ivAgreementClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreementClose == null) {
        break missingId;
      }

      // This constant is spelled in camelCase while its neighbours use snake_case, so the layout
      // id must keep exactly this spelling for the lookup to resolve.
      id = R.id.llAgreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.tv_agreement_privacy_policy;
      AppCompatTextView tvAgreementPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_agreement_title;
      AppCompatTextView tvAgreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementTitle == null) {
        break missingId;
      }

      id = R.id.tv_agreement_user_agreement;
      AppCompatTextView tvAgreementUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementUserAgreement == null) {
        break missingId;
      }

      // Last lookup in the chain; it is reached only if the six earlier children were found.
      id = R.id.tv_tianyi_service;
      AppCompatTextView tvTianyiService = ViewBindings.findChildViewById(rootView, id);
      if (tvTianyiService == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root is another view type.
      return new DialogAgreementBinding((ConstraintLayout) rootView, btnAgreementAgree,
          ivAgreementClose, llAgreement, tvAgreementPrivacyPolicy, tvAgreementTitle,
          tvAgreementUserAgreement, tvTianyiService);
    }
    // Example: if only tv_agreement_title is missing, the first four lookups pass, the fifth
    // breaks out, and the exception names tv_agreement_title's resource while the last two
    // children are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
