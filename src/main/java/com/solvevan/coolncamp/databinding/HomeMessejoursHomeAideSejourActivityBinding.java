/*
 * Inflates the home_messejours_home_aide_sejour_activity layout and holds typed references to its
 * two buttons, two containers and included toolbar. Either inflate overload ends in bind, which
 * looks each view up by id under the root and stops with a NullPointerException at the first one
 * missing. Only a fully bound instance reaches the caller, through the private constructor.
 */
package com.solvevan.coolncamp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvevan.coolncamp.R;

@SuppressWarnings("unused")
public final class HomeMessejoursHomeAideSejourActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of two buttons; each button needs its own id in the layout or bind fails.
   */
  @NonNull
  public final Button homeMessejoursHomeAideSejourAddButton;

  @NonNull
  public final Button homeMessejoursHomeAideSejourAidezmoiButton;

  /**
   * Although named like a text view, this is typed as a RelativeLayout, so it is a container and
   * text must be set on its children.
   */
  @NonNull
  public final RelativeLayout homeMessejoursHomeAideSejourAidezmoiText;

  /**
   * A LinearLayout with its own id inside the root; it is a separate object from rootView even
   * though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout homeMessejoursHomeAideSejourLayout;

  /**
   * This screen includes only a toolbar and no loader, so it exposes no loading overlay.
   */
  @NonNull
  public final ToolbarChevronLeftLayoutBinding includeToolbarLayout;

  private HomeMessejoursHomeAideSejourActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button homeMessejoursHomeAideSejourAddButton,
      @NonNull Button homeMessejoursHomeAideSejourAidezmoiButton,
      @NonNull RelativeLayout homeMessejoursHomeAideSejourAidezmoiText,
      @NonNull LinearLayout homeMessejoursHomeAideSejourLayout,
      @NonNull ToolbarChevronLeftLayoutBinding includeToolbarLayout) {
    this.rootView = rootView;
    this.homeMessejoursHomeAideSejourAddButton = homeMessejoursHomeAideSejourAddButton;
    this.homeMessejoursHomeAideSejourAidezmoiButton = homeMessejoursHomeAideSejourAidezmoiButton;
    this.homeMessejoursHomeAideSejourAidezmoiText = homeMessejoursHomeAideSejourAidezmoiText;
    this.homeMessejoursHomeAideSejourLayout = homeMessejoursHomeAideSejourLayout;
    this.includeToolbarLayout = includeToolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMessejoursHomeAideSejourActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation; the caller must attach getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMessejoursHomeAideSejourActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the inflater still applies parent-based layout params;
    // attachToParent set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.home_messejours_home_aide_sejour_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMessejoursHomeAideSejourActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Five lookups in field order; the first miss leaves id pointing at that view for the message
    // after the block.
    missingId: {
      id = R.id.home_messejours_home_aide_sejour_add_button;
      Button homeMessejoursHomeAideSejourAddButton = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursHomeAideSejourAddButton == null) {
        break missingId;
      }

      id = R.id.home_messejours_home_aide_sejour_aidezmoi_button;
      Button homeMessejoursHomeAideSejourAidezmoiButton = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursHomeAideSejourAidezmoiButton == null) {
        break missingId;
      }

      id = R.id.home_messejours_home_aide_sejour_aidezmoi_text;
      RelativeLayout homeMessejoursHomeAideSejourAidezmoiText = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursHomeAideSejourAidezmoiText == null) {
        break missingId;
      }

      id = R.id.home_messejours_home_aide_sejour_layout;
      LinearLayout homeMessejoursHomeAideSejourLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeMessejoursHomeAideSejourLayout == null) {
        break missingId;
      }

      id = R.id.include_toolbar_layout;
      View includeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbarLayout == null) {
        break missingId;
      }
      // Binds the toolbar's own children and can fail with an id from inside the toolbar layout.
      ToolbarChevronLeftLayoutBinding binding_includeToolbarLayout = ToolbarChevronLeftLayoutBinding.bind(includeToolbarLayout);

      // Reached only when all five views exist; the cast requires the layout's top element to be a
      // LinearLayout.
      return new HomeMessejoursHomeAideSejourActivityBinding((LinearLayout) rootView,
          homeMessejoursHomeAideSejourAddButton, homeMessejoursHomeAideSejourAidezmoiButton,
          homeMessejoursHomeAideSejourAidezmoiText, homeMessejoursHomeAideSejourLayout,
          binding_includeToolbarLayout);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
