/*
 * Adapts the activity's payment list into rows that show a logo and a label, and each row handles
 * its own clicks. The adapter keeps a reference to the activity's payList, not a copy. Each logo
 * drawable is looked up by a name built from the item's code.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2170928.PaylistActivity;
import cn.zhui.client2170928.R;

import java.util.ArrayList;

public final class PaylistAdapter extends BaseAdapter
{
	final PaylistActivity activity;
	/**
	 * Shared with PaylistItemClickListener, which reads the tapped item's code from it.
	 */
	ArrayList items;
	Context context;
	private LayoutInflater inflater;

	public PaylistAdapter(PaylistActivity activity, Context context)
	{
		this.activity = activity;
		this.items = activity.payList;
		this.context = context;
		this.inflater = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final Object getItem(int position)
	{
		return this.items.get(position);
	}

	public final long getItemId(int position)
	{
		// The position doubles as the row id.
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// A fresh row is inflated on each call; convertView is not reused.
		View itemView = this.inflater.inflate(R.layout.paylist_item, null);
		ImageView logoView = (ImageView)itemView.findViewById(R.id.item_image);
		TextView labelView = (TextView)itemView.findViewById(R.id.paylist_label);
		// Example: an item with code 2 shows drawable paylogo_2; getIdentifier returns 0 when no
		// drawable has that name.
		logoView.setImageResource(this.activity.getResources().getIdentifier("paylogo_" + ((PayItem)this.items.get(position)).code, "drawable", this.activity.getPackageName()));
		labelView.setText(((PayItem)this.items.get(position)).label);
		// The listener captures the position so the click looks up the same item.
		itemView.setOnClickListener(new PaylistItemClickListener(this, position));
		return itemView;
	}
}
