/*
 * Binds R.layout.item_drama_info01, whose root is a ConstraintLayout. bind finds the card, the
 * description, the cover image, the title and the type views by id, then returns them in one
 * holder so later code needs no more lookups. A missing view raises a NullPointerException naming
 * its id.
 */
package com.meldemex.hongbao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.hongbao.R;

public final class ItemDramaInfo01Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView itemCardView;

  /**
   * Bound from item_des; the large item binding uses item_desc and a field named itemDesc, so the
   * two do not share this id or field name.
   */
  @NonNull
  public final TextView itemDes;

  @NonNull
  public final ImageView itemIvCover;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemType;

  private ItemDramaInfo01Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView itemCardView, @NonNull TextView itemDes, @NonNull ImageView itemIvCover,
      @NonNull TextView itemTitle, @NonNull TextView itemType) {
    this.rootView = rootView;
    this.itemCardView = itemCardView;
    this.itemDes = itemDes;
    this.itemIvCover = itemIvCover;
    this.itemTitle = itemTitle;
    this.itemType = itemType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaInfo01Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes produce no layout params, and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaInfo01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is added by hand when asked, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_drama_info01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDramaInfo01Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup in the order card, des, cover, title, type, so the throw
    // after the block names the first one missing.
    missingId: {
      // R.id.item_card_view, R.id.item_iv_cover and R.id.item_type are also used by
      // ItemDramaInfoBigBinding; each binding searches only its own inflated tree.
      id = R.id.item_card_view;
      CardView itemCardView = ViewBindings.findChildViewById(rootView, id);
      if (itemCardView == null) {
        break missingId;
      }

      id = R.id.item_des;
      TextView itemDes = ViewBindings.findChildViewById(rootView, id);
      if (itemDes == null) {
        break missingId;
      }

      id = R.id.item_iv_cover;
      ImageView itemIvCover = ViewBindings.findChildViewById(rootView, id);
      if (itemIvCover == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_type;
      TextView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemDramaInfo01Binding((ConstraintLayout) rootView, itemCardView, itemDes,
          itemIvCover, itemTitle, itemType);
    }
    // getResourceName turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
