/*
 * Turns the fiche_hote_fragment layout resource into one object that holds a typed, non-null
 * reference to each view in it that has an id. inflate builds the view tree and hands its root to
 * bind. bind looks up every id under that root in a fixed order, binds the three included
 * sub-layouts to their own binding classes, and passes all results to the private constructor. If
 * an id is absent, bind stops at that id and throws a NullPointerException that names it, so a
 * caller gets either a complete object or none. The fields are final and set once, and the object
 * keeps no other state.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.glide.slider.library.SliderLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.solvevan.coolncamp.R;
import com.solvevan.coolncamp.views.custom.HebergementIdentiteLayout;
import com.solvevan.coolncamp.views.custom.NamedPictoView;
import com.solvevan.coolncamp.views.util.FlowLayout;

/**
 * Implements ViewBinding, so code that knows only the interface can still reach the root through
 * getRoot. The constructor is private, so instances come only from bind or the two inflate
 * methods. One instance wraps one tree, and calling inflate again yields a new instance over newly
 * built views.
 */
public final class FicheHoteFragmentBinding implements ViewBinding {
  /**
   * Root of the wrapped tree, kept private and exposed only through getRoot. bind casts whatever
   * view it receives to LinearLayout before storing it here, so a root of any other class fails
   * with ClassCastException, and only after every lookup has already succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods on it unless they cast. Because no cast
   * happens at its lookup, bind accepts any view class under anchor_sticky_button.
   */
  @NonNull
  public final View anchorStickyButton;

  @NonNull
  public final LinearLayout ficheHoteAccessRapideButtonsLayout;

  @NonNull
  public final FlexboxLayout ficheHoteAccessRapideIconesFlexbox;

  @NonNull
  public final LinearLayout ficheHoteAccessRapideLayout;

  @NonNull
  public final TextView ficheHoteAccroche;

  @NonNull
  public final Button ficheHoteAvisClientsButton;

  @NonNull
  public final TextView ficheHoteAvisClientsNbNotes;

  @NonNull
  public final TextView ficheHoteAvisClientsNoteGlobale;

  @NonNull
  public final TextView ficheHoteAvisClientsNoteMax;

  @NonNull
  public final LinearLayout ficheHoteAvisLayout;

  @NonNull
  public final Button ficheHoteClubEnfantButton;

  @NonNull
  public final LinearLayout ficheHoteContactLayout;

  @NonNull
  public final TextView ficheHoteContactTextview;

  @NonNull
  public final CoordinatorLayout ficheHoteContent;

  @NonNull
  public final TextView ficheHoteDatesOuvertures;

  @NonNull
  public final TextView ficheHoteDescription;

  @NonNull
  public final LinearLayout ficheHoteDescriptionLayout;

  @NonNull
  public final RecyclerView ficheHoteEncartsAccesRapidesRecyclerview;

  @NonNull
  public final TextView ficheHoteHoteEmail;

  @NonNull
  public final TextView ficheHoteHoteRnet;

  @NonNull
  public final TextView ficheHoteHoteTel;

  @NonNull
  public final TextView ficheHoteHoteWeb;

  /**
   * Declared with a class from the project's views.custom package. Inflation has already
   * constructed it by the time bind runs, so bind only stores the reference and configures nothing
   * on it.
   */
  @NonNull
  public final HebergementIdentiteLayout ficheHoteIdentiteLayout;

  @NonNull
  public final ImageView ficheHoteImage;

  @NonNull
  public final LinearLayout ficheHoteImageLayout;

  /**
   * Slider view from the glide slider library. bind adds no slides or settings, so it holds only
   * what inflation gave it until callers fill it.
   */
  @NonNull
  public final SliderLayout ficheHoteImageSlider;

  @NonNull
  public final Button ficheHoteInfosPratiquesButton;

  @NonNull
  public final TextView ficheHoteLabelPrincipalDescription;

  @NonNull
  public final ImageView ficheHoteLabelPrincipalImage;

  @NonNull
  public final LinearLayout ficheHoteLabelPrincipalLayout;

  /**
   * Like ficheHoteEncartsAccesRapidesRecyclerview, this RecyclerView gets no adapter or layout
   * manager from bind. Anything beyond what inflation sets up has to be supplied by callers
   * through this reference.
   */
  @NonNull
  public final RecyclerView ficheHoteLabelsImagesRecyclerview;

  @NonNull
  public final LinearLayout ficheHoteLabelsLayout;

  @NonNull
  public final TextView ficheHoteLabelsTextview;

  @NonNull
  public final TextView ficheHoteLieu;

  @NonNull
  public final FlexboxLayout ficheHoteLocationEmplacementFlexbox;

  @NonNull
  public final LinearLayout ficheHoteMenuLayout;

  /**
   * Stored as the project's NamedPictoView type even though its id ends in image_button. Callers
   * therefore reach it through NamedPictoView and View methods, not through ImageButton.
   */
  @NonNull
  public final NamedPictoView ficheHoteNavigationImageButton;

