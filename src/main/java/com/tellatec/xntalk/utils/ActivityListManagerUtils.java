/*
 * Holds three public static lists of activities, each with a method that finishes every non-null
 * entry in it. None of these methods adds to or clears a list, so entries stay listed after
 * finishing, and the Context argument is not used.
 */
package com.tellatec.xntalk.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity管理类
 */
public class ActivityListManagerUtils {
	public static List<Activity> activityList = new ArrayList<Activity>();
	public static List<Activity> webList = new ArrayList<Activity>();
	public static List<FragmentActivity> fragmentActivityList = new ArrayList<FragmentActivity>();
	/**
	 * 关闭界面方法
	 * @param context
	 */
	public static void exitClient (Context context){
		for(int i=0;i<activityList.size();i++){
			// Null slots are skipped, so a list holding nulls does not stop the loop.
			if(null !=activityList.get(i)){
				activityList.get(i).finish();
			}
		}
	}
	public static void exitweb (Context context){
		for(int i=0;i<webList.size();i++){
			if(null !=webList.get(i)){
				webList.get(i).finish();
			}
		}
	}
	public static void exitFragmentActivity (Context context){
		for(int i=0;i<fragmentActivityList.size();i++){
			if(null !=fragmentActivityList.get(i)){
				fragmentActivityList.get(i).finish();
			}
		}
	}
}
