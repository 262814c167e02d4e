/*
 * Holds one shared CAlign whose DisplayMetrics are filled from an Activity's default display,
 * giving other code the screen size in pixels. SetContext must run, with a Context that is an
 * Activity, before the width and height reflect the screen.
 */
package com.example.admin.mathsolution;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

// GetInstance duoc goi-->CAlign.GetInstance().SetContext(this) --> tao ngay displaymetrics
public class CAlign extends Activity {

    private Context context;
    private static CAlign instance = new CAlign();

    private DisplayMetrics displaymetrics ;

    private CAlign() {
            displaymetrics = new DisplayMetrics() ;
    }
    /**
     * After DestroyInstance has set the instance to null, this creates a fresh object, which needs
     * SetContext again.
     */
    public static CAlign GetInstance( ){
        if(instance == null){
            Log.d("CAlign", "instance = null");
            instance = new CAlign();
        }
        return instance;
    }
    public static void CreateInstance(){
        instance = new CAlign();
    }
    public static void DestroyInstance(){
        if( instance != null) {
            instance = null;
        }
    }
    public void SetContext(Context context){
        this.context = context;
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
    }

    public int GetScreenWidth(){
        return displaymetrics == null ? -1 : displaymetrics.widthPixels;
    }
    public int GetScreenHeight(){
        return displaymetrics == null ? -1 : displaymetrics.heightPixels;
    }
}
