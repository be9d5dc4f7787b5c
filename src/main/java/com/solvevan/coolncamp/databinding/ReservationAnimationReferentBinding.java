/*
 * Gives typed access to the views of the reservation_animation_referent layout: a main
 * LinearLayout, the loader and toolbar includes, and okButton. It also holds six TextInputEditText
 * fields forming two numbered sets of Nom, Prenom and Phone, each with its own TextInputLayout.
 * inflate builds the view tree and hands its root to bind, which looks up all sixteen children in
 * alphabetical order of their IDs. bind returns a complete binding or throws on the first child it
 * cannot find. Included layouts become nested binding objects, so their children are reached
 * through includeLoaderLayout and includeToolbarLayout.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvevan.coolncamp.R;

public final class ReservationAnimationReferentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activiteReservationsReferentMainLayout;

  @NonNull
  public final TextInputEditText activiteReservationsReferentNom1;

  @NonNull
  public final TextInputEditText activiteReservationsReferentNom2;

  @NonNull
  public final TextInputLayout activiteReservationsReferentNomLayout1;

  @NonNull
  public final TextInputLayout activiteReservationsReferentNomLayout2;

  @NonNull
  public final TextInputEditText activiteReservationsReferentPhone1;

  @NonNull
  public final TextInputEditText activiteReservationsReferentPhone2;

  @NonNull
  public final TextInputLayout activiteReservationsReferentPhoneLayout1;

  @NonNull
  public final TextInputLayout activiteReservationsReferentPhoneLayout2;

  @NonNull
  public final TextInputEditText activiteReservationsReferentPrenom1;

  @NonNull
  public final TextInputEditText activiteReservationsReferentPrenom2;

  @NonNull
  public final TextInputLayout activiteReservationsReferentPrenomLayout1;

  @NonNull
  public final TextInputLayout activiteReservationsReferentPrenomLayout2;

  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final Button okButton;

  /**
   * Seventeen parameters, many of the same type next to each other, so swapping two would still
   * compile; bind passes them in the same order as the field declarations.
   */
  private ReservationAnimationReferentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activiteReservationsReferentMainLayout,
      @NonNull TextInputEditText activiteReservationsReferentNom1,
      @NonNull TextInputEditText activiteReservationsReferentNom2,
      @NonNull TextInputLayout activiteReservationsReferentNomLayout1,
      @NonNull TextInputLayout activiteReservationsReferentNomLayout2,
      @NonNull TextInputEditText activiteReservationsReferentPhone1,
      @NonNull TextInputEditText activiteReservationsReferentPhone2,
      @NonNull TextInputLayout activiteReservationsReferentPhoneLayout1,
      @NonNull TextInputLayout activiteReservationsReferentPhoneLayout2,
      @NonNull TextInputEditText activiteReservationsReferentPrenom1,
      @NonNull TextInputEditText activiteReservationsReferentPrenom2,
      @NonNull TextInputLayout activiteReservationsReferentPrenomLayout1,
      @NonNull TextInputLayout activiteReservationsReferentPrenomLayout2,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout, @NonNull Button okButton) {
    this.rootView = rootView;
    this.activiteReservationsReferentMainLayout = activiteReservationsReferentMainLayout;
    this.activiteReservationsReferentNom1 = activiteReservationsReferentNom1;
    this.activiteReservationsReferentNom2 = activiteReservationsReferentNom2;
    this.activiteReservationsReferentNomLayout1 = activiteReservationsReferentNomLayout1;
    this.activiteReservationsReferentNomLayout2 = activiteReservationsReferentNomLayout2;
    this.activiteReservationsReferentPhone1 = activiteReservationsReferentPhone1;
    this.activiteReservationsReferentPhone2 = activiteReservationsReferentPhone2;
    this.activiteReservationsReferentPhoneLayout1 = activiteReservationsReferentPhoneLayout1;
    this.activiteReservationsReferentPhoneLayout2 = activiteReservationsReferentPhoneLayout2;
    this.activiteReservationsReferentPrenom1 = activiteReservationsReferentPrenom1;
    this.activiteReservationsReferentPrenom2 = activiteReservationsReferentPrenom2;
    this.activiteReservationsReferentPrenomLayout1 = activiteReservationsReferentPrenomLayout1;
    this.activiteReservationsReferentPrenomLayout2 = activiteReservationsReferentPrenomLayout2;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationAnimationReferentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters on the layout's root are dropped and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationAnimationReferentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; with true, inflate would
    // return parent and bind would search the wrong tree. The parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.reservation_animation_referent, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationAnimationReferentBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so it still names the failing lookup after a break.
    int id;
    // Every lookup breaks out of this block on null, skipping the return and falling to the throw.
    // Lookups run in alphabetical ID order, so if both activite_reservations_referent_phone_1 and
    // ok_button are absent, the error names phone_1.
    missingId: {
      id = R.id.activite_reservations_referent_main_layout;
      // findChildViewById searches rootView's descendants but not rootView itself.
      LinearLayout activiteReservationsReferentMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (activiteReservationsReferentMainLayout == null) {
        break missingId;
      }

      id = R.id.activite_reservations_referent_nom_1;
      TextInputEditText activiteReservationsReferentNom1 = ViewBindings.findChildViewById(rootView, id);
      if (activiteReservationsReferentNom1 == null) {
        break missingId;
      }

      id = R.id.activite_reservations_referent_nom_2;
      TextInputEditText activiteReservationsReferentNom2 = ViewBindings.findChildViewById(rootView, id);
      if (activiteReservationsReferentNom2 == null) {
        break missingId;
      }

      id = R.id.activite_reservations_referent_nom_layout_1;
      TextInputLayout activiteReservationsReferentNomLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (activiteReservationsReferentNomLayout1 == null) {
        break missingId;
      }

      id = R.id.activite_reservations_referent_nom_layout_2;
      TextInputLayout activiteReservationsReferentNomLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (activiteReservationsReferentNomLayout2 == null) {
        break missingId;
      }

      id = R.id.activite_reservations_referent_phone_1;
      TextInputEditText activiteReservationsReferentPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (activiteReservationsReferentPhone1 == null) {
        break missingId;
      }

      id = R.id.activite_reservations_referent_phone_2;
      TextInputEditText activiteReservationsReferentPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (activiteReservationsReferentPhone2 == null) {
        break missingId;
      }

      id = R.id.activite_reservations_referent_phone_layout_1;
      TextInputLayout activiteReservationsReferentPhoneLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (activiteReservationsReferentPhoneLayout1 == null) {
        break missingId;
      }

      id = R.id.activite_reservations_referent_phone_layout_2;
      TextInputLayout activiteReservationsReferentPhoneLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (activiteReservationsReferentPhoneLayout2 == null) {
        break missingId;
      }

      id = R.id.activite_reservations_referent_prenom_1;
      TextInputEditText activiteReservationsReferentPrenom1 = ViewBindings.findChildViewById(rootView, id);
      if (activiteReservationsReferentPrenom1 == null) {
        break missingId;
      }

      id = R.id.activite_reservations_referent_prenom_2;
      TextInputEditText activiteReservationsReferentPrenom2 = ViewBindings.findChildViewById(rootView, id);
      if (activiteReservationsReferentPrenom2 == null) {
        break missingId;
      }

      id = R.id.activite_reservations_referent_prenom_layout_1;
      TextInputLayout activiteReservationsReferentPrenomLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (activiteReservationsReferentPrenomLayout1 == null) {
        break missingId;
      }

      id = R.id.activite_reservations_referent_prenom_layout_2;
      TextInputLayout activiteReservationsReferentPrenomLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (activiteReservationsReferentPrenomLayout2 == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      // Found as a plain View and handed to LoaderLayoutBinding.bind, which builds the nested
      // binding in this step before the next lookup.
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
      // Same pattern for the toolbar include: the nested binding is built before okButton is
      // searched.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeeded. The cast requires the layout root to be
      // a LinearLayout, otherwise a ClassCastException is thrown here instead of the
      // NullPointerException below.
      return new ReservationAnimationReferentBinding((LinearLayout) rootView,
          activiteReservationsReferentMainLayout, activiteReservationsReferentNom1,
          activiteReservationsReferentNom2, activiteReservationsReferentNomLayout1,
          activiteReservationsReferentNomLayout2, activiteReservationsReferentPhone1,
          activiteReservationsReferentPhone2, activiteReservationsReferentPhoneLayout1,
          activiteReservationsReferentPhoneLayout2, activiteReservationsReferentPrenom1,
          activiteReservationsReferentPrenom2, activiteReservationsReferentPrenomLayout1,
          activiteReservationsReferentPrenomLayout2, binding_includeLoaderLayout,
          binding_includeToolbarLayout, okButton);
    }
    // Converts the failing ID to its resource name, for example
    // com.solvevan.coolncamp:id/ok_button when the button lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException ends binding, so callers never hold a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
