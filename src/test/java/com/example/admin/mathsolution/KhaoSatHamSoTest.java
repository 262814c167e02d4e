/*
 * Covers the function-study flow from the menu. NhapBangTay opens manual entry, a degree button
 * opens an input dialog, and XacNhan fills and confirms it. The result screen that starts is then
 * checked for its table rows, arrow drawables, study text and chart. Other tests cover input
 * validation, the back buttons and a result screen opened without a function.
 */
package com.example.admin.mathsolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.achartengine.GraphicalView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KhaoSatHamSoTest {

    /** Fills the latest dialog's fields and presses Xác nhận. */
    static void XacNhan(int[] ids, String... values) {
        // Works on whichever dialog was shown last, so the caller must open the degree dialog
        // first.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        for (int i = 0; i < ids.length; i++) {
            ((EditText) dialog.findViewById(ids[i])).setText(values[i]);
        }
        // A rejected confirm shows a toast rather than a new dialog. So later calls in the same
        // test reuse this dialog.
        dialog.findViewById(R.id.btnXacNhan).performClick();
    }

    /**
     * Joins the text of a table row's cells with "|", so empty cells show as "||", as in
     * "-∞||-1||1||+∞".
     */
    static String Row(Activity activity, int id) {
        TableRow row = activity.findViewById(id);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            builder.append(i == 0 ? "" : "|").append(((TextView) row.getChildAt(i)).getText());
        }
        return builder.toString();
    }

    /**
     * Field ids in the order x³, x², x, constant.
     */
    static final int[] BAC_3 = { R.id.txtInputX3_Bac3, R.id.txtInputX2_Bac3, R.id.txtInputX1_Bac3, R.id.txtInputX0_Bac3 };

    static Activity NhapBangTay() throws Exception {
        Activity khaoSat = MainActivityTest.Open(MainActivityTest.StartLauncher(), R.id.btnKhaoSatHamSo);
        return MainActivityTest.Open(khaoSat, R.id.btnNhapBangTay);
    }

    @Test
    public void typedCubicOpensItsTableStudyAndGraph() throws Exception {
        Activity nhapHamSo = NhapBangTay();
        nhapHamSo.findViewById(R.id.btnHamSoBac3).performClick();
        XacNhan(BAC_3, "1", "0", "-3", "2");
        Activity ketQua = MainActivityTest.Started(nhapHamSo);

        // The x row alternates value cells with empty gap cells. The y' row puts a sign in each
        // gap and 0 under each critical x.
        assertEquals("-∞||-1||1||+∞", Row(ketQua, R.id.rowX));
        assertEquals("|+|0|-|0|+|", Row(ketQua, R.id.rowYPhay));
        assertEquals("-∞||4||0||+∞", Row(ketQua, R.id.rowY));
        TableRow rowY = ketQua.findViewById(R.id.rowY);
        // Cell 1 is the gap from -∞ to 4 and has the up arrow; cell 3, from 4 down to 0, has the
        // down arrow.
        assertEquals(R.drawable.arrow_up, shadowOf(rowY.getChildAt(1).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.arrow_down, shadowOf(rowY.getChildAt(3).getBackground()).getCreatedFromResId());
        String khaoSat = ((TextView) ketQua.findViewById(R.id.txtKhaoSatBienThien)).getText().toString();
        assertTrue(khaoSat, khaoSat.contains("Hàm số đạt cực đại tại x = -1 , y = 4"));
        assertTrue(khaoSat, khaoSat.contains("Hàm số đạt cực tiểu tại x = 1 , y = 0"));

        LinearLayout viewChart = ketQua.findViewById(R.id.viewChart);
        View chart = viewChart.getChildAt(0);
        assertTrue(chart instanceof GraphicalView);
        // the chart's touch handler keeps the page from scrolling through three getParent() calls
        assertSame(ketQua.findViewById(R.id.scrViewKetQua), chart.getParent().getParent().getParent());
        // Pressing the chart button replaces the chart with a new view rather than adding a second
        // one.
        ketQua.findViewById(R.id.btnChart).performClick();
        assertEquals(1, viewChart.getChildCount());
        assertNotSame(chart, viewChart.getChildAt(0));
    }

    @Test
    public void emptyOrNonNumericFieldOrZeroLeadingCoefficientOpensNothingAndBackButtonsGoBack() throws Exception {
        Activity nhapHamSo = NhapBangTay();
        nhapHamSo.findViewById(R.id.btnHamSoBac3).performClick();
        XacNhan(BAC_3, "1", "", "-3", "2");
        assertEquals("Có vẻ bạn chưa nhập đủ", ShadowToast.getTextOfLatestToast());
        XacNhan(BAC_3, "1", ".", "-3", "2");
        assertEquals("Có vẻ bạn chưa nhập đủ", ShadowToast.getTextOfLatestToast());
        XacNhan(BAC_3, "0", "1", "-3", "2");
        assertEquals("Bạn nên sử dụng loại hàm số bậc 2 thay vì bậc 3", ShadowToast.getTextOfLatestToast());
        // None of the three rejected inputs started an activity.
        assertNull(shadowOf(nhapHamSo).getNextStartedActivity());

        nhapHamSo.findViewById(R.id.btnTroVe).performClick();
        // The back button finishes the entry screen; the same is then checked for the study menu.
        assertTrue(nhapHamSo.isFinishing());
        Activity khaoSat = MainActivityTest.Open(MainActivityTest.StartLauncher(), R.id.btnKhaoSatHamSo);
        khaoSat.findViewById(R.id.btnTroVe).performClick();
        assertTrue(khaoSat.isFinishing());
    }

    @Test
    public void resultScreenWithoutAFunctionStaysOpen() {
        // Passes a null extra under the function key. The screen shows a toast and stays open, and
        // the chart button then adds nothing.
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("extraHamSo", (CHamSo) null);
        Activity ketQua = Robolectric.buildActivity(KetQuaActivity.class, intent).setup().get();
        assertEquals("ham so is null", ShadowToast.getTextOfLatestToast());
        ketQua.findViewById(R.id.btnChart).performClick();
        assertEquals(0, ((LinearLayout) ketQua.findViewById(R.id.viewChart)).getChildCount());
        // A launch with no extras at all must also get through setup without throwing.
        Robolectric.buildActivity(KetQuaActivity.class).setup();
    }
}
