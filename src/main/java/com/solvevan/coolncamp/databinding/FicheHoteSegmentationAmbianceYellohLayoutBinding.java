/*
 * Wraps a view tree for the layout fiche_hote_segmentation_ambiance_yelloh_layout and holds
 * thirteen typed view references: the root RelativeLayout plus twelve child views found by id.
 * Both inflate overloads end in bind, which checks each id in a fixed order. bind either builds
 * the binding or throws an error naming the first id it could not find. The root serves as both
 * rootView and mainLayout, so those two fields always hold the same object. Every reference is
 * final and set once by the private constructor, so a binding never changes after bind returns.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.custom.SegmentationLayoutView;

/**
 * A view binding class for the layout file fiche_hote_segmentation_ambiance_yelloh_layout.xml.
 * This class holds references to all views in the layout.
 */
public final class FicheHoteSegmentationAmbianceYellohLayoutBinding implements ViewBinding {
  /**
   * Holds the same RelativeLayout as mainLayout and backs getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The top-level layout in the XML file
   */
  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * The help icon of the Ambiance section
   */
  @NonNull
  public final ImageView segmentationYellohAmbianceAideImage;

  /**
   * Text view found by R.id.segmentation_yelloh_ambiance_club among the root's descendants; bind
   * throws rather than build a binding without it.
   */
  @NonNull
  public final TextView segmentationYellohAmbianceClub;

  /**
   * The icon in the Ambiance section
   */
  @NonNull
  public final ImageView segmentationYellohAmbianceImage;

  /**
   * Container matched by R.id.segmentation_yelloh_ambiance_layout; it must be a LinearLayout, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout segmentationYellohAmbianceLayout;

  /**
   * Text view found by R.id.segmentation_yelloh_ambiance_relax; it is required like every other
   * looked-up view.
   */
  @NonNull
  public final TextView segmentationYellohAmbianceRelax;

  /**
   * The title of the Ambiance section
   */
  @NonNull
  public final TextView segmentationYellohAmbianceTitre;

  /**
   * The four SegmentationLayoutView fields (babies, juniors, kids, teens) each come from their own
   * id lookup, and none of them may be absent.
   */
  @NonNull
  public final SegmentationLayoutView segmentationYellohEnfantsBabies;

  @NonNull
  public final SegmentationLayoutView segmentationYellohEnfantsJuniors;

  @NonNull
  public final SegmentationLayoutView segmentationYellohEnfantsKids;

  /**
   * LinearLayout matched by R.id.segmentation_yelloh_enfants_layout; it is required like its
   * sibling ambiance layout.
   */
  @NonNull
  public final LinearLayout segmentationYellohEnfantsLayout;

  @NonNull
  public final SegmentationLayoutView segmentationYellohEnfantsTeens;

