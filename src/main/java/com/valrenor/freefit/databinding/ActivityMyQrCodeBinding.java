package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivityMyQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView myQrCodeIv;

  @NonNull
  public final TextView myQrCodeNoteContent;

  @NonNull
  public final TextView myQrCodeSelectPicture;

  @NonNull
  public final TextView myQrCodeTitle;

  @NonNull
  public final TextView myQrScan;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMyQrCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView myQrCodeIv,
      @NonNull TextView myQrCodeNoteContent, @NonNull TextView myQrCodeSelectPicture,
      @NonNull TextView myQrCodeTitle, @NonNull TextView myQrScan, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.myQrCodeIv = myQrCodeIv;
    this.myQrCodeNoteContent = myQrCodeNoteContent;
    this.myQrCodeSelectPicture = myQrCodeSelectPicture;
    this.myQrCodeTitle = myQrCodeTitle;
    this.myQrScan = myQrScan;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyQrCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.my_qr_code_iv;
      ImageView myQrCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (myQrCodeIv == null) {
        break missingId;
      }

      id = R.id.my_qr_code_note_content;
      TextView myQrCodeNoteContent = ViewBindings.findChildViewById(rootView, id);
      if (myQrCodeNoteContent == null) {
        break missingId;
      }

      id = R.id.my_qr_code_select_picture;
      TextView myQrCodeSelectPicture = ViewBindings.findChildViewById(rootView, id);
      if (myQrCodeSelectPicture == null) {
        break missingId;
      }

      id = R.id.my_qr_code_title;
      TextView myQrCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (myQrCodeTitle == null) {
        break missingId;
      }

      id = R.id.my_qr_scan;
      TextView myQrScan = ViewBindings.findChildViewById(rootView, id);
      if (myQrScan == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMyQrCodeBinding((LinearLayout) rootView, myQrCodeIv, myQrCodeNoteContent,
          myQrCodeSelectPicture, myQrCodeTitle, myQrScan, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
