/*
 * Shows the privacy document in a non-cancelable WebView dialog and reports the user's choice to
 * the host activity. The host must implement ProtocolListener, which is cast on attach. Agree
 * notifies the host and then dismisses. Reject only notifies, so the host decides whether the
 * dialog stays.
 */
package com.dallara.mobile.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dallara.mobile.R;
import com.dallara.mobile.databinding.DialogProtocolBinding;

import unnamed.ScreenUtils;

public class ProtocolDialogFragment extends BaseDialogFragment {
  public DialogProtocolBinding binding;
  public ProtocolListener listener;

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // A host activity that does not implement ProtocolListener fails here with a
    // ClassCastException.
    this.listener = (ProtocolListener) context;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    binding = DataBindingUtil.inflate(requireActivity().getLayoutInflater(), R.layout.dialog_protocol, null, false);
    builder.setView(binding.getRoot());
    binding.setDialog(this);
    binding.webView.setWebViewClient(new WebViewClient()
    {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url)
      {
        // Keeps every followed link inside this WebView instead of handing it to another app.
        view.loadUrl(url);
        return true;
      }
    });
    binding.webView.setWebChromeClient(new WebChromeClient());
    WebSettings webSettings = binding.webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    binding.webView.setHorizontalScrollBarEnabled(true);
    binding.webView.loadUrl("https://www.app-host.example/docs/privacy.html");
    setCancelable(false);
    return builder.create();
  }

  @Override
  public void onResume() {
    // Width is the screen minus 48dp and height four fifths of the screen. For example, a 1920 px
    // tall screen gives 1536 px.
    int width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(48);
    int height = ScreenUtils.getScreenHeight() * 4 / 5;
    Window dialogWin = getDialog().getWindow();
    WindowManager.LayoutParams params = dialogWin.getAttributes();
    params.width = width;
    params.height = height;
    dialogWin.setAttributes(params);
    //设置webview高度
    ViewGroup.LayoutParams webLayoutParams = binding.webView.getLayoutParams();
    // The WebView gets the same height as the window so the page scrolls inside the dialog.
    webLayoutParams.height = height;
    binding.webView.setLayoutParams(webLayoutParams);
    super.onResume();
  }

  public void onAgreeClick() {
    this.listener.onAgree();
    dismiss();
  }

  public void onRejectClick() {
    // Does not dismiss: the dialog stays up unless the listener closes it.
    this.listener.onReject();
  }

  public interface ProtocolListener {
    void onAgree();

    void onReject();
  }
}
