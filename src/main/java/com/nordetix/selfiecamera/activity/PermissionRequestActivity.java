/*
 * Asks for storage-read and camera permissions and moves on to SplashActivity once both are
 * granted. Every request uses one request code, and results go through handlePermissionResult.
 * That method either starts the splash screen and finishes, or shows a prompt whose button asks
 * again or opens settings. While awaitingSettings is true, onResume asks again once.
 */
package com.nordetix.selfiecamera.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.nordetix.kik.R;

public class PermissionRequestActivity extends FragmentActivity {

	/**
	 * One code for all requests, so onRequestPermissionsResult can ignore results that belong to
	 * other requests.
	 */
	private final int requestCode = 100;
	boolean awaitingSettings = false;
	/**
	 * The order matters: the result handler reads index 0 as storage and index 1 as camera.
	 */
	String permissions[] = { Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.CAMERA };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_permission_request);
		//first request
		requestPermissionsFor(permissions);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(awaitingSettings) {
			// The flag is reset after asking again, so later resumes do not trigger another
			// request.
			requestPermissionsFor(permissions);
			awaitingSettings = false;
		}
	}

	protected void requestPermissionsFor(String[] requestedPermissions) {
		ActivityCompat.requestPermissions(this,
				requestedPermissions, requestCode);
	}

	@SuppressLint("NewApi")
	protected void handlePermissionResult(String[] requestedPermissions,
			int[] grantResults) {

		// Both results must be granted; their indexes follow the order of the permissions array.
		if(grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
			startActivity(new Intent(this, SplashActivity.class));
			finish();
			return;
		}
		
		// An empty array means the request was interrupted, so no prompt is shown.
		if(requestedPermissions.length == 0)
			return;
		
		// denied without a rationale to show, i.e. "don't ask again" was chosen
		boolean storageBlocked = !shouldShowRequestPermissionRationale(requestedPermissions[0])
				&& grantResults[0] != PackageManager.PERMISSION_GRANTED;
		// Same test as for storage, applied to the camera permission.
		boolean cameraBlocked = !shouldShowRequestPermissionRationale(requestedPermissions[1])
				&& grantResults[1] != PackageManager.PERMISSION_GRANTED;
		
		// If either permission is blocked, the system will not show its dialog again, so the user
		// is sent to settings. Otherwise the allow prompt lets them request again.
		if (storageBlocked || cameraBlocked) {
			// if disabled, show the open setting
			showSettingsPrompt();
		} else {
			showAllowPrompt();
		}
	}

	@SuppressLint("NewApi")
	private void showSettingsPrompt() {
		findViewById(R.id.permission_layout).setVisibility(View.VISIBLE);
		TextView tvRequest = findViewById(R.id.tv_request);
		tvRequest.setOnClickListener(new OpenSettingsListener(this));
		tvRequest.setText(R.string.str_open_permission_setting);
	}

	@SuppressLint("NewApi")
	private void showAllowPrompt() {
		findViewById(R.id.permission_layout).setVisibility(View.VISIBLE);
		TextView tvRequest = findViewById(R.id.tv_request);
		tvRequest.setOnClickListener(new RequestPermissionListener(this));
		tvRequest.setText(R.string.str_access_allow);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only results for this activity's request code are handled.
		if (requestCode == this.requestCode) {
			handlePermissionResult(permissions, grantResults);
		}
	}

}
