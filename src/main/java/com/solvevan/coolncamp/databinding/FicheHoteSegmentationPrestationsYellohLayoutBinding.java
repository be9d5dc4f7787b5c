/*
 * Wraps a view tree for the layout fiche_hote_segmentation_prestations_yelloh_layout and holds
 * eleven typed view references: the root RelativeLayout plus ten child views found by id. Seven of
 * those child views are SegmentationLayoutView instances. Both inflate overloads end in bind,
 * which checks the ids in a fixed order. bind then either returns a fully filled binding or throws
 * an error naming the first id that was not found. rootView and mainLayout always refer to the
 * same object, and all fields are final once bind returns.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.custom.SegmentationLayoutView;

/**
 * A view binding class for the layout file fiche_hote_segmentation_prestations_yelloh_layout.xml.
 * This class holds references to all views in the layout.
 */
public final class FicheHoteSegmentationPrestationsYellohLayoutBinding implements ViewBinding {
  /**
   * Holds the same RelativeLayout as mainLayout and backs getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The line on top of the segmentation section
   */
  @NonNull
  public final FrameLayout lineTop;

  /**
   * The top-level layout in the XML file
   */
  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * The help icon of the Prestations section
   */
  @NonNull
  public final ImageView segmentationYellohPrestationsAideImage;

  /**
   * Each of the seven SegmentationLayoutView fields from here down (the season, hebergement,
   * paysagisme and piscine entries) is filled by its own id lookup, and bind fails if any one is
   * missing.
   */
  @NonNull
  public final SegmentationLayoutView segmentationYellohPrestationsBasseSaisonAnimations;

  @NonNull
  public final SegmentationLayoutView segmentationYellohPrestationsBasseSaisonServices;

  @NonNull
  public final SegmentationLayoutView segmentationYellohPrestationsHauteSaisonAnimations;

  @NonNull
  public final SegmentationLayoutView segmentationYellohPrestationsHauteSaisonServices;

  @NonNull
  public final SegmentationLayoutView segmentationYellohPrestationsHebergement;

