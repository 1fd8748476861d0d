/*
 * Reacts to values from the mobile-service view model, with kind choosing which value an instance
 * handles and how data is cast. Kinds 0 and 1 turn query and SMS errors into session errors, a
 * limit dialog or messages; kind 2 locks the inputs and shows or hides the progress dialog; kind 3
 * installs the service list in the number field and sets a selection; kind 4 rebuilds the status
 * views from a line state; any other kind confirms an SMS request with a toast. The adapter and
 * selectedService set by kind 3 are what ServiceButtonListener reads to choose between loading
 * services, opening the dropdown and querying.
 */
package app.mobile.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.minobex.simple.R;
import com.minobex.simple.activities.tienda.moviles.ServMovilesActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import app.api.ApiException;
import model.MobileService;
import model.LineState;
import model.StatusRow;
import model.StatusSection;
import network.StatusSectionWhenMappings;
import phone.PhoneNumbers;
import app.coroutines.ProgressDialogs;
import status.StatusFactory;
import util.ValueHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Observador de los datos del ViewModel de servicios móviles. {@code kind} indica qué dato
 * observa: errores de la consulta, errores del envío por SMS, estado de carga, lista de
 * servicios, estado de la línea o SMS solicitado.
 */
public final class ServiceStateObserver implements Observer {

    public final ServMovilesActivity activity;
    public final int                 kind;

    public ServiceStateObserver(ServMovilesActivity act, int kind) {
        this.kind     = kind;
        this.activity = act;
    }

