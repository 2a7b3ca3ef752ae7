/*
 * Backs the list of a CListFullView with the view's own item list and total. While fewer items are
 * held than the total, one extra row follows them. That row's subviews switch by the view's
 * expanded flag between a summary with a load-more label and a loading indicator. Every other row
 * shows an item's title and text in the platform's two-line layout.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2170928.BaseActivity;
import cn.zhui.client2170928.R;
import cn.zhui.client2170928.view.CListFullView;

import java.util.ArrayList;

/** Rows of a full list page: its entries' titles and texts, then, while entries are left out, the row that shows them all. */
public final class FullListAdapter extends BaseAdapter
{
	private CListFullView view;
	private BaseActivity activity;
	private ArrayList items;

	public FullListAdapter(CListFullView view, BaseActivity activity)
	{
		this.view = view;
		this.activity = activity;
		items = CListFullView.getItems(view);
	}

	public final int getCount()
	{
		// E.g. 5 items of a total of 12 give 6 rows; 12 of 12 give 12 rows with no extra one.
		return items.size() < CListFullView.getTotal(view) ? items.size() + 1 : items.size();
	}

	public final Object getItem(int position)
	{
		return position < items.size() ? items.get(position) : null;
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final int getViewTypeCount()
	{
		return 2;
	}

	public final int getItemViewType(int position)
	{
		// Two view types keep the list from handing the extra row's view to an item row, or the
		// reverse.
		return position < items.size() ? 0 : 1;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// position equals items.size() only for the extra row, which getCount adds only while
		// items fall short of the total.
		if (position == items.size())
		{
			if (convertView == null)
			{
				convertView = View.inflate(activity, R.layout.list_full_more, null);
				// The click listener is attached only at inflation; recycled extra rows keep it.
				convertView.setOnClickListener(new ShowFullViewClickListener(new ListHolder(view)));
			}
			boolean expanded = CListFullView.isExpanded(view);
			TextView summary = (TextView) convertView.findViewById(R.id.SummaryView);
			// The summary counts held items against the total, e.g. 5 and 12.
			summary.setText(activity.getString(R.string.full_list_summary, items.size(), CListFullView.getTotal(view)));
			summary.setVisibility(expanded ? View.VISIBLE : View.GONE);
			convertView.findViewById(R.id.LoadMoreView).setVisibility(expanded ? View.VISIBLE : View.GONE);
			convertView.findViewById(R.id.LoadingView).setVisibility(expanded ? View.GONE : View.VISIBLE);
			return convertView;
		}
		if (convertView == null)
			convertView = View.inflate(activity, android.R.layout.simple_list_item_2, null);
		// The list is raw, so each item is cast to MapItem here.
		MapItem item = (MapItem) items.get(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(item.title);
		((TextView) convertView.findViewById(android.R.id.text2)).setText(item.text);
		return convertView;
	}
}
