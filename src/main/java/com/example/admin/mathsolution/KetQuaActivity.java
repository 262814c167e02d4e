/*
 * Shows the analysis of a polynomial passed in the intent as a serialized CHamSo: a variation
 * table built in three table rows, a survey text from CKhaoSat, and a line chart. onCreate fills
 * rowX with -∞, each sorted extremum root and +∞, rowYPhay with the derivative's signs and its
 * values at the roots, and rowY with up or down arrows and the function's values at the roots. The
 * sign list it builds goes to CKhaoSat, whose range array then feeds createChart. createChart
 * picks the chart window from the extremum count and degree, samples the function, and replaces
 * the chart view; the button reruns it.
 */
package com.example.admin.mathsolution;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class KetQuaActivity extends Activity {

	/**
	 * Singleton that supplies the screen width and height used to size the chart at the end of
	 * createChart.
	 */
	CAlign align = CAlign.GetInstance();
	private TableLayout tableLayout;
	private Button btnChart;
	private TextView txtKhaoSatBienThien;
	private TextView txtX;
	private TextView txtY;
	private TableRow rowX;
	private TableRow rowYPhay;
	private TableRow rowY;
	private TextView txtYPhay;
	private TextView txtBlank;
	private LinearLayout viewChart;
	
	/**
	 * The function under study, read from the launching intent; createChart returns at once while
	 * it is null.
	 */
	private CHamSo hamSo;
	/**
	 * Extremum roots of hamSo, replaced in onCreate by TimCucTri() and sorted; root k lines up
	 * with column 2k+2 in each table row, and the list's size selects the chart window in
	 * createChart.
	 */
	List<CNghiem> lstCucTri = new ArrayList<CNghiem>();
	/**
	 * Chart window as {xMin, xMax, yMin, yMax}, the order XYMultipleSeriesRenderer.setRange takes;
	 * createChart overwrites it in each case that sets a range.
	 */
	private double[] arrRangeOfChart;
	/**
	 * Range data copied from CKhaoSat; createChart reads only indices 2 and 3, as lower and upper
	 * y bounds, and only when there are two extrema.
	 */
	private double[] arrRangeTemp;
	GraphicalView chartView;
	
	private LinearLayout leftLayout;
	private GridLayout gridLayout;
	/**
	 * Measured widths of leftLayout and gridLayout, stored once by the layout listeners below;
	 * both stay 0 until those listeners run.
	 */
	int widthLeft;
	int widthGrid;
	
	private ScrollView scrViewKetQua;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ket_qua);
		arrRangeOfChart = new double[] { -4, 4, -4, 4 };
		// Zero placeholder so the array is non-null before CKhaoSat replaces it.
		arrRangeTemp = new double[] { 0, 0 ,0 ,0};
		tableLayout = findViewById(R.id.tableLayout);
		
		btnChart = findViewById(R.id.btnChart);
		
		scrViewKetQua = findViewById(R.id.scrViewKetQua);
		rowX = findViewById(R.id.rowX);
		rowYPhay = findViewById(R.id.rowYPhay);
		
		txtX = findViewById(R.id.txtX);
		// getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX; most
		// cells created below repeat this.
		txtX.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size));
		txtY = findViewById(R.id.txtY);
		txtY.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size));
		txtYPhay = findViewById(R.id.txtYPhay);
		txtYPhay.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size));
		txtBlank = findViewById(R.id.txtBlank);
		txtBlank.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size));
		
		leftLayout = findViewById(R.id.leftLayout);
		ViewTreeObserver vtoLeft = leftLayout.getViewTreeObserver();
		// Each listener removes itself on its first callback, so each width is captured once,
		// after the view has been measured.
		vtoLeft.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					public void onGlobalLayout() {
						leftLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						widthLeft = leftLayout.getMeasuredWidth();
					}
				});

		gridLayout = findViewById(R.id.gridLayout);
		ViewTreeObserver vtoGrid = gridLayout.getViewTreeObserver();
		vtoGrid.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					public void onGlobalLayout() {
						gridLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						widthGrid = gridLayout.getMeasuredWidth();
					}
				});
		rowY = findViewById(R.id.rowY);
		ViewTreeObserver vto = rowY.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					public void onGlobalLayout() {
						rowY.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						// Sizes rowY to the grid width minus the left column, using whatever the
						// two listeners above have stored by then, or 0 for a listener that has
						// not run.
						rowY.getLayoutParams().width = widthGrid - widthLeft;
					}
				});
		txtKhaoSatBienThien = findViewById(R.id.txtKhaoSatBienThien);
		
		// The button only rebuilds the chart; the table is built once, in onCreate.
		btnChart.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				createChart();
			}
		});
		
		// Without this extra, hamSo stays null, no table is built, and createChart returns without
		// drawing.
		if(getIntent().hasExtra("extraHamSo"))
		{
			hamSo = (CHamSo) getIntent().getSerializableExtra("extraHamSo");
			
			
			if(hamSo != null)
			{
				// May be null or empty, either of which takes the no-extremum branch further down.
				lstCucTri = hamSo.TimCucTri();
				
				// Filled right to left by inserting at index 0, so it ends in left-to-right order:
				// one sign per interval, n+1 entries for n roots, and empty when there are no
				// roots.
				List<Boolean> lstDau = new ArrayList<Boolean>(); // true = "+" ; false = "-"
				
				CHamSo daoHam = hamSo.TinhDaoHam();
				
				// Zero width with weight 1 gives every cell an equal share of its row; one
				// instance is reused for all cells so the three rows' columns line up.
				TableRow.LayoutParams param = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 1);
				
				TextView tvTruVoCuc = new TextView(this);
				tvTruVoCuc.setText("-\u221e");
				tvTruVoCuc.setTextAppearance(this, android.R.style.TextAppearance_Medium);
				tvTruVoCuc.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size));
				tvTruVoCuc.setLayoutParams(param);
				rowX.addView(tvTruVoCuc);
				
				if(lstCucTri != null && lstCucTri.isEmpty() == false)
				{
					// Sorted by CNghiem's natural order; every index below treats position 0 as
					// the leftmost root.
					Collections.sort(lstCucTri);
					Log.d("KetQuaActivity","on Create : lstCucTri.size() : " + lstCucTri.size() );
					//add nghiem vao Bang
					
					List<String> lstCucTriString = new ArrayList<String>();
					
					int i;
					//khoi tao lstCucTriString
					for(i = 0; i < lstCucTri.size(); i++ ) {
						// "#.###" keeps at most three decimals and drops trailing zeros, so
						// 1.23456 shows as 1.235 and 2.0 as 2.
						lstCucTriString.add(new DecimalFormat("#.###").format(lstCucTri.get(i).m_fNghiem));
					}
					
					// Each root gets a blank spacer cell followed by its value, so root k lands at
					// column 2k+2, after the leading -∞.
					for(i = 0; i < lstCucTri.size(); i++)
					{
						TextView tmp = new TextView(this);
						tmp.setLayoutParams(param);
						rowX.addView(tmp);
						
						TextView tvNghiem = new TextView(this);
						tvNghiem.setGravity(Gravity.CENTER);
						tvNghiem.setText(lstCucTriString.get(i));
						Log.d("KetQuaActivity", "onCreate : nghiem thu " + i + " : " + tvNghiem.getText()) ;
						tvNghiem.setTextAppearance(this, android.R.style.TextAppearance_Medium);
						tvNghiem.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size));
						
						tvNghiem.setLayoutParams(param);
						rowX.addView(tvNghiem);
						
					}
					
					// The closing spacer and +∞ bring rowX to 2n+3 cells.
					TextView tmp = new TextView(this);
					tmp.setLayoutParams(param);
					rowX.addView(tmp);
					
					TextView tvCongVoCuc = new TextView(this);
					tvCongVoCuc.setText("+\u221e");
					tvCongVoCuc.setTextAppearance(this, android.R.style.TextAppearance_Medium);
					tvCongVoCuc.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size));
					tvCongVoCuc.setLayoutParams(param);
					rowX.addView(tvCongVoCuc);
					
					//them dau cua  Y'
					
					boolean lastSign = true;//true = + ; false = -
					
					//o trong cuoi hang, cac o sau duoc chen len dau
					TextView tmp1 = new TextView(this);
					// Later cells are inserted at index 0, so this blank ends up as the last cell
					// of rowYPhay.
					tmp1.setLayoutParams(param);
					rowYPhay.addView(tmp1);
					
					// Walks the columns right to left: i = 2n+1 is the rightmost interval, an even
					// i is root i/2 - 1, and any other odd i is the interval left of root i/2.
					// Example with roots r0 < r1, a positive leading coefficient and no double
					// roots: i=5 gives +, i=4 shows y'(r1), i=3 flips to -, i=2 shows y'(r0), i=1
					// flips to +, leaving lstDau = [+, -, +].
					for(i = lstCucTri.size() * 2 + 1; i >= 1; i--)
					{
						TextView tvNghiem = new TextView(this);
						tvNghiem.setTextAppearance(this, android.R.style.TextAppearance_Medium);
						tvNghiem.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size));
						tvNghiem.setLayoutParams(param);
						tvNghiem.setGravity(Gravity.CENTER);
						
						if(i == lstCucTri.size() * 2 + 1){
							
							// The rightmost interval takes the sign of the highest-degree
							// coefficient, read from GetHamSo() at index GetBacCaoNhat().
							if(hamSo.GetHamSo().get(hamSo.GetBacCaoNhat()) > 0)
							{
								tvNghiem.setText("+");
								rowYPhay.addView(tvNghiem,0);
								lastSign = true;
								lstDau.add(0, true);
							}
							else{
								tvNghiem.setText("-");
								rowYPhay.addView(tvNghiem,0);
								lastSign = false;
								lstDau.add(0, false);
							}
						}
						else{
							// true = + ; false = -
							if(i % 2 == 0)
							{
								// Shows the derivative at root i/2 - 1 after KiemTraSaiSoThap with
								// 6, cut to an int when it has no fractional part.
								double nghiem = daoHam.TinhGiaTri(lstCucTri.get(i/2 - 1).m_fNghiem);
								nghiem = CAdvanceMath.KiemTraSaiSoThap(nghiem, 6);
								if(nghiem == (int)nghiem)
									nghiem = (int) nghiem;
								Log.d("KetQuaActivity", "onCreate : xet y' - nghiem = " + nghiem + " | i = " + i );
								Log.d("KetQuaActivity", "onCreate : xet y' - lstCucTri.get(i/2 - 1).m_fNghiem = " + lstCucTri.get(i/2 - 1).m_fNghiem + " | i = " + i );
								
								tvNghiem.setText(new DecimalFormat("#.###").format(nghiem));
								
								tvNghiem.setGravity(Gravity.CENTER);
								
								rowYPhay.addView(tvNghiem,0);
							}
							else //khoang
							{
								//check xem khoang nay nhan xet sao
								if(lastSign) // khoang truoc do la +
								{
									//cho nay coi chung nghiem (i/2), liu co phai nghiem kep khong?
									if(lstCucTri.get(i/2).m_bIsNghiemKep) // la nghiem kep => cung dau
									{
										// A double root carries the sign of the interval on its
										// right (lastSign) over unchanged.
										tvNghiem.setText("+");
										rowYPhay.addView(tvNghiem,0);
										lastSign = true;
										lstDau.add(0, true);
									}
									else
									{
										// A simple root flips the sign across it.
										tvNghiem.setText("-");
										rowYPhay.addView(tvNghiem,0);
										lastSign = false;
										lstDau.add(0, false);
									}
								}
								else //truoc do la -
								{
									// Same rule when the interval on the right is negative: a
									// double root keeps -, a simple root turns it to +.
									if(lstCucTri.get(i/2).m_bIsNghiemKep)// la nghiem kep => cung dau
									{
										tvNghiem.setText("-");
										rowYPhay.addView(tvNghiem,0);
										lastSign = false;
										lstDau.add(0, false);
									}
									else{
										tvNghiem.setText("+");
										rowYPhay.addView(tvNghiem,0);
										lastSign = true;
										lstDau.add(0, true);
									}
								}
							}
						}
					}
					
					// Leading blank under the -∞ column, bringing rowYPhay to 2n+3 cells.
					TextView tmp2 = new TextView(this);
					tmp2.setLayoutParams(param);
					rowYPhay.addView(tmp2,0);
					
					//add so bien thien
					if(lstDau.size() == 0)
					{
						Toast.makeText(KetQuaActivity.this, "Có lỗi xảy ra, vui lòng liên hệ với chúng tôi",Toast.LENGTH_SHORT).show();
					}
					else
					{
						TextView tv = new TextView(this);
						tv.setText("-\u221e");
						tv.setTextAppearance(this, android.R.style.TextAppearance_Medium);
						tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size));
						tv.setLayoutParams(param);
						// The -∞ label sits low when the first interval rises and high when it
						// falls.
						if(lstDau.get(0))
						{
							tv.setGravity(Gravity.BOTTOM | Gravity.LEFT);
						}
						else
							tv.setGravity(Gravity.TOP | Gravity.LEFT);
						
						rowY.addView(tv);
						
						// Makes 2(n+1) - 1 = 2n+1 cells: an even i is the arrow for interval i/2,
						// an odd i is f at root i/2, the root that closes interval i/2.
						for(i = 0 ; i < lstDau.size()*2 - 1; i++)
						{
							TextView tvChieuBienThien = new TextView(this);
							tvChieuBienThien.setLayoutParams(param);
							tvChieuBienThien.setTextAppearance(this, android.R.style.TextAppearance_Medium);
							tvChieuBienThien.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size));
							if(i % 2 == 0) //len xuong
							{
								
								if(lstDau.get(i/2))
								{
									tvChieuBienThien.setBackgroundResource(R.drawable.arrow_up);
								}
								else
								{
									tvChieuBienThien.setBackgroundResource(R.drawable.arrow_down);
								}
								rowY.addView(tvChieuBienThien);
							}
							else
							{
								// The function's value at the root, formatted like the x row.
								tvChieuBienThien.setText(new DecimalFormat("#.###").format(hamSo.TinhGiaTri(lstCucTri.get(i/2).m_fNghiem)));
								// A root after a rising interval is a maximum, drawn at the top;
								// after a falling one it is a minimum, drawn at the bottom.
								if(lstDau.get(i/2)) //true => truoc do la +
								{
									//cuc dai
									tvChieuBienThien.setGravity(Gravity.TOP | Gravity.CENTER);
								}
								else
								{
									//cuc tieu
									tvChieuBienThien.setGravity(Gravity.BOTTOM | Gravity.CENTER);
								}
								rowY.addView(tvChieuBienThien);
							}
						}
						
						TextView tv2 = new TextView(this);
						tv2.setText("+\u221e");
						tv2.setTextAppearance(this, android.R.style.TextAppearance_Medium);
						tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size));
						tv2.setLayoutParams(param);
						// The +∞ label sits high after a last rising interval and low after a
						// falling one.
						if(lstDau.get(lstDau.size()-1))
						{
							tv2.setGravity(Gravity.TOP | Gravity.RIGHT);
						}
						else
							tv2.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
						
						rowY.addView(tv2);
					}
				}
				else
				{
					// No extrema: each row gets a single interval, carrying the leading
					// coefficient's sign.
					Log.d("KetQuaActivity","onCreate : lstCucTri null");
					
					TextView tmpTV = new TextView(this);
					tmpTV.setText("");
					tmpTV.setLayoutParams(param);
					rowX.addView(tmpTV);
					
					TextView tv2 = new TextView(this);
					tv2.setText("+\u221e");
					tv2.setGravity(Gravity.CENTER);
					tv2.setTextAppearance(this, android.R.style.TextAppearance_Medium);
					tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size));
					
					tv2.setLayoutParams(param);
					rowX.addView(tv2);
					
					//xet y'
					TextView tvDau = new TextView(this);
					tvDau.setLayoutParams(param);
					tvDau.setGravity(Gravity.CENTER_HORIZONTAL);
					tvDau.setTextAppearance(this, android.R.style.TextAppearance_Medium);
					
					// Both the sign and the arrow follow the highest-degree coefficient, as the
					// rightmost interval does in the other branch.
					if(hamSo.GetHamSo().get(hamSo.GetBacCaoNhat()) > 0)
					{
						tvDau.setText("+");
					}
					else
						tvDau.setText("-");
					
					rowYPhay.addView(tvDau);
					
					//chieu bien thien
					TextView tvChieuBienThien = new TextView(this);
					tvChieuBienThien.setLayoutParams(param);
					tvChieuBienThien.setTextAppearance(this, android.R.style.TextAppearance_Medium);
					tvChieuBienThien.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size));
					
					if(hamSo.GetHamSo().get(hamSo.GetBacCaoNhat()) > 0)
					{
						tvChieuBienThien.setBackgroundResource(R.drawable.arrow_up);
					}
					else
					{
						tvChieuBienThien.setBackgroundResource(R.drawable.arrow_down);
					}
					
					rowY.addView(tvChieuBienThien);
					
				}
				
				// lstDau is still empty here when there were no extrema; arrRangeTemp has to be
				// taken from CKhaoSat before the createChart call below.
				CKhaoSat khaoSat = new CKhaoSat(hamSo,lstDau);
				arrRangeTemp = khaoSat.arrRangeTemp;
				txtKhaoSatBienThien.setText(khaoSat.KhaoSat());
			}
			else
			{
				Toast.makeText(KetQuaActivity.this, "ham so is null",Toast.LENGTH_SHORT).show();
			}
		}
		
		// Runs after the table is built so that the two-extremum window can use arrRangeTemp.
		createChart();

	}
	/**
	 * Rebuilds the chart from hamSo and lstCucTri and puts it into viewChart; each call discards
	 * the previous chart view.
	 */
	private void createChart() {
		// Without a function there is nothing to draw; the screen only shows the toast.
		if (hamSo == null)
			return;

		// Stays false when no case below sets the window, and then a fixed -2..2 window is used.
		boolean isRangeSet = false;

		XYSeries series = new XYSeries("Đồ thị hàm số");

		switch (lstCucTri.size()) {
		case 0:
			if (hamSo.GetBacCaoNhat() == 3) {
				// Cubic with no extrema: centre a 4 by 4 window on the inflection point, the first
				// root of the second derivative.
				double diemUonX = CAdvanceMath.GiaiPhuongTrinh(hamSo.TinhDaoHam().TinhDaoHam()).get(0).m_fNghiem;

				double diemUonY = hamSo.TinhGiaTri(diemUonX);

				arrRangeOfChart[0] = diemUonX - 2;
				arrRangeOfChart[1] = diemUonX + 2;
				arrRangeOfChart[2] = diemUonY - 2;
				arrRangeOfChart[3] = diemUonY + 2;
				isRangeSet = true;
			}
			
			break;
		case 1:
			// One extremum on a quadratic or quartic: four units wide around it, with 3.5 units of
			// height on the side the curve opens toward (above for a positive leading coefficient)
			// and 0.5 on the other. Example: a vertex at (1, -2) with a positive lead gives x
			// -1..3 and y -2.5..1.5.
			if (hamSo.GetBacCaoNhat() == 2 || hamSo.GetBacCaoNhat() == 4) {

				double x = lstCucTri.get(0).m_fNghiem;
				double y = hamSo.TinhGiaTri(x);
				arrRangeOfChart[0] = x - 2;
				arrRangeOfChart[1] = x + 2;
				if (hamSo.GetHamSo().get(hamSo.GetBacCaoNhat()) > 0) {
					arrRangeOfChart[2] = y - 0.5;
					arrRangeOfChart[3] = y + 3.5;
				} else {
					arrRangeOfChart[2] = y - 3.5;
					arrRangeOfChart[3] = y + 0.5;
				}

				isRangeSet = true;
			}
			break;
		case 2:
			// Two extrema: centre on the inflection point, widen the y bounds from arrRangeTemp by
			// half their gap to the inflection value, then make x as wide as y. Example: bounds -4
			// and 2 with an inflection value of -1 give y from -4 - 0.5*|4-1| = -5.5 to 2 +
			// 0.5*|2-1| = 2.5, so dist = 8 and x spans diemUonX ± 4.
			double diemUonX = CAdvanceMath.GiaiPhuongTrinh(hamSo.TinhDaoHam().TinhDaoHam()).get(0).m_fNghiem;

			double diemUonY = hamSo.TinhGiaTri(diemUonX);

			arrRangeOfChart[2] = arrRangeTemp[2] - 0.5 * (Math.abs(Math.abs(arrRangeTemp[2]) - Math.abs(diemUonY)));
			arrRangeOfChart[3] = arrRangeTemp[3] + 0.5 * (Math.abs(Math.abs(arrRangeTemp[3]) - Math.abs(diemUonY)));

			double dist = arrRangeOfChart[3] - arrRangeOfChart[2];

			arrRangeOfChart[0] = diemUonX - 0.5 * dist;
			arrRangeOfChart[1] = diemUonX + 0.5 * dist;

			isRangeSet = true;
			break;
		case 3:

			// Three extrema: a 4 by 4 window around the middle one.
			double x = lstCucTri.get(1).m_fNghiem;
			double y = hamSo.TinhGiaTri(x);

			arrRangeOfChart[0] = x - 2;
			arrRangeOfChart[1] = x + 2;
			arrRangeOfChart[2] = y - 2;
			arrRangeOfChart[3] = y + 2;

			isRangeSet = true;
			break;
		default:
			// Any other count leaves isRangeSet false.
			Toast.makeText(KetQuaActivity.this, "Có lỗi xảy ra, xin thử lại hoặc liên hệ với chúng tôi",Toast.LENGTH_SHORT).show();
			break;
		}

		// Points are 0.05 apart, roughly 200 over a ±5 span, centred on the vertex, the inflection
		// point or the single extremum, or running from 2 before the first to 2 after the last of
		// three extrema; each x is passed to TinhGiaTri as a float.
		boolean isDataAdded = false;
		if (hamSo.GetBacCaoNhat() == 2) {
			if(lstCucTri.size() == 0)
			{
				Log.e("KetQuaActivity", "Co loi xay ra khi ve do thi" + " lstCucTri : size = 0");
			}
			else
			{
				for (double i = lstCucTri.get(0).m_fNghiem - 5; i <= lstCucTri.get(0).m_fNghiem + 5; i += 0.05) {
					series.add(i, hamSo.TinhGiaTri((float) i));
				}
				isDataAdded = true;
			}
		} else if (hamSo.GetBacCaoNhat() == 3) { // xoay quanh diem uon
			CNghiem diemUonX = CAdvanceMath.GiaiPhuongTrinh(hamSo.TinhDaoHam().TinhDaoHam()).get(0);
			for (double i = diemUonX.m_fNghiem - 5; i <= diemUonX.m_fNghiem + 5; i += 0.05) {
				series.add(i, hamSo.TinhGiaTri((float) i));
			}
			isDataAdded = true;

		} else if (hamSo.GetBacCaoNhat() == 4) {
			if (lstCucTri.size() == 1) {

				for (double i = lstCucTri.get(0).m_fNghiem - 5; i <= lstCucTri.get(0).m_fNghiem + 5; i += 0.05) {
					series.add(i, hamSo.TinhGiaTri((float) i));
				}
				isDataAdded = true;
			} else if (lstCucTri.size() == 3) {
				for (double i = lstCucTri.get(0).m_fNghiem - 2; i <= lstCucTri.get(2).m_fNghiem + 2; i += 0.05) {
					series.add(i, hamSo.TinhGiaTri((float) i));
				}
				isDataAdded = true;
			}

		}
		// Degrees other than 2 to 4, a quadratic with no extrema, or a quartic whose extremum
		// count is neither 1 nor 3 fall back to sampling -5..5.
		if(isDataAdded != true)
		{
			for(double i = -5;i<=5;i+=0.05)
			{
				series.add(i, hamSo.TinhGiaTri((float)i));
			}
		}

		XYSeries seriesTrucToaDoX = new XYSeries("");
		
		XYSeries seriesTrucToaDoY= new XYSeries("");

		// Only the function series goes into the dataset, and only its renderer into mRenderer, so
		// series 0 pairs with renderer 0.
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		dataset.addSeries(series);
		
		XYSeriesRenderer renderer = new XYSeriesRenderer();
		renderer.setLineWidth(2);
		renderer.setColor(Color.RED);
		renderer.setDisplayBoundingPoints(true);
		renderer.setPointStyle(PointStyle.POINT);
		renderer.setPointStrokeWidth(0);
		
		XYSeriesRenderer rendererTrucToaDoX = new XYSeriesRenderer();
		rendererTrucToaDoX.setLineWidth(2);
		rendererTrucToaDoX.setColor(Color.GREEN);
		rendererTrucToaDoX.setDisplayBoundingPoints(true);
		rendererTrucToaDoX.setPointStyle(PointStyle.POINT);
		rendererTrucToaDoX.setPointStrokeWidth(0);
		
		XYSeriesRenderer rendererTrucToaDoY = new XYSeriesRenderer();
		rendererTrucToaDoY.setLineWidth(2);
		rendererTrucToaDoY.setColor(Color.GREEN);
		rendererTrucToaDoY.setDisplayBoundingPoints(true);
		rendererTrucToaDoY.setPointStyle(PointStyle.POINT);
		rendererTrucToaDoY.setPointStrokeWidth(2);
		
		
		XYMultipleSeriesRenderer mRenderer = new XYMultipleSeriesRenderer();
		mRenderer.addSeriesRenderer(renderer);
		// Alpha 0 makes the margins transparent.
		mRenderer.setMarginsColor(Color.argb(0, 0xff, 0, 0));
		mRenderer.setLabelsTextSize(20f);
		mRenderer.setShowGrid(true);
		mRenderer.setChartTitle("y = f(x) = "+ hamSo.toString());
		mRenderer.setChartTitleTextSize(30f);
		
		
		// Zoom is off on both axes, so the computed window is the only view.
		mRenderer.setZoomEnabled(false,false);

		if (isRangeSet == true)
			mRenderer.setRange(arrRangeOfChart);
		else {
			mRenderer.setRange(new double[] { -2, 2, -2, 2 });
		}
		mRenderer.setFitLegend(true);

		chartView = ChartFactory.getLineChartView(getApplicationContext(),
				dataset, mRenderer);

		viewChart = findViewById(R.id.viewChart);
		// While a finger is down, the view three parents up is told not to intercept, so drags
		// stay with the chart; lifting the finger hands interception back. The event is then
		// passed to the chart and always reported as consumed.
		chartView.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {

				int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					v.getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
					break;
				case MotionEvent.ACTION_UP:
					v.getParent().getParent().getParent().requestDisallowInterceptTouchEvent(false);
					break;
				}
				v.onTouchEvent(event);
				return true;
			}
		});
		// Clearing first keeps repeated button presses from stacking charts; the chart takes the
		// full screen width and 65% of the screen height.
		viewChart.removeAllViews();
		viewChart.addView(chartView, align.GetScreenWidth(),(int) (align.GetScreenHeight() * 0.65));
	}
}
