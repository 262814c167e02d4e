/*
 * Tests the function library screen. It lists the shipped functions by degree, opens one in the
 * result screen, and adds new ones through the same degree dialogs. The tests also check the
 * private data file: it is absent before first use, equals the shipped asset once the screen
 * opens, and grows by two lines with a raised count for each function added.
 */
package com.example.admin.mathsolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NhapTuThuVienTest {

    /**
     * The same name is used for the shipped asset and the private copy.
     */
    static final String FILE = "MathSolutionData.txt";

    static Activity ThuVien() throws Exception {
        Activity khaoSat = MainActivityTest.Open(MainActivityTest.StartLauncher(), R.id.btnKhaoSatHamSo);
        return MainActivityTest.Open(khaoSat, R.id.btnNhapTuThuVien);
    }

    /**
     * Joins the list items' string forms with "|"; each item prints as its function's text.
     */
    static String Items(Activity activity, int listId) {
        ListView lv = activity.findViewById(listId);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < lv.getCount(); i++) {
            builder.append(i == 0 ? "" : "|").append(lv.getItemAtPosition(i));
        }
        return builder.toString();
    }

    /** Thêm hàm số → the degree's button → fill → Xác nhận. */
    static void Them(Activity activity, int bacId, int[] ids, String... values) {
        activity.findViewById(R.id.btnThemHamSo).performClick();
        // The add button opens a dialog of degree buttons. Clicking one opens that degree's input
        // dialog, which XacNhan then fills.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(bacId).performClick();
        KhaoSatHamSoTest.XacNhan(ids, values);
    }

    @Test
    public void listsShippedFunctionsOpensOneAndKeepsAddedOnes() throws Exception {
        Activity thuVien = ThuVien();
        assertEquals("x² -4x + 3|-x² + 2x + 3", Items(thuVien, R.id.lvListBaiBac2));
        assertEquals("x³ -3x + 2|-x³ + 3x² -4", Items(thuVien, R.id.lvListBaiBac3));
        assertEquals("x⁴ -2x² + 1|-x⁴ + 4", Items(thuVien, R.id.lvListBaiBac4));

        ListView lv = thuVien.findViewById(R.id.lvListBaiBac3);
        // Clicking the first cubic, x³ - 3x + 2, starts the result screen for it.
        lv.performItemClick(null, 0, 0);
        Activity ketQua = MainActivityTest.Started(thuVien);
        assertEquals(KetQuaActivity.class, ketQua.getClass());
        assertEquals("-∞||-1||1||+∞", KhaoSatHamSoTest.Row(ketQua, R.id.rowX));

        Them(thuVien, R.id.btnHamBac2, new int[] { R.id.txtInputX2_Bac2, R.id.txtInputX1_Bac2, R.id.txtInputX0_Bac2 }, "2", "-1.5", "0");
        assertEquals("Thêm hàm số thành công", ShadowToast.getTextOfLatestToast());
        Them(thuVien, R.id.btnHamBac4, new int[] { R.id.txtInputX4_Bac4, R.id.txtInputX2_Bac4, R.id.txtInputX0_Bac4 }, "-1", "2", "0");
        // Each new function goes to the end of its own degree's list and prints the same way as
        // the shipped ones.
        assertEquals("x² -4x + 3|-x² + 2x + 3|2x² -1.5x ", Items(thuVien, R.id.lvListBaiBac2));
        assertEquals("x⁴ -2x² + 1|-x⁴ + 4|-x⁴ + 2x² ", Items(thuVien, R.id.lvListBaiBac4));

        // A fresh screen re-reads the saved file, so the additions survive and the untouched cubic
        // list is unchanged.
        Activity moLai = ThuVien();
        assertEquals("x² -4x + 3|-x² + 2x + 3|2x² -1.5x ", Items(moLai, R.id.lvListBaiBac2));
        assertEquals("x³ -3x + 2|-x³ + 3x² -4", Items(moLai, R.id.lvListBaiBac3));
        assertEquals("x⁴ -2x² + 1|-x⁴ + 4|-x⁴ + 2x² ", Items(moLai, R.id.lvListBaiBac4));
    }

    @Test
    public void firstLaunchCopiesTheShippedFileAndAnAddAppendsTwoLinesAndRaisesTheCount() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Each test starts with no private file, so reading it gives null.
        assertNull(CFileUtility.ReadFromFile(FILE, context, false));
        Activity thuVien = ThuVien();
        // The first open records this flag in shared preferences and copies the asset into the
        // private file.
        assertTrue(context.getSharedPreferences("com.example.admin.mathsolution", Context.MODE_PRIVATE).contains("spIsFirstTimeRun"));
        String shipped = CFileUtility.ReadFromFile(FILE, context, true);
        assertEquals(shipped, CFileUtility.ReadFromFile(FILE, context, false));

        Them(thuVien, R.id.btnHamBac3, new int[] { R.id.txtInputX3_Bac3, R.id.txtInputX2_Bac3, R.id.txtInputX1_Bac3, R.id.txtInputX0_Bac3 }, "1", "0", "0", "-8");
        // Adding x³ - 8 appends the degree on one line, then the four coefficients as floats.
        // replaceFirst turns the file's first "6" into "7": the shipped library holds six
        // functions, two per degree, and the test relies on that count being the first "6" in the
        // text.
        assertEquals(shipped.replaceFirst("6", "7") + "3\n1.0 0.0 0.0 -8.0\n", CFileUtility.ReadFromFile(FILE, context, false));

    }

    @Test
    public void emptyOrNonNumericFieldWritesNothing() throws Exception {
        Activity thuVien = ThuVien();
        Context context = RuntimeEnvironment.getApplication();
        // Snapshot of the file after the copy, to compare against after each rejected add.
        String truoc = CFileUtility.ReadFromFile(FILE, context, false);
        Them(thuVien, R.id.btnHamBac2, new int[] { R.id.txtInputX2_Bac2, R.id.txtInputX1_Bac2, R.id.txtInputX0_Bac2 }, "1", "", "2");
        assertEquals("Có vẻ bạn chưa nhập đủ", ShadowToast.getTextOfLatestToast());
        assertEquals(truoc, CFileUtility.ReadFromFile(FILE, context, false));
        Them(thuVien, R.id.btnHamBac2, new int[] { R.id.txtInputX2_Bac2, R.id.txtInputX1_Bac2, R.id.txtInputX0_Bac2 }, "1", "-", "2");
        // A lone "." in the leading field is rejected in the same way.
        Them(thuVien, R.id.btnHamBac3, new int[] { R.id.txtInputX3_Bac3, R.id.txtInputX2_Bac3, R.id.txtInputX1_Bac3, R.id.txtInputX0_Bac3 }, ".", "0", "0", "1");
        Them(thuVien, R.id.btnHamBac4, new int[] { R.id.txtInputX4_Bac4, R.id.txtInputX2_Bac4, R.id.txtInputX0_Bac4 }, "1", "-", "0");
        assertEquals("Có vẻ bạn chưa nhập đủ", ShadowToast.getTextOfLatestToast());
        assertEquals(truoc, CFileUtility.ReadFromFile(FILE, context, false));
        // The quadratic list also stays at the two shipped functions.
        assertEquals("x² -4x + 3|-x² + 2x + 3", Items(thuVien, R.id.lvListBaiBac2));
    }
}
