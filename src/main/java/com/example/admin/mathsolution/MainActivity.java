/*
 * Builds the launcher menu. It looks up five buttons, sizes each one to three quarters of the
 * screen width, and uses MoManHinh to make each one start its own screen. CAlign is given this
 * activity as its context before the screen width is read from it.
 */
package com.example.admin.mathsolution;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Launcher menu: one button per screen, each starting that screen.
 */
public class MainActivity extends Activity {

    Button btnGiaiPhuongTrinh, btnKhaoSatHamSo, btnMayTinh, btnHuongDan, btnTacGia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        btnGiaiPhuongTrinh = findViewById(R.id.btnGiaiPhuongTrinh);
        btnKhaoSatHamSo = findViewById(R.id.btnKhaoSatHamSo);
        btnMayTinh = findViewById(R.id.btnMayTinh);
        btnHuongDan = findViewById(R.id.btnHuongDan);
        btnTacGia = findViewById(R.id.btnTacGia);

        // buttons take 75% of the screen width
        CAlign.GetInstance().SetContext(this);
        // The cast truncates. A 1080-pixel screen gives 810, and a 1081-pixel screen also gives
        // 810, because 810.75 is rounded down.
        int iButtonWidth = (int)(CAlign.GetInstance().GetScreenWidth()*0.75);

        MoManHinh(btnGiaiPhuongTrinh, GiaiPhuongTrinhActivity.class, iButtonWidth);
        MoManHinh(btnKhaoSatHamSo, KhaoSatHamSoActivity.class, iButtonWidth);
        MoManHinh(btnMayTinh, MayTinhActivity.class, iButtonWidth);
        MoManHinh(btnHuongDan, HuongDanActivity.class, iButtonWidth);
        MoManHinh(btnTacGia, TacGiaActivity.class, iButtonWidth);
    }

    /**
     * Sizes the button and makes it start the given screen.
     */
    private void MoManHinh(Button btn, final Class<? extends Activity> manHinh, int iButtonWidth) {
        btn.setWidth(iButtonWidth);
        btn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The anonymous listener reads manHinh, so that parameter has to be final.
                        // MainActivity.this is needed because a plain this here would be the
                        // listener, not a Context.
                        startActivity(new Intent(MainActivity.this, manHinh));
                    }
                }
        );
    }
}
