/*
 * Wraps the views of the locations_emplacements_propositions_item layout, a LinearLayout holding
 * several text views and a button, in final typed fields. The inflate overloads create the view
 * tree and hand it to bind. bind first takes the root as
 * locationsEmplacementsNoslocationsItemCardView, then looks up eight required descendants in a
 * fixed order before calling the private constructor. The first absent view stops the binding with
 * an exception naming its id, so a returned binding never holds a null field.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class LocationsEmplacementsPropositionsItemBinding implements ViewBinding {
  /**
   * The LinearLayout root. locationsEmplacementsNoslocationsItemCardView refers to this same
   * object, despite its name.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the CardView in its name, this is the root LinearLayout, assigned in bind without a
   * lookup.
   */
  @NonNull
  public final LinearLayout locationsEmplacementsNoslocationsItemCardView;

  @NonNull
  public final TextView locationsEmplacementsPropositionsItemPropositionDisponibiliteTextview;

  @NonNull
  public final TextView locationsEmplacementsPropositionsItemPropositionLibelleTextview;

  @NonNull
  public final TextView locationsEmplacementsPropositionsItemPropositionNbNuitsTextview;

  @NonNull
  public final TextView locationsEmplacementsPropositionsItemPropositionTarifBarreTextview;

  @NonNull
  public final TextView locationsEmplacementsPropositionsItemPropositionTarifComplementTextview;

  @NonNull
  public final TextView locationsEmplacementsPropositionsItemPropositionTarifReductionTextview;

  @NonNull
  public final TextView locationsEmplacementsPropositionsItemPropositionTarifTextview;

  @NonNull
  public final Button locationsEmplacementsPropositionsItemReserverButton;

  /**
   * Only bind calls this, and only after all eight lookups succeed.
   */
  private LocationsEmplacementsPropositionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout locationsEmplacementsNoslocationsItemCardView,
      @NonNull TextView locationsEmplacementsPropositionsItemPropositionDisponibiliteTextview,
      @NonNull TextView locationsEmplacementsPropositionsItemPropositionLibelleTextview,
      @NonNull TextView locationsEmplacementsPropositionsItemPropositionNbNuitsTextview,
      @NonNull TextView locationsEmplacementsPropositionsItemPropositionTarifBarreTextview,
      @NonNull TextView locationsEmplacementsPropositionsItemPropositionTarifComplementTextview,
      @NonNull TextView locationsEmplacementsPropositionsItemPropositionTarifReductionTextview,
      @NonNull TextView locationsEmplacementsPropositionsItemPropositionTarifTextview,
      @NonNull Button locationsEmplacementsPropositionsItemReserverButton) {
    this.rootView = rootView;
    this.locationsEmplacementsNoslocationsItemCardView = locationsEmplacementsNoslocationsItemCardView;
    this.locationsEmplacementsPropositionsItemPropositionDisponibiliteTextview = locationsEmplacementsPropositionsItemPropositionDisponibiliteTextview;
    this.locationsEmplacementsPropositionsItemPropositionLibelleTextview = locationsEmplacementsPropositionsItemPropositionLibelleTextview;
    this.locationsEmplacementsPropositionsItemPropositionNbNuitsTextview = locationsEmplacementsPropositionsItemPropositionNbNuitsTextview;
    this.locationsEmplacementsPropositionsItemPropositionTarifBarreTextview = locationsEmplacementsPropositionsItemPropositionTarifBarreTextview;
    this.locationsEmplacementsPropositionsItemPropositionTarifComplementTextview = locationsEmplacementsPropositionsItemPropositionTarifComplementTextview;
    this.locationsEmplacementsPropositionsItemPropositionTarifReductionTextview = locationsEmplacementsPropositionsItemPropositionTarifReductionTextview;
    this.locationsEmplacementsPropositionsItemPropositionTarifTextview = locationsEmplacementsPropositionsItemPropositionTarifTextview;
    this.locationsEmplacementsPropositionsItemReserverButton = locationsEmplacementsPropositionsItemReserverButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationsEmplacementsPropositionsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no container and are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsEmplacementsPropositionsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the item root that bind expects; a non-null
    // parent is still used for layout params.
    View root = inflater.inflate(R.layout.locations_emplacements_propositions_item, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsEmplacementsPropositionsItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break skips the return with id still holding the lookup that failed, which the lines after
    // the block resolve to a name.
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout throws
      // ClassCastException before any id is checked, and id is left unassigned, which is safe only
      // because no break can happen first.
      LinearLayout locationsEmplacementsNoslocationsItemCardView = (LinearLayout) rootView;

      id = R.id.locations_emplacements_propositions_item_proposition_disponibilite_textview;
      // findChildViewById searches the root's descendants and returns the first match. The result
      // is cast to TextView on assignment, so a view of another type under this id throws
      // ClassCastException rather than yielding null.
      TextView locationsEmplacementsPropositionsItemPropositionDisponibiliteTextview = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsPropositionsItemPropositionDisponibiliteTextview == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_propositions_item_proposition_libelle_textview;
      TextView locationsEmplacementsPropositionsItemPropositionLibelleTextview = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsPropositionsItemPropositionLibelleTextview == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_propositions_item_proposition_nb_nuits_textview;
      TextView locationsEmplacementsPropositionsItemPropositionNbNuitsTextview = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsPropositionsItemPropositionNbNuitsTextview == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_propositions_item_proposition_tarif_barre_textview;
      TextView locationsEmplacementsPropositionsItemPropositionTarifBarreTextview = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsPropositionsItemPropositionTarifBarreTextview == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_propositions_item_proposition_tarif_complement_textview;
      TextView locationsEmplacementsPropositionsItemPropositionTarifComplementTextview = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsPropositionsItemPropositionTarifComplementTextview == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_propositions_item_proposition_tarif_reduction_textview;
      TextView locationsEmplacementsPropositionsItemPropositionTarifReductionTextview = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsPropositionsItemPropositionTarifReductionTextview == null) {
        break missingId;
      }

      // This is a separate resource id from the barre, complement and reduction ids above, so the
      // four tarif views are resolved independently.
      id = R.id.locations_emplacements_propositions_item_proposition_tarif_textview;
      TextView locationsEmplacementsPropositionsItemPropositionTarifTextview = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsPropositionsItemPropositionTarifTextview == null) {
        break missingId;
      }

      id = R.id.locations_emplacements_propositions_item_reserver_button;
      // The cast to Button happens on assignment, so a view of another type under this id throws
      // ClassCastException.
      Button locationsEmplacementsPropositionsItemReserverButton = ViewBindings.findChildViewById(rootView, id);
      if (locationsEmplacementsPropositionsItemReserverButton == null) {
        break missingId;
      }

      // Reached only after all eight lookups have returned views.
      return new LocationsEmplacementsPropositionsItemBinding((LinearLayout) rootView,
          locationsEmplacementsNoslocationsItemCardView,
          locationsEmplacementsPropositionsItemPropositionDisponibiliteTextview,
          locationsEmplacementsPropositionsItemPropositionLibelleTextview,
          locationsEmplacementsPropositionsItemPropositionNbNuitsTextview,
          locationsEmplacementsPropositionsItemPropositionTarifBarreTextview,
          locationsEmplacementsPropositionsItemPropositionTarifComplementTextview,
          locationsEmplacementsPropositionsItemPropositionTarifReductionTextview,
          locationsEmplacementsPropositionsItemPropositionTarifTextview,
          locationsEmplacementsPropositionsItemReserverButton);
    }
    // Example: if the reduction text view is missing, the five earlier lookups passed and id
    // equals R.id.locations_emplacements_propositions_item_proposition_tarif_reduction_textview.
    // getResourceName gives its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning null, so the @NonNull return type holds for
    // every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
