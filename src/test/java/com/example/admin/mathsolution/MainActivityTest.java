/*
 * Tests the launcher menu and supplies the navigation helpers the other screen tests use.
 * StartLauncher resolves and starts the manifest's launcher activity. Open clicks a button, and
 * Started builds whichever activity was started last, using its intent. Activities built this way
 * have gone through setup, so their views are ready to click.
 */
package com.example.admin.mathsolution;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the activity that the manifest names for MAIN/LAUNCHER, as the launcher would. */
    static Activity StartLauncher() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> list = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        // Exactly one launcher activity is expected. Class.forName then loads it by the name the
        // manifest gives.
        assertEquals(1, list.size());
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> cls = Class.forName(list.get(0).activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Presses the button and returns the activity it starts. */
    static Activity Open(Activity from, int buttonId) throws Exception {
        from.findViewById(buttonId).performClick();
        return Started(from);
    }

    /** Creates the activity that from started last, from that intent, the way Android would. */
    static Activity Started(Activity from) throws Exception {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each start is
        // consumed once. If nothing was started it returns null, and getComponent then throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // Building from the recorded intent keeps its extras, such as the function passed to the
        // result screen.
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    @Test
    public void menuOpensEachScreen() throws Exception {
        Activity menu = StartLauncher();
        // The same menu instance is reused, because each Open consumes the intent that its own
        // click queued.
        assertEquals(GiaiPhuongTrinhActivity.class, Open(menu, R.id.btnGiaiPhuongTrinh).getClass());
        assertEquals(KhaoSatHamSoActivity.class, Open(menu, R.id.btnKhaoSatHamSo).getClass());
        assertEquals(MayTinhActivity.class, Open(menu, R.id.btnMayTinh).getClass());
        assertEquals(HuongDanActivity.class, Open(menu, R.id.btnHuongDan).getClass());
        assertEquals(TacGiaActivity.class, Open(menu, R.id.btnTacGia).getClass());
    }

    @Test
    public void helpShowsFiveArrowsAndAuthorsLogoTakesThreeQuartersOfTheWidth() throws Exception {
        Activity menu = StartLauncher();
        LinearLayout layHuongDan = Open(menu, R.id.btnHuongDan).findViewById(R.id.layHuongDan);
        // The help screen holds five image children, each showing the up-arrow drawable.
        assertEquals(5, layHuongDan.getChildCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(R.drawable.arrow_up,
                    shadowOf(((ImageView) layHuongDan.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }

        Activity tacGia = Open(menu, R.id.btnTacGia);
        ImageView imgLogo = tacGia.findViewById(R.id.imgLogo);
        int width = tacGia.getResources().getDisplayMetrics().widthPixels;
        // Mirrors MainActivity's sizing: 0.75 of the display width, truncated to an int.
        assertEquals((int) (0.75 * width), imgLogo.getMaxWidth());
    }
}
