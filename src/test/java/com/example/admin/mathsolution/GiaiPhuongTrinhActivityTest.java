/*
 * Drives the equation screen from the launcher menu. A degree button reveals its input row, Nhap
 * fills the coefficient fields, and Giai presses the solve button and reads the latest dialog's
 * message. The tests check the printed roots for degrees 2 to 4, and that bad input only shows a
 * toast and creates no dialog.
 */
package com.example.admin.mathsolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GiaiPhuongTrinhActivityTest {

    /**
     * ids and values are paired by index, so values must be at least as long as ids.
     */
    static void Nhap(Activity activity, int[] ids, String... values) {
        for (int i = 0; i < ids.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(values[i]);
        }
    }

    static String Giai(Activity activity) {
        activity.findViewById(R.id.btnGiai).performClick();
        // Reads the most recent dialog Robolectric recorded, so it assumes the click showed one.
        // After a click that only showed a toast, this would give an older dialog or null.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void solvesEachDegreeFromTheMenu() throws Exception {
        Activity activity = MainActivityTest.Open(MainActivityTest.StartLauncher(), R.id.btnGiaiPhuongTrinh);
        int[] bac2 = { R.id.txtX2_Bac2, R.id.txtX1_Bac2, R.id.txtX0_Bac2 };

        // Pressing the degree button is what makes that degree's input layout VISIBLE.
        activity.findViewById(R.id.btnBac2).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutNhapPTBac2).getVisibility());
        Nhap(activity, bac2, "1", "-3", "2");
        // Roots print as doubles with ".0", one per bullet line, each ending in a newline, in the
        // order the solver returns them.
        assertEquals("\u2022 x = 2.0\n\u2022 x = 1.0\n", Giai(activity));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Nghiệm của phương trình", shadowOf(dialog).getTitle().toString());

        Nhap(activity, bac2, "1", "0", "1");
        // When there are no roots, a single sentence replaces the bullet list.
        assertEquals("Phương trình vô nghiệm", Giai(activity));

        activity.findViewById(R.id.btnBac3).performClick();
        Nhap(activity, new int[] { R.id.txtX3_Bac3, R.id.txtX2_Bac3, R.id.txtX1_Bac3, R.id.txtX0_Bac3 }, "1", "-6", "11", "-6");
        assertEquals("\u2022 x = 3.0\n\u2022 x = 2.0\n\u2022 x = 1.0\n", Giai(activity));

        activity.findViewById(R.id.btnBac4).performClick();
        // Degree 4 has fields only for x⁴, x² and x⁰.
        Nhap(activity, new int[] { R.id.txtX4_Bac4, R.id.txtX2_Bac4, R.id.txtX0_Bac4 }, "1", "-5", "4");
        assertEquals("\u2022 x = 2.0\n\u2022 x = -2.0\n\u2022 x = 1.0\n\u2022 x = -1.0\n", Giai(activity));
    }

    @Test
    public void missingDegreeEmptyOrNonNumericFieldOrZeroLeadingCoefficientOnlyShowsAToast() throws Exception {
        Activity activity = MainActivityTest.Open(MainActivityTest.StartLauncher(), R.id.btnGiaiPhuongTrinh);
        // No degree has been chosen yet, so the toast asks for an equation.
        activity.findViewById(R.id.btnGiai).performClick();
        assertEquals("Nhập phương trình mới giải được", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btnBac3).performClick();
        int[] bac3 = { R.id.txtX3_Bac3, R.id.txtX2_Bac3, R.id.txtX1_Bac3, R.id.txtX0_Bac3 };
        Nhap(activity, bac3, "1", "", "2", "3");
        activity.findViewById(R.id.btnGiai).performClick();
        assertEquals("Nhập phương trình mới giải được", ShadowToast.getTextOfLatestToast());

        // A lone "-" gets the same toast as an empty field.
        Nhap(activity, bac3, "-", "1", "2", "3");
        activity.findViewById(R.id.btnGiai).performClick();
        assertEquals("Nhập phương trình mới giải được", ShadowToast.getTextOfLatestToast());

        Nhap(activity, bac3, "0", "1", "2", "3");
        activity.findViewById(R.id.btnGiai).performClick();
        // A zero leading coefficient suggests degree 2 instead. No dialog was created anywhere in
        // this test, so the latest dialog is null.
        assertEquals("Bạn nên dùng phương trình bậc 2", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
