/*
 * A menu screen that gives the user ways to enter a function: manual entry opens
 * NhapHamSoActivity, library entry opens NhapTuThuVien, and the back button closes this screen
 * through onBackPressed. In onCreate, CAlign is given this activity as its context before the
 * screen width is read, and that width sets the size of all four buttons.
 */
package com.example.admin.mathsolution;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class KhaoSatHamSoActivity extends Activity{

    Button btnNhapTuCamera, btnNhapTuThuVien, btnNhapBangTay;
    Button btnTroVe;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_khao_sat_ham_so);

        btnNhapTuCamera = findViewById(R.id.btnNhapTuCamera);
        btnNhapTuThuVien = findViewById(R.id.btnNhapTuThuVien) ;
        btnNhapBangTay = findViewById(R.id.btnNhapBangTay);
        btnTroVe = findViewById(R.id.btnTroVe);

        // buttons take 75% of the screen width
        CAlign.GetInstance().SetContext(this);
        // SetContext must run before this call. The int cast drops any fraction, so a reported
        // width of 1080 gives 810 and a width of 1081 gives 810.75, which becomes 810.
        int iButtonWidth = (int)(CAlign.GetInstance().GetScreenWidth()*0.75);
        btnNhapTuCamera.setWidth(iButtonWidth);
        btnNhapTuThuVien.setWidth(iButtonWidth);
        btnNhapBangTay.setWidth(iButtonWidth);
        btnTroVe.setWidth(iButtonWidth);

        btnTroVe.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                }
        );

        btnNhapBangTay.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(KhaoSatHamSoActivity.this, NhapHamSoActivity.class);
                        startActivity(i);
                    }
                }
        );

        btnNhapTuThuVien.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(KhaoSatHamSoActivity.this, NhapTuThuVien.class);
                        startActivity(i);
                    }
                }
        );
    }
}
