/*
 * List adapter that binds MenuItem entries to grid_text_item rows. The constructor fixes the icon
 * size from the config. getView inflates a row and its ItemViewHolder once, applying the item
 * style, text colour and divider at that point. On every bind it sets the row stripe, icon, texts
 * and fresh touch and click listeners for that position and item. ItemTouchListener reads config
 * and pageLayout back from this adapter to restore row colours.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.component.ModulePageLayout;

import java.util.ArrayList;

public final class ItemListAdapter extends BaseAdapter
{
	/**
	 * Read by ItemTouchListener, together with config.
	 */
	final ModulePageLayout pageLayout;
	ModuleConfig config;
	private int imageSize;
	Context context;
	private ArrayList items;
	private LayoutInflater inflater;

	public ItemListAdapter(ModulePageLayout pageLayout, Context context, ArrayList items, ModuleConfig config)
	{
		this.pageLayout = pageLayout;
		this.items = items;
		this.context = context;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.config = config;
		// Icon edge in pixels comes from the size mode: 1 gives 32dp, 2 gives 64dp, and 3 or any
		// other value gives 96dp.
		switch (config.imageSizeMode)
		{
		case 1:
			this.imageSize = ResourceUtil.dipToPx(this.context, 32.0F);
			break;
		case 3:
			this.imageSize = ResourceUtil.dipToPx(this.context, 96.0F);
			break;
		case 2:
			this.imageSize = ResourceUtil.dipToPx(this.context, 64.0F);
			break;
		default:
			this.imageSize = ResourceUtil.dipToPx(this.context, 96.0F);
		}
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final Object getItem(int i)
	{
		return this.items.get(i);
	}

	public final long getItemId(int i)
	{
		// The position doubles as the item id.
		return i;
	}

	public final View getView(int pos, View convertView, ViewGroup parent)
	{
		MenuItem item = (MenuItem)this.items.get(pos);
		ItemViewHolder viewHolder;

		// A recycled view that has no holder tag is treated as new and inflated again.
		if ((convertView == null) || (convertView.getTag() == null))
		{
			convertView = inflater.inflate(R.layout.grid_text_item, null);
			viewHolder = new ItemViewHolder(this);

			viewHolder.title = ((TextView)convertView.findViewById(R.id.grid_item_text_item_title));
			viewHolder.icon = ((ImageView)convertView.findViewById(R.id.grid_item_text_item_icon));
			viewHolder.date = ((TextView)convertView.findViewById(R.id.grid_item_text_item_date));
			viewHolder.detail = ((TextView)convertView.findViewById(R.id.grid_item_text_item_detig));
			// applyItemStyle styles the row and returns a text colour, which is used for the
			// title, detail and date alike.
			int textColor = ModulePageLayout.applyItemStyle(pageLayout, convertView, config.itemStyle);

			viewHolder.title.setTextColor(textColor);
			viewHolder.detail.setTextColor(textColor);
			viewHolder.date.setTextColor(textColor);
			// Divider style 0 leaves the top line as the layout has it. Style 1 uses the highlight
			// divider colour, and any other value uses the plain divider colour.
			if (config.dividerStyle != 0)
			{
				viewHolder.topLine = convertView.findViewById(R.id.grid_item_text_item_top);
				viewHolder.topLine.setVisibility(View.VISIBLE);
				if (config.dividerStyle == 1)
					viewHolder.topLine.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).highlightDividerColor);
				else
					viewHolder.topLine.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).dividerColor);
			}

			// The holder is tagged only after setup, so any row that carries a tag is fully built.
			convertView.setTag(viewHolder);
		}
		else
			viewHolder = (ItemViewHolder)convertView.getTag();
		// Styles 8 and 9 stripe rows by position parity, each with its own even and odd
		// colours. The colour is chosen from the position on every bind, as rows are reused.
		if (config.itemStyle > 7)
			if (config.itemStyle == 8)
			{
				if (pos % 2 == 0)
					convertView.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).evenRowColor);
				else
					convertView.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).oddRowColor);
			}
			else if (config.itemStyle == 9)
				if (pos % 2 == 0)
					convertView.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).altEvenRowColor);
				else
					convertView.setBackgroundColor(ModulePageLayout.getColorScheme(pageLayout).altOddRowColor);

		// The bottom line is hidden on every bind.
		convertView.findViewById(R.id.grid_item_text_item_bottom).setVisibility(View.GONE);

		// An empty imageUrl hides the icon. Otherwise the icon is sized to imageSize square and
		// loaded from a URL sized to match, with the page's default image passed along.
		if (!item.imageUrl.equals(""))
		{
			viewHolder.icon.setVisibility(View.VISIBLE);
			viewHolder.icon.getLayoutParams().width = imageSize;
			viewHolder.icon.getLayoutParams().height = imageSize;
			ModulePageLayout.getImageLoader(pageLayout).display(context, AppUtil.getSizedImageUrl(context, item.imageUrl, imageSize, imageSize), viewHolder.icon, ModulePageLayout.getDefaultImage(pageLayout), 0, 0, null, 0);
		}
		else
			viewHolder.icon.setVisibility(View.GONE);

		viewHolder.title.setVisibility(View.VISIBLE);
		viewHolder.title.setText(Html.fromHtml(item.title));

		if ((item.detail != null) && (!item.detail.equals("")))
		{
			// With a detail line the title keeps at least one line. Without one it keeps at least
			// two.
			viewHolder.title.setMinLines(1);
			viewHolder.detail.setText(Html.fromHtml(item.detail));
			viewHolder.detail.setVisibility(View.VISIBLE);
		}
		else
		{
			viewHolder.title.setMinLines(2);
			viewHolder.detail.setVisibility(View.GONE);
		}
		if ((item.date != null) && (!item.date.equals("")))
		{
			viewHolder.date.setText(Html.fromHtml(item.date));
			viewHolder.date.setVisibility(View.VISIBLE);
		}
		else
		{
			viewHolder.date.setVisibility(View.GONE);
		}

		convertView.setClickable(true);
		// New listeners are set on each bind, so a recycled row reports its current position and
		// item.
		convertView.setOnTouchListener(new ItemTouchListener(this, pos));
		convertView.setOnClickListener(new ItemViewClickListener(this, item));
		return convertView;
	}
}
