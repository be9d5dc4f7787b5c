/*
 * Binds the profil_immatriculations_activity layout, whose root is a LinearLayout, to typed
 * fields. inflate builds the tree and hands its root to bind, which finds each required view by
 * id, wraps the two included layouts in their own binding classes, and then calls the private
 * constructor. The included loader and toolbar views are exposed as LoaderLayoutBinding and
 * ToolbarChevronLeftLayoutBinding objects rather than as raw views. The button, TextView, inner
 * LinearLayout, RecyclerView and TextInputEditText are stored directly. A lookup that comes back
 * null ends bind with a NullPointerException naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.solvevan.coolncamp.R;

public final class ProfilImmatriculationsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the view found under include_loader_layout; views inside that include are reached
   * through this nested binding rather than through this class.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final Button profilImmatriculationsAjouterButton;

  @NonNull
  public final TextView profilImmatriculationsAucuneImmatriculationTextview;

  /**
   * Refers to the root LinearLayout itself, the same object as rootView.
   */
  @NonNull
  public final LinearLayout profilImmatriculationsContent;

  @NonNull
  public final LinearLayout profilImmatriculationsLayout;

  @NonNull
  public final RecyclerView profilImmatriculationsRecyclerview;

  @NonNull
  public final TextInputEditText profilNewImmatriculation;

  private ProfilImmatriculationsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull Button profilImmatriculationsAjouterButton,
      @NonNull TextView profilImmatriculationsAucuneImmatriculationTextview,
      @NonNull LinearLayout profilImmatriculationsContent,
      @NonNull LinearLayout profilImmatriculationsLayout,
      @NonNull RecyclerView profilImmatriculationsRecyclerview,
      @NonNull TextInputEditText profilNewImmatriculation) {
    this.rootView = rootView;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.profilImmatriculationsAjouterButton = profilImmatriculationsAjouterButton;
    this.profilImmatriculationsAucuneImmatriculationTextview = profilImmatriculationsAucuneImmatriculationTextview;
    this.profilImmatriculationsContent = profilImmatriculationsContent;
    this.profilImmatriculationsLayout = profilImmatriculationsLayout;
    this.profilImmatriculationsRecyclerview = profilImmatriculationsRecyclerview;
    this.profilNewImmatriculation = profilNewImmatriculation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilImmatriculationsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout parameters from one and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilImmatriculationsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent; addView
    // then attaches it only when asked.
    View root = inflater.inflate(R.layout.profil_immatriculations_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilImmatriculationsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The nested binding is made as soon as its include is found. Ids are then tried in field
      // order, so if both the button and the RecyclerView are absent, the message names
      // profil_immatriculations_ajouter_button.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.profil_immatriculations_ajouter_button;
      Button profilImmatriculationsAjouterButton = ViewBindings.findChildViewById(rootView, id);
      if (profilImmatriculationsAjouterButton == null) {
        break missingId;
      }

      id = R.id.profil_immatriculations_aucune_immatriculation_textview;
      TextView profilImmatriculationsAucuneImmatriculationTextview = ViewBindings.findChildViewById(rootView, id);
      if (profilImmatriculationsAucuneImmatriculationTextview == null) {
        break missingId;
      }

      // This field is the root, so it is cast, not searched for; a root of another type throws
      // ClassCastException here once the four views above were found.
      LinearLayout profilImmatriculationsContent = (LinearLayout) rootView;

      id = R.id.profil_immatriculations_layout;
      LinearLayout profilImmatriculationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilImmatriculationsLayout == null) {
        break missingId;
      }

      id = R.id.profil_immatriculations_recyclerview;
      RecyclerView profilImmatriculationsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (profilImmatriculationsRecyclerview == null) {
        break missingId;
      }

      id = R.id.profil_new_immatriculation;
      TextInputEditText profilNewImmatriculation = ViewBindings.findChildViewById(rootView, id);
      if (profilNewImmatriculation == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed, so every @NonNull field is filled.
      return new ProfilImmatriculationsActivityBinding((LinearLayout) rootView,
          binding_includeLoaderLayout, binding_includeToolbarLayout,
          profilImmatriculationsAjouterButton, profilImmatriculationsAucuneImmatriculationTextview,
          profilImmatriculationsContent, profilImmatriculationsLayout,
          profilImmatriculationsRecyclerview, profilNewImmatriculation);
    }
    // id still holds the last value assigned before the break, which is the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
