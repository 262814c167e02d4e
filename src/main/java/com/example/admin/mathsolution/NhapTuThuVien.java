/*
 * Lists stored functions in three ListViews, one each for entries whose number line is 2, 3 or 4,
 * opens KetQuaActivity with the tapped entry, and lets the user add entries through a chooser
 * dialog followed by an entry dialog. The full text of MathSolutionData.txt is held in sData.
 * LoadData parses it once at startup into the three lists, and the ArrayAdapters wrap those same
 * lists. A confirm handler rewrites the whole file from sData plus the new entry, replaces sData
 * with that text, then adds to a list and calls NotifyAllAdapterChanged and
 * SetListViewShowAllItem. The spIsFirstTimeRun preference is stored only after LoadData has run,
 * because LoadData chooses its read mode from it.
 */
package com.example.admin.mathsolution;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class NhapTuThuVien extends Activity
{
    ListView lvListBaiBac2, lvListBaiBac3, lvListBaiBac4;
    /**
     * Each list is the backing list of the matching adapter below, so an entry added here shows up
     * only after notifyDataSetChanged and a height update of its ListView.
     */
    List<CHamSo> lstHamSoBac2 = new ArrayList<>();
    List<CHamSo> lstHamSoBac3 = new ArrayList<>();
    List<CHamSo> lstHamSoBac4 = new ArrayList<>();
    ArrayAdapter<CHamSo> adapterBac2, adapterBac3, adapterBac4;
    LinearLayout LayoutDanhSachBac2, LayoutDanhSachBac3, LayoutDanhSachBac4;
    Button btnThemHamSo;

    String sData;
    /**
     * Only the presence of the spIsFirstTimeRun key is checked in this class; its boolean value is
     * never read.
     */
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nhap_tu_thu_vien);

        // Map toi file preference
        sharedPreferences = getSharedPreferences("com.example.admin.mathsolution", Context.MODE_PRIVATE);

        // Map toi cac list view
        lvListBaiBac2 = findViewById(R.id.lvListBaiBac2);
        lvListBaiBac3 = findViewById(R.id.lvListBaiBac3);
        lvListBaiBac4 = findViewById(R.id.lvListBaiBac4);

        // Map toi cac layout
        LayoutDanhSachBac2 = findViewById(R.id.LayoutDanhSachBac2);
        LayoutDanhSachBac3 = findViewById(R.id.LayoutDanhSachBac3);
        LayoutDanhSachBac4 = findViewById(R.id.LayoutDanhSachBac4);

        // Map toi Button
        btnThemHamSo = findViewById(R.id.btnThemHamSo);

        // Khoi tao danh sach cac ham so va lay du lieu tu textfile (mang ds cac ham so)
        LoadData();

        // Khoi tao adapter
        adapterBac2 = new ArrayAdapter<CHamSo>(this,
                android.R.layout.simple_list_item_1, lstHamSoBac2);
        // The adapters hold the list objects that LoadData filled, so the confirm handlers can add
        // to lstHamSoBac2/3/4 and then only notify.
        adapterBac3 = new ArrayAdapter<CHamSo>(this,
                android.R.layout.simple_list_item_1, lstHamSoBac3);
        adapterBac4 = new ArrayAdapter<CHamSo>(this,
                android.R.layout.simple_list_item_1, lstHamSoBac4);

        // Dua adapter voi danh sach cac ham so vao cac list view
        lvListBaiBac2.setAdapter(adapterBac2);
        lvListBaiBac3.setAdapter(adapterBac3);
        lvListBaiBac4.setAdapter(adapterBac4);

        // List view phai show all item ra
        SetListViewShowAllItem(lvListBaiBac2);
        // SetListViewShowAllItem reads lv.getAdapter(), so it has to run after setAdapter, and
        // again whenever a list grows.
        SetListViewShowAllItem(lvListBaiBac3);
        SetListViewShowAllItem(lvListBaiBac4);

        // Notify adapter khi co update
        NotifyAllAdapterChanged();

        // Set on item click cho tung listview
        lvListBaiBac2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Lay ham so hien tai
                CHamSo hamSo = adapterBac2.getItem(position);

                // Mo ketqua activity
                Intent i = new Intent(NhapTuThuVien.this, KetQuaActivity.class);
                Log.d("NhapTuThuVien", "hamSo bac 2 nhap : " + hamSo.toString());
                // The tapped entry goes to KetQuaActivity under the key extraHamSo; putExtra with
                // an object argument needs CHamSo to be Serializable or Parcelable.
                i.putExtra("extraHamSo", hamSo);
                startActivity(i);
            }
        });

        lvListBaiBac3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Same steps as the first handler, but position indexes lstHamSoBac3 through its
                // own adapter.
                CHamSo hamSo = adapterBac3.getItem(position);

                Intent i = new Intent(NhapTuThuVien.this, KetQuaActivity.class);
                Log.d("NhapTuThuVien", "hamSo bac 3 nhap : " + hamSo.toString());
                i.putExtra("extraHamSo", hamSo);
                startActivity(i);
            }
        });

        lvListBaiBac4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Same steps again for the list of entries whose number is 4.
                CHamSo hamSo = adapterBac4.getItem(position);

                Intent i = new Intent(NhapTuThuVien.this, KetQuaActivity.class);
                Log.d("NhapTuThuVien", "hamSo bac 4 nhap : " + hamSo.toString());
                i.putExtra("extraHamSo", hamSo);
                startActivity(i);
            }
        });

        // Set onclick cho them ham so
        final AlertDialog.Builder dlg = new AlertDialog.Builder(this);
        // One builder is shared by every tap on btnThemHamSo; each tap gives it a newly inflated
        // view and creates a new dialog, so the three buttons found below belong to that tap's
        // view only.
        final LayoutInflater inflater = getLayoutInflater();
        btnThemHamSo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                final View dlgView = inflater.inflate(R.layout.dialog_chon_loai_ham_so, null);
                dlg.setView(dlgView);
                final AlertDialog alertDialog = dlg.create();

                Button btnHamBac2 = dlgView.findViewById(R.id.btnHamBac2);
                Button btnHamBac3 = dlgView.findViewById(R.id.btnHamBac3);
                Button btnHamBac4 = dlgView.findViewById(R.id.btnHamBac4);

                // Click nut ham bac 2
                btnHamBac2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        // The entry dialog gets its own builder and a fresh view on every tap, so
                        // nothing typed into an earlier entry dialog carries over.
                        final AlertDialog.Builder dlg2 = new AlertDialog.Builder(NhapTuThuVien.this);
                        final View dlgView2 = inflater.inflate(R.layout.dialog_nhap_ham_so_bac_2, null);
                        dlg2.setView(dlgView2);
                        final AlertDialog alertDialog2 = dlg2.create();

                        // Nut quay lai an vao day se tat dialog
                        Button btnQuayLai = dlgView2.findViewById(R.id.btnQuayLai);
                        btnQuayLai.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v)
                            {
                                // Dong dialog nhap ham so
                                alertDialog2.dismiss();
                            }
                        });

                        // Nut ok an vao day se edit sData sau do ghi vao file
                        Button btnXacNhan = dlgView2.findViewById(R.id.btnXacNhan);
                        btnXacNhan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v)
                            {
                                /////////// Xac nhan thong tin
                                // Tang bien dem trong sData len 1

                                String[] sDataSplit = sData.split("\n");
                                int iSoBai = Integer.valueOf(sDataSplit[0]);
                                iSoBai++;
                                sDataSplit[0] = String.valueOf(iSoBai);

                                EditText txtInputX2_Bac2 = dlgView2.findViewById(R.id.txtInputX2_Bac2);
                                EditText txtInputX1_Bac2 = dlgView2.findViewById(R.id.txtInputX1_Bac2);
                                EditText txtInputX0_Bac2 = dlgView2.findViewById(R.id.txtInputX0_Bac2);

                                // Fields that hold no number are rejected before anything is written, so the
                                // file, sData and the list stay unchanged.
                                if (CAdvanceMath.ChuaNhapSo(txtInputX2_Bac2.getText().toString()) || CAdvanceMath.ChuaNhapSo(txtInputX1_Bac2.getText().toString()) || CAdvanceMath.ChuaNhapSo(txtInputX0_Bac2.getText().toString())) {
                                    // The dialog is left open in this branch, so the user can fill
                                    // in the missing fields and press confirm again.
                                    Toast.makeText(NhapTuThuVien.this, "Có vẻ bạn chưa nhập đủ", Toast.LENGTH_SHORT).show();
                                }
                                else {
                                    // Clear file
                                    CFileUtility.WriteToFile("MathSolutionData.txt", "", NhapTuThuVien.this);

                                    // Ghi vao file
                                    StringBuilder builder = new StringBuilder();
                                    // Each kept line gets its newline back. split("\n") drops
                                    // trailing empty strings, so any blank lines at the end of
                                    // sData are not carried into the rebuilt text.
                                    for (String s : sDataSplit) {
                                        builder.append(s + "\n");
                                    }

                                    // Doi ten bien tam cho gon
                                    float[] values = {Float.valueOf(txtInputX2_Bac2.getText().toString()),
                                            Float.valueOf(txtInputX1_Bac2.getText().toString()),
                                            Float.valueOf(txtInputX0_Bac2.getText().toString())};

                                    // The values are stored in field order X2, X1, X0, which is
                                    // also the order LoadData reads back into the float array, so
                                    // the two places must change together.
                                    CHamSo hamSo = new CHamSo(2, values);

                                    builder.append("2\n");
                                    // String.valueOf(float) writes a typed 3 as 3.0, which
                                    // Float.valueOf in LoadData parses back to the same value.
                                    builder.append(String.valueOf(values[0]) + " " + String.valueOf(values[1]) + " " + String.valueOf(values[2]) + "\n");

                                    // The file is overwritten as a whole. sData then takes the
                                    // same text, so the next confirm starts from the raised count
                                    // and includes this entry.
                                    CFileUtility.WriteToFile("MathSolutionData.txt", builder.toString(), NhapTuThuVien.this);
                                    sData = builder.toString();
                                    alertDialog2.dismiss();
                                    Toast.makeText(NhapTuThuVien.this, "Thêm hàm số thành công", Toast.LENGTH_SHORT).show();

                                    // The new entry goes straight into the list and the file is
                                    // not read again. The height is recomputed because
                                    // SetListViewShowAllItem fixed it for the old item count.
                                    lstHamSoBac2.add(hamSo);
                                    NotifyAllAdapterChanged();
                                    SetListViewShowAllItem(lvListBaiBac2);
                                }
                            }
                        });

                        // Dong dialog chon loai ham so (o phia sau)
                        alertDialog.dismiss();
                        // Mo dialog nhap ham so bac 2 len
                        alertDialog2.show();
                    }
                });

                // Click nut ham bac 3
                btnHamBac3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        final AlertDialog.Builder dlg2 = new AlertDialog.Builder(NhapTuThuVien.this);
                        final View dlgView2 = inflater.inflate(R.layout.dialog_nhap_ham_so_bac_3, null);
                        dlg2.setView(dlgView2);
                        final AlertDialog alertDialog2 = dlg2.create();

                        // Nut quay lai an vao day se tat dialog
                        Button btnQuayLai = dlgView2.findViewById(R.id.btnQuayLai);
                        btnQuayLai.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v)
                            {
                                // Dong dialog nhap ham so
                                alertDialog2.dismiss();
                            }
                        });

                        // Nut ok an vao day se edit sData sau do ghi vao file
                        Button btnXacNhan = dlgView2.findViewById(R.id.btnXacNhan);
                        btnXacNhan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v)
                            {
                                /////////// Xac nhan thong tin
                                // Tang bien dem trong sData len 1

                                String[] sDataSplit = sData.split("\n");
                                // Same counting, checking and rebuilding steps as the handler for
                                // 2; only the number line and the number of values differ.
                                int iSoBai = Integer.valueOf(sDataSplit[0]);
                                iSoBai++;
                                sDataSplit[0] = String.valueOf(iSoBai);

                                EditText txtInputX3_Bac3 = dlgView2.findViewById(R.id.txtInputX3_Bac3);
                                EditText txtInputX2_Bac3 = dlgView2.findViewById(R.id.txtInputX2_Bac3);
                                EditText txtInputX1_Bac3 = dlgView2.findViewById(R.id.txtInputX1_Bac3);
                                EditText txtInputX0_Bac3 = dlgView2.findViewById(R.id.txtInputX0_Bac3);

                                if (CAdvanceMath.ChuaNhapSo(txtInputX3_Bac3.getText().toString()) || CAdvanceMath.ChuaNhapSo(txtInputX2_Bac3.getText().toString()) || CAdvanceMath.ChuaNhapSo(txtInputX1_Bac3.getText().toString()) || CAdvanceMath.ChuaNhapSo(txtInputX0_Bac3.getText().toString())) {
                                    Toast.makeText(NhapTuThuVien.this, "Có vẻ bạn chưa nhập đủ", Toast.LENGTH_SHORT).show();
                                }
                                else {
                                    // Clear file
                                    CFileUtility.WriteToFile("MathSolutionData.txt", "", NhapTuThuVien.this);

                                    // Ghi vao file
                                    StringBuilder builder = new StringBuilder();
                                    for (String s : sDataSplit) {
                                        builder.append(s + "\n");
                                    }

                                    // Four values for an entry whose number is 3, matching
                                    // LoadData's rule of reading the number plus one values (3 + 1
                                    // = 4).
                                    float[] values = {Float.valueOf(txtInputX3_Bac3.getText().toString()), Float.valueOf(txtInputX2_Bac3.getText().toString()), Float.valueOf(txtInputX1_Bac3.getText().toString()), Float.valueOf(txtInputX0_Bac3.getText().toString())};

                                    CHamSo hamSo = new CHamSo(3, values);

                                    builder.append("3\n");
                                    builder.append(String.valueOf(values[0]) + " " + String.valueOf(values[1]) + " " + String.valueOf(values[2]) + " " + String.valueOf(values[3]) + "\n");

                                    CFileUtility.WriteToFile("MathSolutionData.txt", builder.toString(), NhapTuThuVien.this);
                                    sData = builder.toString();
                                    alertDialog2.dismiss();
                                    Toast.makeText(NhapTuThuVien.this, "Thêm hàm số thành công", Toast.LENGTH_SHORT).show();

                                    // Add vao list view
                                    lstHamSoBac3.add(hamSo);
                                    NotifyAllAdapterChanged();
                                    SetListViewShowAllItem(lvListBaiBac3);
                                }
                            }
                        });

                        // Dong dialog chon loai ham so (o phia sau)
                        alertDialog.dismiss();
                        // Mo dialog nhap ham so bac 3 len
                        alertDialog2.show();
                    }
                });

                // Click nut ham bac 4
                btnHamBac4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        final AlertDialog.Builder dlg2 = new AlertDialog.Builder(NhapTuThuVien.this);
                        final View dlgView2 = inflater.inflate(R.layout.dialog_nhap_ham_so_bac_4, null);
                        dlg2.setView(dlgView2);
                        final AlertDialog alertDialog2 = dlg2.create();

                        // Nut quay lai an vao day se tat dialog
                        Button btnQuayLai = dlgView2.findViewById(R.id.btnQuayLai);
                        btnQuayLai.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v)
                            {
                                // Dong dialog nhap ham so
                                alertDialog2.dismiss();
                            }
                        });

                        // Nut ok an vao day se edit sData sau do ghi vao file
                        Button btnXacNhan = dlgView2.findViewById(R.id.btnXacNhan);
                        btnXacNhan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v)
                            {
                                /////////// Xac nhan thong tin
                                // Tang bien dem trong sData len 1

                                String[] sDataSplit = sData.split("\n");
                                int iSoBai = Integer.valueOf(sDataSplit[0]);
                                iSoBai++;
                                sDataSplit[0] = String.valueOf(iSoBai);

                                // This dialog has only three fields (X4, X2, X0), matching
                                // LoadData's special case, which reads exactly three values when
                                // the number line is 4.
                                EditText txtInputX4_Bac4 = dlgView2.findViewById(R.id.txtInputX4_Bac4);
                                EditText txtInputX2_Bac4 = dlgView2.findViewById(R.id.txtInputX2_Bac4);
                                EditText txtInputX0_Bac4 = dlgView2.findViewById(R.id.txtInputX0_Bac4);

                                if (CAdvanceMath.ChuaNhapSo(txtInputX4_Bac4.getText().toString()) || CAdvanceMath.ChuaNhapSo(txtInputX2_Bac4.getText().toString()) || CAdvanceMath.ChuaNhapSo(txtInputX0_Bac4.getText().toString())) {
                                    Toast.makeText(NhapTuThuVien.this, "Có vẻ bạn chưa nhập đủ", Toast.LENGTH_SHORT).show();
                                }
                                else {
                                    // Clear file
                                    CFileUtility.WriteToFile("MathSolutionData.txt", "", NhapTuThuVien.this);

                                    // Ghi vao file
                                    StringBuilder builder = new StringBuilder();
                                    for (String s : sDataSplit) {
                                        builder.append(s + "\n");
                                    }

                                    // Doi ten bien tam cho gon code
                                    float[] values = {Float.valueOf(txtInputX4_Bac4.getText().toString()),
                                            Float.valueOf(txtInputX2_Bac4.getText().toString()),
                                            Float.valueOf(txtInputX0_Bac4.getText().toString())};

                                    CHamSo hamSo = new CHamSo(4, values);

                                    builder.append("4\n");
                                    // Three tokens on the value line, the count LoadData expects
                                    // for 4.
                                    builder.append(String.valueOf(values[0]) + " " + String.valueOf(values[1]) + " " + String.valueOf(values[2]) + "\n");

                                    CFileUtility.WriteToFile("MathSolutionData.txt", builder.toString(), NhapTuThuVien.this);
                                    sData = builder.toString();
                                    alertDialog2.dismiss();
                                    Toast.makeText(NhapTuThuVien.this, "Thêm hàm số thành công", Toast.LENGTH_SHORT).show();

                                    // Add vao list view
                                    lstHamSoBac4.add(hamSo);
                                    NotifyAllAdapterChanged();
                                    SetListViewShowAllItem(lvListBaiBac4);
                                }
                            }
                        });

                        // Dong dialog chon loai ham so (o phia sau)
                        alertDialog.dismiss();
                        // Mo dialog nhap ham so bac 4 len
                        alertDialog2.show();
                    }
                });

                // Mo dialog chon loai ham so
                alertDialog.show();
            }
        });

        // Update file preference de nhan biet lan first time run
        if (!sharedPreferences.contains("spIsFirstTimeRun")) {
            // Stored only after LoadData has run, so LoadData takes its first-launch branch on the
            // first launch and its other branch on every later one; commit writes the change
            // synchronously.
            sharedPreferences.edit().putBoolean("spIsFirstTimeRun", true).commit();
        }
    }

    /**
     * Sets sData to the file's text and appends one entry per stored pair of lines to the matching
     * list. The lists are never cleared here, so this relies on running once per activity
     * instance, before the adapters are built. If the read returns null, nothing is parsed and the
     * lists stay empty.
     */
    private void LoadData()
    {
        // Neu sData da co du lieu thi xoa, neu la lan first time run thi doc toan bo file va save lai
        if (sData != null && !sData.isEmpty())
            sData = "";

        if (sharedPreferences.contains("spIsFirstTimeRun"))
            sData = CFileUtility.ReadFromFile("MathSolutionData.txt", NhapTuThuVien.this, false);
        else {
            // First launch: the read uses true and the result is written back into
            // MathSolutionData.txt, so later launches, which read with false, find this text in
            // the file.
            sData = CFileUtility.ReadFromFile("MathSolutionData.txt", NhapTuThuVien.this, true);

            CFileUtility.WriteToFile("MathSolutionData.txt", sData, this);
        }

        if (sData != null)
        {
            // Dong dau la so bai, sau do moi bai gom dong bac va dong he so
            String[] sDataSplit = sData.split("\n");
            int iSoBai = Integer.valueOf(sDataSplit[0]);

            for (int i = 0; i < iSoBai; i++) {
                // Kiem tra xem bac cua ham so thu i + 1 la bao nhieu
                int iBac = Integer.valueOf(sDataSplit[2 * i + 1]);

                // Khoi tao ham
                String[] values = sDataSplit[2 * i + 2].split(" ");

                float[] fValues;

                // Number 2 reads 3 values and 3 reads 4, but 4 reads only 3, matching the three
                // fields the entry dialog for 4 writes. Tokens beyond the count are ignored, and a
                // line with too few tokens stops the parse.
                if (iBac != 4) {
                    fValues = new float[iBac + 1];
                    for (int j = 0; j <= iBac; j++)
                        fValues[j] = Float.valueOf(values[j]);
                } else {
                    fValues = new float[3];
                    for (int j = 0; j < 3; j++)
                        fValues[j] = Float.valueOf(values[j]);
                }

                CHamSo hamSo = new CHamSo(iBac, fValues);

                // Add vao danh sach tuong ung
                switch (iBac) {
                    case 2:
                        lstHamSoBac2.add(hamSo);
                        break;
                    case 3:
                        lstHamSoBac3.add(hamSo);
                        break;
                    case 4:
                        lstHamSoBac4.add(hamSo);
                        break;
                    // An entry whose number is not 2, 3 or 4 is still built, but it is only
                    // logged, so it shows in no list. Its value count still follows the number
                    // plus one rule.
                    default:
                        Log.e("NhapTuThuVien", "hamSo co bac khong xac dinh");
                        break;
                }
            }
        }
    }

    /**
     * Used after any list change. The three adapters must already exist, which is why onCreate
     * calls this only after creating them.
     */
    private void NotifyAllAdapterChanged()
    {
        adapterBac2.notifyDataSetChanged();
        adapterBac3.notifyDataSetChanged();
        adapterBac4.notifyDataSetChanged();
    }

    /**
     * Fixes the ListView's height to the height of all its rows, so it shows every row at once.
     * Each row is measured with measure(0, 0), which is UNSPECIFIED in both directions. The
     * padding and the dividers are added to the sum.
     */
    private void SetListViewShowAllItem(ListView lv)
    {
        // Set listview show het noi dung ma ko bi rut gon lai
        int iTotalHeight = lv.getPaddingTop() + lv.getPaddingBottom();
        for (int i = 0; i < lv.getCount(); i++)
        {
            // A null convertView makes the adapter inflate a new row only for measuring; it is
            // never added to the list.
            View listItem = lv.getAdapter().getView(i, null, lv);
            listItem.measure(0, 0);
            iTotalHeight += listItem.getMeasuredHeight();
            listItem.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // Example: three rows of 48 px, no padding, 2 px dividers give 144 + 2 × (3 + 1) = 152 px.
        lv.getLayoutParams().height = iTotalHeight + (lv.getDividerHeight() * (lv.getAdapter().getCount() + 1));
    }
}
