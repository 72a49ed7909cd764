/*
 * Message dialog built on AlertDialog from the dialog_common binding, with the feed ad list
 * exposed through getRecyclerView. Callers set message, dismissible and the listeners before show,
 * because onCreateDialog reads them once. The layout calls clickConfirm and clickCancel through
 * the dialogFragment variable.
 */
package com.dallara.mobile.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dallara.mobile.R;
import com.dallara.mobile.databinding.DialogCommonBinding;

/**
 * Message dialog with a confirm button, a cancel button when it is dismissible or has a cancel
 * listener, and room for one feed ad.
 */
public class CommonAdDialogFragment extends AdDialogFragment {
  public String message;
  /**
   * Boxed value that must stay non-null: onCreateDialog unboxes it for the close icon and
   * setCancelable.
   */
  public Boolean dismissible = false;
  public View.OnClickListener confirmListener;
  public View.OnClickListener cancelListener;
  public DialogCommonBinding binding;

  public void setMessage(String message) {
    this.message = message;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    // Inflated with no parent, since the AlertDialog takes the root view through setView.
    binding = DataBindingUtil.inflate(requireActivity().getLayoutInflater(), R.layout.dialog_common, null, false);
    builder.setView(binding.getRoot());
    // Gives the layout access to clickConfirm and clickCancel.
    binding.setDialogFragment(this);
    binding.tvDialogTitleContent.setText(message);
    binding.ivClose.setVisibility(dismissible ? View.VISIBLE : View.GONE);
    binding.ivClose.setOnClickListener(view -> dismiss());
    // When false, back and outside touches do not close the dialog. Only the buttons can close it.
    setCancelable(dismissible);
    return builder.create();
  }

  @Override
  public RecyclerView getRecyclerView() {
    return binding.rvAd;
  }

  /**
   * Without a confirm listener the button just closes the dialog.
   */
  public void clickConfirm() {
    if (confirmListener != null) {
      // The dialog stays open unless the confirm listener dismisses it.
      confirmListener.onClick(binding.btnPositive);
    } else {
      dismiss();
    }
  }

  public void clickCancel() {
    // Dismisses before calling the listener, so the listener runs with the dialog already closing.
    dismiss();
    if (cancelListener != null) {
      cancelListener.onClick(binding.btnNegative);
    }
  }
}
