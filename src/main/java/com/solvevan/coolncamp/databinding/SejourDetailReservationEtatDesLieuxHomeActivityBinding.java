/*
 * Links the views of the layout sejour_detail_reservation_etat_des_lieux_home_activity to typed,
 * final fields so callers can reach them without calling findViewById. inflate() builds the view
 * tree and hands its root to bind(). bind() looks up each required child by resource id, wraps the
 * two included sub-layouts in their own binding objects, and passes every reference to the private
 * constructor. If any required id cannot be found, bind() stops at the first one and throws a
 * NullPointerException that names it, so this class and the layout XML have to stay in step.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

/**
 * Implements ViewBinding so that generic code can get the root through getRoot(). An instance
 * holds only the final references captured when bind() ran, so it describes one inflated tree;
 * binding another tree needs a new instance from bind() or inflate().
 */
public final class SejourDetailReservationEtatDesLieuxHomeActivityBinding implements ViewBinding {
    /**
     * This is the same object as sejourDetailReservationEtatDesLieuxContent, because bind() passes
     * the root to both parameters. It stays private and is reached only through getRoot().
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView absenceTextview;

    /**
     * This radio button and etatDesLieuxChoixIncidentRadio are separate required fields; nothing
     * in this class links their checked states.
     */
    @NonNull
    public final RadioButton etatDesLieuxChoixAucunIncidentRadio;

    @NonNull
    public final Button etatDesLieuxChoixDescriptionButton;

    @NonNull
    public final RadioButton etatDesLieuxChoixIncidentRadio;

    @NonNull
    public final LinearLayout etatDesLieuxChoixLayout;

    @NonNull
    public final Button etatDesLieuxChoixValiderButton;

    @NonNull
    public final WebView etatDesLieuxChoixWebview;

    /**
     * Holds a nested binding rather than a View: bind() finds the include_loader_layout view and
     * wraps it with LoaderLayoutBinding.bind(), so the loader's inner views are reached through
     * this object.
     */
    @NonNull
    public final LoaderLayoutBinding includeLoaderLayout;

    /**
     * Like includeLoaderLayout, this is a nested binding built from the view with id
     * include_toolbar_layout by ToolbarChevronLeftLayoutBinding.bind().
     */
    @NonNull
    public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

    @NonNull
    public final TextView recapAucunPbEnvoyeLe;

    @NonNull
    public final LinearLayout recapAucunPbLayout;

    @NonNull
    public final WebView recapAucunPbWebview;

    @NonNull
    public final LinearLayout recapDelaiDepasseLayout;

    @NonNull
    public final TextView recapDelaiDepasseMessage;

    @NonNull
    public final WebView recapDelaiDepasseWebview;

    @NonNull
    public final TextView recapEtatDesLieuxAucunIncidentDeclare;

    @NonNull
    public final TextView recapEtatDesLieuxAucunPbPropreteDeclare;

    @NonNull
    public final TextView recapEtatDesLieuxEnvoyeLe;

    @NonNull
    public final TextView recapEtatDesLieuxIncidentDeclare;

    /**
     * The incident section needs two image views, image1 and image2, and the proprete section
     * needs the same pair; bind() fails if any of the four is absent.
     */
    @NonNull
    public final ImageView recapEtatDesLieuxIncidentDeclareImage1;

    @NonNull
    public final ImageView recapEtatDesLieuxIncidentDeclareImage2;

    @NonNull
    public final LinearLayout recapEtatDesLieuxIncidentDeclareLayout;

    @NonNull
    public final TextView recapEtatDesLieuxIncidentDeclareMessage;

    @NonNull
    public final LinearLayout recapEtatDesLieuxIncidentDeclarePhotosLayout;

    @NonNull
    public final LinearLayout recapEtatDesLieuxLayout;

    @NonNull
    public final TextView recapEtatDesLieuxPbPropreteDeclare;

    @NonNull
    public final ImageView recapEtatDesLieuxPbPropreteDeclareImage1;

    @NonNull
    public final ImageView recapEtatDesLieuxPbPropreteDeclareImage2;

    @NonNull
    public final LinearLayout recapEtatDesLieuxPbPropreteDeclareLayout;

    @NonNull
    public final TextView recapEtatDesLieuxPbPropreteDeclareMessage;

