package com.ralvenex.medical;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.ralvenex.medical.mvp.ui.activity.NurseMainActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** Helpers of the nurse job tests (jobs.md section C): her device, her home, shown texts, popups. */
public abstract class NurseJobsCase extends AppTestCase {

    @Before
    public void nurseDevice() {
        // The nurse has allowed the camera and storage that the scanner and the picker ask for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The nurse's home, from the launcher with her stored login, once its order list has come. */
    protected NurseMainActivity home() throws Exception {
        Activity main = next(launchAs(NURSE));
        waitFor("home orders", () -> shows(main, "待服务清单  ("));
        return (NurseMainActivity) main;
    }

    protected static void assertShows(View root, String... texts) {
        for (String text : texts) {
            assertTrue("\"" + text + "\" not shown", shows(root, text));
        }
    }

    protected static void assertShows(Activity activity, String... texts) {
        assertShows(root(activity), texts);
    }

    /** Lays out a popup's content, which Robolectric leaves unmeasured. */
    protected static View laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }
}