  @NonNull
  public final TextView ficheHoteNbEmplacements;

  @NonNull
  public final TextView ficheHoteNbEmplacementsDont;

  @NonNull
  public final ImageView ficheHoteNbEmplacementsIcon;

  @NonNull
  public final RelativeLayout ficheHoteNbEmplacementsLayout;

  @NonNull
  public final TextView ficheHoteNbLocations;

  @NonNull
  public final TextView ficheHoteNbLocationsDont;

  @NonNull
  public final ImageView ficheHoteNbLocationsIcon;

  @NonNull
  public final RelativeLayout ficheHoteNbLocationsLayout;

  @NonNull
  public final Button ficheHoteNotifactionButton;

  @NonNull
  public final TextView ficheHoteNousJoindreTextview;

  @NonNull
  public final LinearLayout ficheHoteNousSuivreLayout;

  @NonNull
  public final TextView ficheHoteNousSuivreTextview;

  @NonNull
  public final Button ficheHoteOffresButton;

  @NonNull
  public final Button ficheHotePasProgrammeActivitesButton;

  @NonNull
  public final Button ficheHotePasProgrammeActivitesPetitButton;

  @NonNull
  public final ImageView ficheHotePictoCarte;

  @NonNull
  public final Button ficheHoteProgrammeActivitesButton;

  @NonNull
  public final Button ficheHoteProgrammeActivitesPetitButton;

  /**
   * Typed as the project's own FlowLayout from views.util. stickyButtonFlowlayout further down is
   * a LinearLayout despite its name, so the two do not share an API.
   */
  @NonNull
  public final FlowLayout ficheHoteReseauxSociauxFlowlayout;

  @NonNull
  public final Button ficheHoteRestaurationButton;

  /**
   * Scroll container typed as NestedScrollView. bind registers no scroll listener, so any reaction
   * to scrolling must be attached by callers on this field.
   */
  @NonNull
  public final NestedScrollView ficheHoteScrollView;

  @NonNull
  public final Button ficheHoteServicesButton;

  @NonNull
  public final Button ficheHoteTourismeButton;

  /**
   * Not a view but the binding of an included layout. bind builds it by calling
   * LoaderLayoutBinding.bind on the view found under include_loader_layout, and its own fields
   * reach only into that sub-tree.
   */
  @NonNull
  public final LoaderLayoutBinding includeLoaderLayout;

  /**
   * Same pattern as includeLoaderLayout: one nested binding per included layout. Each nested bind
   * can throw for children missing from its own sub-tree.
   */
  @NonNull
  public final FicheHoteSegmentationAmbianceYellohLayoutBinding segmentationAmbianceYellohLayout;

  @NonNull
  public final FicheHoteSegmentationPrestationsYellohLayoutBinding segmentationPrestationsYellohLayout;

  /**
   * Declared LinearLayout, so the view under sticky_button_flowlayout must be a LinearLayout or
   * the lookup throws ClassCastException. FlowLayout methods are not available on this field.
   */
  @NonNull
  public final LinearLayout stickyButtonFlowlayout;

  @NonNull
  public final Button stickyButtonHebergement;

  @NonNull
  public final LinearLayout stickyButtonLayout;

  /**
   * Together with stickyButtonHebergement above, these TextViews are separate required fields.
   * bind sets no text on any of them, so each starts with whatever inflation gave it.
   */
  @NonNull
  public final TextView stickyButtonNbNuitsComplementTextview;

  @NonNull
  public final TextView stickyButtonNbNuitsTextview;

  @NonNull
  public final TextView stickyButtonTarifBarreTextview;

  @NonNull
  public final TextView stickyButtonTarifReductionTextview;

  @NonNull
  public final TextView stickyButtonTarifTextview;

