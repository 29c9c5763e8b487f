/*
 * Shows one remedy page, picked in MainActivity, by loading a bundled HTML asset named after the
 * "selectedValue" extra into a WebView that keeps link navigation inside itself. Back goes to
 * AdActivity when a network is connected, otherwise to a fresh MainActivity, and closes this
 * screen.
 */
package com.prilevel.homeremedy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ShowView extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        String position = "";

        Intent intent = getIntent();
        // A missing position extra defaults to "0".
        if(intent.hasExtra("position")){
            position = intent.getStringExtra("position");
        }else{
            position = "0";
        }

        String data = intent.getStringExtra("selectedValue");

        Log.d("ShowView:: ", "name: " + intent.hasExtra("position"));


        Log.d("ShowView:: ", "value: " + position);

        WebView webview = findViewById(R.id.my_webview);
        // Loading the URL in the same view and returning true keeps tapped links inside this
        // WebView instead of handing them to a browser.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading( WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // If "selectedValue" is missing, data is null and concatenation produces "null.html" as
        // the file name.
        webview.loadUrl("file:///android_asset/html/"+data+".html");
    }

    @Override
    public void onBackPressed() {
        // The activity started here replaces this screen, and finish() removes it from the stack.
        if(isNetworkAvailable()){
            Intent myIntent = new Intent(getApplicationContext(), AdActivity.class);
            startActivity(myIntent);
        } else {
            Intent myIntent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(myIntent);
        }
        finish();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
