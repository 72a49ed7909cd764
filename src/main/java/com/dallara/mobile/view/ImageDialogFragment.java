/*
 * Shows a dialog built from the dialog_image layout, with this fragment handed to the layout's
 * binding so the layout can read imageUrl.
 */
package com.dallara.mobile.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dallara.mobile.R;
import com.dallara.mobile.databinding.DialogImageBinding;

/**
 * Shows one picture (a goods image) large; a tap outside closes it.
 */
public class ImageDialogFragment extends BaseDialogFragment {
  /**
   * A plain, unobservable field: the binding reads it when it binds, and a later change is not
   * pushed to the view.
   */
  public String imageUrl;

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    DialogImageBinding binding = DataBindingUtil.inflate(requireActivity().getLayoutInflater(),
        R.layout.dialog_image, null, false);
    binding.setImageDialogFragment(this);
    return new AlertDialog.Builder(getContext()).setView(binding.getRoot()).create();
  }
}
