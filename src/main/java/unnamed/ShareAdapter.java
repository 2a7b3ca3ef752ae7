/*
 * Adapts a list of share targets into rows with an icon and a label, using the view-holder
 * pattern. A new row is inflated only when the list offers no view to reuse. Each new row gets a
 * ShareViewHolder as its tag so that later calls skip the findViewById lookups, and every call
 * rebinds the icon and label for the position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.ShareActivity;

import java.util.List;

public final class ShareAdapter extends BaseAdapter
{
	private ShareActivity activity;
	private Context context;
	private List<ShareItem> items;
	private LayoutInflater inflater;

	public ShareAdapter(ShareActivity activity, Context context, List<ShareItem> items)
	{
		this.activity = activity;
		this.context = context;
		// The list passed in is kept as is and read on every call.
		this.items = items;
		this.inflater = LayoutInflater.from(this.context);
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
		// Positions serve as ids.
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ShareViewHolder holder;
		if (convertView == null) {
			holder = new ShareViewHolder(this.activity);
			convertView = this.inflater.inflate(R.layout.share_item, null);
			holder.icon = ((ImageView)convertView.findViewById(R.id.share_icon));
			holder.label = ((TextView)convertView.findViewById(R.id.share_label));
			convertView.setTag(holder);
		} else {
			// A reused row already carries the holder set when it was created.
			holder = (ShareViewHolder)convertView.getTag();
		}
		// Both fields are rebound because a reused row still shows its previous item.
		holder.icon.setImageResource(this.items.get(position).icon);
		holder.label.setText(this.items.get(position).label);
		return convertView;
	}
}
