/*
 * Dialog that binds the current user's customer-service info into dialog_customer_info. The
 * layout's copy buttons call copyId, which puts the id on the clipboard as plain text and confirms
 * it with a toast.
 */
package com.dallara.mobile.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dallara.mobile.R;
import com.dallara.mobile.databinding.DialogCustomerInfoBinding;

import unnamed.UserManager;

/**
 * Customer service's WeChat and QQ ids from the user data, each with a copy button.
 */
public class CustomerDialogFragment extends BaseDialogFragment {
  public DialogCustomerInfoBinding binding;

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(requireActivity().getLayoutInflater(),
        R.layout.dialog_customer_info, null, false);
    // Requires the user data to be loaded before the dialog is created; a null value here throws.
    binding.setCustomerInfo(UserManager.getInstance().getUserData().getCustomerInfo());
    binding.setDialogFragment(this);
    return new AlertDialog.Builder(getContext()).setView(binding.getRoot()).create();
  }

  public void copyId(String id) {
    ClipboardManager cm = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
    // Replaces the current primary clip with the id under the label "id".
    cm.setPrimaryClip(ClipData.newPlainText("id", id));
    showToast("已经复制：" + id);
  }
}
