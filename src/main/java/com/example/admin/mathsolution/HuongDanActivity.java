/*
 * Shows the guide screen and, once its layout is inflated, appends five centered, unscaled
 * arrow_up images, each with 2-pixel padding, to the layHuongDan container.
 */
package com.example.admin.mathsolution;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class HuongDanActivity extends Activity {

    LinearLayout layHuongDan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huong_dan);

        layHuongDan = findViewById(R.id.layHuongDan);

        // addView appends, so these images follow any children the layout already gives
        // layHuongDan.
        for (int i = 0; i < 5; ++i) {
            ImageView img = new ImageView(this);
            img.setImageResource(R.drawable.arrow_up);
            img.setPadding(2, 2, 2, 2);
            img.setScaleType(ImageView.ScaleType.CENTER);
            layHuongDan.addView(img);
        }
    }
}
