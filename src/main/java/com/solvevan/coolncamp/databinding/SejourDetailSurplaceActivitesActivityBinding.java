/*
 * Holds typed references to the views of one inflated layout. The layout has a
 * MaterialButtonToggleGroup, two Buttons, a ConstraintLayout with an ImageView, four
 * LinearLayouts, two RecyclerViews and two included layouts. Callers get an instance from inflate,
 * which inflates the layout and then delegates to bind, or from bind on a root they already have.
 * bind looks up every view by id, stops at the first one that is absent and throws, so a returned
 * binding never holds a null field.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.solvevan.coolncamp.R;

/**
 * All fields are final and set only through the private constructor, so a binding's views never
 * change after bind returns.
 */
public final class SejourDetailSurplaceActivitesActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The toggle group and the two Buttons after it are three independent required lookups. If the
   * layout drops either Button id, bind throws even though the group is still found.
   */
  @NonNull
  public final MaterialButtonToggleGroup filtreAnimationsGroup;

  @NonNull
  public final Button filtreMesAnimations;

  @NonNull
  public final Button filtreProgramme;

  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  /**
   * The lookup ignores visibility, so a view set to gone is still found. Only its absence from the
   * layout makes bind fail.
   */
  @NonNull
  public final ImageView mesReservationsAucuneActiviteImageView;

  @NonNull
  public final ConstraintLayout mesReservationsAucuneActiviteLayout;

  /**
   * Not a separate child: bind sets it to the root view itself, so it and rootView hold the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesActivity;

  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesLayout;

  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesListeLayout;

  @NonNull
  public final RecyclerView sejourDetailSurplaceActivitesRecyclerview;

  @NonNull
  public final LinearLayout sejourDetailSurplaceJoursLayout;

  @NonNull
  public final RecyclerView sejourDetailSurplaceJoursRecyclerview;

  private SejourDetailSurplaceActivitesActivityBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButtonToggleGroup filtreAnimationsGroup, @NonNull Button filtreMesAnimations,
      @NonNull Button filtreProgramme, @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull ImageView mesReservationsAucuneActiviteImageView,
      @NonNull ConstraintLayout mesReservationsAucuneActiviteLayout,
      @NonNull LinearLayout sejourDetailSurplaceActivitesActivity,
      @NonNull LinearLayout sejourDetailSurplaceActivitesLayout,
      @NonNull LinearLayout sejourDetailSurplaceActivitesListeLayout,
      @NonNull RecyclerView sejourDetailSurplaceActivitesRecyclerview,
      @NonNull LinearLayout sejourDetailSurplaceJoursLayout,
      @NonNull RecyclerView sejourDetailSurplaceJoursRecyclerview) {
    this.rootView = rootView;
    this.filtreAnimationsGroup = filtreAnimationsGroup;
    this.filtreMesAnimations = filtreMesAnimations;
    this.filtreProgramme = filtreProgramme;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.mesReservationsAucuneActiviteImageView = mesReservationsAucuneActiviteImageView;
    this.mesReservationsAucuneActiviteLayout = mesReservationsAucuneActiviteLayout;
    this.sejourDetailSurplaceActivitesActivity = sejourDetailSurplaceActivitesActivity;
    this.sejourDetailSurplaceActivitesLayout = sejourDetailSurplaceActivitesLayout;
    this.sejourDetailSurplaceActivitesListeLayout = sejourDetailSurplaceActivitesListeLayout;
    this.sejourDetailSurplaceActivitesRecyclerview = sejourDetailSurplaceActivitesRecyclerview;
    this.sejourDetailSurplaceJoursLayout = sejourDetailSurplaceJoursLayout;
    this.sejourDetailSurplaceJoursRecyclerview = sejourDetailSurplaceJoursRecyclerview;
  }

  /**
   * Returns the same LinearLayout that is also held in sejourDetailSurplaceActivitesActivity.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailSurplaceActivitesActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailSurplaceActivitesActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so attachment happens in one place
    // only, the addView call below, and only when asked for.
    View root = inflater.inflate(R.layout.sejour_detail_surplace_activites_activity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SejourDetailSurplaceActivitesActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the code after the block reads it to name the
    // missing view.
    int id;
    // Each check breaks out of this labeled block; only the return at its end leaves the block
    // without an exception.
    missingId: {
      id = R.id.filtre_animations_group;
      // If a view with this id exists but is not a MaterialButtonToggleGroup, the implicit cast on
      // assignment throws ClassCastException instead of the missing-id error.
      MaterialButtonToggleGroup filtreAnimationsGroup = ViewBindings.findChildViewById(rootView, id);
      if (filtreAnimationsGroup == null) {
        break missingId;
      }

      id = R.id.filtre_mes_animations;
      Button filtreMesAnimations = ViewBindings.findChildViewById(rootView, id);
      if (filtreMesAnimations == null) {
        break missingId;
      }

      id = R.id.filtre_programme;
      Button filtreProgramme = ViewBindings.findChildViewById(rootView, id);
      if (filtreProgramme == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The include is wrapped before the remaining lookups run, so any exception from
      // LoaderLayoutBinding.bind propagates before later ids here are checked.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.mes_reservations_aucune_activite_imageView;
      ImageView mesReservationsAucuneActiviteImageView = ViewBindings.findChildViewById(rootView, id);
      if (mesReservationsAucuneActiviteImageView == null) {
        break missingId;
      }

      id = R.id.mes_reservations_aucune_activite_layout;
      ConstraintLayout mesReservationsAucuneActiviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (mesReservationsAucuneActiviteLayout == null) {
        break missingId;
      }

      // The cast sits between lookups in field order. If the root is not a LinearLayout, it throws
      // ClassCastException and the ids after it are never checked.
      LinearLayout sejourDetailSurplaceActivitesActivity = (LinearLayout) rootView;

      id = R.id.sejour_detail_surplace_activites_layout;
      LinearLayout sejourDetailSurplaceActivitesLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_liste_layout;
      LinearLayout sejourDetailSurplaceActivitesListeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesListeLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_recyclerview;
      RecyclerView sejourDetailSurplaceActivitesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesRecyclerview == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_jours_layout;
      LinearLayout sejourDetailSurplaceJoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceJoursLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_jours_recyclerview;
      RecyclerView sejourDetailSurplaceJoursRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceJoursRecyclerview == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter. Both casts act on the same object, so
      // the first field and rootView hold one view.
      return new SejourDetailSurplaceActivitesActivityBinding((LinearLayout) rootView,
          filtreAnimationsGroup, filtreMesAnimations, filtreProgramme, binding_includeLoaderLayout,
          binding_includeToolbarLayout, mesReservationsAucuneActiviteImageView,
          mesReservationsAucuneActiviteLayout, sejourDetailSurplaceActivitesActivity,
          sejourDetailSurplaceActivitesLayout, sejourDetailSurplaceActivitesListeLayout,
          sejourDetailSurplaceActivitesRecyclerview, sejourDetailSurplaceJoursLayout,
          sejourDetailSurplaceJoursRecyclerview);
    }
    // Example: if sejour_detail_surplace_jours_recyclerview is the only absent id, all earlier
    // lookups pass and id ends as that id. The message is then the prefix followed by its full
    // resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
