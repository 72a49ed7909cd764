/*
 * Shows the about screen. onCreate inflates the data-bound layout, fills in the app name from
 * resources and a fixed version label, and passes the activity to the binding. Each open method
 * starts the in-app web page screen on its own fixed document address, under the shared web-page
 * request code, so any result comes back tagged the same way for both documents.
 */
package com.dallara.mobile.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dallara.mobile.R;
import com.dallara.mobile.databinding.ActivityAboutBinding;

import unnamed.RequestCodes;

public class AboutActivity extends AppCompatActivity {
  public ActivityAboutBinding binding;

  public void openServiceAgreement() {
    Intent intent = new Intent(this, WebViewActivity.class);
    intent.putExtra(WebViewActivity.EXTRA_URL, "http://www.portal.example/docs/service.html");
    startActivityForResult(intent, RequestCodes.WEB_PAGE);
  }

  public void openPrivacyPolicy() {
    Intent intent = new Intent(this, WebViewActivity.class);
    intent.putExtra(WebViewActivity.EXTRA_URL, "http://www.portal.example/docs/privacy.html");
    startActivityForResult(intent, RequestCodes.WEB_PAGE);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
    binding.name.setText(getResources().getString(R.string.app_name));
    binding.version.setText("c360-release-1.0.15");
    binding.setActivity(this);
  }
}
