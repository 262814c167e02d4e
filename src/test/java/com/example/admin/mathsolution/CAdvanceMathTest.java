/*
 * Unit tests for the equation solver. Giai wraps the coefficients, highest power first, in a
 * CHamSo of the given degree and solves it. AssertNghiem then checks the number of roots and each
 * root, in order, within EPS. The cases walk the branches named in the inline notes for degrees 1
 * to 4, plus snapping of near-integer values and rounding under a non-English default locale.
 */
package com.example.admin.mathsolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CAdvanceMathTest {

    static final double EPS = 1e-6;

    /**
     * For degree 4 only the three even-power coefficients are passed. For example, Giai(4, 1, -5,
     * 4) is x⁴ - 5x² + 4.
     */
    static List<CNghiem> Giai(int bac, float... heSo) {
        return CAdvanceMath.GiaiPhuongTrinh(new CHamSo(bac, heSo));
    }

    /**
     * Roots are compared by position, so these tests also fix the order in which the solver
     * returns them. Passing no expected values asserts an empty list, meaning no real roots.
     */
    static void AssertNghiem(List<CNghiem> lst, double... expected) {
        assertEquals(expected.length, lst.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], lst.get(i).m_fNghiem, EPS);
        }
    }

    @Test
    public void quadraticTwoRootsDoubleRootOrNone() {
        // x² - 3x + 2 = (x-1)(x-2), and the expected order puts the larger root, 2, first.
        AssertNghiem(Giai(2, 1, -3, 2), 2, 1);
        CHamSo kep = new CHamSo(2, new float[] { 1, -2, 1 });
        List<CNghiem> lst = CAdvanceMath.GiaiPhuongTrinh(kep);
        AssertNghiem(lst, 1);
        assertTrue(lst.get(0).m_bIsNghiemKep);
        assertTrue(kep.CoNghiemKep());
        // x² + 1 has no real root, so the list must be empty.
        AssertNghiem(Giai(2, 1, 0, 1));
    }

    @Test
    public void cubicCoversEachDeltaAndKCase() {
        // The roots of (x-1)(x-2)(x-3) are expected largest first.
        AssertNghiem(Giai(3, 1, -6, 11, -6), 3, 2, 1);               // delta > 0, |k| <= 1
        AssertNghiem(Giai(3, 1, 0, -3, 4), -2.195823345);            // delta > 0, |k| > 1
        AssertNghiem(Giai(3, 1, 0, 0, -8), 2);                       // delta = 0
        AssertNghiem(Giai(3, 1, 0, 1, 1), -0.682327803);             // delta < 0
        assertFalse(Giai(3, 1, 0, 1, 1).get(0).m_bIsNghiemKep);
    }

    @Test
    public void biquadraticCoversEachCaseOfT() {
        // With t = x², x⁴ - 5x² + 4 gives t = 4 and t = 1. Each yields ±√t, so the four roots are
        // listed as 2, -2, 1, -1.
        AssertNghiem(Giai(4, 1, -5, 4), 2, -2, 1, -1);               // t1, t2 > 0
        AssertNghiem(Giai(4, 1, -1, -2), Math.sqrt(2), -Math.sqrt(2)); // t2 < 0
        // For x⁴ - x², t = 1 gives ±1 and t = 0 gives a single 0, not a repeated one.
        AssertNghiem(Giai(4, 1, -1, 0), 1, -1, 0);                   // t2 = 0
        AssertNghiem(Giai(4, 1, -2, 1), 1, -1);                      // delta = 0, t > 0
        // For x⁴ the only t is 0, so the result is one x = 0, flagged as a double root.
        List<CNghiem> lst = Giai(4, 1, 0, 0);                        // delta = 0, t = 0
        AssertNghiem(lst, 0);
        assertTrue(lst.get(0).m_bIsNghiemKep);
        // x⁴ + 2x² + 1 = (x²+1)². The only t is -1, which has no real square root, so there are no
        // roots.
        AssertNghiem(Giai(4, 1, 2, 1));                              // delta = 0, t < 0
        AssertNghiem(Giai(4, 1, 1, 1));                              // delta < 0
    }

    @Test
    public void linearRootAndNearIntegerSnapping() {
        AssertNghiem(Giai(1, 2, -3), 1.5);
        // The second argument is 8 in each case. A value 1e-9 away from an integer comes back as
        // exactly that integer (delta 0) on both signs, while 1.25 is left unchanged.
        assertEquals(3.0, CAdvanceMath.KiemTraSaiSoThap(2.999999999, 8), 0);
        assertEquals(-2.0, CAdvanceMath.KiemTraSaiSoThap(-1.999999999, 8), 0);
        assertEquals(1.25, CAdvanceMath.KiemTraSaiSoThap(1.25, 8), 0);
    }

    @Test
    public void roundingWorksUnderAVietnameseLocale() {
        // vi_VN writes decimals with a comma. The check is that rounding to 2 places still gives
        // 1.23 under that default. The previous locale is restored in finally so that later tests
        // are unaffected.
        Locale truoc = Locale.getDefault();
        Locale.setDefault(new Locale("vi", "VN"));
        try {
            List<CNghiem> lst = new ArrayList<CNghiem>();
            lst.add(new CNghiem(1.23456, true));
            AssertNghiem(CAdvanceMath.LamTronListNghiem(lst, 2), 1.23);
            // Rounding keeps each root's double-root flag.
            assertTrue(lst.get(0).m_bIsNghiemKep);
        } finally {
            Locale.setDefault(truoc);
        }
    }
}
