/*
 * Binds the inflated home_dynamique_mon_sejour_fragment layout to typed fields, one per required
 * view, so callers reach each view without looking it up themselves. Control enters through either
 * inflate overload, which builds the view tree from the layout resource and hands its root to
 * bind; bind can also be called on a tree inflated elsewhere. bind looks up every id in a fixed
 * order, stops at the first one not found and throws, and otherwise passes all the views to the
 * private constructor. The resulting object only holds references and does no further work after
 * construction.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.glide.slider.library.SliderLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.custom.AccesRapideButtonView;
import com.solvevan.coolncamp.views.custom.AccesRapideIconView;
import com.solvevan.coolncamp.views.custom.NamedPictoView;
import com.solvevan.coolncamp.views.util.FlowLayout;

/**
 * Holds final references fixed at construction; every public field is non-null because bind
 * refuses to build an instance when any lookup fails.
 */
public final class HomeDynamiqueMonSejourFragmentBinding implements ViewBinding {
  /**
   * The CoordinatorLayout at the top of the layout; getRoot returns it, and monSejourContent
   * refers to the same object because bind casts the root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AccesRapideIconView accesRapideIcone1;

  @NonNull
  public final AccesRapideIconView accesRapideIcone2;

  @NonNull
  public final AccesRapideIconView accesRapideIcone3;

  /**
   * Typed as plain View, so the lookup in bind accepts an element of any class with this id.
   */
  @NonNull
  public final View anchorStickyButton;

