/*
 * Wraps the sejour_detail_surplace_activites_activite_checkout_activity layout, whose root is a
 * CoordinatorLayout. inflate creates the tree and passes it to bind, which finds each required
 * child by id, binds the two included layouts through LoaderLayoutBinding and
 * ToolbarChevronLeftLayoutBinding, and passes everything to the private constructor. The field
 * sejourDetailSurplaceActivitesActiviteCheckoutActivity is not looked up: it is the root itself,
 * so it and getRoot return the same object. If any child is absent, bind throws, so no binding is
 * ever built with an unset field.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

public final class SejourDetailSurplaceActivitesActiviteCheckoutActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView animationImage;

  @NonNull
  public final TextView calculTextview;

  @NonNull
  public final ConstraintLayout checkoutLayout;

  @NonNull
  public final Button checkoutPayerButton;

  @NonNull
  public final TextView contexteTextview;

  @NonNull
  public final TextView dateTextview;

  /**
   * Holds a nested binding of the included loader layout rather than a View; the toolbar field
   * below works the same way.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final FrameLayout ligne;

  @NonNull
  public final TextView ligneTextview;

  @NonNull
  public final TextView montantTextview;

  @NonNull
  public final TextView prixTextview;

  /**
   * Holds the same object as rootView, so it and getRoot are interchangeable.
   */
  @NonNull
  public final CoordinatorLayout sejourDetailSurplaceActivitesActiviteCheckoutActivity;

  @NonNull
  public final TextView titreTextview;

  @NonNull
  public final TextView validiteStatusTextview;

  /**
   * Called only from bind, once all fourteen lookups have succeeded.
   */
  private SejourDetailSurplaceActivitesActiviteCheckoutActivityBinding(
      @NonNull CoordinatorLayout rootView, @NonNull ImageView animationImage,
      @NonNull TextView calculTextview, @NonNull ConstraintLayout checkoutLayout,
      @NonNull Button checkoutPayerButton, @NonNull TextView contexteTextview,
      @NonNull TextView dateTextview, @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout, @NonNull FrameLayout ligne,
      @NonNull TextView ligneTextview, @NonNull TextView montantTextview,
      @NonNull TextView prixTextview,
      @NonNull CoordinatorLayout sejourDetailSurplaceActivitesActiviteCheckoutActivity,
      @NonNull TextView titreTextview, @NonNull TextView validiteStatusTextview) {
    this.rootView = rootView;
    this.animationImage = animationImage;
    this.calculTextview = calculTextview;
    this.checkoutLayout = checkoutLayout;
    this.checkoutPayerButton = checkoutPayerButton;
    this.contexteTextview = contexteTextview;
    this.dateTextview = dateTextview;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.ligne = ligne;
    this.ligneTextview = ligneTextview;
    this.montantTextview = montantTextview;
    this.prixTextview = prixTextview;
    this.sejourDetailSurplaceActivitesActiviteCheckoutActivity = sejourDetailSurplaceActivitesActiviteCheckoutActivity;
    this.titreTextview = titreTextview;
    this.validiteStatusTextview = validiteStatusTextview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SejourDetailSurplaceActivitesActiviteCheckoutActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailSurplaceActivitesActiviteCheckoutActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the layout root is returned; a given parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.sejour_detail_surplace_activites_activite_checkout_activity, parent, false);
    // parent must be non-null when attaching, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after an attach, the root remains in parent.
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout; it is cast twice, once for the field named after the
   * layout and once for the root.
   */
  @NonNull
  public static SejourDetailSurplaceActivitesActiviteCheckoutActivityBinding bind(
      @NonNull View rootView) {
    // Each missing view breaks out with its id, reported below.
    int id;
    // Lookups run in this order, and the first absent one breaks out with id holding its value, so
    // later ids are never checked.
    missingId: {
      id = R.id.animation_image;
      ImageView animationImage = ViewBindings.findChildViewById(rootView, id);
      if (animationImage == null) {
        break missingId;
      }

      id = R.id.calcul_textview;
      TextView calculTextview = ViewBindings.findChildViewById(rootView, id);
      if (calculTextview == null) {
        break missingId;
      }

      id = R.id.checkout_layout;
      ConstraintLayout checkoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkoutLayout == null) {
        break missingId;
      }

      id = R.id.checkout_payer_button;
      Button checkoutPayerButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutPayerButton == null) {
        break missingId;
      }

      id = R.id.contexte_textview;
      TextView contexteTextview = ViewBindings.findChildViewById(rootView, id);
      if (contexteTextview == null) {
        break missingId;
      }

      id = R.id.date_textview;
      TextView dateTextview = ViewBindings.findChildViewById(rootView, id);
      if (dateTextview == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The included view is bound at once, and an exception from that bind propagates out of this
      // method.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.ligne;
      FrameLayout ligne = ViewBindings.findChildViewById(rootView, id);
      if (ligne == null) {
        break missingId;
      }

      id = R.id.ligne_textview;
      TextView ligneTextview = ViewBindings.findChildViewById(rootView, id);
      if (ligneTextview == null) {
        break missingId;
      }

      id = R.id.montant_textview;
      TextView montantTextview = ViewBindings.findChildViewById(rootView, id);
      if (montantTextview == null) {
        break missingId;
      }

      id = R.id.prix_textview;
      TextView prixTextview = ViewBindings.findChildViewById(rootView, id);
      if (prixTextview == null) {
        break missingId;
      }

      // Neither a lookup nor a change to id happens here, because the root is the view for this
      // field. A root of another class throws ClassCastException at this cast, before
      // titre_textview is looked up.
      CoordinatorLayout sejourDetailSurplaceActivitesActiviteCheckoutActivity = (CoordinatorLayout) rootView;

      id = R.id.titre_textview;
      TextView titreTextview = ViewBindings.findChildViewById(rootView, id);
      if (titreTextview == null) {
        break missingId;
      }

      id = R.id.validite_status_textview;
      TextView validiteStatusTextview = ViewBindings.findChildViewById(rootView, id);
      if (validiteStatusTextview == null) {
        break missingId;
      }

      // Reached only if every lookup above succeeded.
      return new SejourDetailSurplaceActivitesActiviteCheckoutActivityBinding((CoordinatorLayout) rootView,
          animationImage, calculTextview, checkoutLayout, checkoutPayerButton, contexteTextview,
          dateTextview, binding_includeLoaderLayout, binding_includeToolbarLayout, ligne,
          ligneTextview, montantTextview, prixTextview,
          sejourDetailSurplaceActivitesActiviteCheckoutActivity, titreTextview,
          validiteStatusTextview);
    }
    // For example, if ligne is absent, the loader and toolbar bindings already made are discarded,
    // id is R.id.ligne, and the name has the form package:id/ligne.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException carrying that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
