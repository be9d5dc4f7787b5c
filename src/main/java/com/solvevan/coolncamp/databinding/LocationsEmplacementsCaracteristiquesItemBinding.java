/*
 * Binds one characteristics list item: a LinearLayout root holding section, module and value
 * parts, each with a LinearLayout and a text label, plus an icon for the section. inflate builds
 * the item from its layout resource, optionally under a parent, and bind resolves all seven
 * children by ID into one holder with final fields. A missing child stops bind with a
 * NullPointerException naming the first absent ID, so a holder is never returned partly filled.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class LocationsEmplacementsCaracteristiquesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID: bind stores the root view here, so this field and getRoot() are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout locationsEmplacementsCaractItemLayout;

  @NonNull
  public final TextView locationsEmplacementsCaractModuleLabel;

  @NonNull
  public final LinearLayout locationsEmplacementsCaractModuleLayout;

  @NonNull
  public final ImageView locationsEmplacementsCaractSectionIcone;

  @NonNull
  public final TextView locationsEmplacementsCaractSectionLabel;

  @NonNull
  public final LinearLayout locationsEmplacementsCaractSectionLayout;

  @NonNull
  public final TextView locationsEmplacementsCaractValeurLabel;

  @NonNull
  public final LinearLayout locationsEmplacementsCaractValeurLayout;

  /**
   * Private, so every instance comes from bind, which has already checked that all eight view
   * arguments are non-null before any field is set.
   */
  private LocationsEmplacementsCaracteristiquesItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout locationsEmplacementsCaractItemLayout,
      @NonNull TextView locationsEmplacementsCaractModuleLabel,
      @NonNull LinearLayout locationsEmplacementsCaractModuleLayout,
      @NonNull ImageView locationsEmplacementsCaractSectionIcone,
      @NonNull TextView locationsEmplacementsCaractSectionLabel,
      @NonNull LinearLayout locationsEmplacementsCaractSectionLayout,
      @NonNull TextView locationsEmplacementsCaractValeurLabel,
      @NonNull LinearLayout locationsEmplacementsCaractValeurLayout) {
    this.rootView = rootView;
    this.locationsEmplacementsCaractItemLayout = locationsEmplacementsCaractItemLayout;
    this.locationsEmplacementsCaractModuleLabel = locationsEmplacementsCaractModuleLabel;
    this.locationsEmplacementsCaractModuleLayout = locationsEmplacementsCaractModuleLayout;
    this.locationsEmplacementsCaractSectionIcone = locationsEmplacementsCaractSectionIcone;
    this.locationsEmplacementsCaractSectionLabel = locationsEmplacementsCaractSectionLabel;
    this.locationsEmplacementsCaractSectionLayout = locationsEmplacementsCaractSectionLayout;
    this.locationsEmplacementsCaractValeurLabel = locationsEmplacementsCaractValeurLabel;
    this.locationsEmplacementsCaractValeurLayout = locationsEmplacementsCaractValeurLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationsEmplacementsCaracteristiquesItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_* attributes from the XML are not applied until a parent assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsEmplacementsCaracteristiquesItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root itself rather than the
    // parent; attaching is done below, and attachToParent true requires a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.locations_emplacements_caracteristiques_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsEmplacementsCaracteristiquesItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup exit with a single break while id keeps the
    // failing ID; only a fully resolved set of views reaches the return.
    missingId: {
      // The root must be a LinearLayout, or this cast throws ClassCastException before any child
      // is checked.
      LinearLayout locationsEmplacementsCaractItemLayout = (LinearLayout) rootView;

      // Lookups run in the order module label, module layout, section icon, section label, section
      // layout, value label, value layout; with both the section label and the value label absent,
      // the error names only the section label because it is checked first.
      id = R.id.locations_emplacements_caract_module_label;
      TextView locationsEmplacementsCaractModuleLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsCaractModuleLabel == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_caract_module_layout;
      LinearLayout locationsEmplacementsCaractModuleLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsCaractModuleLayout == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_caract_section_icone;
      ImageView locationsEmplacementsCaractSectionIcone = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsCaractSectionIcone == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_caract_section_label;
      TextView locationsEmplacementsCaractSectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsCaractSectionLabel == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_caract_section_layout;
      LinearLayout locationsEmplacementsCaractSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsCaractSectionLayout == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_caract_valeur_label;
      TextView locationsEmplacementsCaractValeurLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsCaractValeurLabel == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_caract_valeur_layout;
      LinearLayout locationsEmplacementsCaractValeurLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsCaractValeurLayout == null) {
        break missingId;
      }

      return new LocationsEmplacementsCaracteristiquesItemBinding((LinearLayout) rootView,
          locationsEmplacementsCaractItemLayout, locationsEmplacementsCaractModuleLabel,
          locationsEmplacementsCaractModuleLayout, locationsEmplacementsCaractSectionIcone,
          locationsEmplacementsCaractSectionLabel, locationsEmplacementsCaractSectionLayout,
          locationsEmplacementsCaractValeurLabel, locationsEmplacementsCaractValeurLayout);
    }
    // Converts the numeric ID back to its resource name so the exception message shows the ID as
    // written in the layout, in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
