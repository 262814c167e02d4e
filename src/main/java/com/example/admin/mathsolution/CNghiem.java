/*
 * Holds one root value with a double-root flag, ordered by value so that lists of roots sort in
 * ascending order.
 */
package com.example.admin.mathsolution;

public class CNghiem implements Comparable < CNghiem >
{
    double m_fNghiem;
    boolean m_bIsNghiemKep;

    public CNghiem ( )
    {
        m_bIsNghiemKep = false;
        m_fNghiem = -1;
    }

    public CNghiem ( double nghiem , boolean laNghiemKep )
    {
        m_fNghiem = nghiem;
        m_bIsNghiemKep = laNghiemKep;
    }

    @Override
    public int compareTo ( CNghiem another )
    {
        // Equal values compare as 0, so the flag plays no part in the order.
        return ( m_fNghiem > another.m_fNghiem ) ? 1 : ( m_fNghiem < another.m_fNghiem ) ? -1 : 0;
    }
}
