/*
 * Shows an HTML page in a WebView, with a load progress bar and a title bar. initViews reads
 * "protocol_title" to choose the page. Values 0, 1 and 3 load the terms, privacy or help page
 * under ApiClient.baseUrl(), 2 loads the caller's "report_url", and any other value loads nothing.
 * The title text comes from "protocol_name". The back press and the back button both close the
 * screen with a slide animation, and onDestroy destroys the WebView before base teardown.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import tv.everest.codein.R;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityWebviewBinding;
import tv.everest.codein.util.AppUtils;

public class WebviewActivity extends BaseActivity<ActivityWebviewBinding> {

    private String pageTitle;
    private int protocolType;

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // Pushes the top bar below the status bar with a top margin. The cast requires the bar's
        // parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.topLayout.getLayoutParams();
        params.topMargin = AppUtils.getStatusBarHeight();
        binding.topLayout.setLayoutParams(params);

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Any SSL certificate error cancels the load rather than proceeding.
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); // Android默认的处理方式
            }

        });
        Intent intent = getIntent();
        if(intent != null) {
            // Defaults to -1 when the extra is missing, which matches no branch and leaves the
            // WebView blank.
            protocolType = intent.getIntExtra("protocol_title", -1);
            pageTitle = intent.getStringExtra("protocol_name");
        }

        // 加载H5页面
        if(protocolType == 0) {
            binding.webView.loadUrl(ApiClient.baseUrl() + "terms.html");
        } else if(protocolType == 1) {
            binding.webView.loadUrl(ApiClient.baseUrl() + "privacy.html");
        } else if(protocolType == 2) {
            // The URL is loaded exactly as passed in the intent.
            String url = intent.getStringExtra("report_url");
            binding.webView.loadUrl(url);
        } else if (protocolType == 3) {
            binding.webView.loadUrl(ApiClient.baseUrl() + "help.html");
        }

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hides the bar once loading reaches 100 and otherwise shows it with the current
                // value.
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.INVISIBLE);
                } else {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.progressBar.setProgress(newProgress);
                }
            }
        });

        binding.titleText.setText(pageTitle);
        // Exposes this activity to the data-binding layout.
        binding.setWebviewActivity(this);
    }

    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        binding.backButton.setOnClickListener(view -> onBackClick(view));
    }

    private void onBackClick(View view) {
        onBackIntercepted();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before the base class tears the activity down.
        binding.webView.destroy();
        super.onDestroy();
    }
}
