/*
 * Lets the user pick a function type (degree 2, degree 3, or the even quartic with only x⁴, x² and
 * constant terms), enter its coefficients in a dialog, and open KetQuaActivity with them packed
 * into a CHamSo. onCreate sizes the buttons through CAlign and wires each type button to a
 * handler. That handler inflates a new dialog view, stores its input boxes in the activity's
 * fields and wires the dialog's confirm and back buttons. A confirm handler reads those fields,
 * requires a number in every box and a non-zero leading coefficient, and only then starts the
 * result screen.
 */
package com.example.admin.mathsolution;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

public class NhapHamSoActivity extends Activity {

    /**
     * btnHamSoBac4 is the even-quartic button.
     */
    Button btnHamSoBac2, btnHamSoBac3, btnHamSoBac4, btnTroVe;

    /**
     * Coefficient boxes, named by power of x and by degree. Each stays null until its dialog first
     * opens and is replaced every time a new dialog of that type is built. A confirm handler
     * therefore reads whatever boxes the fields point to at click time, which are those of the
     * latest dialog of its type.
     */
    EditText txtInputX3_Bac3;
    EditText txtInputX2_Bac3, txtInputX2_Bac2, txtInputX2_Bac4;
    EditText txtInputX1_Bac3, txtInputX1_Bac2;
    EditText txtInputX0_Bac3, txtInputX0_Bac2, txtInputX0_Bac4;
    EditText txtInputX4_Bac4;

    View layHamBac2, layHamBac3, layHamBac4;

