/*
 * Handles the messaging SDK's custom-notification broadcast and turns it into a system
 * notification. onReceive acts only when the intent action is the package name plus
 * ".ACTION.RECEIVE_CUSTOM_NOTIFICATION". It takes the serialized CustomNotification extra, adds it
 * to CustomNotificationCache and passes its content on. createNotification parses that content as
 * JSON and reads its "message". It pulls a URL from that message and takes the tenantId query
 * parameter. A tap on the notification opens CommonWebViewActivity with a fixed portal address,
 * the post time and the tenant details.
 */
package com.tellatec.xntalk.support.receiver;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.socks.library.KLog;
import com.tellatec.xntalk.R;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.tab.tab_work.activity.common.CommonWebViewActivity;
import com.tellatec.xntalk.utils.Utility;

public class CustomNotificationReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		KLog.e("System.out", "CustomNotificationReceiver被注册……");

		String action = context.getPackageName() + ".ACTION.RECEIVE_CUSTOM_NOTIFICATION";
		// Broadcasts with any other action are ignored.
		if (action.equals(intent.getAction())) {
			CustomNotification notification = (CustomNotification) intent
					.getSerializableExtra("com.netease.nim.EXTRA.BROADCAST_MSG");

			// The notification is cached before its content is parsed, so it stays in the cache
			// even if building the system notification later throws.
			CustomNotificationCache.getInstance().addCustomNotification(notification);

			KLog.i("System.out", "receive custom notification: " + notification.getContent() + " from :"
					+ notification.getSessionId() + "/" + notification.getSessionType());
			createNotification(notification.getContent());
		}
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void createNotification(String data) {
		// Null or empty content, or JSON without a "message" field, posts nothing.
		if (data != null && data.length() > 0) {
			JSONObject jsonObj = JSON.parseObject(data);
			String content = jsonObj.getString("message");
			if (content != null) {
				String urlFromHtml = Utility.getUrlFromHtml(content);
				String tenantName = "示例商户";
				// 获取到tenantId=后面的字符串
				String tenantId = Uri.parse(urlFromHtml).getQueryParameter("tenantId");
				Context context = GlobalContext.getInstance();
				// 3、获取Notification对象
				long time = System.currentTimeMillis();
				NotificationManager notificationManager = (NotificationManager) GlobalContext.getInstance()
						.getSystemService(Context.NOTIFICATION_SERVICE);
				Intent intent = new Intent(context, CommonWebViewActivity.class);
				intent.putExtra("date", time);
				intent.putExtra("WEB_URL", "https://portal.example/mobile/index");
				intent.putExtra("tenantName", tenantName);
				if (!TextUtils.isEmpty(tenantId)) {
					intent.putExtra("tenantId", Long.valueOf(tenantId));
				}
				// The PendingIntent uses request code 0 with FLAG_UPDATE_CURRENT, so the extras of
				// the latest notification replace those of any earlier pending intent.
				Notification notification = new Notification.Builder(GlobalContext.getInstance())
						.setAutoCancel(true).setTicker(GlobalContext.getInstance().getString(R.string.xntalk))
						.setSmallIcon(R.mipmap.app_icon)
						.setContentTitle(GlobalContext.getInstance().getString(R.string.remind)).setContentText(content)
						.setSound(Uri.parse("android.resource://com.tellatec.xntalk/2131099650"))
						.setWhen(time).setContentIntent(PendingIntent.getActivity(GlobalContext.getInstance(), 0, intent,
								PendingIntent.FLAG_UPDATE_CURRENT))
						.build();
				notification.flags |= Notification.FLAG_AUTO_CANCEL;
				// The fixed id 5 means each new notification replaces the previous one instead of
				// stacking.
				notificationManager.notify(5, notification);
			}
		}
	}

}
