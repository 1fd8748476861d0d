/*
 * Runs a login screen that checks the user-name and password fields, can store credentials, and
 * starts background login or session-check work through a view model. Results come back through
 * the view model's LiveData fields (state, errorMessage, session, availableTime, account), which
 * observers turn into UI changes. onCreateView must run first because it builds the binding that
 * onViewCreated wires up. onViewCreated may start an account-info load and, on a fresh creation,
 * check a stored session. Every helper that uses the binding returns early once onDestroyView has
 * cleared it, and a main-thread handler reposts a polling task while the "running" preference is
 * set.
 */
package com.minobex.simple.ui.wifi;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ValueLiveData;

import app.account2.Account;
import app.account2.AccountStore;
import app.account2.CaseInsensitiveMatcher;
import app.credentials.CredentialStore;

import anim.EaseInterpolator;

import appdialog.AppDialog;
import appdialog.DialogParams;

import background.WorkSchedulers;

import callbacks.ResultHandler;

import com.minobex.simple.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import common.LogoutScheduler;
import common.Single;

import contracts.ResultContract;

import databinding.FragmentWifiBinding;

import dialogs.AlertDialogBuilder;

import app.ui.FragmentBase;
import fragment.ResultLauncher;

import java.util.ArrayList;

import app.redes.listeners.EditorActionListener;
import app.redes.listeners.InputWatcher;

import mainthread.MainSchedulers;

import app.elvetix.ElvetixLoginTask;
import app.elvetix.ElvetixSession;
import app.elvetix.ElvetixSessionStore;
import app.elvetix.ElvetixSessionTask;

import observers.CallbackObserver;

import prefs.PrefsNames;


import scheduling.TaskScheduler;

import single.CallableSingle;
import single.ScheduledObserver;

import snackbar.AnchorListener;
import snackbar.MessageBar;

import app.tasks.DispatchTask;

import util.CommonUtils;

import app.wifi.ui.OverlayPermissionCallback;
import app.wifi.ui.SessionCheckCallback;
import app.wifi.ui.ViewModelCallback;
import app.wifi.ui.WifiClickListener;
import app.wifi.ui.WifiObserver;
import app.wifi.ui.WifiRunnable;
import app.wifi.ui.WifiState;
import app.wifi.ui.WifiViewModel;

public class WifiFragment extends FragmentBase {

    /**
     * Set in onCreateView and set to null in onDestroyView, so a null value means no view exists
     * and the helpers below do nothing.
     */
    public FragmentWifiBinding binding;
    /**
     * Obtained in onViewCreated. It owns the LiveData fields, the repository passed to each
     * background task and the disposables that hold each subscription.
     */
    public WifiViewModel viewModel;
    public AccountStore sessionPreferences;
    public AppDialog progressDialog;
    /**
     * Read only in onViewCreated, as one of the conditions for starting the automatic account-info
     * load.
     */
    public boolean loginInProgress = false;
    /**
     * Set by login to the trimmed user name just before the request starts, including when an
     * ongoing LOADING state then stops the request.
     */
    public String lastUsername;
    /**
     * Bound to the main looper, so pollRunnable always runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The single task object that onResume posts and that onDestroyView removes. Because the same
     * instance is used each time, removeCallbacks can find it.
     */
    public final DispatchTask pollRunnable = new DispatchTask(26, this);
    /**
     * Registered in a field initialiser, so registration happens when the fragment is constructed,
     * before any lifecycle callback runs.
     */
    public final ResultLauncher permissionLauncher = registerForResult(new ResultContract(2), new ResultHandler(26));
    /**
     * Results from this launcher go to an OverlayPermissionCallback bound to this fragment.
     */
    public final ResultLauncher settingsLauncher = registerForResult(new ResultContract(3), new OverlayPermissionCallback(this));

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Stops any pending poll before the binding is dropped, so it cannot run against a
        // destroyed view.
        this.handler.removeCallbacks(this.pollRunnable);
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Polling restarts only when the "running" flag in the account store's preferences is
        // true. Otherwise onResume does nothing more.
        if(!this.sessionPreferences.prefs.getBoolean("running", false)) {
            return;
        }

