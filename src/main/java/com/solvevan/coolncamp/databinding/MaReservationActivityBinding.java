/*
 * Binds the ma_reservation_activity layout to typed, final references, so callers reach each
 * widget without repeated id lookups. Either inflate overload creates the view tree and hands it
 * to bind. bind looks up every required id below the root, wraps the two included sub-layouts in
 * their own bindings, and passes everything to the private constructor. bind throws a
 * NullPointerException naming the first id it cannot find, so a returned binding has every field
 * set. The root must be a CoordinatorLayout, and it is exposed both through getRoot and as
 * maReservationContent.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.glide.slider.library.SliderLayout;
import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.custom.HebergementIdentiteLayout;
import com.solvevan.coolncamp.views.util.FlowLayout;

/**
 * Holds view references and no other state. The constructor is private, so instances come only
 * from bind, and every instance has passed bind's full id check.
 */
public final class MaReservationActivityBinding implements ViewBinding {
  /**
   * The CoordinatorLayout at the top of the tree; getRoot returns it, and it is the same object
   * stored in maReservationContent.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found under R.id._sejournants_label; unlike the other fields, its name starts with a capital
   * letter, so callers must use it exactly as written.
   */
  @NonNull
  public final TextView SejournantsLabel;

  /**
   * Typed as plain View, so only View methods are available without a cast; bind still fails if no
   * view carries R.id.anchor_sticky_button.
   */
  @NonNull
  public final View anchorStickyButton;

  /**
   * Not a widget but a nested binding built from the view found at R.id.include_loader_layout, so
   * the included layout's own views are reached through this object.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * Likewise a nested binding, over the view at R.id.include_toolbar_layout; its contents come
   * from ToolbarChevronLeftLayoutBinding.bind, not from this class.
   */
  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final LinearLayout maReservationAccompteLayout;

  @NonNull
  public final TextView maReservationAccomptePrixTotal;

  @NonNull
  public final LinearLayout maReservationAccomptePrixTotalLayout;

  @NonNull
  public final TextView maReservationAccompteResteAPayer;

  @NonNull
  public final LinearLayout maReservationAccompteResteAPayerLayout;

  @NonNull
  public final Button maReservationAjouterSupplementsButton;

  @NonNull
  public final TextView maReservationAutresSupplementsLabel;

  @NonNull
  public final RecyclerView maReservationAutresSupplementsRecyclerView;

  @NonNull
  public final LinearLayout maReservationCompagnonsLayout;

  /**
   * Never looked up by id: bind casts the root itself into this field, so it and getRoot() are one
   * object, and a change made through either shows on both.
   */
  @NonNull
  public final CoordinatorLayout maReservationContent;

  @NonNull
  public final TextView maReservationDateLabel;

  @NonNull
  public final TextView maReservationDateTextview;

  @NonNull
  public final Button maReservationFicheCampingLink;

  @NonNull
  public final TextView maReservationHebergementLabel;

  /**
   * The project's own view type; the lookup in bind casts the found view to it, so a view of
   * another class at this id fails with ClassCastException rather than with the missing-view
   * error.
   */
  @NonNull
  public final HebergementIdentiteLayout maReservationIdentiteLayout;

  @NonNull
  public final ImageView maReservationImage;

  /**
   * Typed as the slider library's SliderLayout, so its own methods can be called without a cast.
   */
  @NonNull
  public final SliderLayout maReservationImageSlider;

  @NonNull
  public final TextView maReservationImmatriculationLabel;

  @NonNull
  public final TextView maReservationImmatriculationTextview;

  @NonNull
  public final TextView maReservationLieu;

  /**
   * Typed as the project's FlowLayout rather than a generic ViewGroup, so its class-specific
   * methods need no cast.
   */
  @NonNull
  public final FlowLayout maReservationMonHebergementIdentiteLayout;

  @NonNull
  public final TextView maReservationMonHebergementIdentiteNomTextview;

  @NonNull
  public final ImageView maReservationMonHebergementIdentiteQualiteLogo;

  @NonNull
  public final ImageView maReservationMonHebergementImage;

  @NonNull
  public final LinearLayout maReservationMonHebergementLayout;

  @NonNull
  public final Button maReservationMonHebergementLink;

  @NonNull
  public final TextView maReservationMonSejourLabel;

