/*
 * Gives typed, final references to the views of the sejour_detail_surplace_activites_item layout,
 * whose root is a LinearLayout. A caller either calls inflate, which builds the view tree from
 * that layout resource and passes its root to bind, or calls bind with a root it already has. bind
 * looks up every required child ID in a fixed order and stops at the first one not found, turning
 * that ID into its resource name for a NullPointerException. Only when all lookups succeed does it
 * call the private constructor, so each field of a returned binding holds a found view and nothing
 * is looked up again later.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.solvevan.coolncamp.R;

/**
 * The binding holds no state beyond these view references: all fields are final and set once, so
 * if the layout is inflated again a new binding must be made through inflate or bind, since the
 * old one keeps pointing at the old views.
 */
public final class SejourDetailSurplaceActivitesItemBinding implements ViewBinding {
  /**
   * Private and read through getRoot, which returns it as a LinearLayout rather than the plain
   * View of the ViewBinding interface, so callers can use LinearLayout methods on it without a
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this is assigned from a generic lookup in bind whose result
   * takes the type of the variable it is stored in, so a child of a different widget class under
   * the same ID fails with a ClassCastException in bind, not with a null.
   */
  @NonNull
  public final LinearLayout itemActiviteAgePayantLayout;

  @NonNull
  public final TextView itemActiviteAgeTextview;

  @NonNull
  public final FrameLayout itemActiviteBarreCategorie;

  @NonNull
  public final LinearLayout itemActiviteCategorieLayout;

  @NonNull
  public final TextView itemActiviteCategorieTextview;

  @NonNull
  public final TextView itemActiviteHeureTexview;

  @NonNull
  public final LinearLayout itemActiviteInfoAvisEtoilesLayout;

  @NonNull
  public final ConstraintLayout itemActiviteInfoAvisLayout;

  @NonNull
  public final TextView itemActiviteInfoAvisTextview;

  @NonNull
  public final TextView itemActiviteInfoEncoursTextview;

  @NonNull
  public final TextView itemActiviteInfoInscriptionAutreStatusTextview;

  /**
   * Declared as a TextView despite its name, so code using it gets the TextView API, and the
   * lookup in bind accepts any view that is a TextView or a subclass.
   */
  @NonNull
  public final TextView itemActiviteInfoInscriptionDoneAnnulerInscriptionButton;

  @NonNull
  public final ConstraintLayout itemActiviteInfoInscriptionDoneLayout;

  @NonNull
  public final ConstraintLayout itemActiviteInfoInscriptionDonePastLayout;

  @NonNull
  public final TextView itemActiviteInfoInscriptionDonePastTextview;

  @NonNull
  public final TextView itemActiviteInfoInscriptionDoneTextview;

  @NonNull
  public final LinearLayout itemActiviteInfoInscriptionFermeeLayout;

  @NonNull
  public final ConstraintLayout itemActiviteInfoInscriptionFermeeNotificationLayout;

  /**
   * Typed as SwitchMaterial, a compound button, so its checked state can be read and set and a
   * checked-change listener attached directly through this field.
   */
  @NonNull
  public final SwitchMaterial itemActiviteInfoInscriptionFermeeNotificationSwitch;

  /**
   * The only text field typed as the AppCompat TextView subclass; it still accepts any TextView
   * call, and bind requires the view under its ID to be an AppCompatTextView or a subclass.
   */
  @NonNull
  public final AppCompatTextView itemActiviteInfoInscriptionFermeeNotificationTextview;

  @NonNull
  public final TextView itemActiviteInfoInscriptionOuverteInscriptionButton;

  @NonNull
  public final ConstraintLayout itemActiviteInfoInscriptionOuverteLayout;

  @NonNull
  public final TextView itemActiviteInfoInscriptionOuverteTextview;

  @NonNull
  public final LinearLayout itemActiviteInfoLayout;

  /**
   * Refers to the same LinearLayout as rootView and getRoot, not to a child: bind fills it by
   * casting the root rather than by an ID lookup, so anything set through this field is set on the
   * root.
   */
  @NonNull
  public final LinearLayout itemActiviteLayout;

  @NonNull
  public final TextView itemActiviteLieuTextview;