  /**
   * Takes one argument per field, in the same order as the field list. Many neighbouring
   * parameters share a type, so swapping two TextView or Button arguments in the call from bind
   * would still compile but would point each field at the other's view. Adding a view means adding
   * a field, a parameter, an assignment here, a lookup in bind, and an argument at the same
   * position in the final call.
   */
  private FicheHoteFragmentBinding(@NonNull LinearLayout rootView, @NonNull View anchorStickyButton,
      @NonNull LinearLayout ficheHoteAccessRapideButtonsLayout,
      @NonNull FlexboxLayout ficheHoteAccessRapideIconesFlexbox,
      @NonNull LinearLayout ficheHoteAccessRapideLayout, @NonNull TextView ficheHoteAccroche,
      @NonNull Button ficheHoteAvisClientsButton, @NonNull TextView ficheHoteAvisClientsNbNotes,
      @NonNull TextView ficheHoteAvisClientsNoteGlobale,
      @NonNull TextView ficheHoteAvisClientsNoteMax, @NonNull LinearLayout ficheHoteAvisLayout,
      @NonNull Button ficheHoteClubEnfantButton, @NonNull LinearLayout ficheHoteContactLayout,
      @NonNull TextView ficheHoteContactTextview, @NonNull CoordinatorLayout ficheHoteContent,
      @NonNull TextView ficheHoteDatesOuvertures, @NonNull TextView ficheHoteDescription,
      @NonNull LinearLayout ficheHoteDescriptionLayout,
      @NonNull RecyclerView ficheHoteEncartsAccesRapidesRecyclerview,
      @NonNull TextView ficheHoteHoteEmail, @NonNull TextView ficheHoteHoteRnet,
      @NonNull TextView ficheHoteHoteTel, @NonNull TextView ficheHoteHoteWeb,
      @NonNull HebergementIdentiteLayout ficheHoteIdentiteLayout, @NonNull ImageView ficheHoteImage,
      @NonNull LinearLayout ficheHoteImageLayout, @NonNull SliderLayout ficheHoteImageSlider,
      @NonNull Button ficheHoteInfosPratiquesButton,
      @NonNull TextView ficheHoteLabelPrincipalDescription,
      @NonNull ImageView ficheHoteLabelPrincipalImage,
      @NonNull LinearLayout ficheHoteLabelPrincipalLayout,
      @NonNull RecyclerView ficheHoteLabelsImagesRecyclerview,
      @NonNull LinearLayout ficheHoteLabelsLayout, @NonNull TextView ficheHoteLabelsTextview,
      @NonNull TextView ficheHoteLieu,
      @NonNull FlexboxLayout ficheHoteLocationEmplacementFlexbox,
      @NonNull LinearLayout ficheHoteMenuLayout,
      @NonNull NamedPictoView ficheHoteNavigationImageButton,
      @NonNull TextView ficheHoteNbEmplacements, @NonNull TextView ficheHoteNbEmplacementsDont,
      @NonNull ImageView ficheHoteNbEmplacementsIcon,
      @NonNull RelativeLayout ficheHoteNbEmplacementsLayout, @NonNull TextView ficheHoteNbLocations,
      @NonNull TextView ficheHoteNbLocationsDont, @NonNull ImageView ficheHoteNbLocationsIcon,
      @NonNull RelativeLayout ficheHoteNbLocationsLayout,
      @NonNull Button ficheHoteNotifactionButton,
      @NonNull TextView ficheHoteNousJoindreTextview,
      @NonNull LinearLayout ficheHoteNousSuivreLayout,
      @NonNull TextView ficheHoteNousSuivreTextview, @NonNull Button ficheHoteOffresButton,
      @NonNull Button ficheHotePasProgrammeActivitesButton,
      @NonNull Button ficheHotePasProgrammeActivitesPetitButton,
      @NonNull ImageView ficheHotePictoCarte, @NonNull Button ficheHoteProgrammeActivitesButton,
      @NonNull Button ficheHoteProgrammeActivitesPetitButton,
      @NonNull FlowLayout ficheHoteReseauxSociauxFlowlayout,
      @NonNull Button ficheHoteRestaurationButton, @NonNull NestedScrollView ficheHoteScrollView,
      @NonNull Button ficheHoteServicesButton, @NonNull Button ficheHoteTourismeButton,
      @NonNull LoaderLayoutBinding includeLoaderLayout,
      @NonNull FicheHoteSegmentationAmbianceYellohLayoutBinding segmentationAmbianceYellohLayout,
      @NonNull FicheHoteSegmentationPrestationsYellohLayoutBinding segmentationPrestationsYellohLayout,
      @NonNull LinearLayout stickyButtonFlowlayout, @NonNull Button stickyButtonHebergement,
      @NonNull LinearLayout stickyButtonLayout,
      @NonNull TextView stickyButtonNbNuitsComplementTextview,
      @NonNull TextView stickyButtonNbNuitsTextview,
      @NonNull TextView stickyButtonTarifBarreTextview,
      @NonNull TextView stickyButtonTarifReductionTextview,
      @NonNull TextView stickyButtonTarifTextview) {
    // Plain assignments with no null checks. Non-null values are guaranteed only by bind, which is
    // the sole caller of this private constructor in the class.
    this.rootView = rootView;
    this.anchorStickyButton = anchorStickyButton;
    this.ficheHoteAccessRapideButtonsLayout = ficheHoteAccessRapideButtonsLayout;
    this.ficheHoteAccessRapideIconesFlexbox = ficheHoteAccessRapideIconesFlexbox;
    this.ficheHoteAccessRapideLayout = ficheHoteAccessRapideLayout;
    this.ficheHoteAccroche = ficheHoteAccroche;
    this.ficheHoteAvisClientsButton = ficheHoteAvisClientsButton;
    this.ficheHoteAvisClientsNbNotes = ficheHoteAvisClientsNbNotes;
    this.ficheHoteAvisClientsNoteGlobale = ficheHoteAvisClientsNoteGlobale;
    this.ficheHoteAvisClientsNoteMax = ficheHoteAvisClientsNoteMax;
    this.ficheHoteAvisLayout = ficheHoteAvisLayout;
    this.ficheHoteClubEnfantButton = ficheHoteClubEnfantButton;
    this.ficheHoteContactLayout = ficheHoteContactLayout;
    this.ficheHoteContactTextview = ficheHoteContactTextview;
    this.ficheHoteContent = ficheHoteContent;
    this.ficheHoteDatesOuvertures = ficheHoteDatesOuvertures;
    this.ficheHoteDescription = ficheHoteDescription;
    this.ficheHoteDescriptionLayout = ficheHoteDescriptionLayout;
    this.ficheHoteEncartsAccesRapidesRecyclerview = ficheHoteEncartsAccesRapidesRecyclerview;
    this.ficheHoteHoteEmail = ficheHoteHoteEmail;
    this.ficheHoteHoteRnet = ficheHoteHoteRnet;
    this.ficheHoteHoteTel = ficheHoteHoteTel;
    this.ficheHoteHoteWeb = ficheHoteHoteWeb;
    this.ficheHoteIdentiteLayout = ficheHoteIdentiteLayout;
    this.ficheHoteImage = ficheHoteImage;
    this.ficheHoteImageLayout = ficheHoteImageLayout;
    this.ficheHoteImageSlider = ficheHoteImageSlider;
    this.ficheHoteInfosPratiquesButton = ficheHoteInfosPratiquesButton;
    this.ficheHoteLabelPrincipalDescription = ficheHoteLabelPrincipalDescription;
    this.ficheHoteLabelPrincipalImage = ficheHoteLabelPrincipalImage;
    this.ficheHoteLabelPrincipalLayout = ficheHoteLabelPrincipalLayout;
    this.ficheHoteLabelsImagesRecyclerview = ficheHoteLabelsImagesRecyclerview;
    this.ficheHoteLabelsLayout = ficheHoteLabelsLayout;
    this.ficheHoteLabelsTextview = ficheHoteLabelsTextview;
    this.ficheHoteLieu = ficheHoteLieu;
    this.ficheHoteLocationEmplacementFlexbox = ficheHoteLocationEmplacementFlexbox;
    this.ficheHoteMenuLayout = ficheHoteMenuLayout;
    this.ficheHoteNavigationImageButton = ficheHoteNavigationImageButton;
    this.ficheHoteNbEmplacements = ficheHoteNbEmplacements;
    this.ficheHoteNbEmplacementsDont = ficheHoteNbEmplacementsDont;
    this.ficheHoteNbEmplacementsIcon = ficheHoteNbEmplacementsIcon;
    this.ficheHoteNbEmplacementsLayout = ficheHoteNbEmplacementsLayout;
    this.ficheHoteNbLocations = ficheHoteNbLocations;
    this.ficheHoteNbLocationsDont = ficheHoteNbLocationsDont;
    this.ficheHoteNbLocationsIcon = ficheHoteNbLocationsIcon;
    this.ficheHoteNbLocationsLayout = ficheHoteNbLocationsLayout;
    this.ficheHoteNotifactionButton = ficheHoteNotifactionButton;
    this.ficheHoteNousJoindreTextview = ficheHoteNousJoindreTextview;
    this.ficheHoteNousSuivreLayout = ficheHoteNousSuivreLayout;
    this.ficheHoteNousSuivreTextview = ficheHoteNousSuivreTextview;
    this.ficheHoteOffresButton = ficheHoteOffresButton;
    this.ficheHotePasProgrammeActivitesButton = ficheHotePasProgrammeActivitesButton;
    this.ficheHotePasProgrammeActivitesPetitButton = ficheHotePasProgrammeActivitesPetitButton;
    this.ficheHotePictoCarte = ficheHotePictoCarte;
    this.ficheHoteProgrammeActivitesButton = ficheHoteProgrammeActivitesButton;
    this.ficheHoteProgrammeActivitesPetitButton = ficheHoteProgrammeActivitesPetitButton;
    this.ficheHoteReseauxSociauxFlowlayout = ficheHoteReseauxSociauxFlowlayout;
    this.ficheHoteRestaurationButton = ficheHoteRestaurationButton;
    this.ficheHoteScrollView = ficheHoteScrollView;
    this.ficheHoteServicesButton = ficheHoteServicesButton;
    this.ficheHoteTourismeButton = ficheHoteTourismeButton;
    this.includeLoaderLayout = includeLoaderLayout;
    this.segmentationAmbianceYellohLayout = segmentationAmbianceYellohLayout;
    this.segmentationPrestationsYellohLayout = segmentationPrestationsYellohLayout;
    this.stickyButtonFlowlayout = stickyButtonFlowlayout;
    this.stickyButtonHebergement = stickyButtonHebergement;
    this.stickyButtonLayout = stickyButtonLayout;
    this.stickyButtonNbNuitsComplementTextview = stickyButtonNbNuitsComplementTextview;
    this.stickyButtonNbNuitsTextview = stickyButtonNbNuitsTextview;
    this.stickyButtonTarifBarreTextview = stickyButtonTarifBarreTextview;
    this.stickyButtonTarifReductionTextview = stickyButtonTarifReductionTextview;
    this.stickyButtonTarifTextview = stickyButtonTarifTextview;
  }

