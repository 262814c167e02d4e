package com.example.admin.mathsolution;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * Reads and writes the function library file (see NhapTuThuVien.LoadData for its format).
 */
public class CFileUtility {

    /**
     * bTuAssets true reads the library shipped in the app's assets, false the app's private file
     * of that name. Every line comes back ending in "\n"; null when the file cannot be read.
     */
    public static String ReadFromFile(String fileName, Context context, boolean bTuAssets) {
        try {
            InputStream inputStream = bTuAssets ? context.getAssets().open(fileName) : context.openFileInput(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            StringBuilder builder = new StringBuilder();
            String sLine;
            while ((sLine = reader.readLine()) != null) {
                builder.append(sLine + "\n");
            }
            reader.close();
            return builder.toString();
        } catch (IOException e) {
            Log.e("CFileUtility", "ReadFromFile : " + fileName + " : " + e.getMessage());
            return null;
        }
    }

    /**
     * Replaces the app's private file with data.
     */
    public static void WriteToFile(String fileName, String data, Context context) {
        try {
            OutputStreamWriter writer = new OutputStreamWriter(context.openFileOutput(fileName, Context.MODE_PRIVATE), "UTF-8");
            writer.write(data);
            writer.close();
        } catch (IOException e) {
            Log.e("CFileUtility", "WriteToFile : " + fileName + " : " + e.getMessage());
        }
    }
}