    @NonNull
    public final LinearLayout recapEtatDesLieuxPbPropreteDeclarePhotosLayout;

    @NonNull
    public final WebView recapEtatDesLieuxWebview;

    /**
     * This is not looked up by id. It is the root view cast to LinearLayout, so it always refers
     * to the same object as getRoot().
     */
    @NonNull
    public final LinearLayout sejourDetailReservationEtatDesLieuxContent;

    /**
     * Unlike the content field, this scroll view is found by id below the root, so it is a
     * descendant of the root and not the root itself.
     */
    @NonNull
    public final NestedScrollView sejourDetailReservationEtatDesLieuxLayout;

    private SejourDetailReservationEtatDesLieuxHomeActivityBinding(@NonNull LinearLayout rootView,
            @NonNull TextView absenceTextview,
            @NonNull RadioButton etatDesLieuxChoixAucunIncidentRadio,
            @NonNull Button etatDesLieuxChoixDescriptionButton,
            @NonNull RadioButton etatDesLieuxChoixIncidentRadio,
            @NonNull LinearLayout etatDesLieuxChoixLayout,
            @NonNull Button etatDesLieuxChoixValiderButton, @NonNull WebView etatDesLieuxChoixWebview,
            @NonNull LoaderLayoutBinding includeLoaderLayout,
            @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout,
            @NonNull TextView recapAucunPbEnvoyeLe, @NonNull LinearLayout recapAucunPbLayout,
            @NonNull WebView recapAucunPbWebview, @NonNull LinearLayout recapDelaiDepasseLayout,
            @NonNull TextView recapDelaiDepasseMessage, @NonNull WebView recapDelaiDepasseWebview,
            @NonNull TextView recapEtatDesLieuxAucunIncidentDeclare,
            @NonNull TextView recapEtatDesLieuxAucunPbPropreteDeclare,
            @NonNull TextView recapEtatDesLieuxEnvoyeLe,
            @NonNull TextView recapEtatDesLieuxIncidentDeclare,
            @NonNull ImageView recapEtatDesLieuxIncidentDeclareImage1,
            @NonNull ImageView recapEtatDesLieuxIncidentDeclareImage2,
            @NonNull LinearLayout recapEtatDesLieuxIncidentDeclareLayout,
            @NonNull TextView recapEtatDesLieuxIncidentDeclareMessage,
            @NonNull LinearLayout recapEtatDesLieuxIncidentDeclarePhotosLayout,
            @NonNull LinearLayout recapEtatDesLieuxLayout,
            @NonNull TextView recapEtatDesLieuxPbPropreteDeclare,
            @NonNull ImageView recapEtatDesLieuxPbPropreteDeclareImage1,
            @NonNull ImageView recapEtatDesLieuxPbPropreteDeclareImage2,
            @NonNull LinearLayout recapEtatDesLieuxPbPropreteDeclareLayout,
            @NonNull TextView recapEtatDesLieuxPbPropreteDeclareMessage,
            @NonNull LinearLayout recapEtatDesLieuxPbPropreteDeclarePhotosLayout,
            @NonNull WebView recapEtatDesLieuxWebview,
            @NonNull LinearLayout sejourDetailReservationEtatDesLieuxContent,
            @NonNull NestedScrollView sejourDetailReservationEtatDesLieuxLayout) {
        this.rootView = rootView;
        this.absenceTextview = absenceTextview;
        this.etatDesLieuxChoixAucunIncidentRadio = etatDesLieuxChoixAucunIncidentRadio;
        this.etatDesLieuxChoixDescriptionButton = etatDesLieuxChoixDescriptionButton;
        this.etatDesLieuxChoixIncidentRadio = etatDesLieuxChoixIncidentRadio;
        this.etatDesLieuxChoixLayout = etatDesLieuxChoixLayout;
        this.etatDesLieuxChoixValiderButton = etatDesLieuxChoixValiderButton;
        this.etatDesLieuxChoixWebview = etatDesLieuxChoixWebview;
        this.includeLoaderLayout = includeLoaderLayout;
        this.includeToolbarLayout = includeToolbarLayout;
        this.recapAucunPbEnvoyeLe = recapAucunPbEnvoyeLe;
        this.recapAucunPbLayout = recapAucunPbLayout;
        this.recapAucunPbWebview = recapAucunPbWebview;
        this.recapDelaiDepasseLayout = recapDelaiDepasseLayout;
        this.recapDelaiDepasseMessage = recapDelaiDepasseMessage;
        this.recapDelaiDepasseWebview = recapDelaiDepasseWebview;
        this.recapEtatDesLieuxAucunIncidentDeclare = recapEtatDesLieuxAucunIncidentDeclare;
        this.recapEtatDesLieuxAucunPbPropreteDeclare = recapEtatDesLieuxAucunPbPropreteDeclare;
        this.recapEtatDesLieuxEnvoyeLe = recapEtatDesLieuxEnvoyeLe;
        this.recapEtatDesLieuxIncidentDeclare = recapEtatDesLieuxIncidentDeclare;
        this.recapEtatDesLieuxIncidentDeclareImage1 = recapEtatDesLieuxIncidentDeclareImage1;
        this.recapEtatDesLieuxIncidentDeclareImage2 = recapEtatDesLieuxIncidentDeclareImage2;
        this.recapEtatDesLieuxIncidentDeclareLayout = recapEtatDesLieuxIncidentDeclareLayout;
        this.recapEtatDesLieuxIncidentDeclareMessage = recapEtatDesLieuxIncidentDeclareMessage;
        this.recapEtatDesLieuxIncidentDeclarePhotosLayout = recapEtatDesLieuxIncidentDeclarePhotosLayout;
        this.recapEtatDesLieuxLayout = recapEtatDesLieuxLayout;
        this.recapEtatDesLieuxPbPropreteDeclare = recapEtatDesLieuxPbPropreteDeclare;
        this.recapEtatDesLieuxPbPropreteDeclareImage1 = recapEtatDesLieuxPbPropreteDeclareImage1;
        this.recapEtatDesLieuxPbPropreteDeclareImage2 = recapEtatDesLieuxPbPropreteDeclareImage2;
        this.recapEtatDesLieuxPbPropreteDeclareLayout = recapEtatDesLieuxPbPropreteDeclareLayout;
        this.recapEtatDesLieuxPbPropreteDeclareMessage = recapEtatDesLieuxPbPropreteDeclareMessage;
        this.recapEtatDesLieuxPbPropreteDeclarePhotosLayout = recapEtatDesLieuxPbPropreteDeclarePhotosLayout;
        this.recapEtatDesLieuxWebview = recapEtatDesLieuxWebview;
        this.sejourDetailReservationEtatDesLieuxContent = sejourDetailReservationEtatDesLieuxContent;
        this.sejourDetailReservationEtatDesLieuxLayout = sejourDetailReservationEtatDesLieuxLayout;
    }

