/*
 * Represents a polynomial as a map from exponent to Float coefficient, with evaluation,
 * differentiation, printing and degree lookup. TimCucTri differentiates and hands the derivative
 * to CAdvanceMath.GiaiPhuongTrinh. Those solvers read coefficients through GetHamSo and may set
 * the double-root flag here with SetCoNghiemKep. toString and the solvers look coefficients up by
 * position, so they expect keys 0 up to the degree.
 */
package com.example.admin.mathsolution;

import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class CHamSo implements Serializable{
    private boolean m_bCoNghiemKep;
    private HashMap<Integer, Float> m_mapHamSo;

    public CHamSo(){
        m_mapHamSo = new HashMap<Integer, Float>();
    }

    public CHamSo(HashMap<Integer,Float> pHamSo) {
        m_mapHamSo = pHamSo;
    }

    /**
     * For degree 4, value must hold three numbers a, b, c for a·x⁴ + b·x² + c, and exponents 3 and
     * 1 are set to 0. Otherwise value holds pBac + 1 coefficients from highest to lowest; e.g.
     * pBac 2 with {1, -3, 2} gives x² − 3x + 2. A wrong length only logs and leaves the map empty.
     */
    public CHamSo(int pBac, float[] value) {
        m_mapHamSo = new HashMap<Integer, Float>();

        if( pBac == 4 ){
            if( value.length == 3){

                m_mapHamSo.put(4, value[0]);
                m_mapHamSo.put(3, 0.0f);
                m_mapHamSo.put(2, value[1]);
                m_mapHamSo.put(1, 0.0f);
                m_mapHamSo.put(0, value[2]);
            }

            else{
                Log.d("HamSo", "Khong the khoi tao ham so : length = " + value.length + " , bac = " + pBac);
            }
        }
        else
        if( value.length == pBac + 1 )
        {
            for (int i = pBac; i >= 0; i--) {

               Log.d("CHamSo", "CHamSo(int,float[]) : i = " + i + " value[i] = " + value[i]);

               m_mapHamSo.put(i, value[pBac - i]);
           }
        }
        else{
            Log.d("HamSo", "Khong the khoi tao ham so : length = " + value.length + " , bac = " + pBac);
        }
    }

    /**
     * Shares pHamSo's map instead of copying it; the double-root flag starts false.
     */
    public CHamSo(CHamSo pHamSo){
        m_mapHamSo = pHamSo.GetHamSo();
    }
    public HashMap<Integer, Float> GetHamSo() {
        return m_mapHamSo ;
    }
    public boolean CoNghiemKep(){
        return m_bCoNghiemKep;
    }
    public void Nhap( int pSoMu, float pHeSo){
        m_mapHamSo.put( pSoMu , pHeSo);
    }
    public void SetCoNghiemKep(boolean value){
        m_bCoNghiemKep = value;
    }
    @Override
    public String toString() {
        String s= "";

        List<Integer> sortedKey = new ArrayList<Integer>(m_mapHamSo.keySet());
        Collections.sort(sortedKey);
        // Walks positions from highest to lowest and uses each position as the exponent, so keys
        // must be exactly 0 to size − 1. Positive terms after the first get "+ ", and negative
        // ones carry their own sign; e.g. {2:1, 1:-3, 0:2} prints "x² -3x + 2".
        for (int i = sortedKey.size() - 1 ; i >= 0 ; i--) {

            // Whole-number coefficients print without a decimal part.
            if( m_mapHamSo.get(i) == Math.round( m_mapHamSo.get(i)) ){
                int tmp = Math.round(m_mapHamSo.get(i));
                if (tmp > 0 && i != sortedKey.size() - 1)
                    s += "+ ";
                if (i == 0 && m_mapHamSo.get(i) != 0 )
                    s += tmp;
                else if (i == 1) {
                    if (tmp != 0)
                        s += tmp + "x ";
                } else {
                    if (tmp != 0) {
                        if (tmp == 1)
                            s += "x^" + i + " ";
                        else if (tmp == -1)
                            s += "-x^" + i  + " ";
                        else
                            s += tmp  + "x^" + i + " ";
                    }
                }
            }

            else{
                if (m_mapHamSo.get(i) > 0 && i != sortedKey.size() - 1)
                    s += "+ ";
                if (i == 0)
                    s += String.valueOf(m_mapHamSo.get(i));

                else if (i == 1) {

                    if (m_mapHamSo.get(i) != 0)
                        s += String.valueOf(m_mapHamSo.get(i)) +"x ";
                } else {
                    if (m_mapHamSo.get(i) != 0) {
                        if (m_mapHamSo.get(i) == 1)
                            s += "x^" + i + " ";
                        else if (m_mapHamSo.get(i) == -1)
                            s += "-x^" + i  + " ";
                        else
                            s += String.valueOf(m_mapHamSo.get(i))  +"x^" + i + " ";
                    }
                }
            }
        }

        s= s.replace("^3","³");
        s= s.replace("^2","²");
        s= s.replace("^4","⁴");

        return s ;
    }

    /**
     * Returns the highest stored exponent even when its coefficient is 0, and 0 for an empty map.
     */
    public int GetBacCaoNhat(){
        int iMax = 0;
        for( int x : m_mapHamSo.keySet()){
            if( iMax < x){
                iMax = x;
            }
        }
        return iMax;
    }
    public double TinhGiaTri(double x){
        double    value = 0;
        for(int i : m_mapHamSo.keySet() ){

            value += m_mapHamSo.get(i) * Math.pow(x,i);

        }
        Log.d( "CHamSo","TinhGiaTri() : x = " + x + " value = " + value);
        return value;
    }

    /**
     * Each exponent x ≥ 1 moves to x − 1 with its coefficient multiplied by x, and the constant is
     * dropped; e.g. x² − 3x + 2 gives 2x − 3.
     */
    public CHamSo TinhDaoHam() {

        HashMap<Integer, Float> mapDaoHam = new HashMap<>();

        for( int x : m_mapHamSo.keySet() ){

            if (x != 0 ){
                Log.d("CHamSo", "TinhDaoHam : key = " + x + " value = " + String.valueOf( m_mapHamSo.get(x)) );
                mapDaoHam.put(x-1, m_mapHamSo.get(x) * (x));
            }
        }
        return new CHamSo(mapDaoHam);
    }

    /**
     * Returns the x values where the derivative is zero. It returns null when the derivative's
     * degree is 0 or above 4, as happens for a linear polynomial.
     */
    public List<CNghiem> TimCucTri(){
        CHamSo daoHam = TinhDaoHam();
        Log.d( "AdvanceMath", "TimCucTri : daoHam = "  + daoHam.toString());

        return CAdvanceMath.GiaiPhuongTrinh(daoHam);

    }
}
