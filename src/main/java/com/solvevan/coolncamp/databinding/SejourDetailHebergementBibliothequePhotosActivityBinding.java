/*
 * Binds the photo library screen's views to typed fields: a close button, a photo image, two
 * navigation buttons and a SliderLayout. inflate builds the layout and passes its root to bind,
 * which finds each child by id and throws if any is missing, so a returned binding has no null
 * fields. The root ConstraintLayout also serves as the photo content field.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.glide.slider.library.SliderLayout;
import com.solvevan.coolncamp.R;

/**
 * Created only through bind; the constructor is private and does no checks of its own.
 */
public final class SejourDetailHebergementBibliothequePhotosActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton sejourDetailHebergementBibliothequeClose;

  @NonNull
  public final ImageView sejourDetailHebergementBibliothequePhoto;

  /**
   * Same object as rootView, assigned from the root by a cast rather than found among its
   * children.
   */
  @NonNull
  public final ConstraintLayout sejourDetailHebergementBibliothequePhotoContent;

  @NonNull
  public final ImageButton sejourDetailHebergementBibliothequePhotoNavLeft;

  @NonNull
  public final ImageButton sejourDetailHebergementBibliothequePhotoNavRight;

  @NonNull
  public final SliderLayout sejourDetailHebergementBibliothequePhotoSlider;

  private SejourDetailHebergementBibliothequePhotosActivityBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageButton sejourDetailHebergementBibliothequeClose,
      @NonNull ImageView sejourDetailHebergementBibliothequePhoto,
      @NonNull ConstraintLayout sejourDetailHebergementBibliothequePhotoContent,
      @NonNull ImageButton sejourDetailHebergementBibliothequePhotoNavLeft,
      @NonNull ImageButton sejourDetailHebergementBibliothequePhotoNavRight,
      @NonNull SliderLayout sejourDetailHebergementBibliothequePhotoSlider) {
    this.rootView = rootView;
    this.sejourDetailHebergementBibliothequeClose = sejourDetailHebergementBibliothequeClose;
    this.sejourDetailHebergementBibliothequePhoto = sejourDetailHebergementBibliothequePhoto;
    this.sejourDetailHebergementBibliothequePhotoContent = sejourDetailHebergementBibliothequePhotoContent;
    this.sejourDetailHebergementBibliothequePhotoNavLeft = sejourDetailHebergementBibliothequePhotoNavLeft;
    this.sejourDetailHebergementBibliothequePhotoNavRight = sejourDetailHebergementBibliothequePhotoNavRight;
    this.sejourDetailHebergementBibliothequePhotoSlider = sejourDetailHebergementBibliothequePhotoSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without parent layout parameters, so the caller must add getRoot() to a
   * container.
   */
  @NonNull
  public static SejourDetailHebergementBibliothequePhotosActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailHebergementBibliothequePhotosActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, since LayoutInflater returns the parent when
    // attaching; attaching is done below instead.
    View root = inflater.inflate(R.layout.sejour_detail_hebergement_bibliotheque_photos_activity, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in the order below. The first missing one ends the search and is the only
   * one named in the exception.
   */
  @NonNull
  public static SejourDetailHebergementBibliothequePhotosActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it identifies the view that was not
      // found.
      id = R.id.sejour_detail_hebergement_bibliotheque_close;
      ImageButton sejourDetailHebergementBibliothequeClose = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHebergementBibliothequeClose == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_bibliotheque_photo;
      ImageView sejourDetailHebergementBibliothequePhoto = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHebergementBibliothequePhoto == null) {
        break missingId;
      }

      // The content view is the root itself, which the child search does not visit, so it is cast.
      // A root that is not a ConstraintLayout fails here with ClassCastException once the first
      // two lookups have succeeded.
      ConstraintLayout sejourDetailHebergementBibliothequePhotoContent = (ConstraintLayout) rootView;

      id = R.id.sejour_detail_hebergement_bibliotheque_photo_nav_left;
      ImageButton sejourDetailHebergementBibliothequePhotoNavLeft = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHebergementBibliothequePhotoNavLeft == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_bibliotheque_photo_nav_right;
      ImageButton sejourDetailHebergementBibliothequePhotoNavRight = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHebergementBibliothequePhotoNavRight == null) {
        break missingId;
      }

      // A view under this id that is not a SliderLayout fails with ClassCastException at this
      // assignment, not with the missing-view message.
      id = R.id.sejour_detail_hebergement_bibliotheque_photo_slider;
      SliderLayout sejourDetailHebergementBibliothequePhotoSlider = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHebergementBibliothequePhotoSlider == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root field and the content field receive
      // the same object.
      return new SejourDetailHebergementBibliothequePhotosActivityBinding((ConstraintLayout) rootView,
          sejourDetailHebergementBibliothequeClose, sejourDetailHebergementBibliothequePhoto,
          sejourDetailHebergementBibliothequePhotoContent, sejourDetailHebergementBibliothequePhotoNavLeft,
          sejourDetailHebergementBibliothequePhotoNavRight, sejourDetailHebergementBibliothequePhotoSlider);
    }
    // Converts the id into its full resource name, package:type/entry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
