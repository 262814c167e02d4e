/*
 * Checks how CHamSo stores coefficients in its power-to-value map, prints itself as text,
 * differentiates, evaluates at a point and finds critical points, all using the
 * highest-power-first input order.
 */
package com.example.admin.mathsolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class CHamSoTest {

    @Test
    public void coefficientsGoHighestPowerFirstAndQuarticFillsOddPowersWithZero() {
        HashMap<Integer, Float> bac3 = new CHamSo(3, new float[] { 1, 0, -3, 2 }).GetHamSo();
        assertEquals(1f, bac3.get(3), 0);
        assertEquals(-3f, bac3.get(1), 0);
        assertEquals(2f, bac3.get(0), 0);

        CHamSo bac4 = new CHamSo(4, new float[] { 1, -2, 1 });
        assertEquals(4, bac4.GetBacCaoNhat());
        // A quartic is given only its x⁴, x² and x⁰ coefficients, yet the map holds 0 for powers 3
        // and 1.
        assertEquals(0f, bac4.GetHamSo().get(3), 0);
        assertEquals(-2f, bac4.GetHamSo().get(2), 0);
        assertEquals(0f, bac4.GetHamSo().get(1), 0);

        // Two coefficients are too few for degree 2; the map stays empty and nothing is thrown.
        assertTrue(new CHamSo(2, new float[] { 1, 2 }).GetHamSo().isEmpty());
    }

    @Test
    public void toStringWritesWholeAndDecimalCoefficients() {
        // A leading 1 is omitted and zero terms are dropped. A negative coefficient prints with
        // its minus attached and no space after it.
        assertEquals("x³ -3x + 2", new CHamSo(3, new float[] { 1, 0, -3, 2 }).toString());
        assertEquals("-x⁴ + 4", new CHamSo(4, new float[] { -1, 0, 4 }).toString());
        assertEquals("0.5x² + 1.5x -2.5", new CHamSo(2, new float[] { 0.5f, 1.5f, -2.5f }).toString());
    }

    @Test
    public void derivativeValueAndCriticalPoints() {
        CHamSo hamSo = new CHamSo(4, new float[] { 1, -2, 1 });
        CHamSo daoHam = hamSo.TinhDaoHam();
        assertEquals(3, daoHam.GetBacCaoNhat());
        assertEquals(4f, daoHam.GetHamSo().get(3), 0);
        assertEquals(-4f, daoHam.GetHamSo().get(1), 0);
        // Note the trailing space when the constant term is zero.
        assertEquals("4x³ -4x ", daoHam.toString());

        // At x = 2: 1·16 - 2·4 + 1 = 9.
        assertEquals(9.0, hamSo.TinhGiaTri(2), 1e-9);
        // (x²-1)² has critical points at -1, 0 and 1.
        assertEquals(3, hamSo.TimCucTri().size());
    }
}
