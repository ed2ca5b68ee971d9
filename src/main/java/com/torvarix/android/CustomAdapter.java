/*
 * Supplies list rows that each pair an icon with a label taken from two parallel arrays, and
 * reports a row tap to the Context the adapter was built with. getView inflates a new row on every
 * call and fills it from the arrays at that position. It forwards clicks by casting the context to
 * CustomListItemListner.
 */
package com.torvarix.android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class CustomAdapter extends BaseAdapter {
	CustomListItemListner customListItemListner;
	Context context;
	private int[] iconList;
	private String[] textList;
	
	public CustomAdapter(Context context, int[] icons, String[] text) {
		this.context = context;
		iconList = icons;
		textList = text;
	}
	
	public interface CustomListItemListner {
		public void onCustomListViewClick(int clickPositon);
	}

	@Override
	public int getCount() {
		// The row count follows the text array, so the icon array must be at least as long.
		return textList.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself as a boxed Integer, not the row's data.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder = new Holder();
		View singleRowItem;
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		singleRowItem = layoutInflater.inflate(
				R.layout.util_custom_listview_item, null);
		holder.imgView = (ImageView) singleRowItem
				.findViewById(R.id.custom_lv_icon);
		holder.textView = (TextView) singleRowItem
				.findViewById(R.id.custom_lv_text);

		holder.imgView.setBackgroundResource(iconList[position]);
		holder.textView.setText(textList[position]);
		// The context must implement CustomListItemListner, or this throws ClassCastException when
		// the first row is drawn.
		customListItemListner=(CustomListItemListner) context;
		singleRowItem.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				System.out.println("Brain ListView click : "+position);
				customListItemListner.onCustomListViewClick(position);
			}
		});
		return singleRowItem;
	}

	class Holder {
		ImageView imgView;
		TextView textView;
	}

}