  /**
   * Not a view but a nested binding for an included layout, created by LoaderLayoutBinding.bind
   * from the view found under include_loader_layout; the included children are reached through it.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  @NonNull
  public final LinearLayout monSejourAccessRapideButtonsLayout;

  @NonNull
  public final FlexboxLayout monSejourAccessRapideIconesFlexbox;

  @NonNull
  public final LinearLayout monSejourAccessRapideLayout;

  @NonNull
  public final Button monSejourClubEnfantButton;

  /**
   * Not looked up by id: it is the root itself cast to CoordinatorLayout, so it is the same
   * instance getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout monSejourContent;

  @NonNull
  public final TextView monSejourDatesPersonnes;

  @NonNull
  public final RecyclerView monSejourEncartsAccesRapidesRecyclerview;

  @NonNull
  public final TextView monSejourHoteEmail;

  @NonNull
  public final TextView monSejourHoteRnet;

  @NonNull
  public final TextView monSejourHoteTel;

  @NonNull
  public final TextView monSejourHoteWeb;

  @NonNull
  public final ImageView monSejourImage;

  @NonNull
  public final LinearLayout monSejourImageLayout;

  @NonNull
  public final SliderLayout monSejourImageSlider;

  @NonNull
  public final Button monSejourInfosPratiquesButton;

  @NonNull
  public final AppCompatTextView monSejourLieu;

  @NonNull
  public final Button monSejourMaReservationButton;

  @NonNull
  public final AccesRapideButtonView monSejourMesResertionsButton;

  @NonNull
  public final TextView monSejourMessageBienvenue;

  @NonNull
  public final TextView monSejourMessageBienvenueCamping;

  @NonNull
  public final FlowLayout monSejourMonHebergementIdentiteLayout;

  @NonNull
  public final TextView monSejourMonHebergementIdentiteNomTextview;

  @NonNull
  public final ImageView monSejourMonHebergementIdentiteQualiteLogo;

  @NonNull
  public final NamedPictoView monSejourNavigationImageButton;

  @NonNull
  public final TextView monSejourNomCamping;

  @NonNull
  public final Button monSejourNotifactionButton;

  @NonNull
  public final LinearLayout monSejourNousSuivreLayout;

  @NonNull
  public final Button monSejourOffresButton;

  @NonNull
  public final Button monSejourPasProgrammeActivitesButton;

  @NonNull
  public final Button monSejourPasProgrammeActivitesPetitButton;

  @NonNull
  public final ImageView monSejourPictoCarte;

  @NonNull
  public final Button monSejourProgrammeActivitesButton;

  @NonNull
  public final Button monSejourProgrammeActivitesPetitButton;

  @NonNull
  public final FlowLayout monSejourReseauxSociauxFlowlayout;

  @NonNull
  public final Button monSejourRestaurationButton;

  @NonNull
  public final NestedScrollView monSejourScrollView;

  @NonNull
  public final Button monSejourServicesButton;

  @NonNull
  public final Button monSejourStaffButton;

  @NonNull
  public final Button monSejourTourismeButton;

  @NonNull
  public final AccesRapideButtonView monSejourVoirCampingButton;

  @NonNull
  public final LinearLayout stickyButtonLayout;

  /**
   * Private, so instances come only from bind, directly or through inflate; it stores each
   * argument as given and checks nothing, relying on bind to have found all of them. Adding a view
   * means adding a field, a parameter here and a lookup in bind, with the argument list at the end
   * of bind kept in the same order as these parameters.
   */
  private HomeDynamiqueMonSejourFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AccesRapideIconView accesRapideIcone1, @NonNull AccesRapideIconView accesRapideIcone2,
      @NonNull AccesRapideIconView accesRapideIcone3, @NonNull View anchorStickyButton,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull LinearLayout monSejourAccessRapideButtonsLayout,
      @NonNull FlexboxLayout monSejourAccessRapideIconesFlexbox,
      @NonNull LinearLayout monSejourAccessRapideLayout, @NonNull Button monSejourClubEnfantButton,
      @NonNull CoordinatorLayout monSejourContent, @NonNull TextView monSejourDatesPersonnes,
      @NonNull RecyclerView monSejourEncartsAccesRapidesRecyclerview,
      @NonNull TextView monSejourHoteEmail, @NonNull TextView monSejourHoteRnet,
      @NonNull TextView monSejourHoteTel, @NonNull TextView monSejourHoteWeb,
      @NonNull ImageView monSejourImage, @NonNull LinearLayout monSejourImageLayout,
      @NonNull SliderLayout monSejourImageSlider, @NonNull Button monSejourInfosPratiquesButton,
      @NonNull AppCompatTextView monSejourLieu, @NonNull Button monSejourMaReservationButton,
      @NonNull AccesRapideButtonView monSejourMesResertionsButton,
      @NonNull TextView monSejourMessageBienvenue,
      @NonNull TextView monSejourMessageBienvenueCamping,
      @NonNull FlowLayout monSejourMonHebergementIdentiteLayout,
      @NonNull TextView monSejourMonHebergementIdentiteNomTextview,
      @NonNull ImageView monSejourMonHebergementIdentiteQualiteLogo,
      @NonNull NamedPictoView monSejourNavigationImageButton, @NonNull TextView monSejourNomCamping,
      @NonNull Button monSejourNotifactionButton, @NonNull LinearLayout monSejourNousSuivreLayout,
      @NonNull Button monSejourOffresButton, @NonNull Button monSejourPasProgrammeActivitesButton,
      @NonNull Button monSejourPasProgrammeActivitesPetitButton,
      @NonNull ImageView monSejourPictoCarte, @NonNull Button monSejourProgrammeActivitesButton,
      @NonNull Button monSejourProgrammeActivitesPetitButton,
      @NonNull FlowLayout monSejourReseauxSociauxFlowlayout,
      @NonNull Button monSejourRestaurationButton, @NonNull NestedScrollView monSejourScrollView,
      @NonNull Button monSejourServicesButton, @NonNull Button monSejourStaffButton,
      @NonNull Button monSejourTourismeButton,
      @NonNull AccesRapideButtonView monSejourVoirCampingButton,
      @NonNull LinearLayout stickyButtonLayout) {
    this.rootView = rootView;
    this.accesRapideIcone1 = accesRapideIcone1;
    this.accesRapideIcone2 = accesRapideIcone2;
    this.accesRapideIcone3 = accesRapideIcone3;
    this.anchorStickyButton = anchorStickyButton;
    this.includeLoaderLayout = includeLoaderLayout;
    this.monSejourAccessRapideButtonsLayout = monSejourAccessRapideButtonsLayout;
    this.monSejourAccessRapideIconesFlexbox = monSejourAccessRapideIconesFlexbox;
    this.monSejourAccessRapideLayout = monSejourAccessRapideLayout;
    this.monSejourClubEnfantButton = monSejourClubEnfantButton;
    this.monSejourContent = monSejourContent;
    this.monSejourDatesPersonnes = monSejourDatesPersonnes;
    this.monSejourEncartsAccesRapidesRecyclerview = monSejourEncartsAccesRapidesRecyclerview;
    this.monSejourHoteEmail = monSejourHoteEmail;
    this.monSejourHoteRnet = monSejourHoteRnet;
    this.monSejourHoteTel = monSejourHoteTel;
    this.monSejourHoteWeb = monSejourHoteWeb;
    this.monSejourImage = monSejourImage;
    this.monSejourImageLayout = monSejourImageLayout;
    this.monSejourImageSlider = monSejourImageSlider;
    this.monSejourInfosPratiquesButton = monSejourInfosPratiquesButton;
    this.monSejourLieu = monSejourLieu;
    this.monSejourMaReservationButton = monSejourMaReservationButton;
    this.monSejourMesResertionsButton = monSejourMesResertionsButton;
    this.monSejourMessageBienvenue = monSejourMessageBienvenue;
    this.monSejourMessageBienvenueCamping = monSejourMessageBienvenueCamping;
    this.monSejourMonHebergementIdentiteLayout = monSejourMonHebergementIdentiteLayout;
    this.monSejourMonHebergementIdentiteNomTextview = monSejourMonHebergementIdentiteNomTextview;
    this.monSejourMonHebergementIdentiteQualiteLogo = monSejourMonHebergementIdentiteQualiteLogo;
    this.monSejourNavigationImageButton = monSejourNavigationImageButton;
    this.monSejourNomCamping = monSejourNomCamping;
    this.monSejourNotifactionButton = monSejourNotifactionButton;
    this.monSejourNousSuivreLayout = monSejourNousSuivreLayout;
    this.monSejourOffresButton = monSejourOffresButton;
    this.monSejourPasProgrammeActivitesButton = monSejourPasProgrammeActivitesButton;
    this.monSejourPasProgrammeActivitesPetitButton = monSejourPasProgrammeActivitesPetitButton;
    this.monSejourPictoCarte = monSejourPictoCarte;
    this.monSejourProgrammeActivitesButton = monSejourProgrammeActivitesButton;
    this.monSejourProgrammeActivitesPetitButton = monSejourProgrammeActivitesPetitButton;
    this.monSejourReseauxSociauxFlowlayout = monSejourReseauxSociauxFlowlayout;
    this.monSejourRestaurationButton = monSejourRestaurationButton;
    this.monSejourScrollView = monSejourScrollView;
    this.monSejourServicesButton = monSejourServicesButton;
    this.monSejourStaffButton = monSejourStaffButton;
    this.monSejourTourismeButton = monSejourTourismeButton;
    this.monSejourVoirCampingButton = monSejourVoirCampingButton;
    this.stickyButtonLayout = stickyButtonLayout;
  }

  /**
   * Implements ViewBinding by returning the stored root, narrowed to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the XML root's layout params are not resolved
   * against any container.
   */
  @NonNull
  public static HomeDynamiqueMonSejourFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDynamiqueMonSejourFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so the inflater can build layout params for the root;
    // attachToRoot is false so that the inflated view itself is returned rather than the parent,
    // and attachment is done separately below.
    View root = inflater.inflate(R.layout.home_dynamique_mon_sejour_fragment, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so callers
    // passing a null parent must pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the view is added, so if an id is missing the exception is thrown with
    // the view already attached to parent.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView by id, each lookup typed to its field's class, and
   * any null jumps out of the labeled block to the error path. rootView must be a
   * CoordinatorLayout because it is cast for monSejourContent and again for the constructor; any
   * other type throws ClassCastException.
   */
  @NonNull
  public static HomeDynamiqueMonSejourFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported below.
    int id;
    // The labeled block lets a single break leave from any lookup while the success path returns
    // from inside, so the code after the block runs only on failure.
    missingId: {
      // findChildViewById is generic in its return type, so a view found with this id but of an
      // incompatible class fails at the assignment with ClassCastException instead of yielding
      // null.
      id = R.id.acces_rapide_icone_1;
      AccesRapideIconView accesRapideIcone1 = ViewBindings.findChildViewById(rootView, id);
      if (accesRapideIcone1 == null) {
        break missingId;
      }

      id = R.id.acces_rapide_icone_2;
      AccesRapideIconView accesRapideIcone2 = ViewBindings.findChildViewById(rootView, id);
      if (accesRapideIcone2 == null) {
        break missingId;
      }

      id = R.id.acces_rapide_icone_3;
      AccesRapideIconView accesRapideIcone3 = ViewBindings.findChildViewById(rootView, id);
      if (accesRapideIcone3 == null) {
        break missingId;
      }

      id = R.id.anchor_sticky_button;
      View anchorStickyButton = ViewBindings.findChildViewById(rootView, id);
      if (anchorStickyButton == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      // The include's id is checked for presence before its nested binding is built, so a missing
      // include is reported under this id.
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root is found, before any of the remaining
      // lookups run.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.mon_sejour_access_rapide_buttons_layout;
      LinearLayout monSejourAccessRapideButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (monSejourAccessRapideButtonsLayout == null) {
        break missingId;
      }

      id = R.id.mon_sejour_access_rapide_icones_flexbox;
      FlexboxLayout monSejourAccessRapideIconesFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (monSejourAccessRapideIconesFlexbox == null) {
        break missingId;
      }

      id = R.id.mon_sejour_access_rapide_layout;
      LinearLayout monSejourAccessRapideLayout = ViewBindings.findChildViewById(rootView, id);
      if (monSejourAccessRapideLayout == null) {
        break missingId;
      }

      id = R.id.monSejour_club_enfant_button;
      Button monSejourClubEnfantButton = ViewBindings.findChildViewById(rootView, id);
      if (monSejourClubEnfantButton == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is used, so this step never takes the
      // missing-id path; the cast throws ClassCastException if the root is not a
      // CoordinatorLayout.
      CoordinatorLayout monSejourContent = (CoordinatorLayout) rootView;

      id = R.id.mon_sejour_dates_personnes;
      TextView monSejourDatesPersonnes = ViewBindings.findChildViewById(rootView, id);
      if (monSejourDatesPersonnes == null) {
        break missingId;
      }

      id = R.id.mon_sejour_encarts_acces_rapides_recyclerview;
      RecyclerView monSejourEncartsAccesRapidesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (monSejourEncartsAccesRapidesRecyclerview == null) {
        break missingId;
      }

      id = R.id.mon_sejour_hote_email;
      TextView monSejourHoteEmail = ViewBindings.findChildViewById(rootView, id);
      if (monSejourHoteEmail == null) {
        break missingId;
      }

      id = R.id.mon_sejour_hote_rnet;
      TextView monSejourHoteRnet = ViewBindings.findChildViewById(rootView, id);
      if (monSejourHoteRnet == null) {
        break missingId;
      }

      id = R.id.mon_sejour_hote_tel;
      TextView monSejourHoteTel = ViewBindings.findChildViewById(rootView, id);
      if (monSejourHoteTel == null) {
        break missingId;
      }

      id = R.id.mon_sejour_hote_web;
      TextView monSejourHoteWeb = ViewBindings.findChildViewById(rootView, id);
      if (monSejourHoteWeb == null) {
        break missingId;
      }

      id = R.id.mon_sejour_image;
      ImageView monSejourImage = ViewBindings.findChildViewById(rootView, id);
      if (monSejourImage == null) {
        break missingId;
      }

      id = R.id.mon_sejour_image_layout;
      LinearLayout monSejourImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (monSejourImageLayout == null) {
        break missingId;
      }

      id = R.id.mon_sejour_image_slider;
      // SliderLayout comes from an external slider library; as with the other lookups, only its
      // presence and type are checked, and nothing is configured here.
      SliderLayout monSejourImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (monSejourImageSlider == null) {
        break missingId;
      }

      id = R.id.mon_sejour_infos_pratiques_button;
      Button monSejourInfosPratiquesButton = ViewBindings.findChildViewById(rootView, id);
      if (monSejourInfosPratiquesButton == null) {
        break missingId;
      }

      id = R.id.mon_sejour_lieu;
      AppCompatTextView monSejourLieu = ViewBindings.findChildViewById(rootView, id);
      if (monSejourLieu == null) {
        break missingId;
      }

      id = R.id.mon_sejour_ma_reservation_button;
      Button monSejourMaReservationButton = ViewBindings.findChildViewById(rootView, id);
      if (monSejourMaReservationButton == null) {
        break missingId;
      }

      id = R.id.mon_sejour_mes_resertions_button;
      AccesRapideButtonView monSejourMesResertionsButton = ViewBindings.findChildViewById(rootView, id);
      if (monSejourMesResertionsButton == null) {
        break missingId;
      }

      id = R.id.mon_sejour_message_bienvenue;
      TextView monSejourMessageBienvenue = ViewBindings.findChildViewById(rootView, id);
      if (monSejourMessageBienvenue == null) {
        break missingId;
      }

      id = R.id.mon_sejour_message_bienvenue_camping;
      TextView monSejourMessageBienvenueCamping = ViewBindings.findChildViewById(rootView, id);
      if (monSejourMessageBienvenueCamping == null) {
        break missingId;
      }

      id = R.id.mon_sejour_mon_hebergement_identite_layout;
      FlowLayout monSejourMonHebergementIdentiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (monSejourMonHebergementIdentiteLayout == null) {
        break missingId;
      }

      id = R.id.mon_sejour_mon_hebergement_identite_nom_textview;
      TextView monSejourMonHebergementIdentiteNomTextview = ViewBindings.findChildViewById(rootView, id);
      if (monSejourMonHebergementIdentiteNomTextview == null) {
        break missingId;
      }

      id = R.id.mon_sejour_mon_hebergement_identite_qualite_logo;
      ImageView monSejourMonHebergementIdentiteQualiteLogo = ViewBindings.findChildViewById(rootView, id);
      if (monSejourMonHebergementIdentiteQualiteLogo == null) {
        break missingId;
      }

      id = R.id.mon_sejour_navigation_image_button;
      NamedPictoView monSejourNavigationImageButton = ViewBindings.findChildViewById(rootView, id);
      if (monSejourNavigationImageButton == null) {
        break missingId;
      }

      id = R.id.mon_sejour_nom_camping;
      TextView monSejourNomCamping = ViewBindings.findChildViewById(rootView, id);
      if (monSejourNomCamping == null) {
        break missingId;
      }

      id = R.id.mon_sejour_notifaction_button;
      Button monSejourNotifactionButton = ViewBindings.findChildViewById(rootView, id);
      if (monSejourNotifactionButton == null) {
        break missingId;
      }

      id = R.id.mon_sejour_nous_suivre_layout;
      LinearLayout monSejourNousSuivreLayout = ViewBindings.findChildViewById(rootView, id);
      if (monSejourNousSuivreLayout == null) {
        break missingId;
      }

      id = R.id.mon_sejour_offres_button;
      Button monSejourOffresButton = ViewBindings.findChildViewById(rootView, id);
      if (monSejourOffresButton == null) {
        break missingId;
      }

      id = R.id.mon_sejour_pas_programme_activites_button;
      Button monSejourPasProgrammeActivitesButton = ViewBindings.findChildViewById(rootView, id);
      if (monSejourPasProgrammeActivitesButton == null) {
        break missingId;
      }

      id = R.id.monSejour_pas_programme_activites_petit_button;
      Button monSejourPasProgrammeActivitesPetitButton = ViewBindings.findChildViewById(rootView, id);
      if (monSejourPasProgrammeActivitesPetitButton == null) {
        break missingId;
      }

      id = R.id.mon_sejour_picto_carte;
      ImageView monSejourPictoCarte = ViewBindings.findChildViewById(rootView, id);
      if (monSejourPictoCarte == null) {
        break missingId;
      }

      id = R.id.mon_sejour_programme_activites_button;
      Button monSejourProgrammeActivitesButton = ViewBindings.findChildViewById(rootView, id);
      if (monSejourProgrammeActivitesButton == null) {
        break missingId;
      }

      id = R.id.monSejour_programme_activites_petit_button;
      Button monSejourProgrammeActivitesPetitButton = ViewBindings.findChildViewById(rootView, id);
      if (monSejourProgrammeActivitesPetitButton == null) {
        break missingId;
      }

      id = R.id.mon_sejour_reseaux_sociaux_flowlayout;
      FlowLayout monSejourReseauxSociauxFlowlayout = ViewBindings.findChildViewById(rootView, id);
      if (monSejourReseauxSociauxFlowlayout == null) {
        break missingId;
      }

      id = R.id.mon_sejour_restauration_button;
      Button monSejourRestaurationButton = ViewBindings.findChildViewById(rootView, id);
      if (monSejourRestaurationButton == null) {
        break missingId;
      }

      id = R.id.mon_sejour_scrollView;
      NestedScrollView monSejourScrollView = ViewBindings.findChildViewById(rootView, id);
      if (monSejourScrollView == null) {
        break missingId;
      }

      id = R.id.mon_sejour_services_button;
      Button monSejourServicesButton = ViewBindings.findChildViewById(rootView, id);
      if (monSejourServicesButton == null) {
        break missingId;
      }

      id = R.id.mon_sejour_staff_button;
      Button monSejourStaffButton = ViewBindings.findChildViewById(rootView, id);
      if (monSejourStaffButton == null) {
        break missingId;
      }

      id = R.id.mon_sejour_tourisme_button;
      Button monSejourTourismeButton = ViewBindings.findChildViewById(rootView, id);
      if (monSejourTourismeButton == null) {
        break missingId;
      }

      id = R.id.mon_sejour_voir_camping_button;
      AccesRapideButtonView monSejourVoirCampingButton = ViewBindings.findChildViewById(rootView, id);
      if (monSejourVoirCampingButton == null) {
        break missingId;
      }

      // Last lookup; getting past it means every id was found, so the value left in id is not used
      // on the success path.
      id = R.id.sticky_button_layout;
      LinearLayout stickyButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyButtonLayout == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; many neighbouring
      // parameters share a type, such as the Button and TextView ones, so a swap would still
      // compile and bind the wrong view to a field.
      return new HomeDynamiqueMonSejourFragmentBinding((CoordinatorLayout) rootView,
          accesRapideIcone1, accesRapideIcone2, accesRapideIcone3, anchorStickyButton,
          binding_includeLoaderLayout, monSejourAccessRapideButtonsLayout,
          monSejourAccessRapideIconesFlexbox, monSejourAccessRapideLayout,
          monSejourClubEnfantButton, monSejourContent, monSejourDatesPersonnes,
          monSejourEncartsAccesRapidesRecyclerview, monSejourHoteEmail, monSejourHoteRnet,
          monSejourHoteTel, monSejourHoteWeb, monSejourImage, monSejourImageLayout,
          monSejourImageSlider, monSejourInfosPratiquesButton, monSejourLieu,
          monSejourMaReservationButton, monSejourMesResertionsButton, monSejourMessageBienvenue,
          monSejourMessageBienvenueCamping, monSejourMonHebergementIdentiteLayout,
          monSejourMonHebergementIdentiteNomTextview, monSejourMonHebergementIdentiteQualiteLogo,
          monSejourNavigationImageButton, monSejourNomCamping, monSejourNotifactionButton,
          monSejourNousSuivreLayout, monSejourOffresButton, monSejourPasProgrammeActivitesButton,
          monSejourPasProgrammeActivitesPetitButton, monSejourPictoCarte,
          monSejourProgrammeActivitesButton, monSejourProgrammeActivitesPetitButton,
          monSejourReseauxSociauxFlowlayout, monSejourRestaurationButton, monSejourScrollView,
          monSejourServicesButton, monSejourStaffButton, monSejourTourismeButton,
          monSejourVoirCampingButton, stickyButtonLayout);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null;
    // getResourceName turns it into a name of the form package:id/entry for the message. For
    // example, if every view before mon_sejour_hote_tel is present and that one is absent, the
    // message names mon_sejour_hote_tel, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
