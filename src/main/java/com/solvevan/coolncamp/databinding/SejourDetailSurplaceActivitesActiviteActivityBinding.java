/*
 * Wraps one inflated screen layout, R.layout.sejour_detail_surplace_activites_activite_activity,
 * in an object whose final fields point straight at its views. Callers reach buttons, text views,
 * containers and two included sub-bindings without their own lookups. Either inflate overload
 * inflates the layout and hands the root to bind, and bind can also take a root inflated
 * elsewhere. bind resolves every required id under that root in one fixed order and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it passes all views to the
 * private constructor; nothing is reassigned afterwards.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.solvevan.coolncamp.R;

/**
 * Implementing ViewBinding lets code written against that interface call getRoot without knowing
 * this class. The constructor is private, so instances come only from bind, either directly or
 * through inflate.
 */
public final class SejourDetailSurplaceActivitesActiviteActivityBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the View it receives to
   * CoordinatorLayout, so it is always that class here, and it is the same object as
   * sejourDetailSurplaceActivitesActiviteActivity.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is set once by the constructor and holds the view bind found for the id
   * whose name is the field name in snake_case; this one comes from
   * R.id.bottom_sheet_annuler_inscription_button. The declared type is the type bind assigns the
   * lookup to. A view under that id that is not a Button or a subclass makes bind fail with a
   * ClassCastException instead of storing it.
   */
  @NonNull
  public final Button bottomSheetAnnulerInscriptionButton;

  /**
   * Fields run in alphabetical order of their names, and the constructor parameters and bind's
   * lookups follow that same order. Keep new entries in that order so the three lists stay
   * aligned.
   */
  @NonNull
  public final LinearLayout bottomSheetButtonsLayout;

  @NonNull
  public final Button bottomSheetInscriptionButton;

  @NonNull
  public final FrameLayout bottomSheetLayout;

  @NonNull
  public final Button bottomSheetModifierInscriptionButton;

  @NonNull
  public final Button bottomSheetNouvelleInscriptionButton;

  @NonNull
  public final FrameLayout bottomSheetPills;

  /**
   * Holds a LoaderLayoutBinding, not a View. bind finds the included layout's root by
   * R.id.include_loader_layout and wraps it with LoaderLayoutBinding.bind, so the loader's own
   * views are reached through this nested object.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * Another nested binding rather than a view: the root found under R.id.include_toolbar_layout is
   * wrapped by ToolbarChevronLeftLayoutBinding.bind, and the toolbar's views are reached through
   * it.
   */
  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  @NonNull
  public final AppCompatTextView labelNotificationLayout;

  /**
   * Declared as the Material Components SwitchMaterial, so the view under R.id.notification_switch
   * must be that class or a subclass. A plain platform Switch there would fail the assignment in
   * bind.
   */
  @NonNull
  public final SwitchMaterial notificationSwitch;

  /**
   * A ConstraintLayout from androidx. Like every container field, it is only referenced here;
   * nothing in this class changes its children or its visibility.
   */
  @NonNull
  public final ConstraintLayout panelNotificationLayout;

  /**
   * The five regsitration* fields are separate LinearLayouts, each with its own id and its own
   * null check. This class holds all of them at once and leaves choosing which to show to the code
   * that uses the binding.
   */
  @NonNull
  public final LinearLayout regsitrationClosedLayout;

  @NonNull
  public final LinearLayout regsitrationCompleteLayout;

  @NonNull
  public final LinearLayout regsitrationDoneLayout;

  @NonNull
  public final LinearLayout regsitrationNotYetOpenOrNoRegsitrationLayout;

  @NonNull
  public final LinearLayout regsitrationOpenLayout;

  /**
   * Not looked up by id. bind sets it to the root view itself, so it and rootView are one object,
   * and getRoot returns the same reference.
   */
  @NonNull
  public final CoordinatorLayout sejourDetailSurplaceActivitesActiviteActivity;

  /**
   * The fields from here to the end share the sejourDetailSurplaceActivitesActivite prefix and
   * match ids that start with sejour_detail_surplace_activites_activite_.
   */
  @NonNull
  public final AppCompatTextView sejourDetailSurplaceActivitesActiviteAgeText;

  @NonNull
  public final AppCompatTextView sejourDetailSurplaceActivitesActiviteAnimateursText;

  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesActiviteAvis;

  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesActiviteAvisLayout;

  @NonNull
  public final FrameLayout sejourDetailSurplaceActivitesActiviteBarreCategorie;

  @NonNull
  public final AppCompatTextView sejourDetailSurplaceActivitesActiviteCapaciteText;

  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesActiviteCategorieLayout;

  /**
   * Some text fields are typed TextView and others AppCompatTextView. The declared type decides
   * which methods callers can use without a cast, and the assignment in bind checks each view
   * against exactly that type.
   */
  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteCategorieTextview;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteDateText;

  @NonNull
  public final AppCompatTextView sejourDetailSurplaceActivitesActiviteDescriptionText;

  /**
   * Typed AppCompatTextView, like the url and video icon fields. ...Icon and ...Photo are the only
   * ImageView fields.
   */
  @NonNull
  public final AppCompatTextView sejourDetailSurplaceActivitesActiviteDocumentIcon;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteHeureText;

  @NonNull
  public final ImageView sejourDetailSurplaceActivitesActiviteIcon;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteInscriptionFermeeLabel;

  @NonNull
  public final AppCompatTextView sejourDetailSurplaceActivitesActiviteInscriptionText;

  @NonNull
  public final AppCompatTextView sejourDetailSurplaceActivitesActiviteLieuText;

  /**
   * The only Button outside the bottomSheet group; the other four are the bottomSheet*Button
   * fields.
   */
  @NonNull
  public final Button sejourDetailSurplaceActivitesActiviteMonAvisButton;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteMonAvisCommentaire;

  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesActiviteMonAvisLayout;

  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesActiviteMonAvisNote;

  @NonNull
  public final AppCompatTextView sejourDetailSurplaceActivitesActiviteMonAvisText;

  @NonNull
  public final LinearLayout sejourDetailSurplaceActivitesActiviteNote;

  @NonNull
  public final ImageView sejourDetailSurplaceActivitesActivitePhoto;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteReservationInscriptionText;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteReservationLabel;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteReservationNbPlacesLabel;

  /**
   * A NestedScrollView from androidx.core. bind finds it by id under the root like the other
   * views, so it is a view below the CoordinatorLayout, not the root itself.
   */
  @NonNull
  public final NestedScrollView sejourDetailSurplaceActivitesActiviteScrollview;

  @NonNull
  public final AppCompatTextView sejourDetailSurplaceActivitesActiviteTarifText;

  @NonNull
  public final TextView sejourDetailSurplaceActivitesActiviteTotalAvis;

  @NonNull
  public final AppCompatTextView sejourDetailSurplaceActivitesActiviteUrlIcon;

  /**
   * The last field in alphabetical order and so the last lookup in bind. When several views are
   * missing, its id is reported only if every earlier lookup succeeded.
   */
  @NonNull
  public final AppCompatTextView sejourDetailSurplaceActivitesActiviteVideoIcon;

  /**
   * Only bind calls this, with every view already checked for null. Twelve parameters are
   * LinearLayout and several more share Button, FrameLayout, TextView or AppCompatTextView.
   * Swapping two same-typed arguments in bind's call would still compile and silently wire a field
   * to the wrong view, so arguments must stay in parameter order.
   */
  private SejourDetailSurplaceActivitesActiviteActivityBinding(
      @NonNull CoordinatorLayout rootView, @NonNull Button bottomSheetAnnulerInscriptionButton,
      @NonNull LinearLayout bottomSheetButtonsLayout,
      @NonNull Button bottomSheetInscriptionButton, @NonNull FrameLayout bottomSheetLayout,
      @NonNull Button bottomSheetModifierInscriptionButton,
      @NonNull Button bottomSheetNouvelleInscriptionButton, @NonNull FrameLayout bottomSheetPills,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
      @NonNull AppCompatTextView labelNotificationLayout,
      @NonNull SwitchMaterial notificationSwitch,
      @NonNull ConstraintLayout panelNotificationLayout,
      @NonNull LinearLayout regsitrationClosedLayout,
      @NonNull LinearLayout regsitrationCompleteLayout,
      @NonNull LinearLayout regsitrationDoneLayout,
      @NonNull LinearLayout regsitrationNotYetOpenOrNoRegsitrationLayout,
      @NonNull LinearLayout regsitrationOpenLayout,
      @NonNull CoordinatorLayout sejourDetailSurplaceActivitesActiviteActivity,
      @NonNull AppCompatTextView sejourDetailSurplaceActivitesActiviteAgeText,
      @NonNull AppCompatTextView sejourDetailSurplaceActivitesActiviteAnimateursText,
      @NonNull LinearLayout sejourDetailSurplaceActivitesActiviteAvis,
      @NonNull LinearLayout sejourDetailSurplaceActivitesActiviteAvisLayout,
      @NonNull FrameLayout sejourDetailSurplaceActivitesActiviteBarreCategorie,
      @NonNull AppCompatTextView sejourDetailSurplaceActivitesActiviteCapaciteText,
      @NonNull LinearLayout sejourDetailSurplaceActivitesActiviteCategorieLayout,
      @NonNull TextView sejourDetailSurplaceActivitesActiviteCategorieTextview,
      @NonNull TextView sejourDetailSurplaceActivitesActiviteDateText,
      @NonNull AppCompatTextView sejourDetailSurplaceActivitesActiviteDescriptionText,
      @NonNull AppCompatTextView sejourDetailSurplaceActivitesActiviteDocumentIcon,
      @NonNull TextView sejourDetailSurplaceActivitesActiviteHeureText,
      @NonNull ImageView sejourDetailSurplaceActivitesActiviteIcon,
      @NonNull TextView sejourDetailSurplaceActivitesActiviteInscriptionFermeeLabel,
      @NonNull AppCompatTextView sejourDetailSurplaceActivitesActiviteInscriptionText,
      @NonNull AppCompatTextView sejourDetailSurplaceActivitesActiviteLieuText,
      @NonNull Button sejourDetailSurplaceActivitesActiviteMonAvisButton,
      @NonNull TextView sejourDetailSurplaceActivitesActiviteMonAvisCommentaire,
      @NonNull LinearLayout sejourDetailSurplaceActivitesActiviteMonAvisLayout,
      @NonNull LinearLayout sejourDetailSurplaceActivitesActiviteMonAvisNote,
      @NonNull AppCompatTextView sejourDetailSurplaceActivitesActiviteMonAvisText,
      @NonNull LinearLayout sejourDetailSurplaceActivitesActiviteNote,
      @NonNull ImageView sejourDetailSurplaceActivitesActivitePhoto,
      @NonNull TextView sejourDetailSurplaceActivitesActiviteReservationInscriptionText,
      @NonNull TextView sejourDetailSurplaceActivitesActiviteReservationLabel,
      @NonNull TextView sejourDetailSurplaceActivitesActiviteReservationNbPlacesLabel,
      @NonNull NestedScrollView sejourDetailSurplaceActivitesActiviteScrollview,
      @NonNull AppCompatTextView sejourDetailSurplaceActivitesActiviteTarifText,
      @NonNull TextView sejourDetailSurplaceActivitesActiviteTotalAvis,
      @NonNull AppCompatTextView sejourDetailSurplaceActivitesActiviteUrlIcon,
      @NonNull AppCompatTextView sejourDetailSurplaceActivitesActiviteVideoIcon) {
    // Plain assignments with no checks. The @NonNull annotations are hints for tools and are not
    // enforced at run time, so non-null values depend on the checks bind has already made.
    this.rootView = rootView;
    this.bottomSheetAnnulerInscriptionButton = bottomSheetAnnulerInscriptionButton;
    this.bottomSheetButtonsLayout = bottomSheetButtonsLayout;
    this.bottomSheetInscriptionButton = bottomSheetInscriptionButton;
    this.bottomSheetLayout = bottomSheetLayout;
    this.bottomSheetModifierInscriptionButton = bottomSheetModifierInscriptionButton;
    this.bottomSheetNouvelleInscriptionButton = bottomSheetNouvelleInscriptionButton;
    this.bottomSheetPills = bottomSheetPills;
    this.includeLoaderLayout = includeLoaderLayout;
    this.includeToolbarLayout = includeToolbarLayout;
    this.labelNotificationLayout = labelNotificationLayout;
    this.notificationSwitch = notificationSwitch;
    this.panelNotificationLayout = panelNotificationLayout;
    this.regsitrationClosedLayout = regsitrationClosedLayout;
    this.regsitrationCompleteLayout = regsitrationCompleteLayout;
    this.regsitrationDoneLayout = regsitrationDoneLayout;
    this.regsitrationNotYetOpenOrNoRegsitrationLayout = regsitrationNotYetOpenOrNoRegsitrationLayout;
    this.regsitrationOpenLayout = regsitrationOpenLayout;
    this.sejourDetailSurplaceActivitesActiviteActivity = sejourDetailSurplaceActivitesActiviteActivity;
    this.sejourDetailSurplaceActivitesActiviteAgeText = sejourDetailSurplaceActivitesActiviteAgeText;
    this.sejourDetailSurplaceActivitesActiviteAnimateursText = sejourDetailSurplaceActivitesActiviteAnimateursText;
    this.sejourDetailSurplaceActivitesActiviteAvis = sejourDetailSurplaceActivitesActiviteAvis;
    this.sejourDetailSurplaceActivitesActiviteAvisLayout = sejourDetailSurplaceActivitesActiviteAvisLayout;
    this.sejourDetailSurplaceActivitesActiviteBarreCategorie = sejourDetailSurplaceActivitesActiviteBarreCategorie;
    this.sejourDetailSurplaceActivitesActiviteCapaciteText = sejourDetailSurplaceActivitesActiviteCapaciteText;
    this.sejourDetailSurplaceActivitesActiviteCategorieLayout = sejourDetailSurplaceActivitesActiviteCategorieLayout;
    this.sejourDetailSurplaceActivitesActiviteCategorieTextview = sejourDetailSurplaceActivitesActiviteCategorieTextview;
    this.sejourDetailSurplaceActivitesActiviteDateText = sejourDetailSurplaceActivitesActiviteDateText;
    this.sejourDetailSurplaceActivitesActiviteDescriptionText = sejourDetailSurplaceActivitesActiviteDescriptionText;
    this.sejourDetailSurplaceActivitesActiviteDocumentIcon = sejourDetailSurplaceActivitesActiviteDocumentIcon;
    this.sejourDetailSurplaceActivitesActiviteHeureText = sejourDetailSurplaceActivitesActiviteHeureText;
    this.sejourDetailSurplaceActivitesActiviteIcon = sejourDetailSurplaceActivitesActiviteIcon;
    this.sejourDetailSurplaceActivitesActiviteInscriptionFermeeLabel = sejourDetailSurplaceActivitesActiviteInscriptionFermeeLabel;
    this.sejourDetailSurplaceActivitesActiviteInscriptionText = sejourDetailSurplaceActivitesActiviteInscriptionText;
    this.sejourDetailSurplaceActivitesActiviteLieuText = sejourDetailSurplaceActivitesActiviteLieuText;
    this.sejourDetailSurplaceActivitesActiviteMonAvisButton = sejourDetailSurplaceActivitesActiviteMonAvisButton;
    this.sejourDetailSurplaceActivitesActiviteMonAvisCommentaire = sejourDetailSurplaceActivitesActiviteMonAvisCommentaire;
    this.sejourDetailSurplaceActivitesActiviteMonAvisLayout = sejourDetailSurplaceActivitesActiviteMonAvisLayout;
    this.sejourDetailSurplaceActivitesActiviteMonAvisNote = sejourDetailSurplaceActivitesActiviteMonAvisNote;
    this.sejourDetailSurplaceActivitesActiviteMonAvisText = sejourDetailSurplaceActivitesActiviteMonAvisText;
    this.sejourDetailSurplaceActivitesActiviteNote = sejourDetailSurplaceActivitesActiviteNote;
    this.sejourDetailSurplaceActivitesActivitePhoto = sejourDetailSurplaceActivitesActivitePhoto;
    this.sejourDetailSurplaceActivitesActiviteReservationInscriptionText = sejourDetailSurplaceActivitesActiviteReservationInscriptionText;
    this.sejourDetailSurplaceActivitesActiviteReservationLabel = sejourDetailSurplaceActivitesActiviteReservationLabel;
    this.sejourDetailSurplaceActivitesActiviteReservationNbPlacesLabel = sejourDetailSurplaceActivitesActiviteReservationNbPlacesLabel;
    this.sejourDetailSurplaceActivitesActiviteScrollview = sejourDetailSurplaceActivitesActiviteScrollview;
    this.sejourDetailSurplaceActivitesActiviteTarifText = sejourDetailSurplaceActivitesActiviteTarifText;
    this.sejourDetailSurplaceActivitesActiviteTotalAvis = sejourDetailSurplaceActivitesActiviteTotalAvis;
    this.sejourDetailSurplaceActivitesActiviteUrlIcon = sejourDetailSurplaceActivitesActiviteUrlIcon;
    this.sejourDetailSurplaceActivitesActiviteVideoIcon = sejourDetailSurplaceActivitesActiviteVideoIcon;
  }

  /**
   * Returns CoordinatorLayout where the ViewBinding interface declares View, which is a covariant
   * override. Callers can use CoordinatorLayout methods on the result without a cast; the value is
   * the root that was passed to bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a root with no parent, for example one passed to an Activity's setContentView.
   * Delegating with null and false means the result is attached to nothing.
   */
  @NonNull
  public static SejourDetailSurplaceActivitesActiviteActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot always false and then adds the root itself. This way the value
   * passed to bind is always the layout's own root, whereas LayoutInflater.inflate with true would
   * return the parent instead. Passing parent still lets the inflater build LayoutParams suited to
   * it. When attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static SejourDetailSurplaceActivitesActiviteActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // This layout is the one whose ids every lookup in bind expects. At this step parent, if
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.sejour_detail_surplace_activites_activite_activity, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind then throws for a missing view, the inflated root stays added
      // to parent.
      parent.addView(root);
    }
    // All lookups and the final construction happen in bind; inflate only creates the view tree
    // and optionally attaches it.
    return bind(root);
  }

  /**
   * Accepts any View, but relies on it being a CoordinatorLayout that contains every required id.
   * The root cast throws ClassCastException otherwise, and the first absent id ends the search
   * with a NullPointerException. Views are found, not created, so calling bind twice on the same
   * root returns two objects holding the same views.
   */
  @NonNull
  public static SejourDetailSurplaceActivitesActiviteActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A labeled block. The success path returns from inside it, so the lines after the block run
    // only when a break missingId leaves it, and at that moment id still holds the id that failed.
    missingId: {
      // Lookup order is the field order. If both R.id.bottom_sheet_pills and
      // R.id.notification_switch are missing, the chain stops at bottom_sheet_pills, and that is
      // the id reported.
      id = R.id.bottom_sheet_annuler_inscription_button;
      Button bottomSheetAnnulerInscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAnnulerInscriptionButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_buttons_layout;
      LinearLayout bottomSheetButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetButtonsLayout == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_inscription_button;
      Button bottomSheetInscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetInscriptionButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_layout;
      FrameLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_modifier_inscription_button;
      Button bottomSheetModifierInscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetModifierInscriptionButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_nouvelle_inscription_button;
      Button bottomSheetNouvelleInscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetNouvelleInscriptionButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_pills;
      FrameLayout bottomSheetPills = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPills == null) {
        break missingId;
      }

      // An included layout is found as a plain View by its include id. The null check guards only
      // that root; what must exist inside it is left to LoaderLayoutBinding.bind on the next step.
      id = R.id.include_loader_layout;
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // The nested binding is built right away inside the block. Any exception it throws therefore
      // propagates out of this bind call rather than appearing later when the field is used.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // Same pattern as the loader: the toolbar include's root becomes a
      // ToolbarChevronLeftLayoutBinding, which is what the includeToolbarLayout field stores.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      id = R.id.label_notification_layout;
      AppCompatTextView labelNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelNotificationLayout == null) {
        break missingId;
      }

      id = R.id.notification_switch;
      SwitchMaterial notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.panel_notification_layout;
      ConstraintLayout panelNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelNotificationLayout == null) {
        break missingId;
      }

      // Each of the five regsitration* lookups is required on its own; none falls back to another
      // when absent.
      id = R.id.regsitration_closed_layout;
      LinearLayout regsitrationClosedLayout = ViewBindings.findChildViewById(rootView, id);
      if (regsitrationClosedLayout == null) {
        break missingId;
      }

      id = R.id.regsitration_complete_layout;
      LinearLayout regsitrationCompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (regsitrationCompleteLayout == null) {
        break missingId;
      }

      id = R.id.regsitration_done_layout;
      LinearLayout regsitrationDoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (regsitrationDoneLayout == null) {
        break missingId;
      }

      id = R.id.regsitration_not_yet_open_or_no_regsitration_layout;
      LinearLayout regsitrationNotYetOpenOrNoRegsitrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (regsitrationNotYetOpenOrNoRegsitrationLayout == null) {
        break missingId;
      }

      id = R.id.regsitration_open_layout;
      LinearLayout regsitrationOpenLayout = ViewBindings.findChildViewById(rootView, id);
      if (regsitrationOpenLayout == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up. This cast throws ClassCastException
      // for a root of another class. It sits in the middle of the chain, so a missing id checked
      // before it is still reported first.
      CoordinatorLayout sejourDetailSurplaceActivitesActiviteActivity = (CoordinatorLayout) rootView;

      // From here the lookups cover the prefixed ids in the same alphabetical order as their
      // fields.
      id = R.id.sejour_detail_surplace_activites_activite_age_text;
      AppCompatTextView sejourDetailSurplaceActivitesActiviteAgeText = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteAgeText == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_animateurs_text;
      AppCompatTextView sejourDetailSurplaceActivitesActiviteAnimateursText = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteAnimateursText == null) {
        break missingId;
      }

      // Avis and AvisLayout are distinct ids, each looked up and stored. The MonAvis* names
      // further down are separate views as well.
      id = R.id.sejour_detail_surplace_activites_activite_avis;
      LinearLayout sejourDetailSurplaceActivitesActiviteAvis = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteAvis == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_avis_layout;
      LinearLayout sejourDetailSurplaceActivitesActiviteAvisLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteAvisLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_barre_categorie;
      FrameLayout sejourDetailSurplaceActivitesActiviteBarreCategorie = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteBarreCategorie == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_capacite_text;
      AppCompatTextView sejourDetailSurplaceActivitesActiviteCapaciteText = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteCapaciteText == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_categorie_layout;
      LinearLayout sejourDetailSurplaceActivitesActiviteCategorieLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteCategorieLayout == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_categorie_textview;
      TextView sejourDetailSurplaceActivitesActiviteCategorieTextview = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteCategorieTextview == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_date_text;
      TextView sejourDetailSurplaceActivitesActiviteDateText = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteDateText == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_description_text;
      AppCompatTextView sejourDetailSurplaceActivitesActiviteDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteDescriptionText == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_document_icon;
      AppCompatTextView sejourDetailSurplaceActivitesActiviteDocumentIcon = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteDocumentIcon == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_heure_text;
      TextView sejourDetailSurplaceActivitesActiviteHeureText = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteHeureText == null) {
        break missingId;
      }

      // The lookup returns whatever type the assignment asks for, and the check against ImageView
      // happens at this assignment. A view of another class under this id throws
      // ClassCastException here instead of producing null.
      id = R.id.sejour_detail_surplace_activites_activite_icon;
      ImageView sejourDetailSurplaceActivitesActiviteIcon = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteIcon == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_inscription_fermee_label;
      TextView sejourDetailSurplaceActivitesActiviteInscriptionFermeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteInscriptionFermeeLabel == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_inscription_text;
      AppCompatTextView sejourDetailSurplaceActivitesActiviteInscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteInscriptionText == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_lieu_text;
      AppCompatTextView sejourDetailSurplaceActivitesActiviteLieuText = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteLieuText == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_mon_avis_button;
      Button sejourDetailSurplaceActivitesActiviteMonAvisButton = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteMonAvisButton == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_mon_avis_commentaire;
      TextView sejourDetailSurplaceActivitesActiviteMonAvisCommentaire = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteMonAvisCommentaire == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_mon_avis_layout;
      LinearLayout sejourDetailSurplaceActivitesActiviteMonAvisLayout = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteMonAvisLayout == null) {
        break missingId;
      }

      // Despite ending in Note, this is a LinearLayout container, like
      // sejourDetailSurplaceActivitesActiviteNote.
      id = R.id.sejour_detail_surplace_activites_activite_mon_avis_note;
      LinearLayout sejourDetailSurplaceActivitesActiviteMonAvisNote = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteMonAvisNote == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_mon_avis_text;
      AppCompatTextView sejourDetailSurplaceActivitesActiviteMonAvisText = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteMonAvisText == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_note;
      LinearLayout sejourDetailSurplaceActivitesActiviteNote = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteNote == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_photo;
      ImageView sejourDetailSurplaceActivitesActivitePhoto = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActivitePhoto == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_reservation_inscription_text;
      TextView sejourDetailSurplaceActivitesActiviteReservationInscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteReservationInscriptionText == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_reservation_label;
      TextView sejourDetailSurplaceActivitesActiviteReservationLabel = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteReservationLabel == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_reservation_nb_places_label;
      TextView sejourDetailSurplaceActivitesActiviteReservationNbPlacesLabel = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteReservationNbPlacesLabel == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_scrollview;
      NestedScrollView sejourDetailSurplaceActivitesActiviteScrollview = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteScrollview == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_tarif_text;
      AppCompatTextView sejourDetailSurplaceActivitesActiviteTarifText = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteTarifText == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_total_avis;
      TextView sejourDetailSurplaceActivitesActiviteTotalAvis = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteTotalAvis == null) {
        break missingId;
      }

      id = R.id.sejour_detail_surplace_activites_activite_url_icon;
      AppCompatTextView sejourDetailSurplaceActivitesActiviteUrlIcon = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteUrlIcon == null) {
        break missingId;
      }

      // The last lookup. Getting past it means every required view exists and matches its declared
      // type.
      id = R.id.sejour_detail_surplace_activites_activite_video_icon;
      AppCompatTextView sejourDetailSurplaceActivitesActiviteVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (sejourDetailSurplaceActivitesActiviteVideoIcon == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter. The earlier cast already
      // succeeded, so this one cannot fail, and both parameters receive the same object.
      return new SejourDetailSurplaceActivitesActiviteActivityBinding((CoordinatorLayout) rootView,
          bottomSheetAnnulerInscriptionButton, bottomSheetButtonsLayout,
          bottomSheetInscriptionButton, bottomSheetLayout, bottomSheetModifierInscriptionButton,
          bottomSheetNouvelleInscriptionButton, bottomSheetPills, binding_includeLoaderLayout,
          binding_includeToolbarLayout, labelNotificationLayout, notificationSwitch,
          panelNotificationLayout, regsitrationClosedLayout, regsitrationCompleteLayout,
          regsitrationDoneLayout, regsitrationNotYetOpenOrNoRegsitrationLayout,
          regsitrationOpenLayout, sejourDetailSurplaceActivitesActiviteActivity,
          sejourDetailSurplaceActivitesActiviteAgeText,
          sejourDetailSurplaceActivitesActiviteAnimateursText,
          sejourDetailSurplaceActivitesActiviteAvis, sejourDetailSurplaceActivitesActiviteAvisLayout,
          sejourDetailSurplaceActivitesActiviteBarreCategorie,
          sejourDetailSurplaceActivitesActiviteCapaciteText,
          sejourDetailSurplaceActivitesActiviteCategorieLayout,
          sejourDetailSurplaceActivitesActiviteCategorieTextview,
          sejourDetailSurplaceActivitesActiviteDateText,
          sejourDetailSurplaceActivitesActiviteDescriptionText,
          sejourDetailSurplaceActivitesActiviteDocumentIcon,
          sejourDetailSurplaceActivitesActiviteHeureText,
          sejourDetailSurplaceActivitesActiviteIcon,
          sejourDetailSurplaceActivitesActiviteInscriptionFermeeLabel,
          sejourDetailSurplaceActivitesActiviteInscriptionText,
          sejourDetailSurplaceActivitesActiviteLieuText,
          sejourDetailSurplaceActivitesActiviteMonAvisButton,
          sejourDetailSurplaceActivitesActiviteMonAvisCommentaire,
          sejourDetailSurplaceActivitesActiviteMonAvisLayout,
          sejourDetailSurplaceActivitesActiviteMonAvisNote,
          sejourDetailSurplaceActivitesActiviteMonAvisText,
          sejourDetailSurplaceActivitesActiviteNote,
          sejourDetailSurplaceActivitesActivitePhoto,
          sejourDetailSurplaceActivitesActiviteReservationInscriptionText,
          sejourDetailSurplaceActivitesActiviteReservationLabel,
          sejourDetailSurplaceActivitesActiviteReservationNbPlacesLabel,
          sejourDetailSurplaceActivitesActiviteScrollview,
          sejourDetailSurplaceActivitesActiviteTarifText,
          sejourDetailSurplaceActivitesActiviteTotalAvis,
          sejourDetailSurplaceActivitesActiviteUrlIcon,
          sejourDetailSurplaceActivitesActiviteVideoIcon);
    }
    // getResourceName turns the numeric id into its full name in the form package:id/entry; a
    // missing notification switch, for example, ends in :id/notification_switch, which is easier
    // to read in a crash report than the integer. If the id is not in the root's resources,
    // getResourceName itself throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a binding
    // with absent views. They need no null check, but they cannot get a partial binding either.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
