/*
 * Builds a scrollable form page from a ShareResult. The constructor picks where the form comes
 * from: parsed json first, then the intent's "ApiFormShowList" extra, and otherwise a fetch on a
 * new thread behind a progress dialog. showForm then lays out one row per field plus a submit
 * button, or offers a dialog of choices when there is no result or it did not succeed. Each row
 * that carries a value goes into fields, tagged with its field name, so getActionData can read it
 * back through valueOf. Picture and file rows get their values later, in onActivityResult, as the
 * Uri kept in imageUri or fileUri.
 */
package cn.zhui.client2170928.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.zhui.client2170928.BaseActivity;
import cn.zhui.client2170928.R;
import unnamed.ActionData;
import unnamed.ActionDialogClickListener;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionOption;
import unnamed.ActionRefreshCallback;
import unnamed.ActionRowLayout;
import unnamed.ActionSubmitListener;
import unnamed.ActivityResultHandler;
import unnamed.AppUtil;
import unnamed.CameraCaptureClickListener;
import unnamed.CheckBoxLayout;
import unnamed.ClearImageClickListener;
import unnamed.ClearUriClickListener;
import unnamed.EditorActionNoOpListener;
import unnamed.EmailEditorActionNoOpListener;
import unnamed.FileListClickListener;
import unnamed.FormFetchTask;
import unnamed.ImageEntry;
import unnamed.ImageViewClickListener;
import unnamed.InputRowLayout;
import unnamed.KeyValuePair;
import unnamed.NumberEditorActionNoOpListener;
import unnamed.ResourceUtil;
import unnamed.ShareResult;
import unnamed.TextLimitWatcher;
import unnamed.UiCallback;

/**
 * The form page: the fields of a ShareResult and a button that sends their values with its first
 * item. Fields are {"type", "name", "title", "value"}: type "text", "number" or "email" is an input
 * row, "check" a check box, "picture" a photo row, "file" a chosen file, "image" a picture
 * ("image", "sourceId") that opens the image viewer. A form the server refused offers its actions,
 * to fetch it again and to close.
 */
public class ActionView extends ScrollView implements ActivityResultHandler
{
	private final BaseActivity activity;
	private final LinearLayout form;
	/**
	 * Rows whose values are sent, in form order; image fields are never added here, so they send
	 * nothing.
	 */
	private final ArrayList<View> fields = new ArrayList<View>();
	private final ProgressDialog progressDialog;
	/**
	 * Run on a new thread when the page has no form to show, and handed out through getFetchTask.
	 */
	private final Runnable fetchTask;
	/**
	 * Points at the most recent picture row; camera results are drawn into it, and valueOf tells
	 * it apart by identity.
	 */
	private ActionRowLayout actionRow;
	private View uriView;
	/**
	 * Shows the chosen file's name; stays hidden until a file comes back.
	 */
	private TextView imageView;
	private Uri imageUri;
	private Uri fileUri;

