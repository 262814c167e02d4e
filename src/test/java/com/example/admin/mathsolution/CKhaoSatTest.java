/*
 * Tests the written study of a function. KhaoSat builds a CKhaoSat from the coefficients plus the
 * sign of y' on each interval between the roots of y', then runs it. The tests compare the
 * Vietnamese text fields for increasing and decreasing intervals, extrema, the inflection point
 * and limits, as well as the array that holds the chart's range.
 */
package com.example.admin.mathsolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CKhaoSatTest {

    /** lstDau as KetQuaActivity builds it: the sign of y' on each interval, left to right. */
    static CKhaoSat KhaoSat(int bac, float[] heSo, Boolean... dau) {
        // The copy is a resizable ArrayList, unlike the fixed-size view from Arrays.asList. With
        // no signs passed, the list is empty.
        CKhaoSat khaoSat = new CKhaoSat(new CHamSo(bac, heSo), new ArrayList<>(Arrays.asList(dau)));
        khaoSat.KhaoSat();
        return khaoSat;
    }

    @Test
    public void cubicWithTwoExtremaHasIntervalsExtremaInflectionAndLimits() {
        // For x³ - 3x + 2, y' = 3x² - 3 vanishes at ±1, giving three intervals with signs +, -, +.
        CKhaoSat khaoSat = KhaoSat(3, new float[] { 1, 0, -3, 2 }, true, false, true);
        assertEquals("\n• Hàm số đồng biến trên (-∞; -1) và (1; +∞)\n• Hàm số nghịch biến trên (-1; 1)", khaoSat.m_sBienThien);
        assertEquals("\n• Hàm số đạt cực đại tại x = -1 , y = 4\n• Hàm số đạt cực tiểu tại x = 1 , y = 0", khaoSat.m_sCucTri);
        assertEquals("\n• Điểm uốn : x = 0, y = 2", khaoSat.m_sDiemUon);
        // Only the start of the text is checked. The first limit follows the leftmost sign
        // (increasing from -∞ means y → -∞) and the second follows the rightmost sign.
        assertTrue(khaoSat.m_sGioiHan.startsWith("\n• lim y = -∞ và lim y = +∞"));
        // x and y of the minimum, then of the maximum, for the chart's range
        assertEquals(Arrays.toString(new double[] { 1, -1, 0, 4 }), Arrays.toString(khaoSat.arrRangeTemp));
    }

    @Test
    public void quarticWithThreeExtremaJoinsTwoMinima() {
        CKhaoSat khaoSat = KhaoSat(4, new float[] { 1, -2, 1 }, false, true, false, true);
        assertEquals("\n• Hàm số đồng biến trên (-1; 0) và (1; +∞)\n• Hàm số nghịch biến trên (-∞; -1) và (0; 1)", khaoSat.m_sBienThien);
        // The two equal minima, at x = -1 and x = 1, are joined with "và" on one line.
        assertEquals("\n• Hàm số đạt cực đại tại x = 0 , y = 1\n• Hàm số đạt cực tiểu tại x = -1 , y = 0 và x = 1 , y = 0", khaoSat.m_sCucTri);
        assertTrue(khaoSat.m_sGioiHan.startsWith("\n• lim y = +∞ và lim y = +∞"));
    }

    @Test
    public void limitsFollowTheFirstAndLastIntervals() {
        // Signs -,+ mean y falls from +∞ and then rises to +∞, and signs +,- give -∞ at both ends.
        // The cubic's -,+,- signs give +∞ on the left and -∞ on the right.
        assertTrue(KhaoSat(2, new float[] { 1, -4, 3 }, false, true).m_sGioiHan.startsWith("\n• lim y = +∞ và lim y = +∞"));
        assertTrue(KhaoSat(2, new float[] { -1, 2, 3 }, true, false).m_sGioiHan.startsWith("\n• lim y = -∞ và lim y = -∞"));
        assertTrue(KhaoSat(3, new float[] { -1, 3, 0, -4 }, false, true, false).m_sGioiHan.startsWith("\n• lim y = +∞ và lim y = -∞"));
    }

    @Test
    public void noExtremumAndDoubleRootOfTheDerivative() {
        // For x³ + x² + x + 1, y' = 3x² + 2x + 1 has discriminant 4 - 12 = -8. So y' has no roots
        // and no signs are passed.
        CKhaoSat khaoSat = KhaoSat(3, new float[] { 1, 1, 1, 1 });
        assertTrue(khaoSat.m_sDaoHam.endsWith("\n <=> phương trình vô nghiệm"));
        assertEquals("\n• Hàm số đồng biến trên R", khaoSat.m_sBienThien);
        assertEquals("\n• Hàm số không có cực đại cực tiểu", khaoSat.m_sCucTri);
        // y'' = 6x + 2 is 0 at x = -1/3. There y = (-1 + 3 - 9 + 27)/27 = 20/27 ≈ 0.741, shown to
        // three decimals.
        assertEquals("\n• Điểm uốn : x = -0.333, y = 0.741", khaoSat.m_sDiemUon);
        // For -x³ - x, y' = -3x² - 1 is negative everywhere.
        assertEquals("\n• Hàm số nghịch biến trên R", KhaoSat(3, new float[] { -1, 0, -1, 0 }).m_sBienThien);

        // x³: y' = 3x² has the double root 0, so y' keeps its sign and there is no extremum
        CKhaoSat kep = KhaoSat(3, new float[] { 1, 0, 0, 0 }, true, true);
        assertEquals("\n• Hàm số đồng biến trên (-∞; 0) và (0; +∞)", kep.m_sBienThien);
        // When y' has a double root, the extremum text is empty rather than the no-extremum
        // sentence.
        assertEquals("", kep.m_sCucTri);
    }
}
