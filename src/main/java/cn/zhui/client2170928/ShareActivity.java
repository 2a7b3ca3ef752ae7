/*
 * Builds the share screen from the launching intent: it reads the action item and the title, image
 * URL and description extras, and shows the title. It then lists four share targets through
 * ShareAdapter and sends taps to ShareItemClickListener. The progress dialog, sharing flag, share
 * result and Handler are held here and reached through static accessors. Outside objects can
 * therefore drive a share and report back through showMessage.
 */
package cn.zhui.client2170928;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ShareAdapter;
import unnamed.ShareDialogClickListener;
import unnamed.ShareItem;
import unnamed.ShareItemClickListener;
import unnamed.ShareResult;

/**
 * Shares an item ("ActionItem", "Title", "ImageURL", "Description") to a target the user picks;
 * targets 1 and 2 are WeChat's.
 */
public class ShareActivity extends Activity
{
	private ActionItem actionItem;
	private String title;
	private String imageUrl;
	private String description;
	private final ArrayList<ShareItem> shareItems = new ArrayList<ShareItem>();
	/**
	 * Created while onCreate's thread builds the activity, so runnables posted through getHandler
	 * run on that thread's looper.
	 */
	private final Handler handler = new Handler();
	private ProgressDialog progressDialog;
	/**
	 * Volatile, so a value set on one thread is seen by another without locking; it is read and
	 * set through isSharing and setSharing.
	 */
	private volatile boolean sharing;
	private ShareResult shareResult;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share);
		Intent intent = getIntent();
		// Null when the intent carries no ActionItem extra; getActionItem hands back whatever was
		// stored.
		actionItem = (ActionItem) intent.getSerializableExtra("ActionItem");
		title = extra(intent, "Title");
		imageUrl = extra(intent, "ImageURL");
		description = extra(intent, "Description");
		((TextView) findViewById(R.id.share_title)).setText(title);
		// Each target gets an icon, a label and an id, 1 to 4 in list order, which is also the
		// order shown on screen.
		shareItems.add(new ShareItem(this, R.drawable.share_wechat, getString(R.string.share_wechat), 1));
		shareItems.add(new ShareItem(this, R.drawable.share_moments, getString(R.string.share_moments), 2));
		shareItems.add(new ShareItem(this, R.drawable.share_weibo, getString(R.string.share_weibo), 3));
		shareItems.add(new ShareItem(this, R.drawable.share_qq, getString(R.string.share_qq), 4));
		ListView list = (ListView) findViewById(R.id.share_list);
		list.setAdapter(new ShareAdapter(this, this, shareItems));
		list.setOnItemClickListener(new ShareItemClickListener(this));
	}

	/**
	 * Missing string extras become "", so the title view and the getters never see null.
	 */
	private static String extra(Intent intent, String name)
	{
		String value = intent.getStringExtra(name);
		return value == null ? "" : value;
	}

	/** Tells the user something, once the share's progress is gone. */
	public static void showMessage(ShareActivity activity, Context context, String message)
	{
		// Dismisses the progress dialog first, but only if one was set and is showing. The alert
		// is then built on the given context, not necessarily on the activity.
		if (activity.progressDialog != null && activity.progressDialog.isShowing())
			activity.progressDialog.dismiss();
		new AlertDialog.Builder(context).setIcon(R.drawable.ic_dialog_alert).setTitle(R.string.other_tips).setMessage(message)
				.setPositiveButton(R.string.ok, new ShareDialogClickListener(activity)).show();
	}

	public static ArrayList<ShareItem> getShareItems(ShareActivity activity)
	{
		return activity.shareItems;
	}

	public static ProgressDialog getProgressDialog(ShareActivity activity)
	{
		return activity.progressDialog;
	}

	public static void setProgressDialog(ShareActivity activity, ProgressDialog dialog)
	{
		activity.progressDialog = dialog;
	}

	public static boolean isSharing(ShareActivity activity)
	{
		return activity.sharing;
	}

	public static void setSharing(ShareActivity activity, boolean sharing)
	{
		activity.sharing = sharing;
	}

	public static ActionItem getActionItem(ShareActivity activity)
	{
		return activity.actionItem;
	}

	public static String getShareTitle(ShareActivity activity)
	{
		return activity.title;
	}

	public static String getImageUrl(ShareActivity activity)
	{
		return activity.imageUrl;
	}

	public static String getDescription(ShareActivity activity)
	{
		return activity.description;
	}

	public static ShareResult getShareResult(ShareActivity activity)
	{
		return activity.shareResult;
	}

	public static void setShareResult(ShareActivity activity, ShareResult result)
	{
		activity.shareResult = result;
	}

	public static Handler getHandler(ShareActivity activity)
	{
		return activity.handler;
	}
}
