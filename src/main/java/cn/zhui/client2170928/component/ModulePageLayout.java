/*
 * Builds a scrolling page of server-described modules. The constructor adds an empty vertical
 * container, then either renders the JSON it was given or registers itself as the activity's load
 * action. onUpdate starts a thread whose run fetches the page; handleMessage gets the result
 * through the Handler, binds the status and calls showModules. showModules turns each "modules"
 * entry into a ModuleConfig plus MenuItems, and createModule picks a view by kind. Gallery kinds
 * start player threads in one ThreadGroup that onDestroy interrupts.
 */
package cn.zhui.client2170928.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.zhui.client2170928.BaseActivity;
import cn.zhui.client2170928.R;
import unnamed.ActionItem;
import unnamed.AppUtil;
import unnamed.DestroyAction;
import unnamed.FramedImageItemAltView;
import unnamed.FramedImageItemView;
import unnamed.GalleryAutoPlayRunnable;
import unnamed.GalleryAutoScrollRunnable;
import unnamed.GalleryLayout;
import unnamed.GalleryModuleView;
import unnamed.GallerySelectionListener;
import unnamed.GridModuleLayout;
import unnamed.HttpUtil;
import unnamed.ImageLoader;
import unnamed.ItemClickListener;
import unnamed.ItemListAdapter;
import unnamed.ListModuleLayout;
import unnamed.ListModuleView;
import unnamed.LoadAction;
import unnamed.MenuItem;
import unnamed.ModuleConfig;
import unnamed.ModuleDetailClickListener;
import unnamed.ModuleGridAdapter;
import unnamed.ModuleItemClickListener;
import unnamed.ModuleMoreClickListener;
import unnamed.ModuleOpenClickListener;
import unnamed.ModulePlayClickListener;
import unnamed.ModuleShareClickListener;
import unnamed.PlainTextItemAltView;
import unnamed.PlainTextItemView;
import unnamed.SearchBarView;
import unnamed.SearchClickListener;
import unnamed.ServerConfig;
import unnamed.SizedModuleContentView;
import unnamed.StyledTextItemView;
import unnamed.UiCallback;

/**
 * The module page (page kind 1): the server's modules one under another. Module kinds: 1 gallery
 * with dots, 2 gallery strip, 3 image grid, 4 and 5 lists, 6 styled text cells, 7 and 8 plain
 * text cells, 9 and 10 image cells, 11 a layout the server names, 12 search header.
 */
public class ModulePageLayout extends ScrollView implements LoadAction, Runnable, Handler.Callback, DestroyAction
{
	private BaseActivity activity;
	private LinearLayout modules;
	private ColorScheme colorScheme;
	/**
	 * Bound to the looper of the thread that builds the layout, with this as callback, so messages
	 * sent from the fetch thread are handled in handleMessage on that thread.
	 */
	private Handler handler = new Handler(this);
	/**
	 * Every gallery player thread is created in this group, so one interrupt in onDestroy reaches
	 * all of them.
	 */
	private ThreadGroup galleryPlayers = new ThreadGroup("galleryPlayers");

	/** The page's colours for rows, dividers, cells and text. */
	public static final class ColorScheme
	{
		public int evenRowColor;
		public int oddRowColor;
		public int altEvenRowColor;
		public int altOddRowColor;
		public int dividerColor;
		public int highlightDividerColor;
		public int cellColor;
		public int highlightCellColor;
		public int textColor;
		public int lightTextColor;