        // Removing before posting keeps at most one pending copy of pollRunnable, so repeated
        // resumes never stack polls.
        this.handler.removeCallbacks(this.pollRunnable);
        this.handler.post(this.pollRunnable);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The view model is scoped to this fragment's ViewModelStore. Its state and any work it
        // started survive a configuration change, and the savedInstanceState check below relies
        // on that.
        this.viewModel = (WifiViewModel)new ViewModelProvider(this).get(WifiViewModel.class);
        // A fresh AccountStore is built for each view. onResume reads its prefs, so onViewCreated
        // must run before the first onResume.
        this.sessionPreferences = new AccountStore(this.requireContext());
        this.binding.btnLogin.setOnClickListener(new WifiClickListener(this, 1));
        this.binding.etPassword.setOnEditorActionListener(new EditorActionListener(1, this));
        // Both text fields get the same kind of watcher and runnable, so an edit in either one
        // triggers the same reaction.
        this.binding.etUsername.addTextChangedListener(new InputWatcher(2, new WifiRunnable(this, 3)));
        this.binding.etPassword.addTextChangedListener(new InputWatcher(2, new WifiRunnable(this, 3)));
        this.binding.btnLogout.setOnClickListener(new WifiClickListener(this, 2));
        this.binding.btnRefresh.setOnClickListener(new WifiClickListener(this, 3));
        // Load the account info right away when both fields are already filled in
        if(this.binding != null) {
            // Only the user name is trimmed. The password is kept exactly as typed, so leading or
            // trailing spaces count as part of it.
            String username = this.binding.etUsername.getText() != null ? this.binding.etUsername.getText().toString().trim() : "";
            String password = this.binding.etPassword.getText() != null ? this.binding.etPassword.getText().toString() : "";
            if(!username.isEmpty() && !password.isEmpty() && !this.loginInProgress) {
                this.binding.tilUsername.setError(null);
                this.binding.tilPassword.setError(null);
                this.hideKeyboard();
                WifiViewModel wifiViewModel = this.viewModel;
                ValueLiveData errorMessage = wifiViewModel.errorMessage;
                ValueLiveData state = wifiViewModel.state;
                // Skips the load while a login or account-info load is already under way, so a
                // second request never starts on top of it.
                if(state.getValue() != WifiState.LOADING && state.getValue() != WifiState.LOADING_ACCOUNT_INFO) {
                    if(username.trim().isEmpty()) {
                        errorMessage.setValue("Ingresa tu usuario.");
                        state.setValue(WifiState.ERROR);
                    }
                    else if(password.isEmpty()) {
                        errorMessage.setValue("Ingresa tu contraseña.");
                        state.setValue(WifiState.ERROR);
                    }
                    else {
                        // The state is set before the work starts, so observers see
                        // LOADING_ACCOUNT_INFO first and errorMessage is cleared of any earlier
                        // text.
                        state.setValue(WifiState.LOADING_ACCOUNT_INFO);
                        errorMessage.setValue(null);
                        // The task gets the trimmed user name and is subscribed on the background
                        // scheduler, so it runs off the main thread.
                        Single single = new CallableSingle(new ElvetixLoginTask(wifiViewModel.repository, username.trim(),
                                password, 1)).subscribeOn(WorkSchedulers.BACKGROUND);
                        // Results are moved back to the main thread, where setting LiveData values
                        // directly is allowed.
                        TaskScheduler mainScheduler = MainSchedulers.mainThread();
                        // The observer carries two callbacks bound to the view model, which
                        // receive the outcome of the task.
                        CallbackObserver observer = new CallbackObserver(new ViewModelCallback(wifiViewModel, 0),
                                new ViewModelCallback(wifiViewModel, 2));
                        try {
                            // The ScheduledObserver wraps the callbacks, so whatever the
                            // background task produces reaches them through mainScheduler.
                            single.subscribeActual(new ScheduledObserver(observer, mainScheduler));
                        }
                        catch(NullPointerException e) {
                            throw e;
                        }
                        catch(Throwable e) {
                            // Fatal errors propagate, anything else is wrapped in an NPE
                            CommonUtils.throwIfFatal(e);
                            NullPointerException npe = new NullPointerException("subscribeActual failed");
                            npe.initCause(e);
                            throw npe;
                        }
                        // Keeping the observer in the view model's disposables ties the
                        // subscription to the view model rather than to this view.
                        wifiViewModel.disposables.add(observer);
                    }
                }
            }
        }
        this.binding.btnSavedAccounts.setOnClickListener(new WifiClickListener(this, 4));
        this.binding.btnLogoutTime.setOnClickListener(new WifiClickListener(this, 5));
        // These observers are registered after the automatic load may already have set state and
        // errorMessage. Each is bound to the view lifecycle, so it is detached when the view is
        // destroyed.
        this.viewModel.state.observe(this.getViewLifecycleOwner(), new WifiObserver(this, 0));
        this.viewModel.errorMessage.observe(this.getViewLifecycleOwner(), new WifiObserver(this, 1));
        this.viewModel.session.observe(this.getViewLifecycleOwner(), new WifiObserver(this, 2));
        this.viewModel.availableTime.observe(this.getViewLifecycleOwner(), new WifiObserver(this, 3));
        this.viewModel.account.observe(this.getViewLifecycleOwner(), new WifiObserver(this, 4));
        // Runs once at setup, so the saved-accounts button matches whatever is stored before the
        // user does anything.
        this.updateSavedAccountsVisibility();
        // Only on a fresh creation. After a configuration change savedInstanceState is non-null,
        // so the stored session is not checked again.
        if(savedInstanceState == null) {
            WifiViewModel model = this.viewModel;
            // A login that is already in LOADING is left to finish rather than being replaced by a
            // session check.
            if(model.state.getValue() != WifiState.LOADING) {
                // A stored session counts only if it is non-null and isValid() returns true. Any
                // other result falls through to IDLE.
                ElvetixSession session = ElvetixSessionStore.load(model.getAppContext());
                if(session != null && session.isValid()) {
                    Log.d("WifiViewModel", "checkExistingSession: verificando sesión de " + session.username);
                    // LOADING is set before the check starts, so the loading UI shows while the
                    // stored session is verified.
                    model.state.setValue(WifiState.LOADING);
                    Single single = new CallableSingle(new ElvetixSessionTask(model.repository, session, 2))
                            .subscribeOn(WorkSchedulers.BACKGROUND);
                    TaskScheduler mainScheduler = MainSchedulers.mainThread();
                    // The loaded session is handed to the success callback, so the result can be
                    // matched to the session that was checked.
                    CallbackObserver observer = new CallbackObserver(new SessionCheckCallback(model, session),
                            new ViewModelCallback(model, 3));
                    try {
                        single.subscribeActual(new ScheduledObserver(observer, mainScheduler));
                    }
                    catch(NullPointerException e) {
                        throw e;
                    }
                    catch(Throwable e) {
                        CommonUtils.throwIfFatal(e);
                        NullPointerException npe = new NullPointerException("subscribeActual failed");
                        npe.initCause(e);
                        throw npe;
                    }
                    model.disposables.add(observer);
                }
                else {
                    Log.d("WifiViewModel", "checkExistingSession: sin sesión guardada → IDLE");
                    // With no usable session there is nothing to check, so the screen settles in
                    // IDLE and shows the login form.
                    model.state.setValue(WifiState.IDLE);
                }
            }
        }

