/*
 * Dispatches the store login screen's clicks by action code. Codes 0 to 2 open another screen and
 * finish this one, and 3 switches the credential field between phone and email entry. Code 4 reads
 * the form and enqueues a LoginTask. Any other code logs out through the view model. The
 * activity's emailMode flag is shared state: code 3 flips it, and code 4 reads it to decide
 * whether to append the mail domain.
 */
package app.tienda.login;

import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;

import com.minobex.simple.MainActivity;
import com.minobex.simple.R;
import com.minobex.simple.ServicelApp;
import com.minobex.simple.activities.tienda.login.LoginTiendaActivity;
import com.minobex.simple.activities.tienda.moviles.ServMovilesActivity;
import com.minobex.simple.activities.tienda.moviles.TiendaRecargaActivity;
import com.google.android.material.textfield.TextInputEditText;

import app.account.LoginTask;
import app.common.ApiClient;
import app.consumption.ActionHandler;

public final class LoginTiendaClickListener implements View.OnClickListener {

    public final int action;
    public final LoginTiendaActivity activity;

    public LoginTiendaClickListener(LoginTiendaActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.startActivity(new Intent(activity, MainActivity.class));
                // finish() takes the login screen off the back stack, so Back from the new screen
                // does not return here.
                activity.finish();
                break;
            case 1:
                activity.startActivity(new Intent(activity, ServMovilesActivity.class));
                activity.finish();
                break;
            case 2:
                activity.startActivity(new Intent(activity, TiendaRecargaActivity.class));
                activity.finish();
                break;
            case 3:
                // setFilters does not shorten text that is already there, so both branches empty
                // the field. Otherwise, for example, a 20-character address would stay in a field
                // limited to 8 phone digits.
                if (activity.emailMode) {
                    // -> Modo Teléfono
                    activity.binding.inputLayout.setEndIconDrawable(R.drawable.ic_mail_24);
                    // Phone mode drops the email suffix and leaves the prefix as it is; email mode
                    // below clears the prefix.
                    activity.binding.inputLayout.setSuffixText(null);
                    ((TextInputEditText) activity.binding.separatorView).setInputType(InputType.TYPE_CLASS_PHONE);
                    ((TextInputEditText) activity.binding.separatorView).setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                    ((TextInputEditText) activity.binding.separatorView).setText("");
                    activity.emailMode = false;
                } else {
                    // -> Modo Correo
                    activity.binding.inputLayout.setEndIconDrawable(R.drawable.ic_phone);
                    activity.binding.inputLayout.setPrefixText(null);
                    activity.binding.inputLayout.setSuffixText(activity.getString(R.string.suffix_email));
                    ((TextInputEditText) activity.binding.separatorView).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    ((TextInputEditText) activity.binding.separatorView).setFilters(new InputFilter[]{new InputFilter.LengthFilter(60)});
                    ((TextInputEditText) activity.binding.separatorView).setText("");
                    activity.emailMode = true;
                }
                break;
            case 4:
                // The phone or address is trimmed but the password is read as typed, so spaces in
                // a password count as characters.
                String phone = ((TextInputEditText) activity.binding.separatorView).getText().toString().trim();
                String password = activity.binding.inputEdit.getText().toString();
                boolean remember = ((CheckBox) activity.binding.checkBoxView).isChecked();
                // If either field is empty, the click ends silently: no message is shown and no
                // request is sent.
                if (phone.isEmpty() || password.isEmpty()) {
                    return;
                }
                if (activity.emailMode) {
                    phone = phone + "@elvetix.cu";
                }
                LoginViewModel viewModel = activity.loginViewModel;
                // Ignora el toque si ya hay un inicio de sesión en curso
                if (!Boolean.TRUE.equals(viewModel.loading.getValue())) {
                    // loading is set before enqueueing, so a fast second tap already sees true.
                    // LoginCallback resets it to false on error.
                    viewModel.loading.setValue(Boolean.TRUE);
                    ActionHandler handler = ServicelApp.actionHandler;
                    LoginCallback onSuccess = new LoginCallback(viewModel, 0);
                    LoginCallback onError = new LoginCallback(viewModel, 1);
                    // The handle is kept so that logout and onCleared can cancel a login that is
                    // still pending.
                    viewModel.loginRequest = ((ApiClient) handler.second).enqueue(
                            new LoginTask(handler, phone, password, remember), onSuccess, onError
                    );
                }
                break;
            default:
                // Any action code above 4, or a negative one, logs out.
                activity.loginViewModel.logout();
                break;
        }
    }
}