	/** The form of the json, else the one the page was started with, else the server's. */
	public ActionView(BaseActivity activity, String json)
	{
		super(activity);
		this.activity = activity;
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.waiting));
		fetchTask = new FormFetchTask(this);
		form = new LinearLayout(activity);
		form.setOrientation(LinearLayout.VERTICAL);
		addView(form);
		// Registered before any row exists so camera and file results from the activity reach
		// onActivityResult.
		activity.setActivityResultHandler(this);
		activity.showContent(this);
		ShareResult result = (ShareResult) activity.getIntent().getSerializableExtra("ApiFormShowList");
		try
		{
			// A non-null json wins over the intent's extra; if it fails to parse, the extra is
			// kept and the error only logged.
			if (json != null)
				result = new ShareResult(json);
		}
		catch (JSONException e)
		{
			AppUtil.log("ActionView", String.valueOf(e));
		}
		if (result != null)
			showForm(result);
		else
		{
			// No form was at hand, so the form is fetched on a new thread to keep it off the UI
			// thread, with the dialog up meanwhile.
			progressDialog.show();
			new Thread(fetchTask).start();
		}
	}

	/** Shows the form, or the choices for a form that did not come (null when it could not be had). */
	public void showForm(ShareResult result)
	{
		// Null stands for a form that could not be had at all; an unsuccessful status is one the
		// server refused.
		if (result == null || !result.status.success)
		{
			UiCallback status = result == null ? new UiCallback() : result.status;
			if (result == null)
				status.message = activity.getString(R.string.network_error);
			// Labels are the status actions, then retry unless noRetry, then close last. With 2
			// actions and retry allowed: 4 labels, retry at index 2 and close at 3; with noRetry:
			// 3 labels, close at 2.
			CharSequence[] labels = new CharSequence[status.actions.size() + (status.noRetry ? 1 : 2)];
			for (int i = 0; i < status.actions.size(); i++)
				labels[i] = status.actions.get(i).title;
			if (!status.noRetry)
				labels[status.actions.size()] = activity.getString(R.string.alert_dialog_retry);
			labels[labels.length - 1] = activity.getString(R.string.dialog_close);
			new AlertDialog.Builder(activity).setTitle(status.message).setItems(labels, new ActionDialogClickListener(this, status, labels)).show();
			return;
		}
		activity.bindData(result.status);
		// Both are cleared so showing a form again drops the old rows and their values.
		form.removeAllViews();
		fields.clear();
		try
		{
			// A parse error stops at the failing field; fields added before it stay, and the
			// submit button is still added.
			JSONArray list = new JSONArray(result.fields);
			for (int i = 0; i < list.length(); i++)
				addField(list.getJSONObject(i));
		}
		catch (JSONException e)
		{
			AppUtil.log("ActionView", String.valueOf(e));
		}
		// Only the first item's title labels the button, though the listener gets the whole
		// result.
		if (result.items.size() > 0)
		{
			Button submit = new Button(activity);
			submit.setText(result.items.get(0).title);
			submit.setOnClickListener(new ActionSubmitListener(this, result));
			form.addView(submit);
		}
		// The refresh action is set only when the result carries data.
		if (result.data.length() > 0)
			activity.setRefreshAction(new ActionRefreshCallback(this, result));
	}

	/**
	 * Unknown or missing types fall through to a plain text row, since optString gives "" for a
	 * missing key.
	 */
	private void addField(JSONObject field)
	{
		String type = field.optString("type");
		String title = field.optString("title");
		View view;
		if (type.equals("check"))
		{
			CheckBoxLayout row = new CheckBoxLayout(this, activity);
			row.checkBox.setText(title);
			// Checked only for exactly "1", the same encoding valueOf sends back.
			row.checkBox.setChecked(field.optString("value").equals("1"));
			view = row;
		}
		else if (type.equals("picture"))
		{
			// A later picture field replaces this reference, so camera results go to the last such
			// row.
			actionRow = new ActionRowLayout(this, activity);
			((TextView) actionRow.findViewById(R.id.ActionTitle)).setText(title);
			actionRow.leftLayout.setOnClickListener(new CameraCaptureClickListener(this));
			actionRow.actionButton.setOnClickListener(new ClearImageClickListener(this));
			view = actionRow;
		}
		else if (type.equals("file"))
		{
			LinearLayout row = new LinearLayout(activity);
			Button choose = new Button(activity);
			choose.setText(title.length() > 0 ? title : activity.getString(R.string.form_choose_file));
			choose.setOnClickListener(new FileListClickListener(this));
			// Pressing the name clears the file's Uri.
			imageView = new TextView(activity);
			imageView.setVisibility(View.GONE);
			imageView.setOnClickListener(new ClearUriClickListener(this));
			row.addView(choose);
			row.addView(imageView);
			// Kept so onActivityResult can hide the choose button once a file is picked.
			uriView = choose;
			view = row;
		}
		else if (type.equals("image"))
		{
			ImageEntry entry = new ImageEntry(field);
			ImageView image = new ImageView(activity);
			// One 96dp size serves both the image request and the square layout.
			int size = ResourceUtil.dipToPx(activity, 96);
			activity.imageLoader.display(activity, AppUtil.getSizedImageUrl(activity, entry.imageUrl, size, size), image, activity.defaultImage, 0, 0, null, 0);
			image.setOnClickListener(new ImageViewClickListener(this, entry));
			form.addView(image, new LinearLayout.LayoutParams(size, size));
			// Returns early: an image field gets no tag and no place in fields.
			return;
		}
		else
		{
			InputRowLayout row = new InputRowLayout(this, activity);
			row.editText.setHint(title);
			if (type.equals("number"))
			{
				row.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
				row.editText.setOnEditorActionListener(new NumberEditorActionNoOpListener(this));
			}
			else if (type.equals("email"))
			{
				row.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
				row.editText.setOnEditorActionListener(new EmailEditorActionNoOpListener(this));
			}
			else
				row.editText.setOnEditorActionListener(new EditorActionNoOpListener(this));
			// The watcher is added before setText, so the starting value passes through it too.
			row.editText.addTextChangedListener(new TextLimitWatcher(this, row));
			row.editText.setText(field.optString("value"));
			view = row;
		}
		// The tag is the key getActionData sends this row's value under; a missing name gives "".
		view.setTag(field.optString("name"));
		fields.add(view);
		form.addView(view);
	}

	/**
	 * Input rows give their text, check boxes "1" or "". Any other row is the picture row
	 * (imageUri) or the file row (fileUri), and gives "" until one arrives.
	 */
	private String valueOf(View field)
	{
		if (field instanceof InputRowLayout)
			return ((InputRowLayout) field).editText.getText().toString();
		if (field instanceof CheckBoxLayout)
			return ((CheckBoxLayout) field).checkBox.isChecked() ? "1" : "";
		Uri uri = field == actionRow ? imageUri : fileUri;
		return uri == null ? "" : uri.toString();
	}

	/** A photo taken (request 1) goes in the picture row, a chosen file (request 3) in the file row. */
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Cancelled or failed results leave the earlier value as it was.
		if (resultCode != Activity.RESULT_OK)
			return;
		if (requestCode == 1)
		{
			// The photo is read from this fixed path and not from data, so the capture request has
			// to write it there.
			File photo = new File(Environment.getExternalStorageDirectory(), "Android/data/" + activity.getPackageName() + "/files/camera.jpg");
			imageUri = Uri.fromFile(photo);
			actionRow.iconView.setImageBitmap(BitmapFactory.decodeFile(photo.getPath()));
			// The button shown now is the one that clears the picture.
			actionRow.actionButton.setVisibility(View.VISIBLE);
		}
		else if (requestCode == 3 && data != null)
		{
			fileUri = data.getData();
			// Shows only the last path segment, followed by a ✕ mark.
			imageView.setText(fileUri.getLastPathSegment() + " ✕");
			imageView.setVisibility(View.VISIBLE);
			uriView.setVisibility(View.GONE);
		}
	}

	public static BaseActivity getActivity(ActionView view)
	{
		return view.activity;
	}

	/** The values the form holds now. */
	public static ActionData getActionData(ActionView view)
	{
		ArrayList<KeyValuePair> values = new ArrayList<KeyValuePair>();
		for (View field : view.fields)
			values.add(new KeyValuePair(view, (String) field.getTag(), view.valueOf(field)));
		return new ActionData(values);
	}

	public static ActionRowLayout getActionRow(ActionView view)
	{
		return view.actionRow;
	}

	/** The chosen file's name, which takes the file away when pressed. */
	public static View getImageView(ActionView view)
	{
		return view.imageView;
	}

	/** The button that chooses a file. */
	public static View getUriView(ActionView view)
	{
		return view.uriView;
	}

	public static Runnable getFetchTask(ActionView view)
	{
		return view.fetchTask;
	}

	public static ProgressDialog getProgressDialog(ActionView view)
	{
		return view.progressDialog;
	}

	/**
	 * A null uri makes valueOf send "" for the picture row.
	 */
	public static void setImageUri(ActionView view, Uri uri)
	{
		view.imageUri = uri;
	}

	/**
	 * A null uri makes valueOf send "" for the file row.
	 */
	public static void setFileUri(ActionView view, Uri uri)
	{
		view.fileUri = uri;
	}

	/** Sends the item with the form's values. */
	public static void submitItem(ActionView view, Activity activity, ActionItem item, ActionOption[] options)
	{
		ActionLauncher.launchWithOptions(activity, item, "", options, null);
	}
}
