/*
 * Collects a current and a new password and posts them as a change-password request through the
 * base class's post. The new password is kept in a field between submit and onAccepted, because
 * onAccepted only receives the reply JSON. On acceptance it stores that password as the
 * quick-login value and, when the session has an account name, in the saved account list. A
 * subclass can call bind with a null current-password id to drop that field, and submit then sends
 * an empty old password.
 */
package com.lorlaza.wilhoutdbtkc.studentialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.lorlaza.restraineddeformityiocfn.recognisingtatic.PrefsUtils;
import com.lorlaza.wilhoutdbtkc.benefitenter.budgieodule.waspdimpl.AdManager;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AccountListStore;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppConstants;
import com.lorlaza.wilhoutdbtkc.parcelwutil.AppManager;
import com.lorlaza.wilhoutdbtkc.untientity.AccountRecord;
import com.lorlaza.wilhoutdbtkc.untientity.SessionState;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

// Changes the password of an account that has one: current and new password
public class ChangePswDialog extends BaseDialogFragment implements View.OnClickListener {

    private EditText oldEdit;
    private EditText newEdit;
    private Button submitButton;
    private ImageView closeButton;
    /**
     * Set by submit before posting and read by onAccepted; it stays empty until the first submit.
     */
    private String newPassword = "";

    @Override
    public String getLayoutName() {
        return "changepswlog";
    }

    @Override
    public void initView(View view) {
        bind(view, "mfwgt_changepsw_old_et", "mfwgt_changepsw_new_et", "mfwgt_changepsw_submit_btn", "mfwgt_changepsw_close_iv");
    }

    /** oldId null: no current password field (the account has none). */
    protected void bind(View view, String oldId, String newId, String submitId, String closeId) {
        // find is skipped for a null id, so oldEdit stays null and every later use has to check
        // it.
        oldEdit = oldId == null ? null : find(view, oldId);
        newEdit = find(view, newId);
        submitButton = find(view, submitId);
        closeButton = find(view, closeId);
        // Both listeners point at this dialog; onClick tells the two views apart by identity.
        submitButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == submitButton) {
            submit();
        } else if (v == closeButton) {
            dismiss();
        }
    }

    private void submit() {
        // No current password: the server accepts "" only for an account that has none
        String oldPassword = oldEdit == null ? "" : trimmed(oldEdit);
        newPassword = trimmed(newEdit);
        // The empty check on the old password runs only when its field exists, while the new
        // password is checked in both cases.
        if (oldEdit != null && refuseEmpty("dialog_empty_old_password", oldPassword)) {
            return;
        }
        if (refuseEmpty("dialog_empty_new_password", newPassword)) {
            return;
        }
        // Both keys are sent on every request, including when old_password is the empty string.
        Map<String, String> params = new HashMap<>();
        params.put("old_password", oldPassword);
        params.put("new_password", newPassword);
        post(AdManager.TYPE_CHANGE_PASSWORD, params);
    }

    /**
     * The next quick login and the saved account list (offered by the switch dialog) use the new
     * password.
     */
    @Override
    protected void onAccepted(JSONObject reply) {
        PrefsUtils.put(activity, AppConstants.pswFastKey, newPassword);
        // A null session or an empty account name skips the saved-account update, so only the
        // quick-login value changes.
        SessionState.AccountDetails settings = AppManager.getInstance().getSessionDetails();
        if (settings != null && !TextUtils.isEmpty(settings.getAccountName())) {
            // A fresh record is built from the session's user id and account name plus the new
            // password, and the whole record goes to AccountListStore.saveAccount.
            AccountRecord account = new AccountRecord();
            account.setUserId(settings.getUserId());
            account.setAccountName(settings.getAccountName());
            account.setPassword(newPassword);
            AccountListStore.saveAccount(activity, account);
        }
        toast("dialog_password_changed");
        dismiss();
    }
}
