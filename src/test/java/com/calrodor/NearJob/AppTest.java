/*
 * Robolectric tests of the resource table and launch behaviour: one walks every nested R class by
 * reflection and spot-checks chosen values, the other starts the launcher activity and checks its
 * theme switch.
 */
package com.calrodor.NearJob;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import java.nio.ByteBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  @Test
  public void everyFieldOfRResolvesToItsResource() throws Exception {
    var res = RuntimeEnvironment.getApplication().getResources();
    // Each nested class of R stands for one resource type, so its simple name must equal the type
    // name Resources reports for every id it holds.
    for (Class<?> type : R.class.getClasses()) {
      for (var f : type.getFields()) {
        int id = f.getInt(null);
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
        // Entry names may contain dots, which Java field names cannot, so dots become underscores
        // before comparing.
        assertEquals(f.getName(), res.getResourceEntryName(id).replace('.', '_'));
      }
    }
    assertEquals("NearJob", res.getString(R.string.app_name));
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    assertEquals(0xff023c69, res.getColor(R.color.colorPrimary, null));
    byte[] font = res.openRawResource(
        R.raw.node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_zocial).readAllBytes();
    // ByteBuffer reads big-endian by default, so this compares the font's first four bytes in file
    // order.
    assertEquals(0x00010000, ByteBuffer.wrap(font).getInt());
  }

  @Test
  public void launcherStartsSplashThenAppTheme() throws Exception {
    var app = RuntimeEnvironment.getApplication();
    var pm = app.getPackageManager();
    var launch = pm.getLaunchIntentForPackage(app.getPackageName());
    // The manifest gives the launch activity the splash theme, yet after setup its theme id must
    // be AppTheme, the one MainActivity sets.
    assertEquals(R.style.Theme_App_SplashScreen, pm.getActivityInfo(launch.getComponent(), 0).getThemeResource());
    Activity activity = Robolectric.buildActivity(
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    assertEquals("NearJob", activity.getTitle());
    assertEquals(R.style.AppTheme, activity.getThemeResId());
    assertEquals(R.drawable.rn_edit_text_material,
        Shadows.shadowOf(new EditText(activity).getBackground()).getCreatedFromResId());
  }
}