		/**
		 * Reads every colour from resources once per page; helpers share that one scheme through
		 * getColorScheme.
		 */
		ColorScheme(Context context)
		{
			evenRowColor = context.getResources().getColor(R.color.module_row_even);
			oddRowColor = context.getResources().getColor(R.color.module_row_odd);
			altEvenRowColor = context.getResources().getColor(R.color.module_row_alt_even);
			altOddRowColor = context.getResources().getColor(R.color.module_row_alt_odd);
			dividerColor = context.getResources().getColor(R.color.module_divider);
			highlightDividerColor = context.getResources().getColor(R.color.module_divider_highlight);
			cellColor = context.getResources().getColor(R.color.module_cell);
			highlightCellColor = context.getResources().getColor(R.color.module_cell_highlight);
			textColor = context.getResources().getColor(R.color.module_text);
			lightTextColor = context.getResources().getColor(R.color.module_text_light);
		}
	}

	/** Shows the page's data when given, else loads it when the host asks. */
	public ModulePageLayout(BaseActivity activity, String json)
	{
		super(activity);
		this.activity = activity;
		colorScheme = new ColorScheme(activity);
		modules = new LinearLayout(activity);
		modules.setOrientation(LinearLayout.VERTICAL);
		addView(modules);
		// The page becomes the activity's content and its destroy hook before any data is shown,
		// so galleries started by showModules are covered by onDestroy.
		activity.showContent(this);
		activity.setDestroyAction(this);
		// With JSON the modules render at once; without it the page stays empty and is registered
		// as the activity's load action, whose onUpdate starts the fetch.
		if (json != null)
			showModules(json);
		else
			activity.setLoadAction(this);
	}

	public static Activity getHostActivity(ModulePageLayout layout)
	{
		return layout.activity;
	}

	public static ImageLoader getImageLoader(ModulePageLayout layout)
	{
		return layout.activity.imageLoader;
	}

	public static Bitmap getDefaultImage(ModulePageLayout layout)
	{
		return layout.activity.defaultImage;
	}

	public static ColorScheme getColorScheme(ModulePageLayout layout)
	{
		return layout.colorScheme;
	}

	public static int getPageWidth(ModulePageLayout layout)
	{
		return layout.activity.screenWidth;
	}

	public static int getContentWidth(ModulePageLayout layout)
	{
		// Screen width minus this scroll view's horizontal padding; for example, 720 with 10 px
		// each side gives 700, which createCell divides among the columns.
		return layout.activity.screenWidth - layout.getPaddingLeft() - layout.getPaddingRight();
	}

	/** Gives a row its item style's background (style 0 none) and answers its text colour (light on style 9's dark rows). */
	public static int applyItemStyle(ModulePageLayout layout, View view, int itemStyle)
	{
		// Any non-zero style gets the listitem_normal background, but only style 9 switches to the
		// light text colour; for example, style 3 returns textColor.
		view.setBackgroundColor(itemStyle == 0 ? Color.TRANSPARENT : view.getResources().getColor(R.color.listitem_normal));
		return itemStyle == 9 ? layout.colorScheme.lightTextColor : layout.colorScheme.textColor;
	}

	/** The page is gone: its galleries stop playing. */
	public void onDestroy()
	{
		// Interrupting the group signals every player thread still in it; how each one stops is up
		// to its runnable.
		galleryPlayers.interrupt();
	}

	public void onUpdate()
	{
		// Each call starts a new thread running run, keeping the network request off the thread
		// that owns the handler.
		new Thread(this).start();
	}

	/** Loads the action's modules; an action made from a UrlRequest (a search) has no id and names its page's URL. */
	public void run()
	{
		ActionItem item = activity.actionItem;
		// An empty actionId means sourceId already holds the path; otherwise the module Page path
		// is built from the action's params. In both cases the server URL and common params are
		// added below.
		String path = item.actionId.length() == 0 ? item.sourceId : "/module/Page." + ServerConfig.extension + "?" + item.toParamString();
		try
		{
			// Message 1 carries the raw response text for handleMessage to parse.
			handler.obtainMessage(1, HttpUtil.request(activity, ServerConfig.getServerUrl(activity, path) + ServerConfig.getCommonParams(activity), 1, true, false)).sendToTarget();
		}
		catch (Exception e)
		{
			AppUtil.log("ModulePageLayout", String.valueOf(e));
			// Message 0 carries the localized network error text, which handleMessage shows
			// unchanged.
			handler.obtainMessage(0, activity.getString(R.string.network_error)).sendToTarget();
		}
	}