        this.binding.btnFloatingTimer.setOnClickListener(new WifiClickListener(this, 0));
    }

    public final void login() {
        // Called from UI listeners that may fire after the view is gone. A null binding ends the
        // call before any field is read.
        if(this.binding == null) {
            return;
        }

        String username = this.binding.etUsername.getText() == null ? "" : this.binding.etUsername.getText().toString()
                .trim();
        String password = this.binding.etPassword.getText() == null ? "" : this.binding.etPassword.getText().toString();
        // A blank user name stops the login before any save or request. For example, "   " trims
        // to "" and puts the error and focus on the user-name layout.
        if(username.isEmpty()) {
            this.binding.tilUsername.setError("Ingresa tu usuario");
            this.binding.tilUsername.requestFocus();
            return;
        }

        // An empty password stops the login in the same way. Only a truly empty string fails here,
        // because the password is not trimmed.
        if(password.isEmpty()) {
            this.binding.tilPassword.setError("Ingresa tu contraseña");
            this.binding.tilPassword.requestFocus();
            return;
        }

        // Both field errors are cleared only after both checks pass, so a failed attempt keeps its
        // error message visible.
        this.binding.tilUsername.setError(null);
        this.binding.tilPassword.setError(null);
        // Credentials are stored only when the remember box is checked. Storing them never blocks
        // the login request that follows.
        if(this.binding.checkboxRemember.isChecked()) {
            Context context = this.requireContext();
            if(!username.trim().isEmpty() && !password.isEmpty()) {
                try {
                    // The stored list is searched case-insensitively for the same user. For
                    // example, a stored "USER" matches a typed "user", and that entry's cookies
                    // value is carried over as the new entry's third field.
                    ArrayList list = CredentialStore.load(context);
                    // Keep the alias of an existing entry for the same user
                    String alias = null;
                    int size = list.size();
                    for(int index = 0; index < size; index++) {
                        Account account = (Account)list.get(index);
                        if(account.name.equalsIgnoreCase(username.trim())) {
                            alias = account.cookies;
                            break;
                        }
                    }
                    // Matching entries are removed before the new one goes in at index 0, so the
                    // user appears once and at the front. fillFromSavedAccount reads index 0, so
                    // the last saved login becomes its default.
                    list.removeIf(new CaseInsensitiveMatcher(username, 0));
                    list.add(0, new Account(username.trim(), password, alias));
                    CredentialStore.save(context, list);
                    Log.d("ElvetixCredentialStore", "save: " + username);
                }
                catch(Exception e) {
                    // Any failure while loading or saving is only logged, and the login goes on
                    // without the stored credentials.
                    Log.e("ElvetixCredentialStore", "save error", e);
                }
            }
            // Runs after a possible first save, so the saved-accounts button appears as soon as
            // one account exists.
            this.updateSavedAccountsVisibility();
        }

        this.hideKeyboard();
        this.lastUsername = username;
        WifiViewModel viewModel = this.viewModel;
        // A request that is already LOADING makes this call return here, after the keyboard is
        // hidden and lastUsername is recorded but before any new request.
        if(viewModel.state.getValue() == WifiState.LOADING) {
            return;
        }

        // State and error are reset before the work starts, so the old error clears and the
        // loading UI shows at once.
        viewModel.state.setValue(WifiState.LOADING);
        viewModel.errorMessage.setValue(null);
        Single single = new CallableSingle(new ElvetixLoginTask(viewModel.repository, username, password, 0))
                .subscribeOn(WorkSchedulers.BACKGROUND);
        TaskScheduler mainScheduler = MainSchedulers.mainThread();
        // The success callback is given the user name, so it gets it without reading the fields
        // again.
        CallbackObserver observer = new CallbackObserver(new ViewModelCallback(viewModel, username),
                new ViewModelCallback(viewModel, 5));
        try {
            single.subscribeActual(new ScheduledObserver(observer, mainScheduler));
        }
        catch(NullPointerException e) {
            throw e;
        }
        catch(Throwable e) {
            CommonUtils.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
        viewModel.disposables.add(observer);
    }

    /**
     * Fills the form from the first stored account, but only when the user-name field is empty.
     */
    public final void fillFromSavedAccount() {
        if(this.binding == null) {
            return;
        }

        // With no stored accounts there is nothing to fill, and the button visibility is not
        // refreshed either.
        ArrayList list = CredentialStore.load(this.requireContext());
        if(list.isEmpty()) {
            return;
        }

        Account account = (Account)list.get(0);
        // A null Editable counts as empty. Text that is only spaces also counts as empty after
        // trimming, so it gets replaced.
        boolean empty = this.binding.etUsername.getText() != null ? this.binding.etUsername.getText().toString().trim()
                .isEmpty() : true;
        if(empty) {
            this.binding.etUsername.setText(account.name);
            this.binding.etPassword.setText(account.password);
            // The remember box is ticked, so logging in with the filled credentials stores them
            // again and keeps the entry at the front.
            this.binding.checkboxRemember.setChecked(true);
        }
        this.updateSavedAccountsVisibility();
    }

    public final void clearLogoutLimit() {
        Context context = this.requireContext();
        // Reads the app's default-named preferences in private mode, where the automatic logout
        // settings are kept.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PrefsNames.getDefaultName(context), Context.MODE_PRIVATE);
        // Two separate edits are applied: one removes the stored duration and one turns the
        // feature flag off. Both are in memory before reschedule reads them.
        sharedPreferences.edit().remove("auto_logout_duration_millis").apply();
        sharedPreferences.edit().putBoolean("auto_logout_feature_enabled", false).apply();
        // Rescheduling after both edits lets the scheduler see that the limit is gone.
        LogoutScheduler.reschedule(context);
        this.showSnackbar("Límite de tiempo eliminado");
    }

    public final void hideErrorCard() {
        // A card that is already hidden is left alone, so the fade-out never runs twice.
        if(this.binding == null || this.binding.cardError.getVisibility() != View.VISIBLE) {
            return;
        }

        // Fades the card to transparent over 150 ms and runs the end action after the fade. The
        // field errors below are cleared at once, without waiting for the animation.
        this.binding.cardError.animate().alpha(0.0f).setDuration(150L).withEndAction(new WifiRunnable(this, 0)).start();
        this.binding.tilUsername.setError(null);
        this.binding.tilPassword.setError(null);
    }

    public final void hideKeyboard() {
        // Needs both the activity, for the system service, and the root view, for its window
        // token. Without either, the call does nothing.
        if(this.getActivity() == null || this.rootView == null) {
            return;
        }

        InputMethodManager inputMethodManager = (InputMethodManager)this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(inputMethodManager != null) {
            // Flags 0 means no extra conditions, so the keyboard is hidden from the root view's
            // window whatever it was opened for.
            inputMethodManager.hideSoftInputFromWindow(this.rootView.getWindowToken(), 0);
        }
    }

    public final void updateSavedAccountsVisibility() {
        if(this.binding == null) {
            return;
        }

        // Loads the whole stored list just to test whether it is empty, so each call reads the
        // credential store again.
        boolean empty = CredentialStore.load(this.requireContext()).isEmpty();
        // The saved-accounts button shows only when at least one account is stored.
        this.binding.btnSavedAccounts.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    public final void setLoading(boolean loading) {
        if(this.binding == null) {
            return;
        }

        // While loading, login and logout-time are disabled and the login label is blanked. The
        // progress dialog shows the busy state instead.
        this.binding.btnLogin.setEnabled(!loading);
        this.binding.btnLogoutTime.setEnabled(!loading);
        this.binding.btnLogin.setText(loading ? "" : "Autenticarse");
        if(loading) {
            this.showProgressDialog();
        }
        else {
            // The dialog is dismissed only if it exists and is showing, so calling
            // setLoading(false) before any load does nothing to it.
            Dialog dialog = this.progressDialog;
            if(dialog != null && dialog.isShowing()) {
                this.progressDialog.dismiss();
            }
        }

        // The fields are locked during a request, so the credentials cannot change while it runs.
        this.binding.etUsername.setEnabled(!loading);
        this.binding.etPassword.setEnabled(!loading);
    }

    public final void showSessionPanel() {
        // Despite the name, this changes the screen from the session panel back to the login
        // panel. It runs only when the login panel is not already visible.
        if(this.binding != null && this.binding.panelLogin.getVisibility() != View.VISIBLE) {
            // The session panel slides 80 px right while fading over 240 ms. The end action runs
            // only after this animation finishes.
            this.binding.panelSession.animate().alpha(0.0f).translationX(80.0f).setDuration(240L).setInterpolator(
                            new EaseInterpolator(1)).withEndAction(new WifiRunnable(this, 1)).start();
            // The login panel is preset to transparent and 80 px left before it becomes visible.
            // That way it never appears at full opacity first, and it slides in while the session
            // panel slides out.
            this.binding.panelLogin.setAlpha(0.0f);
            this.binding.panelLogin.setTranslationX(-80.0f);
            this.binding.panelLogin.setVisibility(View.VISIBLE);
            this.binding.panelLogin.animate().alpha(1.0f).translationX(0.0f).setDuration(240L).setInterpolator(
                            new EaseInterpolator(1)).start();
        }
    }

    public final void showProgressDialog() {
        // The dialog is built once and then reused. Making it non-cancelable keeps the user from
        // dismissing it while work is running.
        if(this.progressDialog == null) {
            AlertDialogBuilder builder = new AlertDialogBuilder(this.requireActivity());
            DialogParams params = (DialogParams)builder.params;
            params.cancelable = false;
            params.view = null;
            params.viewLayoutResId = R.layout.layout_dialog_progress;
            this.progressDialog = builder.create();
            if(this.progressDialog.getWindow() != null) {
                // A transparent window background means only the progress layout's own drawing
                // shows.
                this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        // Showing only when not already showing means repeated calls from setLoading or
        // setLogoutButtonsBusy never stack dialogs.
        if(!this.progressDialog.isShowing()) {
            this.progressDialog.show();
        }
    }

    /**
     * Shares the single progress dialog with setLoading, so whichever of the two is called with
     * false dismisses it for both.
     */
    public final void setLogoutButtonsBusy(boolean busy) {
        if(this.binding == null) {
            return;
        }

        if(busy) {
            this.showProgressDialog();
        }
        else {
            Dialog dialog = this.progressDialog;
            if(dialog != null && dialog.isShowing()) {
                this.progressDialog.dismiss();
            }
        }

        // Refresh and logout stay disabled together while busy, so neither can start a second
        // action during the current one.
        this.binding.btnRefresh.setEnabled(!busy);
        this.binding.btnLogout.setEnabled(!busy);
    }

    public final void showSnackbar(String message) {
        // Nothing to show once the binding or the view is gone
        if(this.binding == null || this.rootView == null) {
            return;
        }

        // The navigation view is looked up in the host activity and may be null. In that case the
        // snackbar stays unanchored.
        BottomNavigationView navigationView = this.requireActivity().findViewById(R.id.navigationView);
        MessageBar snackbar = MessageBar.make(this.requireView(), message);
        // Any anchor the snackbar already has is detached before a new one is attached.
        if(snackbar.anchor != null) {
            snackbar.anchor.detach();
            snackbar.anchor = null;
        }

        if(navigationView == null) {
            snackbar.anchor = null;
        }
        else {
            AnchorListener anchorListener = new AnchorListener(snackbar, navigationView);
            snackbar.anchor = anchorListener;
            // The listener is registered for layout changes only if the navigation view is
            // attached now. The attach-state listener is added in every case, so the listener also
            // hears later attach and detach events.
            if(navigationView.isAttachedToWindow()) {
                navigationView.getViewTreeObserver().addOnGlobalLayoutListener(anchorListener);
            }

            navigationView.addOnAttachStateChangeListener(anchorListener);
        }

        snackbar.show();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false. The container only supplies layout parameters, and the
        // fragment framework adds the view itself.
        View view = inflater.inflate(R.layout.fragment_wifi, container, false);
        // missingId always holds the ID being looked up, so if a view is missing, the loop exits
        // with the exact ID to report.
        int missingId = R.id.btnFloatingTimer;
        ImageButton btnFloatingTimer = (ImageButton)CommonUtils.findChildViewById(view, R.id.btnFloatingTimer);
        if(btnFloatingTimer != null) {
            missingId = R.id.btnLogin;
            MaterialButton btnLogin = (MaterialButton)CommonUtils.findChildViewById(view, R.id.btnLogin);

            if(btnLogin != null) {
                missingId = R.id.btnLogout;
                MaterialButton btnLogout = (MaterialButton)CommonUtils.findChildViewById(view, R.id.btnLogout);

                if(btnLogout != null) {
                    missingId = R.id.btnLogoutTime;
                    MaterialButton btnLogoutTime = (MaterialButton)CommonUtils.findChildViewById(view, R.id.btnLogoutTime);

                    if(btnLogoutTime != null) {
                        missingId = R.id.btnRefresh;
                        MaterialButton btnRefresh = (MaterialButton)CommonUtils.findChildViewById(view, R.id.btnRefresh);

                        if(btnRefresh != null) {
                            missingId = R.id.btnSavedAccounts;
                            MaterialButton btnSavedAccounts = (MaterialButton)CommonUtils.findChildViewById(view, R.id.btnSavedAccounts);

                            if(btnSavedAccounts != null) {
                                missingId = R.id.cardError;
                                MaterialCardView cardError = (MaterialCardView)CommonUtils.findChildViewById(view, R.id.cardError);

                                if(cardError != null) {
                                    missingId = R.id.checkboxRemember;
                                    MaterialCheckBox checkboxRemember = (MaterialCheckBox)CommonUtils.findChildViewById(view, R.id.checkboxRemember);

                                    if(checkboxRemember != null) {
                                        missingId = R.id.etPassword;
                                        TextInputEditText etPassword = (TextInputEditText)CommonUtils.findChildViewById(view, R.id.etPassword);

                                        if(etPassword != null) {
                                            missingId = R.id.etUsername;
                                            TextInputEditText etUsername = (TextInputEditText)CommonUtils.findChildViewById(view, R.id.etUsername);

                                            if(etUsername != null) {
                                                missingId = R.id.more_options;
                                                Button moreOptions = (Button)CommonUtils.findChildViewById(view, R.id.more_options);

                                                if(moreOptions != null) {
                                                    missingId = R.id.panelLogin;
                                                    NestedScrollView panelLogin = (NestedScrollView)CommonUtils.findChildViewById(view, R.id.panelLogin);

                                                    if(panelLogin != null) {
                                                        missingId = R.id.panelSession;
                                                        NestedScrollView panelSession = (NestedScrollView)CommonUtils.findChildViewById(view, R.id.panelSession);

                                                        if(panelSession != null) {
                                                            // The layout's root must be a LinearLayout. Any
                                                            // other root type makes this cast throw
                                                            // ClassCastException.
                                                            LinearLayout root = (LinearLayout)view;
                                                            missingId = R.id.textSaldo;
                                                            TextView textSaldo = (TextView)CommonUtils.findChildViewById(view, R.id.textSaldo);

                                                            if(textSaldo != null) {
                                                                missingId = R.id.tilPassword;
                                                                TextInputLayout tilPassword = (TextInputLayout)CommonUtils.findChildViewById(view,
                                                                        R.id.tilPassword);

                                                                if(tilPassword != null) {
                                                                    missingId = R.id.tilUsername;
                                                                    TextInputLayout tilUsername = (TextInputLayout)CommonUtils.findChildViewById(
                                                                            view, R.id.tilUsername);

                                                                    if(tilUsername != null) {
                                                                        missingId = R.id.tvAvailableTime;
                                                                        TextView tvAvailableTime = (TextView)CommonUtils.findChildViewById(view,
                                                                                R.id.tvAvailableTime);

                                                                        if(tvAvailableTime != null) {
                                                                            missingId = R.id.tvElapsedTime;
                                                                            TextView tvElapsedTime = (TextView)CommonUtils.findChildViewById(view,
                                                                                    R.id.tvElapsedTime);

                                                                            if(tvElapsedTime != null) {
                                                                                missingId = R.id.tvErrorMessage;
                                                                                TextView tvErrorMessage = (TextView)CommonUtils.findChildViewById(view,
                                                                                        R.id.tvErrorMessage);

                                                                                if(tvErrorMessage != null) {
                                                                                    // The binding is created only when every lookup has
                                                                                    // succeeded, so a non-null binding always holds all
                                                                                    // of its views.
                                                                                    this.binding = new FragmentWifiBinding(root,
                                                                                            btnFloatingTimer, btnLogin,
                                                                                            btnLogout, btnLogoutTime, btnRefresh, btnSavedAccounts,
                                                                                            cardError, checkboxRemember, etPassword, etUsername,
                                                                                            panelLogin, panelSession, textSaldo, tilPassword,
                                                                                            tilUsername, tvAvailableTime, tvElapsedTime, tvErrorMessage);
                                                                                    return root;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the ID into its full resource name. For example, a missing
        // cardError gives a message ending in that entry's name rather than a bare number.
        String missingName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
