/*
 * Shows a full-window contact dialog with three actions: open the website, write an email, or open
 * the dialer with a fixed number. An optional title from the intent replaces the popup's heading.
 * The three public handlers take a View so they can be wired as button clicks, and each one hands
 * off to another app.
 */
package com.nordeto.distrito_appnimal.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyros.androutils.AndroUI;
import com.nordeto.distrito_appnimal.R;

@SuppressWarnings("unused")
public class ContactDialogActivity extends AnimalAppActivity{

    @BindView(R.id.titleActivityPopup)
    TextView titleActivityPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_dialog);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        // The title is set only when the key is present, so a launch without it keeps the layout's
        // own heading.
        if(extras!=null && extras.containsKey("title")) {
            titleActivityPopup.setText(extras.getString("title"));
        }

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    public void onWebsite(View view) {
        AndroUI.openUrl(this, "http://www.animal-protection.example");
    }

    public void onEmail(View view) {
        sendEmail();
    }

    public void onCall(View view) {
        callPhone();
    }

    private void sendEmail(){
        AndroUI.sendEmail(this, "contact@animal-protection.example", "Contacto Distrito Appnimal", "", "Enviar email...");
    }

    private void callPhone(){
        // ACTION_DIAL only fills in the number in the dialer and the user still places the call,
        // so no call permission is needed.
        Intent i = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "0005550100", null));
        startActivity(i);
    }
}
