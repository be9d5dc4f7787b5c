/*
 * Binds the home_dynamique_choix_sejours_concomittants_fragment layout: a ConstraintLayout root
 * holding an image, an AccesRapideButtonView and a RecyclerView. bind treats the root itself as
 * choixSejoursContent, then finds the other three views by id in order, throwing a
 * NullPointerException naming the first missing id. The binding only holds references and sets
 * nothing on the views.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.custom.AccesRapideButtonView;

public final class HomeDynamiqueChoixSejoursConcomittantsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, since the root carries this id.
   */
  @NonNull
  public final ConstraintLayout choixSejoursContent;

  @NonNull
  public final ImageView choixSejoursImage;

  @NonNull
  public final AccesRapideButtonView choixSejoursMesResertionsButton;

  @NonNull
  public final RecyclerView choixSejoursRecyclerView;

  private HomeDynamiqueChoixSejoursConcomittantsFragmentBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout choixSejoursContent,
      @NonNull ImageView choixSejoursImage,
      @NonNull AccesRapideButtonView choixSejoursMesResertionsButton,
      @NonNull RecyclerView choixSejoursRecyclerView) {
    this.rootView = rootView;
    this.choixSejoursContent = choixSejoursContent;
    this.choixSejoursImage = choixSejoursImage;
    this.choixSejoursMesResertionsButton = choixSejoursMesResertionsButton;
    this.choixSejoursRecyclerView = choixSejoursRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDynamiqueChoixSejoursConcomittantsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDynamiqueChoixSejoursConcomittantsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the ConstraintLayout root rather than parent,
    // which bind then casts.
    View root = inflater.inflate(R.layout.home_dynamique_choix_sejours_concomittants_fragment,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDynamiqueChoixSejoursConcomittantsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Comes before the first id assignment; Java's definite-assignment rules accept this because
      // every break follows an assignment to id. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout choixSejoursContent = (ConstraintLayout) rootView;

      id = R.id.choix_sejours_image;
      ImageView choixSejoursImage = ViewBindings.findChildViewById(rootView, id);
      if (choixSejoursImage == null) {
        break missingId;
      }

      id = R.id.choix_sejours_mes_resertions_button;
      // The generic findChildViewById takes its type from the target variable, so a view of
      // another class under this id would fail with ClassCastException rather than return null.
      AccesRapideButtonView choixSejoursMesResertionsButton = ViewBindings.findChildViewById(rootView, id);
      if (choixSejoursMesResertionsButton == null) {
        break missingId;
      }

      id = R.id.choix_sejours_recyclerView;
      RecyclerView choixSejoursRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (choixSejoursRecyclerView == null) {
        break missingId;
      }

      return new HomeDynamiqueChoixSejoursConcomittantsFragmentBinding((ConstraintLayout) rootView,
          choixSejoursContent, choixSejoursImage, choixSejoursMesResertionsButton,
          choixSejoursRecyclerView);
    }
    // Reached only by a break, when id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