    ImageView imgLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nhap_ham_so);


        btnHamSoBac2 = findViewById(R.id.btnHamSoBac2);
        btnHamSoBac3 = findViewById(R.id.btnHamSoBac3);
        // The quartic button's layout id is btnHamSoTrungPhuong, not an id with Bac4 in it.
        btnHamSoBac4 = findViewById(R.id.btnHamSoTrungPhuong);
        btnTroVe = findViewById(R.id.btnTroVe);
        imgLogo = findViewById(R.id.imgLogo);

        // One builder serves all three dialogs. Each click calls setView with a new view and then
        // create(), so every click yields a separate dialog. It is final so that the anonymous
        // listeners below can capture it.
        final AlertDialog.Builder dlg = new AlertDialog.Builder(this);
        final LayoutInflater inflater = getLayoutInflater();

        // buttons take 75% of the screen width
        CAlign.GetInstance().SetContext(this);
        // This is the same sizing as the menu screen: a reported width of 1080 gives 810 pixels
        // for each button. It depends on the SetContext call just above.
        int iButtonWidth = (int)(CAlign.GetInstance().GetScreenWidth()*0.75);
        btnHamSoBac2.setWidth(iButtonWidth);
        btnHamSoBac3.setWidth(iButtonWidth);
        btnHamSoBac4.setWidth(iButtonWidth);
        btnTroVe.setWidth(iButtonWidth);

        btnTroVe.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                }
        );


        //button bac 2
        btnHamSoBac2.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new view is inflated on every click, so each dialog starts from the
                        // layout's default contents. With a null parent, the root's layout
                        // attributes are not resolved against any container.
                        View dlgView = inflater.inflate(R.layout.dialog_nhap_ham_so_bac_2, null);
                        dlg.setView(dlgView);
                        final AlertDialog alertDialog = dlg.create();
                        // These assignments overwrite the activity fields that the confirm handler
                        // below reads when it is clicked.
                        txtInputX2_Bac2 = dlgView.findViewById(R.id.txtInputX2_Bac2);
                        txtInputX1_Bac2 = dlgView.findViewById(R.id.txtInputX1_Bac2);
                        txtInputX0_Bac2 = dlgView.findViewById(R.id.txtInputX0_Bac2);

                        // Each dialog layout uses the same button ids. They stay local because
                        // only the listeners below need them.
                        Button btnQuayLai = dlgView.findViewById(R.id.btnQuayLai);
                        Button btnXacNhan = dlgView.findViewById(R.id.btnXacNhan);

                        btnXacNhan.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Text that is no number counts as missing. Zero is accepted
                                        // for every coefficient except the leading one.
                                        if(CAdvanceMath.ChuaNhapSo(txtInputX2_Bac2.getText().toString()) == false &&
                                                CAdvanceMath.ChuaNhapSo(txtInputX1_Bac2.getText().toString()) == false &&
                                                CAdvanceMath.ChuaNhapSo(txtInputX0_Bac2.getText().toString()) == false ){

                                            // xac nhan nhap ham bac 2
                                            if(Float.valueOf(txtInputX2_Bac2.getText().toString()) == 0){
                                                // Reached when the x² coefficient parses to zero;
                                                // "-0" counts too, since the unboxed -0.0f equals 0.
                                                // No screen opens and the dialog stays up for
                                                // correction.
                                                Toast.makeText(NhapHamSoActivity.this, "Hàm bậc 1 thì bạn nên tự khảo sát", Toast.LENGTH_SHORT).show();
                                            }
                                            else {
                                                // Coefficients go from the highest power down, so
                                                // 2x² − 3x + 1 becomes degree 2 with {2, −3, 1}.
                                                // Each box is parsed again here, apart from the zero
                                                // check above.
                                                CHamSo hamSo = new CHamSo(2,
                                                        new float[]{
                                                                Float.valueOf(txtInputX2_Bac2.getText().toString()),
                                                                Float.valueOf(txtInputX1_Bac2.getText().toString()),
                                                                Float.valueOf(txtInputX0_Bac2.getText().toString())
                                                        });
                                                Intent i = new Intent(NhapHamSoActivity.this, KetQuaActivity.class);
                                                Log.d("NhapHamSoActivity", "hamSo bac 2 nhap : " + hamSo.toString());
                                                // Any screen that reads this function must use this
                                                // exact extra key.
                                                i.putExtra("extraHamSo", hamSo);
                                                // The dialog is not dismissed, so it is still
                                                // showing with the same entries when the user
                                                // returns from the result screen.
                                                startActivity(i);
                                            }

                                        }else {
                                            // Reached if any one of the three boxes fails the
                                            // number check; nothing is built or started.
                                            Toast.makeText(NhapHamSoActivity.this, "Có vẻ bạn chưa nhập đủ", Toast.LENGTH_SHORT).show();
                                        }


                                    }
                                }
                        );

                        btnQuayLai.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Only closes this dialog. The fields still point at its
                                        // boxes until the button is pressed again.
                                        alertDialog.dismiss();
                                    }
                                }
                        );

                        // The dialog is shown only after both of its buttons have listeners.
                        alertDialog.show();
                    }
                }
        );


        btnHamSoBac3.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same flow as degree 2, but this layout has four boxes, for x³ down
                        // to the constant.
                        View dlgView = inflater.inflate(R.layout.dialog_nhap_ham_so_bac_3, null);
                        dlg.setView(dlgView);
                        final AlertDialog alertDialog = dlg.create();

                        txtInputX3_Bac3 = dlgView.findViewById(R.id.txtInputX3_Bac3);
                        txtInputX2_Bac3 = dlgView.findViewById(R.id.txtInputX2_Bac3);
                        txtInputX1_Bac3 = dlgView.findViewById(R.id.txtInputX1_Bac3);
                        txtInputX0_Bac3 = dlgView.findViewById(R.id.txtInputX0_Bac3);
                        Button btnQuayLai = dlgView.findViewById(R.id.btnQuayLai);
                        Button btnXacNhan = dlgView.findViewById(R.id.btnXacNhan);

                        btnXacNhan.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // All four boxes must hold numbers before any of them is
                                        // parsed.
                                        if(CAdvanceMath.ChuaNhapSo(txtInputX3_Bac3.getText().toString()) == false &&
                                                CAdvanceMath.ChuaNhapSo(txtInputX2_Bac3.getText().toString()) == false &&
                                                CAdvanceMath.ChuaNhapSo(txtInputX1_Bac3.getText().toString()) == false &&
                                                CAdvanceMath.ChuaNhapSo(txtInputX0_Bac3.getText().toString()) == false ){

                                            // xac nhan nhap ham bac 3
                                            if(Float.valueOf(txtInputX3_Bac3.getText().toString()) == 0){
                                                // A zero x³ coefficient is rejected even when the x²
                                                // coefficient is also zero, and the message points
                                                // to the degree-2 type.
                                                Toast.makeText(NhapHamSoActivity.this, "Bạn nên sử dụng loại hàm số bậc 2 thay vì bậc 3", Toast.LENGTH_SHORT).show();
                                            }
                                            else {
                                                // For example, x³ − 6x² + 11x − 6 becomes degree 3
                                                // with {1, −6, 11, −6}.
                                                CHamSo hamSo = new CHamSo(3,
                                                        new float[]{
                                                                Float.valueOf(txtInputX3_Bac3.getText().toString()),
                                                                Float.valueOf(txtInputX2_Bac3.getText().toString()),
                                                                Float.valueOf(txtInputX1_Bac3.getText().toString()),
                                                                Float.valueOf(txtInputX0_Bac3.getText().toString())
                                                        });
                                                Log.d("NhapHamSoActivity", "hamSo bac 3 nhap : " + hamSo.toString());

                                                // All three types use the same extra key, so only
                                                // the CHamSo's own degree and coefficients tell them
                                                // apart.
                                                Intent i = new Intent(NhapHamSoActivity.this, KetQuaActivity.class);
                                                i.putExtra("extraHamSo", hamSo);
                                                startActivity(i);
                                            }

                                        }else {
                                            Toast.makeText(NhapHamSoActivity.this, "Có vẻ bạn chưa nhập đủ", Toast.LENGTH_SHORT).show();
                                        }


                                    }
                                }
                        );

                        // Closing this dialog leaves the degree-3 fields pointing at its boxes
                        // until the next open.
                        btnQuayLai.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        alertDialog.dismiss();
                                    }
                                }
                        );

                        // Both listeners are in place before the dialog appears.
                        alertDialog.show();
                    }
                }
        );
        // end button tu bac 3

        // button tu bac 4
        btnHamSoBac4.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This layout has only three boxes, for x⁴, x² and the constant. There is
                        // no input for x³ or x.
                        View dlgView = inflater.inflate(R.layout.dialog_nhap_ham_so_bac_4, null);
                        dlg.setView(dlgView);
                        final AlertDialog alertDialog = dlg.create();
                        txtInputX4_Bac4 = dlgView.findViewById(R.id.txtInputX4_Bac4);
                        txtInputX2_Bac4 = dlgView.findViewById(R.id.txtInputX2_Bac4);
                        txtInputX0_Bac4 = dlgView.findViewById(R.id.txtInputX0_Bac4);
                        Button btnQuayLai = dlgView.findViewById(R.id.btnQuayLai);
                        Button btnXacNhan = dlgView.findViewById(R.id.btnXacNhan);

                        btnXacNhan.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Only these three boxes are checked, since no others
                                        // exist for this type.
                                        if(CAdvanceMath.ChuaNhapSo(txtInputX4_Bac4.getText().toString()) == false &&
                                                CAdvanceMath.ChuaNhapSo(txtInputX2_Bac4.getText().toString()) == false &&
                                                CAdvanceMath.ChuaNhapSo(txtInputX0_Bac4.getText().toString()) == false ){

                                            // xac nhan nhap ham trung phuong
                                            if(Float.valueOf(txtInputX4_Bac4.getText().toString()) == 0){
                                                // With a zero x⁴ coefficient, what remains is bx² +
                                                // c, a degree-2 function, which is why the message
                                                // points to that type.
                                                Toast.makeText(NhapHamSoActivity.this, "Bạn nên sử dụng loại hàm số bậc 2 thay vì trùng phương", Toast.LENGTH_SHORT).show();
                                            }
                                            else {
                                                // The degree is 4 but there are only three values,
                                                // ordered x⁴, x², constant. So 2x⁴ − 3x² + 1 gives
                                                // {2, −3, 1}, the same array as the degree-2
                                                // example, and only the degree argument separates
                                                // them.
                                                CHamSo hamSo = new CHamSo(4,
                                                        new float[]{
                                                                Float.valueOf(txtInputX4_Bac4.getText().toString()),
                                                                Float.valueOf(txtInputX2_Bac4.getText().toString()),
                                                                Float.valueOf(txtInputX0_Bac4.getText().toString())
                                                        });

                                                Intent i = new Intent(NhapHamSoActivity.this, KetQuaActivity.class);
                                                Log.d("NhapHamSoActivity", "hamSo bac 4 nhap : " + hamSo.toString());
                                                // The same key as the other two types.
                                                i.putExtra("extraHamSo", hamSo);
                                                startActivity(i);
                                            }

                                        }else {
                                            // Reached if any of the three boxes fails the number
                                            // check.
                                            Toast.makeText(NhapHamSoActivity.this, "Có vẻ bạn chưa nhập đủ", Toast.LENGTH_SHORT).show();
                                        }


                                    }
                                }
                        );

                        btnQuayLai.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Closing leaves the quartic fields pointing at this
                                        // dialog's boxes.
                                        alertDialog.dismiss();
                                    }
                                }
                        );

                        // Shown after both buttons are wired, the same as the other two dialogs.
                        alertDialog.show();

                    }
                }
        );
    }
}
