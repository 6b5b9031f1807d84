/*
 * A reusable title bar view. The constructor inflates layout_titlebar into the bar and looks up
 * its child views once. The setters change those children's text, icons, colours, visibility and
 * click handlers. Most setters return the bar itself so calls can be chained. The left area holds
 * a single click listener, so setLeftClickFinish, setLeftImageListener, setKeyBoradClickFinish and
 * setClickFinish each replace whatever listener an earlier call set. The same holds for the other
 * buttons.
 */
package com.tellatec.xntalk.support.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tellatec.xntalk.R;
import com.tellatec.xntalk.common.activity.main.MainActivity;

public class CommonTitleBar extends RelativeLayout {

	private TextView tvFctitleBarTitle;
	private ImageButton ibFctitleBarSearch;
	private ImageButton ibFctitleBarRight;
	private LinearLayout llFctitleBarLeft;
	private ImageView iv_fctitlebar_left;
	private LinearLayout llFctitleBarLeftClose;
	private RelativeLayout rlFctitleBarRoot;
	private TextView tvFctitleBarRight;
	private CheckBox ibFctitleBarSwitch;
	private ImageView ivFctitlebarTitle;
	private LinearLayout llFctitlebarTitle;
	private ImageButton ibFctitlebarFist;
	private TextView tvFctitlebarLeft;