  @NonNull
  public final LinearLayout maReservationMonSejourLayout;

  @NonNull
  public final TextView maReservationNuitsPlusLabel;

  @NonNull
  public final TextView maReservationNumeroDossierLabel;

  @NonNull
  public final TextView maReservationNumeroDossierTextview;

  /**
   * The NestedScrollView found at R.id.ma_reservation_scrollView; like every field, it is non-null
   * once bind has returned.
   */
  @NonNull
  public final NestedScrollView maReservationScrollView;

  @NonNull
  public final RecyclerView maReservationSejournantsRecyclerView;

  @NonNull
  public final TextView maReservationStatutLabel;

  @NonNull
  public final TextView maReservationStatutTextview;

  @NonNull
  public final TextView maReservationSupplementsLabel;

  @NonNull
  public final LinearLayout maReservationSupplementsLayout;

  @NonNull
  public final RecyclerView maReservationSupplementsRecyclerView;

  @NonNull
  public final TextView maReservationVehiculesLabel;

  @NonNull
  public final LinearLayout maReservationVehiculesLayout;

  /**
   * Container LinearLayout looked up at R.id.sticky_button_layout; it is separate from
   * anchorStickyButton, which bind finds under its own id.
   */
  @NonNull
  public final LinearLayout stickyButtonLayout;

  /**
   * Button at R.id.sticky_button_regler; it is the last lookup in bind, so its id is reported only
   * when every earlier view was found.
   */
  @NonNull
  public final Button stickyButtonRegler;

