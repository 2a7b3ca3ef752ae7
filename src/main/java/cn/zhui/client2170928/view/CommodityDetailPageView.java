/*
 * Holds the state and views of a commodity detail screen without being a View itself: the layout
 * is inflated with no parent and handed out through getRootLayout. loadPage shows a progress
 * dialog and runs CommodityHtmlLoader on a new thread against a request built from the server URL
 * and the action's sourceId. The result comes back through setUI, which posts a
 * CommodityDetailBinder to the main thread, or through showResult, which offers choices in a
 * dialog. The volatile loading flag is shared between the loader thread and the UI thread, and the
 * static getters and setters let the loader, binder and listeners reach the page's fields.
 */
package cn.zhui.client2170928.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2170928.BaseActivity;
import cn.zhui.client2170928.R;
import unnamed.ActionItem;
import unnamed.ChoiceDialogListener;
import unnamed.CommodityDetail;
import unnamed.CommodityDetailBinder;
import unnamed.CommodityHtmlLoader;
import unnamed.CommodityRefreshCallback;
import unnamed.CommodityResult;
import unnamed.CommodityUpdateCallback;
import unnamed.ServerConfig;
import unnamed.UiCallback;
import unnamed.UrlRequest;

/**
 * The commodity detail page of the page's action (its sourceId names the commodity): loaded from
 * the server one load at a time, then bound into its layout, which the page shows.
 */
public class CommodityDetailPageView
{
	private final BaseActivity activity;
	private final View rootLayout;
	/**
	 * Tied to the main looper rather than the constructing thread, so posts run on the UI thread
	 * whichever thread calls setUI.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ProgressDialog progressDialog;
	private final CommodityHtmlLoader htmlLoader;
	private final UrlRequest info;
	/**
	 * Volatile because the loader thread and the UI thread both read and write it; setUI and
	 * showResult only clear it, and only setLoading can set it.
	 */
	private volatile boolean loading;
	/**
	 * Starts as an empty result, so getModel returns an object before the first load; setHtml
	 * replaces it.
	 */
	private CommodityResult model = new CommodityResult();
	private ActionItem productAction;
	private ActionItem shopAction;
	private ActionItem extraAction;
	private ActionItem promoAction;
	/**
	 * Null until setPictures or setThumbnails is called.
	 */
	private String[] pictures;
	private ArrayList thumbnails;

