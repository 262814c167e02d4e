/*
 * Lets the user pick an equation degree (2, 3 or 4), enter its coefficients and see its roots.
 * Each degree button shows its own input panel, hides the other two and records the degree in
 * iWhichShowing. The solve button branches on that field, checks the matching text fields, builds
 * a coefficient array and a CHamSo of that degree, and passes it to CAdvanceMath.GiaiPhuongTrinh.
 * The returned CNghiem list is shown in a dialog, one bullet line per root, or a fixed message
 * when the list is empty. AnhXa must run before any listener is attached, since every listener
 * reads the view fields it fills.
 */
package com.example.admin.mathsolution;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.List;

public class GiaiPhuongTrinhActivity extends Activity {

    LinearLayout layoutGiaiPTBac2, layoutGiaiPTBac3, layoutGiaiPTBac4;
    LinearLayout layoutNhapPTBac2, layoutNhapPTBac3, layoutNhapPTBac4;
    Button btnBac2, btnBac3, btnBac4;
    Button btnGiai;
    EditText txtX2_Bac2, txtX1_Bac2, txtX0_Bac2;
    EditText txtX3_Bac3, txtX2_Bac3, txtX1_Bac3, txtX0_Bac3;
    EditText txtX4_Bac4, txtX2_Bac4, txtX0_Bac4;

