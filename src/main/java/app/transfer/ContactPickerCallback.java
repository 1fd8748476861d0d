/*
 * Handles the contact picker result for the transfer screen and also supplies the activity's SIM
 * manager. On RESULT_OK with data, it reads the picked contact's name and number, puts the number
 * into the phone field and shows the name as that field's helper text.
 */
package app.transfer;

import android.content.Intent;

import com.minobex.simple.activities.transferir.TransferActivity;

import contacts.ContactUtils;

import app.results.ActivityResultData;
import result.OnCompleteListener;

import app.util.SimSupplier;

public final class ContactPickerCallback implements SimSupplier, OnCompleteListener {
    public final TransferActivity activity;

    public ContactPickerCallback(TransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object result) {
        final var activityResult = (ActivityResultData) result;

        // A cancelled pick, or a result without an Intent, leaves both fields unchanged.
        if (activityResult.resultCode == android.app.Activity.RESULT_OK) {
            final Intent intent = activityResult.data;
            if (intent != null) {
                final var contactData = ContactUtils.readContact(activity, intent.getData());
                String contactName = (String) contactData.first;
                final String phoneNumber = (String) contactData.second;

                activity.binding.phoneInput.setText(phoneNumber);
                activity.binding.phoneLayout.setHelperText(contactName);
            }
        }
    }

    @Override
    public Object get() {
        return activity.simManager;
    }
}
