/*
 * Starts the app the way a device would and checks where LauncherActivity routes a user with no
 * session. Host.server brings the stub server up first, and the started intent is read back
 * through Host.nextStartedActivity. The login screen is then built from that same intent, drawn
 * into a bitmap and written out as a PNG. Native graphics mode is needed so that drawing produces
 * real pixels.
 */
package com.online.xtbapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.online.main.activity.LoginActivity;
import com.online.xtbapp.activity.LauncherActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start in its host (README): the stub server up, LauncherActivity routes, and the
 * screen it reaches is printed and saved as target/screenshots/start.png. With no stored session
 * that screen is the login screen.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void startWithNoSessionReachesLogin() throws Exception {
        Host.server();
        // setup runs LauncherActivity's create and resume, where the routing decision starts the
        // next activity.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Intent next = Host.nextStartedActivity();
        System.out.println("start reached: " + next.getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        View decor = screen.getWindow().getDecorView();
        // The bitmap takes the decor's size after setup has laid it out; a zero width or height
        // would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/start.png");
        // mkdirs creates target/screenshots on a first run; the file itself is overwritten by each
        // run.
        out.getParentFile().mkdirs();
        try (OutputStream o = new FileOutputStream(out)) {
            // compress returns false if encoding fails, so a bad PNG fails the test instead of
            // leaving an empty file.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, o));
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }
}