    @Override
    public final void onChanged(Object data) {
        ServMovilesActivity act = this.activity;
        switch(kind) {
            case 0: {
                ApiException error = (ApiException) data;
                // A null error has nothing to show and is skipped.
                if(error == null) break;
                act.viewModel.clearStatus();
                String code = error.code;
                // These three codes go to showSessionError; every other error gets the generic
                // message plus a hint to tap the query button again.
                boolean session = "session_expired".equals(code)
                        || "invalid_credentials".equals(code)
                        || "no_account".equals(code);
                if(session) act.showSessionError(ServMovilesActivity.errorMessage(error));
                else act.showMessage(ServMovilesActivity.errorMessage(error) + "\n\nToca \"Consultar\" para reintentar.");
                break;
            }
            // Same handling for errors from the SMS path, plus its own case for the daily SMS
            // limit.
            case 1: {
                ApiException err = (ApiException) data;
                if(err == null) break;
                String code = err.code;
                act.viewModel.clearStatus();
                if("session_expired".equals(code)
                        || "invalid_credentials".equals(code) || "no_account".equals(code)) {
                    act.showSessionError(ServMovilesActivity.errorMessage(err));
                }
                else if("sms_limit_exceeded".equals(code)) {
                    ((CheckBox) act.binding.smsCheckBox).setChecked(false);
                    // Unticking the SMS box makes the next query tap take the direct path without
                    // the confirmation prompt; the dialog shows the server message with a single
                    // Aceptar button.
                    n8.MaterialAlertDialogBuilder b = new n8.MaterialAlertDialogBuilder(act);
                    ((i.AlertParams) b.params).title = "Límite de SMS alcanzado";
                    ((i.AlertParams) b.params).message = ServMovilesActivity.errorMessage(err);
                    b.withPositiveButton("Aceptar", null);
                    b.applyParamsAndShow();
                }
                else act.showMessage(ServMovilesActivity.errorMessage(err));
                break;
            }
            case 2: {
                // One flag disables the number field, the query button and the SMS box together,
                // so none of them can start another request while one is loading.
                boolean loading = (Boolean) data;
                ((TextInputLayout) act.binding.numberLayout)
                        .setEnabled(!loading);
                ((MaterialButton) act.binding.consultButton).setEnabled(!loading);
                ((CheckBox) act.binding.smsCheckBox).setEnabled(!loading);
                if(loading) ProgressDialogs.show(act);
                else ProgressDialogs.hide();
                break;
            }
            case 3: {
                List<MobileService> services = (List<MobileService>) data;
                if(services == null) break;
                // An empty list only shows a message and sets no adapter, so if none was set
                // before, an empty-field tap on the query button calls loadServices again.
                if(services.isEmpty()) {
                    act.showMessage("Tu perfil no tiene servicios móviles asociados");
                    break;
                }
                ((MaterialAutoCompleteTextView) act.binding.numberInput)
                        .setAdapter(new ServiceAdapter(act, services));
                MaterialAutoCompleteTextView numberField =
                        (MaterialAutoCompleteTextView) act.binding.numberInput;
                String number = (numberField.getText() == null) ? "" : numberField.getText().toString();
                number = number.trim();
                // When a number is already typed, the first service whose number
                // PhoneNumbers.matches it becomes the selection, or null if none does, and the
                // text is left as typed.
                if(!number.isEmpty()) {
                    MobileService match = null;
                    Iterator<MobileService> iterator = services.iterator();
                    while(iterator.hasNext()) {
                        MobileService candidate = iterator.next();
                        if(PhoneNumbers.matches(candidate.number, number)) {
                            match = candidate;
                            break;
                        }
                    }
                    act.selectedService = match;
                    break;
                }
                // With an empty field the first service is selected and its number written in;
                // passing false to setText keeps the field from filtering and opening the
                // dropdown.
                act.selectedService = services.get(0);
                ((MaterialAutoCompleteTextView) act.binding.numberInput)
                        .setText(act.selectedService.number, false);
                break;
            }
            case 4: {
                LineState res = (LineState) data;
                // A null state clears the status views and the empty text, leaving a blank area
                // with no message.
                if(res == null) {
                    ((LinearLayout)act.binding.statusContainer).removeAllViews();
                    ((TextView)act.binding.emptyText).setVisibility(View.GONE);
                } else {
                    ((LinearLayout)act.binding.statusContainer).removeAllViews();
                    ((TextView)act.binding.emptyText).setVisibility(View.GONE);
                    ViewGroup container = (LinearLayout)act.binding.statusContainer;
                    container.removeAllViews();
                    String number, balance;
                    ArrayList sections = new ArrayList();
                    ValueHolder info;
                    // tipolinea picks the layout; simdatos, postpago and prepago are compared
                    // ignoring case, and any other value, a missing one included, falls to the
                    // generic branch because equalsIgnoreCase returns false for null.
                    if("simdatos".equalsIgnoreCase(res.value("tipolinea"))) {
                        number = res.value("numero");
                        balance = res.balance();
                        info = new ValueHolder(number, 11, balance);
                        // Data-only lines get one section with the data amount and its expiry.
                        sections.add(StatusFactory.section("Datos", 3,
                        StatusFactory.row("Cantidad", res.value("datos")),
                        StatusFactory.row("Vencen", res.value("datos_vence"))));
                    } else if("postpago".equalsIgnoreCase(res.value("tipolinea"))) {
                        number = res.value("numero");
                        balance = res.balance();
                        info = new ValueHolder(number, 11, balance);
                        // Postpaid lines get minutes, messages and data sections, each with a
                        // single amount row.
                        sections.add(StatusFactory.section("Minutos", 5,
                        StatusFactory.row("Tiempo", res.value("voz"))));
                        sections.add(StatusFactory.section("Mensajes", 6,
                        StatusFactory.row("Cantidad", res.value("sms"))));
                        sections.add(StatusFactory.section("Datos", 3,
                        StatusFactory.row("Cantidad", res.value("datos"))));
                    } else if("prepago".equalsIgnoreCase(res.value("tipolinea"))) {
                        number = res.value("numero");
                        balance = res.balance();
                        String saldo = res.value("balance");
                        if(saldo != null) saldo.trim().isEmpty();
                        info = new ValueHolder(number, 11, balance);
                        // Prepaid lines get an information section built from these rows plus the
                        // friend numbers and the 3G and 4G allowances, followed by minutes,
                        // messages, national data and data sections that each carry an expiry row.
                        StatusRow saldoRow =
                                StatusFactory.row("Saldo", res.value("balance"));
                        StatusRow fperm =
                                StatusFactory.row("Próxima recarga", res.value("fechaPermitidaRecarga"));
                        StatusRow pin =
                                StatusFactory.row("Clave de transferencia", res.value("pinCode"));
                        StatusRow tc =
                                StatusFactory.row("Tarifa por consumo", res.value("tarifaC"));
                        StatusRow fact =
                                StatusFactory.row("Activación", res.value("facticacion"));
                        StatusRow fsuper =
                                StatusFactory.row("Expiración", res.value("fsupervicion"));
                        StatusRow fexp =
                                StatusFactory.row("Vencimiento", res.value("fexpiracion"));
                        StatusRow sectorial =
                                StatusFactory.row("Plan Sectorial", res.value("planSectorial"));
                        StatusRow friend =
                                StatusFactory.row("Plan Amigos", res.value("planAmigo"));
                        List<String> amigos = new ArrayList<String>();
                        JsonElement nums = res.element("numerosAmigos");
                        Iterator elementIterator;
                        // Friend numbers come first from a JSON array, keeping only primitive
                        // entries as strings, so nested arrays or objects inside it are skipped.
                        if(nums != null && nums instanceof JsonArray) {
                            elementIterator = nums.getAsJsonArray().iterator();
                            while(elementIterator.hasNext()) {
                                JsonElement el = (JsonElement)elementIterator.next();
                                if(el instanceof JsonPrimitive)
                                    amigos.add(el.getAsString());
                            }
                        }
                        List<String> numbers =
                                new ArrayList<String>(amigos);
                        // Sin arreglo JSON, los números vienen como texto separado por saltos de línea.
                        if(numbers.isEmpty()) {
                            String lg = res.value("numerosAmigos");
                            if(lg != null) {
                                String[] lines = lg.split("\\r?\\n");
                                for(String ag : lines) {
                                    if(!ag.trim().isEmpty()) {
                                        // Splitting on \r?\n also handles CRLF text; blank lines
                                        // are dropped and kept lines trimmed, so "\n 555 \n"
                                        // yields the single entry "555".
                                        numbers.add(ag.trim());
                                    }
                                }
                            }
                        }
                        // Stays null when no numbers were found; otherwise the numbers are joined
                        // one per line, so [a, b] becomes "a\nb" with no trailing newline.
                        String listadoAmigos = null;
                        if(!numbers.isEmpty()) {
                            StringBuilder builder = new StringBuilder();
                            Iterator<String> friendIterator = numbers.iterator();
                            while(friendIterator.hasNext()) {
                                String am = friendIterator.next();
                                if(builder.length() > 0) builder.append('\n');
                                builder.append(am);
                            }
                            listadoAmigos = builder.toString();
                        }
                        String dat3g = res.value("paquete3g");
                        String dat4g = res.value("paquete4g");
                        sections.add(StatusFactory.section("Información", 8,
                                saldoRow, fperm, pin, tc, fact, fsuper,
                                fexp, sectorial, friend,
                                StatusFactory.row("Números Plan Amigos", listadoAmigos),
                                StatusFactory.row("Datos 3G permitido", dat3g),
                                StatusFactory.row("Datos 4G permitido", dat4g)));
                        sections.add(StatusFactory.section("Minutos", 5,
                                StatusFactory.row("Tiempo", res.value("voz")),
                                StatusFactory.row("Vence", res.value("fvoz"))));
                        sections.add(StatusFactory.section("Mensajes", 6,
                                StatusFactory.row("Cantidad", res.value("sms")),
                                StatusFactory.row("Vence", res.value("fsms"))));
                        sections.add(StatusFactory.section("Nacional", 3,
                                StatusFactory.row("Cantidad", res.value("bonoDatosNacionales")),
                                StatusFactory.row("Vence", res.value("fdatosnac"))));
                        sections.add(StatusFactory.section("Datos", 3,
                                StatusFactory.row("Cantidad", res.value("datos")),
                                StatusFactory.row("Vence", res.value("fdatosinter"))));
                    } else {
                        number = res.value("numero");
                        balance = res.balance();
                        res.value("balance");
                        info = new ValueHolder(number, 11, balance);
                        // Any other line type gets a single information section with balance,
                        // voice, SMS and data, added only when addRow left it at least one row, so
                        // sections can end up empty.
                        StatusSection legacy = StatusFactory.section("Información", 8);
                        StatusFactory.addRow(legacy, "Saldo", res.value("balance"));
                        StatusFactory.addRow(legacy, "Voz", res.value("voz"));
                        StatusFactory.addRow(legacy, "SMS", res.value("sms"));
                        StatusFactory.addRow(legacy, "Datos", res.value("datos"));
                        if(!legacy.rows.isEmpty()) sections.add(legacy);
                    }
                    // The header number and balance are the holder's first and second values,
                    // filled with numero and the computed balance in every branch.
                    String headerNumber = (String) info.first;
                    // Sin número, la cuenta solo se muestra si alguna fila trae un valor distinto de "N/A".
                    boolean hasData = headerNumber != null;
                    if(!hasData) {
                        // The label lets the first meaningful value end both loops at once.
                        search:
                        for(Object sectionItem : sections) {
                            for(Object rowItem : ((StatusSection) sectionItem).rows) {
                                if(!"N/A".equals(((StatusRow) rowItem).value)) {
                                    hasData = true;
                                    break search;
                                }
                            }
                        }
                    }
                    // count is the number of sections drawn; it stays 0 when nothing is drawn and
                    // also when the header is drawn over an empty section list, and either case
                    // ends in the no-data message.
                    int count = 0;
                    if(hasData) {
                        LayoutInflater inflater = LayoutInflater.from(act);
                        // Views are inflated with attachToRoot false and then added explicitly, so
                        // the container's layout parameters apply without attaching twice.
                        View header = inflater.inflate(
                                R.layout.status_header, container, false);
                        TextView title = (TextView)header.findViewById(R.id.headerTitle);
                        String headerBalance = (String) info.second;
                        title.setText("Cuenta");
                        TextView numText = (TextView)header.findViewById(R.id.headerNumber);
                        // A missing number shows as N/A, which happens when hasData came from a
                        // row value.
                        numText.setText(headerNumber == null ? "N/A" : headerNumber);
                        View balanceBlock = header.findViewById(R.id.headerBalanceBlock);
                        // A null balance hides the whole balance block rather than showing an
                        // empty value.
                        if(headerBalance == null) balanceBlock.setVisibility(View.GONE);
                        else {
                            ((TextView)header.findViewById(R.id.headerBalance)).setText(headerBalance);
                            balanceBlock.setVisibility(View.VISIBLE);
                        }
                        container.addView(header);
                        // Each section inflates its own status_section view, fills its sectionRows
                        // container with rows, and only then joins the status container.
                        for(Object sectionItem : sections) {
                            StatusSection section = (StatusSection) sectionItem;
                            View allRows = inflater.inflate(
                                    R.layout.status_section, container, false);
                            ImageView icon =
                                    (ImageView) allRows.findViewById(R.id.sectionIcon);
                            int type = section.type;
                            ArrayList rows = section.rows;
                            // The section type is mapped to an ordinal that picks the icon: 2 or 3
                            // data, 4 minutes, 5 messages, and any other value the help icon.
                            int pos = StatusSectionWhenMappings.ordinal(type);
                            int iconRes;
                            if (pos == 2 || pos == 3) {
                                iconRes = R.drawable.ic_datos_24;
                            }
                            else if (pos == 4) {
                                iconRes = R.drawable.ic_min_24;
                            }
                            else if (pos == 5) {
                                iconRes = R.drawable.ic_sms_24;
                            }
                            else {
                                iconRes = R.drawable.ic_help_24;
                            }
                            icon.setImageResource(iconRes);
                            ((TextView)allRows.findViewById(R.id.sectionTitle))
                                    .setText(section.title);
                            LinearLayout rowsContainer =
                                    (LinearLayout)allRows.findViewById(R.id.sectionRows);
                            // Every row but the last shows a divider; for an empty section last is
                            // -1, the loop does not run and only the title and icon are drawn.
                            int last = rows.size() - 1;
                            for(int idx = 0; idx <= last; ++idx) {
                                StatusRow row = (StatusRow) rows.get(idx);
                                View rowView = inflater.inflate(
                                        R.layout.status_row, rowsContainer, false);
                                ((TextView)rowView.findViewById(R.id.rowLabel)).setText(row.label);
                                ((TextView)rowView.findViewById(R.id.rowValue)).setText(row.value);
                                rowView.findViewById(R.id.rowDivider).setVisibility(idx == last ? View.GONE : View.VISIBLE);
                                rowsContainer.addView(rowView);
                            }
                            container.addView(allRows);
                        }
                        count = sections.size();
                    }
                    if(count == 0) act.showMessage("El servidor no devolvió datos del servicio");
                }
                break;
            }
            default: {
                // Any other kind receives the number the SMS was requested for; a null value means
                // nothing pending.
                String sent = (String)data;
                if(sent != null) {
                    Toast.makeText(act, "Se solicitó el envío del SMS a ".concat(sent), Toast.LENGTH_LONG).show();
                    // Resetting smsSent to null keeps the toast from showing again when LiveData
                    // delivers its latest value anew, as it does to a newly attached observer.
                    act.viewModel.smsSent.setValue(null);
                }
                break;
            }
        }
    }
}
