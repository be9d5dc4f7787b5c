/*
 * Gives typed references to the home_messejours_add_sejour_activity layout: a LinearLayout root
 * with two text inputs and a button, plus bindings for an included loader layout and an included
 * toolbar layout. inflate builds the tree and calls bind, the only caller of the private
 * constructor. bind looks up eight ids in a fixed order, binding each include as soon as it is
 * found. It throws a NullPointerException naming the first missing id. Fields are final and set
 * once.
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

/**
 * A view binding class for the layout resource {@code home_messejours_add_sejour_activity.xml}.
 * <p>
 * This class does not require a reference to a view parent when it is inflated from a resource id,
 * but the view returned from {@code getRoot()} must be added to a view parent by the receiver.
 */
public final class HomeMessejoursAddSejourActivityBinding implements ViewBinding {

  /**
   * Called only from bind after all eight lookups succeeded, so every field is non-null.
   */
  private HomeMessejoursAddSejourActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button homeMessejoursAddSejourAddButton,
      @NonNull TextInputEditText homeMessejoursAddSejourDossierTextinput,
      @NonNull TextInputLayout homeMessejoursAddSejourDossierTextinputLayout,
      @NonNull LinearLayout homeMessejoursAddSejourLayout,
      @NonNull TextInputEditText homeMessejoursAddSejourNomTextinput,
      @NonNull TextInputLayout homeMessejoursAddSejourNomTextinputLayout,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout) {
    this.rootView = rootView;
    this.homeMessejoursAddSejourAddButton = homeMessejoursAddSejourAddButton;
    this.homeMessejoursAddSejourDossierTextinput = homeMessejoursAddSejourDossierTextinput;
    this.homeMessejoursAddSejourDossierTextinputLayout = homeMessejoursAddSejourDossierTextinputLayout;
    this.homeMessejoursAddSejourLayout = homeMessejoursAddSejourLayout;
    this.homeMessejoursAddSejourNomTextinput = homeMessejoursAddSejourNomTextinput;
    this.homeMessejoursAddSejourNomTextinputLayout = homeMessejoursAddSejourNomTextinputLayout;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
  }

  /**
   * Returns the LinearLayout passed to bind, which the receiver must add to a parent itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button homeMessejoursAddSejourAddButton;

  /**
   * The edit text and its TextInputLayout are looked up separately by their own ids and kept as
   * two fields, so each id must exist in the layout with its own type.
   */
  @NonNull
  public final TextInputEditText homeMessejoursAddSejourDossierTextinput;

  @NonNull
  public final TextInputLayout homeMessejoursAddSejourDossierTextinputLayout;

  @NonNull
  public final LinearLayout homeMessejoursAddSejourLayout;

  @NonNull
  public final TextInputEditText homeMessejoursAddSejourNomTextinput;

  @NonNull
  public final TextInputLayout homeMessejoursAddSejourNomTextinputLayout;

  /**
   * These are nested bindings, not raw views; the loader's and toolbar's own views are reached
   * through these objects.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  /**
   * With no parent, the root is unattached and gets no layout params from a container.
   */
  @NonNull
  public static HomeMessejoursAddSejourActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMessejoursAddSejourActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives layout params that match parent.
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.home_messejours_add_sejour_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for the final cast, and each id must resolve to a view of the
   * type it is cast to, or a ClassCastException is thrown.
   */
  @NonNull
  public static HomeMessejoursAddSejourActivityBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that it still names the failing id once a break leaves the
    // block.
    int id;
    missingId: {
      id = R.id.home_messejours_add_sejour_add_button;
      Button homeMessejoursAddSejourAddButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAddSejourAddButton == null) {
        break missingId;
      }

      id = R.id.home_messejours_add_sejour_dossier_textinput;
      TextInputEditText homeMessejoursAddSejourDossierTextinput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAddSejourDossierTextinput == null) {
        break missingId;
      }

      id = R.id.home_messejours_add_sejour_dossier_textinput_layout;
      TextInputLayout homeMessejoursAddSejourDossierTextinputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAddSejourDossierTextinputLayout == null) {
        break missingId;
      }

      id = R.id.home_messejours_add_sejour_layout;
      LinearLayout homeMessejoursAddSejourLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAddSejourLayout == null) {
        break missingId;
      }

      id = R.id.home_messejours_add_sejour_nom_textinput;
      TextInputEditText homeMessejoursAddSejourNomTextinput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAddSejourNomTextinput == null) {
        break missingId;
      }

      id = R.id.home_messejours_add_sejour_nom_textinput_layout;
      TextInputLayout homeMessejoursAddSejourNomTextinputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursAddSejourNomTextinputLayout == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, so if the toolbar lookup after it fails, this
      // binding is built and then discarded.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      // Reaching here means all eight ids resolved, so only the root cast remains as a check.
      return new HomeMessejoursAddSejourActivityBinding((LinearLayout) rootView,
          homeMessejoursAddSejourAddButton, homeMessejoursAddSejourDossierTextinput,
          homeMessejoursAddSejourDossierTextinputLayout, homeMessejoursAddSejourLayout,
          homeMessejoursAddSejourNomTextinput, homeMessejoursAddSejourNomTextinputLayout,
          binding_includeLoaderLayout, binding_includeToolbarLayout);
    }
    // For example, a missing nom text input leaves id at
    // R.id.home_messejours_add_sejour_nom_textinput, and getResourceName puts its full name,
    // ending in id/home_messejours_add_sejour_nom_textinput, into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