  /**
   * The title of the Enfants section
   */
  @NonNull
  public final TextView segmentationYellohEnfantsTitre;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private FicheHoteSegmentationAmbianceYellohLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainLayout, @NonNull ImageView segmentationYellohAmbianceAideImage,
      @NonNull TextView segmentationYellohAmbianceClub,
      @NonNull ImageView segmentationYellohAmbianceImage,
      @NonNull LinearLayout segmentationYellohAmbianceLayout,
      @NonNull TextView segmentationYellohAmbianceRelax,
      @NonNull TextView segmentationYellohAmbianceTitre,
      @NonNull SegmentationLayoutView segmentationYellohEnfantsBabies,
      @NonNull SegmentationLayoutView segmentationYellohEnfantsJuniors,
      @NonNull SegmentationLayoutView segmentationYellohEnfantsKids,
      @NonNull LinearLayout segmentationYellohEnfantsLayout,
      @NonNull SegmentationLayoutView segmentationYellohEnfantsTeens,
      @NonNull TextView segmentationYellohEnfantsTitre) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.segmentationYellohAmbianceAideImage = segmentationYellohAmbianceAideImage;
    this.segmentationYellohAmbianceClub = segmentationYellohAmbianceClub;
    this.segmentationYellohAmbianceImage = segmentationYellohAmbianceImage;
    this.segmentationYellohAmbianceLayout = segmentationYellohAmbianceLayout;
    this.segmentationYellohAmbianceRelax = segmentationYellohAmbianceRelax;
    this.segmentationYellohAmbianceTitre = segmentationYellohAmbianceTitre;
    this.segmentationYellohEnfantsBabies = segmentationYellohEnfantsBabies;
    this.segmentationYellohEnfantsJuniors = segmentationYellohEnfantsJuniors;
    this.segmentationYellohEnfantsKids = segmentationYellohEnfantsKids;
    this.segmentationYellohEnfantsLayout = segmentationYellohEnfantsLayout;
    this.segmentationYellohEnfantsTeens = segmentationYellohEnfantsTeens;
    this.segmentationYellohEnfantsTitre = segmentationYellohEnfantsTitre;
  }

  /**
   * Returns the same RelativeLayout that mainLayout holds, because bind casts rootView for both.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML layout params of the root are not resolved against any
   * container; the caller must add getRoot() to a view group itself.
   */
  @NonNull
  public static FicheHoteSegmentationAmbianceYellohLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FicheHoteSegmentationAmbianceYellohLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it. Passing false stops it
    // from attaching, so attachment happens only on the next line when asked. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fiche_hote_segmentation_ambiance_yelloh_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Goes through the same id checks as a direct bind call, so a layout that lacks a view fails
    // here as well.
    return bind(root);
  }

  @NonNull
  public static FicheHoteSegmentationAmbianceYellohLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id records the resource searched at each step; after a break it still holds the one that
    // came back null, and the error message uses it.
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.segmentation_yelloh_ambiance_aide_image;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and yields null when nothing matches.
      ImageView segmentationYellohAmbianceAideImage = ViewBindings.findChildViewById(rootView, id);
      if (segmentationYellohAmbianceAideImage == null) {
        break missingId;
      }

      id = R.id.segmentation_yelloh_ambiance_club;
      TextView segmentationYellohAmbianceClub = ViewBindings.findChildViewById(rootView, id);
      if (segmentationYellohAmbianceClub == null) {
        break missingId;
      }

      id = R.id.segmentation_yelloh_ambiance_image;
      ImageView segmentationYellohAmbianceImage = ViewBindings.findChildViewById(rootView, id);
      if (segmentationYellohAmbianceImage == null) {
        break missingId;
      }

      id = R.id.segmentation_yelloh_ambiance_layout;
      LinearLayout segmentationYellohAmbianceLayout = ViewBindings.findChildViewById(rootView, id);
      if (segmentationYellohAmbianceLayout == null) {
        break missingId;
      }

      id = R.id.segmentation_yelloh_ambiance_relax;
      TextView segmentationYellohAmbianceRelax = ViewBindings.findChildViewById(rootView, id);
      if (segmentationYellohAmbianceRelax == null) {
        break missingId;
      }

      id = R.id.segmentation_yelloh_ambiance_titre;
      TextView segmentationYellohAmbianceTitre = ViewBindings.findChildViewById(rootView, id);
      if (segmentationYellohAmbianceTitre == null) {
        break missingId;
      }

      // Lookup order decides which id is reported when several are missing; for example, with both
      // club and teens absent, the club check breaks first and only club is named.
      id = R.id.segmentation_yelloh_enfants_babies;
      SegmentationLayoutView segmentationYellohEnfantsBabies = ViewBindings.findChildViewById(rootView, id);
      if (segmentationYellohEnfantsBabies == null) {
        break missingId;
      }

      id = R.id.segmentation_yelloh_enfants_juniors;
      SegmentationLayoutView segmentationYellohEnfantsJuniors = ViewBindings.findChildViewById(rootView, id);
      if (segmentationYellohEnfantsJuniors == null) {
        break missingId;
      }

      id = R.id.segmentation_yelloh_enfants_kids;
      SegmentationLayoutView segmentationYellohEnfantsKids = ViewBindings.findChildViewById(rootView, id);
      if (segmentationYellohEnfantsKids == null) {
        break missingId;
      }

      id = R.id.segmentation_yelloh_enfants_layout;
      LinearLayout segmentationYellohEnfantsLayout = ViewBindings.findChildViewById(rootView, id);
      if (segmentationYellohEnfantsLayout == null) {
        break missingId;
      }

      id = R.id.segmentation_yelloh_enfants_teens;
      SegmentationLayoutView segmentationYellohEnfantsTeens = ViewBindings.findChildViewById(rootView, id);
      if (segmentationYellohEnfantsTeens == null) {
        break missingId;
      }

      id = R.id.segmentation_yelloh_enfants_titre;
      TextView segmentationYellohEnfantsTitre = ViewBindings.findChildViewById(rootView, id);
      if (segmentationYellohEnfantsTitre == null) {
        break missingId;
      }

      // Reached only once all twelve lookups have succeeded; rootView is cast again for the root
      // field, so it is the same object as mainLayout.
      return new FicheHoteSegmentationAmbianceYellohLayoutBinding((RelativeLayout) rootView,
          mainLayout, segmentationYellohAmbianceAideImage, segmentationYellohAmbianceClub,
          segmentationYellohAmbianceImage, segmentationYellohAmbianceLayout,
          segmentationYellohAmbianceRelax, segmentationYellohAmbianceTitre,
          segmentationYellohEnfantsBabies, segmentationYellohEnfantsJuniors,
          segmentationYellohEnfantsKids, segmentationYellohEnfantsLayout,
          segmentationYellohEnfantsTeens, segmentationYellohEnfantsTitre);
    }
    // getResourceName turns the integer id back into a readable name of the form package:id/entry,
    // for example ending in id/segmentation_yelloh_ambiance_club when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
