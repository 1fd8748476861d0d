/*
 * One listener class serves several buttons of the transfer screen, chosen by the action code
 * given at construction. Action 0 returns to MainActivity, 1 saves a transfer record and sends a
 * USSD transfer, 2 opens the history, 3 toggles the pin-change form, 4 sends a USSD pin change,
 * and any other value opens the contact picker. Actions that switch screens also finish this
 * activity so it leaves the back stack.
 */
package app.transfer;

import android.content.Intent;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import com.minobex.simple.MainActivity;
import com.minobex.simple.R;
import com.minobex.simple.activities.transferir.HistoryTransferActivity;
import com.minobex.simple.activities.transferir.TransferActivity;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;

import model.Transfer;

import session.ApiSession;

import app.tasks2.DeferredTask;

import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import app.sim.UssdRequest;

public final class TransferClickListener implements View.OnClickListener {

	public final int action;
	public final TransferActivity activity;

	public TransferClickListener(TransferActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (action) {
			case 0:
				activity.startActivity(new Intent(activity, MainActivity.class));
				activity.finish();
				return;
			case 1:
				final var phoneNumber = activity.binding.phoneInput.getText().toString();
				String pinCode = activity.binding.pinInput.getText().toString();
				String amount = activity.binding.amountInput.getText().toString();

				// Only phone and pin are checked: a phone under 8 characters or a pin under 4 is
				// rejected, while an empty amount still passes.
				if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() < 8 || TextUtils.isEmpty(pinCode)
						|| pinCode.length() < 4) {
					Toast.makeText(this.activity, "Hay campos vacíos", Toast.LENGTH_SHORT)
							.show();
					return;
				}

				// Example: phone 12345678, pin 1234 and amount 50 give *234*1*12345678*1234*50#;
				// the amount is inserted as typed, so a comma stays in it.
				String ussdCode = "*234*1*" + phoneNumber + "*" + pinCode + "*" + amount + "#";

				Double value = null;
				try {
					// A comma decimal such as 12,5 becomes 12.5; text that still fails to parse
					// leaves value null.
					value = Double.parseDouble(amount.replace(",", "."));
				} catch (NumberFormatException ignored) {
				}

				// The history record is queued on the repository's executor only when the amount
				// parses, yet the USSD request below is sent either way.
				if (value != null) {
					TransferViewModel viewModel = activity.transferViewModel;
					int simSlot = activity.sessionManager.selectedSimSlot();
					ApiSession repository = viewModel.repository;
					// The record stores the current time in milliseconds and the SIM slot the
					// session manager reports as selected.
					Transfer transfer = new Transfer(phoneNumber, value, simSlot, System.currentTimeMillis());
					((ExecutorService) repository.executor).execute(new DeferredTask(repository, transfer, 0));
				}

				LinkedList<UssdRequest> ussdRequests = new LinkedList<>(Arrays.asList(new UssdRequest(6, ussdCode)));
				// The single request is wrapped in a new session and launched through
				// contactHelper.
				activity.contactHelper.launch(new ApiSession(activity, ussdRequests));

				return;
			case 2:
				activity.startActivity(new Intent(activity, HistoryTransferActivity.class));
				activity.finish();
				return;
			case 3:
				ViewGroup parent = (ViewGroup) activity.binding.newPinContainer.getParent();
				// GONE means the form is closed, so this branch opens it and the else branch
				// reverses the changes.
				if (activity.binding.newPinContainer.getVisibility() == View.GONE) {
					TransitionSet transitionSet = new TransitionSet();
					transitionSet.addTransition(new Fade(Fade.IN));
					transitionSet.addTransition(new Slide(Gravity.START));
					transitionSet.setDuration(300);
					transitionSet.setInterpolator(new DecelerateInterpolator());
					// beginDelayedTransition must run before the visibility changes, otherwise
					// those changes would not be animated.
					TransitionManager.beginDelayedTransition(parent, transitionSet);

					activity.binding.phoneLayout.setVisibility(View.GONE);
					activity.binding.amountLayout.setVisibility(View.GONE);
					activity.binding.newPinContainer.setVisibility(View.VISIBLE);
					activity.binding.newPinLayout.setVisibility(View.VISIBLE);
					activity.binding.pinLayout.setHint("Clave actual");
					activity.binding.pinInfoText.setText(
							"Si no conoce su clave actual debe llamar al 119 o presentarse en una sucursal de ETECSA.");
					activity.binding.pinInfoCard.setVisibility(View.VISIBLE);
					activity.binding.changePinButton.setVisibility(View.VISIBLE);
					activity.binding.transferButton.setVisibility(View.GONE);
					activity.binding.resetToggleIcon
							.setImageResource(R.drawable.ic_close_24);
				} else {
					TransitionSet transitionSet = new TransitionSet();
					transitionSet.addTransition(new Fade(Fade.OUT));
					transitionSet.addTransition(new Slide(Gravity.END));
					// Closing uses a shorter 200 ms accelerating fade and a slide toward the end
					// side.
					transitionSet.setDuration(200);
					transitionSet.setInterpolator(new AccelerateInterpolator());
					TransitionManager.beginDelayedTransition(parent, transitionSet);

					activity.binding.phoneLayout.setVisibility(View.VISIBLE);
					activity.binding.amountLayout.setVisibility(View.VISIBLE);
					activity.binding.newPinContainer.setVisibility(View.GONE);
					activity.binding.pinLayout.setHint("Clave");
					activity.binding.transferButton.setVisibility(View.VISIBLE);
					activity.binding.changePinButton.setVisibility(View.GONE);
					activity.binding.pinInfoCard.setVisibility(View.GONE);
					activity.binding.resetToggleIcon
							.setImageResource(R.drawable.ic_reset_password_24);
				}
				return;
			case 4:
				String currentPassword = activity.binding.pinInput.getText().toString();
				String newPin = activity.binding.newPinInput.getText().toString();

				// Both pins need at least 4 characters; otherwise the same empty-fields toast as
				// action 1 appears.
				if (!TextUtils.isEmpty(currentPassword) && currentPassword.length() >= 4 && !TextUtils.isEmpty(newPin)
						&& newPin.length() >= 4) {
					// Example: current pin 1234 and new pin 5678 give *234*2*1234*5678#.
					String pinChangeCode = "*234*2*" + currentPassword + "*" + newPin + "#";
					LinkedList<UssdRequest> pinChangeRequests = new LinkedList<>(Arrays.asList(new UssdRequest(6, pinChangeCode)));
					activity.contactHelper.launch(new ApiSession(activity, pinChangeRequests));

					return;
				}
				Toast.makeText(activity, "Hay campos vacíos", Toast.LENGTH_SHORT)
						.show();
				return;
			default:
				// Opens the system picker limited to phone-number entries.
				activity.pickContactLauncher
						.launch(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI));
				return;
		}
	}
}
