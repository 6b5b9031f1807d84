package com.tellatec.xntalk.scratch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.tellatec.xntalk.AppTestBase;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.common.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShotsScratch extends AppTestBase {
    static void shot(Activity a, String name) throws Exception {
        for (int i = 0; i < 30; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap b = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        new File("target/shots").mkdirs();
        FileOutputStream out = new FileOutputStream("target/shots/" + name + ".png");
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    static void view(View v, int w, String name) throws Exception {
        for (int i = 0; i < 30; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, w, v.getMeasuredHeight());
        Bitmap b = Bitmap.createBitmap(w, Math.max(1, v.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFFFFFFFF);
        v.draw(new Canvas(b));
        new File("target/shots").mkdirs();
        FileOutputStream out = new FileOutputStream("target/shots/" + name + ".png");
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    static <T extends Activity> T s(Class<T> c, Intent i, String name) throws Exception {
        T a = start(c, i);
        shot(a, name);
        return a;
    }

    @Test
    public void shots() throws Exception {
        String only = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("/tmp/shots.txt")), "UTF-8").trim();
        MainActivity main = home("13800000001");
        shot(main, "main_chat");
        click(main, R.id.tv_tab_contact); shot(main, "main_contact");
        click(main, R.id.tv_tab_work); Thread.sleep(500); shot(main, "main_work");
        click(main, R.id.tv_tab_mine); shot(main, "main_mine");
        ShotsList.run(only);
    }
}