    /**
     * The return type is narrowed from View to LinearLayout, so callers get the root's concrete
     * type without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attachment. The root's layout_* attributes then have no parent to
     * resolve against, and the caller must add getRoot() to a container or set it as content.
     */
    @NonNull
    public static SejourDetailReservationEtatDesLieuxHomeActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must not be null, because parent.addView
     * would throw. With attachToParent false, parent may be null or non-null and is used only to
     * build layout params.
     */
    @NonNull
    public static SejourDetailReservationEtatDesLieuxHomeActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is always false here, even when the caller asked to attach.
        // LayoutInflater.inflate returns the parent instead of the new view when it attaches, and
        // bind() needs the layout's own root. Passing parent still gives the root LayoutParams
        // generated from that parent.
        View root = inflater.inflate(R.layout.sejour_detail_reservation_etat_des_lieux_home_activity, parent, false);
        if (attachToParent) {
            // addView with no index appends the root after the parent's existing children.
            parent.addView(root);
        }
        // The attach step comes before bind(), so if a required view is missing, the exception is
        // thrown after the root has already been added to parent.
        return bind(root);
    }

    /**
     * Precondition: rootView must be a LinearLayout holding every id listed below; the cast
     * further down throws ClassCastException otherwise. Views are resolved in a fixed order, and
     * each one must be non-null before the next lookup runs.
     */
    @NonNull
    public static SejourDetailReservationEtatDesLieuxHomeActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        // Every failed check breaks out of this labelled block, which skips the return and lands
        // on the error path with id still set to the failing lookup. The label shares its name
        // with the String declared below, but Java keeps label names apart from variable names, so
        // the two do not clash.
        missingId: {
            // Only the first missing id is ever reported. If both absence_textview and
            // recap_aucun_pb_layout were absent, the exception would name absence_textview alone,
            // because its check runs first and the later lookups never happen.
            id = R.id.absence_textview;
            TextView absenceTextview = ViewBindings.findChildViewById(rootView, id);
            if (absenceTextview == null) {
                break missingId;
            }

            id = R.id.etat_des_lieux_choix_aucun_incident_radio;
            RadioButton etatDesLieuxChoixAucunIncidentRadio = ViewBindings.findChildViewById(rootView, id);
            if (etatDesLieuxChoixAucunIncidentRadio == null) {
                break missingId;
            }

            id = R.id.etat_des_lieux_choix_description_button;
            Button etatDesLieuxChoixDescriptionButton = ViewBindings.findChildViewById(rootView, id);
            if (etatDesLieuxChoixDescriptionButton == null) {
                break missingId;
            }

            id = R.id.etat_des_lieux_choix_incident_radio;
            RadioButton etatDesLieuxChoixIncidentRadio = ViewBindings.findChildViewById(rootView, id);
            if (etatDesLieuxChoixIncidentRadio == null) {
                break missingId;
            }

            id = R.id.etat_des_lieux_choix_layout;
            LinearLayout etatDesLieuxChoixLayout = ViewBindings.findChildViewById(rootView, id);
            if (etatDesLieuxChoixLayout == null) {
                break missingId;
            }

            id = R.id.etat_des_lieux_choix_valider_button;
            Button etatDesLieuxChoixValiderButton = ViewBindings.findChildViewById(rootView, id);
            if (etatDesLieuxChoixValiderButton == null) {
                break missingId;
            }

            id = R.id.etat_des_lieux_choix_webview;
            WebView etatDesLieuxChoixWebview = ViewBindings.findChildViewById(rootView, id);
            if (etatDesLieuxChoixWebview == null) {
                break missingId;
            }

            // The include is fetched as a plain View because only its container is needed here;
            // its inner views are resolved by the nested bind call two lines down.
            id = R.id.include_loader_layout;
            View includeLoaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (includeLoaderLayout == null) {
                break missingId;
            }
            // The nested bind runs only after the include's view was found non-null, so it is
            // never handed a null view.
            LoaderLayoutBinding binding_includeLoaderLayout = LoaderLayoutBinding.bind(includeLoaderLayout);

            // Same pattern as the loader: locate the included toolbar container, check it, then
            // wrap it in its own binding.
            id = R.id.include_toolbar_layout;
            View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbarLayout == null) {
                break missingId;
            }
            ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

            // From here on, the recap views are all required even though they cover separate cases
            // (aucun pb, delai depasse, incident, proprete). The layout must contain every one of
            // them whichever case is later shown.
            id = R.id.recap_aucun_pb_envoye_le;
            TextView recapAucunPbEnvoyeLe = ViewBindings.findChildViewById(rootView, id);
            if (recapAucunPbEnvoyeLe == null) {
                break missingId;
            }

            id = R.id.recap_aucun_pb_layout;
            LinearLayout recapAucunPbLayout = ViewBindings.findChildViewById(rootView, id);
            if (recapAucunPbLayout == null) {
                break missingId;
            }

            id = R.id.recap_aucun_pb_webview;
            WebView recapAucunPbWebview = ViewBindings.findChildViewById(rootView, id);
            if (recapAucunPbWebview == null) {
                break missingId;
            }

            id = R.id.recap_delai_depasse_layout;
            LinearLayout recapDelaiDepasseLayout = ViewBindings.findChildViewById(rootView, id);
            if (recapDelaiDepasseLayout == null) {
                break missingId;
            }

            id = R.id.recap_delai_depasse_message;
            TextView recapDelaiDepasseMessage = ViewBindings.findChildViewById(rootView, id);
            if (recapDelaiDepasseMessage == null) {
                break missingId;
            }

            id = R.id.recap_delai_depasse_webview;
            WebView recapDelaiDepasseWebview = ViewBindings.findChildViewById(rootView, id);
            if (recapDelaiDepasseWebview == null) {
                break missingId;
            }

            id = R.id.recap_etat_des_lieux_aucun_incident_declare;
            TextView recapEtatDesLieuxAucunIncidentDeclare = ViewBindings.findChildViewById(rootView, id);
            if (recapEtatDesLieuxAucunIncidentDeclare == null) {
                break missingId;
            }

            id = R.id.recap_etat_des_lieux_aucun_pb_proprete_declare;
            TextView recapEtatDesLieuxAucunPbPropreteDeclare = ViewBindings.findChildViewById(rootView, id);
            if (recapEtatDesLieuxAucunPbPropreteDeclare == null) {
                break missingId;
            }

            id = R.id.recap_etat_des_lieux_envoye_le;
            TextView recapEtatDesLieuxEnvoyeLe = ViewBindings.findChildViewById(rootView, id);
            if (recapEtatDesLieuxEnvoyeLe == null) {
                break missingId;
            }

            id = R.id.recap_etat_des_lieux_incident_declare;
            TextView recapEtatDesLieuxIncidentDeclare = ViewBindings.findChildViewById(rootView, id);
            if (recapEtatDesLieuxIncidentDeclare == null) {
                break missingId;
            }

            // Each image slot is checked on its own, so a layout holding image1 but not image2
            // still fails, and the exception names recap_etat_des_lieux_incident_declare_image2.
            id = R.id.recap_etat_des_lieux_incident_declare_image1;
            ImageView recapEtatDesLieuxIncidentDeclareImage1 = ViewBindings.findChildViewById(rootView, id);
            if (recapEtatDesLieuxIncidentDeclareImage1 == null) {
                break missingId;
            }

            id = R.id.recap_etat_des_lieux_incident_declare_image2;
            ImageView recapEtatDesLieuxIncidentDeclareImage2 = ViewBindings.findChildViewById(rootView, id);
            if (recapEtatDesLieuxIncidentDeclareImage2 == null) {
                break missingId;
            }

            id = R.id.recap_etat_des_lieux_incident_declare_layout;
            LinearLayout recapEtatDesLieuxIncidentDeclareLayout = ViewBindings.findChildViewById(rootView, id);
            if (recapEtatDesLieuxIncidentDeclareLayout == null) {
                break missingId;
            }

            id = R.id.recap_etat_des_lieux_incident_declare_message;
            TextView recapEtatDesLieuxIncidentDeclareMessage = ViewBindings.findChildViewById(rootView, id);
            if (recapEtatDesLieuxIncidentDeclareMessage == null) {
                break missingId;
            }

            id = R.id.recap_etat_des_lieux_incident_declare_photos_layout;
            LinearLayout recapEtatDesLieuxIncidentDeclarePhotosLayout = ViewBindings.findChildViewById(rootView, id);
            if (recapEtatDesLieuxIncidentDeclarePhotosLayout == null) {
                break missingId;
            }

            id = R.id.recap_etat_des_lieux_layout;
            LinearLayout recapEtatDesLieuxLayout = ViewBindings.findChildViewById(rootView, id);
            if (recapEtatDesLieuxLayout == null) {
                break missingId;
            }

            id = R.id.recap_etat_des_lieux_pb_proprete_declare;
            TextView recapEtatDesLieuxPbPropreteDeclare = ViewBindings.findChildViewById(rootView, id);
            if (recapEtatDesLieuxPbPropreteDeclare == null) {
                break missingId;
            }

            // The proprete images follow the same two-slot rule as the incident images above.
            id = R.id.recap_etat_des_lieux_pb_proprete_declare_image1;
            ImageView recapEtatDesLieuxPbPropreteDeclareImage1 = ViewBindings.findChildViewById(rootView, id);
            if (recapEtatDesLieuxPbPropreteDeclareImage1 == null) {
                break missingId;
            }

            id = R.id.recap_etat_des_lieux_pb_proprete_declare_image2;
            ImageView recapEtatDesLieuxPbPropreteDeclareImage2 = ViewBindings.findChildViewById(rootView, id);
            if (recapEtatDesLieuxPbPropreteDeclareImage2 == null) {
                break missingId;
            }

            id = R.id.recap_etat_des_lieux_pb_proprete_declare_layout;
            LinearLayout recapEtatDesLieuxPbPropreteDeclareLayout = ViewBindings.findChildViewById(rootView, id);
            if (recapEtatDesLieuxPbPropreteDeclareLayout == null) {
                break missingId;
            }

            id = R.id.recap_etat_des_lieux_pb_proprete_declare_message;
            TextView recapEtatDesLieuxPbPropreteDeclareMessage = ViewBindings.findChildViewById(rootView, id);
            if (recapEtatDesLieuxPbPropreteDeclareMessage == null) {
                break missingId;
            }

            id = R.id.recap_etat_des_lieux_pb_proprete_declare_photos_layout;
            LinearLayout recapEtatDesLieuxPbPropreteDeclarePhotosLayout = ViewBindings.findChildViewById(rootView, id);
            if (recapEtatDesLieuxPbPropreteDeclarePhotosLayout == null) {
                break missingId;
            }

            id = R.id.recap_etat_des_lieux_webview;
            WebView recapEtatDesLieuxWebview = ViewBindings.findChildViewById(rootView, id);
            if (recapEtatDesLieuxWebview == null) {
                break missingId;
            }

            // There is no lookup or null check here: the content field reuses the root. The cast
            // is reached only after all earlier lookups have succeeded, so a root of the wrong
            // type fails here with ClassCastException and not with the missing-id exception.
            LinearLayout sejourDetailReservationEtatDesLieuxContent = (LinearLayout) rootView;

            // This is the last required lookup. Because findChildViewById searches below the root,
            // the scroll view must be a descendant carrying this id.
            id = R.id.sejour_detail_reservation_etat_des_lieux_layout;
            NestedScrollView sejourDetailReservationEtatDesLieuxLayout = ViewBindings.findChildViewById(rootView, id);
            if (sejourDetailReservationEtatDesLieuxLayout == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly. Many share a type
            // (fourteen LinearLayout-or-TextView slots of each kind), so a swapped pair would
            // still compile but wire the wrong view to a field.
            return new SejourDetailReservationEtatDesLieuxHomeActivityBinding((LinearLayout) rootView, absenceTextview,
                    etatDesLieuxChoixAucunIncidentRadio, etatDesLieuxChoixDescriptionButton,
                    etatDesLieuxChoixIncidentRadio, etatDesLieuxChoixLayout, etatDesLieuxChoixValiderButton,
                    etatDesLieuxChoixWebview, binding_includeLoaderLayout, binding_includeToolbarLayout,
                    recapAucunPbEnvoyeLe, recapAucunPbLayout, recapAucunPbWebview, recapDelaiDepasseLayout,
                    recapDelaiDepasseMessage, recapDelaiDepasseWebview, recapEtatDesLieuxAucunIncidentDeclare,
                    recapEtatDesLieuxAucunPbPropreteDeclare, recapEtatDesLieuxEnvoyeLe,
                    recapEtatDesLieuxIncidentDeclare, recapEtatDesLieuxIncidentDeclareImage1,
                    recapEtatDesLieuxIncidentDeclareImage2, recapEtatDesLieuxIncidentDeclareLayout,
                    recapEtatDesLieuxIncidentDeclareMessage, recapEtatDesLieuxIncidentDeclarePhotosLayout,
                    recapEtatDesLieuxLayout, recapEtatDesLieuxPbPropreteDeclare,
                    recapEtatDesLieuxPbPropreteDeclareImage1, recapEtatDesLieuxPbPropreteDeclareImage2,
                    recapEtatDesLieuxPbPropreteDeclareLayout, recapEtatDesLieuxPbPropreteDeclareMessage,
                    recapEtatDesLieuxPbPropreteDeclarePhotosLayout, recapEtatDesLieuxWebview,
                    sejourDetailReservationEtatDesLieuxContent, sejourDetailReservationEtatDesLieuxLayout);
        }
        // Reached only through a break, so id holds the failing lookup. getResourceName returns
        // the full "package:type/entry" form, for example a string ending in
        // "id/recap_delai_depasse_message" when that view is the first one missing.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown as NullPointerException with the resource name appended, so a
        // caller that wants to handle a layout missing views must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
