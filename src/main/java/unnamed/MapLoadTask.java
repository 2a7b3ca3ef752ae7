package unnamed;

import android.os.AsyncTask;

import java.util.ArrayList;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.view.CListMapView;

/**
 * Loads the map page's items and sets the map up with those that have a place, so that each marker's
 * index is its item's; a failure is said in a dialog.
 */
public final class MapLoadTask extends AsyncTask
{
	private CListMapView view;

	public MapLoadTask(CListMapView view)
	{
		this.view = view;
	}

	@Override
	protected final Object doInBackground(Object[] params)
	{
		try
		{
			return AppUtil.loadData(CListMapView.getActivity(view), CListMapView.getRequest(view), "", 1, 0, "");
		}
		catch (Exception e)
		{
			AppUtil.log("MapLoadTask", String.valueOf(e));
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		ListPage data = (ListPage) result;
		if (data == null)
		{
			ActionLauncher.runOnUi(CListMapView.getActivity(view), CListMapView.getActivity(view).getString(R.string.network_error), null);
			return;
		}
		if (!data.status.success)
		{
			ActionLauncher.runOnUi(CListMapView.getActivity(view), data.status.message, data.status);
			return;
		}
		ArrayList<MapItem> located = new ArrayList<MapItem>();
		for (MapItem item : data.mapItems)
			if (item.info.location.latitude.length() > 0 && item.info.location.longitude.length() > 0)
				located.add(item);
		data.mapItems = located;
		CListMapView.setData(view, data);
		CListMapView.getActivity(view).bindData(data.status);
		if (located.size() > 0)
			CListMapView.getUiHandler(view).post(new MapSetupTask(view));
	}
}
