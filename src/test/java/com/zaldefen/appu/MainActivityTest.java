/*
 * Checks the launcher path under Robolectric. It resolves the package's launch intent, builds
 * whichever activity that intent names, and confirms the result is a MainActivity. It then checks
 * the app label and icon. It also checks that the declared activity theme is the splash theme with
 * the splash drawable as window background. Once the activity is set up, its live theme must carry
 * the app's primary color and a different window background.
 */
package com.zaldefen.appu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launcherStartsMainActivityFromTheSplashThemeIntoAppTheme() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    PackageManager pm = app.getPackageManager();
    Intent launch = pm.getLaunchIntentForPackage(app.getPackageName());
    assertNotNull("no launcher entry", launch);
    ComponentName component = launch.getComponent();
    Class<? extends Activity> started =
        Class.forName(component.getClassName()).asSubclass(Activity.class);
    // setup() drives the activity through create, start and resume, so the setTheme call in
    // onCreate has already run when getTheme is read below.
    Activity activity = Robolectric.buildActivity(started, launch).setup().get();
    assertTrue(activity instanceof MainActivity);

    ApplicationInfo info = app.getApplicationInfo();
    assertEquals(app.getString(R.string.app_name), pm.getApplicationLabel(info).toString());
    assertEquals(R.mipmap.ic_launcher, info.icon);

    ActivityInfo declared = pm.getActivityInfo(component, 0);
    assertEquals(R.style.Theme_App_SplashScreen, declared.theme);
    // A fresh theme is built from the declared style because the activity's own theme has been
    // replaced by then; this reproduces what the window shows before onCreate.
    Resources.Theme splash = app.getResources().newTheme();
    splash.applyStyle(declared.theme, true);
    assertEquals(R.drawable.splashscreen, resolve(splash, android.R.attr.windowBackground));

    Resources.Theme now = activity.getTheme();
    assertEquals(R.color.colorPrimary, resolve(now, android.R.attr.colorPrimary));
    assertNotEquals(R.drawable.splashscreen, resolve(now, android.R.attr.windowBackground));
  }

  /**
   * With resolveRefs true, references are followed, so resourceId is the id of the resource the
   * attribute finally points to; an unresolved attribute fails the test here.
   */
  private static int resolve(Resources.Theme theme, int attr) {
    TypedValue value = new TypedValue();
    assertTrue(theme.resolveAttribute(attr, value, true));
    return value.resourceId;
  }
}
