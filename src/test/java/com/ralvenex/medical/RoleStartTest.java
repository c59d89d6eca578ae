/*
 * Checks that a stored doctor login, launched again, passes through LoginActivity and then routes
 * to DoctorMainActivity.
 */
package com.ralvenex.medical;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ralvenex.medical.mvp.ui.activity.DoctorMainActivity;
import com.ralvenex.medical.mvp.ui.activity.LoginActivity;

import org.junit.Test;

public class RoleStartTest extends AppTestCase {

    @Test
    public void storedDoctorLoginRoutesToDoctorMain() throws Exception {
        // launchAs still lands on LoginActivity first; the role routing happens from there.
        Activity login = launchAs(DOCTOR);
        assertTrue(login instanceof LoginActivity);
        Activity main = next(login);
        assertTrue(main instanceof DoctorMainActivity);
    }
}
