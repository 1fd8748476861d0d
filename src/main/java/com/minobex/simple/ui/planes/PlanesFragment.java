/*
 * Inflates the planes screen, checks that each required view exists and wraps them in a binding,
 * then fills five spinners with fixed option lists and wires the buttons to click listeners. Each
 * spinner gets a PlanesSpinnerListener holding its list, a label and a PlanesConsumer with its own
 * index (0 to 4), and the buttons get PlanesClickListener indexes 0 to 6. A chosen PlanesOption
 * reaches sendSelectedItem, which joins a prefix from UssdCodes with the option's payload and, if
 * that works, passes a one-element queue to showUssdResult. The binding is set in onCreateView and
 * cleared in onDestroyView, so views are reachable only between those two calls.
 */
package com.minobex.simple.ui.planes;

import app.account2.AccountStore;
import app.binding.ReceiptLayoutBinding;
import callbacks.UssdCallbacks;
import codes.UssdCodes;
import app.ui.FragmentBase;
import app.listeners.ListenerDispatcher;
import ui.planes.listeners.PlanesClickListener;
import ui.planes.listeners.PlanesConsumer;
import ui.planes.listeners.PlanesOption;
import ui.planes.listeners.PlanesSpinnerListener;
import app.signal.TaggedHolder;
import app.sim.SimCardManager;
import app.sim.UssdRequest;
import sim.UssdSession;
import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.minobex.simple.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Consumer;

public class PlanesFragment extends FragmentBase {

  /**
   * Assigned only after every lookup in onCreateView succeeds; null before that and again after
   * onDestroyView.
   */
  public ReceiptLayoutBinding binding;
  public UssdCallbacks ussdCallbacks;
  public AccountStore settings;
  /**
   * Built from the SIM slot that AccountStore reports when the view is created, so a later slot
   * change is not seen until the view is recreated.
   */
  public SimCardManager ussdSender;
  public UssdSession ussdSession;


