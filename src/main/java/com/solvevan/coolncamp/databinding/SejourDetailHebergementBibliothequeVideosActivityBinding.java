/*
 * Binds the video library screen's views to typed fields: a close button, a video image, a title,
 * a play thumbnail and a SliderLayout. inflate creates the layout and gives its root to bind,
 * which finds each child by id and throws on the first one missing, so no field of a returned
 * binding is null. The root RelativeLayout is also exposed as the video content field.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.glide.slider.library.SliderLayout;
import com.solvevan.coolncamp.R;

/**
 * Instances exist only via bind; the private constructor just stores views that bind has already
 * found.
 */
public final class SejourDetailHebergementBibliothequeVideosActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton sejourDetailHebergementBibliothequeClose;

  @NonNull
  public final ImageView sejourDetailHebergementBibliothequeVideo;

  /**
   * The same RelativeLayout as rootView, taken from the root by a cast rather than by child
   * lookup.
   */
  @NonNull
  public final RelativeLayout sejourDetailHebergementBibliothequeVideoContent;

  @NonNull
  public final SliderLayout sejourDetailHebergementBibliothequeVideoSlider;

  @NonNull
  public final TextView sejourDetailHebergementBibliothequeVideoTitre;

  @NonNull
  public final ImageView sejourDetailHebergementThumbnailPlay;

  private SejourDetailHebergementBibliothequeVideosActivityBinding(
      @NonNull RelativeLayout rootView,
      @NonNull ImageButton sejourDetailHebergementBibliothequeClose,
      @NonNull ImageView sejourDetailHebergementBibliothequeVideo,
      @NonNull RelativeLayout sejourDetailHebergementBibliothequeVideoContent,
      @NonNull SliderLayout sejourDetailHebergementBibliothequeVideoSlider,
      @NonNull TextView sejourDetailHebergementBibliothequeVideoTitre,
      @NonNull ImageView sejourDetailHebergementThumbnailPlay) {
    this.rootView = rootView;
    this.sejourDetailHebergementBibliothequeClose = sejourDetailHebergementBibliothequeClose;
    this.sejourDetailHebergementBibliothequeVideo = sejourDetailHebergementBibliothequeVideo;
    this.sejourDetailHebergementBibliothequeVideoContent = sejourDetailHebergementBibliothequeVideoContent;
    this.sejourDetailHebergementBibliothequeVideoSlider = sejourDetailHebergementBibliothequeVideoSlider;
    this.sejourDetailHebergementBibliothequeVideoTitre = sejourDetailHebergementBibliothequeVideoTitre;
    this.sejourDetailHebergementThumbnailPlay = sejourDetailHebergementThumbnailPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated detached and without layout parameters from a
   * container.
   */
  @NonNull
  public static SejourDetailHebergementBibliothequeVideosActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SejourDetailHebergementBibliothequeVideosActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, the view bind expects; with true it
    // would return the parent.
    View root = inflater.inflate(R.layout.sejour_detail_hebergement_bibliotheque_videos_activity, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below and stop at the first missing view, whose id alone appears in
   * the exception.
   */
  @NonNull
  public static SejourDetailHebergementBibliothequeVideosActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // The close button shares its id name with the photo library binding, so both resolve to the
      // same R.id constant. Each binding searches only its own root.
      id = R.id.sejour_detail_hebergement_bibliotheque_close;
      ImageButton sejourDetailHebergementBibliothequeClose = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHebergementBibliothequeClose == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_bibliotheque_video;
      ImageView sejourDetailHebergementBibliothequeVideo = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHebergementBibliothequeVideo == null) {
        break missingId;
      }

      // The root is not among the children that the lookup searches, so it is cast. A root of
      // another type fails here with ClassCastException once the first two lookups succeed.
      RelativeLayout sejourDetailHebergementBibliothequeVideoContent = (RelativeLayout) rootView;

      id = R.id.sejour_detail_hebergement_bibliotheque_video_slider;
      SliderLayout sejourDetailHebergementBibliothequeVideoSlider = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHebergementBibliothequeVideoSlider == null) {
        break missingId;
      }

      id = R.id.sejour_detail_hebergement_bibliotheque_video_titre;
      TextView sejourDetailHebergementBibliothequeVideoTitre = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHebergementBibliothequeVideoTitre == null) {
        break missingId;
      }

      // Last lookup: if it fails, id holds R.id.sejour_detail_hebergement_thumbnail_play and the
      // message names that resource.
      id = R.id.sejour_detail_hebergement_thumbnail_play;
      ImageView sejourDetailHebergementThumbnailPlay = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailHebergementThumbnailPlay == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view; the root and content fields get the
      // same object.
      return new SejourDetailHebergementBibliothequeVideosActivityBinding((RelativeLayout) rootView,
          sejourDetailHebergementBibliothequeClose, sejourDetailHebergementBibliothequeVideo,
          sejourDetailHebergementBibliothequeVideoContent, sejourDetailHebergementBibliothequeVideoSlider,
          sejourDetailHebergementBibliothequeVideoTitre, sejourDetailHebergementThumbnailPlay);
    }
    // Gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
