/*
 * Robolectric tests of the application object the runner starts. They check that the app publishes
 * itself and its context through static getters and starts push on launch. They also check that it
 * tracks activities, finishes only those still registered, sends the user home without finishing,
 * drops its context on destory, and both defines and requests the push permission.
 */
package com.first.viise;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/**
 * The host starts MyApplication from src/main/AndroidManifest.xml, as a phone does.
 */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    private Activity newActivity() {
        // create() runs the activity's onCreate. Each call returns a separate instance, so the
        // test can tell which activities finishProgram reaches.
        return Robolectric.buildActivity(Activity.class).create().get();
    }

    @Test
    public void startKeepsAppAndContextAndStartsPush() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        assertSame(app, MyApplication.getApp());
        assertSame(app.getApplicationContext(), MyApplication.getContext());
        // JPushInterface.init logs "init" plus the package name only when debug mode is on. This
        // line therefore also shows that debug mode was enabled before init.
        assertEquals("init com.first.viise", ShadowLog.getLogsForTag("JPush").get(0).msg);
    }

    @Test
    public void tracksActivitiesAndFinishProgramFinishesThoseRegistered() {
        Activity kept = newActivity();
        Activity removed = newActivity();
        // The activity list is static, so counts are checked relative to its size before this
        // test.
        int before = MyApplication.getActivitySize();
        MyApplication.add(kept);
        MyApplication.add(removed);
        assertEquals(before + 2, MyApplication.getActivitySize());
        MyApplication.remove(removed);
        assertEquals(before + 1, MyApplication.getActivitySize());

        MyApplication.isLogin = true;
        MyApplication.isLoginCc = true;
        MyApplication.finishProgram();
        // Unregistering kept keeps this test's activity out of the static list that later tests
        // see.
        MyApplication.remove(kept);
        assertTrue(kept.isFinishing());
        // removed left the list before finishProgram, so staying unfinished shows that only
        // registered activities are finished.
        assertFalse(removed.isFinishing());
        assertFalse(MyApplication.isLogin);
        assertFalse(MyApplication.isLoginCc);
    }

    @Test
    public void hidenProgramShowsHomeWithoutFinishing() {
        Activity activity = newActivity();
        MyApplication.hidenProgram(activity);
        // Robolectric records the started intent instead of launching it.
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void destoryDropsContext() {
        MyApplication.getApp().destory();
        assertNull(MyApplication.getContext());
    }

    @Test
    public void pushPermissionIsDeclaredAndUsed() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // Manifest here is the app's own generated class. The packageName shows that this app
        // defines the permission.
        assertEquals("com.first.viise", pm.getPermissionInfo(Manifest.permission.JPUSH_MESSAGE, 0).packageName);
        String[] used = pm.getPackageInfo("com.first.viise", PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(Arrays.asList(used).contains(Manifest.permission.JPUSH_MESSAGE));
    }
}
