package com.tellatec.xntalk.scratch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArtScratch {
    static void png(String name, int w, int h, String color, String word) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.parseColor(color));
        if (word == null) {
            Path t = new Path();
            t.moveTo(w * 0.25f, h * 0.1f); t.lineTo(w * 0.85f, h * 0.5f); t.lineTo(w * 0.25f, h * 0.9f); t.close();
            c.drawPath(t, p);
        } else {
            c.drawRoundRect(new RectF(0, 0, w, h), h * 0.2f, h * 0.2f, p);
            p.setColor(Color.WHITE);
            float size = Math.min(h * 0.45f, w * 0.8f / word.length());
            p.setTextSize(size);
            p.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = p.getFontMetrics();
            c.drawText(word, w / 2f, h / 2f - (fm.ascent + fm.descent) / 2, p);
        }
        FileOutputStream out = new FileOutputStream("src/main/res/mipmap-xhdpi/" + name + ".png");
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    @Test
    public void art() throws Exception {
        String[] spec = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("/tmp/art.txt")), "UTF-8").trim().split(";");
        for (String s : spec) {
            if (s.isEmpty()) continue;
            String[] f = s.split(",");
            png(f[0], Integer.parseInt(f[1]), Integer.parseInt(f[2]), f[3], f.length > 4 ? f[4] : null);
        }
    }
}
