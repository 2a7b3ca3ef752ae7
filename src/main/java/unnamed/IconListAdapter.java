package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.main;

import java.util.ArrayList;

/**
 * The last position is a fixed extras entry that opens OptionListActivity; earlier positions show
 * their action items.
 */
public final class IconListAdapter extends BaseAdapter {
	final main activity;
	Context context;
	private ArrayList items;
	private LayoutInflater inflater;
	public IconListAdapter(main activity, Context context, ArrayList items) {
		super();
		this.activity = activity;
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
	}
	
	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public final long getItemId(int pos) {
		return pos;
	}

	@Override
	public final View getView(int pos, View convertView, ViewGroup parent) {
		ActionItem item = (ActionItem) items.get(pos);
		IconHolder holder;
		View view = convertView;
		// Reuses only convert views tagged with an IconHolder; any other view is inflated anew.
		if(view == null || view.getTag() == null || !(view.getTag() instanceof IconHolder)) {
			holder = new IconHolder(this);
			view = inflater.inflate(R.layout.nslv_child_item, null);
			holder.icon = (ImageView) view.findViewById(R.id.IconView);
			holder.label = (TextView) view.findViewById(R.id.LabelView);
			view.setTag(holder);
		} else {
			holder = (IconHolder) view.getTag();
		}
		// The item at the last position is never displayed; that slot always shows the extras icon
		// and label.
		if(pos != items.size() - 1) {
			DisplayMetrics dm = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			
			String url = item.iconUrl;
			String real_img;
			// Exact density match: 0.75, 1, 1.5 and 2 turn 32x32 in the URL into 48, 64, 96 and
			// 128; other densities get 64x64.
			if(dm.density == 0.75) {
				real_img = url.replace("32x32", "48x48");
			} else if(dm.density == 1.0) {
				real_img = url.replace("32x32", "64x64");
			} else if(dm.density == 1.5) {
				real_img = url.replace("32x32", "96x96");
			} else if(dm.density == 2.0) {
				real_img = url.replace("32x32", "128x128");
			} else {
				real_img = url.replace("32x32", "64x64");
			}			
			activity.imageLoader.display(context, AppUtil.getSizedImageUrl(context,real_img,0,0), holder.icon, null, 0, 0, null, 0);
			holder.label.setText(item.title);
			// The listener is set again on every bind because views are recycled.
			view.setOnClickListener(new IconItemClickListener(this, item));
		} else {
			holder.icon.setImageResource(R.drawable.group_custom);
			holder.label.setText(activity.getResources().getString(R.string.mobile_extends));
			view.setOnClickListener(new OptionsClickListener(this));
		}
		return view;
	}
}
