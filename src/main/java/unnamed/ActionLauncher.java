/*
 * Routes an ActionItem to the work it names: taskFlag and actionType choose between starting a
 * background task, opening an in-app screen, handing an intent to another app, or sharing through
 * WeChat. The public entry points funnel into dispatch, except that launchWithOptions sends type 4
 * to a ModuleHost thread behind a cancelable spinner dialog. showActionChooser lists several items
 * in a dialog whose clicks go to ActionChooserClickListener, while loadItem and fetchData start
 * their own tasks. The shared main-thread handler lets runOnUi post result dialogs from any
 * thread.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import cn.zhui.client2170928.BaseActivity;
import cn.zhui.client2170928.ImageViewerActivity;
import cn.zhui.client2170928.MyApplication;
import cn.zhui.client2170928.PaylistActivity;
import cn.zhui.client2170928.R;

import com.google.zxing.client.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public final class ActionLauncher {
	/**
	 * Bound to the main looper so runnables posted from worker threads run on the UI thread.
	 */
	static Handler handler=new Handler(Looper.getMainLooper());
	
	/**
	 * fromtype selects how a built intent is started: 0 uses startActivity, 1 uses
	 * startActivityForResult with request code 60234, and any other value builds the intent but
	 * starts nothing. mparam is appended to the item's actionParam only for in-app screens.
	 */
	private static void dispatch(Context context, ActionItem actionItem, String mparam, int fromtype, DialogRequest dialogrequest ) {
        // A positive taskFlag takes priority over actionType, so such items go to ActionTask
        // whatever their type.
        if (actionItem.taskFlag > 0) {new ActionTask(context, actionItem, null, mparam, fromtype, dialogrequest, null, null).execute(); return;}

		Intent intent = null;
		// inApp decides which extras and flags are added after the switch; intents for other apps
		// get only InnerItem and the numeric flag set.
		boolean inApp = false;
		switch(actionItem.actionType){
			// Types 1 to 3 are served by tasks and return without building an intent; type 3
			// starts paging at 0.
			case 1:
				new ListActionTask(context, actionItem, null, mparam, fromtype, dialogrequest, null, null).execute();
				return;

			case 2:
				new ContentActionTask(context, actionItem, null, mparam, fromtype, dialogrequest, null, null).execute();
				return;

			case 3:
				new PagedActionTask(context, actionItem, null, mparam, 0, fromtype, dialogrequest, null, null).execute();
				return;

			case 10:
				intent = new Intent(context, BaseActivity.class);
				inApp = true;
				break;
				
			case 11:
				inApp = true;
				intent = new Intent(context, ImageViewerActivity.class);
				break;

			case 14:
				// open the installed package's launcher activity, else fall back to BaseActivity
				String packageName = actionItem.actionParam.replace("&PackageID=", "");
                Intent intent2 = new Intent(Intent.ACTION_MAIN, null);
                intent2.addCategory(Intent.CATEGORY_LAUNCHER);
                AppUtil.log("CheckNewService", packageName);
                String activityName = "";
                // Lists the device's launcher activities and takes the first whose package
                // matches; activityName stays empty when the package has none, which leads to the
                // BaseActivity fallback.
                List<ResolveInfo> localList = context.getPackageManager().queryIntentActivities(intent2, 0);
                for (int j = 0; j < localList.size(); j++) {
                    AppUtil.log("CheckNewService", localList.get(j).activityInfo.packageName);
                    if (localList.get(j).activityInfo.packageName.equals(packageName)) {
                        activityName = localList.get(j).activityInfo.name;
                        break;
                    }
                }
                if (activityName.equals("")) {
                    intent = new Intent(context, BaseActivity.class);
                    inApp=true;
                } else {
                    intent = new Intent();
                    intent.setClassName(packageName, activityName);
                    inApp = false;
                }
                break;
                
			case 15:
                intent = new Intent(context, PaylistActivity.class);
                Bundle localBundle = new Bundle();
                localBundle.putSerializable("ActionItem", actionItem);
                intent.putExtras(localBundle);
				inApp = true;
				break;

			// Type 16, like any type not listed, leaves intent null, so nothing is started.
			case 16:
				break;
			
			case 100:
				intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + actionItem.sourceId));
				break;
			// Both types open sourceId as a URI with ACTION_VIEW, letting the system pick the
			// handler.
			case 101:
			case 102:
				intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(actionItem.sourceId));
				break;
			case 103:
				inApp = true;
				intent = new Intent(context, CaptureActivity.class);
				Bundle localBundle2 = new Bundle();
				localBundle2.putSerializable("ActionItem", actionItem);
				intent.putExtras(localBundle2);
				break;
			case 104:
			case 105:
				// The missing-app message is shown only when the API object exists and reports
				// WeChat absent; when wxApi is null the share task still runs.
				if (MyApplication.wxApi!=null && !MyApplication.wxApi.isWXAppInstalled())	
				{
					// Casts context to Activity, so types 104 and 105 need an Activity context.
					runOnUi((Activity)context, context.getString(R.string.NO_INSTALL_WX), null);
					return;
				}
				// The last argument is true for type 105 and false for 104, the only difference
				// between the two share types here.
				new WeChatShareTask(actionItem.imageSource,actionItem.sourceId,actionItem.description,actionItem.title,actionItem.actionType==105).execute();
				return;

			default:
				break;
		}
		if (intent != null) {
			// Every started intent carries the dialog request, even when it is null.
			intent.putExtra("InnerItem", dialogrequest);
			if (inApp) {
				// A copy is extended so the caller's item keeps its own actionParam; e.g.
				// actionParam "a=1" with mparam "&b=2" gives the copy "a=1&b=2", while the
				// ActionParam extra below keeps "a=1".
				ActionItem localActionItem = actionItem.copy();
				localActionItem.actionParam = (actionItem.actionParam + mparam);
				intent.putExtra("ActionItem", localActionItem);
				intent.putExtra("ZID", actionItem.zid);
				intent.putExtra("ActionID",actionItem.actionId);
				intent.putExtra("SourceID",actionItem.sourceId);
				intent.putExtra("ActionParam", actionItem.actionParam);
				// Without keepHistory the screen is not kept on the back stack once the user
				// leaves it.
				if (!actionItem.keepHistory) {
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				}
			} else
			{
				intent.setFlags(10239);
			}

			// fromtype 1 casts context to Activity, so that mode needs an Activity context.
			if (fromtype == 0)
				context.startActivity(intent);
			else if (fromtype == 1)
				((Activity)context).startActivityForResult(intent, 60234);
		}
	}

	/**
	 * Delegates with empty params and no options, so the item takes the for-result path unless it
	 * is type 4.
	 */
	public static int launch(Activity activity, ActionItem actionItem, DialogRequest innerDialogRequest) {
		return launchWithOptions(activity, actionItem, "", null, innerDialogRequest);
	}

	/**
	 * Uses fromtype 0, so any Context works for intent launches; the result is always 0.
	 */
	public static int launchInContext(Context context, ActionItem actionItem, DialogRequest dialogrequest) {
		dispatch(context, actionItem, "", 0, dialogrequest);
		return 0;
	}
	
	public static int launchWithOptions(Activity activity, ActionItem actionItem, String params, ActionOption[] aoptions, DialogRequest innerDialogRequest) {
        // Type 4 is handled only here; through launchInContext it reaches dispatch's default
        // branch and nothing starts unless taskFlag is positive.
        if (actionItem.actionType != 4){ 
        	dispatch(activity, actionItem, params, 1, innerDialogRequest); 
        }
        else {
            ProgressDialog localProgressDialog = new ProgressDialog(activity);
            localProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            localProgressDialog.setMessage(activity.getString(R.string.waiting));
            // Back or an outside touch cancels the spinner; the dialog is handed to ModuleHost so
            // its thread can close it.
            localProgressDialog.setCancelable(true);
            localProgressDialog.setCanceledOnTouchOutside(true);
            localProgressDialog.show();
            new ModuleHost(aoptions, activity, actionItem, params, innerDialogRequest, localProgressDialog).start();
        }
		return 0;
	}

    public static void showActionChooser(Activity activity, ArrayList actionItems, DialogRequest dialogRequest)
    {
        // One extra slot holds Cancel at the end, so with three items the dialog shows four rows
        // and index 3 is Cancel.
        CharSequence[] csitems = new CharSequence[actionItems.size() + 1];
        for (int i = 0; i < actionItems.size(); i++)
            csitems[i] = ((ActionItem)actionItems.get(i)).title;

        csitems[csitems.length - 1] = activity.getString(R.string.Cancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.action_chooser));
        builder.setItems(csitems, new ActionChooserClickListener(csitems, activity, actionItems, dialogRequest));
        // Any exception from showing the dialog is swallowed, and the call then shows nothing.
        try
        {
           builder.create().show();
        } catch (Exception e){
        	
        }
       }

	public static void loadItem(Activity activity, long keyID) {
		LoadItemTask loadItemTask = new LoadItemTask(activity);
		loadItemTask.execute(keyID);
	}

	public static void fetchData(Activity activity, String strsqlkey, String strapirequrl) {
		FetchDataTask fetchDataTask = new FetchDataTask(activity);
		// Arguments go URL first, then the SQL key, the reverse of this method's parameter order.
		fetchDataTask.execute(strapirequrl, strsqlkey);
	}

	/**
	 * Callable from worker threads because the dialog is built in a runnable posted to the
	 * main-thread handler; the WeChat case passes a null callback.
	 */
	static void runOnUi(Activity context, String mesg, UiCallback uicallback)
    {
       handler.post(new ResultDialogRunnable(uicallback, context, mesg));
    }

}
