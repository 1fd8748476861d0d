/*
 * Builds the home screen: createView inflates the layout, confirms that every required child view
 * exists, groups them into binding objects, and then attaches click listeners, two choice
 * spinners, balance observers and an optional carousel. Balances flow from HomeViewModel, per SIM
 * slot and key, into HomeBalanceObserver instances, and the call spinner's choice feeds
 * callNumber, which builds a tel: URI and starts a call. The binding field is the shared state: it
 * is set only after every lookup succeeds and is cleared in onViewDestroyed, and isViewReady
 * checks it before loadPlans or callNumber do any work. onFragmentCreate must run before
 * createView, because createView reads prefs.
 */
package com.minobex.simple.ui.home;

import strings.CallPrefixes;

import app.tasks.DispatchTask;


import app.coroutines.ScreenUpdater;

import app.sim.UssdCallHandler;
import app.sim.SimCardManager;

import app.account2.AccountStore;

import binding.FragmentHomeBinding;
import app.binding.ScreenFrameBinding;

import app.home.HomeBalanceObserver;
import app.home.HomeCallbacks;
import app.home.HomeClickListener;
import app.home.HomeSpinnerListener;
import app.home.SimChoice;
import app.home.SimOption;

import androidx.activity.result.ActivityResultLauncher;
import app.ui.HomeFragmentBase;

import f.ActivityResultContractOfKind;

import services.ServicesSectionBinding;

import simtoggle.SimToggleHelper;

import concurrent.TaskRunner;

import viewmodel.HomeViewModel;

import com.google.android.material.carousel.CarouselSnapHelper;
import com.google.android.material.carousel.MultiBrowseCarouselStrategy;

import plans.PlansLoader;


import callbacks.SpinnerHolder;

import xc.LibraryHelpers;

import com.minobex.simple.R;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds the view binding, the helpers built over it, and the launchers and tasks that must be
 * released or cancelled when the view goes away.
 */
public class HomeFragment extends HomeFragmentBase {

    /**
     * Null until createView finishes all lookups, and null again after onViewDestroyed; code that
     * touches views checks it through isViewReady.
     */
    public FragmentHomeBinding binding;

    /**
     * Created in onFragmentCreate; createView reads the stored SIM slot and the "banner_promo"
     * flag from it, so it must exist before the view is built.
     */
    public AccountStore prefs;
    /**
     * Obtained in createView with this fragment as owner, so it belongs to this fragment's
     * ViewModelStore; observeBalances depends on it being set first.
     */
    public HomeViewModel viewModel;

    public String phoneNumber;
    public SimCardManager simManager;
    /**
     * Runs PlansLoader work for loadPlans.
     */
    public TaskRunner taskRunner;

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread; onViewDestroyed
     * removes refreshTask from its queue.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Removed from handler in onViewDestroyed so a pending post cannot run after the view is gone.
     */
    public final DispatchTask refreshTask = new DispatchTask(23,this);

    /**
     * Built in createView with HomeCallbacks code 5; onViewDestroyed resets its restarted flag and
     * empties its handler.
     */
    public UssdCallHandler ussdExecutor;
    public ActivityResultLauncher permissionLauncher;
    public ActivityResultLauncher pickerLauncher;
    public ActivityResultLauncher activityLauncher;

    public int selectedIndex = 0;
    /**
     * Read by callNumber; while it is null, callNumber does nothing.
     */
    public SimOption selectedPlan;
    public SimChoice rechargeOption;
    /**
     * Built in createView over the top section's closeButton and cardView.
     */
    public SimToggleHelper simToggleHelper;