  public PlanesOption selectedAmigo, selectedSms, selectedMinutes, selectedPlan, selectedBundle;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
    View view = inflater.inflate(R.layout.fragment_planes, container, false);
    // Every required view is looked up in turn; the first missing one is reported below.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's ID, so
    // the code after the block names exactly that view; only a full pass reaches the return and
    // skips the throw.
    missingId:
    {
      id = R.id.amigo;
      TextView amigoLabel = (TextView) ViewFinder.findChildView(view, id);
      if (amigoLabel == null) {
        break missingId;
      }
      id = R.id.bolsas;
      TextView bolsasLabel = (TextView) ViewFinder.findChildView(view, id);
      if (bolsasLabel == null) {
        break missingId;
      }
      id = R.id.btnAmigo;
      MaterialButton amigoButton = (MaterialButton) ViewFinder.findChildView(view, id);
      if (amigoButton == null) {
        break missingId;
      }
      id = R.id.btnMinutos;
      MaterialButton minutosButton = (MaterialButton) ViewFinder.findChildView(view, id);
      if (minutosButton == null) {
        break missingId;
      }
      id = R.id.btnPlanCombinado;
      MaterialButton planCombinadoButton = (MaterialButton) ViewFinder.findChildView(view, id);
      if (planCombinadoButton == null) {
        break missingId;
      }
      id = R.id.btnPlanes;
      MaterialButton planesButton = (MaterialButton) ViewFinder.findChildView(view, id);
      if (planesButton == null) {
        break missingId;
      }
      id = R.id.btnSms;
      MaterialButton smsButton = (MaterialButton) ViewFinder.findChildView(view, id);
      if (smsButton == null) {
        break missingId;
      }
      id = R.id.btnTarifa;
      MaterialButton tarifaButton = (MaterialButton) ViewFinder.findChildView(view, id);
      if (tarifaButton == null) {
        break missingId;
      }
      // The disable and enabled buttons are only checked for presence and are not passed into the
      // binding.
      id = R.id.disable;
      if ((Button) ViewFinder.findChildView(view, id) == null) {
        break missingId;
      }
      id = R.id.enabled;
      if ((Button) ViewFinder.findChildView(view, id) == null) {
        break missingId;
      }
      id = R.id.etNumber;
      TextInputEditText numberInput = (TextInputEditText) ViewFinder.findChildView(view, id);
      if (numberInput == null) {
        break missingId;
      }
      id = R.id.help;
      ImageButton helpButton = (ImageButton) ViewFinder.findChildView(view, id);
      if (helpButton == null) {
        break missingId;
      }
      id = R.id.listAmigo;
      Spinner amigoSpinner = (Spinner) ViewFinder.findChildView(view, id);
      if (amigoSpinner == null) {
        break missingId;
      }
      id = R.id.listBolsas;
      Spinner bolsasSpinner = (Spinner) ViewFinder.findChildView(view, id);
      if (bolsasSpinner == null) {
        break missingId;
      }
      id = R.id.listMin;
      Spinner minSpinner = (Spinner) ViewFinder.findChildView(view, id);
      if (minSpinner == null) {
        break missingId;
      }
      id = R.id.listPlans;
      Spinner plansSpinner = (Spinner) ViewFinder.findChildView(view, id);
      if (plansSpinner == null) {
        break missingId;
      }
      id = R.id.listSms;
      Spinner smsSpinner = (Spinner) ViewFinder.findChildView(view, id);
      if (smsSpinner == null) {
        break missingId;
      }
      id = R.id.min;
      TextView minLabel = (TextView) ViewFinder.findChildView(view, id);
      if (minLabel == null) {
        break missingId;
      }
      id = R.id.plans;
      TextView plansLabel = (TextView) ViewFinder.findChildView(view, id);
      if (plansLabel == null) {
        break missingId;
      }
      // The cast assumes the inflated layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      LinearLayout root = (LinearLayout) view;
      id = R.id.sms;
      TextView smsLabel = (TextView) ViewFinder.findChildView(view, id);
      if (smsLabel == null) {
        break missingId;
      }
      id = R.id.tarifa;
      MaterialButtonToggleGroup tarifaGroup =
          (MaterialButtonToggleGroup) ViewFinder.findChildView(view, id);
      if (tarifaGroup == null) {
        break missingId;
      }
      id = R.id.tilMobil;
      TextInputLayout mobilLayout = (TextInputLayout) ViewFinder.findChildView(view, id);
      if (mobilLayout == null) {
        break missingId;
      }
      // Like disable and enabled, titleAmigo must exist but is not kept in the binding.
      id = R.id.titleAmigo;
      if ((TextView) ViewFinder.findChildView(view, id) == null) {
        break missingId;
      }

      // The binding's field names differ from these variables, and the code below reaches spinners
      // and buttons through fields such as cardTwo and amountText with casts, so the argument
      // order here decides which view each field holds and each cast below must match it.
      binding =
          new ReceiptLayoutBinding(
              root, amigoLabel, bolsasLabel, amigoButton, minutosButton, planCombinadoButton,
              planesButton, smsButton, tarifaButton, numberInput, helpButton, amigoSpinner,
              bolsasSpinner, minSpinner, plansSpinner, smsSpinner, minLabel, plansLabel,
              smsLabel, tarifaGroup, mobilLayout);

      // settings must exist before the slot is read two lines down; requireActivity throws
      // IllegalStateException if the fragment is not attached.
      settings = new AccountStore(requireActivity());
      ussdCallbacks = new UssdCallbacks(this);
      int simSlot = settings.selectedSimSlot();
      ussdSender = new SimCardManager(requireActivity(), simSlot);

      ussdSession = new UssdSession(requireActivity(), new ListenerDispatcher(23, this));

      // Each option carries a prefix code, a label, a price text and a payload; sendSelectedItem
      // concatenates UssdCodes.prefixFor(code) with the payload to form the dialled code.
      var planesOptions =
          Arrays.asList(
              new PlanesOption(9, "4.5 GB", "240 CUP", "1#"),
              new PlanesOption(10, "200 MB Bolsa diaria", "25 CUP", "3#"),
              new PlanesOption(10, "1 GB Plan toDus", "25 CUP", "2#"));

      // The consumer index passed here (2) is the only thing that tells the shared PlanesConsumer
      // class which spinner it serves.
      setupSpinner(
          (Spinner) binding.cardTwo, binding.subtitleText, planesOptions,
          new PlanesConsumer(this, 2));

      var mobilOptions =
          Arrays.asList(
              new PlanesOption(9, "2 GB | 15 Min | 20 SMS", "120 CUP", "2#"),
              new PlanesOption(9, "4 GB | 35 Min | 40 SMS", "240 CUP", "3#"),
              new PlanesOption(9, "6 GB | 60 Min | 80 SMS", "360 CUP", "4#"));

      setupSpinner(
          (Spinner) binding.separatorView, binding.labelTwo, mobilOptions,
          new PlanesConsumer(this, 4));

      // All four SMS options share prefix 11 and differ only in payload, from "1#" to "4#".
      var smsMobilOptions =
          Arrays.asList(
              new PlanesOption(11, "20 SMS", "15 CUP", "1#"),
              new PlanesOption(11, "50 SMS", "30 CUP", "2#"),
              new PlanesOption(11, "90 SMS", "50 CUP", "3#"),
              new PlanesOption(11, "120 SMS", "60 CUP", "4#"));

      setupSpinner(
          (Spinner) binding.scrollContent, binding.labelThree, smsMobilOptions,
          new PlanesConsumer(this, 3));

      var minutosOptions =
          Arrays.asList(
              new PlanesOption(12, "5 MIN", "37.50 CUP", "1#"),
              new PlanesOption(12, "10 MIN", "72.50 CUP", "2#"),
              new PlanesOption(12, "15 MIN", "105 CUP", "3#"),
              new PlanesOption(12, "25 MIN", "162.50 CUP", "4#"),
              new PlanesOption(12, "40 MIN", "250 CUP", "5#"));

      setupSpinner(
          (Spinner) binding.cardThree, binding.labelOne, minutosOptions,
          new PlanesConsumer(this, 0));

      // The last two amigo options have a null payload, so if one reaches sendSelectedItem it
      // shows "Selección inválida" instead of sending anything.
      var amigoOptions =
          Arrays.asList(
              new PlanesOption(13, "Activar", "25 CUP", "1*1#"),
              new PlanesOption(13, "Desactivar", "Sin costo", "1*2#"),
              new PlanesOption(13, "Añadir", "2.50 a partir del 4to número", null),
              new PlanesOption(13, "Eliminar", "Sin costo", null));

      setupSpinner(
          (Spinner) binding.cardOne, binding.titleText, amigoOptions,
          new PlanesConsumer(this, 1));

      ((MaterialButton) binding.amountText).setOnClickListener(new PlanesClickListener(this, 2));
      ((MaterialButton) binding.dateText).setOnClickListener(new PlanesClickListener(this, 3));
      ((MaterialButton) binding.referenceText).setOnClickListener(new PlanesClickListener(this, 4));
      ((MaterialButton) binding.headerView).setOnClickListener(new PlanesClickListener(this, 5));

      // The primary, footer and cancel buttons use click indexes 6, 0 and 1, after the four toggle
      // buttons have taken 2 to 5.
      binding.primaryButton.setOnClickListener(new PlanesClickListener(this, 6));
      ((ImageButton) binding.footerView).setOnClickListener(new PlanesClickListener(this, 0));
      ((MaterialButton) binding.cancelButton).setOnClickListener(new PlanesClickListener(this, 1));
      // rootLayout is the root view passed first into the binding, i.e. the layout inflated above.
      return binding.rootLayout;
    }
    // For example, a missing etNumber makes the message end with that view's full resource name.
    String missingName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }

  @Override
  public final void onDestroyView() {
    // The binding is dropped after the superclass call so it does not keep destroyed views alive;
    // any listener that touches binding after this sees null.
    super.onDestroyView();
    binding = null;
  }

  /**
   * Turns one selected option into a USSD request; a null option is ignored without any message.
   */
  public final void sendSelectedItem(PlanesOption option) {
    if (option == null) {
      return;
    }

    int prefix = option.code;
    String payload = option.payload;
    // A code is built only when the prefix is nonzero and a payload is present. For example,
    // prefix 9 with payload "2#" gives prefixFor(9) followed by "2#". A prefix of 0, a menu that is
    // not set (UssdCodes) or a null payload leaves fullCode null.
    String fullCode =
        prefix != 0 && payload != null && UssdCodes.prefixFor(prefix) != null ? UssdCodes.prefixFor(prefix).concat(payload) : null;

    // Every case that leaves fullCode null ends here with a short toast and sends nothing.
    if (fullCode == null) {
      Toast.makeText(requireContext(), "Selección inválida", Toast.LENGTH_SHORT).show();
      return;
    }

    // The request is wrapped in a one-element list because showUssdResult reads its first entry
    // with peek.
    UssdRequest request = new UssdRequest(prefix, fullCode);
      showUssdResult(new LinkedList<>(List.of(request)));
  }

  /**
   * Binds a fixed option list to a spinner. The closed spinner uses items_list_plans and the open
   * list uses the platform dropdown row; ArrayAdapter shows each option through its toString.
   */
  public final void setupSpinner(
      Spinner spinner,
      TextView targetLabel,
      List<PlanesOption> options,
      Consumer<PlanesOption> selectionConsumer) {

    ArrayAdapter<PlanesOption> adapter =
        new ArrayAdapter<>(requireContext(), R.layout.items_list_plans, options);

    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    spinner.setAdapter(adapter);

    // The listener gets the same list, the label to update and the consumer that receives the
    // chosen option.
    spinner.setOnItemSelectedListener(
        new PlanesSpinnerListener(this, options, targetLabel, selectionConsumer));
  }

  /**
   * Shows the first request's code in a long toast, then hands the whole queue to ussdCallbacks
   * with tag 17. An empty queue makes peek return null, and reading code then throws
   * NullPointerException; sendSelectedItem always passes exactly one entry.
   */
  public final void showUssdResult(LinkedList<UssdRequest> requests) {
      requests.size();
      settings.prefs.getBoolean("useTelephonyManager", true);
      Toast.makeText(requireActivity(), "USSD: " + requests.peek().code, Toast.LENGTH_LONG).show();
      ussdCallbacks.execute(new TaggedHolder(this, 17, requests));
  }
}
