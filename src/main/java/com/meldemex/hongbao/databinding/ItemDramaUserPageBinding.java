/*
 * bind takes an already inflated row view, finds the cover image and the name text beneath it by
 * id, and keeps them, with the root, in final fields.
 */
package com.meldemex.hongbao.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldemex.hongbao.R;

/**
 * Holds the views of one user page row under a LinearLayout root; bind fills every field or
 * throws.
 */
public final class ItemDramaUserPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemDramaCover;

  @NonNull
  public final TextView tvItemDramaName;

  private ItemDramaUserPageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemDramaCover, @NonNull TextView tvItemDramaName) {
    this.rootView = rootView;
    this.ivItemDramaCover = ivItemDramaCover;
    this.tvItemDramaName = tvItemDramaName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaUserPageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still naming the missing view,
    // so the single throw below reports which one.
    missingId: {
      id = R.id.iv_item_drama_cover;
      ImageView ivItemDramaCover = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDramaCover == null) {
        break missingId;
      }

      id = R.id.tv_item_drama_name;
      TextView tvItemDramaName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDramaName == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast throws ClassCastException if the row's
      // root is not a LinearLayout.
      return new ItemDramaUserPageBinding((LinearLayout) rootView, ivItemDramaCover,
          tvItemDramaName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
