package com.ralvenex.medical;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** Helpers of the certification, profile and message job tests: each role's profile, the uploads. */
public abstract class ProfileJobsCase extends AppTestCase {

    @Before
    public void allowStorage() {
        // The user allows the storage permission the picker asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The stand-in's URL of the uploaded file of that name (a "file" part). */
    protected String uploaded(String fileName) {
        for (Backend.Request request : requests("upload/uploadFiles")) {
            for (Backend.Part part : request.parts) {
                if (part.fileName.endsWith(fileName) && "file".equals(part.name)) {
                    return part.url;
                }
            }
        }
        throw new AssertionError("no upload of " + fileName + " in " + backend.requests());
    }

    /** The doctor's 我的 tab, the nurse's 个人信息 screen or the expert's 个人中心 tab, from a stored login. */
    protected Activity profile(String phone) throws Exception {
        Activity main = next(launchAs(phone));
        if (phone.equals(NURSE)) {
            tap(main, R.id.rl_nurse_person);
            main = next(main);
        } else {
            tap(main, phone.equals(DOCTOR) ? "我的" : "个人中心");
        }
        return main;
    }
}
