/*
 * Confirmation dialog for leaving the app. initView finds the cancel button, the confirm button
 * and the message text view by resource name. It sets the message from a string resource and
 * registers this dialog as the click listener for both buttons. onClick then either dismisses the
 * dialog or ends the activity and the process.
 */
package com.lorlaza.wilhoutdbtkc.studentialog;

import android.os.Process;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.DeviceUtils;
import com.lorlaza.splutterchimneys.CacheStore;
import com.lorlaza.splutterchimneys.ConfigStore4;
import com.lorlaza.splutterchimneys.Inventory;
import com.lorlaza.splutterchimneys.MeasureTracker;
import com.lorlaza.splutterchimneys.Metrics;

import java.util.ArrayList;

public class ExitDialog extends BaseDialogFragment implements View.OnClickListener{
	
	@Override
	public String getLayoutName() {
		return "seducementlog";
	}
	
	/**
	 * Looked up in initView; onClick compares the clicked view against these by identity, so they
	 * must be set before any click arrives.
	 */
	private Button cancelButton;
	private Button confirmButton;

	@Override
	public void onClick(View v) {
		if(v == cancelButton){
			dismiss();
			CacheStore.getInstance().computeBucket(Integer.valueOf(216454), 6.430058E06f, Integer.valueOf(2403210), 5.224508E06);
		} else if(v == confirmButton){
			// finish closes the activity first, then System.exit(0) ends the process; any
			// Throwable raised along the way is logged with its message instead of propagating.
			try {
				activity.finish();
				System.exit(0);
				Metrics.getInstance().getKeys("gingerbreadloosens", 8.602905E06f, 3760453, 6542981);
				Process.killProcess(Process.myPid());
				ConfigStore4.getInstance().computeRatio(new ArrayList<String>(), "abilitiespoles", 1925233, "crumbshonest");
			} catch (Throwable e) {
				Log.i("xwpxoomdmerror", e.getMessage());
				Inventory.getInstance().newLookup();
			}
		}
	}

	@Override
	public void initView(View view) {
		// Views and the message string are resolved by name through DeviceUtils.getResourceId, so
		// the layout must contain ids with exactly these names.
		cancelButton = view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_exit_cancel_btn"));
		ConfigStore4.getInstance().measureRatio(1956433L, 8351735L);
		confirmButton = view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_exit_confirm_btn"));
		((TextView) view.findViewById(DeviceUtils.getResourceId(activity, "id", "mfwgt_exit_message_tv"))).setText(activity.getString(DeviceUtils.getResourceId(activity, "string", "dyvlgsoerfzauqbicpnt")));
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		MeasureTracker.getInstance().deriveRatio("complexpaddles", 1146089L);
	}
}
