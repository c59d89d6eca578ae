/*
 * Launches the app from its launcher with the sample data and prints the first activity's class
 * and each non-empty text on it. If a dialog is showing, the texts are read from the dialog
 * instead of the activity. Finally it draws the activity, with the dialog over it, into a 360 by
 * 640 bitmap and writes it as a PNG.
 */
package com.ralvenex.medical;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: the app from its launcher against the backend stand-in with the sample
 * data. Prints the first screen's texts and writes target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        System.out.println("First screen: " + activity.getClass().getName());
        // When a dialog is up on launch, its decor view is the root whose texts are printed and
        // drawn on top.
        View root = dialog() != null && dialog().isShowing() ? dialog().getWindow().getDecorView()
                : activity.getWindow().getDecorView();
        for (TextView text : texts(root, "")) {
            if (text.getText().length() > 0) {
                System.out.println("  " + text.getText());
            }
        }
        // At the mdpi qualifier one dp is one pixel, so the 360dp by 640dp screen is measured and
        // laid out at exactly 360 by 640 pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 360, 640);
        Bitmap bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A grey fill shows through wherever the views draw nothing.
        canvas.drawColor(0xff808080);
        activity.getWindow().getDecorView().draw(canvas);
        // The activity is always drawn first; a showing dialog is then drawn over it on the same
        // canvas.
        if (root != activity.getWindow().getDecorView()) {
            root.draw(canvas);
        }
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