  /**
   * Private, so the only way to get an instance is bind, called directly or through inflate. It
   * does no checks of its own and relies on bind having ruled out null for every argument.
   */
  private MaReservationActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView SejournantsLabel, @NonNull View anchorStickyButton,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull LinearLayout maReservationAccompteLayout,
      @NonNull TextView maReservationAccomptePrixTotal,
      @NonNull LinearLayout maReservationAccomptePrixTotalLayout,
      @NonNull TextView maReservationAccompteResteAPayer,
      @NonNull LinearLayout maReservationAccompteResteAPayerLayout,
      @NonNull Button maReservationAjouterSupplementsButton,
      @NonNull TextView maReservationAutresSupplementsLabel,
      @NonNull RecyclerView maReservationAutresSupplementsRecyclerView,
      @NonNull LinearLayout maReservationCompagnonsLayout,
      @NonNull CoordinatorLayout maReservationContent, @NonNull TextView maReservationDateLabel,
      @NonNull TextView maReservationDateTextview,
      @NonNull Button maReservationFicheCampingLink,
      @NonNull TextView maReservationHebergementLabel,
      @NonNull HebergementIdentiteLayout maReservationIdentiteLayout,
      @NonNull ImageView maReservationImage,
      @NonNull SliderLayout maReservationImageSlider,
      @NonNull TextView maReservationImmatriculationLabel,
      @NonNull TextView maReservationImmatriculationTextview,
      @NonNull TextView maReservationLieu,
      @NonNull FlowLayout maReservationMonHebergementIdentiteLayout,
      @NonNull TextView maReservationMonHebergementIdentiteNomTextview,
      @NonNull ImageView maReservationMonHebergementIdentiteQualiteLogo,
      @NonNull ImageView maReservationMonHebergementImage,
      @NonNull LinearLayout maReservationMonHebergementLayout,
      @NonNull Button maReservationMonHebergementLink,
      @NonNull TextView maReservationMonSejourLabel, @NonNull LinearLayout maReservationMonSejourLayout,
      @NonNull TextView maReservationNuitsPlusLabel,
      @NonNull TextView maReservationNumeroDossierLabel,
      @NonNull TextView maReservationNumeroDossierTextview,
      @NonNull NestedScrollView maReservationScrollView,
      @NonNull RecyclerView maReservationSejournantsRecyclerView,
      @NonNull TextView maReservationStatutLabel, @NonNull TextView maReservationStatutTextview,
      @NonNull TextView maReservationSupplementsLabel,
      @NonNull LinearLayout maReservationSupplementsLayout,
      @NonNull RecyclerView maReservationSupplementsRecyclerView,
      @NonNull TextView maReservationVehiculesLabel,
      @NonNull LinearLayout maReservationVehiculesLayout,
      @NonNull LinearLayout stickyButtonLayout, @NonNull Button stickyButtonRegler) {
    // Plain one-to-one assignments. Adding a field means extending the parameter list, this block
    // and the constructor call in bind together, because the arguments are positional.
    this.rootView = rootView;
    this.SejournantsLabel = SejournantsLabel;
    this.anchorStickyButton = anchorStickyButton;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.maReservationAccompteLayout = maReservationAccompteLayout;
    this.maReservationAccomptePrixTotal = maReservationAccomptePrixTotal;
    this.maReservationAccomptePrixTotalLayout = maReservationAccomptePrixTotalLayout;
    this.maReservationAccompteResteAPayer = maReservationAccompteResteAPayer;
    this.maReservationAccompteResteAPayerLayout = maReservationAccompteResteAPayerLayout;
    this.maReservationAjouterSupplementsButton = maReservationAjouterSupplementsButton;
    this.maReservationAutresSupplementsLabel = maReservationAutresSupplementsLabel;
    this.maReservationAutresSupplementsRecyclerView = maReservationAutresSupplementsRecyclerView;
    this.maReservationCompagnonsLayout = maReservationCompagnonsLayout;
    this.maReservationContent = maReservationContent;
    this.maReservationDateLabel = maReservationDateLabel;
    this.maReservationDateTextview = maReservationDateTextview;
    this.maReservationFicheCampingLink = maReservationFicheCampingLink;
    this.maReservationHebergementLabel = maReservationHebergementLabel;
    this.maReservationIdentiteLayout = maReservationIdentiteLayout;
    this.maReservationImage = maReservationImage;
    this.maReservationImageSlider = maReservationImageSlider;
    this.maReservationImmatriculationLabel = maReservationImmatriculationLabel;
    this.maReservationImmatriculationTextview = maReservationImmatriculationTextview;
    this.maReservationLieu = maReservationLieu;
    this.maReservationMonHebergementIdentiteLayout = maReservationMonHebergementIdentiteLayout;
    this.maReservationMonHebergementIdentiteNomTextview = maReservationMonHebergementIdentiteNomTextview;
    this.maReservationMonHebergementIdentiteQualiteLogo = maReservationMonHebergementIdentiteQualiteLogo;
    this.maReservationMonHebergementImage = maReservationMonHebergementImage;
    this.maReservationMonHebergementLayout = maReservationMonHebergementLayout;
    this.maReservationMonHebergementLink = maReservationMonHebergementLink;
    this.maReservationMonSejourLabel = maReservationMonSejourLabel;
    this.maReservationMonSejourLayout = maReservationMonSejourLayout;
    this.maReservationNuitsPlusLabel = maReservationNuitsPlusLabel;
    this.maReservationNumeroDossierLabel = maReservationNumeroDossierLabel;
    this.maReservationNumeroDossierTextview = maReservationNumeroDossierTextview;
    this.maReservationScrollView = maReservationScrollView;
    this.maReservationSejournantsRecyclerView = maReservationSejournantsRecyclerView;
    this.maReservationStatutLabel = maReservationStatutLabel;
    this.maReservationStatutTextview = maReservationStatutTextview;
    this.maReservationSupplementsLabel = maReservationSupplementsLabel;
    this.maReservationSupplementsLayout = maReservationSupplementsLayout;
    this.maReservationSupplementsRecyclerView = maReservationSupplementsRecyclerView;
    this.maReservationVehiculesLabel = maReservationVehiculesLabel;
    this.maReservationVehiculesLayout = maReservationVehiculesLayout;
    this.stickyButtonLayout = stickyButtonLayout;
    this.stickyButtonRegler = stickyButtonRegler;
  }

  /**
   * Narrows the ViewBinding return type from View to CoordinatorLayout, so a caller gets the
   * concrete layout class without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attach; the inflated tree stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static MaReservationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent may be given without attaching; LayoutInflater then uses it to build layout params
   * for the root while leaving the root detached. If attachToParent is true, parent must be
   * non-null, since it is dereferenced.
   */
  @NonNull
  public static MaReservationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot, so the inflater returns the layout's own root; with
    // true it would return parent instead, and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.ma_reservation_activity, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's top view whatever
    // value attachToParent has.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the tree already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches the layout, whether inflated here or elsewhere. The root
   * must be a CoordinatorLayout, and every listed id must exist below it with a compatible view
   * class.
   */
  @NonNull
  public static MaReservationActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // A labeled block rather than a loop: the only normal way out is the return at its end, so
    // reaching the code after the block means some lookup broke out, and id names that lookup.
    missingId: {
      // id is assigned before each lookup, never after, so that at a break it still holds the id
      // that failed; moving an assignment below its lookup would report the previous id instead.
      id = R.id._sejournants_label;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id; the result type is taken from the variable it is assigned to.
      TextView SejournantsLabel = ViewBindings.findChildViewById(rootView, id);
      if (SejournantsLabel == null) {
        break missingId;
      }

      id = R.id.anchor_sticky_button;
      View anchorStickyButton = ViewBindings.findChildViewById(rootView, id);
      if (anchorStickyButton == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The included view is first checked for null like any other, then handed to the nested
      // binding's own bind; an exception thrown inside that call propagates from
      // LoaderLayoutBinding rather than through the missing-id path here.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // Same two-step handling for the toolbar include: the wrapped binding is stored, not the raw
      // view.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.ma_reservation_accompte_layout;
      LinearLayout maReservationAccompteLayout = ViewBindings.findChildViewById(rootView, id);
      if (maReservationAccompteLayout == null) {
        break missingId;
      }

      id = R.id.ma_reservation_accompte_prix_total;
      TextView maReservationAccomptePrixTotal = ViewBindings.findChildViewById(rootView, id);
      if (maReservationAccomptePrixTotal == null) {
        break missingId;
      }

      id = R.id.ma_reservation_accompte_prix_total_layout;
      LinearLayout maReservationAccomptePrixTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (maReservationAccomptePrixTotalLayout == null) {
        break missingId;
      }

      id = R.id.ma_reservation_accompte_reste_a_payer;
      TextView maReservationAccompteResteAPayer = ViewBindings.findChildViewById(rootView, id);
      if (maReservationAccompteResteAPayer == null) {
        break missingId;
      }

      id = R.id.ma_reservation_accompte_reste_a_payer_layout;
      LinearLayout maReservationAccompteResteAPayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (maReservationAccompteResteAPayerLayout == null) {
        break missingId;
      }

      id = R.id.ma_reservation_ajouter_supplements_button;
      Button maReservationAjouterSupplementsButton = ViewBindings.findChildViewById(rootView, id);
      if (maReservationAjouterSupplementsButton == null) {
        break missingId;
      }

      id = R.id.ma_reservation_autres_supplements_label;
      TextView maReservationAutresSupplementsLabel = ViewBindings.findChildViewById(rootView, id);
      if (maReservationAutresSupplementsLabel == null) {
        break missingId;
      }

      id = R.id.ma_reservation_autres_supplements_recycler_view;
      RecyclerView maReservationAutresSupplementsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (maReservationAutresSupplementsRecyclerView == null) {
        break missingId;
      }

      id = R.id.ma_reservation_compagnons_layout;
      LinearLayout maReservationCompagnonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (maReservationCompagnonsLayout == null) {
        break missingId;
      }

      // The root is cast instead of looked up, because findChildViewById only searches below
      // rootView and would not match the root itself. A root of another class throws
      // ClassCastException here, before any later lookup runs.
      CoordinatorLayout maReservationContent = (CoordinatorLayout) rootView;

      // Lookups follow the ids' alphabetical order; the order affects only which id is reported
      // when several are missing, since only the first is named.
      id = R.id.ma_reservation_date_label;
      TextView maReservationDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (maReservationDateLabel == null) {
        break missingId;
      }

      id = R.id.ma_reservation_date_textview;
      TextView maReservationDateTextview = ViewBindings.findChildViewById(rootView, id);
      if (maReservationDateTextview == null) {
        break missingId;
      }

      id = R.id.ma_reservation_fiche_camping_link;
      Button maReservationFicheCampingLink = ViewBindings.findChildViewById(rootView, id);
      if (maReservationFicheCampingLink == null) {
        break missingId;
      }

      id = R.id.ma_reservation_hebergement_label;
      TextView maReservationHebergementLabel = ViewBindings.findChildViewById(rootView, id);
      if (maReservationHebergementLabel == null) {
        break missingId;
      }

      id = R.id.ma_reservation_identiteLayout;
      HebergementIdentiteLayout maReservationIdentiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (maReservationIdentiteLayout == null) {
        break missingId;
      }

      // For example, if the layout lacked ma_reservation_image, every lookup up to
      // ma_reservation_identiteLayout succeeds. id then becomes R.id.ma_reservation_image, the
      // result is null and the break fires, and the exception message ends with that id's resource
      // name.
      id = R.id.ma_reservation_image;
      ImageView maReservationImage = ViewBindings.findChildViewById(rootView, id);
      if (maReservationImage == null) {
        break missingId;
      }

      id = R.id.ma_reservation_image_slider;
      SliderLayout maReservationImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (maReservationImageSlider == null) {
        break missingId;
      }

      id = R.id.ma_reservation_immatriculation_label;
      TextView maReservationImmatriculationLabel = ViewBindings.findChildViewById(rootView, id);
      if (maReservationImmatriculationLabel == null) {
        break missingId;
      }

      id = R.id.ma_reservation_immatriculation_textview;
      TextView maReservationImmatriculationTextview = ViewBindings.findChildViewById(rootView, id);
      if (maReservationImmatriculationTextview == null) {
        break missingId;
      }

      id = R.id.ma_reservation_lieu;
      TextView maReservationLieu = ViewBindings.findChildViewById(rootView, id);
      if (maReservationLieu == null) {
        break missingId;
      }

      id = R.id.ma_reservation_mon_hebergement_identite_layout;
      FlowLayout maReservationMonHebergementIdentiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (maReservationMonHebergementIdentiteLayout == null) {
        break missingId;
      }

      id = R.id.ma_reservation_mon_hebergement_identite_nom_textview;
      TextView maReservationMonHebergementIdentiteNomTextview = ViewBindings.findChildViewById(rootView, id);
      if (maReservationMonHebergementIdentiteNomTextview == null) {
        break missingId;
      }

      id = R.id.ma_reservation_mon_hebergement_identite_qualite_logo;
      ImageView maReservationMonHebergementIdentiteQualiteLogo = ViewBindings.findChildViewById(rootView, id);
      if (maReservationMonHebergementIdentiteQualiteLogo == null) {
        break missingId;
      }

      id = R.id.ma_reservation_mon_hebergement_image;
      ImageView maReservationMonHebergementImage = ViewBindings.findChildViewById(rootView, id);
      if (maReservationMonHebergementImage == null) {
        break missingId;
      }

      id = R.id.ma_reservation_mon_hebergement_layout;
      LinearLayout maReservationMonHebergementLayout = ViewBindings.findChildViewById(rootView, id);
      if (maReservationMonHebergementLayout == null) {
        break missingId;
      }

      id = R.id.ma_reservation_mon_hebergement_link;
      Button maReservationMonHebergementLink = ViewBindings.findChildViewById(rootView, id);
      if (maReservationMonHebergementLink == null) {
        break missingId;
      }

      id = R.id.ma_reservation_mon_sejour_label;
      TextView maReservationMonSejourLabel = ViewBindings.findChildViewById(rootView, id);
      if (maReservationMonSejourLabel == null) {
        break missingId;
      }

      id = R.id.ma_reservation_mon_sejour_layout;
      LinearLayout maReservationMonSejourLayout = ViewBindings.findChildViewById(rootView, id);
      if (maReservationMonSejourLayout == null) {
        break missingId;
      }

      id = R.id.ma_reservation_nuits_plus_label;
      TextView maReservationNuitsPlusLabel = ViewBindings.findChildViewById(rootView, id);
      if (maReservationNuitsPlusLabel == null) {
        break missingId;
      }

      id = R.id.ma_reservation_numero_dossier_label;
      TextView maReservationNumeroDossierLabel = ViewBindings.findChildViewById(rootView, id);
      if (maReservationNumeroDossierLabel == null) {
        break missingId;
      }

      id = R.id.ma_reservation_numero_dossier_textview;
      TextView maReservationNumeroDossierTextview = ViewBindings.findChildViewById(rootView, id);
      if (maReservationNumeroDossierTextview == null) {
        break missingId;
      }

      // A view of an unexpected class at any of these ids fails at the assignment with
      // ClassCastException, not through the break, so the missing-view message covers only absent
      // ids.
      id = R.id.ma_reservation_scrollView;
      NestedScrollView maReservationScrollView = ViewBindings.findChildViewById(rootView, id);
      if (maReservationScrollView == null) {
        break missingId;
      }

      id = R.id.ma_reservation_sejournants_recycler_view;
      RecyclerView maReservationSejournantsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (maReservationSejournantsRecyclerView == null) {
        break missingId;
      }

      id = R.id.ma_reservation_statut_label;
      TextView maReservationStatutLabel = ViewBindings.findChildViewById(rootView, id);
      if (maReservationStatutLabel == null) {
        break missingId;
      }

      id = R.id.ma_reservation_statut_textview;
      TextView maReservationStatutTextview = ViewBindings.findChildViewById(rootView, id);
      if (maReservationStatutTextview == null) {
        break missingId;
      }

      id = R.id.ma_reservation_supplements_label;
      TextView maReservationSupplementsLabel = ViewBindings.findChildViewById(rootView, id);
      if (maReservationSupplementsLabel == null) {
        break missingId;
      }

      id = R.id.ma_reservation_supplements_layout;
      LinearLayout maReservationSupplementsLayout = ViewBindings.findChildViewById(rootView, id);
      if (maReservationSupplementsLayout == null) {
        break missingId;
      }

      id = R.id.ma_reservation_supplements_recycler_view;
      RecyclerView maReservationSupplementsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (maReservationSupplementsRecyclerView == null) {
        break missingId;
      }

      id = R.id.ma_reservation_vehicules_label;
      TextView maReservationVehiculesLabel = ViewBindings.findChildViewById(rootView, id);
      if (maReservationVehiculesLabel == null) {
        break missingId;
      }

      id = R.id.ma_reservation_vehicules_layout;
      LinearLayout maReservationVehiculesLayout = ViewBindings.findChildViewById(rootView, id);
      if (maReservationVehiculesLayout == null) {
        break missingId;
      }

      id = R.id.sticky_button_layout;
      LinearLayout stickyButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyButtonLayout == null) {
        break missingId;
      }

      id = R.id.sticky_button_regler;
      Button stickyButtonRegler = ViewBindings.findChildViewById(rootView, id);
      if (stickyButtonRegler == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so each argument meets the
      // constructor's @NonNull parameters. The argument order must match the parameter order
      // exactly, because many neighbours share a type and a swap would still compile.
      return new MaReservationActivityBinding((CoordinatorLayout) rootView, SejournantsLabel,
          anchorStickyButton, binding_includeLoaderLayout, binding_includeToolbarLayout,
          maReservationAccompteLayout, maReservationAccomptePrixTotal,
          maReservationAccomptePrixTotalLayout, maReservationAccompteResteAPayer,
          maReservationAccompteResteAPayerLayout, maReservationAjouterSupplementsButton,
          maReservationAutresSupplementsLabel, maReservationAutresSupplementsRecyclerView,
          maReservationCompagnonsLayout, maReservationContent, maReservationDateLabel,
          maReservationDateTextview, maReservationFicheCampingLink, maReservationHebergementLabel,
          maReservationIdentiteLayout, maReservationImage, maReservationImageSlider,
          maReservationImmatriculationLabel, maReservationImmatriculationTextview,
          maReservationLieu, maReservationMonHebergementIdentiteLayout,
          maReservationMonHebergementIdentiteNomTextview,
          maReservationMonHebergementIdentiteQualiteLogo, maReservationMonHebergementImage,
          maReservationMonHebergementLayout, maReservationMonHebergementLink,
          maReservationMonSejourLabel, maReservationMonSejourLayout, maReservationNuitsPlusLabel,
          maReservationNumeroDossierLabel, maReservationNumeroDossierTextview,
          maReservationScrollView, maReservationSejournantsRecyclerView,
          maReservationStatutLabel, maReservationStatutTextview, maReservationSupplementsLabel,
          maReservationSupplementsLayout, maReservationSupplementsRecyclerView,
          maReservationVehiculesLabel, maReservationVehiculesLayout, stickyButtonLayout,
          stickyButtonRegler);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the id readably; this line runs only after a break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    // The name is appended to the message, so a layout that drops or renames an id fails at bind
    // time rather than later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