  @NonNull
  public final FrameLayout itemActiviteLine;

  @NonNull
  public final TextView itemActivitePayantTextview;

  @NonNull
  public final ImageView itemActiviteThumbnail;

  @NonNull
  public final TextView itemActiviteTitreTextview;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteInscriptionFermeeTextview;

  /**
   * Runs no checks of its own and only copies each argument into its field; the guarantee that
   * none is null comes from bind, the only caller, which leaves the block before this call
   * whenever a lookup fails.
   */
  private SejourDetailSurplaceActivitesItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemActiviteAgePayantLayout, @NonNull TextView itemActiviteAgeTextview,
      @NonNull FrameLayout itemActiviteBarreCategorie,
      @NonNull LinearLayout itemActiviteCategorieLayout,
      @NonNull TextView itemActiviteCategorieTextview, @NonNull TextView itemActiviteHeureTexview,
      @NonNull LinearLayout itemActiviteInfoAvisEtoilesLayout,
      @NonNull ConstraintLayout itemActiviteInfoAvisLayout,
      @NonNull TextView itemActiviteInfoAvisTextview,
      @NonNull TextView itemActiviteInfoEncoursTextview,
      @NonNull TextView itemActiviteInfoInscriptionAutreStatusTextview,
      @NonNull TextView itemActiviteInfoInscriptionDoneAnnulerInscriptionButton,
      @NonNull ConstraintLayout itemActiviteInfoInscriptionDoneLayout,
      @NonNull ConstraintLayout itemActiviteInfoInscriptionDonePastLayout,
      @NonNull TextView itemActiviteInfoInscriptionDonePastTextview,
      @NonNull TextView itemActiviteInfoInscriptionDoneTextview,
      @NonNull LinearLayout itemActiviteInfoInscriptionFermeeLayout,
      @NonNull ConstraintLayout itemActiviteInfoInscriptionFermeeNotificationLayout,
      @NonNull SwitchMaterial itemActiviteInfoInscriptionFermeeNotificationSwitch,
      @NonNull AppCompatTextView itemActiviteInfoInscriptionFermeeNotificationTextview,
      @NonNull TextView itemActiviteInfoInscriptionOuverteInscriptionButton,
      @NonNull ConstraintLayout itemActiviteInfoInscriptionOuverteLayout,
      @NonNull TextView itemActiviteInfoInscriptionOuverteTextview,
      @NonNull LinearLayout itemActiviteInfoLayout, @NonNull LinearLayout itemActiviteLayout,
      @NonNull TextView itemActiviteLieuTextview, @NonNull FrameLayout itemActiviteLine,
      @NonNull TextView itemActivitePayantTextview, @NonNull ImageView itemActiviteThumbnail,
      @NonNull TextView itemActiviteTitreTextview,
      @NonNull TextView sejourDetailSurplaceActivitesActiviteInscriptionFermeeTextview) {
    this.rootView = rootView;
    this.itemActiviteAgePayantLayout = itemActiviteAgePayantLayout;
    this.itemActiviteAgeTextview = itemActiviteAgeTextview;
    this.itemActiviteBarreCategorie = itemActiviteBarreCategorie;
    this.itemActiviteCategorieLayout = itemActiviteCategorieLayout;
    this.itemActiviteCategorieTextview = itemActiviteCategorieTextview;
    this.itemActiviteHeureTexview = itemActiviteHeureTexview;
    this.itemActiviteInfoAvisEtoilesLayout = itemActiviteInfoAvisEtoilesLayout;
    this.itemActiviteInfoAvisLayout = itemActiviteInfoAvisLayout;
    this.itemActiviteInfoAvisTextview = itemActiviteInfoAvisTextview;
    this.itemActiviteInfoEncoursTextview = itemActiviteInfoEncoursTextview;
    this.itemActiviteInfoInscriptionAutreStatusTextview = itemActiviteInfoInscriptionAutreStatusTextview;
    this.itemActiviteInfoInscriptionDoneAnnulerInscriptionButton = itemActiviteInfoInscriptionDoneAnnulerInscriptionButton;
    this.itemActiviteInfoInscriptionDoneLayout = itemActiviteInfoInscriptionDoneLayout;
    this.itemActiviteInfoInscriptionDonePastLayout = itemActiviteInfoInscriptionDonePastLayout;
    this.itemActiviteInfoInscriptionDonePastTextview = itemActiviteInfoInscriptionDonePastTextview;
    this.itemActiviteInfoInscriptionDoneTextview = itemActiviteInfoInscriptionDoneTextview;
    this.itemActiviteInfoInscriptionFermeeLayout = itemActiviteInfoInscriptionFermeeLayout;
    this.itemActiviteInfoInscriptionFermeeNotificationLayout = itemActiviteInfoInscriptionFermeeNotificationLayout;
    this.itemActiviteInfoInscriptionFermeeNotificationSwitch = itemActiviteInfoInscriptionFermeeNotificationSwitch;
    this.itemActiviteInfoInscriptionFermeeNotificationTextview = itemActiviteInfoInscriptionFermeeNotificationTextview;
    this.itemActiviteInfoInscriptionOuverteInscriptionButton = itemActiviteInfoInscriptionOuverteInscriptionButton;
    this.itemActiviteInfoInscriptionOuverteLayout = itemActiviteInfoInscriptionOuverteLayout;
    this.itemActiviteInfoInscriptionOuverteTextview = itemActiviteInfoInscriptionOuverteTextview;
    this.itemActiviteInfoLayout = itemActiviteInfoLayout;
    this.itemActiviteLayout = itemActiviteLayout;
    this.itemActiviteLieuTextview = itemActiviteLieuTextview;
    this.itemActiviteLine = itemActiviteLine;
    this.itemActivitePayantTextview = itemActivitePayantTextview;
    this.itemActiviteThumbnail = itemActiviteThumbnail;
    this.itemActiviteTitreTextview = itemActiviteTitreTextview;
    this.sejourDetailSurplaceActivitesActiviteInscriptionFermeeTextview = sejourDetailSurplaceActivitesActiviteInscriptionFermeeTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root without any lookup, so every call gives the same object.
    return rootView;
  }

  /**
   * Delegates to the three-argument form with no parent and no attachment; with a null parent the
   * inflater has no container to derive LayoutParams from, so the root's layout_width and
   * layout_height are not applied until some container adds the view.
   */
  @NonNull
  public static SejourDetailSurplaceActivitesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the item layout, optionally adds it to parent, then binds it and returns that
   * binding, so a missing child makes this call fail rather than a later use of a field.
   */
  @NonNull
  public static SejourDetailSurplaceActivitesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachment: with a parent given it still builds
    // LayoutParams for the root from that parent, and with false it returns the inflated root
    // itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.sejour_detail_surplace_activites_item, parent, false);
    // Attachment is done here by hand instead of by the inflater; when attachToParent is true,
    // parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere, as long as the root is a LinearLayout and every required
   * ID is found beneath it; nothing is inflated and no view is changed here.
   */
  @NonNull
  public static SejourDetailSurplaceActivitesItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the labeled block and reports its ID.
    int id;
    // The lookups run in the order of the fields, and each one writes its ID into id before
    // searching, so id holds the ID of the lookup that just failed when control leaves the block;
    // lookups after the first failure are never tried.
    missingId: {
      // For example, if the layout had item_activite_age_payant_layout but not
      // item_activite_age_textview, the first check passes, id is then set to
      // R.id.item_activite_age_textview, the search returns null, the break skips all later
      // lookups, and the message names item_activite_age_textview.
      id = R.id.item_activite_age_payant_layout;
      // findChildViewById returns null when no view beneath rootView carries this ID, and the next
      // check turns that null into a break.
      LinearLayout itemActiviteAgePayantLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemActiviteAgePayantLayout == null) {
        break missingId;
      }

      id = R.id.item_activite_age_textview;
      TextView itemActiviteAgeTextview = ViewBindings.findChildViewById(rootView, id);
      if (itemActiviteAgeTextview == null) {
        break missingId;
      }

      id = R.id.item_activite_barre_categorie;
      FrameLayout itemActiviteBarreCategorie = ViewBindings.findChildViewById(rootView, id);
      if (itemActiviteBarreCategorie == null) {
        break missingId;
      }

      id = R.id.item_activite_categorie_layout;
      LinearLayout itemActiviteCategorieLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemActiviteCategorieLayout == null) {
        break missingId;
      }

      id = R.id.item_activite_categorie_textview;
      TextView itemActiviteCategorieTextview = ViewBindings.findChildViewById(rootView, id);
      if (itemActiviteCategorieTextview == null) {
        break missingId;
      }

      id = R.id.item_activite_heure_texview;
      TextView itemActiviteHeureTexview = ViewBindings.findChildViewById(rootView, id);
      if (itemActiviteHeureTexview == null) {
        break missingId;
      }

      id = R.id.item_activite_info_avis_etoiles_layout;
      LinearLayout itemActiviteInfoAvisEtoilesLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemActiviteInfoAvisEtoilesLayout == null) {
        break missingId;
      }

      id = R.id.item_activite_info_avis_layout;
      ConstraintLayout itemActiviteInfoAvisLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemActiviteInfoAvisLayout == null) {
        break missingId;
      }

      id = R.id.item_activite_info_avis_textview;
      TextView itemActiviteInfoAvisTextview = ViewBindings.findChildViewById(rootView, id);
      if (itemActiviteInfoAvisTextview == null) {
        break missingId;
      }

      id = R.id.item_activite_info_encours_textview;
      TextView itemActiviteInfoEncoursTextview = ViewBindings.findChildViewById(rootView, id);
      if (itemActiviteInfoEncoursTextview == null) {
        break missingId;
      }

      id = R.id.item_activite_info_inscription_autre_status_textview;
      TextView itemActiviteInfoInscriptionAutreStatusTextview = ViewBindings.findChildViewById(rootView, id);
      if (itemActiviteInfoInscriptionAutreStatusTextview == null) {
        break missingId;
      }

      id = R.id.item_activite_info_inscription_done_annuler_inscription_button;
      TextView itemActiviteInfoInscriptionDoneAnnulerInscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (itemActiviteInfoInscriptionDoneAnnulerInscriptionButton == null) {
        break missingId;
      }

      id = R.id.item_activite_info_inscription_done_layout;
      ConstraintLayout itemActiviteInfoInscriptionDoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemActiviteInfoInscriptionDoneLayout == null) {
        break missingId;
      }

      id = R.id.item_activite_info_inscription_done_past_layout;
      ConstraintLayout itemActiviteInfoInscriptionDonePastLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemActiviteInfoInscriptionDonePastLayout == null) {
        break missingId;
      }

      id = R.id.item_activite_info_inscription_done_past_textview;
      TextView itemActiviteInfoInscriptionDonePastTextview = ViewBindings.findChildViewById(rootView, id);
      if (itemActiviteInfoInscriptionDonePastTextview == null) {
        break missingId;
      }

      id = R.id.item_activite_info_inscription_done_textview;
      TextView itemActiviteInfoInscriptionDoneTextview = ViewBindings.findChildViewById(rootView, id);
      if (itemActiviteInfoInscriptionDoneTextview == null) {
        break missingId;
      }

      id = R.id.item_activite_info_inscription_fermee_layout;
      LinearLayout itemActiviteInfoInscriptionFermeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemActiviteInfoInscriptionFermeeLayout == null) {
        break missingId;
      }

      id = R.id.item_activite_info_inscription_fermee_notification_layout;
      ConstraintLayout itemActiviteInfoInscriptionFermeeNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemActiviteInfoInscriptionFermeeNotificationLayout == null) {
        break missingId;
      }

      id = R.id.item_activite_info_inscription_fermee_notification_switch;
      SwitchMaterial itemActiviteInfoInscriptionFermeeNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemActiviteInfoInscriptionFermeeNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.item_activite_info_inscription_fermee_notification_textview;
      AppCompatTextView itemActiviteInfoInscriptionFermeeNotificationTextview = ViewBindings.findChildViewById(rootView, id);
      if (itemActiviteInfoInscriptionFermeeNotificationTextview == null) {
        break missingId;
      }

      id = R.id.item_activite_info_inscription_ouverte_inscription_button;
      TextView itemActiviteInfoInscriptionOuverteInscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (itemActiviteInfoInscriptionOuverteInscriptionButton == null) {
        break missingId;
      }

      id = R.id.item_activite_info_inscription_ouverte_layout;
      ConstraintLayout itemActiviteInfoInscriptionOuverteLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemActiviteInfoInscriptionOuverteLayout == null) {
        break missingId;
      }

      id = R.id.item_activite_info_inscription_ouverte_textview;
      TextView itemActiviteInfoInscriptionOuverteTextview = ViewBindings.findChildViewById(rootView, id);
      if (itemActiviteInfoInscriptionOuverteTextview == null) {
        break missingId;
      }

      id = R.id.item_activite_info_layout;
      LinearLayout itemActiviteInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemActiviteInfoLayout == null) {
        break missingId;
      }

      // Not looked up, because this field is the root itself; if the root is some other container
      // class, this cast throws a ClassCastException here, once the lookups before it have
      // succeeded.
      LinearLayout itemActiviteLayout = (LinearLayout) rootView;

      id = R.id.item_activite_lieu_textview;
      TextView itemActiviteLieuTextview = ViewBindings.findChildViewById(rootView, id);
      if (itemActiviteLieuTextview == null) {
        break missingId;
      }

      id = R.id.item_activite_line;
      FrameLayout itemActiviteLine = ViewBindings.findChildViewById(rootView, id);
      if (itemActiviteLine == null) {
        break missingId;
      }

      id = R.id.item_activite_payant_textview;
      TextView itemActivitePayantTextview = ViewBindings.findChildViewById(rootView, id);
      if (itemActivitePayantTextview == null) {
        break missingId;
      }

      id = R.id.item_activite_thumbnail;
      ImageView itemActiviteThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (itemActiviteThumbnail == null) {
        break missingId;
      }

      id = R.id.item_activite_titre_textview;
      TextView itemActiviteTitreTextview = ViewBindings.findChildViewById(rootView, id);
      if (itemActiviteTitreTextview == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_inscription_fermee_textview;
      TextView sejourDetailSurplaceActivitesActiviteInscriptionFermeeTextview = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteInscriptionFermeeTextview == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root is cast again here, which cannot
      // fail because the same cast already succeeded above.
      return new SejourDetailSurplaceActivitesItemBinding((LinearLayout) rootView,
          itemActiviteAgePayantLayout, itemActiviteAgeTextview, itemActiviteBarreCategorie,
          itemActiviteCategorieLayout, itemActiviteCategorieTextview, itemActiviteHeureTexview,
          itemActiviteInfoAvisEtoilesLayout, itemActiviteInfoAvisLayout,
          itemActiviteInfoAvisTextview, itemActiviteInfoEncoursTextview,
          itemActiviteInfoInscriptionAutreStatusTextview,
          itemActiviteInfoInscriptionDoneAnnulerInscriptionButton,
          itemActiviteInfoInscriptionDoneLayout, itemActiviteInfoInscriptionDonePastLayout,
          itemActiviteInfoInscriptionDonePastTextview, itemActiviteInfoInscriptionDoneTextview,
          itemActiviteInfoInscriptionFermeeLayout, itemActiviteInfoInscriptionFermeeNotificationLayout,
          itemActiviteInfoInscriptionFermeeNotificationSwitch,
          itemActiviteInfoInscriptionFermeeNotificationTextview,
          itemActiviteInfoInscriptionOuverteInscriptionButton,
          itemActiviteInfoInscriptionOuverteLayout, itemActiviteInfoInscriptionOuverteTextview,
          itemActiviteInfoLayout, itemActiviteLayout, itemActiviteLieuTextview, itemActiviteLine,
          itemActivitePayantTextview, itemActiviteThumbnail, itemActiviteTitreTextview,
          sejourDetailSurplaceActivitesActiviteInscriptionFermeeTextview);
    }
    // getResourceName turns the int ID into its full name in package:type/entry form, so the
    // message ends in id/ plus the entry name instead of a bare number; it throws
    // Resources.NotFoundException if the ID has no name in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers see the same exception type whichever
    // required ID is the one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
