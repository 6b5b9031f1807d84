package com.tellatec.xntalk.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.tellatec.xntalk.app.GlobalContext;
import com.tellatec.xntalk.support.widget.XCRoundRectImageView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 图片加载工具 */
public class LoadImageUtils {

	/**
	 * 加载文字缩略图
	 * @description:
	 * @param context
	 * @param iv
	 * @param resId 字体大小的尺寸资源
	 * @param text
	 * @param color
	 * @param length 显示的字数
	 */
	public static void loadImage(Context context, ImageView iv, int resId, String text, String color,int length) {
		String content = "XN";
		if(!TextUtils.isEmpty(text)){
			if(length == 1){
				content = text.substring(0,1);
			}else if(text.length()>length){
				content = text.substring(text.length()-length, text.length());
			}else{
				content = text;
			}
		}
        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()
                .fontSize(context.getResources().getDimensionPixelSize(resId))
                .endConfig()
                .buildRoundRect(content, Color.parseColor(CommonUtil.createColorCodeByRadomNum(getColorIndex(color))), 90);
		iv.setImageDrawable(drawable);
	}
	
	/**
	 * 加载文字缩略图
	 * @description:
	 * @param context
	 * @param iv
	 * @param resId 字体大小的尺寸资源
	 * @param height
	 * @param width
	 * @param text
	 * @param color
	 * @param length 显示的字数
	 */
	public static void loadImage(Context context, XCRoundRectImageView iv, int resId,int height, int width, String text, String color,int length) {
		String content = "XN";
		if(!TextUtils.isEmpty(text)){
			if(length == 1){
				content = text.substring(0,1);
			}else if(text.length()>length){
				content = text.substring(text.length()-length, text.length());
			}else{
				content = text;
			}
		}
		TextDrawable drawable = TextDrawable.builder()
				.beginConfig()
				.fontSize(context.getResources().getDimensionPixelSize(resId))
				.height(height)
				.width(width)
				.endConfig()
				.buildRoundRect(content, Color.parseColor(CommonUtil.createColorCodeByRadomNum(getColorIndex(color))), 10);
		iv.setImageDrawable(drawable);
	}

	/**
	 * 加载图片
	 * @description:
	 * @param iv
	 * @param url
	 * @return void
	 */
	public static void loadImage(ImageView iv,String url) {
		GlobalContext.imageLoader.displayImage(url, iv, GlobalContext.options);
	}
	
	/**
	 * 加载图片
	 * @description:
	 * @param iv
	 * @param url
	 * @return void
	 */
	public static void loadImage(XCRoundRectImageView iv,String url) {
		GlobalContext.imageLoader.displayImage(url, iv, GlobalContext.options);
	}
	
	
	/**
	 * @description: 判断字符串是否为纯数字
	 * @param  str
	 * @return boolean
	 */
	public static boolean isNumeric(String str){ 
	   Pattern pattern = Pattern.compile("[0-9]*");
	   Matcher isNum = pattern.matcher(str);
	   return isNum.matches();
	}
	// 末位为数字时用作颜色下标，否则为0
	private static int getColorIndex(String url){
		return isNumeric(url.substring(url.length()-1))?Integer.parseInt(url.substring(url.length()-1)):0;
	}
}
