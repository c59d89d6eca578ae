/*
 * Checks that the launcher opens LoginActivity with a consent dialog, and that agreeing closes the
 * dialog and leaves the login screen showing "登录".
 */
package com.ralvenex.medical;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ralvenex.medical.mvp.ui.activity.LoginActivity;

import org.junit.Test;

public class StartTest extends AppTestCase {

    @Test
    public void launcherShowsConsentThenLoginScreen() {
        Activity activity = launch();
        assertTrue(activity instanceof LoginActivity);
        assertTrue(dialog().isShowing());
        click(dialog().getWindow().getDecorView(), "同意");
        assertTrue(!dialog().isShowing());
        assertTrue(shows(activity, "登录"));
    }
}