    /**
     * Degree whose input panel is showing: 0 until a degree button is pressed, then 2, 3 or 4. The
     * solve handler reads only this value to decide which fields to parse, so each degree button
     * sets it in the same click that changes the panels' visibility.
     */
    int iWhichShowing = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giai_phuong_trinh);

        // Must come after setContentView so findViewById searches the inflated layout, and before
        // the setOnClickListener calls below, which would otherwise be made on null fields.
        AnhXa();

        btnBac2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // INVISIBLE rather than GONE keeps the hidden panels' space reserved in the
                // layout, so switching degree does not shift the other views.
                layoutNhapPTBac2.setVisibility(View.VISIBLE);
                layoutNhapPTBac3.setVisibility(View.INVISIBLE);
                layoutNhapPTBac4.setVisibility(View.INVISIBLE);
                iWhichShowing = 2;
            }
        });
        btnBac3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutNhapPTBac2.setVisibility(View.INVISIBLE);
                layoutNhapPTBac3.setVisibility(View.VISIBLE);
                layoutNhapPTBac4.setVisibility(View.INVISIBLE);
                iWhichShowing = 3;
            }
        });
        btnBac4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutNhapPTBac2.setVisibility(View.INVISIBLE);
                layoutNhapPTBac3.setVisibility(View.INVISIBLE);
                layoutNhapPTBac4.setVisibility(View.VISIBLE);
                iWhichShowing = 4;
            }
        });
        btnGiai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No degree has been chosen yet, so there are no fields to read; the same toast is
                // reused for empty or non-numeric input below.
                if (iWhichShowing == 0) {
                    Toast.makeText(GiaiPhuongTrinhActivity.this, "Nhập phương trình mới giải được", Toast.LENGTH_SHORT).show();
                }
                else if (iWhichShowing == 2) {
                    String strHeSo_X2 = txtX2_Bac2.getText().toString();
                    String strHeSo_X1 = txtX1_Bac2.getText().toString();
                    String strHeSo_X0 = txtX0_Bac2.getText().toString();

                    // Float.valueOf throws NumberFormatException on text such as "", "-" or ".", so
                    // every field must hold a number before any parsing.
                    if (CAdvanceMath.ChuaNhapSo(strHeSo_X2) || CAdvanceMath.ChuaNhapSo(strHeSo_X1) || CAdvanceMath.ChuaNhapSo(strHeSo_X0))
                    {
                        Toast.makeText(GiaiPhuongTrinhActivity.this, "Nhập phương trình mới giải được", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // A zero leading coefficient lowers the degree, so the solver is not called;
                    // for example 0, 2, 4 would mean 2x + 4 = 0 and only the toast appears.
                    // Parsing here is reached only after the ChuaNhapSo check above has passed.
                    if (Float.valueOf(txtX2_Bac2.getText().toString()) == 0) {
                        Toast.makeText(GiaiPhuongTrinhActivity.this, "Hàm bậc 1 bạn nên tự giải", Toast.LENGTH_SHORT).show();
                    } else {
                        // Coefficients run from the highest power down to the constant, as the a,
                        // b, c labels show; CHamSo receives this array together with the degree 2.
                        float arrHeSo[] = {
                                Float.valueOf(strHeSo_X2), // a
                                Float.valueOf(strHeSo_X1), // b
                                Float.valueOf(strHeSo_X0), // c
                        };
                        CHamSo hamso = new CHamSo(2, arrHeSo);

                        // show dialog
                        AlertDialog alertDialog = new AlertDialog.Builder(GiaiPhuongTrinhActivity.this).create();
                        alertDialog.setTitle("Nghiệm của phương trình");
                        // An empty list is shown as the no-solution message instead of an empty
                        // dialog body.
                        List<CNghiem> lstNghiem = CAdvanceMath.GiaiPhuongTrinh(hamso);
                        if (lstNghiem.isEmpty())
                            alertDialog.setMessage("Phương trình vô nghiệm");
                        else {
                            String strNghiem = "";
                            // Each root becomes one bullet line; for roots 1 and 2 the message is
                            // "• x = 1.0\n• x = 2.0\n", because a float appended to a String
                            // prints with at least one decimal digit.
                            for (int i = 0; i < lstNghiem.size(); ++i) {
                                strNghiem += "\u2022 x = ";
                                strNghiem += lstNghiem.get(i).m_fNghiem;
                                strNghiem += "\n";
                            }
                            alertDialog.setMessage(strNghiem);
                        }
                        // The single OK button only dismisses the dialog; no field or panel
                        // changes, so the user can edit the coefficients and solve again.
                        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alertDialog.show();
                    }
                }
                else if (iWhichShowing == 3) {
                    String strHeSo_X3 = txtX3_Bac3.getText().toString();
                    String strHeSo_X2 = txtX2_Bac3.getText().toString();
                    String strHeSo_X1 = txtX1_Bac3.getText().toString();
                    String strHeSo_X0 = txtX0_Bac3.getText().toString();

                    // All four cubic fields are checked before any Float.valueOf, for the same
                    // reason as in the degree-2 branch.
                    if (CAdvanceMath.ChuaNhapSo(strHeSo_X3) || CAdvanceMath.ChuaNhapSo(strHeSo_X2) || CAdvanceMath.ChuaNhapSo(strHeSo_X1) || CAdvanceMath.ChuaNhapSo(strHeSo_X0))
                    {
                        Toast.makeText(GiaiPhuongTrinhActivity.this, "Nhập phương trình mới giải được", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // With a zero x³ coefficient the input is not treated as a cubic and the
                    // solver is not called.
                    if (Float.valueOf(txtX3_Bac3.getText().toString()) == 0) {
                        Toast.makeText(GiaiPhuongTrinhActivity.this, "Bạn nên dùng phương trình bậc 2", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // Four entries, from the x³ coefficient down to the constant, paired with
                        // degree 3 in the CHamSo below.
                        float arrHeSo[] = {
                                Float.valueOf(strHeSo_X3), // a
                                Float.valueOf(strHeSo_X2), // b
                                Float.valueOf(strHeSo_X1), // c
                                Float.valueOf(strHeSo_X0)  // d
                        };
                        CHamSo hamso = new CHamSo(3, arrHeSo);

                        AlertDialog alertDialog = new AlertDialog.Builder(GiaiPhuongTrinhActivity.this).create();
                        alertDialog.setTitle("Nghiệm của phương trình");
                        List<CNghiem> lstNghiem = CAdvanceMath.GiaiPhuongTrinh(hamso);
                        if (lstNghiem.isEmpty())
                            alertDialog.setMessage("Phương trình vô nghiệm");
                        else {
                            String strNghiem = "";
                            for (int i = 0; i < lstNghiem.size(); ++i) {
                                strNghiem += "\u2022 x = ";
                                strNghiem += lstNghiem.get(i).m_fNghiem;
                                strNghiem += "\n";
                            }
                            alertDialog.setMessage(strNghiem);
                        }
                        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alertDialog.show();
                    }
                }
                else if (iWhichShowing == 4) {
                    // The degree-4 panel has fields only for the x⁴, x² and constant terms, so the
                    // equation entered has the form a·x⁴ + b·x² + c = 0.
                    String strHeSo_X4 = txtX4_Bac4.getText().toString();
                    String strHeSo_X2 = txtX2_Bac4.getText().toString();
                    String strHeSo_X0 = txtX0_Bac4.getText().toString();

                    if (CAdvanceMath.ChuaNhapSo(strHeSo_X4) || CAdvanceMath.ChuaNhapSo(strHeSo_X2) || CAdvanceMath.ChuaNhapSo(strHeSo_X0))
                    {
                        Toast.makeText(GiaiPhuongTrinhActivity.this, "Nhập phương trình mới giải được", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // With a zero x⁴ coefficient the solver is not called and only a toast
                    // appears.
                    if (Float.valueOf(txtX4_Bac4.getText().toString()) == 0) {
                        Toast.makeText(GiaiPhuongTrinhActivity.this, "Bạn nên dùng phương trình bậc 2", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // Three entries, not five, in the order x⁴, x², constant; CHamSo receives
                        // them together with degree 4.
                        float arrHeSo[] = {
                                Float.valueOf(strHeSo_X4), // a
                                Float.valueOf(strHeSo_X2), // b
                                Float.valueOf(strHeSo_X0)  // c
                        };
                        CHamSo hamso = new CHamSo(4, arrHeSo);

                        AlertDialog alertDialog = new AlertDialog.Builder(GiaiPhuongTrinhActivity.this).create();
                        alertDialog.setTitle("Nghiệm của phương trình");
                        List<CNghiem> lstNghiem = CAdvanceMath.GiaiPhuongTrinh(hamso);
                        if (lstNghiem.isEmpty())
                            alertDialog.setMessage("Phương trình vô nghiệm");
                        else {
                            String strNghiem = "";
                            for (int i = 0; i < lstNghiem.size(); ++i) {
                                strNghiem += "\u2022 x = ";
                                strNghiem += lstNghiem.get(i).m_fNghiem;
                                strNghiem += "\n";
                            }
                            alertDialog.setMessage(strNghiem);
                        }
                        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alertDialog.show();
                    }
                }
                else
                    Log.d("GiaiPTActivity", "Co loi xay ra voi iWhichShowing = " + iWhichShowing);
            }
        });
    }

    /**
     * Looks up every panel, button and text field by id in the current content view. findViewById
     * returns null for an id absent from that view, so each id used here must exist in
     * activity_giai_phuong_trinh.
     */
    private void AnhXa() {
        layoutGiaiPTBac2 = findViewById(R.id.layoutGiaiPTBac2);
        layoutGiaiPTBac3 = findViewById(R.id.layoutGiaiPTBac3);
        layoutGiaiPTBac4 = findViewById(R.id.layoutGiaiPTBac4);

        layoutNhapPTBac2 = findViewById(R.id.layoutNhapPTBac2);
        layoutNhapPTBac3 = findViewById(R.id.layoutNhapPTBac3);
        layoutNhapPTBac4 = findViewById(R.id.layoutNhapPTBac4);

        btnBac2 = findViewById(R.id.btnBac2);
        btnBac3 = findViewById(R.id.btnBac3);
        btnBac4 = findViewById(R.id.btnBac4);
        btnGiai = findViewById(R.id.btnGiai);

        txtX2_Bac2 = findViewById(R.id.txtX2_Bac2);
        txtX1_Bac2 = findViewById(R.id.txtX1_Bac2);
        txtX0_Bac2 = findViewById(R.id.txtX0_Bac2);

        txtX3_Bac3 = findViewById(R.id.txtX3_Bac3);
        txtX2_Bac3 = findViewById(R.id.txtX2_Bac3);
        txtX1_Bac3 = findViewById(R.id.txtX1_Bac3);
        txtX0_Bac3 = findViewById(R.id.txtX0_Bac3);

        txtX4_Bac4 = findViewById(R.id.txtX4_Bac4);
        txtX2_Bac4 = findViewById(R.id.txtX2_Bac4);
        txtX0_Bac4 = findViewById(R.id.txtX0_Bac4);
    }
}
