/*
 * One Observer class serves several LiveData streams of the store login screen; kind picks which
 * value it expects and how it is shown. Kind 0 rebuilds the phone service rows, and 1 and 2 report
 * a number removal's success or failure. Kind 3 maps the loading flag onto the progress dialog and
 * input enabling, and 4 switches between the login form and the account panel depending on whether
 * a token exists. Kind 5 fills the profile fields, and any other kind shows an error snackbar. A
 * wrong cast for the kind throws ClassCastException.
 */
package app.tienda.login;

import app.coroutines.ProgressDialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.api.ApiException;
import app.base.AlertParams;
import app.common.Snackbars;
import app.dialog.AlertDialogBuilder;
import app.mobile.MobileService;
import app.profile.ProfileData;
import elvetix.ui.ActionClickListener;
import app.util.TextHelpers;

import com.minobex.simple.R;
import com.minobex.simple.activities.tienda.login.LoginTiendaActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class LoginTiendaObserver implements Observer {

    public final int kind;
    public final LoginTiendaActivity activity;

    public LoginTiendaObserver(LoginTiendaActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object data) {
        switch (kind) {
            case 0:
                List servicios = (List) data;
                // A null list leaves the current rows untouched. An empty list removes them and
                // shows a toast instead.
                if (servicios != null) {
                    // Old rows are removed first, so each new list replaces the shown rows instead
                    // of adding duplicates below them.
                    activity.binding.rootLayout.removeAllViews();
                    if (servicios.isEmpty()) {
                        Toast.makeText(activity, "Tu perfil no tiene servicios móviles asociados", Toast.LENGTH_LONG).show();
                    } else {
                        LayoutInflater inflater = LayoutInflater.from(activity);
                        Iterator it = servicios.iterator();
                        while (it.hasNext()) {
                            MobileService servicio = (MobileService) it.next();
                            // Passing the parent with attachToRoot false gives the row the
                            // parent's layout params without attaching it; addView below attaches
                            // it.
                            View filaView = inflater.inflate(R.layout.layout_row_list_phone_tienda, activity.binding.rootLayout, false);
                            TextView tvTelefono = (TextView) filaView.findViewById(R.id.value);
                            ImageView btnEliminar = (ImageView) filaView.findViewById(R.id.delete);
                            tvTelefono.setText(servicio.phone);
                            // The row gets a listener that does nothing, so tapping the row itself
                            // has no effect. The delete icon gets ActionClickListener code 4 with
                            // this service, which leads to the removal dialog.
                            filaView.setOnClickListener(new NoOpClickListener());
                            btnEliminar.setOnClickListener(new ActionClickListener(activity, 4, servicio));
                            activity.binding.rootLayout.addView(filaView);
                        }
                    }
                }
                break;
            case 1:
                String msgRefund = (String) data;
                // A null message, such as after a reset, shows nothing. After a success the
                // history value is set to null.
                if (msgRefund != null) {
                    Toast.makeText(activity, "Número eliminado correctamente", Toast.LENGTH_SHORT).show();
                    activity.paymentViewModel.history.setValue(null);
                    break;
                }
                break;
            case 2:
                ApiException errorRefund = (ApiException) data;
                if (errorRefund != null) {
                    // The body is the exception's own message under a fixed title. refundResult is
                    // then set to null so the same failure is not shown twice.
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                    AlertParams params = (AlertParams) builder.params;
                    params.title = "No se pudo eliminar el número";
                    params.message = errorRefund.getMessage();
                    builder.setPositiveButton("Aceptar", null);
                    builder.show();
                    activity.paymentViewModel.refundResult.setValue(null);
                    break;
                }
                break;
            case 3:
                // The dialog appears only while loading with no token, which is a fresh login. For
                // example, at start with a saved token the constructor sets loading to true, but
                // the token is non-null, so the dialog is hidden and only the inputs are disabled.
                boolean isLoading = (Boolean) data;
                boolean noToken = activity.loginViewModel.token.getValue() == null;
                if (isLoading && noToken) {
                    ProgressDialogs.showProgress(activity);
                } else {
                    ProgressDialogs.hideProgress();
                }
                // The button and both inputs stay disabled for as long as loading is true, whether
                // or not a token exists.
                activity.binding.primaryButton.setEnabled(!isLoading);
                activity.binding.separatorView.setEnabled(!isLoading);
                activity.binding.inputEdit.setEnabled(!isLoading);
                break;
            case 4:
                String token = (String) data;
                // When the token becomes null (logout), the password field is emptied and the
                // phone or address is kept.
                boolean loggedIn = token != null;
                activity.binding.scrollContent.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
                activity.binding.cardThree.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
                activity.binding.footerView.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
                if (!loggedIn) {
                    activity.binding.inputEdit.setText("");
                    break;
                }
                break;
            case 5:
                ProfileData perfil = (ProfileData) data;
                if (perfil != null) {
                    String nombreProvincia = perfil.provinceFallback;
                    String nombreMunicipio = perfil.municipalityFallback;

                    // A null name or address shows "--". getValue is called twice: once for the
                    // test and once for the text.
                    activity.binding.dateText.setText(perfil.getValue("usuario.nombre") != null ? perfil.getValue("usuario.nombre") : "--");
                    activity.binding.labelOne.setText(perfil.getValue("usuario.direccion") != null ? perfil.getValue("usuario.direccion") : "--");
                    
                    // The post-pay flag counts as yes for "true" in any letter case or for "1",
                    // after trimming; for example " TRUE " shows "Si". Null or any other text
                    // shows "No".
                    String postPago = perfil.getRaw("usuario.post_pago");
                    boolean esPostPago = false;
                    if (postPago != null) {
                        String s = postPago.trim();
                        if (s.equalsIgnoreCase("true") || s.equals("1")) {
                            esPostPago = true;
                        }
                    }
                    activity.binding.subtitleText.setText(esPostPago ? "Si" : "No");

                    // Provincia: nombre de respaldo, si no el código numérico
                    String provincia;
                    // When a fallback name exists it is shown. Otherwise the raw province code is
                    // parsed and shown as digits, so raw "5" shows "5". When parsing gives null,
                    // "--" is shown. The second parse below computes the same value again.
                    if (nombreProvincia != null) {
                        provincia = nombreProvincia;
                    } else {
                        Integer pCod = TextHelpers.parseInteger(perfil.getRaw("usuario.provincia"));
                        provincia = pCod == null ? null : String.valueOf(pCod);
                    }
                    if (provincia == null) {
                        nombreProvincia = "--";
                    } else if (nombreProvincia == null) {
                        Integer pCod = TextHelpers.parseInteger(perfil.getRaw("usuario.provincia"));
                        nombreProvincia = pCod == null ? null : String.valueOf(pCod);
                    }
                    activity.binding.labelThree.setText(nombreProvincia);

                    // Municipio: nombre, luego el respaldo, luego el código numérico
                    String municipio = perfil.getMunicipalityName();
                    if (municipio == null) {
                        municipio = nombreMunicipio;
                    }
                    if (municipio == null) {
                        Integer mCod = TextHelpers.parseInteger(perfil.getRaw("usuario.municipio"));
                        municipio = mCod == null ? null : String.valueOf(mCod);
                    }
                    if (municipio == null) {
                        nombreMunicipio = "--";
                    } else {
                        String nombre = perfil.getMunicipalityName();
                        if (nombre != null) {
                            nombreMunicipio = nombre;
                        }
                        if (nombreMunicipio == null) {
                            Integer mCod = TextHelpers.parseInteger(perfil.getRaw("usuario.municipio"));
                            nombreMunicipio = mCod == null ? null : String.valueOf(mCod);
                        }
                    }
                    activity.binding.labelTwo.setText(nombreMunicipio);

                    String sexoStr = null;
                    // Code 1 maps to "Masculino" and 2 to "Femenino"; any other code, or a null
                    // parse, shows "--". The else branch parses again and reaches the same text.
                    Integer sexoCode = TextHelpers.parseInteger(perfil.getRaw("usuario.sexo"));
                    if (sexoCode != null) {
                        int sexo = sexoCode;
                        if (sexo == 1) {
                            sexoStr = "Masculino";
                        } else if (sexo == 2) {
                            sexoStr = "Femenino";
                        }
                    }

                    if (sexoStr == null) {
                        activity.binding.amountText.setText("--");
                    } else {
                        Integer sexCod = TextHelpers.parseInteger(perfil.getRaw("usuario.sexo"));
                        if (sexCod != null) {
                            int sexo = sexCod;
                            if (sexo == 1) {
                                sexoStr = "Masculino";
                            } else if (sexo == 2) {
                                sexoStr = "Femenino";
                            }
                        }
                        activity.binding.amountText.setText(sexoStr);
                    }

                    activity.binding.referenceText.setText(perfil.getValue("usuario.movil") != null ? perfil.getValue("usuario.movil") : "--");
                    // Avatar letter is the name's first character in upper case; getValue gives
                    // null for a blank name, which shows "?".
                    activity.binding.titleText.setText(perfil.getValue("usuario.nombre") != null ? perfil.getValue("usuario.nombre").substring(0, 1).toUpperCase(Locale.ROOT) : "?");
                    break;
                } else {
                    break;
                }
            default:
                ApiException error = (ApiException) data;
                if (error != null) {
                    // A session_expired error logs out first, clearing the token so the login form
                    // comes back. The snackbar still shows its message afterwards.
                    if ("session_expired".equals(error.errorCode)) {
                        activity.loginViewModel.logout();
                    }

                    String mensaje;
                    String errorCode = error.errorCode;
                    int codigoMensaje;
                    // Known error codes map to an index and then to a fixed message; for example
                    // "network_error" maps to 1, which shows "Error de red, intente más tarde".
                    // Any other code falls back to the exception's own message.
                    switch (errorCode) {
                        case "service_unavailable":
                            codigoMensaje = 0;
                            break;
                        case "network_error":
                            codigoMensaje = 1;
                            break;
                        case "session_expired":
                            codigoMensaje = 2;
                            break;
                        case "invalid_credentials":
                            codigoMensaje = 3;
                            break;
                        case "too_many_attempts":
                            codigoMensaje = 4;
                            break;
                        default:
                            codigoMensaje = -1;
                            break;
                    }

                    switch (codigoMensaje) {
                        case 0:
                            mensaje = "Error inesperado, el servicio no está disponible";
                            break;
                        case 1:
                            mensaje = "Error de red, intente más tarde";
                            break;
                        case 2:
                            mensaje = "La sesión expiró, inicia sesión de nuevo";
                            break;
                        case 3:
                            mensaje = "Usuario o contraseña incorrectos";
                            break;
                        case 4:
                            mensaje = "Demasiados intentos, intente más tarde";
                            break;
                        default:
                            mensaje = error.getMessage();
                    }

                    Snackbars.make((RelativeLayout) activity.binding.headerView, mensaje).show();
                    // After wrong credentials the password is emptied and focused so it can be
                    // typed again; the phone or address is kept.
                    if ("invalid_credentials".equals(error.errorCode)) {
                        activity.binding.inputEdit.setText("");
                        activity.binding.inputEdit.requestFocus();
                    }
                    // Resetting error to null keeps this exception from being shown again. A null
                    // value takes no branch here because of the check above.
                    activity.loginViewModel.error.setValue(null);
                }
                break;
        }
    }
}
