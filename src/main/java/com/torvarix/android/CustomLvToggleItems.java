/*
 * Supplies list rows that each show a named switch and restore its on state from a parallel list.
 * Every later change is passed to the Context as a position and a checked value. getView inflates
 * a fresh row on each call and casts the context to CustomLvToggleListner.
 */
package com.torvarix.android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomLvToggleItems extends BaseAdapter {
	Context context;
	private String[] switchNames;
	private CustomLvToggleListner customLvToggleListner;
	private ArrayList<Boolean> switchStates;

	public CustomLvToggleItems(Context context, String[] switchNames,
			ArrayList<Boolean> switchStates) {
		this.context = context;
		this.switchNames = switchNames;
		this.switchStates=switchStates;
	}

	public interface CustomLvToggleListner {
		public void onItemToggle(int id, boolean isChecked);
	}

	@Override
	public int getCount() {
		// switchStates must have at least as many entries as switchNames, since getView reads it
		// at each position.
		return switchNames.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View singleRowItem;
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		singleRowItem = layoutInflater.inflate(R.layout.util_toggle_item,
				null);
		// The context must implement CustomLvToggleListner, otherwise this throws
		// ClassCastException.
		customLvToggleListner=(CustomLvToggleListner) context;
		TextView switchText= (TextView) singleRowItem.findViewById(R.id.custom_toggle_text);
		switchText.setText(switchNames[position]);
		
		Switch switchBtn= (Switch) singleRowItem.findViewById(R.id.custom_toggle_button);
		// toggle flips the inflated switch's state, and because the listener is attached
		// afterwards, restoring a saved on state does not reach onItemToggle.
		if (switchStates.get(position)){
			switchBtn.toggle();
		}
		
		switchBtn.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// Both branches report the same way, so the listener receives the position and
					// the new state whether the switch was turned on or off.
					if(isChecked){
					customLvToggleListner.onItemToggle(position, isChecked);
				}
				else{
					customLvToggleListner.onItemToggle(position, isChecked);
				}
				
			}
		});
		return singleRowItem;
	}

}