	public boolean handleMessage(Message msg)
	{
		try
		{
			// A what of 0 skips parsing, so the error string itself is toasted; a parsed reply
			// without success toasts the status message instead.
			UiCallback status = msg.what == 0 ? null : UiCallback.parse((String) msg.obj);
			if (status != null && status.success)
			{
				// The status is bound before rendering; rendering failures are logged inside
				// showModules, not here.
				activity.bindData(status);
				showModules((String) msg.obj);
			}
			else
				Toast.makeText(activity, status == null ? (String) msg.obj : status.message, Toast.LENGTH_LONG).show();
		}
		catch (Exception e)
		{
			AppUtil.log("ModulePageLayout", String.valueOf(e));
		}
		// Reports the message as handled even when handling threw.
		return true;
	}

	private void showModules(String json)
	{
		// Clears earlier modules so a reload replaces the page instead of appending to it.
		modules.removeAllViews();
		try
		{
			// A missing "modules" array throws and leaves the page empty. A failure partway
			// through keeps the modules already added; "items" is optional per module.
			JSONArray list = new JSONObject(json).getJSONArray("modules");
			for (int i = 0; i < list.length(); i++)
			{
				ModuleConfig config = new ModuleConfig(list.getJSONObject(i));
				ArrayList<MenuItem> items = new ArrayList<MenuItem>();
				JSONArray data = list.getJSONObject(i).optJSONArray("items");
				for (int j = 0; data != null && j < data.length(); j++)
					items.add(new MenuItem(data.getJSONObject(j)));
				// createModule falls through to a rows container for every kind not in its switch,
				// so each config yields a view.
				View module = createModule(config, items);
				if (module != null)
					modules.addView(module);
			}
		}
		catch (Exception e)
		{
			AppUtil.log("ModulePageLayout", String.valueOf(e));
		}
	}

	private View createModule(ModuleConfig config, ArrayList<MenuItem> items)
	{
		Context context = getContext();
		switch (config.kind)
		{
		// Kind 1: one indicator dot per item, selection changes go to GallerySelectionListener
		// with the gallery, and an auto-play thread joins galleryPlayers.
		case 1:
			GalleryModuleView gallery = new GalleryModuleView(this, context);
			gallery.gallery.setAdapter(new ModuleGridAdapter(this, context, items, config.displayMode, config));
			gallery.gallery.setOnItemClickListener(new ModuleItemClickListener(this, items));
			gallery.gallery.setOnItemSelectedListener(new GallerySelectionListener(this, gallery));
			gallery.pageIndicator.setPageCount(items.size());
			new Thread(galleryPlayers, new GalleryAutoPlayRunnable(this, gallery, items)).start();
			return gallery;
		case 2:
			GalleryLayout strip = new GalleryLayout(this, context);
			strip.gallery.setAdapter(new ModuleGridAdapter(this, context, items, config.displayMode, config));
			strip.gallery.setOnItemClickListener(new ModuleItemClickListener(this, items));
			// The strip's auto-scroll thread also joins galleryPlayers, so onDestroy reaches it
			// too.
			new Thread(galleryPlayers, new GalleryAutoScrollRunnable(this, strip, items, config)).start();
			return strip;
		case 3:
			GridModuleLayout grid = new GridModuleLayout(this, context);
			// Math.max keeps a zero or negative column count at one column.
			grid.gridView.setNumColumns(Math.max(1, config.columns));
			grid.gridView.setAdapter(new ModuleGridAdapter(this, context, items, config.displayMode, config));
			grid.gridView.setOnItemClickListener(new ModuleItemClickListener(this, items));
			return grid;
		case 4:
			ListModuleLayout list = new ListModuleLayout(this, context);
			// Kind 4 sets no item-click listener here; kind 5 below adds ItemClickListener.
			list.listView.setAdapter(new ItemListAdapter(this, context, items, config));
			return list;
		case 5:
			ListModuleView listModule = new ListModuleView(this, context);
			listModule.listView.setAdapter(new ItemListAdapter(this, context, items, config));
			listModule.listView.setOnItemClickListener(new ItemClickListener(this, items));
			return listModule;
		case 11:
			return new SizedModuleContentView(this, context, config.layout);
		case 12:
			SearchBarView search = new SearchBarView(this, context);
			// The search header shows the module title and sends taps on it, along with the module
			// config, to SearchClickListener.
			search.titleView.setText(config.title);
			search.titleView.setOnClickListener(new SearchClickListener(this, search, config));
			return search;
		}
		// The cell kinds: rows of the module's columns.
		LinearLayout rows = new LinearLayout(context);
		rows.setOrientation(LinearLayout.VERTICAL);
		LinearLayout row = null;
		for (int i = 0; i < items.size(); i++)
		{
			// A new row starts every `columns` items; for example, 5 items with 2 columns give
			// rows of 2, 2 and 1, and 0 columns puts each item on its own row.
			if (i % Math.max(1, config.columns) == 0)
			{
				row = new LinearLayout(context);
				rows.addView(row);
			}
			// createCell returns null for kinds it doesn't build, so those cells are skipped and
			// the module ends as empty rows.
			View cell = createCell(config, items.get(i), i == 0);
			if (cell != null)
				row.addView(cell);
		}
		return rows;
	}

