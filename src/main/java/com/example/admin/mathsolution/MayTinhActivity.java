/*
 * Shows the activity_may_tinh layout and nothing else; it keeps no state and wires no views.
 */
package com.example.admin.mathsolution;

import android.app.Activity;
import android.os.Bundle;

public class MayTinhActivity extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_may_tinh);
    }
}