	/**
	 * Inflating with the bar as root attaches the layout's views under it, which lets the lookups
	 * below find them. Each id must exist in layout_titlebar; otherwise its field is null and the
	 * matching setter throws NullPointerException.
	 */
	public CommonTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		View.inflate(context, R.layout.layout_titlebar, this);
		tvFctitleBarTitle = (TextView) findViewById(R.id.tv_fctitlebar_title);
		ibFctitleBarSearch = (ImageButton) findViewById(R.id.ib_fctitlebar_search);
		ibFctitleBarRight = (ImageButton) findViewById(R.id.ib_fctitlebar_right);
		llFctitleBarLeft = (LinearLayout) findViewById(R.id.ll_fctitlebar_left);
		iv_fctitlebar_left = (ImageView) findViewById(R.id.iv_fctitlebar_left);
		llFctitleBarLeftClose = (LinearLayout) findViewById(R.id.ll_fctitlebar_left_close);
		rlFctitleBarRoot = (RelativeLayout) findViewById(R.id.rl_titlebar_root);
		tvFctitleBarRight = (TextView) findViewById(R.id.tv_fctitlebar_right);
		ibFctitleBarSwitch = (CheckBox) findViewById(R.id.ib_fctitlebar_switch);
		ivFctitlebarTitle = (ImageView) findViewById(R.id.iv_fctitlebar_title);
		llFctitlebarTitle = (LinearLayout) findViewById(R.id.ll_fctitlebar_title);
		ibFctitlebarFist = (ImageButton) findViewById(R.id.ib_fctitlebar_fist);
		tvFctitlebarLeft = (TextView) findViewById(R.id.tv_fctitlebar_left);
	}

	public void setLeftSideVisible(int visibility) {
		llFctitleBarLeft.setVisibility(visibility);
	}

	public void setLeftSideVisibleClose(int visibility) {
		llFctitleBarLeftClose.setVisibility(visibility);
	}

	/**
	 * Sets the label and listener and makes the left text visible in one call.
	 */
	public void setTvFctitlebarLeft(String name, OnClickListener listener) {
		tvFctitlebarLeft.setText(name);
		tvFctitlebarLeft.setOnClickListener(listener);
		tvFctitlebarLeft.setVisibility(View.VISIBLE);
	}

	public void setTvFctitlebarLeftVisible(int visibility) {
		tvFctitlebarLeft.setVisibility(visibility);
	}

	public void hideLeftSide() {
		llFctitleBarLeft.setVisibility(View.GONE);
	}

	public CommonTitleBar setTitle(String text) {
		tvFctitleBarTitle.setText(text);
		return this;
	}

	public CommonTitleBar setTitleOnClickListener(OnClickListener onClick) {
		llFctitlebarTitle.setOnClickListener(onClick);
		return this;
	}

	/**
	 * Colours the inner root layout, not this view's own background.
	 */
	public void setTitleBarBgColor(int color) {
		rlFctitleBarRoot.setBackgroundColor(color);
	}

	/**
	 * A background colour of 0 is fully transparent, so only the image shows on the button.
	 */
	public CommonTitleBar setRightButton(int resId, OnClickListener listener) {
		ibFctitleBarRight.setImageResource(resId);
		ibFctitleBarRight.setBackgroundColor(0);
		ibFctitleBarRight.setOnClickListener(listener);
		ibFctitleBarRight.setVisibility(VISIBLE);
		return this;
	}

	public CommonTitleBar setRightSearch(int resId, OnClickListener listener) {
		ibFctitleBarSearch.setImageResource(resId);
		ibFctitleBarSearch.setOnClickListener(listener);
		ibFctitleBarSearch.setVisibility(VISIBLE);
		return this;
	}

	public CommonTitleBar setFctitlebarFist(int resId, OnClickListener listener) {
		ibFctitlebarFist.setImageResource(resId);
		ibFctitlebarFist.setOnClickListener(listener);
		ibFctitlebarFist.setVisibility(VISIBLE);
		return this;
	}

	/**
	 * true shows the search button, false makes it GONE, so a hidden button takes no space.
	 */
	public CommonTitleBar setRightSearchVisibility(boolean isDisplay) {
		if (isDisplay) {
			ibFctitleBarSearch.setVisibility(VISIBLE);
		} else {
			ibFctitleBarSearch.setVisibility(GONE);
		}
		return this;
	}

	public CommonTitleBar setRightVisibility(boolean isDisplay) {
		if (isDisplay) {
			ibFctitleBarRight.setVisibility(VISIBLE);
		} else {
			ibFctitleBarRight.setVisibility(GONE);
		}
		return this;
	}

	public CommonTitleBar setFctitlebarFistVisibility(int visibility) {
		ibFctitlebarFist.setVisibility(visibility);
		return this;
	}

	public CommonTitleBar setRightTextButton(String text, OnClickListener listener) {
		tvFctitleBarRight.setVisibility(VISIBLE);
		tvFctitleBarRight.setText(text);
		tvFctitleBarRight.setOnClickListener(listener);
		return this;
	}
	
	/**
	 * Unlike setRightTextButton, this keeps whatever click listener the right text already has.
	 */
	public CommonTitleBar setRightTextButtonText(String text) {
		tvFctitleBarRight.setVisibility(VISIBLE);
		tvFctitleBarRight.setText(text);
		return this;
	}
	
	/**
	 * The text is trimmed, so a label " Save " comes back as "Save".
	 */
	public String getRightTextButtonText(){
		return tvFctitleBarRight.getText().toString().trim();
	}

	/**
	 * The red colour stays after this call, because the other right-text setters do not reset it.
	 */
	public CommonTitleBar setRedRightTextButton(String text, OnClickListener listener) {
		tvFctitleBarRight.setVisibility(VISIBLE);
		tvFctitleBarRight.setText(text);
		tvFctitleBarRight.setTextColor(Color.RED);
		tvFctitleBarRight.setOnClickListener(listener);
		return this;
	}

	/**
	 * Attaches the listener but sets the switch GONE, so this call does not show it.
	 * getRightSwitchChecked still reads its checked state.
	 */
	public CommonTitleBar setRightSwitch(CompoundButton.OnCheckedChangeListener listener) {
		ibFctitleBarSwitch.setOnCheckedChangeListener(listener);
		ibFctitleBarSwitch.setVisibility(GONE);
		return this;
	}

	public boolean getRightSwitchChecked() {
		return ibFctitleBarSwitch.isChecked();
	}

	public void hideRightTextButton() {
		tvFctitleBarRight.setVisibility(GONE);
	}

	public CommonTitleBar setLeftClickFinish(OnClickListener listener) {
		llFctitleBarLeft.setOnClickListener(listener);
		return this;
	}

	public CommonTitleBar setLeftImageListener(OnClickListener listener, int resId) {
		llFctitleBarLeft.setVisibility(View.VISIBLE);
		llFctitleBarLeft.setOnClickListener(listener);
		iv_fctitlebar_left.setImageResource(resId);
		return this;
	}

	/**
	 * With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task is brought forward and
	 * reused, and the activities above it are finished. The visibility argument controls the close
	 * area independently of the left area.
	 */
	public CommonTitleBar setLeftCloseClickFinish(final Activity aty, int visibility) {
		llFctitleBarLeftClose.setVisibility(visibility);
		llFctitleBarLeftClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(aty, MainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				aty.startActivity(intent);
			}
		});
		return this;
	}

	public CommonTitleBar setLeftClickFinish(final Activity aty) {
		llFctitleBarLeft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				aty.finish();
			}
		});
		return this;
	}

	/**
	 * The flag view only supplies a window token for hiding the soft keyboard before the activity
	 * finishes. The keyboard is hidden only when the input method manager reports it is active.
	 */
	public CommonTitleBar setKeyBoradClickFinish(final Activity aty, final View flag) {
		llFctitleBarLeft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) aty.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm.isActive()) {
					imm.hideSoftInputFromWindow(flag.getWindowToken(), 0);
				}
				aty.finish();
			}
		});
		return this;
	}

	/**
	 * Result code 1 and the given intent are set before finish, so they reach the caller's
	 * onActivityResult.
	 */
	public CommonTitleBar setClickFinish(final Activity aty, final Intent intent) {
		llFctitleBarLeft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				aty.setResult(1, intent);
				aty.finish();
			}
		});
		return this;
	}

	/**
	 * The color argument is a colour resource id resolved through getResources, not an ARGB value,
	 * so passing Color.RED directly would not work.
	 */
	public CommonTitleBar setTitle(String text, int color) {
		tvFctitleBarTitle.setText(text);
		tvFctitleBarTitle.setTextColor(getResources().getColor(color));
		return this;
	}

	/**
	 * Shows or hides only the inner root layout; this bar's own visibility is unchanged.
	 */
	public CommonTitleBar setVisibility(boolean isDisplay) {
		if (isDisplay) {
			rlFctitleBarRoot.setVisibility(VISIBLE);
		} else {
			rlFctitleBarRoot.setVisibility(GONE);
		}
		return this;
	}

}
