/*
 * Shows a layout with a logo image whose width is fixed to three quarters of the screen width.
 */
package com.example.admin.mathsolution;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

public class TacGiaActivity extends Activity {
    ImageView imgLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tac_gia);

        imgLogo = findViewById(R.id.imgLogo);

        CAlign.GetInstance().SetContext(this);
        // The CAlign instance needs this context before GetScreenWidth. Example: a 1080 px wide
        // screen gives 810 px.
        int iLogoWidth = (int)(0.75 * CAlign.GetInstance().GetScreenWidth());

        // Set width cho logo
        imgLogo.setMinimumWidth(iLogoWidth);   // Min
        imgLogo.setMaxWidth(iLogoWidth);       // Max
    }
}
