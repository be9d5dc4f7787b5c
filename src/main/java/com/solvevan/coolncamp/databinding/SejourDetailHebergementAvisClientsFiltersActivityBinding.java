/*
 * Holds direct references to the views of the
 * sejour_detail_hebergement_avis_clients_filters_activity layout, including the app's own
 * FilterCriteriaView and FlowLayout widgets. Both inflate overloads build the tree and pass its
 * root to bind. bind looks up ten ids in a fixed order, wrapping the two included layouts in their
 * own bindings, and passes everything to the private constructor. The first lookup that returns
 * null ends bind with a NullPointerException naming that view, so a returned instance always has
 * every field set.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.custom.FilterCriteriaView;
import com.solvevan.coolncamp.views.util.FlowLayout;

public final class SejourDetailHebergementAvisClientsFiltersActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts it to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding for the included loader layout, built from the view found under include_loader_layout.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * Binding for the included toolbar, typed as ToolbarCloseLayoutBinding here, whereas the reviews
   * screen binding uses ToolbarChevronLeftLayoutBinding under the same include id.
   */
  @NonNull
  public final ToolbarCloseLayoutBinding includeToolbarLayout;

  /**
   * Typed as FilterCriteriaView, so the view under this id must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FilterCriteriaView sejourDetailHerbergementAvisClientsFiltreEmplacement;

  @NonNull
  public final RecyclerView sejourDetailHerbergementAvisClientsFiltreLangueRecyclerview;

  @NonNull
  public final FilterCriteriaView sejourDetailHerbergementAvisClientsFiltreLocation;

  @NonNull
  public final Button sejourDetailHerbergementAvisClientsFiltreRechercherButton;

  /**
   * Declared as TextView, so any TextView subclass under this id also satisfies the binding.
   */
  @NonNull
  public final TextView sejourDetailHerbergementAvisClientsFiltreResetButton;

  /**
   * Typed as FlowLayout, so the layout must use that class or a subclass for this id.
   */
  @NonNull
  public final FlowLayout sejourDetailHerbergementAvisClientsFiltreTypeHebergementLayout;

  @NonNull
  public final LinearLayout sejourDetailHerbergementAvisClientsFiltresLayout;

  @NonNull
  public final LinearLayout sejourDetailHerbergementAvisClientsGeneralLayout;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private SejourDetailHebergementAvisClientsFiltersActivityBinding(
      @NonNull RelativeLayout rootView, @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarCloseLayoutBinding includeToolbarLayout,
      @NonNull FilterCriteriaView sejourDetailHerbergementAvisClientsFiltreEmplacement,
      @NonNull RecyclerView sejourDetailHerbergementAvisClientsFiltreLangueRecyclerview,
      @NonNull FilterCriteriaView sejourDetailHerbergementAvisClientsFiltreLocation,
      @NonNull Button sejourDetailHerbergementAvisClientsFiltreRechercherButton,
      @NonNull TextView sejourDetailHerbergementAvisClientsFiltreResetButton,
      @NonNull FlowLayout sejourDetailHerbergementAvisClientsFiltreTypeHebergementLayout,
      @NonNull LinearLayout sejourDetailHerbergementAvisClientsFiltresLayout,
      @NonNull LinearLayout sejourDetailHerbergementAvisClientsGeneralLayout) {
    this.rootView = rootView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.sejourDetailHerbergementAvisClientsFiltreEmplacement = sejourDetailHerbergementAvisClientsFiltreEmplacement;
    this.sejourDetailHerbergementAvisClientsFiltreLangueRecyclerview = sejourDetailHerbergementAvisClientsFiltreLangueRecyclerview;
    this.sejourDetailHerbergementAvisClientsFiltreLocation = sejourDetailHerbergementAvisClientsFiltreLocation;
    this.sejourDetailHerbergementAvisClientsFiltreRechercherButton = sejourDetailHerbergementAvisClientsFiltreRechercherButton;
    this.sejourDetailHerbergementAvisClientsFiltreResetButton = sejourDetailHerbergementAvisClientsFiltreResetButton;
    this.sejourDetailHerbergementAvisClientsFiltreTypeHebergementLayout = sejourDetailHerbergementAvisClientsFiltreTypeHebergementLayout;
    this.sejourDetailHerbergementAvisClientsFiltresLayout = sejourDetailHerbergementAvisClientsFiltresLayout;
    this.sejourDetailHerbergementAvisClientsGeneralLayout = sejourDetailHerbergementAvisClientsGeneralLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent layout params are applied and the root is left detached
   * for the caller to place.
   */
  @NonNull
  public static SejourDetailHebergementAvisClientsFiltersActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it.
   * Inflation itself never attaches, so the returned root is always the layout's own top view.
   */
  @NonNull
  public static SejourDetailHebergementAvisClientsFiltersActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sejour_detail_hebergement_avis_clients_filters_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first missing view. Earlier lookups are simply dropped, including any nested
   * include binding already built.
   */
  @NonNull
  public static SejourDetailHebergementAvisClientsFiltersActivityBinding bind(
      @NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the error lines, with id left on the failed lookup. For
    // example, a missing filtre_location id is reported after the loader, toolbar, emplacement and
    // langue recycler lookups have all succeeded.
    missingId: {
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // Built only after the include's root is found, so the nested bind never receives null.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      ToolbarCloseLayoutBinding binding_includeToolbarLayout = ToolbarCloseLayoutBinding.bind(includeToolbarLayout);

      // Each result is cast to its declared type on assignment. A view of the wrong class under
      // this id causes ClassCastException rather than the missing-view message.
      id = R.id.sejour_detail_herbergement_avis_clients_filtre_emplacement;
      FilterCriteriaView sejourDetailHerbergementAvisClientsFiltreEmplacement = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsFiltreEmplacement == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_filtre_langue_recyclerview;
      RecyclerView sejourDetailHerbergementAvisClientsFiltreLangueRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsFiltreLangueRecyclerview == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_filtre_location;
      FilterCriteriaView sejourDetailHerbergementAvisClientsFiltreLocation = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsFiltreLocation == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_filtre_rechercher_button;
      Button sejourDetailHerbergementAvisClientsFiltreRechercherButton = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsFiltreRechercherButton == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_filtre_reset_button;
      TextView sejourDetailHerbergementAvisClientsFiltreResetButton = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsFiltreResetButton == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_filtre_type_hebergement_layout;
      FlowLayout sejourDetailHerbergementAvisClientsFiltreTypeHebergementLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsFiltreTypeHebergementLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_filtres_layout;
      LinearLayout sejourDetailHerbergementAvisClientsFiltresLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsFiltresLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_herbergement_avis_clients_general_layout;
      LinearLayout sejourDetailHerbergementAvisClientsGeneralLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHerbergementAvisClientsGeneralLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups have succeeded. The cast assumes a RelativeLayout root.
      return new SejourDetailHebergementAvisClientsFiltersActivityBinding((RelativeLayout) rootView,
          binding_includeLoaderLayout, binding_includeToolbarLayout,
          sejourDetailHerbergementAvisClientsFiltreEmplacement,
          sejourDetailHerbergementAvisClientsFiltreLangueRecyclerview,
          sejourDetailHerbergementAvisClientsFiltreLocation,
          sejourDetailHerbergementAvisClientsFiltreRechercherButton,
          sejourDetailHerbergementAvisClientsFiltreResetButton,
          sejourDetailHerbergementAvisClientsFiltreTypeHebergementLayout,
          sejourDetailHerbergementAvisClientsFiltresLayout,
          sejourDetailHerbergementAvisClientsGeneralLayout);
    }
    // Converts the failed numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
