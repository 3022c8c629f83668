/*
 * Builds a panel of four icon buttons for flash, delay, lomo and settings. Their state lives in
 * MoreItem objects that onCreate builds from the saved ApplicationPreference values. initButtons
 * pairs items with buttons by list index and stores each item as its button's tag, so onClick can
 * read it back. A click moves the item to its next option through applyItem and swaps the icon.
 * The value is then saved to ApplicationPreference, passed to the host's MoreCallback and logged,
 * while the settings button opens SettingActivity instead.
 */
package com.nordetix.selfiecamera.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.nordetix.kik.R;
import com.nordetix.selfiecamera.ApplicationPreference;
import com.nordetix.selfiecamera.activity.SettingActivity;
import com.nordetix.selfiecamera.bean.DefaultCameraController;
import com.nordetix.selfiecamera.stats.ControlEventLogger;
import com.nordetix.selfiecamera.stats.SettingEventLogger;

import java.util.ArrayList;
import java.util.List;

public class MoreFragment extends BaseFragment implements View.OnClickListener{

	/**
	 * Minimum gap in milliseconds between handled ib_camera clicks; any click arriving sooner
	 * after the last handled one is ignored.
	 */
	private  static long CLICK_INTERVAL=1000;
	private MoreCallback callback;
	private ImageButton delayButton;
	private List<MoreItem> items=new ArrayList<MoreItem>();
	/**
	 * Time of the last handled ib_camera click; it changes only when a click passes the interval
	 * check, so dropped clicks do not extend the wait.
	 */
	private long lastClickTime;
	