  /**
   * Returns the same LinearLayout on every call, the root that bind received. This satisfies the
   * non-null root that the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent shortcut. Because the inflater receives a null parent, it cannot turn the root's own
   * layout_ attributes into LayoutParams, so the root carries none until it is added to a parent
   * somewhere.
   */
  @NonNull
  public static FicheHoteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false here means the attach step in the three-argument version never runs,
    // so that version's null-parent case cannot arise through this overload.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call below throws NullPointerException after the tree has already been inflated.
   */
  @NonNull
  public static FicheHoteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so parent only supplies the root's
    // LayoutParams. With false, inflate returns the inflated root itself; with true it would
    // return parent, which is not the LinearLayout that bind expects.
    View root = inflater.inflate(R.layout.fiche_hote_fragment, parent, false);
    // Example: inflate(inflater, container, true) inflates with container's LayoutParams, appends
    // the root as container's last child, then binds. With false the root stays detached and the
    // caller adds it later.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, but it searches only beneath root, so the lookups give the
    // same result whether or not the root was attached.
    return bind(root);
  }

  /**
   * Accepts any view, so it can wrap a tree that was inflated elsewhere. The view must be this
   * layout's LinearLayout root, and every id must exist below it. Lookups run in the fixed order
   * shown, alphabetical by id, and stop at the first absent id, so only that one is reported even
   * when several are missing; views already found are then discarded.
   */
  @NonNull
  public static FicheHoteFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labelled block: each failed check breaks out of it with id still holding the failing
    // constant. The only normal exit is the return at its end, so code after the block runs only
    // on failure.
    missingId: {
      id = R.id.anchor_sticky_button;
      // ViewBindings.findChildViewById returns null if rootView is not a ViewGroup; otherwise it
      // searches each child's subtree in child order and returns the first match. If two
      // descendants share an id, the one under the earliest child wins. The root itself is never
      // matched, so a root with no children fails on this first id.
      View anchorStickyButton = ViewBindings.findChildViewById(rootView, id);
      if (anchorStickyButton == null) {
        // Lookups ignore visibility, so a view that is gone or invisible still counts as present.
        // Only a truly absent id reaches this break, and the break skips every remaining lookup.
        break missingId;
      }

      id = R.id.fiche_hote_access_rapide_buttons_layout;
      LinearLayout ficheHoteAccessRapideButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteAccessRapideButtonsLayout == null) {
        break missingId;
      }

      id = R.id.fiche_hote_access_rapide_icones_flexbox;
      // findChildViewById is generic, so the check to FlexboxLayout happens at this assignment. A
      // view of a different class under this id throws ClassCastException here instead of reaching
      // the missing-id report below.
      FlexboxLayout ficheHoteAccessRapideIconesFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteAccessRapideIconesFlexbox == null) {
        break missingId;
      }

      id = R.id.fiche_hote_access_rapide_layout;
      LinearLayout ficheHoteAccessRapideLayout = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteAccessRapideLayout == null) {
        break missingId;
      }

      id = R.id.fiche_hote_accroche;
      TextView ficheHoteAccroche = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteAccroche == null) {
        break missingId;
      }

      id = R.id.fiche_hote_avis_clients_button;
      Button ficheHoteAvisClientsButton = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteAvisClientsButton == null) {
        break missingId;
      }

      id = R.id.fiche_hote_avis_clients_nb_notes;
      TextView ficheHoteAvisClientsNbNotes = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteAvisClientsNbNotes == null) {
        break missingId;
      }

      id = R.id.fiche_hote_avis_clients_note_globale;
      TextView ficheHoteAvisClientsNoteGlobale = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteAvisClientsNoteGlobale == null) {
        break missingId;
      }

      id = R.id.fiche_hote_avis_clients_note_max;
      TextView ficheHoteAvisClientsNoteMax = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteAvisClientsNoteMax == null) {
        break missingId;
      }

      id = R.id.fiche_hote_avis_layout;
      LinearLayout ficheHoteAvisLayout = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteAvisLayout == null) {
        break missingId;
      }

      id = R.id.fiche_hote_club_enfant_button;
      Button ficheHoteClubEnfantButton = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteClubEnfantButton == null) {
        break missingId;
      }

      id = R.id.fiche_hote_contact_layout;
      LinearLayout ficheHoteContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteContactLayout == null) {
        break missingId;
      }

      id = R.id.fiche_hote_contact_textview;
      TextView ficheHoteContactTextview = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteContactTextview == null) {
        break missingId;
      }

      id = R.id.fiche_hote_content;
      CoordinatorLayout ficheHoteContent = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteContent == null) {
        break missingId;
      }

      id = R.id.fiche_hote_dates_ouvertures;
      TextView ficheHoteDatesOuvertures = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteDatesOuvertures == null) {
        break missingId;
      }

      id = R.id.fiche_hote_description;
      TextView ficheHoteDescription = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteDescription == null) {
        break missingId;
      }

      id = R.id.fiche_hote_description_layout;
      LinearLayout ficheHoteDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.fiche_hote_encarts_acces_rapides_recyclerview;
      RecyclerView ficheHoteEncartsAccesRapidesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteEncartsAccesRapidesRecyclerview == null) {
        break missingId;
      }

      id = R.id.fiche_hote_hote_email;
      TextView ficheHoteHoteEmail = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteHoteEmail == null) {
        break missingId;
      }

      id = R.id.fiche_hote_hote_rnet;
      TextView ficheHoteHoteRnet = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteHoteRnet == null) {
        break missingId;
      }

      id = R.id.fiche_hote_hote_tel;
      TextView ficheHoteHoteTel = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteHoteTel == null) {
        break missingId;
      }

      id = R.id.fiche_hote_hote_web;
      TextView ficheHoteHoteWeb = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteHoteWeb == null) {
        break missingId;
      }

      id = R.id.fiche_hote_identiteLayout;
      // Same implicit cast as the other typed lookups, here to HebergementIdentiteLayout. The R.id
      // name keeps its mixed-case segment, and the constant must match the layout's id exactly.
      HebergementIdentiteLayout ficheHoteIdentiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteIdentiteLayout == null) {
        break missingId;
      }

      id = R.id.fiche_hote_image;
      ImageView ficheHoteImage = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteImage == null) {
        break missingId;
      }

      id = R.id.fiche_hote_image_layout;
      LinearLayout ficheHoteImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteImageLayout == null) {
        break missingId;
      }

      id = R.id.fiche_hote_image_slider;
      SliderLayout ficheHoteImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteImageSlider == null) {
        break missingId;
      }

      id = R.id.fiche_hote_infos_pratiques_button;
      Button ficheHoteInfosPratiquesButton = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteInfosPratiquesButton == null) {
        break missingId;
      }

      id = R.id.fiche_hote_label_principal_description;
      TextView ficheHoteLabelPrincipalDescription = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteLabelPrincipalDescription == null) {
        break missingId;
      }

      id = R.id.fiche_hote_label_principal_image;
      ImageView ficheHoteLabelPrincipalImage = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteLabelPrincipalImage == null) {
        break missingId;
      }

      id = R.id.fiche_hote_label_principal_layout;
      LinearLayout ficheHoteLabelPrincipalLayout = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteLabelPrincipalLayout == null) {
        break missingId;
      }

      id = R.id.fiche_hote_labels_images_recyclerview;
      RecyclerView ficheHoteLabelsImagesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteLabelsImagesRecyclerview == null) {
        break missingId;
      }

      id = R.id.fiche_hote_labels_layout;
      LinearLayout ficheHoteLabelsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteLabelsLayout == null) {
        break missingId;
      }

      id = R.id.fiche_hote_labels_textview;
      TextView ficheHoteLabelsTextview = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteLabelsTextview == null) {
        break missingId;
      }

      id = R.id.fiche_hote_lieu;
      TextView ficheHoteLieu = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteLieu == null) {
        break missingId;
      }

      id = R.id.fiche_hote_location_emplacement_flexbox;
      FlexboxLayout ficheHoteLocationEmplacementFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteLocationEmplacementFlexbox == null) {
        break missingId;
      }

      id = R.id.fiche_hote_menu_layout;
      LinearLayout ficheHoteMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteMenuLayout == null) {
        break missingId;
      }

      id = R.id.fiche_hote_navigation_image_button;
      NamedPictoView ficheHoteNavigationImageButton = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteNavigationImageButton == null) {
        break missingId;
      }

      id = R.id.fiche_hote_nb_emplacements;
      TextView ficheHoteNbEmplacements = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteNbEmplacements == null) {
        break missingId;
      }

      id = R.id.fiche_hote_nb_emplacements_dont;
      TextView ficheHoteNbEmplacementsDont = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteNbEmplacementsDont == null) {
        break missingId;
      }

      id = R.id.fiche_hote_nb_emplacements_icon;
      ImageView ficheHoteNbEmplacementsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteNbEmplacementsIcon == null) {
        break missingId;
      }

      id = R.id.fiche_hote_nb_emplacements_layout;
      RelativeLayout ficheHoteNbEmplacementsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteNbEmplacementsLayout == null) {
        break missingId;
      }

      id = R.id.fiche_hote_nb_locations;
      TextView ficheHoteNbLocations = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteNbLocations == null) {
        break missingId;
      }

      id = R.id.fiche_hote_nb_locations_dont;
      TextView ficheHoteNbLocationsDont = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteNbLocationsDont == null) {
        break missingId;
      }

      id = R.id.fiche_hote_nb_locations_icon;
      ImageView ficheHoteNbLocationsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteNbLocationsIcon == null) {
        break missingId;
      }

      id = R.id.fiche_hote_nb_locations_layout;
      RelativeLayout ficheHoteNbLocationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteNbLocationsLayout == null) {
        break missingId;
      }

      id = R.id.fiche_hote_notifaction_button;
      Button ficheHoteNotifactionButton = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteNotifactionButton == null) {
        break missingId;
      }

      id = R.id.fiche_hote_nous_joindre_textview;
      TextView ficheHoteNousJoindreTextview = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteNousJoindreTextview == null) {
        break missingId;
      }

      id = R.id.fiche_hote_nous_suivre_layout;
      LinearLayout ficheHoteNousSuivreLayout = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteNousSuivreLayout == null) {
        break missingId;
      }

      id = R.id.fiche_hote_nous_suivre_textview;
      TextView ficheHoteNousSuivreTextview = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteNousSuivreTextview == null) {
        break missingId;
      }

      id = R.id.fiche_hote_offres_button;
      Button ficheHoteOffresButton = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteOffresButton == null) {
        break missingId;
      }

      id = R.id.fiche_hote_pas_programme_activites_button;
      Button ficheHotePasProgrammeActivitesButton = ViewBindings.findChildViewById(rootView, id);
      if (ficheHotePasProgrammeActivitesButton == null) {
        break missingId;
      }

      id = R.id.fiche_hote_pas_programme_activites_petit_button;
      Button ficheHotePasProgrammeActivitesPetitButton = ViewBindings.findChildViewById(rootView, id);
      if (ficheHotePasProgrammeActivitesPetitButton == null) {
        break missingId;
      }

      id = R.id.fiche_hote_picto_carte;
      ImageView ficheHotePictoCarte = ViewBindings.findChildViewById(rootView, id);
      if (ficheHotePictoCarte == null) {
        break missingId;
      }

      id = R.id.fiche_hote_programme_activites_button;
      Button ficheHoteProgrammeActivitesButton = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteProgrammeActivitesButton == null) {
        break missingId;
      }

      id = R.id.fiche_hote_programme_activites_petit_button;
      Button ficheHoteProgrammeActivitesPetitButton = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteProgrammeActivitesPetitButton == null) {
        break missingId;
      }

      id = R.id.fiche_hote_reseaux_sociaux_flowlayout;
      FlowLayout ficheHoteReseauxSociauxFlowlayout = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteReseauxSociauxFlowlayout == null) {
        break missingId;
      }

      id = R.id.fiche_hote_restauration_button;
      Button ficheHoteRestaurationButton = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteRestaurationButton == null) {
        break missingId;
      }

      id = R.id.fiche_hote_scrollView;
      NestedScrollView ficheHoteScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteScrollView == null) {
        break missingId;
      }

      id = R.id.fiche_hote_services_button;
      Button ficheHoteServicesButton = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteServicesButton == null) {
        break missingId;
      }

      id = R.id.fiche_hote_tourisme_button;
      Button ficheHoteTourismeButton = ViewBindings.findChildViewById(rootView, id);
      if (ficheHoteTourismeButton == null) {
        break missingId;
      }

      id = R.id.include_loader_layout;
      // Looked up as a plain View because only the nested binding needs a type. All typed access
      // to the include goes through LoaderLayoutBinding.bind on the next step.
      View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLoaderLayout == null) {
        break missingId;
      }
      // Binding the include immediately means a child missing inside it throws from
      // LoaderLayoutBinding.bind, with that child's id, before any later lookup here runs. The
      // missingId label in this method never sees that case.
      LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

      id = R.id.segmentation_ambiance_yelloh_layout;
      View segmentationAmbianceYellohLayout = ViewBindings.findChildViewById(rootView, id);
      if (segmentationAmbianceYellohLayout == null) {
        break missingId;
      }
      // Same step for the first segmentation include. Its bind receives the included view as its
      // own root, so its lookups are confined to that sub-tree and cannot pick up views of the
      // same name elsewhere.
      FicheHoteSegmentationAmbianceYellohLayoutBinding binding_segmentationAmbianceYellohLayout = FicheHoteSegmentationAmbianceYellohLayoutBinding.bind(segmentationAmbianceYellohLayout);

      id = R.id.segmentation_prestations_yelloh_layout;
      View segmentationPrestationsYellohLayout = ViewBindings.findChildViewById(rootView, id);
      if (segmentationPrestationsYellohLayout == null) {
        break missingId;
      }
      // Third and last nested binding. After it, the remaining lookups return plain typed views
      // again.
      FicheHoteSegmentationPrestationsYellohLayoutBinding binding_segmentationPrestationsYellohLayout = FicheHoteSegmentationPrestationsYellohLayoutBinding.bind(segmentationPrestationsYellohLayout);

      id = R.id.sticky_button_flowlayout;
      LinearLayout stickyButtonFlowlayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyButtonFlowlayout == null) {
        break missingId;
      }

      id = R.id.sticky_button_hebergement;
      Button stickyButtonHebergement = ViewBindings.findChildViewById(rootView, id);
      if (stickyButtonHebergement == null) {
        break missingId;
      }

      id = R.id.sticky_button_layout;
      LinearLayout stickyButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyButtonLayout == null) {
        break missingId;
      }

      id = R.id.sticky_button_nb_nuits_complement_textview;
      TextView stickyButtonNbNuitsComplementTextview = ViewBindings.findChildViewById(rootView, id);
      if (stickyButtonNbNuitsComplementTextview == null) {
        break missingId;
      }

      id = R.id.sticky_button_nb_nuits_textview;
      TextView stickyButtonNbNuitsTextview = ViewBindings.findChildViewById(rootView, id);
      if (stickyButtonNbNuitsTextview == null) {
        break missingId;
      }

      id = R.id.sticky_button_tarif_barre_textview;
      TextView stickyButtonTarifBarreTextview = ViewBindings.findChildViewById(rootView, id);
      if (stickyButtonTarifBarreTextview == null) {
        break missingId;
      }

      id = R.id.sticky_button_tarif_reduction_textview;
      TextView stickyButtonTarifReductionTextview = ViewBindings.findChildViewById(rootView, id);
      if (stickyButtonTarifReductionTextview == null) {
        break missingId;
      }

      // Last of the 71 lookups. Reaching the return below proves that every field argument is
      // non-null.
      id = R.id.sticky_button_tarif_textview;
      TextView stickyButtonTarifTextview = ViewBindings.findChildViewById(rootView, id);
      if (stickyButtonTarifTextview == null) {
        break missingId;
      }

      // The cast of rootView comes last, so a root of the wrong class surfaces only after every id
      // was found. Arguments follow the constructor's order, with the three nested bindings passed
      // in place of their raw include views.
      return new FicheHoteFragmentBinding((LinearLayout) rootView, anchorStickyButton,
          ficheHoteAccessRapideButtonsLayout, ficheHoteAccessRapideIconesFlexbox,
          ficheHoteAccessRapideLayout, ficheHoteAccroche, ficheHoteAvisClientsButton,
          ficheHoteAvisClientsNbNotes, ficheHoteAvisClientsNoteGlobale, ficheHoteAvisClientsNoteMax,
          ficheHoteAvisLayout, ficheHoteClubEnfantButton, ficheHoteContactLayout,
          ficheHoteContactTextview, ficheHoteContent, ficheHoteDatesOuvertures,
          ficheHoteDescription, ficheHoteDescriptionLayout, ficheHoteEncartsAccesRapidesRecyclerview,
          ficheHoteHoteEmail, ficheHoteHoteRnet, ficheHoteHoteTel, ficheHoteHoteWeb,
          ficheHoteIdentiteLayout, ficheHoteImage, ficheHoteImageLayout, ficheHoteImageSlider,
          ficheHoteInfosPratiquesButton, ficheHoteLabelPrincipalDescription,
          ficheHoteLabelPrincipalImage, ficheHoteLabelPrincipalLayout,
          ficheHoteLabelsImagesRecyclerview, ficheHoteLabelsLayout, ficheHoteLabelsTextview,
          ficheHoteLieu, ficheHoteLocationEmplacementFlexbox, ficheHoteMenuLayout,
          ficheHoteNavigationImageButton, ficheHoteNbEmplacements, ficheHoteNbEmplacementsDont,
          ficheHoteNbEmplacementsIcon, ficheHoteNbEmplacementsLayout, ficheHoteNbLocations,
          ficheHoteNbLocationsDont, ficheHoteNbLocationsIcon, ficheHoteNbLocationsLayout,
          ficheHoteNotifactionButton, ficheHoteNousJoindreTextview, ficheHoteNousSuivreLayout,
          ficheHoteNousSuivreTextview, ficheHoteOffresButton, ficheHotePasProgrammeActivitesButton,
          ficheHotePasProgrammeActivitesPetitButton, ficheHotePictoCarte,
          ficheHoteProgrammeActivitesButton, ficheHoteProgrammeActivitesPetitButton,
          ficheHoteReseauxSociauxFlowlayout, ficheHoteRestaurationButton, ficheHoteScrollView,
          ficheHoteServicesButton, ficheHoteTourismeButton, binding_includeLoaderLayout,
          binding_segmentationAmbianceYellohLayout, binding_segmentationPrestationsYellohLayout,
          stickyButtonFlowlayout, stickyButtonHebergement, stickyButtonLayout,
          stickyButtonNbNuitsComplementTextview, stickyButtonNbNuitsTextview,
          stickyButtonTarifBarreTextview, stickyButtonTarifReductionTextview,
          stickyButtonTarifTextview);
    }
    // Reached only through a break. getResourceName turns the integer id into its full name in
    // package:id/entry form. It would throw Resources.NotFoundException for an unknown id, but id
    // always holds an R.id constant here.
    String missingId = rootView.getResources().getResourceName(id);
    // Worked example: if fiche_hote_lieu is absent, the first 33 lookups pass, the 34th breaks
    // with id set to R.id.fiche_hote_lieu, and the message ends in :id/fiche_hote_lieu.
    // NullPointerException is unchecked, so it propagates out of inflate as well without any
    // throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