	public CommodityDetailPageView(BaseActivity activity)
	{
		this.activity = activity;
		// Inflated with no parent; whatever shows the page attaches it through getRootLayout.
		rootLayout = View.inflate(activity, R.layout.commodity_detail, null);
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.waiting));
		htmlLoader = new CommodityHtmlLoader(this);
		// Built once, so every load, first or repeated, asks for the same URL: the server URL with
		// the /commodity/Detail path, ServerConfig.extension and a trailing "?", with id set to
		// the action's sourceId.
		info = new UrlRequest(ServerConfig.getServerUrl(activity, "/commodity/Detail." + ServerConfig.extension + "?"));
		info.id = activity.actionItem.sourceId;
		// The activity's refresh action and load action both lead back to this page.
		activity.setRefreshAction(new CommodityRefreshCallback(this));
		activity.setLoadAction(new CommodityUpdateCallback(this));
	}

	/** Binds the loaded commodity on the UI thread; the next load may start. */
	public void setUI(Activity activity, CommodityDetail detail)
	{
		// Binding is only queued here, and loading is cleared at once, before the binder has run
		// on the UI thread.
		handler.post(new CommodityDetailBinder(this, detail, activity));
		loading = false;
	}

	/** Shows a page the server did not give: its actions, a retry unless it is final, and cancel. */
	public void showResult(Activity activity, UiCallback result)
	{
		// The flag is cleared and the progress dialog closed before the choices appear, so the
		// page is free to load again before one is picked.
		loading = false;
		progressDialog.dismiss();
		// One slot for each action, then retry and cancel, or only cancel when noRetry is set: two
		// actions give four labels [a0, a1, retry, cancel], or three [a0, a1, cancel] with
		// noRetry.
		CharSequence[] labels = new CharSequence[result.actions.size() + (result.noRetry ? 1 : 2)];
		for (int i = 0; i < result.actions.size(); i++)
			labels[i] = result.actions.get(i).title;
		if (!result.noRetry)
			labels[result.actions.size()] = activity.getString(R.string.alert_dialog_retry);
		// Cancel always fills the last slot, whatever the count.
		labels[labels.length - 1] = activity.getString(R.string.Cancel);
		new AlertDialog.Builder(activity).setTitle(result.message).setItems(labels, new ChoiceDialogListener(this, result, activity, labels)).show();
	}

	public static void loadPage(CommodityDetailPageView view, Activity activity)
	{
		// The dialog is shown before the loader thread starts; within this class only showResult
		// dismisses it, and loadPage leaves the loading flag as it is.
		view.progressDialog.show();
		// Each call starts a new thread that runs the one CommodityHtmlLoader the page keeps.
		new Thread(view.htmlLoader).start();
	}

	public static BaseActivity getActivity(CommodityDetailPageView view)
	{
		return view.activity;
	}

	public static BaseActivity getBaseActivity(CommodityDetailPageView view)
	{
		return view.activity;
	}

	public static ProgressDialog getProgressDialog(CommodityDetailPageView view)
	{
		return view.progressDialog;
	}

	public static Runnable getHtmlLoader(CommodityDetailPageView view)
	{
		return view.htmlLoader;
	}

	/** Loads the page again. */
	public static Runnable getLoadMoreTask(CommodityDetailPageView view)
	{
		// Returns the same object as getHtmlLoader, which works from the same request.
		return view.htmlLoader;
	}

	public static Handler getHandler(CommodityDetailPageView view)
	{
		return view.handler;
	}

	public static boolean isLoading(CommodityDetailPageView view)
	{
		return view.loading;
	}

	public static void setLoading(CommodityDetailPageView view, boolean loading)
	{
		view.loading = loading;
	}

	public static UrlRequest getInfo(CommodityDetailPageView view)
	{
		return view.info;
	}

	/** Keeps the page the server answered. */
	public static void setHtml(CommodityDetailPageView view, CommodityResult model)
	{
		view.model = model;
	}

	public static CommodityResult getModel(CommodityDetailPageView view)
	{
		return view.model;
	}

	/** What the share button shares: the page's action. */
	public static ActionItem getShareAction(CommodityDetailPageView view)
	{
		return view.activity.actionItem;
	}

	public static ActionItem getProductAction(CommodityDetailPageView view)
	{
		return view.productAction;
	}

	public static void setProductAction(CommodityDetailPageView view, ActionItem action)
	{
		view.productAction = action;
	}

	public static ActionItem getShopAction(CommodityDetailPageView view)
	{
		return view.shopAction;
	}

	public static void setShopAction(CommodityDetailPageView view, ActionItem action)
	{
		view.shopAction = action;
	}

	public static ActionItem getExtraAction(CommodityDetailPageView view)
	{
		return view.extraAction;
	}

	public static void setExtraAction(CommodityDetailPageView view, ActionItem action)
	{
		view.extraAction = action;
	}

	public static ActionItem getPromoAction(CommodityDetailPageView view)
	{
		return view.promoAction;
	}

	public static void setPromoAction(CommodityDetailPageView view, ActionItem action)
	{
		view.promoAction = action;
	}

	public static String[] getPictures(CommodityDetailPageView view)
	{
		return view.pictures;
	}

	public static void setPictures(CommodityDetailPageView view, String[] pictures)
	{
		view.pictures = pictures;
	}

	public static ArrayList getThumbnails(CommodityDetailPageView view)
	{
		return view.thumbnails;
	}

	public static void setThumbnails(CommodityDetailPageView view, ArrayList thumbnails)
	{
		view.thumbnails = thumbnails;
	}

	public static View getRootLayout(CommodityDetailPageView view)
	{
		return view.rootLayout;
	}

	private static View find(CommodityDetailPageView view, int id)
	{
		// The getters below look their view up in the root layout on every call, with nothing
		// cached; a cast throws if the view under that id is of another type.
		return view.rootLayout.findViewById(id);
	}

	public static ImageView getPictureView(CommodityDetailPageView view)
	{
		return (ImageView) find(view, R.id.commodity_picture);
	}

	public static TextView getTitleText(CommodityDetailPageView view)
	{
		return (TextView) find(view, R.id.commodity_title);
	}

	public static TextView getSubtitleText(CommodityDetailPageView view)
	{
		return (TextView) find(view, R.id.commodity_subtitle);
	}

	public static TextView getPriceText(CommodityDetailPageView view)
	{
		return (TextView) find(view, R.id.commodity_price);
	}

	public static TextView getOriginalPriceText(CommodityDetailPageView view)
	{
		return (TextView) find(view, R.id.commodity_original_price);
	}

	public static TextView getDiscountText(CommodityDetailPageView view)
	{
		return (TextView) find(view, R.id.commodity_discount);
	}

	public static TextView getSalesText(CommodityDetailPageView view)
	{
		return (TextView) find(view, R.id.commodity_sales);
	}

	public static TextView getNoteText(CommodityDetailPageView view)
	{
		return (TextView) find(view, R.id.commodity_note);
	}

	public static View getProductButton(CommodityDetailPageView view)
	{
		return find(view, R.id.commodity_button);
	}

	public static TextView getProductButtonText(CommodityDetailPageView view)
	{
		return (TextView) find(view, R.id.commodity_button_text);
	}

	public static View getExtraButton(CommodityDetailPageView view)
	{
		return find(view, R.id.commodity_extra_button);
	}

	public static TextView getExtraButtonText(CommodityDetailPageView view)
	{
		return (TextView) find(view, R.id.commodity_extra_button_text);
	}

	public static View getShopLayout(CommodityDetailPageView view)
	{
		return find(view, R.id.commodity_shop);
	}

	public static TextView getShopNameText(CommodityDetailPageView view)
	{
		return (TextView) find(view, R.id.commodity_shop_name);
	}

	public static TextView getShopInfoText(CommodityDetailPageView view)
	{
		return (TextView) find(view, R.id.commodity_shop_info);
	}

	public static TextView getShopDetailText(CommodityDetailPageView view)
	{
		return (TextView) find(view, R.id.commodity_shop_detail);
	}

	public static View getPromoLayout(CommodityDetailPageView view)
	{
		return find(view, R.id.commodity_promo);
	}

	public static View getPromoContainer(CommodityDetailPageView view)
	{
		return find(view, R.id.commodity_promo_container);
	}

	public static ImageView getPromoImage(CommodityDetailPageView view)
	{
		return (ImageView) find(view, R.id.commodity_promo_image);
	}

	public static TextView getPromoText(CommodityDetailPageView view)
	{
		return (TextView) find(view, R.id.commodity_promo_text);
	}

	public static ImageView getPromoIcon(CommodityDetailPageView view)
	{
		return (ImageView) find(view, R.id.commodity_promo_icon);
	}

	public static View getThumbnailLayout(CommodityDetailPageView view)
	{
		return find(view, R.id.commodity_thumbs);
	}

	public static Gallery getThumbnailGallery(CommodityDetailPageView view)
	{
		return (Gallery) find(view, R.id.commodity_gallery);
	}

	public static ImageView getShareButton(CommodityDetailPageView view)
	{
		return (ImageView) find(view, R.id.commodity_share);
	}
}