	public static Fragment newInstance(){
		return new MoreFragment();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Callback stays null when the host activity does not implement MoreCallback; every click
		// checks for null before calling it.
		if(activity instanceof MoreCallback){
			callback=(MoreCallback) activity;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Items are added in the order flash, delay, lomo, settings. initButtons matches them to
		// buttons by this index, so the order must stay in step with its button list.
		super.onCreate(savedInstanceState);
		// flash modes: auto, on, off
		items.add(buildItem(new Object[]{DefaultCameraController.FLASH_AUTO,DefaultCameraController.FLASH_ON,DefaultCameraController.FLASH_OFF},
				new int[]{R.drawable.ic_flash_auto,R.drawable.ic_flash_on,R.drawable.ic_flash_off}, 
				ApplicationPreference.getFlashLightMode()));
		// The delay values 0, 3, 5, 10 and 15 pair by index with the five delay icons, and the
		// saved delay picks the starting option.
		items.add(buildItem(new Object[]{0,3,5,10,15}, 
				new int[]{R.drawable.ic_delay_0,R.drawable.ic_delay_3,R.drawable.ic_delay_5,R.drawable.ic_delay_10,R.drawable.ic_delay_15},
				ApplicationPreference.getPhotographDelayTime()));
		items.add(buildItem(new Object[]{true,false},
				new int[]{R.drawable.ic_lomo_enable,R.drawable.ic_lomo_disable},
				ApplicationPreference.isLomoEnable()));
		// The settings item has a single option, so its icon never changes; its value 1 is
		// compared with the selected value 1, both boxed from the same literal.
		items.add(buildItem(new Object[]{1}, 
				new int[]{R.drawable.button_bg_setting}, 1));
	}

	/**
	 * Pairs values[i] with iconRes[i], so iconRes needs at least as many entries as values. The
	 * starting option is the first whose value is the same object as selectedValue under ==; if
	 * none matches, MoreItem receives null.
	 */
	private MoreItem buildItem(Object[] values,int[] iconRes,Object selectedValue){
		ItemOption[] optionArray=new ItemOption[values.length];
		for (int i = 0; i < optionArray.length; i++) {
			optionArray[i]=new ItemOption(values[i], iconRes[i]);
		}
		ItemOption selectOption=null;
		for (ItemOption option : optionArray) {
			if(option.getValue()==selectedValue){
				selectOption=option;
				break;
			}
		}
		return new MoreItem(optionArray, selectOption);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_more, container,false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		view.setOnTouchListener(new MoreTouchListener(this));
		initButtons(view);
	}

	private void initButtons(View parent){
		List<View> btns=new ArrayList<View>();
		btns.add(parent.findViewById(R.id.ib_flash));
		btns.add(parent.findViewById(R.id.ib_delay));
		btns.add(parent.findViewById(R.id.ib_lomo));
		btns.add(parent.findViewById(R.id.ib_setting));
		List<View> btnGroup=new ArrayList<View>();
		// Button i gets items.get(i) as its tag, this fragment as its click listener and the icon
		// of the item's displayed option; the button at index 1, the delay button, is also kept in
		// delayButton.
		for (int i = 0; i < btns.size(); i++) {
			MoreItem item = items.get(i);
			ImageButton button=(ImageButton) btns.get(i);
			button.setTag(item);
			button.setOnClickListener(this);
			button.setImageResource(item.getDisplayOption().getIconRes());
			if(i==1){
				delayButton=button;
			}
			btnGroup.add(button);
		}
		applyButtonGroup(btnGroup);
		parent.findViewById(R.id.ib_menu_back).setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		ImageButton btn=null;
		MoreItem item=null;
		int id=v.getId();
		int value;
		// Flash, delay and lomo share one sequence: advance the tagged item, save the value,
		// notify the callback if present, then log. The casts need the item values to be Integer
		// for flash and delay and Boolean for lomo.
		switch (id) {
		case R.id.ib_flash:
			btn=(ImageButton) v;
			item=(MoreItem) v.getTag();
			Integer flashMode=(Integer) applyItem(btn, item);
			ApplicationPreference.setFlashLightMode(flashMode);
			if(callback!=null){
				callback.onFlashModeChanged(flashMode);
			}
			ControlEventLogger.logFlashClick();
			SettingEventLogger.logFlashClick();
			break;
		case R.id.ib_delay:
			btn=(ImageButton) v;
			item=(MoreItem)v.getTag();
			value=(Integer) applyItem(btn, item);
			ApplicationPreference.setPhotographDelayTime(value);
			if(callback!=null){
				callback.onDelayChanged(value);
			}
			ControlEventLogger.logDelayClick();
			SettingEventLogger.logDelayClick();
			break;
		case R.id.ib_lomo:
			btn=(ImageButton) v;
			item=(MoreItem)v.getTag();
			boolean isEnabled=(Boolean) applyItem(btn, item);
			ApplicationPreference.setLomoEnable(isEnabled);
			if(callback!=null){
				callback.onLomoChanged(isEnabled);
			}
			ControlEventLogger.logLomoClick();
			SettingEventLogger.logLomoClick();
			break;
		case R.id.ib_setting:
			openSettings();
			ControlEventLogger.logSettingClick();
			SettingEventLogger.logSettingClick();
			if(callback!=null){
				callback.onSettingClicked();
			}
			break;
		case R.id.ib_menu_back:
			if(callback!=null){
				callback.onPanelSelected(0);
			}
			break;
		case R.id.ib_camera:
			// Debounce: with lastClickTime at 5000, a click at 5600 gives 600 < 1000 and is
			// dropped, while a click at 6000 is handled and sets lastClickTime to 6000.
			long currentTimeMills=System.currentTimeMillis();
			if(currentTimeMills-lastClickTime<CLICK_INTERVAL){
				break;
			}
			item=(MoreItem)v.getTag();
			btn=(ImageButton) v;
			value=(Integer) applyItem(btn, item);
			ApplicationPreference.setCameraId(value);
			if(callback!=null){
				callback.onCameraIdChanged(value);
			}
			lastClickTime=currentTimeMills;
			ControlEventLogger.logCameraSwitchClick();
			break;
		default:
			break;
		}
	}
	
	private void openSettings(){
		startActivity(new Intent(getActivity(), SettingActivity.class));
	}
	
	/**
	 * Advances the item to its next option, shows that option's icon on the button, and returns
	 * the option's value for the caller to save and send on.
	 */
	private Object applyItem(final ImageButton button,MoreItem item){
		ItemOption option=item.selectNextOption();
		button.setImageResource(option.getIconRes());
		return option.getValue();
	}
}
