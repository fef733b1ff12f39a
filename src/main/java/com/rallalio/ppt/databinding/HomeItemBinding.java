/*
 * Binds one home_item layout: a ConstraintLayout root holding an ImageFilterView icon, a title
 * TextView and a vipMarks ImageView. inflate inflates the layout and passes the root to bind,
 * which requires all three ids and returns the binding or throws, naming the first one missing.
 */
package com.rallalio.ppt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rallalio.ppt.R;

public final class HomeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ImageFilterView comes from the ConstraintLayout utils package, so this field exposes its image
   * filter settings without a cast.
   */
  @NonNull
  public final ImageFilterView imgIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView vipMarks;

  private HomeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView imgIcon,
      @NonNull TextView title, @NonNull ImageView vipMarks) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.title = title;
    this.vipMarks = vipMarks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the item root. A container such as
    // RecyclerView, which adds children itself, needs attachToParent false, while passing parent
    // still gives the root suitable layout params.
    View root = inflater.inflate(R.layout.home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgIcon;
      ImageFilterView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vipMarks;
      ImageView vipMarks = rootView.findViewById(id);
      if (vipMarks == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other top view type throws ClassCastException.
      return new HomeItemBinding((ConstraintLayout) rootView, imgIcon, title, vipMarks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