	/** A cell of a cell module; a module's first styled cell is highlighted. */
	private View createCell(ModuleConfig config, MenuItem item, boolean first)
	{
		Context context = getContext();
		// Cell width is the content width split by columns, using integer division; for example,
		// 700 / 3 = 233 px. Image cells use it for both sides.
		int size = getContentWidth(this) / Math.max(1, config.columns);
		switch (config.kind)
		{
		case 6:
			StyledTextItemView styled = new StyledTextItemView(this, context, config, first);
			// Titles are parsed as HTML, so markup in the server's text shows styled.
			styled.textView.setText(Html.fromHtml(item.title));
			styled.setOnClickListener(new ModuleDetailClickListener(this, item));
			return styled;
		case 7:
			PlainTextItemView plain = new PlainTextItemView(this, context);
			plain.textView.setText(Html.fromHtml(item.title));
			plain.setOnClickListener(new ModuleMoreClickListener(this, item));
			return plain;
		case 8:
			PlainTextItemAltView plainAlt = new PlainTextItemAltView(this, context);
			plainAlt.textView.setText(Html.fromHtml(item.title));
			plainAlt.setOnClickListener(new ModuleOpenClickListener(this, item));
			return plainAlt;
		case 9:
			FramedImageItemView image = new FramedImageItemView(this, context);
			showImage(image.imageView, item, size);
			image.setOnClickListener(new ModulePlayClickListener(this, item));
			return image;
		case 10:
			FramedImageItemAltView imageAlt = new FramedImageItemAltView(this, context);
			showImage(imageAlt.imageView, item, size);
			imageAlt.setOnClickListener(new ModuleShareClickListener(this, item));
			return imageAlt;
		}
		return null;
	}

	/** Image cells are square, a column wide. */
	private void showImage(FrameImageView view, MenuItem item, int size)
	{
		// The view must already have layout params, since they are changed in place rather than
		// replaced.
		view.getLayoutParams().width = size;
		view.getLayoutParams().height = size;
		// Asks for an image URL sized to the cell in both directions and passes the activity's
		// default bitmap along to the loader.
		activity.imageLoader.display(getContext(), AppUtil.getSizedImageUrl(getContext(), item.imageUrl, size, size), view, activity.defaultImage, 0, 0, null, 0);
	}
}
