/*
 * Checks the region lookup and the download helper. The region queries call AddressManager
 * directly. The download runs through OkhttpUtils, using a CommonWebViewActivity as its first
 * argument, and is judged by the latest toast and the file left on disk.
 */
package com.tellatec.xntalk.utils;

import android.content.Intent;
import android.os.Environment;

import com.tellatec.xntalk.AppTestBase;
import com.tellatec.xntalk.tab.tab_work.activity.common.CommonWebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The region lookup and the patch download. */
public class RegionAndDownloadTest extends AppTestBase {

    @Test
    public void regionsAreFoundByIdAndByPinyin() {
        // Provinces are matched by pinyin; the first hit for "guangdong" must be 广东省.
        List<Address> provinces = AddressManager.listChildByType(ChineseData.PROVINCE, "guangdong");
        assertEquals("广东省", provinces.get(0).getName());
        List<Address> cities = AddressManager.listChild(provinces.get(0).getId());
        assertTrue(cities.size() > 5);
        // The "sz" filter narrows the province's cities so that 深圳市 comes first.
        assertEquals("深圳市", AddressManager.listChild(provinces.get(0).getId(), "sz").get(0).getName());
        assertEquals(provinces.get(0).getId(), AddressManager.listChildByName(ChineseData.PROVINCE, "广东省"));
    }

    @Test
    public void downloadWritesTheServedFile() throws Exception {
        CommonWebViewActivity page = start(CommonWebViewActivity.class, new Intent().putExtra("WEB_URL", server.url() + "app/9001"));
        File target = new File(Environment.getExternalStorageDirectory(), "patch/xntalk.apatch");
        target.getParentFile().mkdirs();
        // Only the folder is passed, yet the test expects the served body in xntalk.apatch inside
        // it.
        new OkhttpUtils().download(page, "下载", "请稍候", target.getParent(), server.url() + "soft/chat/chat_android.json");
        await(() -> "下载数据成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new String(Files.readAllBytes(target.toPath()), "UTF-8").contains("versionName"));
        // The file is deleted so that the failing request for none.json can be shown to leave no
        // file behind.
        target.delete();
        new OkhttpUtils().download(page, "下载", "请稍候", target.getParent(), server.url() + "soft/chat/none.json");
        await(() -> "下载数据失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!target.exists());
    }
}
