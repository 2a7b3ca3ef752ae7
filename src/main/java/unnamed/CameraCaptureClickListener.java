package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import cn.zhui.client2170928.MyApplication;
import cn.zhui.client2170928.R;
import cn.zhui.client2170928.view.ActionView;

import java.io.File;
import java.io.IOException;

/**
 * Camera capture into camera.jpg under the app's external files folder; requires mounted storage.
 */
public final class CameraCaptureClickListener implements View.OnClickListener {
	private ActionView actionView;
	public CameraCaptureClickListener(ActionView v) {
		actionView = v;
	}
	
	@Override
	public final void onClick(View v) {
		String ext_storage_status = Environment.getExternalStorageState();
		if(ext_storage_status.equals(Environment.MEDIA_MOUNTED)) {
        	// The path is <external storage>/Android/data/<package>/files/camera.jpg, so each
        	// capture overwrites the last one.
        	String capture_file_path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + ActionView.getActivity(actionView).getPackageName() + "/files/camera.jpg";
        	File capture_file = new File(capture_file_path);
            try {
                if (!capture_file.exists()){
                	capture_file.getParentFile().mkdirs();
                	capture_file.createNewFile();
                }
            } catch (IOException e) {
            	// A failure to create the file is logged only in debug mode; the capture intent is
            	// sent anyway.
            	if(MyApplication.context.getString(R.string.debug_mode).equals("1")) {
            		Log.e("AppDebug","Could not create file.", e);
            	}
            }
            AppUtil.log("AppDebug",capture_file_path);
            Uri output_uri = Uri.fromFile(capture_file);
            Intent capture_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            capture_intent.putExtra(MediaStore.EXTRA_OUTPUT, output_uri);
            ActionView.getActivity(actionView).startActivityForResult(capture_intent, 1);
        } else {
        	// Any state other than "mounted", read-only included, shows that state in an alert.
        	AlertDialog sd = new AlertDialog.Builder(ActionView.getActivity(actionView)).setMessage(ActionView.getActivity(actionView).getString(R.string.external_storage_unusable) + ext_storage_status).setCancelable(true).create();
        	sd.show();
        }
	}
}
