/*
 * Resolves the package's MAIN/LAUNCHER intent through the package manager, asserts that the first
 * match is the login activity, then starts that activity with the same intent. The screen is laid
 * out with the base class's layOut, walked by collect to print its visible texts, and drawn into a
 * bitmap written as a PNG. The login-button check comes last, so the texts and the image are saved
 * even when that check fails.
 */
package com.tellatec.xntalk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.common.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Starts the app as Android does (the manifest's Application, then its launcher activity), prints
 * the texts of the screen and saves it as target/launcher.png. The README's start command runs it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest extends AppTestBase {

    @Test
    public void launcherOpensTheLoginScreen() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(GlobalContext.getInstance().getPackageName());
        // get(0) throws if no activity answers the launcher intent, so a missing launcher entry
        // fails here rather than at the name check.
        ResolveInfo launcher = GlobalContext.getInstance().getPackageManager().queryIntentActivities(main, 0).get(0);
        assertEquals(LoginActivity.class.getName(), launcher.activityInfo.name);
        Activity activity = Robolectric.buildActivity(LoginActivity.class, main).setup().get();
        View root = layOut(activity);
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("[start] " + activity.getClass().getSimpleName() + ": " + texts);
        // Uses the same 1080×1920 as layOut, so the whole measured tree fits the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/launcher.png");
        FileOutputStream out = new FileOutputStream(png);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("[start] screen saved to " + png.getAbsolutePath());
        assertNotNull(activity.findViewById(R.id.btn_login));
    }

    /**
     * Walks depth-first and skips an invisible view together with all its children. A text view
     * adds its text in brackets, or its hint in parentheses when the text is empty; an empty field
     * with hint "Phone" adds "(Phone) ".
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                texts.append('[').append(text).append("] ");
            } else if (hint != null && hint.length() > 0) {
                texts.append('(').append(hint).append(") ");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
