/*
 * List adapter for the image viewer's action row, where each entry is an ActionItem and getView
 * reuses a ViewHolder-tagged row when it can. actionType 100 shows a link back to the main screen
 * and 105 a load-picture entry, each with its own click listener that reaches the activity or
 * context through this adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2170928.ImageViewerActivity;
import cn.zhui.client2170928.R;

import java.util.ArrayList;

public final class ImageViewerAdapter extends BaseAdapter {

	/**
	 * Package-visible so the click listeners can reach the activity and context.
	 */
	final ImageViewerActivity activity;
	Context context;
	private LayoutInflater inflater;
	private ArrayList items;
	
	public ImageViewerAdapter(ImageViewerActivity activity, Context context, ArrayList items){
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as IDs.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		View view = null;
		// A recycled view is reused only if it carries a ViewHolder tag; otherwise a new row is
		// inflated and tagged.
		if (convertView==null || convertView.getTag()==null || !(convertView.getTag() instanceof ViewHolder)){
			holder = new ViewHolder(this);
			view = inflater.inflate(R.layout.byteshareitem, null);
			holder.image = (ImageView)view.findViewById(R.id.photo);
			holder.text = (TextView)view.findViewById(R.id.text);
			view.setTag(holder);
		}else {
			holder = (ViewHolder)(convertView.getTag());
			view = convertView;
		}
		// Types other than 100 and 105 keep whatever image, text and listener the recycled row
		// had, or none for a fresh row.
		switch (((ActionItem)items.get(position)).actionType){
		case 100:
			holder.image.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.image_like));
			holder.text.setText(activity.getResources().getString(R.string.visithome));
			view.setOnClickListener(new MainLaunchClickListener(this));
			break;
		case 105:
			holder.image.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.image_share));
			holder.text.setText(activity.getResources().getString(R.string.loadpic));
			view.setOnClickListener(new ImageLoadClickListener(this));
			break;
		}
		return view;
	}

}
