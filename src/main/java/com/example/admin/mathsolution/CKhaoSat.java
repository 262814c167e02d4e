/*
 * Builds a Vietnamese text report on the function in m_hamSo: its domain, its derivative and the
 * derivative's roots, the intervals where it rises or falls, its extreme points, an inflection
 * point for degree 3, and its limits at both infinities. KhaoSat asks m_hamSo for the roots of y'
 * and sorts them. It then pairs them by index with m_lstDau, the caller's per-interval rise flags,
 * fills each section string and concatenates them. Sections are appended with +=, so a second
 * KhaoSat call on the same object repeats every section.
 */
package com.example.admin.mathsolution;

import android.util.Log;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CKhaoSat
{
    public String m_sKhaoSat;
    public CHamSo m_hamSo;
    public String m_sTapXacDinh;
    public String m_sDaoHam;
    public String m_sBienThien;
    public String m_sCucTri;
    public String m_sDiemUon;
    public String m_sGioiHan;
    /**
     * Slots 0 and 2 take the x and y of the last minimum found, and slots 1 and 3 those of the
     * last maximum. A slot with no such point keeps 0.
     */
    public double[] arrRangeTemp;
    /**
     * Entry i is true when the function rises on the i-th interval between the sorted roots of y'.
     * The extremum loop reads index i + 1 for every root, so the list needs one more entry than
     * there are roots.
     */
    public List<Boolean> m_lstDau;

    /**
     * Leaves every field null, so calling KhaoSat on such an object throws at m_hamSo.
     */
    public CKhaoSat ( )
    {
    }

    public CKhaoSat ( CHamSo hamSo , List<Boolean> lstDau )
    {
        m_hamSo = hamSo;
        m_lstDau = lstDau;
        m_sKhaoSat = "";
        m_sTapXacDinh = "";
        m_sDaoHam = "";
        m_sBienThien = "";
        m_sCucTri = "";
        m_sDiemUon = "";
        m_sGioiHan = "";
        arrRangeTemp = new double[ 4 ];
    }

    public String KhaoSat ( )
    {
        // The result picks the branch below: a non-empty list, an empty list, or null.
        List<CNghiem> lstCucTri = m_hamSo.TimCucTri( );
        m_sTapXacDinh += "• Tập xác định : D = R\n";
        CHamSo daoHam = m_hamSo.TinhDaoHam( );
        m_sDaoHam += "• Đạo hàm: y' = " + daoHam.toString( ) + "\n" + "• y' = 0\n" + " <=> " + daoHam
                .toString( ) + " = 0";
        if( lstCucTri != null && !lstCucTri.isEmpty( ) )
        {
            // Sorting ascending with CNghiem.compareTo makes root i the boundary between intervals
            // i and i + 1 of m_lstDau.
            Collections.sort( lstCucTri );
            List<String> lstCucTriString = new ArrayList<>( );
            for( int i = 0 ; i < lstCucTri.size( ) ; i++ )
            {
                // The pattern "#.###" keeps up to three decimals and drops trailing zeros, so
                // 1.41421 gives "1.414" and 2.0 gives "2".
                lstCucTriString.add( new DecimalFormat("#.###").format(lstCucTri.get(i).m_fNghiem) );
            }
            m_sDaoHam += "\n <=> ";
            for( int i = 0 ; i < lstCucTri.size( ) ; i++ )
            {
                m_sDaoHam += "x = " + lstCucTriString.get( i );
                if( i != lstCucTri.size( ) - 1 )
                    m_sDaoHam += " và ";
            }
            String thuan = "\n• Hàm số đồng biến trên ";
            String nghich = "\n• Hàm số nghịch biến trên ";
            boolean bthuan = false , bnghich = false , bthuanva = false , bnghichva = false;
            // Interval i runs from root i - 1 to root i, except that the first starts at -∞ and
            // the last ends at +∞. With roots -1 and 1 and flags true, false, true, the rising
            // text gets "(-∞; -1) và (1; +∞)" and the falling text gets "(-1; 1)".
            for( int i = 0 ; i < m_lstDau.size( ) ; i++ )
            {
                if( i == 0 )
                {
                    if( m_lstDau.get( i ) )
                    {
                        thuan += "(-∞; " + lstCucTriString.get( i ) + ")";
                        bthuan = bthuanva = true;
                    }
                    else
                    {
                        nghich += "(-∞; " + lstCucTriString.get( i ) + ")";
                        bnghich = bnghichva = true;
                    }
                }
                else if( i != m_lstDau.size( ) - 1 )
                {
                    if( m_lstDau.get( i ) )
                    {
                        thuan += "(" + lstCucTriString.get( i - 1 ) + "; " + lstCucTriString.get( i ) + ")";
                        bthuan = bthuanva = true;
                    }
                    else
                    {
                        nghich += "(" + lstCucTriString.get( i - 1 ) + "; " + lstCucTriString.get( i ) + ")";
                        bnghich = bnghichva = true;
                    }
                }
                else
                {
                    if( m_lstDau.get( i ) )
                    {
                        thuan += "(" + lstCucTriString.get( i - 1 ) + "; +∞)";
                        bthuan = bthuanva = true;
                    }
                    else
                    {
                        nghich += "(" + lstCucTriString.get( i - 1 ) + "; +∞)";
                        bnghich = bnghichva = true;
                    }
                }
                if( i != m_lstDau.size( ) - 1 )
                {
                    // A joiner is added only when a later interval of the same kind remains and an
                    // interval was written since the last joiner. This keeps a "và" from trailing
                    // the list or appearing twice in a row.
                    if( m_lstDau.lastIndexOf( true ) > i && bthuanva )
                    {
                        thuan += " và ";
                        bthuanva = false;
                    }
                    if( m_lstDau.lastIndexOf( false ) > i && bnghichva )
                    {
                        nghich += " và ";
                        bnghichva = false;
                    }
                }
            }

            // bthuan and bnghich keep a heading out of the report when no interval of that kind
            // exists.
            if( bthuan )
                m_sBienThien += thuan;
            if( bnghich )
                m_sBienThien += nghich;

            boolean bCucTieu = false , bCucDai = false;
            String sCucDai = "" , sCucTieu = "";
            for( int i = 0 ; i < lstCucTri.size( ) ; i++ )
            {
                // Root i is a maximum when the flags go from rising to falling across it, and a
                // minimum for the reverse. Equal flags on both sides give neither.
                if( m_lstDau.get( i ) && !m_lstDau.get( i + 1 ) )
                {
                    if( !bCucDai )
                        sCucDai += "\n• Hàm số đạt cực đại tại ";
                    else
                        sCucDai += " và ";
                    bCucDai = true;
                    sCucDai += "x = " + lstCucTriString.get( i );
                    sCucDai += " , y = " + new DecimalFormat("#.###").format(
                            m_hamSo.TinhGiaTri( lstCucTri.get( i ).m_fNghiem ) );
                    // Each later maximum overwrites these slots.
                    arrRangeTemp[ 1 ] = lstCucTri.get( i ).m_fNghiem;
                    arrRangeTemp[ 3 ] = m_hamSo.TinhGiaTri( lstCucTri.get( i ).m_fNghiem );
                }
                else if( !m_lstDau.get( i ) && m_lstDau.get( i + 1 ) )
                {
                    if( !bCucTieu )
                        sCucTieu += "\n• Hàm số đạt cực tiểu tại ";
                    else
                        sCucTieu += " và ";
                    bCucTieu = true;
                    sCucTieu += "x = " + lstCucTriString.get( i );
                    sCucTieu += " , y = " + new DecimalFormat("#.###").format(
                            m_hamSo.TinhGiaTri( lstCucTri.get( i ).m_fNghiem ) );
                    arrRangeTemp[ 0 ] = lstCucTri.get( i ).m_fNghiem;
                    arrRangeTemp[ 2 ] = m_hamSo.TinhGiaTri( lstCucTri.get( i ).m_fNghiem );
                }
            }
            if( bCucDai )
                m_sCucTri += sCucDai;
            if( bCucTieu )
                m_sCucTri += sCucTieu;

            // For degree 3 the inflection point is the first root of y''. Its y is computed from
            // m_hamSo at that x.
            if( m_hamSo.GetBacCaoNhat( ) == 3 )
            {
                List<CNghiem> lst = CAdvanceMath.GiaiPhuongTrinh( m_hamSo.TinhDaoHam( ).TinhDaoHam( ) );
                m_sDiemUon += "\n• Điểm uốn : x = " + new DecimalFormat("#.###").format(
                        lst.get( 0 ) .m_fNghiem) + ", y = " + new DecimalFormat("#.###").format(
                        m_hamSo.TinhGiaTri( lst.get( 0 ).m_fNghiem ) );
            }

            // y comes from -∞ when the first interval rises and goes to +∞ when the last one rises.
            if( m_lstDau.get( 0 ) && m_lstDau.get( m_lstDau.size( ) - 1 ) )
            {
                m_sGioiHan += "\n• lim y = -∞ và lim y = +∞";
            }
            else
            {
                m_sGioiHan += "\n• lim y = ";
                if( m_lstDau.get( 0 ) )
                    m_sGioiHan += "-∞ ";
                else
                    m_sGioiHan += "+∞ ";
                m_sGioiHan += "và lim y = ";
                if( m_lstDau.get( m_lstDau.size( ) - 1 ) )
                    m_sGioiHan += "+∞ ";
                else
                    m_sGioiHan += "-∞ ";
            }
            // The second line places the x->-∞ and x->+∞ tags under the two limits, spaced so they
            // sit beneath them.
            m_sGioiHan += "\n  x->-∞            x->+∞";
        }
        else if( lstCucTri != null && lstCucTri.isEmpty( ) )
        {
            m_sDaoHam += "\n <=> phương trình vô nghiệm";
            // When y' has no root, the sign of the top-degree coefficient alone decides rising or
            // falling over all of R, and it also sets the limits below.
            if( m_hamSo.GetHamSo( ).get( m_hamSo.GetBacCaoNhat( ) ) > 0.0f )
                m_sBienThien += "\n• Hàm số đồng biến trên R";
            else
                m_sBienThien += "\n• Hàm số nghịch biến trên R";
            m_sCucTri += "\n• Hàm số không có cực đại cực tiểu";
            if( m_hamSo.GetBacCaoNhat( ) == 3 )
            {
                List<CNghiem> lst = CAdvanceMath.GiaiPhuongTrinh( m_hamSo.TinhDaoHam( ).TinhDaoHam( ) );
                m_sDiemUon += "\n• Điểm uốn : x = " + new DecimalFormat("#.###").format(
                        lst.get( 0 ) .m_fNghiem) + ", y = " + new DecimalFormat("#.###").format(
                        m_hamSo.TinhGiaTri( lst.get( 0 ).m_fNghiem ) );
            }
            if( m_hamSo.GetHamSo( ).get( m_hamSo.GetBacCaoNhat( ) ) > 0.0f )
                m_sGioiHan += "\n• lim y = -∞ và lim y = +∞";
            else
                m_sGioiHan += "\n• lim y = +∞ và lim y = -∞";
            m_sGioiHan += "\n  x->-∞            x->+∞";
        }
        else if( lstCucTri == null )
        {
            // This case is only logged, so the report holds just the domain and derivative lines.
            Log.d( "CKhaoSat" , "lstCucTri null" );
        }

        // Sections join in this fixed order, and any empty section adds nothing.
        m_sKhaoSat = m_sTapXacDinh + m_sDaoHam + m_sBienThien + m_sCucTri + m_sDiemUon + m_sGioiHan;
        return m_sKhaoSat;
    }
}