    @Override
    public void onFragmentCreate(Bundle savedInstanceState) {
        // The three launchers below must be registered here, during creation, because AndroidX
        // requires registerForActivityResult to be called before the fragment reaches STARTED.
        super.onFragmentCreate(savedInstanceState);
        // Bound to this fragment and later used only by loadPlans.
        taskRunner = new TaskRunner(this);
        // requireContext succeeds here because the fragment is already attached when its create
        // step runs.
        prefs = new AccountStore(requireContext());
        // Each launcher pairs a contract kind with a HomeCallbacks code, and that code tells apart
        // the results of launchers that share a contract kind.
        permissionLauncher = registerForActivityResult(new ActivityResultContractOfKind(3),new HomeCallbacks(this, 0));
        pickerLauncher = registerForActivityResult(new ActivityResultContractOfKind(2),new HomeCallbacks(this, 1));
        // This uses the same contract type as pickerLauncher (kind 2) but a different
        // callback, so results from the two are handled separately.
        activityLauncher = registerForActivityResult(new ActivityResultContractOfKind(2),new HomeCallbacks(this, 4));
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false so the caller attaches the returned view; root is later cast to
        // LinearLayout, so the layout's root must be one or the cast throws.
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        // View whose missing child is reported in the error message
        View parent = root;
        int viewId;

        // viewId is always set before each search, so a break out of this block leaves the failing
        // ID in viewId for the error message after the block; parent follows the container being
        // searched.
        lookup:
        {
            viewId = R.id.bonosContent;
            LinearLayout bonosContent = (LinearLayout) LibraryHelpers.findChildViewById(root, viewId);
            if (bonosContent == null) break lookup;
            viewId = R.id.btnAdelanta;
            MaterialCardView btnAdelanta = (MaterialCardView) LibraryHelpers.findChildViewById(root, viewId);
            if (btnAdelanta == null) break lookup;
            viewId = R.id.btnBonos;
            MaterialButton btnBonos = (MaterialButton) LibraryHelpers.findChildViewById(root, viewId);
            if (btnBonos == null) break lookup;
            viewId = R.id.btnDropDown;
            ImageButton btnDropDown = (ImageButton) LibraryHelpers.findChildViewById(root, viewId);
            if (btnDropDown == null) break lookup;
            viewId = R.id.btnLlamar;
            MaterialButton btnLlamar = (MaterialButton) LibraryHelpers.findChildViewById(root, viewId);
            if (btnLlamar == null) break lookup;
            viewId = R.id.btnRecargar;
            MaterialCardView btnRecargar = (MaterialCardView) LibraryHelpers.findChildViewById(root, viewId);
            if (btnRecargar == null) break lookup;
            viewId = R.id.btnSolicitarAdelanto;
            MaterialButton btnSolicitarAdelanto = (MaterialButton) LibraryHelpers.findChildViewById(root, viewId);
            if (btnSolicitarAdelanto == null) break lookup;
            viewId = R.id.btnTransferir;
            MaterialCardView btnTransferir = (MaterialCardView) LibraryHelpers.findChildViewById(root, viewId);
            if (btnTransferir == null) break lookup;
            // contServices and content_top are containers whose own children are then searched
            // inside them rather than from root.
            viewId = R.id.contServices;
            View contServices = LibraryHelpers.findChildViewById(root, viewId);
            if (contServices == null) break lookup;

            // Switched so that a failure among the next six lookups reports against contServices.
            parent = contServices;
            viewId = R.id.btnExpandServices;
            ImageButton btnExpandServices = (ImageButton) LibraryHelpers.findChildViewById(contServices, viewId);
            if (btnExpandServices == null) break lookup;
            viewId = R.id.btnRed;
            MaterialCardView btnRed = (MaterialCardView) LibraryHelpers.findChildViewById(contServices, viewId);
            if (btnRed == null) break lookup;
            viewId = R.id.btnTienda;
            MaterialCardView btnTienda = (MaterialCardView) LibraryHelpers.findChildViewById(contServices, viewId);
            if (btnTienda == null) break lookup;
            viewId = R.id.btnTower;
            MaterialCardView btnTower = (MaterialCardView) LibraryHelpers.findChildViewById(contServices, viewId);
            if (btnTower == null) break lookup;
            viewId = R.id.contentServicios;
            LinearLayout contentServicios = (LinearLayout) LibraryHelpers.findChildViewById(contServices, viewId);
            if (contentServicios == null) break lookup;
            viewId = R.id.expandServicios;
            MaterialCardView expandServicios = (MaterialCardView) LibraryHelpers.findChildViewById(contServices, viewId);
            if (expandServicios == null) break lookup;
            // Built only once all six service children are found; it is passed into
            // FragmentHomeBinding as one unit.
            ServicesSectionBinding servicesClient =
                    new ServicesSectionBinding(btnExpandServices, btnRed, btnTienda, btnTower, contentServicios, expandServicios);

            // Back to root for the remaining top-level lookups.
            parent = root;
            viewId = R.id.contentIlimitados;
            LinearLayout contentIlimitados = (LinearLayout) LibraryHelpers.findChildViewById(root, viewId);
            if (contentIlimitados == null) break lookup;
            viewId = R.id.contentNacional;
            LinearLayout contentNacional = (LinearLayout) LibraryHelpers.findChildViewById(root, viewId);
            if (contentNacional == null) break lookup;
            viewId = R.id.content_top;
            View contentTop = LibraryHelpers.findChildViewById(root, viewId);
            if (contentTop == null) break lookup;

            // The next fifteen lookups search inside content_top.
            parent = contentTop;
            viewId = R.id.btnSimContainer;
            FrameLayout btnSimContainer = (FrameLayout) LibraryHelpers.findChildViewById(contentTop, viewId);
            if (btnSimContainer == null) break lookup;
            viewId = R.id.btnSimToggle;
            ImageButton btnSimToggle = (ImageButton) LibraryHelpers.findChildViewById(contentTop, viewId);
            if (btnSimToggle == null) break lookup;
            viewId = R.id.consultAll;
            MaterialButton consultAll = (MaterialButton) LibraryHelpers.findChildViewById(contentTop, viewId);
            if (consultAll == null) break lookup;
            viewId = R.id.consultDatos;
            MaterialCardView consultDatos = (MaterialCardView) LibraryHelpers.findChildViewById(contentTop, viewId);
            if (consultDatos == null) break lookup;
            viewId = R.id.consultMin;
            MaterialCardView consultMin = (MaterialCardView) LibraryHelpers.findChildViewById(contentTop, viewId);
            if (consultMin == null) break lookup;
            viewId = R.id.consultSaldo;
            MaterialCardView consultSaldo = (MaterialCardView) LibraryHelpers.findChildViewById(contentTop, viewId);
            if (consultSaldo == null) break lookup;
            viewId = R.id.consultSms;
            MaterialCardView consultSms = (MaterialCardView) LibraryHelpers.findChildViewById(contentTop, viewId);
            if (consultSms == null) break lookup;
            viewId = R.id.datos;
            TextView datos = (TextView) LibraryHelpers.findChildViewById(contentTop, viewId);
            if (datos == null) break lookup;
            viewId = R.id.expireDatos;
            TextView expireDatos = (TextView) LibraryHelpers.findChildViewById(contentTop, viewId);
            if (expireDatos == null) break lookup;
            viewId = R.id.expireMin;
            TextView expireMin = (TextView) LibraryHelpers.findChildViewById(contentTop, viewId);
            if (expireMin == null) break lookup;
            viewId = R.id.expireSms;
            TextView expireSms = (TextView) LibraryHelpers.findChildViewById(contentTop, viewId);
            if (expireSms == null) break lookup;
            viewId = R.id.icon_fecha_limite;
            ImageView iconFechaLimite = (ImageView) LibraryHelpers.findChildViewById(contentTop, viewId);
            if (iconFechaLimite == null) break lookup;
            viewId = R.id.limiteRecarga;
            TextView limiteRecarga = (TextView) LibraryHelpers.findChildViewById(contentTop, viewId);
            if (limiteRecarga == null) break lookup;
            viewId = R.id.minutos;
            TextView minutos = (TextView) LibraryHelpers.findChildViewById(contentTop, viewId);
            if (minutos == null) break lookup;
            viewId = R.id.saldo;
            TextView saldo = (TextView) LibraryHelpers.findChildViewById(contentTop, viewId);
            if (saldo == null) break lookup;
            viewId = R.id.sms;
            TextView sms = (TextView) LibraryHelpers.findChildViewById(contentTop, viewId);
            if (sms == null) break lookup;

            // Groups the content_top children into one object that FragmentHomeBinding holds.
            ScreenFrameBinding topBinding =
                    new ScreenFrameBinding(btnSimContainer, btnSimToggle,
                            consultAll,consultDatos, consultMin, consultSaldo, consultSms, datos, expireDatos, expireMin,
                            expireSms, limiteRecarga, minutos, saldo, sms);

            parent = root;
            viewId = R.id.listAdelanta;
            Spinner listAdelanta = (Spinner) LibraryHelpers.findChildViewById(root, viewId);
            if (listAdelanta == null) break lookup;
            viewId = R.id.listLlamadas;
            Spinner listLlamadas = (Spinner) LibraryHelpers.findChildViewById(root, viewId);
            if (listLlamadas == null) break lookup;
            viewId = R.id.more_options;
            Button moreOptions = (Button) LibraryHelpers.findChildViewById(root, viewId);
            if (moreOptions == null) break lookup;
            viewId = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) LibraryHelpers.findChildViewById(root, viewId);
            if (recyclerView == null) break lookup;
            viewId = R.id.showBonos;
            MaterialCardView showBonos = (MaterialCardView) LibraryHelpers.findChildViewById(root, viewId);
            if (showBonos == null) break lookup;
            viewId = R.id.textBonosCu;
            TextView textBonosCu = (TextView) LibraryHelpers.findChildViewById(root, viewId);
            if (textBonosCu == null) break lookup;
            viewId = R.id.textExpireBonosCu;
            TextView textExpireBonosCu = (TextView) LibraryHelpers.findChildViewById(root, viewId);
            if (textExpireBonosCu == null) break lookup;
            viewId = R.id.textExpireIlimitado;
            TextView textExpireIlimitado = (TextView) LibraryHelpers.findChildViewById(root, viewId);
            if (textExpireIlimitado == null) break lookup;
            viewId = R.id.textIlimitado;
            TextView textIlimitado = (TextView) LibraryHelpers.findChildViewById(root, viewId);
            if (textIlimitado == null) break lookup;

            // Reached only when every lookup has succeeded, so no field of the binding is null.
            binding = new FragmentHomeBinding((LinearLayout) root,
                    bonosContent,
                    btnAdelanta,
                    btnBonos,
                    btnDropDown,
                    btnLlamar,
                    btnRecargar,
                    btnSolicitarAdelanto,
                    btnTransferir,
                    servicesClient,
                    contentIlimitados,
                    contentNacional,
                    topBinding,
                    listAdelanta,
                    listLlamadas,
                    moreOptions,
                    recyclerView,
                    showBonos,
                    textBonosCu,
                    textExpireBonosCu,
                    textExpireIlimitado,
                    textIlimitado
            );
            // Fetched here rather than in onFragmentCreate, but with this fragment as owner the
            // same instance is returned each time the view is rebuilt.
            viewModel = (HomeViewModel) new ViewModelProvider(this).get(HomeViewModel.class);
            // The slot is read again in observeBalances below, so both use the stored value at
            // this moment.
            int slot = prefs.selectedSimSlot();
            simManager = new SimCardManager(requireBaseActivity(),slot);
            ussdExecutor = new UssdCallHandler(requireBaseActivity(), new HomeCallbacks(this, 5));

            ((MaterialCardView) binding.contentTop.cardSecond).setOnClickListener(new HomeClickListener(this, 12));
            ((MaterialCardView) binding.contentTop.headerView).setOnClickListener(new HomeClickListener(this, 1));
            ((MaterialCardView) binding.contentTop.cardFirst).setOnClickListener(new HomeClickListener(this, 2));
            ((MaterialCardView) binding.contentTop.cardThird).setOnClickListener(new HomeClickListener(this, 3));
            ((MaterialButton) binding.contentTop.confirmButton).setOnClickListener(new HomeClickListener(this, 4));
            binding.btnBonos.setOnClickListener(new HomeClickListener(this, 5));
            binding.moreOptions.setOnClickListener(new HomeClickListener(this, 6));
            binding.btnTransferir.setOnClickListener(new HomeClickListener(this, 7));
            binding.btnRecargar.setOnClickListener(new HomeClickListener(this, 8));
            binding.btnAdelanta.setOnClickListener(new HomeClickListener(this, 9));
            ((MaterialCardView) binding.contServices.btnRed).setOnClickListener(new HomeClickListener(this, 13));
            ((MaterialCardView) binding.contServices.btnTower).setOnClickListener(new HomeClickListener(this, 14));
            ((MaterialCardView) binding.contServices.btnTienda).setOnClickListener(new HomeClickListener(this, 15));
            // showBonos and btnDropDown both get code 16, and btnExpandServices and
            // expandServicios both get 17, so each pair is given identical listeners.
            binding.showBonos.setOnClickListener(new HomeClickListener(this, 16));
            binding.btnDropDown.setOnClickListener(new HomeClickListener(this, 16));
            ((ImageButton) binding.contServices.btnExpandServices).setOnClickListener(new HomeClickListener(this, 17));
            ((MaterialCardView) binding.contServices.expandServicios).setOnClickListener(new HomeClickListener(this, 17));
            binding.btnSolicitarAdelanto.setOnClickListener(new HomeClickListener(this, 0));

            // Needs closeButton and cardView from topBinding, so it cannot be built before the
            // binding exists.
            simToggleHelper = new SimToggleHelper(requireContext(),
                    (ImageButton) binding.contentTop.closeButton, (FrameLayout) binding.contentTop.cardView);
            // View.post runs the ScreenUpdater on the UI thread after this method returns, once
            // the view is attached, rather than during inflation.
            binding.contentTop.closeButton.post(new ScreenUpdater(23,this));
            binding.contentTop.closeButton.setOnClickListener(new HomeClickListener(this, 10));
            // Must follow the viewModel assignment, since observeBalances reads it.
            this.observeBalances(prefs.selectedSimSlot());

            // The second argument is the code callNumber uses. 0 means the dialed string is used
            // unchanged; any other value gets CallPrefixes.prefix applied in front.
            List<SimOption> options = Arrays.asList(
                    new SimOption("Normal", 0),
                    new SimOption("Privado", 16),
                    new SimOption("Gratis", 17)
            );

            Spinner spinner = binding.listLlamadas;
            // Code 2 gives this spinner's selection callback; HomeSpinnerListener also receives
            // the options list and index 0.
            HomeCallbacks listener = new HomeCallbacks(this, 2);
            ArrayAdapter<SimOption> adapter = new ArrayAdapter<>(
                    requireContext(),
                    R.layout.items_list_plans,
                    options
            );
            // The closed spinner uses items_list_plans and the open list uses the platform
            // dropdown row; with this three-argument ArrayAdapter constructor each row must be a
            // TextView, showing toString() of its SimOption.
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            spinner.setOnItemSelectedListener(new HomeSpinnerListener(listener, options,0));

            binding.btnLlamar.setOnClickListener(new HomeClickListener(this, 11));

            // The default is true, so when the key has never been stored the carousel is set up
            // and loaded.
            if (prefs.prefs.getBoolean("banner_promo", true)) {
                MultiBrowseCarouselStrategy strategy = new MultiBrowseCarouselStrategy();
                binding.recyclerView.setLayoutManager(new CarouselLayoutManager(strategy));
                // SnapHelper.attachToRecyclerView throws IllegalStateException if another fling
                // listener is already set, so it is attached only when none is.
                if (binding.recyclerView.getOnFlingListener() == null) {
                    new CarouselSnapHelper().attachToRecyclerView(binding.recyclerView);
                }
                // Runs DispatchTask kind 8 on a new background thread; its result comes back
                // through HomeCallbacks code 3.
                new Thread(new app.coroutines.DispatchTask(requireBaseActivity(),8,new HomeCallbacks(this, 3))).start();
            }

            // Each SimChoice pairs a display label with a second string kept alongside it.
            List<SimChoice> advanceOptions = Arrays.asList(
                    new SimChoice("25.00 CUP", "25#"),
                    new SimChoice("50.00 CUP", "50#")
            );

            Spinner advanceSpinner = binding.listAdelanta;
            // The advance spinner uses a SpinnerHolder rather than a HomeCallbacks, and passes
            // index 1 to HomeSpinnerListener where the call spinner passes 0.
            SpinnerHolder advanceListener = new SpinnerHolder(3,this);

            ArrayAdapter<SimChoice> advanceAdapter = new ArrayAdapter<>(
                    requireContext(),
                    R.layout.items_list_plans,
                    advanceOptions
            );
            advanceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            advanceSpinner.setAdapter(advanceAdapter);
            advanceSpinner.setOnItemSelectedListener(new HomeSpinnerListener(advanceListener, advanceOptions,1));

            // This is the LinearLayout that was inflated, now wrapped by the binding.
            return binding.rootView;
        }
        // Reached only through break lookup. For example, if btnRed is missing, parent is
        // contServices, viewId is R.id.btnRed, and the message ends with a name such as
        // com.minobex.simple:id/btnRed.
        String message = "Missing required view with ID: ";
        message = message.concat(parent.getResources().getResourceName(viewId));
        // The screen cannot run without every view, so creation fails outright instead of leaving
        // some fields null.
        throw new NullPointerException(message);
    }

    // ========================================================================
    // Data observation
    // ========================================================================

    public void observeBalances(int simSlot) {
        // Registers one LiveData per balance key for the given slot, each with a
        // HomeBalanceObserver whose code, from 0 to 6, follows the order of the keys; observers
        // are tied to the view lifecycle owner and are removed when that view is destroyed.
        viewModel.getBalance(simSlot, "SALDO").observe(getViewLifecycleOwner(),
                new HomeBalanceObserver(this, 0));

        viewModel.getBalance(simSlot, "LIMITE_RECARGA").observe(getViewLifecycleOwner(),
                new HomeBalanceObserver(this, 1));

        viewModel.getBalance(simSlot, "DATOS").observe(getViewLifecycleOwner(),
                new HomeBalanceObserver(this, 2));

        viewModel.getBalance(simSlot, "MINUTOS").observe(getViewLifecycleOwner(),
                new HomeBalanceObserver(this, 3));

        viewModel.getBalance(simSlot, "SMS").observe(getViewLifecycleOwner(),
                new HomeBalanceObserver(this, 4));

        viewModel.getBalance(simSlot, "DATOS_CU").observe(getViewLifecycleOwner(),
                new HomeBalanceObserver(this, 5));

        viewModel.getBalance(simSlot, "ILIMITADO").observe(getViewLifecycleOwner(),
                new HomeBalanceObserver(this, 6));
    }

    public boolean isViewReady() {
        // Both checks are needed: isAdded is false once the fragment is detached, and binding is
        // null once the view is destroyed even while the fragment is still added.
        return isAdded() && binding != null;
    }

    /**
     * Returns silently when there is no view; otherwise passes the raw request list and the
     * useUssd flag unchanged to a PlansLoader.
     */
    public void loadPlans(LinkedList requests, boolean useUssd) {
        if (!isViewReady()) return;
        taskRunner.execute(new PlansLoader(this,
                useUssd, requests));
    }

    /**
     * Returns without dialing when there is no view or no call type has been chosen.
     */
    public void callNumber(String number) {
        if (!isViewReady()) return;
        if (selectedPlan == null) return;

        // With "Normal" (0), the number is dialed as is. With "Privado" (16) or "Gratis" (17),
        // the result is prefix(16) + number or prefix(17) + number.
        String dialed = selectedPlan.code == 0
                ? number
                : (CallPrefixes.prefix(selectedPlan.code) + number);

        // Uri.encode turns '#' into %23, so for example "*222#" becomes tel:*222%23; left raw,
        // Uri.parse would treat the text after '#' as a fragment and drop it from the number.
        Intent intent = new Intent(Intent.ACTION_CALL,
                Uri.parse("tel:" + Uri.encode(dialed)));

        // ACTION_CALL places the call without a dialer confirmation and needs the CALL_PHONE
        // permission; without it startActivity throws SecurityException.
        startActivity(intent);
    }
    @Override
    public void onViewDestroyed() {
        called = true;
        // Drops any pending post of refreshTask so it cannot touch a destroyed view.
        handler.removeCallbacks(refreshTask);

        // Clear any remaining callbacks
        if (ussdExecutor != null) {
            // Passing null to removeCallbacksAndMessages removes every pending callback and
            // message on the executor's handler.
            ussdExecutor.restarted = false;
            ((Handler) ussdExecutor.handler).removeCallbacksAndMessages(null);
        }

        // Releases the destroyed view hierarchy and makes isViewReady return false, so later
        // loadPlans or callNumber calls do nothing.
        binding = null;
    }

}