  /**
   * LinearLayout matched by R.id.segmentation_yelloh_prestations_layout; a view of another type
   * under that id makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout segmentationYellohPrestationsLayout;

  @NonNull
  public final SegmentationLayoutView segmentationYellohPrestationsPaysagisme;

  @NonNull
  public final SegmentationLayoutView segmentationYellohPrestationsPiscine;

  /**
   * Private, so every instance is built by bind after all ten lookups have returned non-null
   * views.
   */
  private FicheHoteSegmentationPrestationsYellohLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout lineTop, @NonNull RelativeLayout mainLayout,
      @NonNull ImageView segmentationYellohPrestationsAideImage,
      @NonNull SegmentationLayoutView segmentationYellohPrestationsBasseSaisonAnimations,
      @NonNull SegmentationLayoutView segmentationYellohPrestationsBasseSaisonServices,
      @NonNull SegmentationLayoutView segmentationYellohPrestationsHauteSaisonAnimations,
      @NonNull SegmentationLayoutView segmentationYellohPrestationsHauteSaisonServices,
      @NonNull SegmentationLayoutView segmentationYellohPrestationsHebergement,
      @NonNull LinearLayout segmentationYellohPrestationsLayout,
      @NonNull SegmentationLayoutView segmentationYellohPrestationsPaysagisme,
      @NonNull SegmentationLayoutView segmentationYellohPrestationsPiscine) {
    this.rootView = rootView;
    this.lineTop = lineTop;
    this.mainLayout = mainLayout;
    this.segmentationYellohPrestationsAideImage = segmentationYellohPrestationsAideImage;
    this.segmentationYellohPrestationsBasseSaisonAnimations = segmentationYellohPrestationsBasseSaisonAnimations;
    this.segmentationYellohPrestationsBasseSaisonServices = segmentationYellohPrestationsBasseSaisonServices;
    this.segmentationYellohPrestationsHauteSaisonAnimations = segmentationYellohPrestationsHauteSaisonAnimations;
    this.segmentationYellohPrestationsHauteSaisonServices = segmentationYellohPrestationsHauteSaisonServices;
    this.segmentationYellohPrestationsHebergement = segmentationYellohPrestationsHebergement;
    this.segmentationYellohPrestationsLayout = segmentationYellohPrestationsLayout;
    this.segmentationYellohPrestationsPaysagisme = segmentationYellohPrestationsPaysagisme;
    this.segmentationYellohPrestationsPiscine = segmentationYellohPrestationsPiscine;
  }

  /**
   * Returns the object also held by mainLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and the caller is
   * left to attach getRoot() itself.
   */
  @NonNull
  public static FicheHoteSegmentationPrestationsYellohLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FicheHoteSegmentationPrestationsYellohLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; false defers
    // attaching to the explicit addView below. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.fiche_hote_segmentation_prestations_yelloh_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Shares bind's checks, so a missing view surfaces as the same NullPointerException whether
    // the caller inflates or binds directly.
    return bind(root);
  }

  @NonNull
  public static FicheHoteSegmentationPrestationsYellohLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id always holds the resource currently being searched, so after any break it names the view
    // that was absent.
    missingId: {
      // line_top is checked before the root is cast, so a missing line_top is reported even when
      // the root is not a RelativeLayout.
      id = R.id.line_top;
      FrameLayout lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      // The cast comes after the first lookup; a root of another type throws ClassCastException
      // here, before any later view is checked.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.segmentation_yelloh_prestations_aide_image;
      ImageView segmentationYellohPrestationsAideImage = ViewBindings.findChildViewById(rootView, id);
      if (segmentationYellohPrestationsAideImage == null) {
        break missingId;
      }

      // From here on, lookup order sets which id is reported: if both basse_saison_animations and
      // piscine are absent, only basse_saison_animations is named, because its check breaks first.
      id = R.id.segmentation_yelloh_prestations_basse_saison_animations;
      SegmentationLayoutView segmentationYellohPrestationsBasseSaisonAnimations = ViewBindings.findChildViewById(rootView, id);
      if (segmentationYellohPrestationsBasseSaisonAnimations == null) {
        break missingId;
      }

      id = R.id.segmentation_yelloh_prestations_basse_saison_services;
      SegmentationLayoutView segmentationYellohPrestationsBasseSaisonServices = ViewBindings.findChildViewById(rootView, id);
      if (segmentationYellohPrestationsBasseSaisonServices == null) {
        break missingId;
      }

      id = R.id.segmentation_yelloh_prestations_haute_saison_animations;
      SegmentationLayoutView segmentationYellohPrestationsHauteSaisonAnimations = ViewBindings.findChildViewById(rootView, id);
      if (segmentationYellohPrestationsHauteSaisonAnimations == null) {
        break missingId;
      }

      id = R.id.segmentation_yelloh_prestations_haute_saison_services;
      SegmentationLayoutView segmentationYellohPrestationsHauteSaisonServices = ViewBindings.findChildViewById(rootView, id);
      if (segmentationYellohPrestationsHauteSaisonServices == null) {
        break missingId;
      }

      id = R.id.segmentation_yelloh_prestations_hebergement;
      SegmentationLayoutView segmentationYellohPrestationsHebergement = ViewBindings.findChildViewById(rootView, id);
      if (segmentationYellohPrestationsHebergement == null) {
        break missingId;
      }

      id = R.id.segmentation_yelloh_prestations_layout;
      LinearLayout segmentationYellohPrestationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (segmentationYellohPrestationsLayout == null) {
        break missingId;
      }

      id = R.id.segmentation_yelloh_prestations_paysagisme;
      SegmentationLayoutView segmentationYellohPrestationsPaysagisme = ViewBindings.findChildViewById(rootView, id);
      if (segmentationYellohPrestationsPaysagisme == null) {
        break missingId;
      }

      id = R.id.segmentation_yelloh_prestations_piscine;
      SegmentationLayoutView segmentationYellohPrestationsPiscine = ViewBindings.findChildViewById(rootView, id);
      if (segmentationYellohPrestationsPiscine == null) {
        break missingId;
      }

      // Runs only when every check above passed; the root is cast again for rootView, matching
      // mainLayout.
      return new FicheHoteSegmentationPrestationsYellohLayoutBinding((RelativeLayout) rootView,
          lineTop, mainLayout, segmentationYellohPrestationsAideImage,
          segmentationYellohPrestationsBasseSaisonAnimations,
          segmentationYellohPrestationsBasseSaisonServices,
          segmentationYellohPrestationsHauteSaisonAnimations,
          segmentationYellohPrestationsHauteSaisonServices,
          segmentationYellohPrestationsHebergement, segmentationYellohPrestationsLayout,
          segmentationYellohPrestationsPaysagisme, segmentationYellohPrestationsPiscine);
    }
    // Converts the failing integer id into a name of the form package:id/entry, for example ending
    // in id/line_top when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
