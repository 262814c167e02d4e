/*
 * Finds the real roots of polynomials of degree one to four held in a CHamSo coefficient map,
 * returning each root as a CNghiem whose flag marks a repeated root. GiaiPhuongTrinh dispatches on
 * the highest stored exponent to a per-degree solver. The quadratic and cubic solvers snap
 * near-integer results with KiemTraSaiSoThap, and LamTronListNghiem rounds a finished list for
 * display. The quadratic and cubic solvers also record on the passed CHamSo whether a double root
 * was found.
 */
package com.example.admin.mathsolution;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CAdvanceMath {

    /**
     * Returns null, after logging, when the highest exponent is 0 or above 4, so callers must
     * check for null; degrees 1 to 4 each return a list, which may be empty.
     */
    public static List<CNghiem> GiaiPhuongTrinh(CHamSo pHamSo){
        List<CNghiem> listNghiem = null;

        if(pHamSo.GetBacCaoNhat() ==3) {
            listNghiem = GiaiPhuongTrinhBac3( pHamSo);
        }

        else if(pHamSo.GetBacCaoNhat() == 2){
            listNghiem = GiaiPhuongTrinhBac2( pHamSo);
        }

        else if( pHamSo.GetBacCaoNhat() == 1 ){
            listNghiem = new ArrayList<CNghiem>();

            // Solves b·x + c = 0 as x = -c / b, reading exponents 1 and 0; e.g. 2x − 4 gives b =
            // 2, c = -4 and x = 4 / 2 = 2.
            CNghiem nghiem = new CNghiem( ( pHamSo.GetHamSo().get(0) != 0 ? -pHamSo.GetHamSo().get(0) : 0 ) / pHamSo.GetHamSo().get(1) , false);
            listNghiem.add(nghiem);

        }

        else if(pHamSo.GetBacCaoNhat() == 4 ){
            listNghiem = GiaiPhuongTrinhBac4(pHamSo);
        }
        else{
            Log.d("AdvanceMath", "GiaiPhuongTrinh : bac cao nhat undefined" );
        }

        return listNghiem;
    }

    /**
     * Treats the polynomial as a·x⁴ + b·x² + c, reading only exponents 4, 2 and 0, and solves the
     * quadratic in t = x². Each positive t gives the pair ±√t, t = 0 gives one root 0 flagged as
     * repeated, and negative t adds nothing. These results are not passed through
     * KiemTraSaiSoThap.
     */
    public static List<CNghiem> GiaiPhuongTrinhBac4(CHamSo pHamSo) {
        List<CNghiem> lstNghiem = new ArrayList<CNghiem>();

        double a = pHamSo.GetHamSo().get(4);
        double b = pHamSo.GetHamSo().get(2);
        double c = pHamSo.GetHamSo().get(0);

        double delta =  b*b - 4*a*c;
        // No real t means no real x, so an empty list is returned.
        if( delta < 0.0f){
            return lstNghiem;
        }
        if( delta == 0.0f){
            double t = -b / (2*a);

            if( t > 0){
                CNghiem nghiem1 = new CNghiem(Math.sqrt(t), false);
                CNghiem nghiem2 = new CNghiem(-Math.sqrt(t), false);
                lstNghiem.add(nghiem1);
                lstNghiem.add(nghiem2);
            }
            else if( t == 0.0f){
                CNghiem nghiem = new CNghiem(0, true);
                lstNghiem.add(nghiem);
            }
        }
        else{
            // Example: x⁴ − 5x² + 4 gives delta = 9, t1 = 4 and t2 = 1, so the list is 2, −2, 1,
            // −1.
            double t1 = (-b + Math.sqrt(delta)) / (2*a);
            double t2 = (-b - Math.sqrt(delta)) / (2*a);

            if(t1 > 0){
                CNghiem nghiem1 = new CNghiem( Math.sqrt(t1), false );
                CNghiem nghiem2 = new CNghiem(  -Math.sqrt(t1), false );

                lstNghiem.add(nghiem1);
                lstNghiem.add(nghiem2);
            }
            if( t2 > 0){
                CNghiem nghiem1 = new CNghiem(  Math.sqrt(t2), false );
                CNghiem nghiem2 = new CNghiem(  -Math.sqrt(t2), false );
                lstNghiem.add(nghiem1);
                lstNghiem.add(nghiem2);
            }
            // A zero t is added only once, as 0 flagged as repeated, because x² = 0 has the single
            // root 0.
            if( t1 == 0 || t2 == 0 ){
                CNghiem nghiem = new CNghiem(0, true);
                lstNghiem.add(nghiem);
            }
        }

        return lstNghiem;
    }

    /**
     * Solves a·x³ + b·x² + c·x + d = 0 using delta = b² − 3ac and k. It uses a trigonometric form
     * when there are three real roots and cube-root forms when there is one. Every result is
     * snapped by KiemTraSaiSoThap with tolerance 1e-8.
     */
    public static List<CNghiem> GiaiPhuongTrinhBac3(CHamSo pHamSo) {
        List<CNghiem> listNghiem = new ArrayList<CNghiem>();
        double a = pHamSo.GetHamSo().get(3);
        double b = pHamSo.GetHamSo().get(2);
        double c = pHamSo.GetHamSo().get(1);
        double d = pHamSo.GetHamSo().get(0);

        double delta = b*b - 3*a*c;

        Log.d("AdvanceMath", "a = " + a);
        Log.d("AdvanceMath", "b = " + b);
        Log.d("AdvanceMath", "c = " + c);
        Log.d("AdvanceMath", "d = " + d);

        Log.d("AdvanceMath", "delta = " + delta );

        // k is computed before the branch. When delta is 0 its denominator is 0, but that branch
        // does not use k.
        double k = (9*a*b*c - 2*b*b*b - 27*a*a*d) / (2* Math.sqrt(Math.pow(Math.abs(delta),3))) ;

        Log.d("AdvanceMath", "k = " + k );

        if( delta > 0 ){
            // delta > 0 with |k| ≤ 1 keeps acos(k) defined and gives three real roots; e.g. x³ −
            // 6x² + 11x − 6 gives delta = 3, k = 0, acos(k)/3 = π/6, and the three formulas yield
            // 3, 2 and 1.
            if ( Math.abs(k) <= 1 ){
                Log.d("AdvanceMath", "delta > 0 & |k| <= 1" );
                CNghiem nghiem1 = new CNghiem();
                CNghiem nghiem2 = new CNghiem();
                CNghiem nghiem3 = new CNghiem();

                nghiem1.m_fNghiem = (2 * Math.sqrt(delta) * Math.cos( Math.acos(k) / 3 ) - b) / (3 * a);
                nghiem2.m_fNghiem = (2 * Math.sqrt(delta) * Math.cos( Math.acos(k) / 3 -   2*Math.PI/3 ) - b) / (3 * a);
                nghiem3.m_fNghiem = (2 * Math.sqrt(delta) * Math.cos( Math.acos(k) / 3 +   2*Math.PI/3 ) - b) / (3 * a);

                nghiem1.m_bIsNghiemKep = false;
                nghiem2.m_bIsNghiemKep = false;
                nghiem3.m_bIsNghiemKep = false;

                // Snapping removes rounding left by cos and acos; e.g. 1.9999999999 becomes 2.
                nghiem1.m_fNghiem = KiemTraSaiSoThap(nghiem1.m_fNghiem , 8);
                nghiem2.m_fNghiem = KiemTraSaiSoThap(nghiem2.m_fNghiem , 8);
                nghiem3.m_fNghiem = KiemTraSaiSoThap(nghiem3.m_fNghiem , 8);


                listNghiem.add(nghiem1);
                listNghiem.add(nghiem2);
                listNghiem.add(nghiem3);
            }
            else{
                Log.d("AdvanceMath", "delta > 0 & |k| > 1" );
                CNghiem nghiem = new CNghiem();
                nghiem.m_bIsNghiemKep = false;
                // For |k| > 1 only one real root exists; multiplying by |k| and dividing by k
                // restores the sign of k.
                nghiem.m_fNghiem = Math.sqrt(delta) * Math.abs(k) * (Math.cbrt(Math.abs(k) + Math.sqrt(k*k-1)) + Math.cbrt( Math.abs(k) - Math.sqrt(k*k-1) )) / (3*a*k)  - b / (3*a);
                nghiem.m_fNghiem = KiemTraSaiSoThap(nghiem.m_fNghiem , 8);
                listNghiem.add(nghiem);
                pHamSo.SetCoNghiemKep(false);
            }
        }
        else if( delta == 0){
            Log.d("AdvanceMath", "delta = 0" );
            CNghiem nghiem = new CNghiem();
            nghiem.m_bIsNghiemKep = false;
            // With delta = 0, one real root comes from the cube root of b³ − 27a²d, and it is not
            // flagged as repeated.
            nghiem.m_fNghiem = (-b +  Math.cbrt( b*b*b  - 27*a*a*d )) / (3*a);
            nghiem.m_fNghiem = KiemTraSaiSoThap(nghiem.m_fNghiem , 8);
            listNghiem.add(nghiem);
            pHamSo.SetCoNghiemKep(false);

        }
        else {
            Log.d("AdvanceMath", "delta < 0" );
            CNghiem nghiem = new CNghiem();
            nghiem.m_bIsNghiemKep = false;

            // delta < 0 also gives one real root; k's denominator uses |delta| here, so k stays
            // finite.
            nghiem.m_fNghiem = Math.sqrt(Math.abs(delta)) * (Math.cbrt( Math.sqrt(k*k + 1) + k ) + Math.cbrt( k - Math.sqrt(k*k + 1) )) /(3*a)  - b / (3*a);
            nghiem.m_fNghiem = KiemTraSaiSoThap(nghiem.m_fNghiem , 8);
            listNghiem.add(nghiem);
            pHamSo.SetCoNghiemKep(false);
        }
        return listNghiem;
    }

    /**
     * Solves a·x² + b·x + c = 0 with the discriminant: two roots when it is positive, one root
     * flagged as repeated when it is zero, and an empty list when it is negative. Example: x² − 3x
     * + 2 gives delta = 1 and the roots 2 then 1.
     */
    public static List<CNghiem> GiaiPhuongTrinhBac2(CHamSo pHamSo) {
        List<CNghiem> listNghiem = new ArrayList<CNghiem>();

        double a = pHamSo.GetHamSo().get(2);
        double b = pHamSo.GetHamSo().get(1);
        double c = pHamSo.GetHamSo().get(0);

        double delta = b*b - 4*a*c;

        if( delta > 0 ){
            CNghiem nghiem1 = new CNghiem( );
            nghiem1.m_fNghiem = (-b + Math.sqrt(delta)) / (2*a);
            nghiem1.m_fNghiem = KiemTraSaiSoThap(nghiem1.m_fNghiem, 8);
            nghiem1.m_bIsNghiemKep = false;

            CNghiem nghiem2 = new CNghiem();
            nghiem2.m_fNghiem = (-b - Math.sqrt(delta)) / (2*a);
            nghiem2.m_fNghiem = KiemTraSaiSoThap(nghiem2.m_fNghiem, 8);
            nghiem2.m_bIsNghiemKep = false;

            listNghiem.add(nghiem1);
            listNghiem.add(nghiem2);
        }
        else if(delta == 0){
            CNghiem nghiem = new CNghiem();
            // A zero b gives 0 directly, so the result is never -0.0 from dividing -0 by 2a.
            nghiem.m_fNghiem = ( b == 0 ? 0 : ( -b  / (2*a) ) );
            nghiem.m_fNghiem = KiemTraSaiSoThap(nghiem.m_fNghiem, 8);
            nghiem.m_bIsNghiemKep = true;

            listNghiem.add(nghiem);
            // Only this branch sets the double-root flag on the CHamSo; the other quadratic cases
            // leave it unchanged.
            pHamSo.SetCoNghiemKep(true);
        }

        return listNghiem;
    }

    /**
     * True when the text is no number that Float.valueOf reads, such as "", "-" or ".", so the
     * input forms show their toast instead of parsing it.
     */
    public static boolean ChuaNhapSo(String s){
        try {
            Float.valueOf(s);
            return false;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * Rounds each root to at most pSoChuSoThapPhan decimals by formatting and parsing it back. The
     * pattern is "#." plus that many '#'; e.g. 2 gives "#.##" and 1.23456 becomes 1.23. Entries
     * are replaced in the same list, which is returned, and null passes through.
     */
    public static List<CNghiem> LamTronListNghiem(List<CNghiem> list, int pSoChuSoThapPhan){
        if(list != null) {

            String format = "#.";

            for (int i = 0; i < pSoChuSoThapPhan; i++) {
                format += "#";
            }
            Log.d("AdvanceMath", "format = " + format);

            // The point separator keeps the text readable by Double.valueOf on any device locale.
            DecimalFormat df = new DecimalFormat(format, DecimalFormatSymbols.getInstance(Locale.US));
            for (int i = 0; i < list.size(); i++) {
                Log.d("AdvanceMath", "Nghiem thu " + i + " truoc format = " + list.get(i).m_fNghiem);


                // Values below 1 format without a leading zero, such as ".4", which Double.valueOf
                // still reads.
                double tmp = Double.valueOf(df.format(list.get(i).m_fNghiem));

                // The replacement CNghiem keeps the old repeated-root flag.
                list.set(i, new CNghiem(tmp, list.get(i).m_bIsNghiemKep ));

                Log.d("AdvanceMath", "tmp thu " + i + " = " + tmp);
                Log.d("AdvanceMath", "Nghiem thu " + i + " sau format = " + list.get(i).m_fNghiem);


            }
        }
        return list;
    }

    /**
     * Snaps pThamSo to the nearest integer when it lies within 10^-pSaiSo of it, checking the
     * ceiling first. With pSaiSo 8, 2.999999999 becomes 3 and 5.0000000004 becomes 5, while 2.5 is
     * unchanged. The tolerance is held as a float, so it is only approximately 10^-pSaiSo.
     */
    public static double KiemTraSaiSoThap(double pThamSo, int pSaiSo){

        float fSaiSo = (float)Math.pow( 10 , -pSaiSo );

        if( Math.ceil(pThamSo) - pThamSo < fSaiSo  ){

            pThamSo = Math.ceil(pThamSo);

        }
        else if ( pThamSo - Math.floor(pThamSo) < fSaiSo){

            pThamSo = Math.floor(pThamSo);

        }
        return pThamSo;

    }
}
