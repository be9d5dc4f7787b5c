/*
 * Binds the profil_preference_communication_activity layout to typed fields. It holds a
 * SwitchMaterial with a label and a subtitle inside a ConstraintLayout, plus included loader and
 * toolbar layouts. inflate creates the tree from that layout and passes its root to bind. bind
 * resolves each required view in turn, wraps the two includes in their own binding objects, and
 * calls the private constructor only once all are found. The root LinearLayout serves as both
 * rootView and profilPreferenceCommunicationContent, and any null lookup makes bind throw a
 * NullPointerException naming that id instead of returning a partial binding.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.solvevan.coolncamp.R;

public final class ProfilPreferenceCommunicationActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id include_loader_layout, the same id the other activity bindings here use; the
   * search covers only this root's subtree.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final LinearLayout profilPreferenceCommunicationContent;

  @NonNull
  public final LinearLayout profilPreferenceCommunicationLayout;

  @NonNull
  public final ConstraintLayout profilPreferenceCommunicationNewlettersLayout;

  @NonNull
  public final TextView profilPreferenceCommunicationNewlettersSwitchLabel;

  @NonNull
  public final TextView profilPreferenceCommunicationNewlettersSwitchSubtitle;

  /**
   * Checked last in bind, so if the whole newletters block is absent, the error names
   * profil_preference_communication_newletters_layout, not this switch.
   */
  @NonNull
  public final SwitchMaterial profilPreferenceCommunicationNewslettersSwitch;

  private ProfilPreferenceCommunicationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull LinearLayout profilPreferenceCommunicationContent,
      @NonNull LinearLayout profilPreferenceCommunicationLayout,
      @NonNull ConstraintLayout profilPreferenceCommunicationNewlettersLayout,
      @NonNull TextView profilPreferenceCommunicationNewlettersSwitchLabel,
      @NonNull TextView profilPreferenceCommunicationNewlettersSwitchSubtitle,
      @NonNull SwitchMaterial profilPreferenceCommunicationNewslettersSwitch) {
    this.rootView = rootView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.profilPreferenceCommunicationContent = profilPreferenceCommunicationContent;
    this.profilPreferenceCommunicationLayout = profilPreferenceCommunicationLayout;
    this.profilPreferenceCommunicationNewlettersLayout = profilPreferenceCommunicationNewlettersLayout;
    this.profilPreferenceCommunicationNewlettersSwitchLabel = profilPreferenceCommunicationNewlettersSwitchLabel;
    this.profilPreferenceCommunicationNewlettersSwitchSubtitle = profilPreferenceCommunicationNewlettersSwitchSubtitle;
    this.profilPreferenceCommunicationNewslettersSwitch = profilPreferenceCommunicationNewslettersSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilPreferenceCommunicationActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout parameters come from one and the root is left
    // detached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilPreferenceCommunicationActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, false here still lets the inflater take layout parameters from
    // parent while leaving attachment to addView below. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.profil_preference_communication_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilPreferenceCommunicationActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // The nested binding is built before the remaining views are checked, so a later missing
      // view still throws after both include bindings were created; those objects are then
      // dropped.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      // The root fills this field too. No lookup is involved, so it never takes the missing-id
      // path, only a ClassCastException if the root is not a LinearLayout.
      LinearLayout profilPreferenceCommunicationContent = (LinearLayout) rootView;

      id = R.id.profil_preference_communication_layout;
      LinearLayout profilPreferenceCommunicationLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilPreferenceCommunicationLayout == null) {
        break missingId;
      }

      id = R.id.profil_preference_communication_newletters_layout;
      ConstraintLayout profilPreferenceCommunicationNewlettersLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilPreferenceCommunicationNewlettersLayout == null) {
        break missingId;
      }

      id = R.id.profil_preference_communication_newletters_switch_label;
      TextView profilPreferenceCommunicationNewlettersSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (profilPreferenceCommunicationNewlettersSwitchLabel == null) {
        break missingId;
      }

      id = R.id.profil_preference_communication_newletters_switch_subtitle;
      TextView profilPreferenceCommunicationNewlettersSwitchSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (profilPreferenceCommunicationNewlettersSwitchSubtitle == null) {
        break missingId;
      }

      id = R.id.profil_preference_communication_newsletters_switch;
      SwitchMaterial profilPreferenceCommunicationNewslettersSwitch = ViewBindings.findChildViewById(rootView, id);
      if (profilPreferenceCommunicationNewslettersSwitch == null) {
        break missingId;
      }

      return new ProfilPreferenceCommunicationActivityBinding((LinearLayout) rootView,
          binding_includeLoaderLayout, binding_includeToolbarLayout,
          profilPreferenceCommunicationContent, profilPreferenceCommunicationLayout,
          profilPreferenceCommunicationNewlettersLayout,
          profilPreferenceCommunicationNewlettersSwitchLabel,
          profilPreferenceCommunicationNewlettersSwitchSubtitle,
          profilPreferenceCommunicationNewslettersSwitch);
    }
    // Example: if only the subtitle is absent, id equals
    // R.id.profil_preference_communication_newletters_switch_subtitle, and the message ends in
    // id/profil_preference_communication_newletters_switch_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
